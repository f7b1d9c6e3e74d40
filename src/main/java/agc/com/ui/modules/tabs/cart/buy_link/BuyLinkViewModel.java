/*
 * Asks the order service whether a buy link can be checked out, and publishes the outcome on one
 * LiveData. checkBuyLink builds the request, subscribes through RxFunctions' single schedulers,
 * and posts either the CheckoutInitResponse body or a parsed BuyLinkCheckoutErrorModel. Observers
 * therefore receive an Object and must check its type, or handle null, before use.
 */
package agc.com.ui.modules.tabs.cart.buy_link;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.model.buy_link.BuyLinkCheckoutErrorModel;
import agc.com.ui.general.model.request.RequestCheckBuyLink;
import agc.com.ui.modules.tabs.cart.product.model.CheckoutInitResponse;
import agc.com.utils.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import retrofit2.Response;

public class BuyLinkViewModel extends ViewModel {
    /**
     * Carries three kinds of payload: a CheckoutInitResponse on success, a
     * BuyLinkCheckoutErrorModel on an error, or null when the error cannot be parsed.
     */
    public MutableLiveData<MutableLiveDataEvent<Object>> liveDataCheckoutBuyLinkResult = new MutableLiveData<>();

    public void checkBuyLink(long storeId, String buyLinkId, String langKey) {
        RequestCheckBuyLink requestCheckBuyLink = new RequestCheckBuyLink();
        requestCheckBuyLink.setStoreId(storeId);
        requestCheckBuyLink.setBuyLink(buyLinkId);
        requestCheckBuyLink.setLangKey(langKey);
        // The partner code is read from AppUtils on each call rather than taken as a parameter.
        requestCheckBuyLink.setPartnerCode(AppUtils.getPartnerRefCode());
        GoSellApi.getOrderService3().checkBuyLink(requestCheckBuyLink)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<CheckoutInitResponse>>() {
                    @Override
                    public void onData(Response<CheckoutInitResponse> checkoutInitResponse) {
                        // A response that arrives but is not successful posts nothing at all, so
                        // observers get no event in that case. postValue can be called from any
                        // thread, so it does not depend on which thread the callback runs on.
                        if (checkoutInitResponse != null && checkoutInitResponse.isSuccessful()) {
                            liveDataCheckoutBuyLinkResult.postValue(new MutableLiveDataEvent<>(checkoutInitResponse.body()));
                        }

                    }

                    @Override
                    public void onError(RestError mErrorCodeModel) {
                        // The error message is expected to be a JSON error body; if it does not
                        // parse, an event with a null payload is posted. A
                        // non-JSON-object string can still parse to null, which is then posted.
                        String message = mErrorCodeModel.getMessage();
                        try {
                            BuyLinkCheckoutErrorModel buyLinkCheckoutErrorModel = new Gson().fromJson(message, BuyLinkCheckoutErrorModel.class);
                            liveDataCheckoutBuyLinkResult.postValue(new MutableLiveDataEvent<>(buyLinkCheckoutErrorModel));
                        } catch (Exception ignored) {
                            liveDataCheckoutBuyLinkResult.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }
                });
    }
}
