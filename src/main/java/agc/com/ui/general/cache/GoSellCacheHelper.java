/*
 * Hands out three process-wide GoSellCache instances, each over its own preferences file name,
 * created lazily with the application instance.
 */
package agc.com.ui.general.cache;

import agc.com.GoSellApplication;

/**
 * The app's three caches: shop data (GoSell), the user and chat (Social) and the catalogue
 * (Market). Each is created on first use.
 */
public class GoSellCacheHelper {

    private static GoSellCache goSellCache;
    private static GoSellCache socialCache;
    private static GoSellCache marketCache;

    /**
     * synchronized on the class, so concurrent first calls still create one instance; all three
     * getters share that lock.
     */
    public static synchronized GoSellCache getGoSellCache() {
        if (goSellCache == null) {
            // GoSellApplication.getInstance must already be set when this first runs.
            goSellCache = new GoSellCache(GoSellApplication.getInstance(), "GoSellCache");
        }
        return goSellCache;
    }

    public static synchronized GoSellCache getSocialCache() {
        if (socialCache == null) {
            socialCache = new GoSellCache(GoSellApplication.getInstance(), "SocialCache");
        }
        return socialCache;
    }

    public static synchronized GoSellCache getMarketCache() {
        if (marketCache == null) {
            marketCache = new GoSellCache(GoSellApplication.getInstance(), "MarketCache");
        }
        return marketCache;
    }
}
