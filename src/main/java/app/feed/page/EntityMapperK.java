package app.feed.page;

import app.feed.model.article.ArticleList;
import java.util.ArrayList;

public final class EntityMapperK implements d.a.n.c_2 {
	public static final EntityMapperK INSTANCE = new EntityMapperK();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an ArticleList throws ClassCastException.
		ArticleList it = (ArticleList) obj;
		new ArrayList<>();
		throw null;
	}
}
