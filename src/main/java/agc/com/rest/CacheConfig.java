/*
 * Supplies the OkHttp disk cache and an interceptor that lets cached responses be used while the
 * device is offline. The interceptor checks connectivity on every request and only rewrites
 * requests when no network is available, so online behaviour is left to the server's own cache
 * headers.
 */
package agc.com.rest;

import agc.com.GoSellApplication;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheConfig {

    private static final String CACHE_CONTROL = "Cache-Control";   // header

    private static final int AGE_KEEP_RESPONSE_DATA = 1; // of day for keeping response data
    private static final int AGE_KEEP_OFFLINE_DATA = 7; // of day for keeping offline data
    /**
     * 20971520 bytes is 20 × 1024 × 1024, i.e. 20 MiB.
     */
    private static final int CACHE_SIZE = 20971520;

    /**
     * Returns null if the cache cannot be created, so callers must cope with having no cache.
     */
    public static Cache provideCache() {
        Cache cache = null;
        try {
            cache = new Cache(new File(GoSellApplication.getInstance().getCacheDir(),
                    "http-cache"), CACHE_SIZE); // 20 MiB
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return cache;
    }

    public static Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, the request accepts a cached response up to seven days stale; when
                // online it passes through unchanged.
                if (!AppUtils.isNetworkAvailable(GoSellApplication.getInstance())) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(AGE_KEEP_OFFLINE_DATA, TimeUnit.DAYS)
                            .build();

                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }
                return chain.proceed(request);
            }
        };
    }
}
