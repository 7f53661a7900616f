/*
 * An RxJava Predicate that accepts a CollectList only when its errorCode is 0; any other code
 * gives false.
 */
package app.feed.page;

import app.feed.model.collect.CollectList;
import io.reactivex.functions.Predicate;

public final class SuccessfulCollectListFilter implements Predicate {
	public static final SuccessfulCollectListFilter INSTANCE = new SuccessfulCollectListFilter();

	@Override
	public final boolean test(Object obj) {
		CollectList it = (CollectList) obj;
		return it.errorCode == 0;
	}
}
