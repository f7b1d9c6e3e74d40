/*
 * Sends the reset and captcha calls through the social service. Each reset method builds a JSON
 * object, sends it as a UTF-8 JSON body, applies the shared RxFunctions transformer and forwards
 * the result to the caller's listener. The captcha methods pass the response body string on
 * unchanged. The class holds no state, so each call stands alone, and every listener callback
 * comes from the response subscriber.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ResetPassInteractorImp implements ResetPassInteractor {

    @Override
    public void requestResetPasswordEmailAccount(String email,String captchaSubmit,String matchCaptcha,RequestResetPassListener listener) {
        JSONObject params = new JSONObject();
        RequestBody body = null;
        // A failing put is logged, and the body is still built from the keys added before the
        // failure. With Android's JSONObject, putting a null value drops that key, so a null email
        // leaves no email key.
        try {
            params.put("email", email);
            params.put("goSellShopName", GoSellApplication.getInstance().getGoSellShopName());
            params.put("goSellShopUrl", GoSellApplication.getInstance().getGoSellShopUrl());
            params.put("captchaResponse", captchaSubmit);
            params.put("imageBase64", matchCaptcha);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // The body is the JSON text with an application/json UTF-8 media type.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        GoSellApi.getSocialService().requestForgotPasswordWithEmailAccount(body)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> stringResponse) {
                        // Success ignores the response body; only the fact that onData ran is
                        // reported.
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(RestError error) {
                        listener.onError(error);
                    }
                });
    }

    @Override
    public void requestResetPasswordPhoneAccount(boolean isSms, String countryCode, String phone,String captchaSubmit,String matchCaptcha, RequestResetPassListener listener) {
        JSONObject params = new JSONObject();
        RequestBody body = null;
        try {
            params.put("countryCode", countryCode);
            params.put("phoneNumber", phone);
            params.put("goSellShopName", GoSellApplication.getInstance().getGoSellShopName());
            params.put("goSellShopUrl", GoSellApplication.getInstance().getGoSellShopUrl());
            params.put("captchaResponse", captchaSubmit);
            params.put("imageBase64", matchCaptcha);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        GoSellApi.getSocialService().requestForgotPasswordWithPhoneAccount(isSms, body)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> stringResponse) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(RestError error) {
                        // The RestError goes to the listener unchanged, so the presenter gets the
                        // server's error details.
                        listener.onError(error);
                    }
                });
    }

    @Override
    public void requestCaptcha(GetCaptchaListener listener) {
        GoSellApi.getSocialService().getCaptcha()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>(){
                    @Override
                    public void onData(Response<String> stringResponse) {
                        // The body string is passed on as it is, and the activities store it as
                        // the captcha image's base64 text.
                        listener.onSuccess(stringResponse.body());
                    }

                    @Override
                    public void onError(RestError error) {
                        listener.onFail();
                    }
                });
    }

    @Override
    public void requestGetCaptchaLevel(GetCaptchaLevelListener listener) {
        GoSellApi.getSocialService().getLevelCaptcha()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>(){
                    @Override
                    public void onData(Response<String> stringResponse) {
                        // The level string is passed on as it is; the activities show the captcha
                        // when it equals "1".
                        listener.onSuccess(stringResponse.body());
                    }

                    @Override
                    public void onError(RestError error) {
                        // The RestError is dropped, so callers learn only that the fetch failed.
                        listener.onFail();
                    }
                });
    }

}
