/*
 * An RxJava Predicate that accepts a Banners answer only when its errorCode is 0, the success
 * code.
 */
package app.feed.page;

import app.feed.model.article.Banners;
import io.reactivex.functions.Predicate;

public final class SuccessfulBannersFilter implements Predicate {
	public static final SuccessfulBannersFilter INSTANCE = new SuccessfulBannersFilter();

	@Override
	public final boolean test(Object obj) {
		Banners it = (Banners) obj;
		return it.errorCode == 0;
	}
}
