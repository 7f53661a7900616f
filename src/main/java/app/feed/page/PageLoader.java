package app.feed.page;

import app.feed.model.cache.PageItemF;
import java.util.List;

/**
 * Emits one page of cached PageItemF rows, 20 rows per page, then completes.
 */
public final class PageLoader implements d.a.f_2 {
    public final int page;

    @Override
    public final void a(d.a.e_2 emitter) {
        // Pages are 1-based: page 1 gives offset 0 and page 3 gives offset 40.
        int i = (this.page - 1) * 20;
        int mode = h.b.c_2.a;
        String offset = String.valueOf(i);
        String limit = String.valueOf(20);

        List items;
        // Holding the class lock means only one query built here runs at a time.
        synchronized (h.b.e.c_2.class) {
            h.b.e.d_2 query = new h.b.e.d_2(d.a.k.a.a_2.i());
            // offset and count go into one "offset,count" limit clause
            if (offset != null) {
                if (limit == null) {
                    limit = "0";
                }
                // For page 3 the clause becomes "40,20", meaning skip 40 rows and take 20.
                limit = offset + "," + limit;
            }
            items = query.L(PageItemF.class, null, null, null, limit, false);
        }
        // Items are emitted once, and then the stream completes.
        d.a.o.e.b.c_2.a_2 sink = (d.a.o.e.b.c_2.a_2) emitter;
        sink.e(items);
        sink.c();
    }

    /**
     * The page value is kept as given, so page 0 gives offset -20.
     */
    public PageLoader(int i) {
        this.page = i;
    }
}
