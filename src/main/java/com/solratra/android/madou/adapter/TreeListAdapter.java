/*
 * Shows a category's ItemState articles with HomeSquareAdapter's ViewHolder and
 * square_item_article layout, so these rows match the square list. A row tap opens the article
 * through AppUtils. The star opens LoginActivity when logged out. Otherwise it posts a
 * MessageEvent of type 4, with origin 4 for a collected item and 3 otherwise, and the id as text.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.items.ItemState;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A category's articles: a tap opens the article; the star asks TreeListActivity to collect or
 * uncollect it, or opens login first.
 */
public class TreeListAdapter extends RecyclerView.Adapter<HomeSquareAdapter.ViewHolder> {
    public Context context;
    public List<ItemState> data;

    public TreeListAdapter(Context context, List<ItemState> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public HomeSquareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must match the holder, because its constructor looks up the square_item ids.
        return new HomeSquareAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.square_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeSquareAdapter.ViewHolder holder, int position) {
        ItemState item = data.get(position);
        holder.bind(item);
        // Passes the id and the current collect state along with the title and link.
        holder.itemView.setOnClickListener(v -> AppUtils.openArticle(context, item.title, item.link, item.id, item.checked));
        holder.collect.setOnClickListener(v -> {
            if (!AppUtils.isLoggedIn()) {
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK is needed because context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Returns early so no event is posted while logged out.
                return;
            }
            MessageEvent event = new MessageEvent();
            event.type = 4;
            // Read at click time from the item bound to this row.
            event.origin = item.checked ? 4 : 3;
            event.message = String.valueOf(item.id);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
