package a.c.a.a;

import app.ui.data.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an event and hands back a fresh one, so a screen can post a chain of events in a row.
 */
public final class EventChain {
    /**
     * Posts on the default bus, then returns a new instance, never the posted one.
     */
    public static MessageEvent postAndCreate(MessageEvent event) {
        EventBus.getDefault().post(event);
        return new MessageEvent();
    }
}
