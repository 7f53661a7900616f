package app.feed.model.cache;

import orm.OrmRecord;

/**
 * A row of the paged local cache that PageLoader reads.
 */
public class PagedCacheRow extends OrmRecord {
}
