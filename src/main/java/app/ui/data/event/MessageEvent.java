package app.ui.data.event;

/**
 * Posted on the EventBus between screens: {@code type} names the screen it is for, {@code origin}
 * what happened, and {@code message} carries a value such as an article id or a user name.
 */
public class MessageEvent {
    public int type;
    /**
     * For collect clicks this is 4 when the item is checked and 3 when it is not.
     */
    public int origin;
    public String message;
}
