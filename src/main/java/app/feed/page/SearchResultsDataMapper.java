package app.feed.page;

import app.feed.model.result.SearchResult;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class SearchResultsDataMapper implements Function {
	public static final SearchResultsDataMapper INSTANCE = new SearchResultsDataMapper();

	@Override
	public final Object apply(Object obj) {
		// Any input that is not an SearchResult throws ClassCastException.
		SearchResult it = (SearchResult) obj;
		return new ArrayList<>(it.data.datas);
	}
}
