/*
 * ApiResponse whose payload, Account, carries the account id, username and coin count.
 */
package app.main.android.core.model.result;

import app.feed.model.ApiResponse;

/**
 * The logged-in account.
 */
public class LoginResult extends ApiResponse<LoginResult.Account> {
    public static class Account {
        public int id;
        public String username;
        public int coinCount;
    }
}
