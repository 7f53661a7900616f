package app.home.model;

import orm.OrmRecord;

/**
 * A WeChat account, kept in the local cache.
 */
public class PageItem extends OrmRecord {
    public int id;
    /**
     * This is the value WeChatTabTitleMapper returns for each account.
     */
    public String name;
}
