/*
 * Builds the Retrofit client behind ApiService, with Gson for JSON bodies and RxJava 2 Observables
 * for results. The constructor's client sends no cookies. rebuildClient swaps in an OkHttp client
 * whose interceptors attach the login cookies stored in the "cookie" SharedPreferences file and,
 * when asked, save new ones from Set-Cookie headers. Both paths replace retrofit and apiService,
 * so code holding an older apiService keeps using the old client.
 */
package a.k.a.a.d.cookie;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import a.k.a.a.d.api.ApiService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.List;

public class CookieApiClient {

    /** The content server's base URL: the system property "madou.api.url" points it elsewhere. */
    public static String baseUrl = System.getProperty("madou.api.url", "https://www.wanandroid.com/");

    public Retrofit retrofit;
    public ApiService apiService;

    public CookieApiClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create()); // 添加一个CallAdapter的Factory
        builder.addConverterFactory(GsonConverterFactory.create());
        // Without an explicit client, Retrofit builds a default OkHttpClient that has no
        // interceptors.
        retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);
    }

    public void rebuildClient(boolean saveCookies) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Load is added first, so it edits the outgoing request before Save runs; Save then sees
        // the response on its way back.
        okHttpBuilder.addInterceptor(new LoadCookieInterceptor());
        okHttpBuilder.addInterceptor(new SaveCookieInterceptor(saveCookies));
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpBuilder.build());
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);
    }

    public class LoadCookieInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The request is sent once: with the stored cookies when there are any, else as it is.
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            SPUtils sp = SPUtils.getInstance("cookie");
            // A missing expiry reads as 0, which is never in the future, so requests go out
            // unchanged until cookies have been saved.
            long cookie_expire = sp.getLong("cookie_expire", 0);
            if (cookie_expire > System.currentTimeMillis()) {
                String cookies = SPUtils.getInstance("cookie").getString("user");
                if (!TextUtils.isEmpty(cookies)) {
                    // Each piece becomes its own Cookie header. For a stored "a=1;b=2;", split
                    // yields "a=1" and "b=2", because String.split drops the trailing empty piece.
                    for (String cookie : cookies.split(";")) {
                        builder.addHeader("Cookie", cookie);
                    }
                    return chain.proceed(builder.build());
                }
            }
            return chain.proceed(request);
        }
    }

    public class SaveCookieInterceptor implements Interceptor {
        public boolean saveCookies;

        public SaveCookieInterceptor(boolean saveCookies) {
            this.saveCookies = saveCookies;
        }


        /**
         * List.stream needs API level 24, and this annotation marks the method for that level.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The request is sent first and cookies are read from the response afterwards, so this
            // interceptor never changes the request.
            Response proceed = chain.proceed(chain.request());
            if (saveCookies) {
                List<String> cookies = proceed.headers("Set-Cookie");
                // When the response has no Set-Cookie header, the stored cookies and their expiry
                // stay as they were.
                if (!cookies.isEmpty()) {
                    StringBuilder cookieBuffer = new StringBuilder();
                    cookies.stream().forEach(new SemicolonJoiner(cookieBuffer));
                    SPUtils.getInstance("cookie").put("user", cookieBuffer.toString());
                    // 2592000 seconds times 1000 is 2,592,000,000 ms, or thirty days. The L keeps
                    // the product in long; as an int it would exceed 2,147,483,647 and wrap
                    // negative.
                    SPUtils.getInstance("cookie").put("cookie_expire", System.currentTimeMillis() + 2592000L * 1000);
                }
            }
            return proceed;
        }

    }
}
