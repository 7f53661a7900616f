package app.feed.page;

import app.feed.model.article.ArticleList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class EntityMapperK implements Function {
	public static final EntityMapperK INSTANCE = new EntityMapperK();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an ArticleList throws ClassCastException.
		ArticleList it = (ArticleList) obj;
		new ArrayList<>();
		throw null;
	}
}
