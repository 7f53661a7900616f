/*
 * Maps a UserArticles answer to a fresh ArrayList of the ItemState entries on its page, for use as
 * an RxJava Function.
 */
package app.feed.page;

import app.feed.model.listing.UserArticles;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class SharedArticlesDataMapper implements Function {
	public static final SharedArticlesDataMapper INSTANCE = new SharedArticlesDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an UserArticles throws ClassCastException.
		UserArticles it = (UserArticles) obj;
		// Because the list is copied, changes to the result leave the response untouched; a null
		// data or datas throws NullPointerException.
		return new ArrayList<>(it.data.datas);
	}
}
