/*
 * Implements the verification-code interactor by sending each request through the social REST
 * service and reporting back through the listener passed in. Activation and resend first read the
 * GoSellUser cached in shared preferences, then flatMap into the request with its id. The other
 * calls build their request directly, the reset calls from a JSON body. Each chain applies the
 * RxFunctions IO scheduler transformer and subscribes a BeeCowResponse, whose onData or onError
 * drives the listener. Activation and password reset also fill in the user's tokens, mark it
 * logged in, hand the tokens to TokenAuthenticator and store it back in the cache.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class VerifyCodeInteractorImp implements VerifyCodeInteractor {

    /**
     * Does nothing when the code fails validateCode, and the listener is not called either.
     * Otherwise it sends the activation for the cached user's id together with the partner ref
     * code.
     */
    @Override
    public void requestActivate(final String code, final ActivateListener listener) {
        if (!validateCode(code))
            return;

        GoSellCacheHelper.getSocialCache().getObjectFromSharePreference(GoSellUser.class)
                .flatMap(new Function<GoSellUser, Single<Response<GoSellUser>>>() {
                    @Override
                    public Single<Response<GoSellUser>> apply(GoSellUser goSellUser) throws Exception {
                        return GoSellApi.getSocialService().requestActivate(goSellUser.getId(), code, AppUtils.getPartnerRefCode());
                    }
                })
                .compose(RxFunctions.<Response<GoSellUser>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<GoSellUser>>() {
                    @Override
                    public void onData(Response<GoSellUser> response) {
                        // A null listener or null response ends here silently.
                        if (listener == null || response == null) return;
                        if (response.isSuccessful()) {
                            GoSellUser goSellUser = response.body();
                            // The activation response may omit tokens, so empty ones are filled
                            // from the cached user. This keeps a usable pair in both the stored
                            // user and the authenticator.
                            if (StringUtils.isEmpty(goSellUser.getAccessToken()))
                                goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                            if (StringUtils.isEmpty(goSellUser.getRefreshToken()))
                                goSellUser.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                            // The id comes from the long stored under the cached user-id key, not
                            // from the response.
                            goSellUser.setId(GoSellCacheHelper.getSocialCache().getLong("key_uer_id"));
                            goSellUser.setLogged(true);
                            // Tokens go to the authenticator and the user is written synchronously
                            // before the listener fires, so whatever reacts to success reads the
                            // updated user.
                            TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);

                            listener.onActivateSuccess();
                        } else {
                            // An unsuccessful HTTP response and an onError both map to the same
                            // argument-less failure.
                            listener.onActivateFail();
                        }
                    }

                    @Override
                    public void onError(RestError e) {
                        if (listener != null)
                            listener.onActivateFail();
                    }
                });

    }

    /**
     * Resends the activation code for the cached user's id, with the captcha answer and image.
     */
    @Override
    public void requestResendCode(String captchaValue, String captchaBase64, final ResendListener listener) {
        GoSellCacheHelper.getSocialCache().getObjectFromSharePreference(GoSellUser.class)
                .flatMap(new Function<GoSellUser, Single<Response<String>>>() {
                    @Override
                    public Single<Response<String>> apply(GoSellUser goSellUser) throws Exception {
                        return GoSellApi.getSocialService().requestResendCode(goSellUser.getId(), captchaValue, captchaBase64, true);
                    }
                })
                .compose(RxFunctions.<Response<String>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> response) {
                        if (listener == null || response == null) return;
                        if (response.isSuccessful()) {
                            listener.onResendSuccess();
                        } else {
                            // A non-successful response reports null instead of an error, so the
                            // presenter's message checks fall through to its generic resend
                            // failure.
                            listener.onResendFail(null);
                        }
                    }

                    @Override
                    public void onError(RestError e) {
                        if (listener != null)
                            listener.onResendFail(e);
                    }
                });
    }

    @Override
    public boolean validateCode(String code) {
        return ValidationUtils.validateCode(code);
    }

    /**
     * Completes a password reset with the code and new password; no cached user is read first.
     */
    @Override
    public void resetPassword(String code, String newPass,final ResetPassListener listener) {


        // The body carries the code under key, the new password, and the current shop's name and
        // URL from the application. If a put throws, the error is logged and the body is sent with
        // whatever fields were added.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("key",code);
            jsonParams.put("newPassword",newPass);
            jsonParams.put("goSellShopName", GoSellApplication.getInstance().getGoSellShopName());
            jsonParams.put("goSellShopUrl", GoSellApplication.getInstance().getGoSellShopUrl());
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParams.toString());
        GoSellApi.getSocialService().finishResetPassword(body)
                .compose(RxFunctions.<Response<GoSellUser>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<GoSellUser>>() {
                    @Override
                    public void onData(Response<GoSellUser> response) {
                        GoSellUser goSellUser = response.body();
                        if (StringUtils.isEmpty(goSellUser.getAccessToken()))
                            goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                        if (StringUtils.isEmpty(goSellUser.getRefreshToken()))
                            goSellUser.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                        // The response id is saved under the cached user-id key and passed to
                        // AppEventHelper as a string, then read back into the user so the object
                        // and the cache agree. For example, an id of 42 is stored, sent as "42"
                        // and read back as 42.
                        GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
                        AppEventHelper.getInstance().setUserId(String.valueOf(goSellUser.getId()));
                        goSellUser.setId(GoSellCacheHelper.getSocialCache().getLong("key_uer_id"));
                        goSellUser.setLogged(true);

                        TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                        // response.body() returns the same object modified above, so the stored
                        // user includes the filled tokens, id and logged flag.
                        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(response.body());
                        listener.onResetPassSuccess();
                    }

                    @Override
                    public void onError(RestError e) {
                        // The RestError goes straight to the presenter, which treats code 404 as a
                        // wrong code.
                        listener.onResetPassFail(e);
                    }
                });
    }

    /**
     * Requests a reset code for an email account. The JSON body holds the email, the captcha
     * answer under captchaResponse and the captcha image under imageBase64.
     */
    @Override
    public void resendCodeResetPasswordEmailAccount(String email, String captchaValue, String captchaBase64, final ResendListener listener) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("email", email);
            jsonParams.put("captchaResponse", captchaValue);
            jsonParams.put("imageBase64", captchaBase64);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParams.toString());
        GoSellApi.getSocialService().requestForgotPasswordWithEmailAccount(body)
                .compose(RxFunctions.<Response<String>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> response) {
                        // Any response BeeCowResponse passes to onData counts as success here,
                        // with no isSuccessful check as in requestResendCode.
                        listener.onResendSuccess();
                    }

                    @Override
                    public void onError(RestError e) {
                        listener.onResendFail(e);
                    }
                });
    }

    /**
     * Works like the email variant, but the body identifies the account by countryCode and
     * phoneNumber.
     */
    @Override
    public void resendCodePasswordPhoneAccount(String countryCode, String phone, String captchaValue, String captchaBase64, final ResendListener listener) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("countryCode", countryCode);
            jsonParams.put("phoneNumber", phone);
            jsonParams.put("captchaResponse", captchaValue);
            jsonParams.put("imageBase64", captchaBase64);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParams.toString());
        GoSellApi.getSocialService().requestForgotPasswordWithPhoneAccount(true,body)
                .compose(RxFunctions.<Response<String>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> response) {
                        listener.onResendSuccess();
                    }

                    @Override
                    public void onError(RestError e) {
                        listener.onResendFail(e);
                    }
                });
    }

    /**
     * Fetches a captcha image; the string body is handed on unchanged, and the presenter gives it
     * to the view as base64.
     */
    @Override
    public void requestCaptcha(final GetCaptchaListener listener) {
        GoSellApi.getSocialService().getCaptcha()
                .compose(RxFunctions.<Response<String>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(RestError e) {
                        listener.onFail();
                    }
                });
    }

    /**
     * Fetches the captcha level as a raw string body. On error the listener gets no detail.
     */
    @Override
    public void requestGetCaptchaLevel(final GetCaptchaLevelListener listener) {
        GoSellApi.getSocialService().getLevelCaptcha()
                .compose(RxFunctions.<Response<String>>applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(RestError e) {
                        listener.onFail();
                    }
                });
    }
}
