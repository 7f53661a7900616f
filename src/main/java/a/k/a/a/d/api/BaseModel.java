/*
 * Inherits CookieApiClient unchanged, so it carries the same retrofit and apiService.
 */
package a.k.a.a.d.api;

public class BaseModel extends a.k.a.a.d.cookie.CookieApiClient {}
