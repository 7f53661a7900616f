/*
 * Builds, once when the class is first loaded, the OkHttp client and the Retrofit ApiService that
 * presenters reach through these static fields. The static block configures the HTTP client first
 * (request logging, 100-second connect and read timeouts, direct connections only), then hands
 * that same client to Retrofit. Retrofit parses replies leniently with Gson and returns calls as
 * RxJava 2 observables. Both fields are public and reassignable, so any code that replaces them
 * changes every later request.
 */
package app.net.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * Assigned in the static block before Retrofit is built, because the Retrofit setup below
     * reads it back from this field.
     */
    public static OkHttpClient httpClient;

    /**
     * Retrofit-generated implementation of ApiService; each call returns a cold Observable that
     * sends its request only when subscribed.
     */
    public static ApiService apiService;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.e("mid", "log: "+s );
            }
        });
        // BASIC logs only the request and response lines, without headers or bodies, each sent to
        // Log.e under the "mid" tag.
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClientBuilder.addInterceptor(logger);

        httpClientBuilder.connectTimeout(100, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(100, TimeUnit.SECONDS);
        // always connect directly, ignoring any system proxy
        httpClientBuilder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        ApiClient.httpClient = httpClientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        // A JVM system property can override the base URL. Retrofit rejects a base URL whose path
        // does not end in a slash, and resolves ApiService's relative paths against it.
        retrofitBuilder.baseUrl(System.getProperty("madou.shell.url", "https://www.backend.example/"));
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        List<TypeAdapterFactory> allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        List<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names, instead
        // of failing the call.
        Gson gson = new GsonBuilder().setLenient().create();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());


        OkHttpClient client = ApiClient.httpClient;
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        retrofitBuilder.client(client);
        Object apiService = retrofitBuilder.build().create(ApiService.class);
        ApiClient.apiService = (ApiService) apiService;
    }


    }
