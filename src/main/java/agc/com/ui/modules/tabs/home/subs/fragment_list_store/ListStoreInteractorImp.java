/*
 * Calls the market service for categories and store pages and hands each outcome to the listener
 * it was given. Every failure, whether an HTTP status, a transport error or a missing body, is
 * reduced to a bare onError. Both calls get the scheduler change from RxFunctions before
 * subscribing. setShopType and setCategoryId change state that loadMainData reads at call time, so
 * they only affect the next request.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_list_store;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.model.ShopModel;
import agc.com.utils.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

/**
 * Keeps the store type (spotlight or new opening) and the category filter set on it; loadMainData
 * reads them, so they must be set first. A category id of 0 or less means all categories.
 */
public class ListStoreInteractorImp implements ListStoreInteractor {

    /**
     * Fixed per instance; it chooses the category endpoint and is sent as the store type of every
     * page request.
     */
    private final MainTabHomeFragment.MarketType marketType;
    private MainTabHomeFragment.ShopType shopType = MainTabHomeFragment.ShopType.SPOTLIGHT;
    private long categoryId = 0;

    public ListStoreInteractorImp(MainTabHomeFragment.MarketType marketType) {
        this.marketType = marketType;
    }

    public void setShopType(MainTabHomeFragment.ShopType shopType) {
        this.shopType = shopType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void getSubCategory(final OnSubCategoryResponseListener listener) {
        // DEAL uses the deal category endpoint; any other type, null included, uses the product
        // one.
        Single<Response<String>> call = marketType == MainTabHomeFragment.MarketType.DEAL
                ? GoSellApi.getMarketService().getDealSubCategory()
                : GoSellApi.getMarketService().getProductSubCategory();
        call.compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            // The body arrives as a raw string and is parsed here into the
                            // category list with Gson.
                            List<TermModel> terms = new Gson().fromJson(response.body(), new TypeToken<List<TermModel>>() {
                            }.getType());
                            listener.onSuccess(terms);
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void loadMainData(final OnResponseListener listener, final int page) {
        // A null market type falls back to the PRODUCT name, so every request carries a store
        // type.
        String storeTypeEnum = marketType != null ? marketType.name() : MainTabHomeFragment.MarketType.PRODUCT.name();
        // Example: categoryId 7 uses the overload that sends the category; 0 or a negative value
        // uses the one without it, which lists all categories.
        Single<Response<List<ShopModel>>> call = categoryId > 0
                ? GoSellApi.getMarketService().getListSpotlight(page, shopType.name(), categoryId, storeTypeEnum, AppUtils.getCurrentCountryCode())
                : GoSellApi.getMarketService().getListSpotlight(page, shopType.name(), storeTypeEnum, AppUtils.getCurrentCountryCode());
        call.compose(RxFunctions.<Response<List<ShopModel>>>applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<ShopModel>>>() {
                    @Override
                    public void onSuccess(Response<List<ShopModel>> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            // An empty first page is an error, so the screen shows its empty
                            // state; an empty later page ends the list.
                            if (response.body().size() > 0 || page != 0) {
                                listener.onSuccess(response.body());
                            } else {
                                listener.onError();
                            }
                        } else {
                            // A non-success status or a missing body is handled the same way as a
                            // transport failure.
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }
}
