package agc.com.rest.services;

import agc.com.ui.modules.live.model.LiveStreamInfoModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveStreamService {

    //Purpose: get list live stream information
    @GET("/livestreamservices/api/user-or-guest/livestream-infos")
    Single<Response<List<LiveStreamInfoModel>>> getListLiveStreamInfo(@Query("page") int pageIndex);

    //Purpose: get live stream info by id
    @GET("/livestreamservices/api/user-or-guest/livestream-infos/{id}")
    Single<Response<LiveStreamInfoModel>> getLiveStreamInfo(@Path("id") String id);
}
