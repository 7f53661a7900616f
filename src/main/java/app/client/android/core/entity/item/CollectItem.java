package app.client.android.core.entity.item;

/**
 * A collected article; {@code originId} is the article's own id, -1 for an outside link.
 */
public class CollectItem {
    public int id;
    /**
     * Passed to uncollect as originId; -1 there marks an outside link.
     */
    public int originId;
    public String title;
    public String author;
    public String link;
    public String niceDate;
}
