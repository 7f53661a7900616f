package app.feed.page;

import app.feed.model.cache.ClickItem;
import java.util.List;

/**
 * Emits every stored ClickItem as one list, then completes; there is no paging.
 */
public final class ContentLoaderK implements d.a.f_2 {
    public static final ContentLoaderK INSTANCE = new ContentLoaderK();

    @Override
    public final void a(d.a.e_2 emitter) {
        List items = d.a.k.a.a_2.h(ClickItem.class);
        d.a.o.e.b.c_2.a_2 sink = (d.a.o.e.b.c_2.a_2) emitter;
        sink.e(items);
        sink.c();
    }
}
