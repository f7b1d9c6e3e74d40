/*
 * Calls the cart endpoints and keeps the cart's product count in the market cache under the key
 * QUANTITY. addToCart turns an item, or a buy-X-get-Y promotion with its selected combo and gift
 * items, into a list of add requests and sends them in one call. When that call fails, it maps the
 * JSON error code in the response to an AddToCartError with a localized message. Every successful
 * add or fetch overwrites QUANTITY, getCurrentNumberOfProductOnShoppingCart reads it back and
 * resetShoppingCard sets it to 0. Each network call runs only when the returned Observable is
 * subscribed, once per subscription.
 */
package agc.com.ui.modules.tabs.cart.checkout.cart_button;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.tabs.cart.checkout.error.AddToCartError;
import agc.com.ui.modules.tabs.cart.checkout.event.ResetShopingCardEvent;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2;
import agc.com.ui.modules.tabs.home.model.AddCartRequest;
import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

public class ShoppingCartInteractorImp implements ShoppingCartInteractor {

    /**
     * A single shared instance, created lazily under lock, so concurrent first calls get the same
     * object.
     */
    private static ShoppingCartInteractorImp INSTANCE;
    private static Object lock = new Object();

    /**
     * Values of the message field in the server's error JSON; the switch in addToCart matches on
     * them.
     */
    public static final String ERROR_LIMIT_SIZE = "error.shopCart.shopCartItems.size.invalid";
    public static final String ERROR_LIMIT_QUANTIY = "error.shopCartItem.quantity.invalid";
    public static final String ERROR_OUT_OF_STOCK = "error.item.outOfStock";
    public static final String ERROR_ITEM_NOT_FOUND = "error.item.notFound";
    public static final String ERROR_ITEM_EXPIRED = "error.item.expired";
    public static final String ERROR_ITEM_DELETED = "error.item.deleted";

    public static ShoppingCartInteractorImp getInstance() {
        synchronized (lock) {
            if (INSTANCE == null) {
                INSTANCE = new ShoppingCartInteractorImp();
            }
            return INSTANCE;
        }
    }

    @Override
    public Observable<ShoppingCartInfoModel> addToCart(final long itemId, final long modelId, final int quantity, final long branchId, ShoppingCartItem shoppingCartItem) {
        return Observable.create(emitter -> {
            // A promotion on the item switches to buy-X-get-Y handling. Without one, a single
            // request with the caller's quantity is sent.
            boolean isHasBMGY = shoppingCartItem != null && shoppingCartItem.getPromo() != null;
            List<AddCartRequest> cartRequestList = new ArrayList<>();
            if (!isHasBMGY) {
                cartRequestList.add(createAddCartRequest(itemId, modelId, branchId, quantity, shoppingCartItem, false));
            } else {
                // With ANY_ITEMS, one request goes out for the given item and model, using the
                // quantity stored on the cart item rather than the quantity argument. Otherwise
                // one request goes out per selected combo item, with that item's own id, model and
                // buying quantity.
                if ("ANY_ITEMS".equals(shoppingCartItem.getPromo().getAppliesTo())) {
                    cartRequestList.add(createAddCartRequest(itemId, modelId, branchId, shoppingCartItem.getQuantity().intValue(), shoppingCartItem, false));
                } else {
                    for (ComboInfo comboInfo : shoppingCartItem.getPromo().getComboInfo()) {
                        if (comboInfo.isSelected()) {
                            cartRequestList.add(createAddCartRequest(Long.parseLong(comboInfo.getItemId()), comboInfo.getModelId(), branchId, comboInfo.getBuyingQuantity(), shoppingCartItem, false));
                        }
                    }
                }
                // Selected gift items are appended after the bought items and flagged as gifts;
                // unselected ones are skipped.
                if (!shoppingCartItem.getPromo().getGiftInfo().getComboInfo().isEmpty()) {
                    for (ComboInfo comboInfo : shoppingCartItem.getPromo().getGiftInfo().getComboInfo()) {
                        if (comboInfo.isSelected()) {
                            cartRequestList.add(createAddCartRequest(Long.parseLong(comboInfo.getItemId()), comboInfo.getModelId(), branchId, comboInfo.getBuyingQuantity(), shoppingCartItem, true));
                        }
                    }
                }
            }


            // All requests go out in one call. On success, the returned item count replaces the
            // cached QUANTITY before the body is emitted and the stream completes.
            GoSellApi.getMarketService().addToCartPromotion(cartRequestList).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                @Override
                public void onData(Response<ShoppingCartInfoModel> responseData) {
                    GoSellCacheHelper.getMarketCache().putInt("QUANTITY", responseData.body().getItemCount());
                    emitter.onNext(responseData.body());
                    emitter.onComplete();
                }

                @Override
                public void onError(RestError restError) {
                    // The error message is expected to be a JSON string. When parsing fails, or
                    // when "message" is empty, the subscriber gets an error with a generic message.
                    try {
                        JSONObject errorJson = new JSONObject(restError.getMessage());
                        String errorCode = errorJson.optString("message");
                        if (StringUtils.isEmpty(errorCode)) {
                            emitter.onError(unknownAddToCartError(restError));
                            return;
                        }
                        AddToCartError addToCartError = new AddToCartError();
                        // type keeps the raw server code, even for unrecognized codes that fall
                        // through to the default message.
                        addToCartError.setType(errorCode);
                        String errorMsg;
                        switch (errorCode) {
                            case ERROR_OUT_OF_STOCK:
                                errorMsg = AppUtils.getString(R.string.message_out_of_stock);
                                // For a buy-X-get-Y add no params are read, so the item and
                                // quantity fields stay unset and only the promotion-specific
                                // message is used.
                                if (isHasBMGY) {
                                    errorMsg = AppUtils.getString(R.string.message_out_of_stock_bxgy_item);
                                } else {
                                    // getJSONObject throws when "params" is absent; the catch
                                    // below then passes it to the subscriber.
                                    JSONObject errorParams = errorJson.getJSONObject("params");
                                    addToCartError.setItemId(errorParams.optLong("itemId"));
                                    addToCartError.setQuantity(errorParams.optLong("quantity"));
                                    addToCartError.setRemainingQuantity(errorParams.optDouble("remainingQuantity"));
                                    addToCartError.setModelId(errorParams.optLong("modelId"));
                                }

                                break;
                            case ERROR_ITEM_DELETED:
                                errorMsg = AppUtils.getString(R.string.shopping_cart_checkout_item_error_deleted);
                                break;
                            case ERROR_ITEM_EXPIRED:
                                errorMsg = AppUtils.getString(R.string.shopping_cart_checkout_item_error_expired);
                                break;
                            case ERROR_ITEM_NOT_FOUND:
                                errorMsg = AppUtils.getString(R.string.shopping_cart_checkout_item_error_deleted_1);
                                break;
                            case ERROR_LIMIT_SIZE:
                                errorMsg = AppUtils.getString(R.string.error_add_to_card_size);
                                break;
                            case ERROR_LIMIT_QUANTIY:
                                // Unlike the plain out-of-stock case, this case always reads
                                // params. The message is formatted with the maximum allowed
                                // quantity; for example, a maxQuantity of 10 fills the placeholder
                                // with 10.
                                JSONObject errorParams = errorJson.getJSONObject("params");
                                addToCartError.setItemId(errorParams.optLong("itemId"));
                                addToCartError.setQuantity(errorParams.optLong("quantity"));
                                addToCartError.setMinQuantity(errorParams.optLong("minQuantity"));
                                addToCartError.setMaxQuantity(errorParams.optLong("maxQuantity"));
                                addToCartError.setModelId(errorParams.optLong("modelId"));
                                errorMsg = AppUtils.getString(R.string.error_add_to_card_quantity, addToCartError.getMaxQuantity());
                                break;
                            default:
                                errorMsg = AppUtils.getString(R.string.error_toast_something_went_wrong);
                                break;
                        }
                        // The raw JSON text in restError is replaced by the user-facing message,
                        // which callers read through the error's restError.
                        restError.setMessage(errorMsg);
                        addToCartError.setRestError(restError);
                        emitter.onError(addToCartError);
                    } catch (Exception e) {
                        // Any JSON failure, including a missing params object, ends here and
                        // reaches the subscriber as a generic error with type left unset.
                        e.printStackTrace();
                        emitter.onError(unknownAddToCartError(restError));
                    }
                }
            });
        });

    }

    /**
     * An add-to-cart error without a known code, so callers still get an AddToCartError with the
     * HTTP code and a generic message.
     */
    private static AddToCartError unknownAddToCartError(RestError restError) {
        restError.setMessage(AppUtils.getString(R.string.error_toast_something_went_wrong));
        AddToCartError addToCartError = new AddToCartError();
        addToCartError.setRestError(restError);
        return addToCartError;
    }

    /**
     * Builds one request line. modelId and branchId are set only when positive, and a quantity of
     * 0 or below becomes 1, so -3 is sent as 1 while 5 stays 5.
     */
    private AddCartRequest createAddCartRequest(long itemId, long modelId, long branchId, int quantity, ShoppingCartItem shoppingCartItem, boolean isGift) {
        AddCartRequest mAddCartRequest = new AddCartRequest();
        mAddCartRequest.setItemId(itemId);
        if (modelId > 0) {
            mAddCartRequest.setModelId(String.valueOf(modelId));
        }
        if (branchId > 0) {
            mAddCartRequest.setBranchId(branchId);
        }
        mAddCartRequest.setQuantity(quantity > 0 ? quantity : 1L);
        // The promotion id goes on every line of a promoted add, bought and gift lines alike; only
        // gift lines also get the BUY_X_GET_Y gift type.
        if (shoppingCartItem != null && shoppingCartItem.getPromo() != null) {
            mAddCartRequest.setBxgyId(shoppingCartItem.getPromo().getPromoId());
        }
        mAddCartRequest.setLangKey(AppUtils.getUserChangedLang());
        if (isGift) {
            mAddCartRequest.setGiftType("BUY_X_GET_Y");
        }
        return mAddCartRequest;
    }

    @Override
    public Observable<ShoppingCartInfoModel> getShoppingCartInfo(long shopId) {
        return Observable.create(new ObservableOnSubscribe<ShoppingCartInfoModel>() {
            @Override
            public void subscribe(final ObservableEmitter<ShoppingCartInfoModel> emiter) throws Exception {
                // Fetches the cart in the user's chosen language. On failure, subscribers get a
                // plain Throwable whose message is just the error code as text, with no
                // AddToCartError mapping.
                GoSellApi.getGoSellService().getMyProductShoppingCartInfo(shopId, AppUtils.getUserChangedLang()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {

                    @Override
                    public void onData(Response<ShoppingCartInfoModel> responseData) {
                        GoSellCacheHelper.getMarketCache().putInt("QUANTITY", responseData.body().getItemCount());
                        emiter.onNext(responseData.body());
                        emiter.onComplete();
                    }

                    @Override
                    public void onError(RestError restError) {
                        emiter.onError(new Throwable(String.valueOf(restError.getCode())));
                    }

                });
            }
        });
    }

    /**
     * Same flow through another service, taking the count from getTotalItem instead of
     * getItemCount. It is not part of ShoppingCartInteractor, so callers need this class type.
     */
    public Observable<BranchesShopCartDataV2> getShoppingCartInfoV2(long shopId) {
        return Observable.create(new ObservableOnSubscribe<BranchesShopCartDataV2>() {
            @Override
            public void subscribe(final ObservableEmitter<BranchesShopCartDataV2> emiter) throws Exception {
                GoSellApi.getOrderService3().getShoppingCartData(shopId, null).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<retrofit2.Response<BranchesShopCartDataV2>>() {

                    @Override
                    public void onData(Response<BranchesShopCartDataV2> responseData) {
                        GoSellCacheHelper.getMarketCache().putInt("QUANTITY", responseData.body().getTotalItem());
                        emiter.onNext(responseData.body());
                        emiter.onComplete();
                    }

                    @Override
                    public void onError(RestError restError) {
                        emiter.onError(new Throwable(String.valueOf(restError.getCode())));
                    }

                });
            }
        });
    }

    @Override
    public int getCurrentNumberOfProductOnShoppingCart() {
        // Returns whatever the last successful add or fetch, or the last reset, stored; no request
        // is made.
        return GoSellCacheHelper.getMarketCache().getInt("QUANTITY");
    }

    @Override
    public void resetShoppingCard() {
        // Listeners are notified through the event bus and the cached count drops to 0; nothing is
        // sent to the server here.
        EventBus.getDefault().post(new ResetShopingCardEvent());
        GoSellCacheHelper.getMarketCache().putInt("QUANTITY", 0);
    }
}
