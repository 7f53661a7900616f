package app.data.items;

import orm.OrmRecord;

/**
 * A project category, kept in the local cache.
 */
public class PageItem extends OrmRecord {
    /**
     * Not the same type as the app.home.model.PageItem that WeChatTabsView takes.
     */
    public int id;
    public String name;
}
