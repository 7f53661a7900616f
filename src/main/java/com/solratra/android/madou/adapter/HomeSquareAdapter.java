/*
 * Binds ItemState articles to square_item_article rows through ViewHolder.bind. Taps go to two
 * listener objects: one built with this adapter and the row position, the other with the adapter
 * and the item. The ViewHolder is public and static, and TreeListAdapter reuses it with the same
 * layout, so the row bind logic lives in one place.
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
import app.ui.click.HomeSquareItemClickListener;
import app.ui.click.HomeSquareCollectClickListener;

import com.solratra.android.madou.R;

import java.util.List;

/**
 * The square's shared articles: a tap opens the article, the star collects or uncollects it.
 */
public class HomeSquareAdapter extends RecyclerView.Adapter<HomeSquareAdapter.ViewHolder> {
    public Context context;
    public List<ItemState> data;

    public HomeSquareAdapter(Context context, List<ItemState> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.square_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemState item = data.get(position);
        holder.bind(item);
        // The position is fixed at bind time. The listener gets it together with this adapter,
        // whose data field holds the list.
        holder.itemView.setOnClickListener(new HomeSquareItemClickListener(this, position));
        // Gets the item object itself, so it works on the checked flag of the item bound to this
        // row.
        holder.collect.setOnClickListener(new HomeSquareCollectClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** One article row: title, author and date, and the collect star. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView info;
        public ImageView collect;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.square_item_title);
            info = itemView.findViewById(R.id.square_item_info);
            collect = itemView.findViewById(R.id.square_item_collect);
        }

        public void bind(ItemState item) {
            title.setText(item.title);
            // shareUser stands in when author is null or empty, and shareUser may itself be null.
            String author = TextUtils.isEmpty(item.author) ? item.shareUser : item.author;
            // Both parts are null-safe. A null author with date "x" gives "x"; author "a" with a
            // null date gives "a  ".
            info.setText((author == null ? "" : author + "  ") + (item.niceDate == null ? "" : item.niceDate));
            // Set on every bind, because a recycled row would otherwise keep the previous item's
            // star.
            collect.setImageResource(item.checked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
