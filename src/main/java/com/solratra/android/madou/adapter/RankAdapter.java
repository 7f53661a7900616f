/*
 * Keeps its own growing list of CoinInfo.Coin and shows rank, user name and coin count on each
 * row. Pages are appended with addAll, which reports only the new rows to RecyclerView, so earlier
 * rows are not rebound.
 */
package com.solratra.android.madou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.coin.CoinInfo;

import com.solratra.android.madou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin ranking rows: rank, user name and coins.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankHolder> {
    /**
     * Owned by this adapter and never replaced; only addAll changes it.
     */
    public final List<CoinInfo.Coin> coins = new ArrayList<>();

    public void addAll(List<CoinInfo.Coin> page) {
        // The old size is the first new position. With 20 rows and a 20-entry page, rows 20 to 39
        // are reported as inserted. An empty page reports a range of zero.
        int start = coins.size();
        coins.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        CoinInfo.Coin coin = coins.get(position);
        // Numbers go through String.valueOf so that setText treats them as text and not as a
        // string resource id.
        holder.rank.setText(String.valueOf(coin.rank));
        holder.name.setText(coin.username);
        holder.coin.setText(String.valueOf(coin.coinCount));
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final TextView name;
        public final TextView coin;

        public RankHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.account_rank_item_rank);
            name = itemView.findViewById(R.id.account_rank_item_name);
            coin = itemView.findViewById(R.id.account_rank_item_coin);
        }
    }
}
