/*
 * Shows each Tree.Chapter name in a square_item_tree row whose root is a TextView. A tap starts
 * TreeListActivity with the chapter's id and name as extras. The row caches no views, so the
 * holder is an empty anonymous subclass.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.entity.navigation.Tree;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.TreeListActivity;

import java.util.List;

/**
 * The sub-categories of the selected category; a tap opens that sub-category's article list.
 */
public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Tree.Chapter> data;

    public TreeAdapter(Context context, List<Tree.Chapter> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.square_item_tree, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tree.Chapter chapter = data.get(position);
        ((TextView) holder.itemView).setText(chapter.name);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TreeListActivity.class);
            // The extras use the keys "id" and "name", and the screen that opens must read the
            // same keys.
            intent.putExtra("id", chapter.id);
            intent.putExtra("name", chapter.name);
            // NEW_TASK is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
