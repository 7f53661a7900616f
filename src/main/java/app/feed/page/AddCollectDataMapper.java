/*
 * Unwraps an AddCollectResult to its CollectItem data as an RxJava Function; any other input type
 * throws ClassCastException.
 */
package app.feed.page;

import app.feed.model.collect.AddCollectResult;
import io.reactivex.functions.Function;

public final class AddCollectDataMapper implements Function {
	public static final AddCollectDataMapper INSTANCE = new AddCollectDataMapper();

	@Override
	public final Object apply(Object obj) {
		AddCollectResult it = (AddCollectResult) obj;
		return it.data;
	}
}
