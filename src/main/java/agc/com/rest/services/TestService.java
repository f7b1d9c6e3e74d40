/*
 * Declares Retrofit GET endpoints that return product reviews, a theme string, a service detail,
 * membership information and level, active rewards and mobile theme configuration. None sends a
 * body, so the Content-Type headers describe nothing sent.
 */
package agc.com.rest.services;

import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.response.ResponseMembershipDiscount;
import agc.com.ui.modules.messenger.model.MembershipInformation;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TestService {
    @GET("api/getReviews")
    @Headers({"Content-Type: application/json"})
    Single<Response<List<ProductReviewModel>>> getReviewList();

    @GET("test-theme")
    @Headers({"Content-Type: application/json"})
    Single<Response<String>> requestTheme();

    @GET("test-service-detail")
    @Headers({"Content-Type: application/json"})
    Single<Response<GSProductModel>> getServiceDetail();

    @GET("test-membership")
    @Headers({"Content-Type: application/json"})
    Single<Response<List<MembershipInformation>>> getMembershipInformation();

    @GET("api/getActiveRewards")
    @Headers({"Content-Type: application/json"})
    Single<Response<ResponseMembershipDiscount>> checkMembershipDiscount();

    /**
     * The only method here with parameters. A null bundleId drops bundle_id, while the primitive
     * check_new_theme is always sent, as true or false. Like the others, the result arrives
     * wrapped in a Response whatever its HTTP status.
     */
    @GET("api/mobile-config")
    @Headers({"Content-Type: application/json"})
    Single<Response<GSMobileThemeConfigModel>> getMobileThemeConfigs(@Query("bundle_id") String bundleId,
                                                                     @Query("check_new_theme") boolean isCheckNewTheme);

    @GET("test-membershipLevel")
    @Headers({"Content-Type: application/json"})
    Single<Response<MembershipInformation>> getMembershipLevel();
}
