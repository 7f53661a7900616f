/*
 * Maps an ArticleList to a fresh ArrayList of the ItemState entries on its page, for use as an
 * RxJava Function.
 */
package app.feed.page;

import app.feed.model.article.ArticleList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class HomeArticlesDataMapper implements Function {
	public static final HomeArticlesDataMapper INSTANCE = new HomeArticlesDataMapper();

	@Override
	public final Object apply(Object obj) {
		ArticleList it = (ArticleList) obj;
		// A null data or datas throws NullPointerException.
		return new ArrayList<>(it.data.datas);
	}
}
