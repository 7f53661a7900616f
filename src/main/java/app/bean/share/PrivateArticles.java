/*
 * Server reply whose data holds the user's coin record and one page of their shared articles as
 * ShareRecord items.
 */
package app.bean.share;

import app.feed.model.ApiResponse;
import app.feed.model.PageData;
import app.feed.model.coin.CoinInfo;

/**
 * The user's coins and shared articles.
 */
public class PrivateArticles extends ApiResponse<PrivateArticles.Data> {
    public static class Data {
        public CoinInfo.Coin coinInfo;
        public PageData<ShareRecord> shareArticles;
    }
}
