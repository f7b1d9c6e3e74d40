/*
 * Pages through one store's customer profiles that match a keyword, for the Paging library.
 * loadInitial fetches page 0 and reports progress in mInitialLoad. loadAfter fetches the page
 * number handed back by the previous load and reports in mNetworkState. Each request's
 * subscription is added to the CompositeDisposable passed in, so disposing that container cancels
 * pending loads. Keyword and store are final, so a different search needs a new instance from the
 * factory.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.rest.GoSellApi;
import agc.com.rest.services.GoSellService;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;
import agc.com.utils.AppUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.ResponseBody;

public class CustomerDataSource extends PageKeyedDataSource<Integer, CustomerProfileListModel> {
  /**
   * State of later-page loads, kept apart from the first load's state so the UI can show them
   * differently.
   */
  private final MutableLiveData<NetworkState> mNetworkState = new MutableLiveData<>();
  /**
   * State of the first page only; an empty first page is reported here as an error.
   */
  private final MutableLiveData<NetworkState> mInitialLoad = new MutableLiveData<>();
  private final GoSellService goSellService;
  private final CompositeDisposable mCompositeDisposable;
  private final String keyword;
  private final long partnerId;
  private final long storeId;

  public CustomerDataSource(CompositeDisposable compositeDisposable, String keyword, long storeId, long partnerId) {
    this.storeId = storeId;
    this.partnerId = partnerId;
    goSellService = GoSellApi.getGoSellService();
    this.mCompositeDisposable = compositeDisposable;
    this.keyword = keyword;
  }

  @Override
  public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<Integer> params, @NonNull PageKeyedDataSource.LoadInitialCallback<Integer, CustomerProfileListModel> callback) {
    // postValue is used because the result callbacks may run off the main thread.
    mInitialLoad.postValue(NetworkState.LOADING);
    // An empty or null keyword is sent as "". The language is "vi" when the user's chosen language
    // is vi in any case, otherwise "en". The request asks for page 0 with the size Paging
    // requested.
    mCompositeDisposable.add(
        goSellService.searchCustomerProfileByName(storeId, TextUtils.isEmpty(keyword) ? "" : keyword, true, AppUtils.getUserChangedLang().equalsIgnoreCase("vi") ? "vi" : "en", 0, params.requestedLoadSize)
            .subscribe(
                response -> {
                    if (response != null) {
                        if (response.body() != null) {
                            List<CustomerProfileListModel> listData = response.body();
                            // The empty list is still passed to the callback below; only the state
                            // marks it as an error.
                            if (listData.size() == 0) {
                                mInitialLoad.postValue(NetworkState.error("Get no item"));
                            } else {
                                mInitialLoad.postValue(NetworkState.LOADED);
                            }
                            // A short page means there is nothing more, so the next key is null
                            // and loadAfter is never asked. For example, with 20 requested, 12
                            // items give no next key and 20 items give key 1.
                            if (listData.size() < params.requestedLoadSize) {
                                // The previous key is null here and in the other branch, which is
                                // why loadBefore is never reached.
                                callback.onResult(listData, null, null);
                            } else {
                                callback.onResult(listData, null, 1);
                            }
                        } else {
                            // No callback is made on this path, so the list gets no first page and
                            // only the state shows the error.
                            ResponseBody error = response.errorBody();
                            String errorMessage = error != null ? error.string() : "";
                            mInitialLoad.postValue(NetworkState.error(errorMessage));
                        }
                    } else {
                        mInitialLoad.postValue(NetworkState.error("Get no item"));
                    }
                }, throwable -> {
//                Loading Fail
                  mInitialLoad.postValue(NetworkState.error(throwable.getMessage()));
                }));
  }

  /**
   * Paging never calls this, because loadInitial always passes null as the previous key.
   */
  @Override
  public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NonNull PageKeyedDataSource.LoadCallback<Integer, CustomerProfileListModel> callback) {
//     TUTORIAL: This will never call to this method
  }

  @Override
  public void loadAfter(@NonNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NonNull PageKeyedDataSource.LoadCallback<Integer, CustomerProfileListModel> callback) {
    mNetworkState.postValue(NetworkState.LOADING);
    // The key given by the previous load: 1 after the first page, then increasing by one.
    int currentPage = loadParams.key;
    mCompositeDisposable.add(
        goSellService.searchCustomerProfileByName(storeId, TextUtils.isEmpty(keyword) ? "" : keyword, true,
            AppUtils.getUserChangedLang().equalsIgnoreCase("vi") ? "vi" : "en", currentPage, loadParams.requestedLoadSize)
            .subscribe(response -> {
              if (response != null) {
                if (response.body() != null) {
                  List<CustomerProfileListModel> listData = response.body();
                  mNetworkState.postValue(NetworkState.LOADED);
                  // Unlike loadInitial, the page size is not checked, so the next key is always
                  // currentPage + 1.
                  callback.onResult(listData, currentPage + 1);
                } else {
                  ResponseBody error = response.errorBody();
                  String errorMessage = error != null ? error.string() : "";
                  // This error goes to mNetworkState, the state for later pages.
                  mNetworkState.postValue(NetworkState.error(errorMessage));
                }
              }
            }, throwable -> {
              mNetworkState.postValue(NetworkState.error(throwable.getMessage()));
            }));
  }

  /**
   * Observed for the progress of later pages.
   */
  public MutableLiveData<NetworkState> getNetworkState() {
    return mNetworkState;
  }

  /**
   * Observed for the progress and errors of the first page.
   */
  public MutableLiveData<NetworkState> getInitialLoad() {
    return mInitialLoad;
  }
}
