/*
 * A bare CookieApiClient whose own code never calls rebuildClient.
 */
package app.feed.page;

import a.k.a.a.d.cookie.CookieApiClient;

public class GuestModel extends CookieApiClient {
}
