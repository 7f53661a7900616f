package app.feed.page;

import app.feed.model.listing.UserArticles;
import io.reactivex.functions.Predicate;

public final class SuccessfulSharedArticlesFilter implements Predicate {
	public static final SuccessfulSharedArticlesFilter INSTANCE = new SuccessfulSharedArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an UserArticles throws ClassCastException.
		UserArticles it = (UserArticles) obj;
		// Only errorCode 0 passes; SharedArticlesDataMapper does not check the code on its own.
		return it.errorCode == 0;
	}
}
