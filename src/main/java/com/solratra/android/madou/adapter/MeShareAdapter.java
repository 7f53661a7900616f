/*
 * Binds ShareRecord entries to item_me_share rows. A collect tap becomes a MessageEvent of type 16
 * carrying the article id, posted on the default EventBus. setData replaces the list and rebinds
 * every row, which is how a changed collected flag reaches the button label.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.share.ShareRecord;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;

import com.solratra.android.madou.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Rows of the user's shared articles: title, date and a collect button, which posts origin 3
 * (collect) or 4 (uncollect) to MeShareActivity with the article id.
 */
public class MeShareAdapter extends RecyclerView.Adapter<MeShareAdapter.ViewHolder> {
    public Context context;
    public List<ShareRecord> list;

    public MeShareAdapter(Context context, List<ShareRecord> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<ShareRecord> list) {
        // Keeps the caller's list reference and then rebinds every row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_me_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // list must hold this position, as getItemCount reads the same field.
        ShareRecord record = list.get(position);
        holder.title.setText(record.title);
        holder.date.setText(record.niceDate);
        holder.collect.setText(record.collected ? R.string.me_share_collected : R.string.me_share_collect);
        holder.collect.setOnClickListener(v -> {
            // When logged out, the tap does nothing: no event is posted and no login screen is
            // opened, unlike HomeAdapter.
            if (AppUtils.isLoggedIn()) {
                MessageEvent event = new MessageEvent();
                event.type = 16;
                // Chosen from collected at click time: 4 when the record is already collected, 3
                // otherwise.
                event.origin = record.collected ? 4 : 3;
                // What travels is the record's articleId, sent as text, so subscribers parse it
                // back to a number.
                event.message = String.valueOf(record.articleId);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public TextView collect;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.me_share_item_title);
            date = itemView.findViewById(R.id.me_share_item_date);
            collect = itemView.findViewById(R.id.me_share_item_collect);
        }
    }
}
