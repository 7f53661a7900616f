/*
 * Reads one page of cached rows through the ORM, then hands the whole page to the subscriber and
 * completes.
 */
package app.feed.page;

import app.feed.model.cache.PagedCacheRow;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;
import orm.Orm;
import orm.OrmQuery;

/**
 * Emits one page of cached PagedCacheRow rows, 20 rows per page, then completes.
 */
public final class PageLoader implements ObservableOnSubscribe {
    public final int page;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Pages are 1-based: page 3 skips (3-1)*20 = 40 rows, giving the limit clause "40,20".
        int i = (this.page - 1) * 20;
        String offset = String.valueOf(i);
        String limit = String.valueOf(20);

        List items;
        // The Orm class monitor is held only around the query, so emitting happens outside the
        // lock.
        synchronized (Orm.class) {
            OrmQuery query = new OrmQuery(Orm.getDatabase());
            // offset and count go into one "offset,count" limit clause
            if (offset != null) {
                if (limit == null) {
                    limit = "0";
                }
                limit = offset + "," + limit;
            }
            items = query.find(PagedCacheRow.class, null, null, null, limit, false);
        }
        // The whole list goes out as one item, not row by row.
        emitter.onNext(items);
        emitter.onComplete();
    }

    public PageLoader(int i) {
        this.page = i;
    }
}
