/*
 * Feeds a paged list of commission detail rows for one commission id, fetched page by page from
 * the GoSell service. loadInitial requests page 0 and loadAfter requests each later page. Both add
 * their subscriptions to a CompositeDisposable passed in by the caller. Load progress goes to two
 * LiveData: one for the first page and one for every later page.
 */
package agc.com.ui.modules.partner.data_source;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.model.PartnerCommissionDetailModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

/**
 * Keys are zero-based page numbers, sent to the service together with the requested page size.
 */
public class CommissionDetailDataSource extends PageKeyedDataSource<Integer, PartnerCommissionDetailModel> {

    /**
     * Supplied by the caller; each request is added to it, so clearing or disposing it stops loads
     * still pending.
     */
    private final CompositeDisposable disposable;
    /**
     * Tracks the status of the first page only; later pages report through networkState, so
     * observers can tell the two kinds of load apart.
     */
    private final MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();
    private final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    public long commissionId;

    public CommissionDetailDataSource(CompositeDisposable disposable, long commissionId) {
        this.disposable = disposable;
        this.commissionId = commissionId;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, PartnerCommissionDetailModel> callback) {
        // postValue can be called from any thread, and RUNNING is posted before the request is
        // made.
        initialLoad.postValue(new NetworkState(NetworkState.Status.RUNNING));

        disposable.add(GoSellApi.getGoSellService().getCommissionById(commissionId, 0, params.requestedLoadSize)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<PartnerCommissionDetailModel>>>() {
                    @Override
                    public void onSuccess(Response<List<PartnerCommissionDetailModel>> response) {
                        // An empty first page is reported as SUCCESS, so observers can tell
                        // "no rows" apart from a failed request.
                        if (response.isSuccessful() && response.body() != null) {
                            initialLoad.postValue(new NetworkState(NetworkState.Status.SUCCESS));
                        } else {
                            initialLoad.postValue(new NetworkState(NetworkState.Status.FAILED));
                        }

                        if (response.body() != null) {
                            // A full page means more rows may follow, so next key 1 is passed; a
                            // short page passes null and paging stops. For example, with
                            // requestedLoadSize 20, 20 rows give next key 1 and 12 rows give none.
                            // No previous key is ever given, since the list starts at page 0.
                            if (response.body().size() < params.requestedLoadSize) {
                                callback.onResult(response.body(), null, null);
                            } else {
                                callback.onResult(response.body(), null, 1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A throwable without a message is reported as "unknown error".
                        initialLoad.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage() != null ? e.getMessage() : "unknown error"));
                    }
                }));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerCommissionDetailModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerCommissionDetailModel> callback) {
        // Keys carry on from loadInitial: key 1 fetches page 1 and, if rows come back, hands on 2
        // as the next key.
        int currentPage = params.key;

        networkState.postValue(new NetworkState(NetworkState.Status.RUNNING));

        disposable.add(GoSellApi.getGoSellService().getCommissionById(commissionId, currentPage, params.requestedLoadSize)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<PartnerCommissionDetailModel>>>() {
                    @Override
                    public void onSuccess(Response<List<PartnerCommissionDetailModel>> response) {
                        if (response.isSuccessful()) {
                            networkState.postValue(new NetworkState(NetworkState.Status.SUCCESS));
                            // Only a non-empty page is passed to the callback, together with the
                            // following page number.
                            if (response.body().size() > 0) {
                                callback.onResult(response.body(), currentPage + 1);
                            }
                        } else {
                            networkState.postValue(new NetworkState(NetworkState.Status.FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Later-page failures go to networkState and leave initialLoad untouched.
                        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage() != null ? e.getMessage() : "unknown error"));
                    }
                }));
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<NetworkState> getInitialLoad() {
        return initialLoad;
    }
}
