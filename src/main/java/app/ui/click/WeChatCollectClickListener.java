/*
 * Handles a tap on a WeChat list item's collect control: a logged-out user goes to the login
 * screen, and otherwise a MessageEvent of type 6 is posted on the default EventBus, with origin 4
 * for a checked item or 3 for an unchecked one and the item id as its message.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.data.event.MessageEvent;
import app.data.items.ItemState;
import app.ui.AppUtils;

import com.solratra.android.madou.adapter.WeChatListAdapter;
import com.solratra.android.madou.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public final class WeChatCollectClickListener implements View.OnClickListener {
    public final WeChatListAdapter adapter;
    public final ItemState item;
    public WeChatCollectClickListener(WeChatListAdapter adapter, ItemState item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // The 50 ms vibration depends only on the item being unchecked and runs before the login
        // check.
        if (!item.checked) {
            AppUtils.vibrate(adapter.context, 50L);
        }
        if (!AppUtils.isLoggedIn()) {
            Toast.makeText(adapter.context, "click", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            // Returning here keeps a logged-out tap from posting any event.
            return;
        }
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.type = 6;
        messageEvent.origin = (item.checked) ? 4 : 3;
        messageEvent.message = String.valueOf(item.id);
        EventBus.getDefault().post(messageEvent);
    }
}
