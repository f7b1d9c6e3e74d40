/*
 * Builds account-registration requests for email or phone sign-up, sends them through GoSellApi,
 * and fetches captcha data, with results reported through listener callbacks. Each registration
 * method assembles a JSON body from its arguments plus the cached user's langKey and locationCode,
 * and posts it. On success it fills empty tokens from the cache, stores the returned GoSellUser
 * and its id in the social cache, and hands the user to the listener. The phone path also updates
 * TokenAuthenticator and starts a wholesale check for the current shop, while the validation
 * methods only delegate to ValidationUtils.
 */
package agc.com.ui.modules.profile.account.create;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.home.model.WholeSaleUser;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CreateAccountInteractorImp implements CreateAccountInteractor {

    /**
     * Registers by email. The request is only started here and the outcome arrives later through
     * registerListener. If building the body throws, for example a null email reaching trim, the
     * exception is only logged and the listener receives no call.
     */
    @Override
    public void registerAccount(String displayName, String email, String password, long userBeecowId, String goSellShopName,
                                String goSellShopUrl, String birthDate, String captchaValue,
                                String base64, final RegisterListener registerListener) {
        try {
            JSONObject params = new JSONObject();
            params.put("domain", "goSell");
            params.put("goSellShopName", goSellShopName);
            params.put("goSellShopUrl", goSellShopUrl);
            params.put("email", email.trim());
            params.put("login", email.trim()); //goSell mapping login to email.
            params.put("password", password);
            // userBeecowId is sent as the id field; the phone variant sends no id at all.
            params.put("id", userBeecowId);
            params.put("displayName", displayName);
            // langKey and locationCode are read from the user cache rather than passed in, so the
            // request carries whatever the cached user currently holds.
            params.put("langKey", AppUtils.getGoSellUserCache().getLangKey());
            params.put("locationCode", AppUtils.getGoSellUserCache().getLocationCode());
            params.put("captchaResponse", captchaValue);
            params.put("imageBase64", base64);
            // The dateOfBirth key is written only for a non-null birthDate.
            if (birthDate != null) {
                params.put("dateOfBirth", birthDate);
            }

            // The JSON is sent as a UTF-8 application/json request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            GoSellApi.getSocialService()
                    .registerAccount(body)
                    .compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<GoSellUser>>() {
                @Override
                public void onData(Response<GoSellUser> response) {
                    GoSellUser goSellUser = response.body();
                    // An empty access or refresh token in the response is replaced with the one
                    // already in the user cache, so the stored user carries the cached value
                    // instead of an empty string.
                    if (StringUtils.isEmpty(goSellUser.getAccessToken())) {
                        goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                    }
                    if (StringUtils.isEmpty(goSellUser.getRefreshToken())) {
                        goSellUser.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                    }
                    // The id is stored under key_uer_id and set as the event user id before the
                    // whole user object is written. Only after that is the listener told of
                    // success.
                    GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
                    AppEventHelper.getInstance().setUserId(String.valueOf(goSellUser.getId()));
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                    registerListener.onRegisterSuccess(goSellUser);
                }

                @Override
                public void onError(RestError restError) {
                    if (HttpURLConnection.HTTP_UNAUTHORIZED == restError.getCode()) {
                        restError.setCode(HttpURLConnection.HTTP_UNAUTHORIZED) ;
                    } else if (HttpURLConnection.HTTP_CONFLICT == restError.getCode()) {
                        restError.setCode(HttpURLConnection.HTTP_CONFLICT) ;
                    }
                    // The RestError is passed on unchanged apart from its code; the presenter
                    // picks the view message from that code and the error message.
                    registerListener.onRegisterError(restError);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Phone variant. It sends the trimmed country code and number as a nested mobile object
     * instead of the email and login fields, and it sends no id. A null phoneCode or phoneNumber
     * throws at trim and is only logged.
     */
    @Override
    public void registerAccountByPhone(String displayName, String phoneCode, String phoneNumber, String password,
                                       String goSellShopName, String goSellShopUrl, String birthDate, String captchaValue,
                                       String base64, final RegisterListener registerListener) {
        try {
            JSONObject params = new JSONObject();
            params.put("domain", "goSell");
            params.put("goSellShopName", goSellShopName);
            params.put("goSellShopUrl", goSellShopUrl);
            JSONObject mobile = new JSONObject();
            mobile.put("countryCode", phoneCode.trim());
            mobile.put("phoneNumber", phoneNumber.trim());
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("displayName", displayName);
            params.put("langKey", AppUtils.getGoSellUserCache().getLangKey());
            params.put("locationCode", AppUtils.getGoSellUserCache().getLocationCode());
            if (birthDate != null) {
                params.put("dateOfBirth", birthDate);
            }
            params.put("captchaResponse", captchaValue);
            params.put("imageBase64", base64);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            GoSellApi.getSocialService()
                    .registerAccountByPhone(body)
                    .compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<GoSellUser>>() {
                @Override
                public void onData(Response<GoSellUser> result) {
                    GoSellUser goSellUser = result.body();
                    // Unlike the email path, only the access token and a null locationCode are
                    // filled from the cache here; the refresh token is kept exactly as returned.
                    if (StringUtils.isEmpty(goSellUser.getAccessToken())) {
                        goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                    }
                    if (goSellUser.getLocationCode() == null) {
                        goSellUser.setLocationCode(AppUtils.getGoSellUserCache().getLocationCode());
                    }
                    GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
                    AppEventHelper.getInstance().setUserId(String.valueOf(result.body().getId()));
                    // The authenticator receives the token pair after the access-token fallback
                    // above, so it holds this user's tokens before the user is written to the
                    // cache.
                    TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                    // Starts the wholesale check for the shop id taken from the theme config. This
                    // method does not use its result; the check only updates the cache when its
                    // response arrives.
                    checkUserIsWholeSale(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), result.body().getId());
                    registerListener.onRegisterSuccess(goSellUser);
                }

                @Override
                public void onError(RestError restError) {
                    registerListener.onRegisterError(restError);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Asks the server whether userId is a wholesale customer of storeId and caches the answer
     * under IS_WHOLE_SALE in the GoSell cache. The flag is written only for a successful response
     * with a non-null body. Failures leave any earlier value untouched because onError does
     * nothing, and the subscription is not kept.
     */
    private void checkUserIsWholeSale(long storeId, long userId) {
        GoSellApi.getGoSellService().checkUserHasWholeSale(storeId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<WholeSaleUser>>() {
                    @Override
                    public void onSuccess(Response<WholeSaleUser> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putBoolean("IS_WHOLE_SALE", response.body().isWholeSale());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * The validators delegate to ValidationUtils with no extra logic. isValidDisplayName returns
     * the int code from validateDisplayName, not a boolean.
     */
    @Override
    public boolean isValidEmail(String email) {
        return ValidationUtils.isValidEmail(email);
    }

    @Override
    public int isValidDisplayName(String name) {
        return ValidationUtils.validateDisplayName(name);
    }

    @Override
    public boolean isValidPhone(String phone) {
        return ValidationUtils.isValidPhone(phone);
    }

    @Override
    public boolean validatePassword(String password) {
        return ValidationUtils.validatePassword(password);
    }

    /**
     * Fetches the captcha and passes the response body string to listener.onSuccess. Any RestError
     * collapses to onFail, so the caller gets no detail about the failure.
     */
    @Override
    public void requestCaptcha(final GetCaptchaListener listener) {
        GoSellApi.getSocialService().getCaptcha()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> result) {
                        listener.onSuccess(result.body());
                    }

                    @Override
                    public void onError(RestError restError) {
                        listener.onFail();
                    }
                });
    }

    /**
     * Same flow for the captcha level: the body string is passed through unchanged, and any error
     * becomes onFail.
     */
    @Override
    public void requestGetCaptchaLevel(final GetCaptchaLevelListener listener) {
        GoSellApi.getSocialService().getLevelCaptcha()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> result) {
                        listener.onSuccess(result.body());
                    }

                    @Override
                    public void onError(RestError restError) {
                        listener.onFail();
                    }
                });
    }

}
