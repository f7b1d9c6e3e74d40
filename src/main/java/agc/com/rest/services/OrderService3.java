/*
 * Declares the Retrofit HTTP endpoints of an order service: cart discounts and checkout, partner
 * orders, redeem campaigns and loyalty points, coupons, billing info and invoices. Each method
 * returns an RxJava Single that emits the retrofit2 Response whatever its HTTP status. Callers
 * must check isSuccessful() and then read body() or errorBody(); only network or conversion
 * failures arrive as Single errors. Paths with a leading slash resolve against the host root and
 * drop any path in the base URL, while the others resolve under that base path. The two forms
 * reach the same server path only when the base URL has no path segment.
 */
package agc.com.rest.services;

import agc.com.shared.model.GiftModel;
import agc.com.shared.model.InvoiceLinkModel;
import agc.com.ui.general.model.request.DownloadMisaInvoiceRequest;
import agc.com.ui.general.model.request.RequestCheckBuyLink;
import agc.com.ui.modules.loyalty_points.model.LoyaltyHistoryModel;
import agc.com.ui.modules.loyalty_points.model.LoyaltyOverviewModel;
import agc.com.ui.modules.loyalty_points.model.RedeemCampaignModel;
import agc.com.ui.modules.loyalty_points.model.RedeemValidationReponseModel;
import agc.com.ui.modules.loyalty_points.model.RedeemValidationRequestModel;
import agc.com.ui.modules.partner.create_order.model.DeliveryMethodRequestModel;
import agc.com.ui.modules.partner.create_order.model.ShippingPlanFeeDataModelV2;
import agc.com.ui.modules.partner.model.PartnerCreateOrderRequest;
import agc.com.ui.modules.partner.model.PartnerCreateOrderResponse;
import agc.com.ui.modules.partner.model.ResponsePartnerCreateOrder;
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoRequest;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutCompleteRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutCompleteResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodResponseModel;
import agc.com.ui.modules.tabs.cart.product.model.ApplyShopCartRequest;
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2;
import agc.com.ui.modules.tabs.cart.product.model.CheckoutInitResponse;
import agc.com.ui.modules.tabs.cart.product.model.CheckoutUpdateOrderRequest;
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response;
import agc.com.ui.modules.tabs.cart.product.model.RequestApplyMultipleDiscountCode;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.home.model.misaInvoice.MisaInvoiceModel;
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderDetailModel;

import com.google.gson.JsonElement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations. Each subscription to a returned
 * Single sends its own request, so subscribing twice sends the call twice.
 */
public interface OrderService3 {

    // CHECKOUT V2
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/discount/shop-cart/apply")
    Single<Response<BranchesShopCartDataV2>> applyShopCart(@Body ApplyShopCartRequest request);

    /**
     * The body is serialized as JSON. The reply is a list with one entry per delivery method
     * offered.
     */
    @Headers("Content-Type: application/json")
    @POST("/orderservice3/api/bc-orders/ssr/delivery-method/plans")
    Single<Response<List<DeliveryMethodResponseModel>>> checkoutDeliveryInfo(
            @Body CheckoutDeliveryAndPaymentInfoPostModel data);

    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/ssr/checkout/init")
    Single<Response<CheckoutInitResponse>> checkoutShopCart(@Body ApplyShopCartRequest request);

    @Headers("Content-Type: application/json")
    @POST("/orderservice3/api/ssr/checkout/confirm-online")
    Single<Response<CheckoutCompleteResponse>> checkoutCompletePaymentOnline(
            @Body CheckoutCompleteRequestModel data);

    @Headers("Content-Type: application/json")
    @POST("/orderservice3/api/ssr/checkout/complete")
    Single<Response<CheckoutCompleteResponse>> checkoutComplete(
            @Body CheckoutCompleteRequestModel data);

    /**
     * This is a POST with no body: the group id goes in the path and resultCode in the query. A
     * null resultCode leaves the parameter out. getPaymentMethod posts to the same path but uses a
     * different query and returns raw JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/ssr/checkout/final/get/{bcGroupId}")
    Single<Response<ProductCheckoutV2Response>> getOrderCompleteDetail(
            @Path("bcGroupId") String bcGroupId,
            @Query("resultCode") String resultCode);

    /**
     * Overloaded by parameter count. This one returns the checkout-shaped group detail, while the
     * two-argument form below hits a different path and returns OrderDetailModel.
     */
    @GET("orderservice3/api/orders/{bcOrderGroupId}/get-order-details")
    Single<Response<ProductCheckoutV2Response>> getOrderDetail(
            @Path("bcOrderGroupId") String orderId
    );

    @GET("orderservice3/api/my/bc-orders/{orderId}/details")
    Single<Response<OrderDetailModel>> getOrderDetail(
            @Path("orderId") String orderId,
            @Query("langKey") String langKey
    );

    /**
     * This is a POST with no body. storeId is a primitive and is always placed in the path. A null
     * abandonedCartId drops that query parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/shop-carts/get-my-shop-cart-by-store/{storeId}")
    Single<Response<BranchesShopCartDataV2>> getShoppingCartData(
            @Path("storeId") long storeId,
            @Query("abandonedCartId") String abandonedCartId
    );

// PARTNER ORDER

    // calc shipping fee
    @POST("orderservice3/api/bc-orders/partner/calc-shipping-plan-fee")
    Single<Response<ArrayList<ShippingPlanFeeDataModelV2>>> calcShippingPlanFeeV2(
            @Body DeliveryMethodRequestModel data);

    /**
     * Takes the same request type as checkoutPartnerOrder, so one built request can be priced here
     * and then checked out there.
     */
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/discount/partner/apply")
    Single<Response<ResponsePartnerCreateOrder>> applyPartnerShopCart(
            @Body PartnerCreateOrderRequest partnerCreateOrderRequest);

    // partner order checkout
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/partner/checkout")
    Single<Response<PartnerCreateOrderResponse>> checkoutPartnerOrder(@Body PartnerCreateOrderRequest partnerCreateOrderRequest);

    // partner order detail
    @GET("/orderservice3/api/partner/dropship/order-details/ids/{orderId}")
    Single<Response<PartnerOrderDetailModel>> getPartnerOrderDetail(@Path("orderId") Long orderId,
                                                                    @Query("langKey") String langKey);

    /**
     * Returns the same CheckoutInitResponse type as checkoutShopCart, so its result can feed the
     * same handling.
     */
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/bc-orders/checkout/gosell/quick-link")
    Single<Response<CheckoutInitResponse>> checkBuyLink(@Body RequestCheckBuyLink partnerCreateOrderRequest);

    @Headers("Content-Type: application/json")
    @POST("/orderservice3/api/orders/{bcOrderGroupId}/update-orders")
    Single<Response<ProductCheckoutV2Response>> checkoutUpdateOrder(
            @Path("bcOrderGroupId") String bcOrderGroupId,
            @Body CheckoutUpdateOrderRequest request
    );

    /**
     * The reply is left as a raw JsonElement rather than mapped to a model, so callers pick out
     * the fields they need.
     */
    @Headers("Content-Type: application/json")
    @POST("orderservice3/api/bc-orders/confirm-online/{bcOrderGroupId}/cancel-payment")
    Single<Response<JsonElement>> checkoutCancelOrderOnlinePayment(
            @Path("bcOrderGroupId") Long bcOrderGroupId
    );
    /**
     * body() is null when the reply is not successful, so unboxing it without checking throws.
     */
    @GET("/orderservice3/api/redeem-campaign-item/storeId/{storeId}/userId/{userId}")
    Single<Response<Long>> getNumberOfCampaigns(
            @Path("storeId") Long storeId,
            @Path("userId") Long userId
    );

    /**
     * page and size are primitive ints and are always sent. For example, page 0 with size 20 asks
     * for the first twenty items.
     */
    @GET("/orderservice3/api/gs-redeem-campaign/items/store/{storeId}")
    Single<Response<List<RedeemCampaignModel>>> getGsRedeemCampaignItemsInSegments(
            @Path("storeId") Long storeId,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * The value of shopCode is sent under the query name langKey.
     */
    @GET("orderservice3/api/gs-redeem/gifts/store/{storeId}/user/{userId}")
    Single<Response<List<GiftModel>>> getGiftsOfStoreForUser(
            @Path("storeId") Long storeId,
            @Path("userId") Long userId,
            @Query("langKey") String shopCode
    );

    /**
     * The coupon code itself is the whole body. Its wire form depends on the converter registered
     * with Retrofit.
     */
    @POST("orderservice3/api/check-coupon-code")
    Single<Response<StoreCouponModel>> checkCouponCode(@Body String couponCode);

    /**
     * Same path as getOrderCompleteDetail. Here the id is a Long and the isNeedPaymentMethod flag
     * is always sent, and the reply stays raw JSON.
     */
    @POST("orderservice3/api/ssr/checkout/final/get/{bcOrderGroupId}")
    Single<Response<JsonElement>> getPaymentMethod(
            @Path("bcOrderGroupId") Long bcOrderGroupId,
            @Query("isNeedPaymentMethod") boolean isNeedPaymentMethod
    );

    @GET("/orderservice3/api/loyal-point-summary/store/{storeId}/customer/{userId}")
    Single<Response<LoyaltyOverviewModel>> getLoyaltyOverview(
            @Path("storeId") Long storeId,
            @Path("userId") Long userId
    );

    /**
     * Posts the redeem request as the body and returns a validation result rather than performing
     * the redemption.
     */
    @POST("/orderservice3/api/gs-redeem/validation")
    Single<Response<RedeemValidationReponseModel>> validateGsRedeemCampaignItem(
            @Body RedeemValidationRequestModel request
    );

    /**
     * This is a PUT upsert: the same call creates or replaces billing info, so resending it does
     * not add a second record.
     */
    @Headers("Content-Type: application/json")
    @PUT("orderservice3/api/order-billing-info/upsert-bill")
    Single<Response<BillingInfoModel>> saveBillingInfo(@Body BillingInfoRequest billingInfoRequest);

    /**
     * The group variant upserts under the order-group id in the path and returns a list, one
     * BillingInfoModel per stored record.
     */
    @Headers("Content-Type: application/json")
    @PUT("orderservice3/api/order-billing-info/upsert-bill/{bcOrderGroupId}")
    Single<Response<List<BillingInfoModel>>> saveGroupBillingInfo(@Body BillingInfoModel billingInfoRequest,
                                                                  @Path("bcOrderGroupId") String bcOrderGroupId);

    /**
     * This is a GET with no body, so the Content-Type header describes nothing sent.
     */
    @GET("orderservice3/api/order-billing-info/get-bill/{bcOrderGroupId}")
    @Headers("Content-Type: application/json")
    Single<Response<BillingInfoModel>> getBillingInfo(@Path("bcOrderGroupId") String bcOrderGroupId);

    @POST("orderservice3/api/misa/download-invoice")
    @Headers("Content-Type: application/json")
    Single<Response<ResponseBody>> downloadInvoice(
            @Header("storeId") String storeIdInvoice,
            @Body DownloadMisaInvoiceRequest downloadMisaInvoiceRequest
    );

    /**
     * Null String arguments drop their query parameters. fromPartner is a primitive and is always
     * sent.
     */
    @GET("orderservice3/api/gs-discount/store/{storeId}/search")
    Single<Response<List<StoreCouponModel>>> searchDiscountCodes(
            @Path("storeId") long storeId,
            @Query("type") String type,
            @Query("keyword") String keyword,
            @Query("userId") String userId,
            @Query("platform") String platform,
            @Query("fromPartner") boolean isFromPartner
    );

    /**
     * sourceId, pointType, sourceType and action are omitted from the query when null, so they act
     * as optional filters. page and size are always sent.
     */
    @GET("/orderservice3/api/earning-point-history/store/{storeId}/customer/{userId}")
    @Headers("Content-Type: application/json")
    Single<Response<ArrayList<LoyaltyHistoryModel>>> getLoyaltyHistory(
            @Path("storeId") Long storeId,
            @Path("userId") Long userId,
            @Query("sourceId") Long sourceId,
            @Query("pointType") String pointType,
            @Query("sourceType") String sourceType,
            @Query("action") String action,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * The result comes back as a plain String instead of a model.
     */
    @POST("orderservice3/api/apply-multi-coupon-code")
    @Headers("Content-Type: application/json")
    Single<Response<String>> applyMultiCouponCode(@Body RequestApplyMultipleDiscountCode requestApplyMultipleDiscountCode);

    /* MISA INVOICE*/
    @GET("orderservice3/api/misa/get-invoice-link-view/{orderId}")
    Single<Response<InvoiceLinkModel>> getInvoiceLinkView(@Path("orderId") Long orderId);
    /*Misa Invoice*/

    @GET("orderservice3/api/misa/{storeId}/invoices/{orderId}")
    Single<Response<MisaInvoiceModel>> getMisaInvoice(
            @Path("storeId") String storeId,
            @Path("orderId") Long orderId
    );

    /**
     * A Boolean body is null on a failed reply, so read it only after isSuccessful().
     */
    @GET("orderservice3/api/misa/check-connected")
    Single<Response<Boolean>> getIsMisaEnabled();

}
