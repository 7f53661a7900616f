package app.feed.page;

import app.feed.model.article.ArticleList;
import io.reactivex.functions.Predicate;

public final class EntityFilterE implements Predicate {
	public static final EntityFilterE INSTANCE = new EntityFilterE();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an ArticleList throws ClassCastException.
		ArticleList it = (ArticleList) obj;
		return it.errorCode == 0;
	}
}
