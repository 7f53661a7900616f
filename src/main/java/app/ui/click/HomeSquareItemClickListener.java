/*
 * Opens the article in the home-square adapter's row at a fixed position when that row is tapped,
 * handing its title, link, id and checked state to AppUtils.openArticle.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;

import app.ui.AppUtils;

import com.solratra.android.madou.adapter.HomeSquareAdapter;

public final class HomeSquareItemClickListener implements View.OnClickListener {
    public final HomeSquareAdapter adapter;
    public final int position;
    public HomeSquareItemClickListener(HomeSquareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        Context context = adapter.context;
        // The position is fixed when the listener is built, so it must still index adapter.data at
        // click time.
        int position = this.position;
        String url = adapter.data.get(position).link;
        AppUtils.openArticle(context, adapter.data.get(position).title, url, adapter.data.get(position).id, adapter.data.get(position).checked);
    }
}
