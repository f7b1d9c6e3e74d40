/*
 * Declares the Retrofit contract for the app's backend calls: address catalog lookups, cart and
 * checkout, PayPal capture and detail, orders, messages and notifications, search, store profiles,
 * reviews and follow relationships. Retrofit builds each request from a method's HTTP verb and
 * path template, filling it from the @Path, @Query and @Body arguments. Most methods return a cold
 * RxJava Single that sends its request only on subscription and again on each resubscription.
 * Because it emits the whole Response, HTTP error codes arrive as an unsuccessful Response rather
 * than onError, and only transport failures reach onError. The Call-returning twins serve blocking
 * execute() use.
 */
package agc.com.rest.services;

import agc.com.ui.general.model.CityModel;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.modules.messenger.model.BeeCowUserStore;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.chat.FireBaseUserChatRoom;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutConfirmModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutPaypalResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import agc.com.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemsModel;
import agc.com.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import agc.com.ui.modules.tabs.cart.checkout.model.PaypalOrderDetail;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.home.model.AddCartRequest;
import agc.com.ui.modules.tabs.home.model.BannerFlatModel;
import agc.com.ui.modules.tabs.home.model.CouponModel;
import agc.com.ui.modules.tabs.home.model.GSHomeFeaturedCategory;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.ListDealOrderedModel;
import agc.com.ui.modules.tabs.home.model.MessageModel;
import agc.com.ui.modules.tabs.home.model.OrderActionHistoryModel;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.OrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel;
import agc.com.ui.modules.tabs.home.model.RatingAndReviewModel;
import agc.com.ui.modules.tabs.home.model.ReviewModel;
import agc.com.ui.modules.tabs.home.model.SearchSuggestionModel;
import agc.com.ui.modules.tabs.home.model.ShopModel;
import agc.com.ui.modules.tabs.home.model.ShopProfileAboutModel;
import agc.com.ui.modules.tabs.home.model.ShopProfileModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Path templates that start with "/" resolve against the host root of the configured base URL, so
 * any path segment in the base URL is dropped for them.
 */
public interface MarketService {

    @GET("/catalogservices/api/country/{countryCode}/cities")
    Single<Response<List<ISO3166Model>>> getListState(@Path("countryCode") String country);

    @GET("/catalogservices/api/country/{countryCode}/cities")
    Single<Response<List<ISO3166Model>>> getListCity(@Path("countryCode") String country);

    /**
     * Paging and the withCities flag are fixed in the literal query string, so this single request
     * asks for page 0 with at most 300 countries; entries past the first 300 are never requested
     * by this method.
     */
    @GET("/catalogservices/api/countries?withCities=false&page=0&size=300")
    Single<Response<List<ISO3166Model>>> getListCountries();

    /**
     * Async lookup of one country by code; getCountryByCodeSync below requests the same URL.
     */
    @GET("/catalogservices/api/countries/code/{countryCode}?withCities=false")
    Single<Response<ISO3166Model>> getCountryByCode(@Path("countryCode") String code);

    /**
     * Blocking twin: a Call can be executed only once (clone() gives a fresh one), and execute()
     * runs on the caller's thread, so on Android it must not run on the main thread or the
     * platform throws NetworkOnMainThreadException.
     */
    @GET("/catalogservices/api/countries/code/{countryCode}?withCities=false")
    Call<ISO3166Model> getCountryByCodeSync(@Path("countryCode") String code);

    /**
     * States and cities share the /city/{code} resource: getStateByCode, getStateByCodeSync,
     * getCityByCode and getCityByCodeSync all request the same path and differ only in parameter
     * name and return wrapper.
     */
    @GET("/catalogservices/api/city/{stateCode}")
    Single<Response<ISO3166Model>> getStateByCode(@Path("stateCode") String code);

    /**
     * District lists are keyed by a city code and ward lists (next) by a district code, so the
     * list calls form a country, city, district, ward hierarchy, each level keyed by a code from
     * the level above.
     */
    @GET("/catalogservices/api/city/{cityCode}/districts")
    Single<Response<List<ISO3166Model>>> getListDistrict(@Path("cityCode") String code);

    @GET("/catalogservices/api/district/{code}/wards")
    Single<Response<List<ISO3166Model>>> getListWard(@Path("code") String code);

    @GET("/catalogservices/api/city/{stateCode}")
    Call<ISO3166Model> getStateByCodeSync(@Path("stateCode") String code);

    @GET("/catalogservices/api/city/{code}")
    Single<Response<ISO3166Model>> getCityByCode(@Path("code") String code);

    @GET("/catalogservices/api/city/{code}")
    Call<ISO3166Model> getCityByCodeSync(@Path("code") String code);

    /**
     * Unlike the city lookups, single districts and wards are fetched through plural "/code/"
     * routes.
     */
    @GET("/catalogservices/api/districts/code/{districtCode}")
    Single<Response<ISO3166Model>> getDistrictByCode(@Path("districtCode") String code);

    @GET("/catalogservices/api/districts/code/{districtCode}")
    Call<ISO3166Model> getDistrictByCodeSync(@Path("districtCode") String code);

    @GET("/catalogservices/api/wards/code/{wardCode}")
    Single<Response<ISO3166Model>> getWardByCode(@Path("wardCode") String code);

    @GET("/catalogservices/api/wards/code/{wardCode}")
    Call<ISO3166Model> getWardByCodeSync(@Path("wardCode") String code);

    @GET
    Single<Response<String>> confirmPayment(@Url String url);

    /**
     * Sends one cart item and receives the updated cart info; addToCartPromotion posts a JSON
     * array of the same request type to the v2 route.
     */
    @POST("/orderservices2/api/shop-carts/add-to-cart/domain/gosell")
    Single<Response<ShoppingCartInfoModel>> addToCart(@Body AddCartRequest request);

    @POST("/orderservices2/api/shop-carts/add-to-cart/v2/domain/gosell")
    Single<Response<ShoppingCartInfoModel>> addToCartPromotion(@Body List<AddCartRequest> request);

    /**
     * This is a POST to the capture route for the given approval id, not a read-only query, so
     * each subscription sends another capture request.
     */
    @POST("/paymentservices/api/online-payment/paypal-order/{approveId}/capture")
    Single<Response<ResponsePaypalCaptureResult>> checkStatusPayPalOrder(@Path("approveId") String approveId);

    /**
     * Methods taking an okhttp RequestBody bypass Retrofit's body converter: the body goes out
     * exactly as the caller built it, with its own media type.
     */
    @POST("/api/authenticate/switch-profile")
    Single<Response<GoSellUser>> getStoreTokenByStoreId(@Body RequestBody body);

    @POST("/itemservice/api/items")
    Single<Response<String>> postProduct(@Body RequestBody body);

    /**
     * Redeem is sent as a PUT, unlike the POSTs around it.
     */
    @PUT("/orderservices/api/bc-orders/redeem")
    Single<Response<String>> redeemCouponDeal(@Body RequestBody body);

    @POST("/orderservices/api/payment/create")
    Single<Response<String>> createPayment(@Body RequestBody body);

    /**
     * Cart lines are identified by three query parameters. Retrofit omits a query parameter whose
     * value is null, so passing a null branchId sends only itemId and modelId.
     */
    @DELETE("/orderservices2/api/shop-carts/shop-cart-item")
    Single<Response<MyShoppingCartModel>> deleteShoppingCartItem(
            @Query("itemId") String itemId,
            @Query("modelId") String modelId,
            @Query("branchId") String branchId);

    /**
     * Booking-cart deletes have two overloads. This one removes by item id alone; the next adds
     * model and booking-date path segments, so (12, 34, "X") becomes /shop-cart-item/12/34/X.
     * bookingDate is path-encoded, so a slash inside it becomes %2F instead of a new segment.
     */
    @DELETE("/orderservices2/api/shop-carts-booking/shop-cart-item/{itemId}")
    Single<Response<MyShoppingCartModel>> deleteShoppingCartItemBooking(
            @Path("itemId") long itemId);

    @DELETE("/orderservices2/api/shop-carts-booking/shop-cart-item/{itemId}/{modelId}/{bookingDate}")
    Single<Response<MyShoppingCartModel>> deleteShoppingCartItemBooking(
            @Path("itemId") long itemId,
            @Path("modelId") long modelId,
            @Path("bookingDate") String bookingDate);

    /**
     * The single-item edit goes to the gosell domain route, and editShoppingCartItems below posts
     * a batch model to edit-shop-carts; both return the refreshed cart.
     */
    @POST("/orderservices2/api/shop-carts/edit-shop-cart/domain/gosell")
    Single<Response<MyShoppingCartModel>> editShoppingCartItem(@Body EditShoppingCartItemModel editCartRequest);

    @POST("/orderservices2/api/shop-carts/edit-shop-carts")
    Single<Response<MyShoppingCartModel>> editShoppingCartItems(@Body EditShoppingCartItemsModel editCartRequest);

    /**
     * Coupon checking and coin calculation both post raw bodies; the coin result is typed as a
     * String body.
     */
    @POST("/orderservices2/api/shop-carts/coupon/check")
    Single<Response<CouponModel>> checkCouponCode(@Body RequestBody body);

    @POST("/orderservices2/api/shop-carts/bcoin/calculate")
    Single<Response<String>> getEarnBeecoinInCart(@Body RequestBody body);

    /**
     * These three /orderservices routes take raw bodies and return OrderModel, while the checkout
     * confirmations below use /orderservices2 routes with typed models.
     */
    @POST("/orderservices/api/bc-orders/delivery-info")
    Single<Response<OrderModel>> getDeliveryInfo(@Body RequestBody body);

    @POST("/orderservices/api/bc-orders/item")
    Single<Response<OrderModel>> createOrder(@Body RequestBody body);

    @POST("/orderservices/api/bc-orders")
    Single<Response<OrderModel>> postOrder(@Body RequestBody body);

    /**
     * Finishes an online confirmation by GET, with the order group id and provider both
     * substituted into the path.
     */
    @GET("/orderservices2/api/bc-orders/confirm-online/{bcOrderGroupId}/finish/{provider}")
    Single<Response<ConfirmOrderCompletedResponseModel>> finishCheckoutConfirmOnline(
            @Path("bcOrderGroupId") String bcOrderGroupId,
            @Path("provider") String provider);

    /**
     * Bank transfer, COD, online and debt confirmations all post the same CheckoutConfirmModel and
     * differ by route. Only the online variant adds a provider segment and returns
     * ConfirmOnlineResponse instead of the completed-order model.
     */
    @POST("/orderservices2/api/bc-orders/confirm-bank-transfer/v2")
    Single<Response<ConfirmOrderCompletedResponseModel>> checkoutConfirmBankTransfer(@Body CheckoutConfirmModel model);

    @POST("/orderservices2/api/bc-orders/confirm-cod/v2")
    Single<Response<ConfirmOrderCompletedResponseModel>> checkoutConfirmCod(@Body CheckoutConfirmModel model);

    /**
     * Cancels a whole order group by its numeric id; the id is formatted into the path as a
     * decimal number.
     */
    @POST("/orderservices2/api/bc-orders/groups/{bcOrderGroupId}/cancel")
    Single<Response<String>> cancelCheckout(@Path("bcOrderGroupId") long orderGroupId);

    @POST("/orderservices2/api/bc-orders/confirm-online/{provider}/v2")
    Single<Response<ConfirmOnlineResponse>> checkoutConfirmOnline(@Body CheckoutConfirmModel model,
                                                                  @Path("provider") String provider);

    @POST("/orderservices2/api/bc-orders/confirm-debt")
    Single<Response<ConfirmOrderCompletedResponseModel>> checkoutConfirmDebt(@Body CheckoutConfirmModel model);

    /**
     * Posts delivery and payment info and maps the reply to the same completed-order model the
     * confirmations use.
     */
    @POST("/orderservices2/api/bc-orders/delivery-info/v2")
    Single<Response<ConfirmOrderCompletedResponseModel>> checkoutDeliveryInfo(@Body CheckoutDeliveryAndPaymentInfoPostModel model);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root; with a host-only base URL both forms reach the same place.
     */
    @POST("paymentservices/api/gosell-paypal/checkout/orders/{paypalOrderId}/update")
    Single<Response<CheckoutPaypalResponse>> checkoutSmartPaypal(@Path("paypalOrderId") String paypalOrderId);

    /**
     * Reads one PayPal order's detail; its nested AddressPortable type is also what
     * convertAddressToAddressCode sends and receives.
     */
    @GET("/paymentservices/api/paypal/order/{paypalOrderId}")
    Single<Response<PaypalOrderDetail>> getPaypalOrderDetail(@Path("paypalOrderId") String paypalOrderId);

    /**
     * Sends one address and receives a list of addresses back, declared as ArrayList rather than
     * List.
     */
    @POST("/catalogservices/api/address/convert")
    Single<Response<ArrayList<PaypalOrderDetail.AddressPortable>>> convertAddressToAddressCode(@Body PaypalOrderDetail.AddressPortable body);

    /**
     * Notification bell: this GET reads an integer count, and the PUT on the same path clears it.
     */
    @GET("/notifyservices/api/user/notifications")
    Single<Response<Integer>> getNotificationBell();

    @PUT("/notifyservices/api/user/notifications")
    Single<Response<String>> clearNotificationBell();

    /**
     * The message id is a string path segment; markAllAsRead uses the literal segment all on the
     * same route template.
     */
    @PUT("/messageservices/api/messages/user/mark-as-read/{id}")
    Single<Response<String>> markOneAsRead(@Path("id") String id);

    @PUT("/messageservices/api/messages/user/mark-as-read/all")
    Single<Response<String>> markAllAsRead();

    /**
     * Unread counter: getUnreadNumber reads it, and resetUnreadNumber sets it back with a PUT.
     */
    @GET("/messageservices/api/messages/user/number-unread")
    Single<Response<Integer>> getUnreadNumber();

    @PUT("/messageservices/api/messages/user/reset-unread")
    Single<Response<String>> resetUnreadNumber();

    /**
     * The page index goes in the query, so (5, 2) becomes /my-messages/gosell/5?page=2. No size is
     * sent, so page length is left to the server.
     */
    @GET("/messageservices/api/messages/user/my-messages/gosell/{shopId}")
    Single<Response<List<MessageModel>>> getNotificationList(@Path("shopId") long id, @Query("page") int page);

    @DELETE("/messageservices/api/messages/user/{id}")
    Single<Response<String>> deleteMessage(@Path("id") String messageId);

    /**
     * Policy text lookup keyed by a numeric id; the fine-print and applicable-venue calls below
     * take an item id as a query instead.
     */
    @GET("/storeservice/api/policy-terms/{id}")
    Single<Response<String>> getPaymentPolicy(@Path("id") long policyId);

    @GET("/itemservice/api/item-details/get-fine-print")
    Single<Response<String>> getFinePrintPolicy(@Query("itemId") long id);

    @GET("/orderservices2/api/check-free-ship-user-per-day")
    Single<Response<String>> getFreeShipUserPerDay();

    @GET("/jobservices/api/page/genPageUrl")
    Single<Response<String>> generateUrl();

    @GET("/jobservices/api/companies/checkValidUrl")
    Single<Response<String>> checkValidUrl(@Query("url") String url);

    @GET("/storeservice/api/gift-codes/code/{code}")
    Single<Response<String>> checkValidReferalCode(@Path("code") String referalCode);

    /**
     * The privacy policy and getTermOfService use routes outside the service prefixes and pick a
     * language through the l query parameter.
     */
    @GET("/privacy-policies/mobile")
    Single<Response<String>> getPrivatePolicy(@Query("l") String lang);

    @GET("/itemservice/api/item-details/get-applicable-venue")
    Single<Response<String>> getApplicableVenuePolicy(@Query("itemId") long itemId);

    @POST("/userservices/api/bc-user-setting-values/list")
    Single<Response<String>> updateOrderCategory(@Body RequestBody data);

    /**
     * Both home feeds send locationCode and clientType as queries; a null for either drops that
     * parameter from the request.
     */
    @GET("/mainservice/api/v1.2/main/product")
    Single<Response<String>> getDataMarketHomeProduct(@Query("locationCode") String keySearch, @Query("clientType") String clientType);

    @GET("/mainservice/api/v1.2/main/deal")
    Single<Response<String>> getDataMarketHomeDeal(@Query("locationCode") String keySearch, @Query("clientType") String clientType);

    /**
     * The web variants send only locationCode and map the body to featured categories instead of a
     * String.
     */
    @GET("/mainservice/api/web/product")
    Single<Response<List<GSHomeFeaturedCategory>>> getListItemByCategoryHomeProduct(@Query("locationCode") String keySearch);

    @GET("/mainservice/api/web/deal")
    Single<Response<List<GSHomeFeaturedCategory>>> getListItemByCategoryHomeDeal(@Query("locationCode") String keySearch);

    @GET("/mainservice/api/hot-promotions")
    Single<Response<String>> getSeeAllPromotion(@Query("locationCode") String keySearch);

    @GET("/mainservice/api/hot-deals")
    Single<Response<String>> getSeeAllHotDeals(@Query("locationCode") String keySearch);

    /**
     * Search routes fix size=20 in the literal query and append page after it, so page 2 gives
     * /itemservice/api/hotdeal/search?size=20&page=2, while the filter criteria travel in the raw
     * body.
     */
    @POST("/itemservice/api/hotdeal/search?size=20")
    Single<Response<List<GSProductModel>>> searchHotDeal(@Query("page") int page, @Body RequestBody data);

    @GET("/storeservice/api/stores/is-verified-merchant")
    Single<Response<String>> getVerifiedMerchant(@Query("id") long id);

    @POST("/itemservice/api/hotpromotion/search?size=20")
    Single<Response<List<GSProductModel>>> searchHotPromotion(@Query("page") int page, @Body RequestBody data);

    @GET("/itemservice/api/items/suggest/keywords")
    Single<Response<SearchSuggestionModel>> suggestSearch(@Query("keyword") String key);

    @POST("/itemservice/api/items/search?size=20")
    Single<Response<List<GSProductModel>>> searchPAD(@Query("page") int page, @Body RequestBody data);

    @POST("/itemservice/api/deal/search?size=20")
    Single<Response<List<GSProductModel>>> searchDeal(@Query("page") int page, @Body RequestBody data);

    /**
     * Top-store search maps its reply to a single ShopModel, unlike searchAllStore and
     * searchStore, which return lists.
     */
    @POST("/storeservice/api/search/top-store")
    Single<Response<ShopModel>> searchTopStore(@Body RequestBody data);

    /**
     * Opens a store from a raw body and maps the reply to the store record.
     */
    @POST("/storeservice/api/stores/open")
    Single<Response<BeeCowUserStore>> postCreatePage(@Body RequestBody data);


    /**
     * Follow relationships use one resource: this GET reads it, followingShop POSTs it and
     * unFollowingShop DELETEs it, all on the same three-segment path, so (1, "T", 9) becomes
     * /userservices/api/relationships/1/T/9.
     */
    @GET("/userservices/api/relationships/{myUserId}/{userType}/{shopId}")
    Single<Response<String>> getIsFollowingShop(@Path("myUserId") long myUserId, @Path("userType") String userType, @Path("shopId") long shopId);

    @GET("/terms-and-conditions/mobile")
    Single<Response<String>> getTermOfService(@Query("l") String lang);

    /**
     * Another path without a leading slash, resolved against the base URL's path; the same holds
     * for the payment-history, action-history, spotlight and searchStore routes further down.
     */
    @GET("itemservice/api/items/{id}")
    Single<Response<GSProductModel>> getProductDetail(@Path("id") long id);

    @GET("/storeservice/api/store/profile/{id}")
    Single<Response<ShopProfileModel>> getShopProfile(@Path("id") long id);

    @GET("/storeservice/api/store/about/{id}")
    Single<Response<ShopProfileAboutModel>> getShopProfileAbout(@Path("id") long id);

    /**
     * Store reviews and store products page with size=20 fixed in the literal query, plus page and
     * storeId queries.
     */
    @GET("/reviewservices/api/store-review/get-by-store-id?size=20")
    Single<Response<List<ReviewModel>>> getListReview(@Query("page") int page, @Query("storeId") long id);

    @GET("/reviewservices/api/store-review/get-overview-by-store-id")
    Single<Response<RatingAndReviewModel>> getRatingAndReview(@Query("storeId") long id);

    @GET("/itemservice/api/store/get-item-by-store-id?size=20")
    Single<Response<List<GSProductModel>>> getProductsByStore(@Query("page") int page, @Query("storeId") long id);

    @GET("/storeservice/api/stores/user/{userId}")
    Single<Response<BeeCowUserStore>> getShopProfileFromUser(@Path("userId") long userId);

    /**
     * Like the switch-profile route, this /api/users path sits outside the service-prefixed
     * routes.
     */
    @GET("/api/users/id/{id}")
    Single<Response<GoSellUser>> getUserById(@Path("id") long id);


    /**
     * getMyOrder is overloaded: this form takes only the order id, and the other adds a store id
     * path segment passed as a String.
     */
    @GET("/orderservices2/api/my/bc-orders/{id}/details")
    Single<Response<OrderDetailModel>> getMyOrder(@Path("id") long id);

    @POST("/orderservices2/api/bc-orders/{id}/cancel")
    Single<Response<OrderDetailModel>> cancelOrder(@Path("id") long id);


    /**
     * getOrderList and filterOrderList share this route; the filter variant omits voucherStatus,
     * so getOrderList with a null voucherStatus sends the same query as filterOrderList.
     */
    @GET("/orderservices2/api/my/bc-orders/{orderType}")
    Single<Response<List<OrderHistoryModel>>> getOrderList(@Path("orderType") String orderType, @Query("status") String orderStatus,
                                                           @Query("voucherStatus") String voucherStatus, @Query("page") int page, @Query("size") int size);

    @GET("/orderservices2/api/my/bc-orders/{orderType}")
    Single<Response<List<OrderHistoryModel>>> filterOrderList(@Path("orderType") String orderType, @Query("status") String orderStatus,
                                                              @Query("page") int page, @Query("size") int size);

    @GET("orderservices2/api/payment-histories/bc-order/{orderId}")
    Single<Response<List<PaymentHistoryModel>>> getOrderPaymentHistory(@Path("orderId") long id);

    @GET("orderservices2/api/order-histories/order/{orderId}")
    Single<Response<List<OrderActionHistoryModel>>> getOrderActionHistory(@Path("orderId") long id);

    @GET("/orderservices2/api/my/bc-orders/store/{storeId}/order/{orderId}/details")
    Single<Response<OrderDetailModel>> getMyOrder(@Path("storeId") String storeId, @Path("orderId") long id);

    @GET("/orderservices/api/my-products")
    Single<Response<List<OrderModel>>> getListMyProductOrder();

    @GET("/orderservices/api/bc-orders/{orderId}")
    Single<Response<OrderModel>> getOrderById(@Path("orderId") long orderId);

    /**
     * Deal orders use the older routes: this cancel is a PUT, whereas cancelOrder above POSTs to
     * an orderservices2 route.
     */
    @PUT("/orderservices/api/bc-orders/{id}/cancel")
    Single<Response<OrderModel>> cancelDealOrder(@Path("id") long id);

    @POST("/orderservices/api/bc-orders/confirm/cod")
    Single<Response<OrderModel>> confirmDealOrder(@Body RequestBody data);

    @GET("/orderservices/api/my-deals")
    Single<Response<ListDealOrderedModel>> getListMyDealOrder();

    /**
     * Both spotlight overloads fix size=20 and top=5 in the literal query; the second adds catId,
     * which as a primitive long is always sent.
     */
    @GET("storeservice/api/stores/store-spotlight?size=20&top=5")
    Single<Response<List<ShopModel>>> getListSpotlight(@Query("page") int page,
                                                       @Query("storeEnum") String storeEnum,
                                                       @Query("storeTypeEnum") String storeTypeEnum,
                                                       @Query("locationCode") String locationCode);

    @GET("storeservice/api/stores/store-spotlight?size=20&top=5")
    Single<Response<List<ShopModel>>> getListSpotlight(@Query("page") int page,
                                                       @Query("storeEnum") String storeEnum,
                                                       @Query("catId") long catId,
                                                       @Query("storeTypeEnum") String storeTypeEnum,
                                                       @Query("locationCode") String locationCode);

    @POST("/itemservice/api/product/search?size=20")
    Single<Response<List<GSProductModel>>> searchProduct(@Query("page") int page, @Body RequestBody data);

    @POST("/storeservice/api/search/all-store?size=20")
    Single<Response<List<ShopModel>>> searchAllStore(@Query("page") int page, @Body RequestBody data);

    @POST("storeservice/api/search/store?size=20")
    Single<Response<List<ShopModel>>> searchStore(@Query("page") int page, @Query("storeType") String storeType, @Query("typeEnum") String typeEnum, @Body RequestBody data);

    /**
     * The last-minute and last-voucher searches each have a short form and one adding keyword and
     * sortBy; passing null for both of those drops them, so the request matches the short form.
     */
    @GET("/itemservice/api/hotdeal/search-last-minute-deal?size=20")
    Single<Response<List<GSProductModel>>> getDealLastMinute(@Query("page") int page, @Query("locationCode") String locationCode);

    @GET("/itemservice/api/hotdeal/search-last-minute-deal?size=20")
    Single<Response<List<GSProductModel>>> getDealLastMinute(@Query("page") int page, @Query("locationCode") String locationCode,
                                                             @Query("keyword") String keyword, @Query("sortBy") String sortBy);

    @GET("/itemservice/api/hotdeal/search-last-voucher-deal?size=20")
    Single<Response<List<GSProductModel>>> getDealLastVoucher(@Query("page") int page, @Query("locationCode") String locationCode);

    @GET("/itemservice/api/hotdeal/search-last-voucher-deal?size=20")
    Single<Response<List<GSProductModel>>> getDealLastVoucher(@Query("page") int page, @Query("locationCode") String locationCode,
                                                              @Query("keyword") String keyword, @Query("sortBy") String sortBy);


    /**
     * Category roots come from literal query strings fixing taxonomy, level and catalog type; the
     * PRODUCT and DEAL variants differ only in the productCatalogType value.
     */
    @GET("/catalogservices/api/terms?taxonomy=product-catalog&level=0&metadata=productCatalogType:PRODUCT")
    Single<Response<String>> getProductSubCategory();


    @GET("/catalogservices/api/terms?taxonomy=product-catalog&level=0&metadata=productCatalogType:DEAL")
    Single<Response<String>> getDealSubCategory();


    @GET("/catalogservices/api/terms/{id}/tree")
    Single<Response<String>> getSubCategory(@Path("id") long id);

    /**
     * itemType fills the first path segment and so selects which item route answers, e.g. "X"
     * gives /itemservice/api/X/get-suggestion; getSameStoreItems uses the same scheme.
     */
    @GET("/itemservice/api/{itemType}/get-suggestion")
    Single<Response<List<GSProductModel>>> getSimilarItems(@Path("itemType") String itemType, @Query("locationCode") String locationCode, @Query("cateId") long cateId, @Query("itemId") long itemId);

    @GET("/itemservice/api/{itemType}/get-same-store")
    Single<Response<List<GSProductModel>>> getSameStoreItems(@Path("itemType") String itemType, @Query("storeId") long storeId, @Query("itemId") long itemId);

    @POST("/itemservice/api/product/navigate?size=20")
    Single<Response<List<GSProductModel>>> getProductCategory(@Query("page") int page, @Body RequestBody data);

    /**
     * The position and banner type are passed as plain Strings in enum-named query parameters.
     */
    @GET("/mediaservices/api/banner-mobile/in-details")
    Single<Response<BannerFlatModel>> getBannerInDetail(@Query("positionEnum") String positionEnum, @Query("locationCode") String locationCode, @Query("bannerTypeEnum") String bannerTypeEnum);

    // Deals
    @POST("/itemservice/api/hotdeal/navigate?size=20")
    Single<Response<List<GSProductModel>>> getProductDeal(@Query("page") int page, @Body RequestBody data);

    /**
     * The navigate routes for hot promotions and deals page like the searches: size=20 fixed, page
     * appended, criteria in the raw body.
     */
    @POST("/itemservice/api/hotpromotion/navigate?size=20")
    Single<Response<List<GSProductModel>>> getProductPromotion(@Query("page") int page, @Body RequestBody data);

    @POST("/itemservice/api/deal/navigate?size=20")
    Single<Response<List<GSProductModel>>> getDealCategory(@Query("page") int page, @Body RequestBody data);

    /**
     * Marks one order notification read on the notify service with a PUT.
     */
    @PUT("/notifyservices/api/order-notis/{orderId}/read")
    Single<Response<String>> readOrder(@Path("orderId") long id);

    /**
     * Shippers for a country are mapped to CityModel entries.
     */
    @GET("/catalogservices/api/country/{countryCode}/shippers")
    Single<Response<List<CityModel>>> getShipperByCountryCode(@Path("countryCode") String countryCode);

    /**
     * Posts a raw review body and maps the reply to ReviewModel; deleteReview removes one by
     * numeric id.
     */
    @POST("/reviewservices/api/reviews")
    Single<Response<ReviewModel>> postReview(@Body RequestBody body);

    @DELETE("/reviewservices/api/reviews/{id}")
    Single<Response<String>> deleteReview(@Path("id") long id);

    // Follow store
    @POST("/userservices/api/relationships/{myUserId}/{userType}/{shopId}")
    Single<Response<String>> followingShop(@Path("myUserId") long myUserId,
                                           @Path("userType") String userType,
                                           @Path("shopId") long shopId);

    @DELETE("/userservices/api/relationships/{myUserId}/{userType}/{shopId}")
    Single<Response<String>> unFollowingShop(@Path("myUserId") long myUserId,
                                             @Path("userType") String userType,
                                             @Path("shopId") long shopId);

    /**
     * Unlike the fixed size=20 routes, the contact list takes both page and size from the caller
     * as queries.
     */
    @GET("/userservices/api/relationships/{myUserId}/{relationshipType}")
    Single<Response<List<FireBaseUserChatRoom>>> getListContact(
            @Path("myUserId") long myUserId,
            @Path("relationshipType") String relationshipType,
            @Query("page") int page,
            @Query("size") int size);
}
