package app.feed.model.cache;

import orm.OrmRecord;

/**
 * A WeChat account, kept in the local cache.
 */
public class PageItemB extends OrmRecord {
    public int id;
    public String name;
}
