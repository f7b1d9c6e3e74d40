/*
 * Implements phone login. The validators delegate to ValidationUtils. loginByPhone builds a JSON
 * body and posts it through the social service on IO schedulers. On a 2xx response it fills
 * missing fields from the cached user, caches the result, publishes the user id and notifies the
 * listener. It also fires two background requests whose results go only to caches. Non-2xx
 * responses and stream errors both reach the listener as a RestError.
 */
package agc.com.ui.modules.profile.account.login.phone;

import agc.com.GoSellApplication;
import agc.com.firebase.NodeNotifier;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.tabs.home.model.WholeSaleUser;
import agc.com.utils.AppEventHelper;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class LoginPhoneInteractorImp implements LoginPhoneInteractor {

  public LoginPhoneInteractorImp() {
  }

  @Override
  public boolean isValidEmail(String email) {
    return ValidationUtils.isValidEmail(email);
  }

  @Override
  public boolean isValidPhone(String phone) {
    return ValidationUtils.isValidPhone(phone);
  }

  @Override
  public boolean validatePassword(String pass) {
    return ValidationUtils.validatePassword(pass);
  }

  @Override
  public void loginByPhone(final String countryCode, final String phoneNumber, final String password, final LoginListener listener) {

    // Any exception raised while building or subscribing, such as trim on a null argument, is only
    // logged, and the listener is not called.
    try {

      JSONObject jsonRequestData = new JSONObject();

      JSONObject jsonPhone = new JSONObject();
      // Country code and number are trimmed; the password is sent as given.
      jsonPhone.put("countryCode", countryCode.trim());
      jsonPhone.put("phoneNumber", phoneNumber.trim());
      jsonRequestData.put("mobile", jsonPhone);
      jsonRequestData.put("rememberMe", false);
      jsonRequestData.put("password", password);

      // partnerCode is included only when a partner ref code is available.
      if(AppUtils.getPartnerRefCode() != null){
        jsonRequestData.put("partnerCode", AppUtils.getPartnerRefCode());
      }

      RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequestData.toString());

      GoSellApi.getSocialService().loginByPhone(body).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<GoSellUser>>() {
        @Override
        public void onData(Response<GoSellUser> goSellUserModel) {
          // Retrofit's isSuccessful is true for HTTP 200–299 only.
          if (goSellUserModel.isSuccessful()) {
            ProfileUtils.loadUpcomingBookingEvent();
            GoSellUser goSellUser = goSellUserModel.body();

            // An empty token in the response falls back to the cached user's token. For example,
            // accessToken "" becomes the token saved from the last login.
            String token = goSellUser.getAccessToken();
            if (StringUtils.isEmpty(token)) {

              token = AppUtils.getGoSellUserCache().getAccessToken();
              goSellUser.setAccessToken(token);
            }

            // A null location code is likewise taken from the cached user.
            if (goSellUser.getLocationCode() == null) {
              goSellUser.setLocationCode(AppUtils.getGoSellUserCache().getLocationCode());
            }

            goSellUser.setLogged(true);
            // The user id, the full user object (written synchronously) and its location code
            // under "city" are cached before the listener runs.
            GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
            GoSellCacheHelper.getSocialCache().putString("city", goSellUser.getLocationCode());
            NodeNotifier.publishUser(goSellUser.getId());
            loadNotificationCount();
            // body() returns the same object as goSellUser, so the listener receives the user with
            // its token and location filled in.
            listener.onLoginSuccess(goSellUserModel.body());
            // The wholesale check uses the shop id from the app's theme config and the new user
            // id.
            checkUserIsWholeSale(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),goSellUser.getId());
            AppEventHelper.getInstance().setUserId(String.valueOf(goSellUserModel.body().getId()));

          } else {
            // HTTP status code and reason phrase are copied into a RestError.
            RestError restError = new RestError();
            restError.setCode(goSellUserModel.code());
            restError.setMessage(goSellUserModel.message());
            listener.onLoginError(restError);
          }
        }

        @Override
        public void onError(RestError restError) {
          listener.onLoginError(restError);
        }
      });

    } catch (Exception e) {
      LogUtils.e(e.getMessage());
    }
  }

  /**
   * Stores the notification bell count in the market cache; an empty body, non-2xx status or error
   * leaves the previous value untouched.
   */
  private void loadNotificationCount() {
    GoSellApi.getMarketService().getNotificationBell().compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<Integer>>() {

      @Override
      public void onSuccess(Response<Integer> response) {
        if (response.isSuccessful()) {
          if (response.body() != null) {

            GoSellCacheHelper.getMarketCache().putInt("NotificationCount", response.body());
          }
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    });
  }
  /**
   * Caches whether the user is a wholesale buyer for this store under "IS_WHOLE_SALE"; failures
   * are ignored and leave the old flag.
   */
  private void checkUserIsWholeSale(long storeId, long userId) {

    GoSellApi.getGoSellService().checkUserHasWholeSale(storeId,userId)
            .compose(RxFunctions.<Response<WholeSaleUser>>applyIOSchedulersSingle())
            .subscribe(new DisposableSingleObserver<Response<WholeSaleUser>>() {

              @Override
              public void onSuccess(Response<WholeSaleUser> response) {
                if (response.isSuccessful()) {
                  if (response.body() != null) {
                    GoSellCacheHelper.getGoSellCache().putBoolean("IS_WHOLE_SALE", response.body().isWholeSale());
                  }
                }
              }

              @Override
              public void onError(Throwable e) {

              }
            });
  }

}
