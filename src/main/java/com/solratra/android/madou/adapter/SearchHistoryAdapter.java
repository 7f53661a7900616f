/*
 * Shows each stored keyword in an item_search_history row and reads the list it was given directly
 * by position. Taps go to two listener objects, one to search again and one to remove the keyword.
 * Each is given this adapter and the row's position.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.SearchHistoryRemoveClickListener;
import app.ui.click.SearchHistorySearchClickListener;

import com.solratra.android.madou.R;

import java.util.List;

/**
 * 搜索历史：点一行再搜一次，点删除去掉这一条
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    public Context context;
    /**
     * This is the caller's list, not a copy. Binding and getItemCount read it directly.
     */
    public List<String> data;

    public SearchHistoryAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.keyword.setText(data.get(position));
        // The position is fixed at bind time, and both listeners get the adapter, whose data field
        // holds the keywords.
        holder.itemView.setOnClickListener(new SearchHistorySearchClickListener(this, position));
        holder.remove.setOnClickListener(new SearchHistoryRemoveClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView keyword;
        public TextView remove;

        public ViewHolder(View itemView) {
            super(itemView);
            keyword = itemView.findViewById(R.id.history_keyword);
            remove = itemView.findViewById(R.id.history_remove);
        }
    }
}
