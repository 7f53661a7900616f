package app.feed.page;

import app.feed.model.article.TopArticles;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class TopArticlesDataMapper implements Function {
	public static final TopArticlesDataMapper INSTANCE = new TopArticlesDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an TopArticles throws ClassCastException.
		TopArticles it = (TopArticles) obj;
		// Copies the data list into a new ArrayList. A null data throws NullPointerException.
		return new ArrayList<>(it.data);
	}
}
