/*
 * Loads product pages and collection details for the products tab from GoSellApi and reports them
 * through the interactor's listeners. getHomeProductData picks one of two endpoints: all store
 * products when the menu item is null or has no collection id, and otherwise the items of that
 * collection. Both pass the sort, page, size and the user's chosen language, and both read the
 * total count from a response header. getCollectionDetail fetches one collection and turns any
 * failure into a RestError. No state is kept between calls.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

public class TabModulesProductsInteractorImp implements TabModulesProductsInteractor {

    @Override
    public void getHomeProductData(long storeId, CollapsibleMenuItem menuItem, String sortType, int page, int size, final OnGetHomeProductDataListener listener) {
        // TH không có collection -> lấy tất cả sản phẩm
        if (menuItem == null || menuItem.getCollectionId() == null) {
            GoSellApi.getGoSellService()
                    .getItemsInsideMenuAll(storeId, sortType, page, size, AppUtils.getUserChangedLang())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new BeeCowResponse<Response<List<GSProductModel>>>() {
                        @Override
                        public void onData(Response<List<GSProductModel>> response) {
                            // The total defaults to 0. If the X-Total-Count header is missing or
                            // not a number, parseInt throws and the catch keeps 0. For example, a
                            // header of "57" gives 57, and no header gives 0.
                            int totalCount = 0;
                            try {
                                String headerTotalCount = response.headers().get("X-Total-Count");
                                totalCount = Integer.parseInt(headerTotalCount);
                            } catch (Exception ignored) {
                            }
                            // The body is passed on as it is, together with the total, and may be
                            // null.
                            listener.onSuccess(response.body(), totalCount);
                        }

                        @Override
                        public void onError(RestError error) {
                            listener.onError(error);
                        }
                    });
        } else {
            GoSellApi.getGoSellService()
                    .getItemsInsideCollection(storeId, menuItem.getCollectionId(), sortType, page, size, AppUtils.getUserChangedLang())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new BeeCowResponse<Response<List<GSProductModel>>>() {
                        @Override
                        public void onData(Response<List<GSProductModel>> response) {
                            // Same header parsing as the all-products branch: 0 unless
                            // X-Total-Count holds a parsable integer.
                            int totalCount = 0;
                            try {
                                String headerTotalCount = response.headers().get("X-Total-Count");
                                totalCount = Integer.parseInt(headerTotalCount);
                            } catch (Exception ignored) {
                            }
                            listener.onSuccess(response.body(), totalCount);
                        }

                        @Override
                        public void onError(RestError error) {
                            listener.onError(error);
                        }
                    });
        }
    }

    @Override
    public void getCollectionDetail(long collectionId, final OnGetCollectionDetailListener listener) {
        GoSellApi.getGoSellService()
                .getCollectionDetail(collectionId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new SingleObserver<Response<CollectionDetail>>() {
                    // Nothing keeps the Disposable, so the request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CollectionDetail> collectionDetailResponse) {
                        // A failed response or null body is reported as an error with its HTTP code.
                        if (collectionDetailResponse.isSuccessful() && collectionDetailResponse.body() != null) {
                            listener.onSuccess(collectionDetailResponse.body());
                        } else {
                            // Only the status code is set here; no message is attached, unlike the
                            // featured store-info path.
                            RestError restError = new RestError();
                            restError.setCode(collectionDetailResponse.code());
                            listener.onError(restError);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Code 0 marks a transport failure, as in BeeCowResponse.
                        RestError restError = new RestError();
                        restError.setCode(0);
                        // The throwable's message is not copied, so the listener sees only code 0.
                        listener.onError(restError);
                    }
                });
    }
}
