package app.feed.page;

import app.feed.model.article.TopArticles;
import io.reactivex.functions.Predicate;

public final class SuccessfulTopArticlesFilter implements Predicate {
	public static final SuccessfulTopArticlesFilter INSTANCE = new SuccessfulTopArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an TopArticles throws ClassCastException.
		TopArticles it = (TopArticles) obj;
		// Passes errorCode 0 only; a failed answer disappears without an error event.
		return it.errorCode == 0;
	}
}
