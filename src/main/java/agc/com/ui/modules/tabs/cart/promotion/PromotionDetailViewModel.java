/*
 * Loads one promotion's detail for PromotionDetailActivity and reports it through two LiveData
 * streams of one-time events: the promotion model, and a loading flag that is true while a request
 * runs. getPromotionDetail posts true, then calls the GoSellApi service with the IO schedulers
 * applied, and every outcome posts false when it ends.
 */
package agc.com.ui.modules.tabs.cart.promotion;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.tabs.cart.promotion.model.PromotionDetailModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Response;

public class PromotionDetailViewModel extends ViewModel {
    /**
     * Carries the model on success and null on an unsuccessful response; nothing is posted here
     * when the request errors.
     */
    public MutableLiveData<MutableLiveDataEvent<PromotionDetailModel>> liveDataPromotionDetail = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataLoadingEvent = new MutableLiveData<>();

    public void getPromotionDetail(long discountId) {
        // postValue lets both streams be set from whichever thread the callbacks run on.
        liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(true));
        GoSellApi.getGoSellService().getPromotionDetail(discountId)
                .compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<PromotionDetailModel>>() {
            @Override
            public void onData(Response<PromotionDetailModel> response) {
                // A missing or unsuccessful response posts null, which the activity ignores, so
                // the screen keeps its layout values.
                if (response != null && response.isSuccessful()) {
                    liveDataPromotionDetail.postValue(new MutableLiveDataEvent<>(response.body()));
                } else {
                    liveDataPromotionDetail.postValue(null);
                }
                liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
            }

            @Override
            public void onError(RestError e) {
                // On error only the loading flag is cleared, and the screen keeps its layout
                // values.
                liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));

            }
        });
    }
}
