package app.feed.page;

import app.feed.model.article.Banners;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class EntityMapperO implements Function {
	public static final EntityMapperO INSTANCE = new EntityMapperO();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not a Banners throws ClassCastException.
		Banners it = (Banners) obj;
		new ArrayList<>();
		throw null;
	}
}
