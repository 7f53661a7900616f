package app.data.items;

import orm.OrmRecord;

/**
 * A home banner, kept in the local cache.
 */
public class ClickItem extends OrmRecord {
    /**
     * A plain record with public fields and no getters or setters.
     */
    public int id;
    public String title;
    public String imagePath;
    public String url;
}
