/*
 * Backs an item detail screen. Each public method starts one request on the shared API service,
 * applies the scheduler transform from RxFunctions, and posts the outcome on its own LiveData,
 * wrapped in a MutableLiveDataEvent. Most failures are posted as a null or empty payload instead
 * of an error, so observers must handle null. Request subscriptions are collected in one
 * CompositeDisposable that onCleared disposes, except the add-to-cart one. getItemDetail joins the
 * product detail and its conversion units into one keyed map, and it routes server errors to the
 * add-to-cart result stream.
 */
package agc.com.ui.general.item_details;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.shared.model.flash_sale.FlashSaleCampaignModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.shared.model.related_products.RelatedProductApiModel;
import agc.com.shared.model.related_products.RelatedProductsResponseApiModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.model.AddToCartSuccessModel;
import agc.com.ui.modules.tabs.cart.checkout.cart_button.ShoppingCartInteractorImp;
import agc.com.ui.modules.tabs.cart.checkout.error.AddToCartError;
import agc.com.ui.modules.tabs.cart.checkout.model.ProductWholesalePricingItem;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Response;

public class ItemDetailViewModel extends ViewModel {

    /**
     * Holds every request subscription in this class except the one made by addToCart, so that
     * onCleared can cancel them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public MutableLiveData<MutableLiveDataEvent<FlashSaleCampaignModel>> liveDataFlashSale = new MutableLiveData();
    public MutableLiveData<MutableLiveDataEvent<List<ProductWholesalePricingItem>>> liveDataWholesalePricingItems = new MutableLiveData();
    public MutableLiveData<MutableLiveDataEvent<LoyaltyPointSettingModel>> liveDataLoyaltySettings = new MutableLiveData();
    public MutableLiveData<MutableLiveDataEvent<List<ConversionUnitModel>>> liveDataConversionUnits = new MutableLiveData();
    /**
     * The map uses the BRANCHES, UNITS, ITEM_DETAIL and ITEM_DETAIL_ERROR keys declared below, and
     * any of them may be absent.
     */
    public MutableLiveData<MutableLiveDataEvent<Map<String, Object>>> liveDataItemDetail = new MutableLiveData();
    /**
     * Set to true when getItemDetail or addToCart starts, and back to false when they finish or
     * fail.
     */
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataLoading = new MutableLiveData<>();
    /**
     * Carries either an AddToCartSuccessModel or an AddToCartError, so observers must check the
     * payload type. getItemDetail also posts its server error here.
     */
    public MutableLiveData<MutableLiveDataEvent<Object>> liveDataAddToCartResult = new MutableLiveData();

    public MutableLiveData<MutableLiveDataEvent<List<GSProductModel>>> liveDataRelatedProducts =  new MutableLiveData<>();

    public void checkFlashSale(long productId, Long variationId) {

        // A variation id of 0 is sent as no variation, so checkFlashSale(5, 0L) sends the same
        // request as checkFlashSale(5, null).
        if (variationId != null && variationId.longValue() == 0) {
            variationId = null;
        }

        this.disposable.add(GoSellApi.getGoSellService().checkProductFlashSale(productId, variationId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<FlashSaleCampaignModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<FlashSaleCampaignModel> flashSaleModelResponse) {
                        // Only a successful response with a body is forwarded. A non-success
                        // status, an empty body or a network error each post an event holding
                        // null.
                        if (flashSaleModelResponse.isSuccessful() && flashSaleModelResponse.body() != null)
                            liveDataFlashSale.postValue(new MutableLiveDataEvent<>(flashSaleModelResponse.body()));
                        else
                            liveDataFlashSale.postValue(new MutableLiveDataEvent<>(null));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        liveDataFlashSale.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    public void getWholesalePricingForProduct(long storeId, long productId, Long variationId, Long userId) {
        disposable.add(GoSellApi.getGoSellService()
                .getWholesalePricingForProduct(storeId, productId, variationId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<ProductWholesalePricingItem>>>() {
                    @Override
                    public void onSuccess(@NonNull Response<List<ProductWholesalePricingItem>> response) {
                        // On failure, this method posts a null value instead of an event holding
                        // null, unlike the other loaders. Observers must null-check the event
                        // itself before unwrapping it.
                        if (response.isSuccessful() && response.body() != null)
                            liveDataWholesalePricingItems.postValue(new MutableLiveDataEvent(response.body()));
                        else
                            liveDataWholesalePricingItems.postValue(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        liveDataWholesalePricingItems.postValue(null);
                    }
                }));
    }

    public void getLoyaltySettings(long storeId) {
        disposable.add(GoSellApi.getGoSellService().getLoyaltySettings(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<LoyaltyPointSettingModel> loyaltySettingModelResponse) {
                        if (loyaltySettingModelResponse.isSuccessful() && loyaltySettingModelResponse.body() != null) {
                            liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(loyaltySettingModelResponse.body()));
                            // Besides notifying observers, the settings are stored on the
                            // application singleton.
                            GoSellApplication.getInstance().setLoyaltyPointSetting(loyaltySettingModelResponse.body());
                        } else liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * Loads the conversion units on their own. getItemDetail fetches the same list again as part
     * of its combined result.
     */
    public void getConversionUnitItems(long itemId) {
        this.disposable.add(GoSellApi.getGoSellService().getConversionUnitItems(itemId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<ConversionUnitModel>>>() {
                    @Override
                    public void onSuccess(@NonNull Response<List<ConversionUnitModel>> responseConversionUnitModels) {
                        if (responseConversionUnitModels.isSuccessful() && responseConversionUnitModels.body() != null) {
                            liveDataConversionUnits.postValue(new MutableLiveDataEvent<>(responseConversionUnitModels.body()));
                        } else {
                            liveDataConversionUnits.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        liveDataConversionUnits.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * Keys of the map posted on liveDataItemDetail. ITEM_DETAIL_ERROR only appears inside this
     * class before the map is consumed.
     */
    public static final String BRANCHES = "BRANCHES";
    public static final String UNITS = "UNITS";
    public static final String ITEM_DETAIL = "ITEM_DETAIL";
    public static final String ITEM_DETAIL_ERROR = "ITEM_DETAIL_ERROR";

    public void getItemDetail(long itemId) {

        // The loading flag is raised before both requests are sent, and every exit path of the
        // subscription below lowers it again.
        liveDataLoading.postValue(new MutableLiveDataEvent<>(true));

        // zip runs the combiner only after both requests succeed at the transport level. If either
        // one errors, the whole result errors and onError posts a null detail.
        this.disposable.add(
                Single.zip(GoSellApi.getGoSellService().getItemDetails(itemId, true, AppUtils.getUserChangedLang())
                                , GoSellApi.getGoSellService().getConversionUnitItems(itemId),
                        (response, conversionUnitsResponse) -> {
                            Map<String, Object> dataMappedResult = new HashMap<>();
                            //  Check Response
                            if (response.isSuccessful() && response.body() != null) {
                                GSProductModel itemDetailResultModel = response.body();
                                // The product's branch list is passed through the AppUtils helper,
                                // and only the resulting list is stored under BRANCHES.
                                dataMappedResult.put(BRANCHES,
                                        AppUtils.filterRemainStockBranchesAndFilterAddressData(itemDetailResultModel.getBranches()).getListBranch());
                                dataMappedResult.put(ITEM_DETAIL, itemDetailResultModel);
                            } else if (response.errorBody() != null) {
                                // Reading the error body as a string can throw an IOException. The
                                // combiner then fails, so zip reports an error and onError runs
                                // instead of onSuccess.
                                dataMappedResult.put(ITEM_DETAIL_ERROR, response.errorBody().string());
                            }
                            //   Check Conversion Unit
                            if (conversionUnitsResponse.body() != null) {
                                dataMappedResult.put(UNITS, conversionUnitsResponse.body());
                            }
                            return dataMappedResult;
                        })
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Map<String, Object>>() {

                            @Override
                            public void onSuccess(@NonNull Map<String, Object> data) {
                                // An empty map means there was no detail, no readable error and no
                                // unit body. For example, a failed detail with no error body and a
                                // null units body lands in the empty branch.
                                if (!data.isEmpty()) {
                                    //  Error from server
                                    if (data.containsKey(ITEM_DETAIL_ERROR) && data.get(ITEM_DETAIL_ERROR) instanceof String) {
                                        String message = (String) data.get(ITEM_DETAIL_ERROR);
                                        // The error message is searched for the entityNotFound
                                        // marker. A match sets the type to "error.item.deleted";
                                        // any other message, including an empty one, gives an
                                        // empty type.
                                        String apiType = StringUtils.isEmpty(message) == false && message.contains("itemServices.item.entityNotFound")
                                                ? "error.item.deleted" : "";
                                        //  Init Error Model
                                        AddToCartError error = new AddToCartError();
                                        error.setType(apiType);
                                        // Detail errors are reported through the add-to-cart
                                        // result stream, not liveDataItemDetail, so the screen can
                                        // handle them the same way as cart errors.
                                        liveDataAddToCartResult.postValue(new MutableLiveDataEvent<>(error));
                                    } else {
                                        //  Success
                                        liveDataItemDetail.postValue(new MutableLiveDataEvent(data));
                                    }
                                } else {
                                    //  Empty result
                                    liveDataItemDetail.postValue(new MutableLiveDataEvent(null));
                                }

                                // The loading flag is lowered for the error, success and empty
                                // outcomes alike.
                                liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                liveDataItemDetail.postValue(new MutableLiveDataEvent(null));
                                liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                            }
                        }));
    }

    //  Add to Cart

    public void addToCart(long itemId, long variationId, int quantity, long branchId) {

        liveDataLoading.postValue(new MutableLiveDataEvent<>(true));

        // The last argument is passed as null. This subscription is not added to the disposable,
        // so clearing the ViewModel does not cancel it.
        ShoppingCartInteractorImp.getInstance().addToCart(itemId, variationId, quantity, branchId, null)
                .subscribe(new DisposableObserver<ShoppingCartInfoModel>() {
                    @Override
                    public void onNext(ShoppingCartInfoModel shoppingCartInfoModel) {
                        //  Create Success Model
                        AddToCartSuccessModel data = new AddToCartSuccessModel();
                        // The success model records only the item, variation and branch ids; the
                        // quantity and the returned cart info are not passed on.
                        data.itemId = itemId;
                        data.modelId = variationId;
                        data.branchId = branchId;
                        liveDataAddToCartResult.postValue(new MutableLiveDataEvent<>(data));
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Assumes the interactor signals every failure with an AddToCartError. Any
                        // other throwable type would fail this cast inside onError.
                        AddToCartError error = (AddToCartError) e;
                        liveDataAddToCartResult.postValue(new MutableLiveDataEvent(error));
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }

                    @Override
                    public void onComplete() {
                        // Completion lowers the flag again, which also covers a stream that
                        // completes without emitting onNext.
                        liveDataLoading.postValue(new MutableLiveDataEvent<>(false));
                    }
                });
    }

    /**
     * Related products come from getNetService rather than getGoSellService, and they are mapped
     * to the home screen's GSProductModel.
     */
    public void getSimilarItems(long itemId) {

        this.disposable.add(
                GoSellApi.getNetService().getRelatedProducts(itemId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<RelatedProductsResponseApiModel>>() {

                            @Override
                            public void onSuccess(@NonNull Response<RelatedProductsResponseApiModel> response) {
                                // Each entry of the response data is converted with toUiModel,
                                // keeping its order. A missing body, missing data, error status or
                                // network error each post an empty list, so observers never
                                // receive null here.
                                if(response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                                    liveDataRelatedProducts.postValue(new MutableLiveDataEvent<>(response.body().getData().stream().map(RelatedProductApiModel::toUiModel).collect(Collectors.toList())));
                                }
                                else {
                                    liveDataRelatedProducts.postValue(new MutableLiveDataEvent<>(new ArrayList<>()));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                liveDataRelatedProducts.postValue(new MutableLiveDataEvent<>(new ArrayList<>()));
                            }
                        }));

    }

    @Override
    protected void onCleared() {
        // Disposing cancels any pending requests, so their callbacks stop posting to LiveData
        // after the ViewModel is cleared.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
