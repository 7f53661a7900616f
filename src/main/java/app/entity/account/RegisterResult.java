package app.entity.account;

import app.feed.model.ApiResponse;
import app.main.android.core.model.result.LoginResult;

/**
 * The new account.
 */
public class RegisterResult extends ApiResponse<LoginResult.Account> {}
