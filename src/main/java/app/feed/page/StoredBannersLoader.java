/*
 * On subscribe, emits every stored ClickItem (the banners that CachingBannersMapper saves) as one
 * list, then completes.
 */
package app.feed.page;

import app.data.items.ClickItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;
import orm.Orm;

public final class StoredBannersLoader implements ObservableOnSubscribe {
    public static final StoredBannersLoader INSTANCE = new StoredBannersLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List items = Orm.findAll(ClickItem.class);
        // Exactly one onNext, even for an empty store; the read happens on whichever thread
        // subscribes.
        emitter.onNext(items);
        emitter.onComplete();
    }
}
