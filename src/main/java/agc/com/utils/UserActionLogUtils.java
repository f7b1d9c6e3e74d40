/*
 * Reports a user action to a tracking endpoint. The generic overload turns a Retrofit response
 * into text and delegates to the string overload. That overload fills a TrackingUserActionModel
 * with the action, the current user and shop ids and the request and response text, then sends it
 * without waiting. The result is only logged.
 */
package agc.com.utils;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.TrackingUserActionModel;
import agc.com.shared.model.TrackingUserActionResponse;
import agc.com.shared.model.TrackingUserActions;

import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class UserActionLogUtils {

    /**
     * Does nothing when the response or its raw response is null; a successful call records its
     * body as JSON, a failed one the raw response's toString rather than an error body.
     */
    public static <T> void trackAction(TrackingUserActions userAction, String actionValue,
                                       String actionRequest, Response<T> response) {
        if (response != null && response.raw() != null) {
            String actionResponse;
            if (response.isSuccessful()) {
                actionResponse = new Gson().toJson(response.body());
            } else {
                actionResponse = response.raw().toString();
            }
            trackAction(userAction, actionValue, actionRequest, actionResponse);
        }
    }

    public static void trackAction(TrackingUserActions userAction, String actionValue,
                                   String actionRequest, String actionResponse) {
        TrackingUserActionModel trackingUserActionModel = new TrackingUserActionModel();
        trackingUserActionModel.userAction = userAction.userAction();
        trackingUserActionModel.actionName = userAction.actionName();
        // An empty action value is recorded as "ALL".
        trackingUserActionModel.actionValue = actionValue.isEmpty() ? "ALL" : actionValue;
        trackingUserActionModel.platform = "ANDROID";


        // User and store ids fall back to empty strings when there is no cached user or theme
        // config, so the report is still sent.
        String userId = "";
        if (AppUtils.getGoSellUserCache() != null) {
            userId = AppUtils.getGoSellUserCache().getId() + "";
        }
        trackingUserActionModel.userId = userId;

        String shopId = "";
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId() + "";
        }

        trackingUserActionModel.storeId = shopId;
        trackingUserActionModel.actionRequest = actionRequest;
        trackingUserActionModel.actionResponse = actionResponse;

        LogUtils.i("UserActionLogUtils - > trackingUserAction START: " + new Gson().toJson(trackingUserActionModel));
        // The subscription is not kept, errors are dropped, and only a successful response with a
        // body is logged.
        GoSellApi.getGeneralService().trackingUserAction(trackingUserActionModel)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<TrackingUserActionResponse>>() {
                    @Override
                    public void onSuccess(Response<TrackingUserActionResponse> data) {
                        if (data != null && data.isSuccessful() && data.body() != null) {
                            LogUtils.i("UserActionLogUtils - > trackingUserAction SUSSESS: " + new Gson().toJson(data.body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
