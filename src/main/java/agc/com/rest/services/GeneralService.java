/*
 * Retrofit endpoints for shared features: file uploads, user language and location, countries and
 * ward codes, affiliate partner titles, levels, downlines and search, chat device tokens, terms,
 * user action tracking, Facebook pixel settings and revenue commission. Every call except
 * uploadFiles returns a Single of a Retrofit Response, which suits BeeCowResponse observers.
 * uploadFiles returns a Call that the caller must execute or enqueue. Paths starting with a slash
 * resolve from the host root, while those without one are appended to the base URL's path.
 */
package agc.com.rest.services;

import agc.com.rest.upload.ImageUploadResponse;
import agc.com.shared.model.TrackingUserActionModel;
import agc.com.shared.model.TrackingUserActionResponse;
import agc.com.shared.model.commission.RevenueCommissionPartnerModel;
import agc.com.shared.model.commission.RevenueCommissionSettingModel;
import agc.com.ui.general.model.CountryResponseModel;
import agc.com.ui.general.model.FbRetargetingConfigModel;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.partner.create_order.model.DownlinePartnerRequestModel;
import agc.com.ui.modules.partner.create_order.model.DownlinePartnerResponse;
import agc.com.ui.modules.partner.create_order.model.PartnerTitleResponse;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.tabs.home.model.Receiver;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GeneralService {


    //Purpose: upload file
    @Multipart
    @POST("mediaservices/api/uploads")
    Call<ArrayList<ImageUploadResponse>> uploadFiles(
            @Part MultipartBody.Part[] images,
            @Query("domain") String domain
    );

    /**
     * PUT with no body: the language key travels only as a query parameter, and the reply is a raw
     * string.
     */
    @PUT("api/users/updateUserLang")
    Single<Response<String>> updateUserLang(@Query("langKey") String langKey);

    /**
     * Same shape as updateUserLang, carrying a location code instead of a language key.
     */
    @PUT("api/users/updateUserLocation")
    Single<Response<String>> updateUserLocation(@Query("locationCode") String locationCode);

    /**
     * Relative path, so it resolves under the base URL's path, unlike the slash-prefixed
     * endpoints.
     */
    @GET("catalogservices/api/countries/getActiveCountries")
    Single<Response<ArrayList<CountryResponseModel>>> getAllCountries();

    /**
     * The ward code is substituted into the path segment, where Retrofit URL-encodes it.
     */
    @GET("/catalogservices/api/wards/{wardCode}/tiki-ward-code")
    Single<Response<String>> getTikiWardCode(@Path("wardCode") String wardCode);

    //Purpose: get all partner title
    @GET("/affiliateservice/api/partner-title/{storeId}?page=-1&size=1000")
    Single<Response<ArrayList<PartnerTitleResponse>>> getAllPartnerTitle(@Path("storeId") long storeId);

    //Purpose: get partner title
    @GET("/affiliateservice/api/partner-title/store/{storeId}/partner/{partnerId}")
    Single<Response<ArrayList<PartnerTitleResponse>>> getPartnerTitle(@Path("storeId") long storeId, @Path("partnerId") long partnerId);

    //Purpose: get downline partners
    @POST("/affiliateservice/api/partners/downline")
    Single<Response<ArrayList<DownlinePartnerResponse>>> getDownlinePartners(@Body DownlinePartnerRequestModel model, @Query("page") int pageIndex, @Query("size") int size);

    //Purpose: get partner level
    @GET("/affiliateservice/api/partners/fetch-level/partner/{partnerId}/store/{storeId}")
    Single<Response<Integer>> getPartnerLevel(@Path("storeId") long storeId, @Path("partnerId") long partnerId);

    //Purpose: search partner
    @GET("/affiliateservice/api/partners/store/{storeId}/partner/{partnerId}")
    Single<Response<ArrayList<PartnerProfileModel>>> searchPartner(@Path("storeId") long storeId, @Path("partnerId") long partnerId, @Query("keyword") String keyword, @Query("titleId") Long titleId, @Query("page") int page, @Query("size") int size);

    //Purpose: register node js for device token
    @POST("/messageservices/api/chat-users/node/{user_id}/gosell")
    Single<Response<List<Receiver>>> registerDeviceToken(@Path("user_id") long userdId, @Body RequestBody requestBody);

    //Purpose: logout node for device token
    @DELETE("/messageservices/api/chat-users/{user_id}/device")
    Single<Response<String>> logoutDeviceToken(@Path("user_id") long userdId, @Query("token") String deviceToken);

    /**
     * Both getTerms overloads call the same URL with level=0 fixed. This one parses the body as a
     * list of TermModel.
     */
    @GET("catalogservices/api/terms?level=0")
    Single<Response<List<TermModel>>> getTerms();

    /**
     * Adds a taxonomy query to the fixed level=0 and returns the body unparsed. A null type makes
     * Retrofit omit the parameter.
     */
    @GET("catalogservices/api/terms?level=0")
    Single<Response<String>> getTerms(@Query("taxonomy") String type);

    /**
     * The model is serialized into the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("/userservices/api/tracking-user")
    Single<Response<TrackingUserActionResponse>> trackingUserAction(@Body TrackingUserActionModel model);

    /**
     * The store id goes in the path, and the reply parses into a single configuration model.
     */
    @GET("/facebookservices/api/shop-pixels/mobile-check-app/{storeId}")
    Single<Response<FbRetargetingConfigModel>> getFbRetargetingConfiguration(@Path("storeId") long storeId);

    /**
     * timeFrame=MONTHLY is fixed in the path, so only fromDate varies. It is sent exactly as the
     * string given, so the caller owns its format.
     */
    @GET("/affiliateservice/api/revenue-commission/payout-info/{storeId}/partnerId/{partnerId}?timeFrame=MONTHLY")
    Single<Response<RevenueCommissionPartnerModel>> getRevenueCommission(@Path("storeId") long storeId, @Path("partnerId") long partnerId, @Query("fromDate") String fromDate);

    //Purpose: get revenue commission setting
    @GET("/affiliateservice/api/revenue-commission/setting/{storeId}")
    Single<Response<RevenueCommissionSettingModel>> getRevenueCommissionSetting(@Path("storeId") long storeId);

}
