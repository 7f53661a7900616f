/*
 * An RxJava Predicate that accepts a CoinRank only when its errorCode is 0, the success code.
 */
package app.feed.page;

import app.feed.model.coin.CoinRank;
import io.reactivex.functions.Predicate;

public final class SuccessfulCoinRankFilter implements Predicate {
	public static final SuccessfulCoinRankFilter INSTANCE = new SuccessfulCoinRankFilter();

	@Override
	public final boolean test(Object obj) {
		CoinRank it = (CoinRank) obj;
		return it.errorCode == 0;
	}
}
