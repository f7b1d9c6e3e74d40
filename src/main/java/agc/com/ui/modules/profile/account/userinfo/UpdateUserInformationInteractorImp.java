/*
 * Validates the form by non-emptiness and sends a profile update built from the edited fields. The
 * request reads the cached user from shared preferences, copies the four edited fields onto it,
 * posts them as a JSON body, and runs on the schedulers from RxFunctions.applyIOSchedulersSingle.
 * A successful response body is given tokens from the cached user when it lacks them, marked
 * logged and written back to the cache before the listener is told. Failures become fixed text
 * messages: status 409 gets its own message and everything else a generic one.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class UpdateUserInformationInteractorImp implements UpdateUserInformationInteractor {

    @Override
    public boolean isValidInput(String firstName, String lastName, String birthday) {
        // All three must be non-empty as StringUtils.isEmpty decides; the activity passes trimmed
        // text.
        return !StringUtils.isEmpty(firstName) && !StringUtils.isEmpty(lastName) && !StringUtils.isEmpty(birthday);
    }

    @Override
    public void requestUpdateUserInfo(final GoSellUser goSellUser, final UpdateUserInfoListener updateUserInfoListener) {
        GoSellCacheHelper.getSocialCache().getObjectFromSharePreference(GoSellUser.class)
                .flatMap(new Function<GoSellUser, Single<Response<GoSellUser>>>() {
                    @Override
                    public Single<Response<GoSellUser>> apply(GoSellUser cacheGosellUser) throws Exception {
                        // These edits change the cached object emitted by the Single; the JSON
                        // below is built from the argument, not from this copy.
                        cacheGosellUser.setFirstName(goSellUser.getFirstName());
                        cacheGosellUser.setLastName(goSellUser.getLastName());
                        cacheGosellUser.setBirthday(goSellUser.getBirthday());
                        cacheGosellUser.setGender(goSellUser.getGender());

                        // prepare params
                        JSONObject jsonObject = new JSONObject();

                        // Birthday goes out under the key dateOfBirth in whatever format the
                        // caller stored in it.
                        jsonObject.put("firstName", goSellUser.getFirstName());
                        jsonObject.put("lastName", goSellUser.getLastName());
                        jsonObject.put("dateOfBirth", goSellUser.getBirthday());
                        jsonObject.put("gender", goSellUser.getGender());

                        RequestBody body =
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        jsonObject.toString());

                        // request
                        return GoSellApi.getSocialService().updateUserInfo(body);
                    }
                })
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {

                    @Override
                    public void onSuccess(Response<GoSellUser> goSellUserResponse) {
                        // A null listener drops the result entirely, including the cache write.
                        if (updateUserInfoListener != null && goSellUserResponse != null) {
                            if (goSellUserResponse.isSuccessful() && goSellUserResponse.body() != null) {
                                GoSellUser goSellUser = goSellUserResponse.body();

                                // Missing tokens are taken from the currently cached user, so
                                // saving the response keeps the session tokens.
                                if (StringUtils.isEmpty(goSellUser.getAccessToken())) {
                                    goSellUser.setAccessToken(AppUtils.getGoSellUserCache().getAccessToken());
                                }

                                if (StringUtils.isEmpty(goSellUser.getRefreshToken())) {
                                    goSellUser.setRefreshToken(AppUtils.getGoSellUserCache().getRefreshToken());
                                }

                                // mark user is logged
                                goSellUser.setLogged(true);

                                // Save to cache
                                GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);

                                // The listener is called only after the synchronous cache write,
                                // so it sees the saved user.
                                updateUserInfoListener.onRequestUpdateUserInfoSuccess(goSellUser);

                            } else if (updateUserInfoListener != null && goSellUserResponse.code() == 409) {
                                // Reached for status 409; any other unsuccessful response falls
                                // through to the generic message.
                                updateUserInfoListener.onRequestUpdateUserInfoFail("Email or Phone already exists");
                            } else {
                                updateUserInfoListener.onRequestUpdateUserInfoFail("Something went wrong. Please try again");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the cache read or the request land here and get the same
                        // generic message as a non-409 failure.
                        if (updateUserInfoListener != null) {
                            updateUserInfoListener.onRequestUpdateUserInfoFail("Something went wrong. Please try again");
                        }
                    }
                });
    }
}
