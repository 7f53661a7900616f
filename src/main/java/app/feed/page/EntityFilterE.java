package app.feed.page;

import app.feed.model.article.ArticleList;

public final class EntityFilterE implements d.a.n.d_2 {
	public static final EntityFilterE INSTANCE = new EntityFilterE();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an ArticleList throws ClassCastException.
		ArticleList it = (ArticleList) obj;
		throw null;
	}
}
