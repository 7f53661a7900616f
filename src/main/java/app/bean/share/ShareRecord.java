package app.bean.share;

import com.google.gson.annotations.SerializedName;

/**
 * An article the user shared; {@code collected} is whether the user collected it.
 */
public class ShareRecord {
    public int id;
    /** The article's id for collect; the server sends it as {@code id}, MeSharePresenter copies it. */
    public int articleId;
    public String title;
    public String link;
    public String niceDate;
    /**
     * Gson reads the JSON key collect into this field, not a key named collected.
     */
    @SerializedName("collect")
    public boolean collected;
}
