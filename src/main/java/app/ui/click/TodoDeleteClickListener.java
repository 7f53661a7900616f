package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.data.event.MessageEvent;
import app.ui.data.todo.ItemResponse;

import org.greenrobot.eventbus.EventBus;

public final class TodoDeleteClickListener implements View.OnClickListener {
    public final ItemResponse todoItem;
    public final Dialog dialog;
    public TodoDeleteClickListener(ItemResponse todoItem, Dialog dialog) {
        this.todoItem = todoItem;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.type = 19;
        messageEvent.origin = 13;
        messageEvent.message = String.valueOf(todoItem.id);
        EventBus.getDefault().post(messageEvent);
        // Because the event is posted first, it has already been sent by the time the dialog
        // closes.
        dialog.dismiss();
    }
}
