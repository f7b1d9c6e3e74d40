/*
 * Validates an email with ValidationUtils and sends it to the social service's updateUserInfo
 * endpoint as a JSON body. The request runs as an Rx Single composed with the shared scheduler
 * transformer from RxFunctions. Its outcome is mapped onto one of the three UpdateEmailListener
 * callbacks, chosen by the error code.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.Constants;
import agc.com.utils.LogUtils;
import agc.com.utils.ValidationUtils;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class FillEmailInteractorImp implements FillEmailInteractor {
    @Override
    public boolean verifyEmailImp(String email) {
        return ValidationUtils.isValidEmail(email);
    }

    @Override
    public void updateEmailImp(String email, final UpdateEmailListener updateEmailListener) {
        try {
            JSONObject json = new JSONObject();
            // The request body is a JSON object with a single field named email.
            json.put("email", email);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json.toString());

            Single<Response<GoSellUser>> result = GoSellApi.getSocialService().updateUserInfo(body);

            result.compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new BeeCowResponse<Response<GoSellUser>>() {
                        @Override
                        public void onData(Response<GoSellUser> data) {
                            updateEmailListener.updateEmailSuccessfuly(data.body());
                        }

                        @Override
                        public void onError(RestError error) {
                            // A conflict status becomes emailAlreadyExist; a null error or any
                            // other code becomes updateEmailFail.
                            if (error != null && error.getCode() == Constants.NETWORK_CODE.CONFLICT) {
                                updateEmailListener.emailAlreadyExist();
                            } else {
                                updateEmailListener.updateEmailFail();
                            }
                        }
                    });
        } catch (Exception ex) {
            // If building the request throws, the error is only logged and no listener method
            // runs, so the screen gets no callback at all.
            LogUtils.e(ex.getMessage());
        }
    }
}
