package a.k.a.a.d.cookie;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import a.d.a.a.b_2;

import a.k.a.a.d.api.ApiService;

import f.d0;
import f.i0.g.f_2;
import f.t;
import f.w;
import f.z;

import j.b0.a.g_2;
import j.y;

import java.util.List;

public class CookieApiClient {

    public y retrofit;
    public ApiService apiService;

    public CookieApiClient() {
        y.b_2 builder = new y.b_2();
        // Retrofit resolves the relative paths in ApiService against this base URL.
        builder.a("https://www.wanandroid.com/");
        builder.e.add(g_2.b()); // 添加一个CallAdapter的Factory
        builder.d.add(j.c0.a.a_2.c());
        retrofit = builder.b();
        apiService = retrofit.b(ApiService.class);
    }

    /**
     * Replaces both retrofit and apiService, so callers must read apiService again after calling
     * this.
     */
    public void rebuildClient(boolean saveCookies) {
        w.b_2 okHttpBuilder = new w.b_2();
        okHttpBuilder.a(new LoadCookieInterceptor());
        okHttpBuilder.a(new SaveCookieInterceptor(saveCookies));
        y.b_2 builder = new y.b_2();
        builder.b = new w(okHttpBuilder);
        builder.a("https://www.wanandroid.com/");
        builder.d.add(j.c0.a.a_2.c());
        builder.e.add(g_2.b());
        retrofit = builder.b();
        apiService = retrofit.b(ApiService.class);
    }

    public class LoadCookieInterceptor implements t {
        @Override
        public d0 a(t.a_2 chain) {
            // The request runs once here before the stored cookies are checked, so a request that
            // gets cookies is sent twice.
            f_2 realChain = (f_2) chain;
            // 这里先执行chain.proceed得到增强后的Response
            d0 proceed = realChain.a(realChain.f);
            z request = realChain.f;
            z.a_2 builder = new z.a_2(request);
            b_2 sp = b_2.b("cookie");
            long cookie_expire = sp.a.getLong("cookie_expire", 0);
            // The stored cookies are used only while the saved expiry is in the future; a missing
            // expiry reads as 0 and counts as expired.
            if (cookie_expire > System.currentTimeMillis()) {
                String cookies = b_2.b("cookie").c("user");
                if (!TextUtils.isEmpty(cookies)) {
                    // Each semicolon-separated piece becomes its own Cookie header; the empty
                    // piece after the trailing semicolon is dropped by split.
                    for (String cookie : cookies.split(";")) {
                        builder.c.a("Cookie", cookie);
                    }
                    return realChain.b(builder.a(), realChain.b, realChain.c, realChain.d);
                }
            }
            return proceed;
        }
    }

    public class SaveCookieInterceptor implements t {
        public boolean saveCookies;

        public SaveCookieInterceptor(boolean saveCookies) {
            this.saveCookies = saveCookies;
        }


        /**
         * Stream requires API 24.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public d0 a(t.a_2 chain) {
            f_2 realChain = (f_2) chain;
            d0 proceed = realChain.a(realChain.f);
            if (saveCookies) {
                List<String> cookies = proceed.g.i("Set-Cookie");
                // A response without Set-Cookie leaves the stored cookies and expiry untouched.
                if (!cookies.isEmpty()) {
                    StringBuilder cookieBuffer = new StringBuilder();
                    cookies.stream().forEach(new SemicolonJoiner(cookieBuffer));
                    b_2.b("cookie").a.edit().putString("user", cookieBuffer.toString()).apply();
                    // The expiry is 2592000 seconds, which is 30 days, times 1000 to get
                    // milliseconds.
                    b_2.b("cookie").a.edit().putLong("cookie_expire", System.currentTimeMillis() + 2592000L * 1000).apply();
                }
            }
            return proceed;
        }

    }
}
