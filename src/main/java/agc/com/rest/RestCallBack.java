package agc.com.rest;

import agc.com.rest.response.BCResponse;
import agc.com.rest.response.RestError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit callback to a BCResponse listener. The listener gets onNetworkStart as soon as
 * the callback is built, then one onResponse carrying either the body and request URL or a
 * RestError.
 */
public class RestCallBack<T> implements Callback<T> {

    protected BCResponse listener;

    /**
     * The start notification fires here, when the callback is constructed, so a null response
     * throws immediately.
     */
    public RestCallBack(BCResponse response) {
        this.listener = response;
        response.onNetworkStart();
    }

    public void setCallBackListener(BCResponse response) {
        this.listener = response;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (listener == null) {
            return;
        }
        // Success needs a 2xx status and a body that is non-null and not equal to the empty
        // string; anything else is reported as an error.
        if (response != null && response.isSuccessful() && response.body() != null && !response
                .body().equals(null) && !response.body().equals("")) {
            listener.onResponse(response.body(), null, response.raw().request().url().toString());
        } else { // error case
            // Carries the HTTP status message, code and response headers; the URL argument is null
            // on this path.
            RestError error = new RestError();
            error.setMessage(response.message());
            error.setCode(response.code());
            error.setHeaderInfo(response.headers().toMultimap());



            listener.onResponse(null, error, null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        if (t != null && listener != null) {
            RestError error = new RestError();
            error.setMessage(t.getMessage());
            // -1 marks a transport failure with no HTTP status. Nothing is reported when the
            // throwable or the listener is null.
            error.setCode(-1);

            if(listener != null) {
                listener.onResponse(null, error, null);
            }
        }
    }
}
