/*
 * An RxJava Function over ArticleList responses; its cast rejects any other input type with
 * ClassCastException.
 */
package app.feed.page;

import app.feed.model.article.ArticleList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class HomeArticlesToListMapper implements Function {
	public static final HomeArticlesToListMapper INSTANCE = new HomeArticlesToListMapper();

	@Override
	public final Object apply(Object obj) {
		ArticleList it = (ArticleList) obj;
		new ArrayList<>();
		throw null;
	}
}
