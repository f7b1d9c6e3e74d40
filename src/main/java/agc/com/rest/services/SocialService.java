/*
 * Declares Retrofit endpoints for sign-in, registration, token refresh, password reset,
 * activation, profile, captcha and chat setup. Most methods take an okhttp3 RequestBody that the
 * caller builds, so the JSON sent is exactly what the caller assembled. Single-returning calls run
 * on subscription and report HTTP failures inside the Response. The Call-returning refresh and
 * guest-creation methods share endpoints with Single twins. Those two can be run with execute() on
 * the calling thread.
 */
package agc.com.rest.services;

import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.chat.FirebaseChatRoom;
import agc.com.ui.modules.messenger.model.chat.FirebaseUserNode;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SocialService {

    /**
     * providerId fills the path segment after signin, so one method serves every social provider.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/social/signin/{providerId}")
    Single<Response<GoSellUser>> socialLogin(@Body RequestBody data, @Path("providerId") String providerId);

    @Headers({"Content-Type: application/json"})
    @POST("api/authenticate/mobile/phone")
    Single<Response<GoSellUser>> loginByPhone(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @POST("api/authenticate/mobile")
    Single<Response<GoSellUser>> loginEmail(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @POST("api/register2/mobile/phone")
    Single<Response<GoSellUser>> registerAccountByPhone(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @POST("api/register2/mobile")
    Single<Response<GoSellUser>> registerAccount(@Body RequestBody data);

    /**
     * This is the synchronous twin of forceRefreshToken on the same endpoint. Call.execute()
     * blocks the current thread, and an HTTP failure comes back as an unsuccessful Response rather
     * than an exception.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/authenticate/refresh")
    Call<GoSellUser> refreshToken(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @POST("api/authenticate/refresh")
    Single<Response<GoSellUser>> forceRefreshToken(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @POST("api/account/reset_password/email/gosell")
    Single<Response<String>> requestForgotPasswordWithEmailAccount(@Body RequestBody requestBody);

    /**
     * isResend is a primitive and is always sent. Accept allows any reply type, and the reply is
     * read as a String.
     */
    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/account/reset_password/mobile/gosell")
    Single<Response<String>> requestForgotPasswordWithPhoneAccount(@Query("isResend") boolean isResend, @Body RequestBody requestBody);

    /**
     * This is the only POST here without a Content-Type header, so the request carries whatever
     * media type its RequestBody was built with.
     */
    @POST("api/account/reset_password/finish/gosell")
    Single<Response<GoSellUser>> finishResetPassword(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @POST("api/account2")
    Single<Response<GoSellUser>> updateUserInfo(@Body RequestBody data);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/account/change_password")
    Single<Response<String>> changePassword(@Body RequestBody data);

    /**
     * The value of appCode is sent under the query name PartnerCode. userId is primitive and
     * always present.
     */
    @GET("api/activate/gosell")
    @Headers({"Content-Type: application/json"})
    Single<Response<GoSellUser>> requestActivate(@Query("userId") long userId,
                                                 @Query("key") String key,
                                                 @Query("PartnerCode") String appCode);

    /**
     * The value of resendBySms is sent as isResend. A null captcha or image argument drops that
     * query parameter.
     */
    @GET("api/resend-activation-code/gosell")
    @Headers({"Content-Type: application/json"})
    Single<Response<String>> requestResendCode(@Query("userId") long userId,
                                               @Query("captchaResponse") String captchaResponse,
                                               @Query("imageBase64") String imageBase64,
                                               @Query("isResend") boolean resendBySms);


    @Headers({"Content-Type: application/json"})
    @POST("api/guest/{location}/{langKey}")
    Single<Response<GoSellUser>> createNewPreActivateUser(@Path("location") String location,
                                                          @Path("langKey") String langKey);

    /**
     * This is the blocking twin of createNewPreActivateUser. It hits the same path and returns a
     * Call rather than a Single.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/guest/{location}/{langKey}")
    Call<GoSellUser> createNewPreActivateUserSync(@Path("location") String location,
                                                  @Path("langKey") String langKey);

    @GET("api/account")
    @Headers({"Content-Type: application/json"})
    Single<Response<GoSellUser>> getCurrentUserProfile();

    /**
     * The size query is fixed inside the path string rather than passed as a parameter.
     */
    @POST("/api/users/contact?size=1000000")
    Single<Response<List<GoSellUser>>> syncContactList(@Body RequestBody pushTransferNetwork);

    @GET("/api/users/id/{id}")
    @Headers({"Content-Type: application/json"})
    Single<Response<GoSellUser>> getProfileInfo(@Path("id") String userID);

    @DELETE("api/account/delete")
    @Headers({"Content-Type: application/json"})
    Single<Response<String>> deleteAccount();

    @GET("api/captcha/level")
    @Headers({"Content-Type: application/json"})
    Single<Response<String>> getLevelCaptcha();

    @GET("api/captcha/new")
    @Headers({"Content-Type: application/json"})
    Single<Response<String>> getCaptcha();

    /**
     * The user type and id fill the path. A null deviceToken leaves that query parameter out.
     */
    @GET("messageservices/api/chat-users/node/{userType}/{userId}")
    Single<Response<FirebaseUserNode>> getFirebaseUserNode(@Path("userType") String bcUserType,
                                                           @Path("userId") long userId,
                                                           @Query("deviceToken") String deviceToken);

    @POST("messageservices/api/rooms")
    Single<Response<FirebaseChatRoom>> createChatRoom(@Body RequestBody createChatRoomRequest);
}
