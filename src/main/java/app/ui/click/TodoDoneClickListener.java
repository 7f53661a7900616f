package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.data.event.MessageEvent;
import app.ui.data.todo.ItemResponse;

import org.greenrobot.eventbus.EventBus;

public final class TodoDoneClickListener implements View.OnClickListener {
    public final ItemResponse todoItem;
    public final Dialog dialog;
    public TodoDoneClickListener(ItemResponse todoItem, Dialog dialog) {
        this.todoItem = todoItem;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.type = 19;
        messageEvent.origin = 14;
        messageEvent.message = String.valueOf(todoItem.id);
        EventBus.getDefault().post(messageEvent);
        // Closes the dialog once the event has been posted.
        dialog.dismiss();
    }
}
