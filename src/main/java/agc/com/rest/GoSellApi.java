/*
 * Static entry point for the app's Retrofit service interfaces. Each getter hands the interface
 * class to ServiceGenerator and returns what it builds, so configuration such as base URL, client
 * and cache lives in ServiceGenerator rather than here. All getters use createService except
 * getTestService, which goes through createTestService.
 */
package agc.com.rest;

import agc.com.rest.services.BeecoinService;
import agc.com.rest.services.GeneralService;
import agc.com.rest.services.GoSellService;
import agc.com.rest.services.LiveStreamService;
import agc.com.rest.services.MarketService;
import agc.com.rest.services.NetService;
import agc.com.rest.services.OrderService3;
import agc.com.rest.services.SocialService;
import agc.com.rest.services.TestService;

public class GoSellApi {

    public static GoSellService getGoSellService() {
        return ServiceGenerator.createService(GoSellService.class);
    }

    public static MarketService getMarketService() {
        return ServiceGenerator.createService(MarketService.class);
    }

    public static SocialService getSocialService() {
        return ServiceGenerator.createService(SocialService.class);
    }
    /**
     * Makes exactly the same createService call as getSocialService, so both return whatever
     * ServiceGenerator builds for SocialService.
     */
    public static SocialService getSocialServiceCache() {
        return ServiceGenerator.createService(SocialService.class);
    }
    public static GeneralService getGeneralService() {
        return ServiceGenerator.createService(GeneralService.class);
    }

    public static BeecoinService getBeecoinService() {
        return ServiceGenerator.createService(BeecoinService.class);
    }
    public static LiveStreamService getLiveService() {
        return ServiceGenerator.createService(LiveStreamService.class);
    }

    /**
     * The only getter routed through createTestService instead of createService.
     */
    public static TestService getTestService() {
        return ServiceGenerator.createTestService(TestService.class);
    }
    public static OrderService3 getOrderService3() {
        return ServiceGenerator.createService(OrderService3.class);
    }

    public static NetService getNetService() {
        return ServiceGenerator.createService(NetService.class);
    }
}
