/*
 * An RxJava Predicate that accepts an ArticlePage only when its errorCode is 0; any other input
 * type throws ClassCastException.
 */
package app.feed.page;

import app.feed.model.result.ArticlePage;
import io.reactivex.functions.Predicate;

public final class SuccessfulCategoryArticlesFilter implements Predicate {
	public static final SuccessfulCategoryArticlesFilter INSTANCE = new SuccessfulCategoryArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		ArticlePage it = (ArticlePage) obj;
		return it.errorCode == 0;
	}
}
