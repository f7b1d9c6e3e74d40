/*
 * Fetches one page of live-stream info from the remote live service and reports the result to a
 * listener. The request goes through the shared IO scheduler transform. A successful response with
 * a body is passed on as the list. A null response, an unsuccessful status, a missing body or any
 * thrown exception each end in onError, so the listener hears exactly one outcome per call.
 */
package agc.com.ui.modules.live.list_live_stream;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class ListLiveStreamInteractorImp implements ModulesBaseInteractor {
    @Override
    public void loadMainData(final OnResponseListener listener, int page) {

        GoSellApi.getLiveService()
                .getListLiveStreamInfo(page)
                .compose(RxFunctions.<Response<List<LiveStreamInfoModel>>>applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<LiveStreamInfoModel>>>() {
                    @Override
                    public void onSuccess(Response<List<LiveStreamInfoModel>> listResponse) {

                        if (listResponse != null) {
                            if (listResponse.isSuccessful()
                                    && listResponse.body() != null
                                    && !listResponse.body().equals("")) {

                                // Only the parsed list is handed on; the HTTP status and headers
                                // stay here.
                                listener.onSuccess(listResponse.body());

                            } else {
                                listener.onError();
                            }

                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures land here and are reported like an
                        // unsuccessful response, with the exception dropped.
                        listener.onError();
                    }
                });
    }
}
