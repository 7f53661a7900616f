/*
 * Binds ItemState articles to home_item_article rows: a title, a line joining author, chapter and
 * date, and a collect button whose label follows checked. A row tap opens the article through
 * AppUtils with its id and collect state. The button opens LoginActivity when no user is logged
 * in. Otherwise it posts a MessageEvent of type 3 whose origin says whether to collect or
 * uncollect. The label reflects checked only as of the last bind, so a changed state must reach
 * data and be rebound.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.items.ItemState;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.LoginActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The home tab's article rows: a tap opens the article, the collect button asks HomeFragment to
 * collect or uncollect it, or sends the user to login first.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    public Context context;
    public List<ItemState> data;

    public HomeAdapter(Context context, List<ItemState> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemState item = data.get(position);
        holder.title.setText(item.title);
        // Falls back to shareUser when author is null or empty. The parts are joined by two
        // spaces, and string concatenation prints any null part as "null".
        holder.info.setText((TextUtils.isEmpty(item.author) ? item.shareUser : item.author) + "  " + item.chapterName + "  " + item.niceDate);
        holder.collect.setText(item.checked ? R.string.home_collected : R.string.home_collect);
        // Passes the item's collect state along with its title, link and id.
        holder.itemView.setOnClickListener(v -> AppUtils.openArticle(context, item.title, item.link, item.id, item.checked));
        holder.collect.setOnClickListener(v -> {
            if (!AppUtils.isLoggedIn()) {
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK is needed because context may not be an Activity, and starting an
                // activity from any other context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.type = 3;
                // Read from the item when the button is clicked: 4 for an item already collected,
                // 3 otherwise.
                messageEvent.origin = item.checked ? 4 : 3;
                // The id is sent as text, so subscribers must parse it.
                messageEvent.message = String.valueOf(item.id);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView info;
        public TextView collect;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.home_item_title);
            info = itemView.findViewById(R.id.home_item_info);
            collect = itemView.findViewById(R.id.home_item_collect);
        }
    }
}
