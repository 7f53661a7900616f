/*
 * Handles a tap on a home-square item's collect control: a logged-out user is sent to the login
 * screen, and otherwise a MessageEvent of type 7 is posted on the default EventBus, carrying the
 * item id as text, for a subscriber to act on.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.data.event.MessageEvent;
import app.data.items.ItemState;
import app.ui.AppUtils;

import com.solratra.android.madou.adapter.HomeSquareAdapter;
import com.solratra.android.madou.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public final class HomeSquareCollectClickListener implements View.OnClickListener {
    public final HomeSquareAdapter adapter;
    public final ItemState item;
    public HomeSquareCollectClickListener(HomeSquareAdapter adapter, ItemState item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Vibrates for 50 ms only when the item is unchecked, and does so before the login check,
        // so logged-out users feel it too.
        if (!item.checked) {
            AppUtils.vibrate(adapter.context, 50L);
        }
            if (!AppUtils.isLoggedIn()) {
                Toast.makeText(adapter.context, "click", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(adapter.context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            } else {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.type = 7;
                // Origin mirrors the current checked state: 4 when checked, 3 when not.
                messageEvent.origin = (item.checked) ? 4 : 3;
                messageEvent.message = String.valueOf(item.id);
                EventBus.getDefault().post(messageEvent);
            }
    }
}
