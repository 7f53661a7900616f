/*
 * Declares the single backend call: a form-encoded POST carrying one id field, emitting the parsed
 * Item.
 */
package app.net.http;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ApiService {
@FormUrlEncoded
@POST("Bronze/chaunmeiYin")
Observable<Item> fetchItem(@Field("id")String itemId);
}
