/*
 * An RxJava Predicate that accepts an ArticleList only when its errorCode is 0; any other code
 * gives false.
 */
package app.feed.page;

import app.feed.model.article.ArticleList;
import io.reactivex.functions.Predicate;

public final class SuccessfulHomeArticlesFilter implements Predicate {
	public static final SuccessfulHomeArticlesFilter INSTANCE = new SuccessfulHomeArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		ArticleList it = (ArticleList) obj;
		return it.errorCode == 0;
	}
}
