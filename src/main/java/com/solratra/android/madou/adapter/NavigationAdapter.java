/*
 * Turns each Navi.Group into a row whose root is a FlowLayout holding one chip per link. The chips
 * are rebuilt on every bind. Each chip gets the link's title, a random text colour, and a click
 * that opens the link through AppUtils.openWebPage.
 */
package com.solratra.android.madou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.items.ItemState;
import app.entity.navigation.Navi;
import app.ui.AppUtils;
import app.widget.flow.FlowLayout;

import com.solratra.android.madou.R;

import java.util.List;

/**
 * Link groups, each as a FlowLayout of chips; a chip opens its link in the web page screen.
 */
public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Navi.Group> data;

    public NavigationAdapter(Context context, List<Navi.Group> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.square_item_navigation, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough here, as
        // the row caches no child views.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast works only while the root of square_item_navigation is a FlowLayout.
        FlowLayout flow = (FlowLayout) holder.itemView;
        // A recycled row still holds the previous group's chips, so they are removed before the
        // new ones are added.
        flow.removeAllViews();
        for (ItemState link : data.get(position).articles) {
            // Inflated against flow without attaching, to get its layout params, and added to flow
            // a few lines below.
            TextView chip = (TextView) LayoutInflater.from(context).inflate(R.layout.square_item_chip, flow, false);
            chip.setText(link.title);
            // Picks a new random colour on every bind, so chip colours change when a row scrolls
            // back into view.
            chip.setTextColor(AppUtils.randomColor());
            chip.setOnClickListener(v -> AppUtils.openWebPage(context, link.title, link.link));
            flow.addView(chip);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
