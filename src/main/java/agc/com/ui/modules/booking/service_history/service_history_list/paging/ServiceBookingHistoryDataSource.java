/*
 * Loads the service booking list for the current shop page by page into a Paging library list,
 * using the page number as the key. loadInitial fetches page 0 and reports its status on
 * initialLoad. loadAfter fetches the page it is given and reports on networkState, so a screen can
 * show first-load and load-more status separately. Both requests are added to the
 * CompositeDisposable the caller supplies. loadBefore does nothing, so the list only grows
 * forward.
 */
package agc.com.ui.modules.booking.service_history.service_history_list.paging;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ServiceBookingHistoryDataSource extends PageKeyedDataSource<Integer, ServiceBookingListModel> {
    /**
     * Status of loadAfter requests only.
     */
    private MutableLiveData<NetworkState> networkState;
    /**
     * Status of the first page request only.
     */
    private MutableLiveData<NetworkState> initialLoad;
    /**
     * Owned by the caller; disposing or clearing it cancels any page request of this source still
     * in flight.
     */
    private CompositeDisposable compositeDisposable;

    public ServiceBookingHistoryDataSource(CompositeDisposable compositeDisposable) {
        this.networkState = new MutableLiveData<>();
        this.initialLoad = new MutableLiveData<>();
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, ServiceBookingListModel> callback) {
        initialLoad.postValue(NetworkState.LOADING);
        // Always asks for page 0 with the size the pager requested; the shop id is read from the
        // app theme config at call time.
        compositeDisposable.add(GoSellApi.getGoSellService().getServiceBookingList(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), params.requestedLoadSize, 0)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<ServiceBookingListModel>>>() {
                    @Override
                    public void onSuccess(Response<List<ServiceBookingListModel>> listResponse) {
                        if (listResponse.isSuccessful()) {
                            if (listResponse.body() != null) {
                                List<ServiceBookingListModel> list = listResponse.body();
                                // An empty first page is posted as an error state, yet the
                                // callback below still gets the empty list, with a null next key
                                // since 0 is below the requested size.
                                if (list.size() == 0) {
                                    initialLoad.postValue(NetworkState.error("Get no item"));
                                } else {
                                    initialLoad.postValue(NetworkState.LOADED);
                                }
                                // Example: with requestedLoadSize 20, a reply of 12 items gives a
                                // null next key, so loadAfter is never called; a reply of 20 items
                                // gives next key 1.
                                if (list.size() < params.requestedLoadSize) { //last page
                                    callback.onResult(list, null, null);
                                } else {
                                    callback.onResult(list, null, 1);
                                }
                            } else {
                                // Reached when the body is null; the error body text becomes the
                                // message, and if reading it throws, nothing more is posted and
                                // the callback is never called.
                                ResponseBody body = listResponse.errorBody();
                                try {
                                    initialLoad.postValue(NetworkState.error(body != null ? body.string() : ""));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            initialLoad.postValue(NetworkState.error("Get no item"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetworkState error = NetworkState.error(e.getMessage());
                        initialLoad.postValue(error);
                    }
                }));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ServiceBookingListModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, ServiceBookingListModel> callback) {
        // The key given is the page to fetch now, and key + 1 is handed back for the following
        // call, so after page 0 the pages run 1, 2, 3 and so on.
        final int currentPage = params.key;
        final int nextPage = currentPage + 1;
        networkState.postValue(NetworkState.LOADING);
        compositeDisposable.add(GoSellApi.getGoSellService().getServiceBookingList(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), params.requestedLoadSize, currentPage)
                .subscribe(response -> {
                            // On a failed status or a null body the callback is not called, so the
                            // pager gets no further key from this request.
                            if (!response.isSuccessful() || response.body() == null) {
                                networkState.postValue(NetworkState.error("Get no item"));
                                return;
                            }
                            networkState.postValue(NetworkState.LOADED);
                            // Unlike loadInitial, a next key is passed here however many items
                            // came back.
                            callback.onResult(response.body(), nextPage);
                        },
                        throwable -> networkState.postValue(NetworkState.error(throwable.getMessage()))
                ));
    }

    /**
     * LiveData values set by postValue reach observers later, on the main thread.
     */
    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<NetworkState> getInitialLoad() {
        return initialLoad;
    }
}
