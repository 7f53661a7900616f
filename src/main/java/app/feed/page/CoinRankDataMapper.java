/*
 * Maps a CoinRank to a fresh ArrayList of the Coin entries on its page, for use as an RxJava
 * Function.
 */
package app.feed.page;

import app.feed.model.coin.CoinRank;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class CoinRankDataMapper implements Function {
	public static final CoinRankDataMapper INSTANCE = new CoinRankDataMapper();

	@Override
	public final Object apply(Object obj) {
		CoinRank it = (CoinRank) obj;
		// A null data or datas throws NullPointerException.
		return new ArrayList<>(it.data.datas);
	}
}
