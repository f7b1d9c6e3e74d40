/*
 * Fetches the text of one information page from the market service and hands it to a listener as a
 * single string. The constructor fixes the page kind and user id, and loadMainData switches on the
 * kind to pick one of five private loaders. Each loader runs its request through the IO scheduler
 * transformer, parses the body as a JSON object and calls either the listener's onSuccess with one
 * string field or its onError. Privacy policy and terms of service are requested by the lowercased
 * app language instead of the user id. Those two and the payment page read the "blog" field, while
 * the venue and fine-print pages read "content".
 */
package agc.com.ui.modules.tabs.home.subs.activity_market_info_detail;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;
import agc.com.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ModulesInfoDetailInteractorImp implements ModulesBaseInteractor {
    /**
     * Page kind matched against the five case labels in loadMainData; any other value makes that
     * call do nothing.
     */
    private String type;
    /**
     * Sent as the request argument for the payment, fine-print and applicable-venue pages; the two
     * language-keyed pages ignore it.
     */
    private long userId;

    public ModulesInfoDetailInteractorImp(String type, long userId) {
        this.type = type;
        this.userId = userId;
    }

    /**
     * Requests the applicable-venue policy for the given user and passes on its "content" field,
     * which the activity renders as HTML.
     */
    private void loadApplicableVenuePolicy(long userId, final OnResponseListener listener) {
        GoSellApi.getMarketService()
            .getApplicableVenuePolicy(userId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(new DisposableSingleObserver<Response<String>>() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A null response, a status outside 200–299 or a null body all end in onError
                    // without any parsing.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.body());
                            // isNull is true both when the key is missing and when it holds JSON
                            // null, so {} and {"content": null} are each reported as errors before
                            // getString runs.
                            if (jsonData.isNull("content")) {
                                listener.onError();
                                return;
                            }
                            listener.onSuccess(jsonData.getString("content"));
                        } catch (JSONException err) {
                            err.printStackTrace();
                            listener.onError();
                        }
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

    /**
     * Same flow as the venue loader, against the fine-print endpoint and also reading "content".
     */
    private void loadFinePrintPolicy(long userId, final OnResponseListener listener) {
        GoSellApi.getMarketService()
            .getFinePrintPolicy(userId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(new DisposableSingleObserver<Response<String>>() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.body());
                            if (jsonData.isNull("content")) {
                                listener.onError();
                                return;
                            }
                            listener.onSuccess(jsonData.getString("content"));
                        } catch (JSONException err) {
                            err.printStackTrace();
                            listener.onError();
                        }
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

    /**
     * Keyed by user id like the two loaders above, but reads "blog", so a response carrying only
     * "content" is reported as an error.
     */
    private void loadPaymentPolicy(long userId, final OnResponseListener listener) {
        GoSellApi.getMarketService()
            .getPaymentPolicy(userId)
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(new DisposableSingleObserver<Response<String>>() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.body());
                            if (jsonData.isNull("blog")) {
                                listener.onError();
                                return;
                            }
                            listener.onSuccess(jsonData.getString("blog"));
                        } catch (JSONException err) {
                            err.printStackTrace();
                            listener.onError();
                        }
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

    /**
     * Fetched per language, not per user.
     */
    private void loadPrivatePolicy(final OnResponseListener listener) {
        // The code is lowercased before sending, so a stored "EN" is requested as "en"; a null
        // code throws NullPointerException here before any request is made.
        String languageCode = AppUtils.getUserChangedLang();
        GoSellApi.getMarketService()
            .getPrivatePolicy(languageCode.toLowerCase())
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(new DisposableSingleObserver<Response<String>>() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.body());
                            if (jsonData.isNull("blog")) {
                                listener.onError();
                                return;
                            }
                            listener.onSuccess(jsonData.getString("blog"));
                        } catch (JSONException err) {
                            err.printStackTrace();
                            listener.onError();
                        }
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

    /**
     * Follows the same language-keyed path and "blog" field as the privacy policy.
     */
    private void loadTermOfService(final OnResponseListener listener) {
        String languageCode = AppUtils.getUserChangedLang();
        GoSellApi.getMarketService()
            .getTermOfService(languageCode.toLowerCase())
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(new DisposableSingleObserver<Response<String>>() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jsonData = new JSONObject(response.body());
                            if (jsonData.isNull("blog")) {
                                listener.onError();
                                return;
                            }
                            listener.onSuccess(jsonData.getString("blog"));
                        } catch (JSONException err) {
                            err.printStackTrace();
                            listener.onError();
                        }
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

    /**
     * Dispatches on the kind fixed in the constructor; itemIdSelected is not used, and each call
     * starts a new request.
     */
    @Override
    public void loadMainData(OnResponseListener listener, int itemIdSelected) {
        // A String switch compares with equals, so labels are case-sensitive; a null type throws
        // NullPointerException, and an unmatched type leaves the switch with no listener callback
        // at all.
        switch (type) {
            case "PRIVACY_POLICY":
                loadPrivatePolicy(listener);
                break;
            case "TERM_OF_SERVICE":
                loadTermOfService(listener);
                break;
            case "PAYMENT":
                loadPaymentPolicy(userId, listener);
                break;
            case "FINE_PRINT":
                loadFinePrintPolicy(userId, listener);
                break;
            case "APPLICABLE_VENUE":
                loadApplicableVenuePolicy(userId, listener);
                break;
        }
    }
}
