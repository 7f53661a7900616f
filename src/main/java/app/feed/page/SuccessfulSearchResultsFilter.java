package app.feed.page;

import app.feed.model.result.SearchResult;
import io.reactivex.functions.Predicate;

public final class SuccessfulSearchResultsFilter implements Predicate {
	public static final SuccessfulSearchResultsFilter INSTANCE = new SuccessfulSearchResultsFilter();

	@Override
	public final boolean test(Object obj) {
		// Any input that is not an SearchResult throws ClassCastException.
		SearchResult it = (SearchResult) obj;
		// Filters out nonzero codes; nothing downstream learns why, as errorMsg is left unread.
		return it.errorCode == 0;
	}
}
