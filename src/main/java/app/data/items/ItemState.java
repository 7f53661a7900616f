package app.data.items;

import com.google.gson.annotations.SerializedName;

/**
 * An article or project in a list; {@code checked} is whether the user collected it.
 */
public class ItemState {
    public int id;
    public String title;
    public String link;
    public String author;
    public String shareUser;
    public String niceDate;
    public String chapterName;
    public String desc;
    public String envelopePic;
    /**
     * Gson maps the JSON key collect here; the Java field name is not used as the key.
     */
    @SerializedName("collect")
    public boolean checked;
}
