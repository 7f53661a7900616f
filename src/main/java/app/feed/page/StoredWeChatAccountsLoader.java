package app.feed.page;

import app.home.model.PageItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;
import orm.Orm;

/**
 * Emits every stored PageItem as one list, then completes; there is no paging.
 */
public final class StoredWeChatAccountsLoader implements ObservableOnSubscribe {
    public static final StoredWeChatAccountsLoader INSTANCE = new StoredWeChatAccountsLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Reads app.home.model.PageItem, the class CachingWeChatAccountsMapper replaces; the query
        // runs again for each subscriber.
        List items = Orm.findAll(PageItem.class);
        emitter.onNext(items);
        emitter.onComplete();
    }
}
