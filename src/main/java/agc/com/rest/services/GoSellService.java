/*
 * Declares the app's HTTP calls as a Retrofit interface, covering themes, catalog and menus, carts
 * and pricing checks, checkout and booking payments, customer profiles, partner data, loyalty,
 * promotions and debt. Each method describes one request: the annotation fixes the verb and path,
 * often with some query values hard-coded in the path string, and @Path, @Query, @Header and @Body
 * arguments fill in the rest. Most methods return Single<Response<T>>, which sends the request
 * only when subscribed and exposes the status code. The Call<T> variants repeat an endpoint for
 * callers that execute it synchronously. The interface holds no state, so calls can be made in any
 * order.
 */
package agc.com.rest.services;

import agc.com.shared.model.BranchModel;
import agc.com.shared.model.PayPalTransactionModel;
import agc.com.shared.model.ReOrderAllItemResponse;
import agc.com.shared.model.ReviewSettingModel;
import agc.com.shared.model.RewardResponse;
import agc.com.shared.model.VNPAYPaymentStatusResponse;
import agc.com.shared.model.ValidatePartnerCartItemsResponse;
import agc.com.shared.model.commission.ItemCommissionModel;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.config.GSStoreSignupLoginConfigModel;
import agc.com.shared.model.contact_channel.ResponseContactChannelsModel;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.shared.model.currency.StoreCurrenciesModel;
import agc.com.shared.model.currency.StoreCurrencyCountryProfileModel;
import agc.com.shared.model.debt.CustomerOrderSummaryModel;
import agc.com.shared.model.flash_sale.FlashSaleCampaignModel;
import agc.com.shared.model.flash_sale.FlashSaleCampaignResponse;
import agc.com.shared.model.loyalty.LoyaltyEarningPointModel;
import agc.com.shared.model.loyalty.LoyaltyPointDetailModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.shared.model.loyalty.LoyaltyPointValueModel;
import agc.com.shared.model.loyalty.LoyaltyRedeemPointModel;
import agc.com.shared.model.request.CalculateEarnPointRequestModel;
import agc.com.shared.model.request.CheckVatRequestModel;
import agc.com.shared.model.request.CheckVatResponseModel;
import agc.com.shared.model.request.RequestCheckMembershipDiscount;
import agc.com.shared.model.response.CalculateEarnPointResponseModel;
import agc.com.shared.model.response.ResponseMembershipDiscount;
import agc.com.shared.model.suggest_places.PlaceDetailModel;
import agc.com.shared.model.suggest_places.RequestPlaceDetail;
import agc.com.shared.model.suggest_places.RequestStoreSuggestPlace;
import agc.com.shared.model.suggest_places.StoreSuggestPlaceModel;
import agc.com.ui.general.item_details.SmartPaypalCheckoutRequest;
import agc.com.ui.general.item_details.SmartPaypalCheckoutResponse;
import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.general.model.LoginFacebookSettingModel;
import agc.com.ui.general.model.PageContentModel;
import agc.com.ui.general.model.PhoneModel;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.general.model.request.RequestCheckBuyLink;
import agc.com.ui.general.model.request.RequestUpdateCustomerAddress;
import agc.com.ui.general.setting.model.CustomerBankInfoModel;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.barcode.model.RequestUpdateCustomerProfile;
import agc.com.ui.modules.booking.model.EditServiceBookingRequestModel;
import agc.com.ui.modules.booking.model.RequestServiceConfirmPayment;
import agc.com.ui.modules.booking.model.ServiceBookingCheckoutRequestModel;
import agc.com.ui.modules.booking.model.ServiceBookingCompleteResponseModel;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.ui.modules.messenger.model.GuestInfoDefaultModel;
import agc.com.ui.modules.messenger.model.MembershipInformation;
import agc.com.ui.modules.partner.create_order.model.CalculateShippingPlanFeeRequest;
import agc.com.ui.modules.partner.create_order.model.CheckVatPartnerOrderRequest;
import agc.com.ui.modules.partner.create_order.model.CreateCustomerRequestModel;
import agc.com.ui.modules.partner.create_order.model.CreateCustomerResponse;
import agc.com.ui.modules.partner.create_order.model.CreatePartnerOrderRequest;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;
import agc.com.ui.modules.partner.create_order.model.MembershipDiscountForOrder;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.partner.create_order.model.RequestCheckMembershipDiscountForOrder;
import agc.com.ui.modules.partner.create_order.model.RequestListCustomerAddressOfPartnerModel;
import agc.com.ui.modules.partner.create_order.model.ResponseListCustomerAddressOfPartnerModel;
import agc.com.ui.modules.partner.create_order.model.ShippingPlanFeeDataModel;
import agc.com.ui.modules.partner.model.BankModel;
import agc.com.ui.modules.partner.model.PartnerCommissionDetailModel;
import agc.com.ui.modules.partner.model.PartnerOrderModel;
import agc.com.ui.modules.partner.model.PartnerOrdersInfoModel;
import agc.com.ui.modules.partner.model.PartnerPackageModel;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.partner.model.PartnerRegistrationModel;
import agc.com.ui.modules.partner.model.PartnerReportModel;
import agc.com.ui.modules.partner.model.PartnerSettingsModel;
import agc.com.ui.modules.partner.model.PartnerStoreSettingModel;
import agc.com.ui.modules.partner.model.ResponseApplyTaxAfterDiscount;
import agc.com.ui.modules.partner.payout_history.model.PartnerPayoutHistoryModel;
import agc.com.ui.modules.scanner.SearchProductModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckCouponResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckCouponVM;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckWholesalePricingRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckWholesalePricingResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutCompleteRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerEmailResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerPhoneResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemsModel;
import agc.com.ui.modules.tabs.cart.checkout.model.GetProductWholeSaleRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.LatLng;
import agc.com.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ProductWholesalePricingItem;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponseCheckoutWithSmartPaypalModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ServiceBookingRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.model.StoreSelfDeliveryModel;
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response;
import agc.com.ui.modules.tabs.cart.promotion.model.PromotionDetailModel;
import agc.com.ui.modules.tabs.home.model.BuyXGetYSuggestItemResponseModel;
import agc.com.ui.modules.tabs.home.model.ChatPageModel;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.model.EditCartItemModel;
import agc.com.ui.modules.tabs.home.model.GATrackingCodeModel;
import agc.com.ui.modules.tabs.home.model.GSHomeFeaturedLevel1Category;
import agc.com.ui.modules.tabs.home.model.GSProductCollectionModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.GetPromotionListInfoRequest;
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartRequest;
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartResponse;
import agc.com.ui.modules.tabs.home.model.GsProductWholeSale;
import agc.com.ui.modules.tabs.home.model.MenuModel;
import agc.com.ui.modules.tabs.home.model.Order;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.ui.modules.tabs.home.model.ReOrderItemRequest;
import agc.com.ui.modules.tabs.home.model.ResponseOrderHistory;
import agc.com.ui.modules.tabs.home.model.SellerMenuModel;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.home.model.StorePaymentSettings;
import agc.com.ui.modules.tabs.home.model.SuggestByItemModelRequest;
import agc.com.ui.modules.tabs.home.model.WholeSaleUser;
import agc.com.ui.modules.tabs.home.model.WholesaleCampaignItem;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionItemsRequest;
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderDetailModel;
import agc.com.ui.modules.tabs.me.debt.models.DebtDataRequest;
import agc.com.ui.modules.tabs.me.debt.models.DebtItemData;
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryData;
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryDataRequest;
import agc.com.ui.modules.tabs.me.order_history.model.OrderDeliveryInfoModel;

import com.google.gson.JsonElement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GoSellService {

	//SETTING
	@GET("/themeservices/api/store/{sellerId}/themes/active/value?platform=APP")
	Single<Response<String>> requestTheme(@Path("sellerId") long sellerId);

	/**
	 * This path has no leading slash, so it resolves under the base URL's path, unlike the
	 * neighbouring /storeservice calls, which start at the host root.
	 */
	@GET("storeservice/api/delivery-providers/self-delivery/storeId/{storeId}")
	Single<Response<StoreSelfDeliveryModel>> getStoreSelfDeliveryInfo(@Path("storeId") long storeId);

	/**
	 * Reads the store's sign-up and login configuration; storeId only fills the path.
	 */
	@GET("/storeservice/api/store-signup-login/{storeId}")
	Single<Response<GSStoreSignupLoginConfigModel>> getStoreSignupLoginConfig(@Path("storeId") long storeId);

	/**
	 * The client type MOBILE is fixed in the path, so this always asks for the mobile variant of
	 * the shop info.
	 */
	@GET("/storeservice/api/shop-infos/stores/{storeId}/clientTypes/MOBILE")
	Single<Response<GSStoreInfoModel>> getStoreInfo(@Path("storeId") long storeId);

	/**
	 * There are no page or size parameters, so the whole list comes back in one response.
	 */
	@GET("/itemservice/api/store/{storeId}/categories-second-level/items")
	Single<Response<List<GSHomeFeaturedLevel1Category>>> getHomeFeaturedCategories(@Path("storeId") long storeId);

	//HOME
	@GET("/itemservice/api/store/storefront/{storeId}/items?isPromotion=true")
	Single<Response<List<GSProductModel>>> getHomePromotionItems(@Path("storeId") long storeId, @Query("collectionId") Long collectionId, @Query("sort") String sort, @Query("page") int page, @Query("size") int size, @Query("langKey") String langKey);

	//SERVICE
	@GET("itemservice/api/store/storefront/{storeId}/items?itemType=SERVICE&isPromotion=false&sort=createdDate%2Cdesc&platform=APP")
	Single<Response<List<GSProductModel>>> getLatestServices(@Path("storeId") long storeId, @Query("page") int page, @Query("size") int size, @Query("langKey") String langKey);

	/**
	 * Lists BUSINESS_PRODUCT items on promotion. %2C is an encoded comma, so the server sees
	 * sort=discount,desc; paging comes from page and size.
	 */
	@GET("itemservice/api/store/storefront/{storeId}/items?itemType=BUSINESS_PRODUCT&isPromotion=true&sort=discount%2Cdesc&platform=APP")
	Single<Response<List<GSProductModel>>> getDiscountProducts(@Path("storeId") long storeId, @Query("page") int page, @Query("size") int size, @Query("langKey") String langKey);

	//PRODUCT
	@GET("/itemservice/api/store/storefront/{storeId}/items?size=6&page=0")
	Single<Response<List<GSProductModel>>> getTopNewProducts(@Path("storeId") long storeId, @Query("sort") String sort, @Query("langKey") String langKey);

	/**
	 * Uses the same storefront items endpoint as getDiscountProducts, but with isPromotion=false
	 * and sorted by createdDate descending.
	 */
	@GET("itemservice/api/store/storefront/{storeId}/items?sort=createdDate%2Cdesc&isPromotion=false&platform=APP&itemType=BUSINESS_PRODUCT")
	Single<Response<List<GSProductModel>>> getLatestProducts(@Path("storeId") long storeId, @Query("page") int page, @Query("size") int size, @Query("langKey") String langKey);


	//MENU
	@GET("/itemservice/api/menus/{menuId}/menu-items/collections?menu_size=5&size=4&sort=lastModifiedDate,desc")
	Single<Response<List<MenuModel>>> getAllStoreMenus(@Path("menuId") long menuId, @Query("sellerId") long sellerId);

	/**
	 * Looks up a single collection by id; unlike most catalog calls here, it takes no store or
	 * language argument.
	 */
	@GET("/itemservice/api/collections/{collectionId}")
	Single<Response<CollectionDetail>> getCollectionDetail(@Path("collectionId") long collectionId);

	/**
	 * type=ALL is fixed in the path; menuId fills the path while sellerId travels as a query
	 * parameter.
	 */
	@GET("/itemservice/api/menus/{menuId}/menu-items?type=ALL")
	Single<Response<List<CollapsibleMenuItem>>> getCollapsibleMenuItems(@Path("menuId") long menuId, @Query("sellerId") long sellerId);

	/**
	 * Sends no item-type or promotion filter, so items of every kind come back in the caller's
	 * sort order. getItemsInsideCollection instead hits products_services and can narrow the
	 * result to one collection.
	 */
	@GET("/itemservice/api/store/storefront/{storeId}/items?platform=APP")
	Single<Response<List<GSProductModel>>> getItemsInsideMenuAll(@Path("storeId") long storeId, @Query("sort") String sort, @Query("page") int page, @Query("size") int size, @Query("langKey") String langKey);

	/**
	 * collectionId is a boxed Long: passing null drops the parameter, and the request is then not
	 * restricted to a collection.
	 */
	@GET("/itemservice/api/store/storefront/{storeId}/products_services?platform=APP")
	Single<Response<List<GSProductModel>>> getItemsInsideCollection(@Path("storeId") long storeId, @Query("collectionId") Long collectionId, @Query("sort") String sort, @Query("page") int page, @Query("size") int size, @Query("langKey") String langKey);

	/**
	 * Reads the header menu from the ssrstorefront path, localized by langKey; without a leading
	 * slash it resolves under the base URL's path.
	 */
	@GET("ssrstorefront/api/store-pages/store/{storeId}/get-current-header-menu")
	Single<Response<List<CollapsibleMenuItem>>> getCurrentHeaderMenu(@Path("storeId") long storeId, @Query("langKey") String langKey);

	/**
	 * The taxonomy and metadata filters are fixed. %3A is an encoded colon, giving
	 * metadata=productCatalogType:PRODUCT, and the result is a tree of TermModel entries.
	 */
	@GET("/catalogservices/api/terms/tree/store-ids/{storeId}?taxonomy=product-catalog&metadata=productCatalogType%3APRODUCT")
	Single<Response<List<TermModel>>> getSearchCategoryFilter(@Path("storeId") long storeId);

	//PRODUCT
	@GET("/itemservice/api/beehive-items/{itemId}")
	Single<Response<GSProductModel>> getItemDetails(@Path("itemId") long itemId,@Query("isMobile") boolean isMobile , @Query("langKey") String langKey);

	/**
	 * Lists the collections that a product belongs to; productId is the only input.
	 */
	@GET("/itemservice/api/collections/products/{productId}")
	Single<Response<List<GSProductCollectionModel>>> getProductCollectionName(@Path("productId") long productId);

	/**
	 * Page 0 with size 20, sorted by createdDate DESC, is fixed in the path, so at most the first
	 * twenty similar items can be fetched.
	 */
	@GET("/itemservice/api/store/storefront/{storeId}/items/{itemId}/similar-collection?page=0&size=20&sort=createdDate,DESC&platform=APP")
	Single<Response<List<GSProductModel>>> getSimilarItems(@Path("storeId") long storeId, @Path("itemId") long itemId , @Query("langKey") String langKey);

	/**
	 * Matches getSimilarItems except for itemType=SERVICE, which limits the result to service
	 * items.
	 */
	@GET("/itemservice/api/store/storefront/{storeId}/items/{itemId}/similar-collection?page=0&size=20&sort=createdDate,DESC&itemType=SERVICE&platform=APP")
	Single<Response<List<GSProductModel>>> getSimilarServiceItems(@Path("storeId") long storeId, @Path("itemId") long itemId , @Query("langKey") String langKey);

	/**
	 * Reads the conversion units of one item from the storefront endpoint.
	 */
	@GET("itemservice/api/conversion-unit-items/storefront/item/{itemId}")
	Single<Response<List<ConversionUnitModel>>> getConversionUnitItems(@Path("itemId") long itemId);

	/**
	 * Sort, size and page go as query parameters. The payload is a raw okhttp RequestBody, so the
	 * caller builds the bytes and chooses the media type, and no converter touches it.
	 */
	@POST("itemservice/api/products-services/suggestion-by-store?platform=APP")
	Single<Response<List<GSProductModel>>> getSuggestions(@Query("storeId") long storeId, @Query("langKey") String langKey, @Query("sort") String sort, @Query("size") int size,  @Query("page") int page,  @Body RequestBody requestBody);

	/**
	 * Posts the lines to validate against one branch. branchId is a boxed Long, so a null value
	 * makes Retrofit throw before anything is sent.
	 */
	@POST("itemservice/api/items/validate-items/branch/{branchId}")
	Single<Response<ArrayList<ValidatePartnerCartItemsResponse>>> validatePartnerCartItems(@Path("branchId") Long branchId, @Body List<ReOrderItemRequest> requestBody);

	/**
	 * enableReview=true is fixed; the caller supplies paging and sort, for example page 0 and size
	 * 10.
	 */
	@GET("itemservice/api/item-reviews/item/{itemId}?enableReview=true")
	Single<Response<List<ProductReviewModel>>> getAllReviews(@Path("itemId") long itemId, @Query("page") int page, @Query("size") int size , @Query("sort") String sort);

	/**
	 * Posts a review and parses the reply into a ProductReviewModel.
	 */
	@POST("itemservice/api/item-reviews")
	Single<Response<ProductReviewModel>> submitReview(@Body ProductReviewModel reviewBody);

	/**
	 * Reads the review settings of a store.
	 */
	@GET("itemservice/api/store-item-reviews/store/{storeId}")
	Single<Response<ReviewSettingModel>> getReviewSettings(@Path("storeId") long storeId);

	/**
	 * Lists a seller's menus; unlike the menu-item calls, it needs no menuId.
	 */
	@GET("/itemservice/api/menus")
	Single<Response<List<SellerMenuModel>>> getSellerMenus(@Query("sellerId") long sellerId);

	//MY SHOP CART
	@GET("/orderservices2/api/shop-carts/my-shop-cart-info-by-store/{storeId}")
	Single<Response<ShoppingCartInfoModel>> getMyProductShoppingCartInfo(@Path("storeId") long storeId, @Query("langKey") String langKey);

	/**
	 * Fetches the booking-cart summary, mirroring getMyProductShoppingCartInfo but under
	 * shop-carts-booking.
	 */
	@GET("/orderservices2/api/shop-carts-booking/my-shop-cart-info-by-store/{storeId}")
	Single<Response<ShoppingCartInfoModel>> getMyBookingShoppingCartInfo(@Path("storeId") long storeId, @Query("langKey") String langKey);


	/**
	 * Returns the full product cart, localized by langKey; the leading slash makes the path
	 * root-relative.
	 */
	@GET("/orderservices2/api/shop-carts/my-shop-cart-by-store/{storeId}")
	Single<Response<MyShoppingCartModel>> getMyShopCart(@Path("storeId") long storeId, @Query("langKey") String langKey);

	/**
	 * Booking-cart counterpart of getMyShopCart; it has no leading slash, so it resolves under the
	 * base URL's path.
	 */
	@GET("orderservices2/api/shop-carts-booking/my-shop-cart-by-store/{storeId}")
	Single<Response<MyShoppingCartModel>> getServiceShoppingCart(@Path("storeId") long storeId, @Query("langKey") String langKey);


	/**
	 * Posts one booking line and parses the reply into a MyShoppingCartModel.
	 */
	@POST("/orderservices2/api/shop-carts-booking/add-to-cart")
	Single<Response<MyShoppingCartModel>> addServiceToCart(@Body ServiceBookingRequestModel body);

	/**
	 * Sends the edited lines as a JSON array. The explicit Content-Type header overrides whatever
	 * media type the converter would give the body.
	 */
	@Headers("Content-Type: application/json")
	@POST("orderservices2/api/shop-carts/v2/edit-shop-cart/domain/gosell")
	Single<Response<MyShoppingCartModel>> editShopCartV2(@Body ArrayList<EditCartItemModel> body);

	/**
	 * Posts an EditServiceBookingRequestModel to the switch variant of the booking-cart edit path.
	 */
	@POST("orderservices2/api/shop-carts-booking/edit-shop-cart/switch")
	Single<Response<MyShoppingCartModel>> editServiceBookingCartItem(@Body EditServiceBookingRequestModel body);

	/**
	 * Posts to the plain booking-cart edit path with the same ServiceBookingRequestModel that
	 * addServiceToCart uses.
	 */
	@POST("orderservices2/api/shop-carts-booking/edit-shop-cart")
	Single<Response<MyShoppingCartModel>> editServiceBookingCartItemWithOnlyChangeQuantity(@Body ServiceBookingRequestModel body);

	/**
	 * Checks a coupon on the product cart asynchronously; checkCouponCodeSync posts the same body
	 * to the same endpoint.
	 */
	@POST("/orderservices2/api/shop-carts/coupon/check/gosell")
	Single<Response<CheckCouponResponseModel>> checkCouponCode(@Body CheckCouponVM body);

	/**
	 * Blocking twin of checkCouponCode. The returned Call must be run with execute() off the main
	 * thread, and its body() is null for a status that is not 2xx.
	 */
	@POST("/orderservices2/api/shop-carts/coupon/check/gosell")
	Call<CheckCouponResponseModel> checkCouponCodeSync(@Body CheckCouponVM body);

	/**
	 * Checks VAT for the shopping cart.
	 */
	@POST("orderservices2/api/shop-carts/vat/check/gosell")
	Single<Response<CheckVatResponseModel>> checkVAT(@Body CheckVatRequestModel body);

	/**
	 * Checks VAT for an in-store partner order, using a CheckVatPartnerOrderRequest body.
	 */
	@POST("orderservices2/api/bc-orders/instore/check-vat/v2")
	Single<Response<CheckVatResponseModel>> checkVATForOrder(@Body CheckVatPartnerOrderRequest body);

	/**
	 * Blocking call that posts a CheckVatRequestModel to the in-store check-vat/v2 path also used
	 * by checkVATForOrder, not to the shop-cart path of checkVAT.
	 */
	@POST("orderservices2/api/bc-orders/instore/check-vat/v2")
	Call<CheckVatResponseModel> checkVATSync(@Body CheckVatRequestModel body);

	/**
	 * Checks the membership discount on the cart; the result arrives as a
	 * ResponseMembershipDiscount.
	 */
	@POST("/orderservices2/api/shop-carts/membership/check/gosell")
	Single<Response<ResponseMembershipDiscount>> checkMembershipDiscount(@Body RequestCheckMembershipDiscount body);

	/**
	 * Checks membership for an in-store order, using its own request and response models.
	 */
	@POST("orderservices2/api/bc-orders/instore/check-membership")
	Single<Response<MembershipDiscountForOrder>> checkMembershipDiscountForOrder(@Body RequestCheckMembershipDiscountForOrder body);

	/**
	 * Blocking twin of checkMembershipDiscount, with the same path and body.
	 */
	@POST("/orderservices2/api/shop-carts/membership/check/gosell")
	Call<ResponseMembershipDiscount> checkMembershipDiscountSync(@Body RequestCheckMembershipDiscount body);

	/**
	 * Posts a list of items for sale-price calculation. isPartner is a boxed Boolean, so null
	 * leaves the flag out of the query.
	 */
	@POST("itemservice/api/item/wholesale-pricing/calculate-sale-price-list")
	Single<Response<List<CheckWholesalePricingResponseModel>>> checkWholesalePricing(@Body ArrayList<CheckWholesalePricingRequestModel> body, @Query("isPartner") Boolean isPartner);

	/**
	 * Blocking twin of checkWholesalePricing, taking the same list and flag.
	 */
	@POST("itemservice/api/item/wholesale-pricing/calculate-sale-price-list")
	Call<List<CheckWholesalePricingResponseModel>> checkWholesalePricingSync(@Body ArrayList<CheckWholesalePricingRequestModel> body, @Query("isPartner") Boolean isPartner);


	/**
	 * Both storeId and userId are path segments; the reply is parsed into a WholeSaleUser.
	 */
	@GET("orderservices2/api/check-user-has-wholesale/{storeId}/{userId}")
	Single<Response<WholeSaleUser>> checkUserHasWholeSale(@Path("storeId") long storeId, @Path("userId") long userId);

	/**
	 * The product list goes as a raw RequestBody that the caller serializes itself; store and user
	 * are path segments.
	 */
	@POST("orderservices2/api/check-product-branch-wholesale/{storeId}/{userId}")
	Single<Response<List<GsProductWholeSale>>> checkProductWholesaleWithBranch(@Path("storeId") long storeId, @Path("userId") long userId, @Body RequestBody body);

	/**
	 * Lists wholesale campaigns for the product cart of a store.
	 */
	@POST("orderservices2/api/shop-carts/wholesale-of-cart/{storeId}")
	Single<Response<List<WholesaleCampaignItem>>> checkWholesaleDiscount(@Path("storeId") long storeId, @Body GetProductWholeSaleRequestModel body);

	/**
	 * Blocking twin of checkWholesaleDiscount.
	 */
	@POST("orderservices2/api/shop-carts/wholesale-of-cart/{storeId}")
	Call<List<WholesaleCampaignItem>> checkWholesaleDiscountSync(@Path("storeId") long storeId, @Body GetProductWholeSaleRequestModel body);

	//SERVICE
	@POST("orderservices2/api/shop-carts-booking/wholesale-of-cart/{storeId}")
	Single<Response<List<WholesaleCampaignItem>>> checkServiceWholesale(@Path("storeId") long storeId, @Body GetProductWholeSaleRequestModel body);

	/**
	 * Blocking twin of checkServiceWholesale, which posts the same model to the booking-cart path.
	 */
	@POST("orderservices2/api/shop-carts-booking/wholesale-of-cart/{storeId}")
	Call<List<WholesaleCampaignItem>> checkServiceWholesaleSync(@Path("storeId") long storeId, @Body GetProductWholeSaleRequestModel body);

	//service
	@GET("orderservices2/api/check-service-wholesale/{storeId}/{userId}")
	Single<Response<List<GsProductWholeSale>>> getServiceWholesale(@Path("storeId") long storeId, @Path("userId") long userId, @Query("lstProduct") long productId);

	/**
	 * Creates a booking from a ServiceBookingRequestModel, the same model that adding and editing
	 * booking-cart items use.
	 */
	@POST("/orderservices2/api/bc-orders/booking")
	Single<Response<ConfirmOrderCompletedResponseModel>> makeServiceBooking(@Body ServiceBookingRequestModel body);

	/**
	 * Checks a coupon on the booking cart, with the same request and response models as
	 * checkCouponCode.
	 */
	@POST("orderservices2/api/shop-carts-booking/coupon/check/gosell")
	Single<Response<CheckCouponResponseModel>> checkServiceCouponCode(@Body CheckCouponVM body);

	/**
	 * Blocking twin of checkServiceCouponCode.
	 */
	@POST("orderservices2/api/shop-carts-booking/coupon/check/gosell")
	Call<CheckCouponResponseModel> checkServiceCouponCodeSync(@Body CheckCouponVM body);

	/**
	 * No user id is passed; the path sits under the my/ namespace and only storeId varies.
	 */
	@GET("/orderservices2/api/my/upcoming-bookings/{storeId}")
	Single<Response<List<ServiceBookingListModel>>> getUpcomingBooking(@Path("storeId") long storeId);

	/**
	 * Calculates earned points for the cart; calculateEarnPointSync posts the same model.
	 */
	@POST("orderservices2/api/shop-carts/gosell/earn-point/calculate")
	Single<Response<CalculateEarnPointResponseModel>> calculateEarnPoint(@Body CalculateEarnPointRequestModel params);

	/**
	 * Blocking twin of calculateEarnPoint.
	 */
	@POST("orderservices2/api/shop-carts/gosell/earn-point/calculate")
	Call<CalculateEarnPointResponseModel> calculateEarnPointSync(@Body CalculateEarnPointRequestModel params);

	//CUSTOMER
	@GET("beehiveservices/api/customer-profiles/{storeId}/{userId}/GOSELL")
	Single<Response<CustomerProfileModel>> getCustomerProfile(@Path("storeId") long storeId, @Path("userId") long userId);

	/**
	 * Sends the profile edits with PUT and reads the response body as a String.
	 */
	@PUT("beehiveservices/api/customer-profiles/edit/storefront/{storeId}")
	Single<Response<String>> saveCustomerProfile(@Path("storeId") long storeId, @Body RequestUpdateCustomerProfile body);

	/**
	 * Fetches the full details of one booking and parses them into an Order.
	 */
	@GET("/orderservices2/api/my/bc-orders/{bookingId}/booking-details-full")
	Single<Response<Order>> getServiceBookingDetail(@Path("bookingId") long bookingId);

	/**
	 * Parameter order is size before page, unlike most paged calls here; Retrofit maps them by
	 * annotation name, so only the caller's argument order matters.
	 */
	@GET("orderservices2/api/my/storefront-booking/{storeId}")
	Single<Response<List<ServiceBookingListModel>>> getServiceBookingList(@Path("storeId") long storeId, @Query("size") int size, @Query("page") int page);

	/**
	 * Uses PUT with a bare String as the body; how that string is written depends on the converter
	 * installed on the Retrofit instance.
	 */
	@PUT("beehiveservices/api/customer-profiles/{storeId}/{userId}/currency")
	Single<Response<CustomerProfileModel>> updateCurrency(@Path("storeId") long storeId, @Path("userId") long userId, @Body String currency);

	/**
	 * userId is a String here although other calls take a long; Retrofit writes it into the path
	 * URL-encoded.
	 */
	@GET("beehiveservices/api/customer-email/{storeId}/{userId}")
	Single<Response<ArrayList<CustomerEmailResponseModel>>> getCustomerEmailList(@Path("storeId") long storeId, @Path("userId") String userId);

	/**
	 * Phone counterpart of getCustomerEmailList, with the same path shape.
	 */
	@GET("beehiveservices/api/customer-phone/{storeId}/{userId}")
	Single<Response<ArrayList<CustomerPhoneResponseModel>>> getCustomerPhoneList(@Path("storeId") long storeId, @Path("userId") String userId);

	/**
	 * Takes both ids as Strings, with GOSELL fixed as the last path segment.
	 */
	@GET("beehiveservices/api/customer-addresses/{storeId}/{userId}/GOSELL")
	Single<Response<CustomerProfileAddressModel>> getCustomerAddress(@Path("storeId") String storeId, @Path("userId") String userId);

	//partner
	@POST("beehiveservices/api/customer-profiles/get-customer-address-of-partner")
	Single<Response<ResponseListCustomerAddressOfPartnerModel>> getListCustomerAddressOfPartner(@Body RequestListCustomerAddressOfPartnerModel params);

	/**
	 * Searches the store's customers by keyword, with searchByPartner and langKey as query flags
	 * and paging last.
	 */
	@GET("beehiveservices/api/customer-profiles/{storeId}/storefront/v2")
	Single<Response<List<CustomerProfileListModel>>> searchCustomerProfileByName(@Path("storeId") long storeId,
																				 @Query("keyword") String keyword,
																				 @Query("searchByPartner") boolean searchByPartner,
																				 @Query("langKey") String langKey,
																				 @Query("page") int page,
																				 @Query("size") int size);

	/**
	 * Looks up one customer by the code in the path; Retrofit percent-encodes the code, so a slash
	 * inside it stays within one segment.
	 */
	@GET("beehiveservices/api/customer-profiles/detail/{storeId}/{code}")
	Single<Response<CustomerProfileListModel>> searchCustomerProfileByBarCode(@Path("storeId") long storeId, @Path("code") String code);

	/**
	 * Creates a customer under the store's partner path and parses the reply into a
	 * CreateCustomerResponse.
	 */
	@POST("beehiveservices/api/customer-profiles/partner/{storeId}")
	Single<Response<CreateCustomerResponse>> createCustomerFromPartner(@Path("storeId") long storeId,
											  @Body CreateCustomerRequestModel params);
	/**
	 * Places a partner-dropship order; the response body is read as a String.
	 */
	@POST("orderservices2/api/bc-orders/checkout/gosell/partner-dropship")
	Single<Response<String>> createPartnerOrder(@Body CreatePartnerOrderRequest body);

	/**
	 * Returns a list of shipping plan fees for a partner order.
	 */
	@POST("orderservices2/api/bc-orders/calc-shipping-plan-fee/partner")
	Single<Response<ArrayList<ShippingPlanFeeDataModel>>> calcShippingPlanFee(@Body CalculateShippingPlanFeeRequest params);

	/**
	 * Reads the store's apply-tax-after-discount setting.
	 */
	@GET("storeservice/api/stores/{storeId}/apply-tax-after-discount")
	Single<Response<ResponseApplyTaxAfterDiscount>> getApplyTaxAfterApplyDiscount(@Path("storeId") long storeId);

	//CHECKOUT
	@POST("/orderservices2/api/bc-orders/checkout/gosell/coupon/v2")
	Single<Response<CheckoutResponseModel>> checkoutWithCouponCode(@Body EditShoppingCartItemsModel body);

	//checkBuyLinkCreateOrder
	@POST("/orderservices2/api/bc-orders/checkout/gosell/quick-link")
	Single<Response<CheckoutResponseModel>> checkBuyLink(@Body RequestCheckBuyLink body);

	/**
	 * Confirms cash payment of a booking; the bank-transfer and online confirmations use sibling
	 * paths with the same request model.
	 */
	@POST("orderservices2/api/bc-orders/confirm-cash/booking")
	Single<Response<ServiceBookingCompleteResponseModel>> serviceBookingConfirmPaymentCash(@Body RequestServiceConfirmPayment body);

	/**
	 * Bank-transfer counterpart of serviceBookingConfirmPaymentCash.
	 */
	@POST("orderservices2/api/bc-orders/confirm-bank-transfer/booking")
	Single<Response<ServiceBookingCompleteResponseModel>> serviceBookingConfirmPaymentBankTransfer(@Body RequestServiceConfirmPayment body);

	@POST("orderservices2/api/bc-orders/confirm-online/booking/{provider}")
	Single<Response<ConfirmOnlineResponse>> serviceBookingConfirmOnline(@Body RequestServiceConfirmPayment body, @Path("provider") String providerName);

	/**
	 * Sent as a GET with no body; the order group id and the provider name are both path segments.
	 */
	@GET("orderservices2/api/bc-orders/confirm-online/{bcOrderGroupId}/finish/{provider}")
	Single<Response<ServiceBookingCompleteResponseModel>> finishServiceBookingConfirmOnline(@Path("bcOrderGroupId") long bcOrderGroupId, @Path("provider") String providerName);


	//OTHER
	@GET("storeservice/api/store-multiple-currencies/store/{storeId}?onlyActive=true&withRate=true")
	Single<Response<StoreCurrenciesModel>> getStoreCurrencies(@Path("storeId") long storeId);

	/**
	 * Reads the currency and country profile of the store.
	 */
	@GET("storeservice/api/store-country/{storeId}")
	Single<Response<StoreCurrencyCountryProfileModel>> getStoreCurrencyAndCountryProfile(@Path("storeId") long storeId);

	/**
	 * The key comes back as a plain String body.
	 */
	@GET("storeservice/api/stores/store-google-api-key/{storeId}")
	Single<Response<String>> getGoogleMapAPIKey(@Path("storeId") long storeId);

	/**
	 * Posts a RequestStoreSuggestPlace and returns the suggested places for the store.
	 */
	@POST("storeservice/api/gg-search-result/suggest-place/store/{storeId}")
	Single<Response<List<StoreSuggestPlaceModel>>> getStoreSuggestPlaces(@Path("storeId") long storeId, @Body RequestStoreSuggestPlace params);

	/**
	 * countryCode and mode are query parameters, and a null value for either is dropped from the
	 * URL.
	 */
	@POST("storeservice/api/gg-search-result/place-details/auto-fill/store/{storeId}")
	Single<Response<PlaceDetailModel>> getPlaceDetail(@Path("storeId") long storeId, @Query("country") String countryCode, @Query("mode") String code, @Body RequestPlaceDetail params);

	/**
	 * Blocking variant of getPlaceDetail that sends no mode parameter.
	 */
	@POST("storeservice/api/gg-search-result/place-details/auto-fill/store/{storeId}")
	Call<PlaceDetailModel> getPlaceDetailSync(@Path("storeId") long storeId, @Query("country") String countryCode, @Body RequestPlaceDetail params);

	/**
	 * Text search that returns a single LatLng; the text is URL-encoded into the searchText query.
	 */
	@GET("storeservice/api/gg-search-result/text-search/{storeId}")
	Single<Response<LatLng>> searchPlace(@Path("storeId") long storeId, @Query("searchText") String params);

	/**
	 * Query names carry filter suffixes such as .equals and .greaterThanOrEqual. A filter passed
	 * as null is omitted, so only the non-null filters reach the server.
	 */
	@GET("affiliateservice/api/orders/store/{storeId}/dropship")
	Single<Response<PartnerOrdersInfoModel>>
	getPartnerOrders(@Path("storeId") long storeId, @Query("partnerCode.equals") String partnerCode,
					 @Query("createdDate.greaterThanOrEqual") String createdDateFrom,
					 @Query("createdDate.lessThanOrEqual") String createdDateTo,
					 @Query("bcOrderPayType.equals") String payType,
					 @Query("gosellOrderStatus.equals") String orderStatus,
					 @Query("approveStatus.equals") String approveStatus,
					 @Query("page") int page, @Query("size") int size);

	/**
	 * Lists downline orders for partnerId from fromDate onward; orderName feeds searchOrderKey and
	 * downlinePartnerId feeds searchPartnerId.
	 */
	@GET("affiliateservice/api/revenue-orders/store/{storeId}/partner/{partnerId}")
	Single<Response<List<PartnerOrderModel>>>
	getDownLinePartnerOrderList(@Path("storeId") long storeId, @Path("partnerId") long partnerId,
								@Query("fromDate") String fromDate, @Query("page") int page, @Query("size") int size,
								@Query("searchOrderKey") String orderName,
								@Query("searchPartnerId") String downlinePartnerId);

	/**
	 * Reads a user's partner profile, with the partner type fixed to DROP_SHIP in the path.
	 */
	@GET("affiliateservice/api/partners/store/{storeId}/user/{userId}/type/DROP_SHIP")
	Single<Response<PartnerProfileModel>> getPartnerProfile(@Path("storeId") long storeId, @Path("userId") long userId);

	/**
	 * The store id travels as a StoreId request header rather than in the path, and a long header
	 * value is sent as its decimal string.
	 */
	@GET("orderservices2/api/partner/dropship/order-details/ids/{orderId}")
	Single<Response<PartnerOrderDetailModel>>
	getPartnerOrderDetail(@Header("StoreId") long storeId, @Path("orderId") long orderId, @Query("langKey") String langKey);

	/**
	 * Reads the store's DROP_SHIP partner package.
	 */
	@GET("affiliateservice/api/partners/package/DROP_SHIP/{storeId}")
	Single<Response<PartnerPackageModel>> checkPartnerPackage(@Path("storeId") long storeId);

	/**
	 * Registers a partner, with fromSource=MOBILE_APP fixed in the path; the reply is a String.
	 */
	@POST("affiliateservice/api/partners/store/{storeId}?fromSource=MOBILE_APP")
	Single<Response<String>> partnerRegistration(@Path("storeId") long storeId, @Body PartnerRegistrationModel params);

	/**
	 * Updates a partner by partnerId, sending a PartnerProfileModel as the body.
	 */
	@PUT("affiliateservice/api/partners/store-partner/{partnerId}")
	Single<Response<String>> updatePartnerInfo(@Path("partnerId") long partnerId, @Body PartnerProfileModel params);

	/**
	 * The code goes in referralCode, with the phone code, phone number and email as further
	 * queries; any of them passed as null is left out.
	 */
	@GET("affiliateservice/api/partners/{storeId}/referral/check")
	Single<Response<String>>
	checkPartnerReferral(@Path("storeId") long storeId, @Query("referralCode") String params,
						 @Query("phoneCode") String phoneCode, @Query("phoneNumber") String phoneNumber,
						 @Query("email") String email);

	/**
	 * Reads a partner's detail from the pid-checkout path by store and partner id.
	 */
	@GET("affiliateservice/api/partners/{storeId}/pid-checkout/{partnerId}")
	Single<Response<PartnerProfileModel>> getPartnerDetail(@Path("storeId") long storeId, @Path("partnerId") long partnerId);

	/**
	 * partnerId is a String here. The date range and paymentTerm filter the payouts, and page and
	 * size page through them.
	 */
	@GET("affiliateservice/api/payouts-history/store/{storeId}/{partnerId}")
	Single<Response<List<PartnerPayoutHistoryModel>>>
	getPartnerPayoutHistory(@Path("storeId") long storeId, @Path("partnerId") String partnerId, @Query("fromDate") String fromDate,
							@Query("toDate") String toDate, @Query("paymentTerm") String paymentTerm,
							@Query("page") int page, @Query("size") int size);

	/**
	 * Reads the store's partner settings from the settings path.
	 */
	@GET("affiliateservice/api/settings/store/{storeId}")
	Single<Response<PartnerSettingsModel>> getPartnerSettings(@Path("storeId") long storeId);

	/**
	 * fileType fills the export segment, while langKey and the date range travel as queries.
	 */
	@GET("affiliateservice/api/statistic/dropship/order-payout/store/{storeId}/partner/{partnerId}/export/{fileType}")
	Single<Response<PartnerReportModel>>
	getPartnerReport(@Path("storeId") long storeId, @Path("partnerId") long partnerId,
					 @Path("fileType") String fileType, @Query("langKey") String langKey,
					 @Query("fromDate") String fromDate, @Query("toDate") String toDate);

	/**
	 * Reads from the partner-settings path, which is separate from the path getPartnerSettings
	 * uses.
	 */
	@GET("affiliateservice/api/partner-settings/{storeId}")
	Single<Response<PartnerStoreSettingModel>> getPartnerStoreSetting(@Path("storeId") long storeId);

	/**
	 * The argument named storeId is bound to {commissionId}, so the value passed is used as the
	 * commission id; page and size page the items.
	 */
	@GET("affiliateservice/api/commissions/{commissionId}/get-item-by-commission-id")
	@Headers("Content-Type: application/json")
	Single<Response<List<PartnerCommissionDetailModel>>>
	getCommissionById(@Path("commissionId") long storeId, @Query("page") int page, @Query("size") int size);

	/**
	 * modelId is a boxed Long, so null omits it from the query.
	 */
	@GET("itemservice/api/campaigns/product/{productId}")
	Single<Response<FlashSaleCampaignModel>>
	checkProductFlashSale(@Path("productId") long productId, @Query("modelId") Long modelId, @Query("langKey") String lang);

	/**
	 * date fills a path segment, so its text is percent-encoded; platform and includeNext are
	 * fixed.
	 */
	@GET("itemservice/api/campaigns/{storeId}/date/{date}?platform=APP&includeNext=true")
	Single<Response<FlashSaleCampaignResponse>>
	getCampaignListAtDate(@Path("storeId") long storeId, @Path("date") String date, @Query("langKey") String lang);

	/**
	 * Reads page content by id from the item service.
	 */
	@GET("itemservice/api/pages/detail/{storeId}/{pageId}")
	Single<Response<PageContentModel>>
	getPageIdContentHTML(@Path("storeId") long storeId, @Path("pageId") String pageId);

	/**
	 * Returns the same model as getPageIdContentHTML, but reads it from the ssrstorefront
	 * custom-pages path.
	 */
	@GET("ssrstorefront/api/custom-pages/{storeId}/{pageId}")
	Single<Response<PageContentModel>>
	getPageIdContentHTMLNewThemeEngine(@Path("storeId") long storeId, @Path("pageId") String pageId);

	/**
	 * Looks up a page by its URL, which is passed as a URL-encoded query value.
	 */
	@GET("itemservice/api/pages/detail_by_url/{storeId}")
	Single<Response<PageContentModel>>
	getPageUrlContentHTML(@Path("storeId") long storeId, @Query("url") String url);

	/**
	 * Posts the request model to the gs-bxgy suggest-by-item path with an explicit JSON content
	 * type.
	 */
	@Headers("Content-Type: application/json")
	@POST("orderservices2/api/gs-bxgy/suggest-by-item")
	Single<Response<BuyXGetYSuggestItemResponseModel>>
	getSuggestItemsPromotion(@Body SuggestByItemModelRequest bxgySuggestItemRequestModel);

	/**
	 * Posts the same request type to the same get-by-ids path as getPromotionInfo.
	 */
	@Headers("Content-Type: application/json")
	@POST("orderservices2/api/gs-bxgy/get-by-ids")
	Single<Response<ArrayList<Promo>>>
	getSuggestItemsPromotionV2(@Body GetPromotionListInfoRequest requestModel);

	/**
	 * Returns the Promo entries for the ids carried in the request.
	 */
	@Headers("Content-Type: application/json")
	@POST("orderservices2/api/gs-bxgy/get-by-ids")
	Single<Response<ArrayList<Promo>>>
	getPromotionInfo(@Body GetPromotionListInfoRequest promoIds);

	/**
	 * Posts the cart check to the gs-bxgy check-cart path.
	 */
	@POST("orderservices2/api/gs-bxgy/check-cart")
	Single<Response<GsBxgyCheckCartResponse>>
	getPromotionListWithBranch(@Body GsBxgyCheckCartRequest request);

	/**
	 * Reads the full conditions of one discount campaign by id.
	 */
	@GET("orderservices2/api/gs-discount-campaigns/{id}/full-condition")
	Single<Response<PromotionDetailModel>>
	getPromotionDetail(@Path("id") long id);

	/**
	 * Pages through the store's active branches. storeId is a boxed Long in the path, so null
	 * throws before sending.
	 */
	@GET("storeservice/api/store-branch/store-front/active/{storeId}")
	Single<Response<List<BranchModel>>> getBranches(@Path("storeId") Long storeId ,@Query("page") int page, @Query("size") int size);

	//loyalty point
	@GET("beehiveservices/api/loyalty-point-settings/store/{storeId}")
	Single<Response<LoyaltyPointSettingModel>> getLoyaltySettings(@Path("storeId") long storeId);

	/**
	 * Reads a point detail keyed by sourceId and type, both String path segments.
	 */
	@GET("orderservices2/api/loyalty-earning-points/sources/{sourceId}/type/{type}")
	Single<Response<LoyaltyPointDetailModel>> getLoyaltyPointDetail(@Path("sourceId") String sourceId,
																	@Path("type") String type);

	/**
	 * Summarises points per type; the String userId is sent under the query name buyerId.
	 */
	@GET("orderservices2/api/loyalty-earning-points/all-point-types/summary")
	Single<Response<List<LoyaltyPointValueModel>>> getLoyaltyPointSummary(@Query("storeId") long storeId,
																		  @Query("buyerId") String userId);

	/**
	 * Same parameters as the summary, but the reply is a single value rather than a list.
	 */
	@GET("orderservices2/api/loyalty-earning-points/all-point-types/earn")
	Single<Response<LoyaltyPointValueModel>> getLoyaltyEarnedPoints(@Query("storeId") long storeId,
																	@Query("buyerId") String userId);

	/**
	 * Lists earning details for a store and buyer, with no paging parameters.
	 */
	@GET("orderservices2/api/loyalty-earning-points/earning-point-details/list")
	Single<Response<List<LoyaltyEarningPointModel>>> getLoyaltyEarnPointList(@Query("storeId") long storeId,
																			 @Query("buyerId") String userId);

	/**
	 * Spending-side list, parallel to getLoyaltyEarnPointList.
	 */
	@GET("orderservices2/api/loyalty-spending-points/spending-point-details/list")
	Single<Response<List<LoyaltyRedeemPointModel>>> getLoyaltyRedeemPointList(@Query("storeId") long storeId,
																			  @Query("buyerId") String userId);


	/**
	 * Pages through a seller's memberships, sorted by the caller's sort expression.
	 */
	@GET("/beehiveservices/api/memberships")
	Single<Response<List<MembershipInformation>>>
	getMembershipInformation(
		@Query("sellerId") long sellerId,
		@Query("page") int page,
		@Query("size") int size,
		@Query("sort") String sort
	);

	/**
	 * Reads the membership level of one customer of a seller.
	 */
	@GET("beehiveservices/api/memberships/level")
	Single<Response<MembershipInformation>>
	getMembershipLevel(
		@Query("sellerId") long sellerId,
		@Query("customerId") long customerId
	);

	/**
	 * customerId goes in the path and userId in the query, both as Strings.
	 */
	@GET("orderservices2/api/customer-orders/store/{storeId}/customerId/{customerId}/summary")
	Single<Response<CustomerOrderSummaryModel>> getCustomerOrderSummary(
			@Path("storeId") long storeId,
			@Path("customerId") String customerId,
			@Query("userId") String userId
	);

	/**
	 * Reads the mobile config for a bundle id; check_new_theme is sent as true or false.
	 */
	@GET("/beehiveservices/api/mobile-config")
	Single<Response<GSMobileThemeConfigModel>> getMobileThemeConfigs(
		@Query("bundle_id") String bundleId,
		@Query("check_new_theme") boolean check_new_theme
	);

	/**
	 * Reads the store's contact-channel widget configuration.
	 */
	@GET("ssrstorefront/api/widget-contact-channel/find-widget-by-store/{storeId}")
	Single<Response<ResponseContactChannelsModel>> getContactChannels(@Path("storeId") long storeId);

	/**
	 * The path has no service prefix and no leading slash, so it resolves under the base URL's
	 * path.
	 */
	@GET("api/chat-configs/store/{storeId}")
	Single<Response<ChatPageModel>> getChatPage(@Path("storeId") long storeId);

	/**
	 * Reads a payment status addressed by store, domain and order id, all three String path
	 * segments.
	 */
	@GET("paymentservices/api/system/payments/store/{storeId}/domain/{domain}/order/{orderId}")
	Single<Response<VNPAYPaymentStatusResponse>> getVNPAYPaymentStatus(
			@Path("storeId") String storeId,
			@Path("domain") String domain,
			@Path("orderId") String orderId
	);

	/**
	 * Both ids are boxed Longs in the path, so a null for either throws before sending.
	 */
	@GET("orderservices2/api/gs-discount/rewards/store/{storeId}/user/{userId}")
	Single<Response<RewardResponse>> getRewards(
			@Path("storeId") Long storeId,
			@Path("userId") Long userId
	);

	/**
	 * type=COUPON is fixed in the path; getServiceCoupons differs only by using COUPON_SERVICE.
	 */
	@GET("orderservices2/api/gs-discount/store/{storeId}/search?type=COUPON")
	Single<Response<List<StoreCouponModel>>> getProductCoupons(@Path("storeId") long storeId);

	/**
	 * Lists service coupons, with the same shape as getProductCoupons.
	 */
	@GET("orderservices2/api/gs-discount/store/{storeId}/search?type=COUPON_SERVICE")
	Single<Response<List<StoreCouponModel>>> getServiceCoupons(@Path("storeId") long storeId);

	/**
	 * Reads the store's tracking code from the store service.
	 */
	@GET("storeservice/api/stores/store-ga-code/{storeId}")
	Single<Response<GATrackingCodeModel>> getGATrackingId(@Path("storeId") long storeId);

	/**
	 * Sends the phone in the body and gets a Boolean back; customerId is a String path segment.
	 */
	@POST("beehiveservices/api/customer-profiles/check-phone/{storeId}/{customerId}")
	Single<Response<Boolean>>
	checkCustomerPhoneNumber(@Path("storeId") Long storeId, @Path("customerId") String customerId, @Body PhoneModel request);

	/**
	 * isPOS=false is fixed, and the segment ids come back as Longs.
	 */
	@GET("beehiveservices/api/customer-profiles/store/{storeId}/segments-by-customer?isPOS=false")
	Single<Response<List<Long>>>
	getUserSegmentsByCustomer(@Path("storeId") long storeId, @Query("customerId") long customerId);

	/**
	 * Looks up segment ids by userId instead of customerId.
	 */
	@GET("beehiveservices/api/customer-profiles/store/{storeId}/segments/segmentIds")
	Single<Response<List<Long>>>
	getUserSegments(@Path("storeId") long storeId, @Query("userId") long userId);

	/**
	 * modelId and userId are optional queries that are dropped when null. storeId and itemId are
	 * boxed path values and must not be null.
	 */
	@GET("itemservice/api/item/wholesale-pricing/get-list-store-front/{storeId}/{itemId}/GOSELL")
	Single<Response<List<ProductWholesalePricingItem>>>
	getWholesalePricingForProduct(@Path("storeId") Long storeId,
								  @Path("itemId") Long itemId,
								  @Query("modelId") Long modelId,
								  @Query("userId") Long userId);

	/**
	 * Sends the address model with PUT; the reply is read as a String.
	 */
	@PUT("beehiveservices/api/customer-addresses")
	Single<Response<String>> saveCustomerAddress(@Body CustomerProfileAddressModel request);

	/**
	 * Updates an address with a POST to the customer-profiles path, unlike the PUT that
	 * saveCustomerAddress uses.
	 */
	@POST("beehiveservices/api/customer-profiles/update-customer-address")
	Single<Response<String>>
	updateCustomerAddress(@Body RequestUpdateCustomerAddress params);

	/**
	 * storeId is in the path and customerId is a query, while the body carries the bank details.
	 */
	@POST("beehiveservices/api/customer-profiles/bank-info/edit/{storeId}")
	Single<Response<String>>
	updateCustomerBankInfo(@Path("storeId") long storeId, @Query("customerId") long customerId, @Body CustomerBankInfoModel params);

	/**
	 * The parameter named userStoreId fills {storeId}. customerId and price are boxed, so nulls
	 * are dropped from the query; the reply is a list of Strings.
	 */
	@GET("orderservices2/api/get-payment-settings-for-partner/store/{storeId}?")
	Single<Response<ArrayList<String>>>
	getPaymentMethodForPartner(@Path("storeId") long userStoreId,
							   @Query("customerId") Long customerId,
							   @Query("totalPrice") Double price);

	/**
	 * Reads the store's payment settings.
	 */
	@GET("orderservices2/api/bc-store-payment-settings/store/{storeId}")
	Single<Response<StorePaymentSettings>>
	getStorePaymentSettings(@Path("storeId") long storeId);

	/**
	 * itemId is a String path segment here, unlike the long item ids used elsewhere.
	 */
	@GET("affiliateservice/api/commissions/store/{storeId}/dropship-partner/{partnerId}/item/{itemId}")
	Single<Response<List<ItemCommissionModel>>>
	getItemCommission(@Path("storeId") long storeId, @Path("partnerId") long partnerId, @Path("itemId") String itemId);

	@GET
	Single<Response<String>>
	downloadJsonResourceFile(@Url String url);

	/**
	 * Reads the store's enabled-login app config from the facebookservices path.
	 */
	@GET("facebookservices/api/app-configs/store/{storeId}/enabled-login")
	Single<Response<LoginFacebookSettingModel>>
	getLoginFacebookSetting(@Path("storeId") long storeId);

	/**
	 * Returns the same model type as getLoginFacebookSetting, but from the client-id path.
	 */
	@GET("facebookservices/api/app-configs/store/{storeId}/client-id")
	Single<Response<LoginFacebookSettingModel>>
	getFacebookAppID(
		@Path("storeId") long storeId
	);

	/**
	 * Checks out through the orderservice3 smart-paypal path, with its own request and response
	 * types.
	 */
	@POST("orderservice3/api/smart-paypal/orders/checkout")
	Single<Response<SmartPaypalCheckoutResponse>>
	checkoutWithSmartPaypalOrderV3(@Body  SmartPaypalCheckoutRequest request);

	/**
	 * Completes an order on the same orderservice3 smart-paypal path family and returns a
	 * ProductCheckoutV2Response.
	 */
	@POST("orderservice3/api/smart-paypal/orders/complete")
	Single<Response<ProductCheckoutV2Response>>
	completeSmartPaypalOrderV3(@Body CheckoutCompleteRequestModel request);

	/**
	 * Both ids are String path segments; returns the same type as completeSmartPaypalOrderV3.
	 */
	@GET("orderservice3/api/smart-paypal/paypalorder/{paypalOrderId}/orders/{bcOrderGroupId}/get-order-details")
	Single<Response<ProductCheckoutV2Response>>
	getSmartPaypalOrderDetail(@Path("paypalOrderId") String paypalOrderId, @Path("bcOrderGroupId") String bcOrderGroupId);

	/**
	 * Reads the transaction record for an order id from the payment service.
	 */
	@GET("paymentservices/api/payment-paypal/{orderId}")
	Single<Response<PayPalTransactionModel>>
	getPayPalTransaction(@Path("orderId") String orderId);

	/**
	 * Reads the configuration of one collection in the store, localized by langKey.
	 */
	@GET("itemservice/api/collections/config/{storeId}/{collectionId}")
	Single<Response<CollectionConfigModel>>
	getCollectionConfig(
			@Path("storeId") long storeId,
			@Path("collectionId") long collectionId,
			@Query("langKey") String langKey
			);

	/**
	 * Posts a filter body for a collection; page and size are queries, so paging travels apart
	 * from the filter.
	 */
	@POST("itemservice/api/store/storefront/items/{storeId}/{collectionId}")
	Single<Response<ArrayList<GSProductModel>>>
	getCollectionItems(
			@Path("storeId") long storeId,
			@Path("collectionId") long collectionId,
			@Body CollectionItemsRequest filter,
			@Query("page") int page,
			@Query("size") int size
			);

	/**
	 * platform and isStoreFront are fixed. The campaign id fills the path, and storeId is added as
	 * a query.
	 */
	@GET("itemservice/api/campaigns/{campaignId}?platform=APP&isStoreFront=true")
	Single<Response<FlashSaleCampaignModel>> getItemsByCampaign(
		@Path("campaignId") long campaignId,
		@Query("storeId") long storeId,
		@Query("langKey") String langKey
	);

	/**
	 * Checks out on orderservices2 with the same EditShoppingCartItemsModel that
	 * checkoutWithCouponCode takes.
	 */
	@POST("orderservices2/api/bc-orders/paypal-smart-checkout")
	Single<Response<ResponseCheckoutWithSmartPaypalModel>>
	checkoutWithSmartPaypal(@Body EditShoppingCartItemsModel body);

	//VietNam
	@GET("catalogservices/api/bank-infos")
	Single<Response<ArrayList<BankModel>>>
	getVietNamBankList();

	/**
	 * Cancels an order group. The reply is kept as an untyped Gson JsonElement, so callers read
	 * its fields by name.
	 */
	@POST("orderservices2/api/bc-orders/groups/{bcOrderGroupId}/cancel")
	Single<Response<JsonElement>>
	cancelCheckoutSession(@Path("bcOrderGroupId") long bcOrderGroupId);

	/**
	 * type=ORDER is fixed and storeId is a String query; the leading slash makes the path
	 * root-relative.
	 */
	@POST("/orderservices2/api/bc-orders/{id}/cancel?type=ORDER")
	Single<Response<OrderDetailModel>>
	cancelOrder(@Path("id") long orderId, @Query("storeId") String storeId);

	/**
	 * type=BOOKING counterpart of cancelOrder; the reply is read as a String, and the path has no
	 * leading slash.
	 */
	@POST("orderservices2/api/bc-orders/{bookingId}/cancel?type=BOOKING")
	Single<Response<String>>
	cancelServiceBooking(@Path("bookingId") long bookingId, @Query("storeId") String storeId);

	/**
	 * Fetches the details of one order by id from the my/ namespace.
	 */
	@GET("/orderservices2/api/my/bc-orders/{id}/details")
	Single<Response<OrderDetailModel>>
	getMyOrder(@Path("id") long orderId);

	/**
	 * Re-orders a whole order. isForceAddToCart is a boxed Boolean, so null leaves it out of the
	 * query.
	 */
	@POST("orderservices2/api/re-order/store/{storeId}/order/{orderId}")
	Single<Response<ArrayList<ReOrderAllItemResponse>>>
	reOrderAllItem(@Path("storeId") String storeId, @Path("orderId") String orderId, @Query("isForceAddToCart") Boolean isForceAddToCart);

	/**
	 * Returns a raw okhttp ResponseBody, which the caller must read or close so that the
	 * connection is released.
	 */
	@POST("orderservices2/api/re-order/store/{storeId}/item")
	Single<Response<ResponseBody>>
	reOrderItem(@Path("storeId") String storeId, @Body ReOrderItemRequest reOrderItemRequest);

	/**
	 * Reads the guest-info-default config for a bundle id, with an explicit JSON Content-Type
	 * header.
	 */
	@GET("/beehiveservices/api/mobile-configs/guest-info-default/{bundleId}")
	@Headers("Content-Type: application/json")
	Single<Response<GuestInfoDefaultModel>>
	getStoreCountryCode(@Path("bundleId") String bundleId);

	/**
	 * Marks a message as read; messageId fills {id} and the reply is a String.
	 */
	@PUT("/messageservices/api/messages/user/mark-as-read/{id}")
	Single<Response<String>>
	markOneAsRead(@Path("id") String messageId);

	/**
	 * Checks out a booking with a coupon and returns the same CheckoutResponseModel that product
	 * checkout returns.
	 */
	@POST("orderservices2/api/bc-orders/booking/coupon")
	Single<Response<CheckoutResponseModel>>
	checkoutServiceBookingWithCoupon(@Body ServiceBookingCheckoutRequestModel body);

	/**
	 * searchType=BARCODE and includeConversion=true are fixed; branchId is a String query that is
	 * omitted when null.
	 */
	@GET("itemservice/api/store/{storeId}/item-model/suggestion?searchType=BARCODE&includeConversion=true")
	Single<Response<List<SearchProductModel>>>
	searchProductByBarCode(@Path("storeId") long storeId,
						   @Query("keyword") String keyword,
						   @Query("ignoreInActive") boolean ignoreInActive,
						   @Query("ignoreDeposit") boolean ignoreDeposit,
						   @Query("branchId") String branchId,
						   @Query("page") int page,
						   @Query("size") int size
	);

	/**
	 * In-store search where the caller chooses searchType and includeConversion;
	 * ignoreDeposit=true is fixed.
	 */
	@GET("itemservice/api/store/{storeId}/item-model/suggestion?ignoreDeposit=true&platform=APP")
	Single<Response<List<ProductData>>> searchInStoreProducts(
		@Path("storeId") long storeId,
		@Query("keyword") String keyword,
		@Query("searchType") String searchType,
		@Query("branchId") String branchId,
		@Query("includeConversion") boolean includeConversion,
		@Query("page") int page,
		@Query("size") int size
	);

	/**
	 * size=20 is fixed, so each page holds at most twenty products; the body is a raw RequestBody.
	 */
	@POST("/itemservice/api/product/searchbystore?size=20")
	Single<Response<List<GSProductModel>>> searchPAD(@Query("storeId") long storeId, @Query("page") int page, @Body RequestBody body);

	/**
	 * Works like searchPAD, but on the products-services path with platform=APP and a langKey
	 * query.
	 */
	@POST("/itemservice/api/products-services/search-by-store?size=20&platform=APP")
	Single<Response<List<GSProductModel>>> searchPSAD(@Query("storeId") long storeId, @Query("page") int page , @Query("langKey") String langKey, @Body RequestBody body);

	/**
	 * Pages through the order summary, filtered by status and date range; null filters are dropped
	 * from the query.
	 */
	@GET("/beehiveservices/api/orders/my-order/summary/{storeId}")
	Single<Response<ResponseOrderHistory>> filterOrderList(
			@Path("storeId") long storeId,
			@Query("status") String status,
			@Query("page") int page,
			@Query("size") int size,
			@Query("fromDate") String fromDate,
			@Query("toDate") String toDate

	);

	/**
	 * Reads partial-delivery info for an order; timeZoneName is sent under the query name
	 * timeZone.
	 */
	@GET("orderservices2/api/partial-delivery-orders/order/{orderId}")
	Single<Response<OrderDeliveryInfoModel>> getPartialDeliveryOrders(@Path("orderId") long orderId, @Query("timeZone") String timeZoneName);

	/**
	 * Pages through the buyer's debt history; page and size are queries while the filter goes in
	 * the body.
	 */
	@POST("orderservices2/api/customer-debt/management/storeId/{storeId}/buyer")
	Single<Response<List<DebtItemData>>> getDebtHistory(@Path("storeId") String storeId, @Query("page") int page, @Query("size") int size, @Body DebtDataRequest body);

	/**
	 * Reads the buyer's debt summary for the store, with the filters in the body.
	 */
	@POST("orderservices2/api/customer-debt/management/storeId/{storeId}/summary/buyer")
	Single<Response<DebtSummaryData>> getDebtSummary(@Path("storeId") String storeId, @Body DebtSummaryDataRequest body);
}
