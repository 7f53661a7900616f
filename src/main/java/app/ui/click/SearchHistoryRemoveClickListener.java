/*
 * Removes one keyword from the search history, which is kept as a comma-joined string under
 * "search_history" in the private "service_name" preferences. It then posts a MessageEvent of type
 * 17 and origin 11 whose message is the row position, so a subscriber can update the list.
 */
package app.ui.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import a.c.a.a.StringUtils;
import app.ui.data.event.MessageEvent;

import com.solratra.android.madou.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class SearchHistoryRemoveClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final int position;
    public SearchHistoryRemoveClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        int position = this.position;
        String keyword = adapter.data.get(position);
        Context context = adapter.context;
        SharedPreferences history = context.getSharedPreferences("service_name", Context.MODE_PRIVATE);
        String searchHistory = history.getString("search_history", "");
        // Stored entries end in a comma, and split drops trailing empty strings, so "a,b,c," gives
        // [a, b, c].
        String[] searchWordsList = searchHistory.split(",");
        List<String> searchWords = new ArrayList<>(Arrays.asList(searchWordsList));
        SharedPreferences.Editor ed = history.edit();
        if (searchWords.size() > 0) {
            for (int i = 0; i < searchWords.size(); i++) {
                // Only the first matching entry is removed; a duplicate keyword further on stays.
                if (keyword.equals(searchWords.get(i))) {
                    searchWords.remove(i);
                    break;
                }
            }
            // Rebuilds the string with a comma after every entry, so removing b from [a, b, c]
            // stores "a,c,".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < searchWords.size(); i++) {
                sb.append(searchWords.get(i) + ",");
            }
            ed.putString("search_history", sb.toString());
            // commit writes synchronously, so the stored history is already updated when the event
            // below is posted.
            ed.commit();
        }
        MessageEvent messageEventEdit = new MessageEvent();
        messageEventEdit.type = 17;
        messageEventEdit.origin = 11;
        messageEventEdit.message = StringUtils.concat(position, "");
        EventBus.getDefault().post(messageEventEdit);
    }
}
