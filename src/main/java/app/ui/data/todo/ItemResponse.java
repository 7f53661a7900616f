package app.ui.data.todo;

/**
 * A todo; {@code status} is 0 while open and 1 when done.
 */
public class ItemResponse {
    /**
     * No range is checked for type or priority, so any int is accepted.
     */
    public int id;
    public String title;
    public String content;
    public String dateStr;
    public int type;
    public int priority;
    public int status;
}
