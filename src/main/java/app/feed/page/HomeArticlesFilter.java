package app.feed.page;

import app.feed.model.article.ArticleList;
import io.reactivex.functions.Predicate;

/**
 * An RxJava Predicate over ArticleList responses; its cast rejects any other input type with
 * ClassCastException.
 */
public final class HomeArticlesFilter implements Predicate {
	public static final HomeArticlesFilter INSTANCE = new HomeArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		ArticleList it = (ArticleList) obj;
		throw null;
	}
}
