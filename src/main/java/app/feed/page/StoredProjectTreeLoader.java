package app.feed.page;

import app.data.items.PageItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;
import orm.Orm;

/**
 * Emits every stored PageItem as one list, then completes; there is no paging.
 */
public final class StoredProjectTreeLoader implements ObservableOnSubscribe {
    public static final StoredProjectTreeLoader INSTANCE = new StoredProjectTreeLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Reads app.data.items.PageItem, the rows CachingProjectTreeMapper writes; onNext must
        // come before onComplete.
        List items = Orm.findAll(PageItem.class);
        emitter.onNext(items);
        emitter.onComplete();
    }
}
