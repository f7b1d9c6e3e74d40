package agc.com.rest;

import agc.com.BuildConfig;
import agc.com.rest.authenticator.NetworkInterceptor;
import agc.com.rest.authenticator.TokenAuthenticator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. All of them share one OkHttp client, so cancelAllRequests stops
 * every call in flight. The base URL is BuildConfig.API_DEVELOPMENT unless the system property
 * "gosell.api.url" names another server.
 */
public class ServiceGenerator {

    private static final int TIMEOUT_SECONDS = 60;

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static Retrofit testRetrofit;

    public static String getBaseUrl() {
        String baseUrl = System.getProperty("gosell.api.url", BuildConfig.API_DEVELOPMENT);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Scalars come first so that a String body is taken as it is; other types go through Gson.
     */
    private static Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The client stamps auth and app headers on each call, refreshes an expired token, and serves
     * cached answers while offline.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new NetworkInterceptor())
                    .addInterceptor(CacheConfig.provideOfflineCacheInterceptor())
                    .authenticator(TokenAuthenticator.getInstance())
                    .cache(CacheConfig.provideCache())
                    .build();
        }
        return okHttpClient;
    }

    public static synchronized <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            retrofit = buildRetrofit(getOkHttpClient());
        }
        return retrofit.create(serviceClass);
    }

    /**
     * For the mock endpoints: the same server, but a plain client without the app's headers,
     * token handling or cache.
     */
    public static synchronized <S> S createTestService(Class<S> serviceClass) {
        if (testRetrofit == null) {
            testRetrofit = buildRetrofit(new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build());
        }
        return testRetrofit.create(serviceClass);
    }

    /**
     * Cancels every queued and running call of the shared client.
     */
    public static void cancelAllRequests() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }
}
