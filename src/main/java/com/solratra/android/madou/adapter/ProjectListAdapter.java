/*
 * Binds ItemState entries to tabs_list_item rows, showing the description only when there is one
 * and the author in the theme colour. Row taps and star taps go to two listener objects: one built
 * with this adapter and the position, the other with the adapter and the item.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.items.ItemState;
import app.ui.AppUtils;
import app.ui.click.ProjectItemClickListener;
import app.ui.click.ProjectCollectClickListener;

import com.solratra.android.madou.R;

import java.util.List;

/**
 * Rows of one project category: a tap opens the item, the star collects or uncollects it.
 */
public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {
    public Context context;
    public List<ItemState> data;

    public ProjectListAdapter(Context context, List<ItemState> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tabs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemState item = data.get(position);
        holder.title.setText(item.title);
        holder.desc.setText(item.desc);
        // Both GONE and VISIBLE are set, because a recycled row that hid an empty description must
        // show the next item's.
        holder.desc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        holder.author.setText(item.author);
        // The theme colour is read on every bind, so rebinding picks up a theme change.
        holder.author.setTextColor(AppUtils.getThemeColor(context));
        holder.date.setText(item.niceDate);
        // Set on every bind from checked, because recycled rows would otherwise keep the old star.
        holder.collect.setImageResource(item.checked ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        // The position is fixed at bind time and passed together with this adapter.
        holder.itemView.setOnClickListener(new ProjectItemClickListener(this, position));
        // Gets the item object itself, so it works on that item's checked flag.
        holder.collect.setOnClickListener(new ProjectCollectClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView desc;
        public TextView author;
        public TextView date;
        public ImageView collect;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tabs_item_title);
            desc = view.findViewById(R.id.tabs_item_desc);
            author = view.findViewById(R.id.tabs_item_author);
            date = view.findViewById(R.id.tabs_item_date);
            collect = view.findViewById(R.id.tabs_item_collect);
        }
    }
}
