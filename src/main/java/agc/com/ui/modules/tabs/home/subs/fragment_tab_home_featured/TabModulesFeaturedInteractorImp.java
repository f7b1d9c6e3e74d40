/*
 * Fetches the data for the featured home tab from GoSellApi and turns every outcome into callbacks
 * on the interactor's listener types. getHomeFeatureStoreInfo issues one store-info request. It
 * passes a usable response body to onSuccess and reports everything else as a RestError.
 * getTop6NewProductsAndGroupMenu wraps two requests, the newest products and the store menus, as
 * Single sources and zips them. The listener then gets both lists in one onSuccess call, and only
 * after both have arrived. The class holds no state: each call starts new subscriptions and keeps
 * no Disposable.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.MenuModel;
import agc.com.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class TabModulesFeaturedInteractorImp implements TabModulesFeaturedInteractor {

    @Override
    public void getHomeFeatureStoreInfo(final long storeId,
                                        final OnGetHomeFeatureStoreInfoListener listener) {
        GoSellApi.getGoSellService()
                .getStoreInfo(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GSStoreInfoModel>>() {
                    @Override
                    public void onSuccess(Response<GSStoreInfoModel> response) {
                        if (listener != null) {
                            // A response counts as a success only when it is non-null, has a 2xx
                            // status and carries a body. A 2xx response with an empty body falls
                            // to the error branch, which carries the HTTP code and message. With
                            // no listener, the result is dropped.
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                listener.onSuccess(response.body());
                            } else {
                                RestError restError = new RestError();
                                restError.setCode(response.code());
                                restError.setMessage(response.message());
                                listener.onError(restError);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // A thrown failure has no HTTP status, so code 0 is used and the
                            // throwable's message is carried instead.
                            RestError restError = new RestError();
                            restError.setCode(0);
                            restError.setMessage(e.getMessage());
                            listener.onError(restError);
                        }
                    }
                });
    }

    @Override
    public void getTop6NewProductsAndGroupMenu(long storeId, long menuId, final OnTop6NewProductsAndGroupMenuListener listener) {

        // zip subscribes to both sources below and calls the combining function once, with both
        // bodies, only when each source has passed a value to its observer. The String type
        // parameter is only the zip result, which the final subscribe discards.
        Single.<List<GSProductModel>, List<MenuModel>, String>zip(observer -> GoSellApi.getGoSellService()
                        .getTopNewProducts(storeId, "lastModifiedDate,desc", AppUtils.getUserChangedLang())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new BeeCowResponse<Response<List<GSProductModel>>>() {
                            @Override
                            public void onData(Response<List<GSProductModel>> response) {
                                // A null body passed here makes zip signal an error, which the
                                // subscribe() below reports through the listener.
                                observer.onSuccess(response.body());
                            }

                            @Override
                            public void onError(RestError error) {
                                // A failed products request is reported straight to the listener.
                                // This source then passes no value to zip, so the combining
                                // function and onSuccess do not run.
                                listener.onGetTopNewProductsError(error);
                            }
                        }),
                observer -> GoSellApi.getGoSellService().getAllStoreMenus(menuId, storeId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new BeeCowResponse<Response<List<MenuModel>>>() {
                            @Override
                            public void onData(Response<List<MenuModel>> response) {
                                observer.onSuccess(response.body());
                            }

                            @Override
                            public void onError(RestError error) {
                                // As with products, a menus error goes only to the listener, and
                                // zip never combines the two results.
                                listener.onGetGroupMenusError(error);
                            }
                        }),
                (topNewProducts, groupMenus) -> {
                    // The listener learns of success from inside the zip function. The empty
                    // string returned only satisfies the BiFunction signature.
                    listener.onSuccess(topNewProducts, groupMenus);
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    // Every error that reaches zip itself, from either source, is reported through
                    // onGetTopNewProductsError with code 0 and the throwable's message.
                    RestError restError = new RestError();
                    restError.setCode(0);
                    restError.setMessage(throwable.getMessage());
                    listener.onGetTopNewProductsError(restError);
                });
    }

}
