/*
 * Binds CollectItem entries to item_collect rows. An uncollect tap becomes an EventBus
 * MessageEvent with type 15 and the item id as text, leaving the actual request to whoever
 * subscribes. setData swaps in a new list and rebinds every row, so callers refresh by passing the
 * whole new list.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.android.core.entity.item.CollectItem;
import app.ui.data.event.MessageEvent;

import com.solratra.android.madou.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Rows of the collected articles: title, author, date and an uncollect button, which posts origin
 * 4 to CollectActivity with the collect id.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    public Context context;
    /**
     * Holds the caller's list, not a copy. It must not be null, since getItemCount reads its size.
     */
    public List<CollectItem> list;

    public CollectAdapter(Context context, List<CollectItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<CollectItem> list) {
        // Replaces the reference rather than copying it, so later changes the caller makes to that
        // list show after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectItem item = list.get(position);
        holder.title.setText(item.title);
        holder.author.setText(item.author);
        holder.date.setText(item.niceDate);
        // The listener captures the item bound here, so a recycled row posts the id of whichever
        // item it was last bound to.
        holder.uncollect.setOnClickListener(v -> {
            MessageEvent event = new MessageEvent();
            event.type = 15;
            event.origin = 4;
            // The id travels as text, so subscribers must parse it back into a number.
            event.message = String.valueOf(item.id);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView author;
        public TextView date;
        public TextView uncollect;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.collect_item_title);
            author = itemView.findViewById(R.id.collect_item_author);
            date = itemView.findViewById(R.id.collect_item_date);
            uncollect = itemView.findViewById(R.id.collect_item_uncollect);
        }
    }
}
