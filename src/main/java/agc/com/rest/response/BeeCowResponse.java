/*
 * Base RxJava single observer that routes a Retrofit Response to one of two callbacks. A
 * successful response goes to onData, and an HTTP failure or a thrown exception goes to
 * onError(RestError). Thrown exceptions first show a snackbar for a timeout or missing
 * connectivity.
 */
package agc.com.rest.response;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public abstract class BeeCowResponse<T> extends DisposableSingleObserver<T> {
    @Override
    public void onSuccess(T t) {
        // The cast requires T to be a Retrofit Response, as in the services' Single<Response<...>>
        // methods.
        Response<T> response = (Response<T>) t;
        if(response.isSuccessful() && t != null){
            onData(t);
        }else {
            RestError restError = new RestError();
            restError.setCode(response.code());
            if(response.errorBody() != null) {
                try {
                    // An IOException while reading the error body leaves the message unset, but
                    // the HTTP code is still reported.
                    restError.setMessage(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            onError(restError);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(e instanceof SocketTimeoutException){
            GoSellStatusSnackbar.INSTANCE.longError(R.string.error_timeout_message);
        }else if(!AppUtils.isNetworkAvailable(GoSellApplication.getInstance())){
            GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_no_connection);
        }
        RestError restError = new RestError();
        // Code 0 stands for a failure without an HTTP status, unlike the real status copied in
        // onSuccess.
        restError.setCode(0);
        onError(restError);
    }

    public abstract void onError(RestError restError);
    public abstract void onData(T data);

}
