/*
 * Types the answer whose data is one Coin, holding a user's id, name, coin count and rank.
 */
package app.feed.model.coin;

import app.feed.model.ApiResponse;

/**
 * The user's coins and rank.
 */
public class CoinInfo extends ApiResponse<CoinInfo.Coin> {
    public static class Coin {
        public int userId;
        public String username;
        public int coinCount;
        public int rank;
    }
}
