package app.feed.page;

import app.feed.model.cache.PageItemB;
import java.util.List;

/**
 * Emits every stored PageItemB as one list, then completes; there is no paging.
 */
public final class ContentLoaderN implements d.a.f_2 {
    public static final ContentLoaderN INSTANCE = new ContentLoaderN();

    @Override
    public final void a(d.a.e_2 emitter) {
        List items = d.a.k.a.a_2.h(PageItemB.class);
        d.a.o.e.b.c_2.a_2 sink = (d.a.o.e.b.c_2.a_2) emitter;
        sink.e(items);
        sink.c();
    }
}
