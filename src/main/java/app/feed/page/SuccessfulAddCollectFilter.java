/*
 * An RxJava Predicate that accepts an AddCollectResult only when its errorCode is 0, the success
 * code.
 */
package app.feed.page;

import app.feed.model.collect.AddCollectResult;
import io.reactivex.functions.Predicate;

public final class SuccessfulAddCollectFilter implements Predicate {
	public static final SuccessfulAddCollectFilter INSTANCE = new SuccessfulAddCollectFilter();

	@Override
	public final boolean test(Object obj) {
		AddCollectResult it = (AddCollectResult) obj;
		// Any nonzero code gives false, whatever data the response carries.
		return it.errorCode == 0;
	}
}
