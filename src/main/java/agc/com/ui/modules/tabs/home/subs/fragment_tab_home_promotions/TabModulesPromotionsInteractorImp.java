/*
 * Fetches one page of promotion products for the selected category's collection id, sort and page,
 * in the user's chosen language. The body goes to the listener with the total from the
 * X-Total-Count header, and failures go to listener.onError.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;

import java.util.List;

import retrofit2.Response;

public class TabModulesPromotionsInteractorImp implements TabModulesPromotionsInteractor {

    //=============== Home Product Items
    @Override
    public void getHomePromotionData(long shopId, CollapsibleMenuItem menuItemSelected, String sort, int page, int pageSize, OnGetHomeProductDataListener listener) {
        // A null selection returns with no request and no callback, so the caller hears neither
        // success nor error.
        if (menuItemSelected == null) {
            return;
        }
        // call api
        GoSellApi.getGoSellService().getHomePromotionItems(shopId, menuItemSelected.getCollectionId(), sort, page, pageSize, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<List<GSProductModel>>>() {
                    @Override
                    public void onData(Response<List<GSProductModel>> response) {
                        int totalCount = 0;
                        try {
                            // A missing or non-numeric header makes parseInt throw, and the caught
                            // exception leaves the total at 0.
                            totalCount = Integer.parseInt(response.headers().get("X-Total-Count"));
                        } catch (Exception e) {
                        }
                        // The body is passed on as returned and may be null.
                        listener.onSuccess(response.body(), totalCount);
                    }

                    @Override
                    public void onError(RestError restError) {
                        listener.onError(restError);
                    }
                });
    }
}
