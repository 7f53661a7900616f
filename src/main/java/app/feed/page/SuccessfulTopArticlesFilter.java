package app.feed.page;

import app.feed.model.article.EntityDC;
import io.reactivex.functions.Predicate;

public final class SuccessfulTopArticlesFilter implements Predicate {
	public static final SuccessfulTopArticlesFilter INSTANCE = new SuccessfulTopArticlesFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an EntityDC throws ClassCastException.
		EntityDC it = (EntityDC) obj;
		return it.errorCode == 0;
	}
}
