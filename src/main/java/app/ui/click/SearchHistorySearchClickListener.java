/*
 * Starts the search-results screen for the history keyword at this listener's position when that
 * row is tapped, passing the keyword as the "keyword" extra.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.solratra.android.madou.adapter.SearchHistoryAdapter;
import com.solratra.android.madou.ui.activity.SearchResultActivity;

public final class SearchHistorySearchClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final int position;
    public SearchHistorySearchClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        int position = this.position;
        Intent intent = new Intent(adapter.context, SearchResultActivity.class);
        String keyword = adapter.data.get(position);
        intent.putExtra("keyword", keyword);
        // NEW_TASK lets the activity start from adapter.context even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
