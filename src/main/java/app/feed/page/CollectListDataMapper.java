/*
 * Maps a CollectList to a fresh ArrayList of the CollectItem entries on its page, for use as an
 * RxJava Function.
 */
package app.feed.page;

import app.feed.model.collect.CollectList;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class CollectListDataMapper implements Function {
	public static final CollectListDataMapper INSTANCE = new CollectListDataMapper();

	@Override
	public final Object apply(Object obj) {
		CollectList it = (CollectList) obj;
		// A null data or datas throws NullPointerException.
		return new ArrayList<>(it.data.datas);
	}
}
