/*
 * Counts the cart with two requests run one after the other: the product cart first, then, with
 * its count in hand, the booking cart. The listener gets onError only when the product request
 * fails, and the booking request is then never sent. Both counts arrive together in one onSuccess
 * call.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2;
import agc.com.utils.AppUtils;

import retrofit2.Response;

/**
 * The product count comes from the product cart (OrderService3.getShoppingCartData, which also
 * applies an abandoned cart), the service count from the booking cart info. A failing booking cart
 * counts as no services, so the product count is still reported.
 */
public class MainTabCartInteractorImp implements MainTabCartInteractor {

    @Override
    public void loadMyShoppingCart(long storeId, String abandonedCartId, OnShoppingCartItemCountListener listener) {
        GoSellApi.getOrderService3().getShoppingCartData(storeId, abandonedCartId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<BranchesShopCartDataV2>>() {
                    @Override
                    public void onData(Response<BranchesShopCartDataV2> response) {
                        // A missing body counts as 0 products, and the chain still goes on.
                        int productItemCount = response.body() != null ? response.body().getTotalItem() : 0;
                        loadServiceItemCount(storeId, productItemCount, listener);
                    }

                    @Override
                    public void onError(RestError restError) {
                        // The error is passed on unchanged, with no count at all.
                        listener.onError(restError);
                    }
                });
    }

    /**
     * Runs only from the product callback and carries that count forward to the final onSuccess.
     */
    private void loadServiceItemCount(long storeId, int productItemCount, OnShoppingCartItemCountListener listener) {
        GoSellApi.getGoSellService().getMyBookingShoppingCartInfo(storeId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                    @Override
                    public void onData(Response<ShoppingCartInfoModel> response) {
                        // The same rule applies here: no body means 0 services.
                        int serviceItemCount = response.body() != null ? response.body().getItemCount() : 0;
                        listener.onSuccess(productItemCount, serviceItemCount);
                    }

                    @Override
                    public void onError(RestError restError) {
                        // For example, 4 products with a failed booking request report
                        // onSuccess(4, 0).
                        listener.onSuccess(productItemCount, 0);
                    }
                });
    }
}
