/*
 * Keeps one lazily built Retrofit client whose ApiService uses OkHttp for transport, RxJava 2
 * Observables for results and Gson for JSON bodies. setBaseUrl must run before the first
 * getInstance, because the constructor hands the builder whatever baseUrl holds. Both methods lock
 * the class, so a reset and a build cannot interleave.
 */
package app.core.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app's backend. The base URL comes from the string resource
 * base_url, handed in by HSApplication.onCreate through setBaseUrl.
 */
public class ApiClient {
    private static String baseUrl;
    private static ApiClient instance;
    private final ApiService apiService;

    private ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Stores the server address; the next getInstance builds a client for it.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Dropping the instance makes the next getInstance build a client for the new address; an
        // ApiService fetched earlier keeps the old one.
        instance = null;
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
