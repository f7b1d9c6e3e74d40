/*
 * Retrofit endpoints for points: reading the user's balance, earning points, paging redeem items
 * and redeem history, and creating then confirming redeem orders. Each call returns a Single of a
 * Retrofit Response, so callers can read the status and error body, which is what BeeCowResponse's
 * cast expects. The paged calls fix size=20 in the path and take only the page index.
 */
package agc.com.rest.services;

import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.OrderHistoryModel;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BeecoinService {

    //Purpose: get list point redeem history
    @GET("/orderservices2/api/my/bc-orders/redeems?size=20")
    Single<Response<List<OrderHistoryModel>>> getListRedeemHistory(@Query("page") int pageIndex);

    //Purpose: get point count
    @GET("/userservices/api/points/me")
    Single<Response<String>> getMyPoint();

    /**
     * Posts a caller-built request body and reads the reply as a raw string rather than a parsed
     * model.
     */
    @POST("/userservices/api/points/earn/spinner")
    Single<Response<String>> updateUserPoints(@Body RequestBody info);

    //Purpose: get list redeem items
    @GET("/itemservice/api/redeem-items?size=20")
    Single<Response<List<GSProductModel>>> getListRedeemItem(@Query("page") int pageIndex);

    //Purpose: create redeem order
    @POST("/orderservices2/api/bc-orders/redeem")
    Single<Response<CheckoutResponseModel>> createOrder(@Body RequestBody model);

    //Purpose: confirm completed redeem order
    @POST("/orderservices2/api/bc-orders/confirm-points")
    Single<Response<ConfirmOrderCompletedResponseModel>> confirmOrder(@Body RequestBody model);

    /**
     * No parameters are sent, and the reply is read as a raw string, leaving any parsing to the
     * caller.
     */
    @GET("/userservices/api/verify-user-played-per-day")
    Single<Response<String>> verifyUserPlayedPerDay();

}
