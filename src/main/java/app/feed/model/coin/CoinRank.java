package app.feed.model.coin;

import app.feed.model.ApiResponse;
import app.feed.model.PageData;

/**
 * The coin ranking, one page.
 */
public class CoinRank extends ApiResponse<PageData<CoinInfo.Coin>> {}
