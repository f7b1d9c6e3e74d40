/*
 * Callback contract: onNetworkStart signals a request began, and onResponse delivers data or a
 * RestError along with the request URL.
 */
package agc.com.rest.response;

public interface BCResponse<T> {

    void onNetworkStart();

    void onResponse(T data, RestError error, String urlRequest);

}
