/*
 * Pages through a store's products, filtered by keyword, search field and branch, for the Paging
 * library. Before a page is handed on, each product's price is replaced by its first matching
 * wholesale price. loadInitial fetches page 0 and reports through mInitialLoad. loadAfter fetches
 * the page keyed by the previous load and reports through mNetworkState. Every subscription goes
 * into the shared CompositeDisposable. The segment ids given at construction decide which
 * wholesale tier applies on every page.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.rest.GoSellApi;
import agc.com.rest.services.GoSellService;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.home.model.WholeSalePricingModel;
import agc.com.utils.StringUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.ResponseBody;

public class ProductDataSource extends PageKeyedDataSource<Integer, ProductData> {
  private MutableLiveData<NetworkState> mNetworkState = new MutableLiveData<>();
  private MutableLiveData<NetworkState> mInitialLoad = new MutableLiveData<>();
  private GoSellService goSellService;
  private CompositeDisposable mCompositeDisposable;
  private String keyword;
  private long storeId;
  private String searchBy;
  private String branchId;
  private boolean includeConversion;
  /**
   * Segment ids matched against wholesale tiers; when this is null, prices are left as received.
   */
  private final List<Long> listSegment;

  public ProductDataSource(CompositeDisposable compositeDisposable, String keyword, String searchBy, String branchId, long storeId, boolean includeConversion, List<Long> listSegment) {
    this.storeId = storeId;
    goSellService = GoSellApi.getGoSellService();
    this.mCompositeDisposable = compositeDisposable;
    this.keyword = keyword;
    this.searchBy = searchBy;
    this.branchId = branchId;
    this.includeConversion = includeConversion;
    this.listSegment = listSegment;
  }

  @Override
  public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<Integer> params, @NonNull final PageKeyedDataSource.LoadInitialCallback<Integer, ProductData> callback) {
    mInitialLoad.postValue(NetworkState.LOADING);
    mCompositeDisposable.add(
        goSellService.searchInStoreProducts(storeId, TextUtils.isEmpty(keyword) ? null : keyword, searchBy, branchId, includeConversion, 0, params.requestedLoadSize)
            .subscribe(
                response -> {
                  if (response != null) {
                    if (response.body() != null) {
                      List<ProductData> listData = response.body();
                      // The empty list still reaches the callback; only the state marks it as an
                      // error.
                      if (listData.size() == 0) {
                        mInitialLoad.postValue(NetworkState.error("Get no item"));
                      } else {
                        mInitialLoad.postValue(NetworkState.LOADED);
                      }
                      // Prices are changed in place before the page reaches the list, so items
                      // show the wholesale price.
                      for (ProductData data : listData) {
                        this.updateWholeSalePriceAndDiscountForProductData(data, this.listSegment);
                      }
                      // A page shorter than requested ends paging with a null next key. A full
                      // page gives key 1.
                      if (listData.size() < params.requestedLoadSize) {
                        callback.onResult(listData, null, null);
                      } else {
                        callback.onResult(listData, null, 1);
                      }
                    } else {
                      // The error body is read into the state, but no callback is made, so the
                      // list stays without a first page.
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
   * Never called, because loadInitial passes null as the previous key.
   */
  @Override
  public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NonNull PageKeyedDataSource.LoadCallback<Integer, ProductData> callback) {
//     TUTORIAL: This will never call to this method
  }

  @Override
  public void loadAfter(@NonNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NonNull PageKeyedDataSource.LoadCallback<Integer, ProductData> callback) {
    mNetworkState.postValue(NetworkState.LOADING);
    int currentPage = loadParams.key;
    mCompositeDisposable.add(
        goSellService.searchInStoreProducts(storeId, keyword, searchBy, branchId, includeConversion, currentPage, loadParams.requestedLoadSize)
            .subscribe(response -> {
              if (response != null) {
                if (response.body() != null) {
                  List<ProductData> listData = response.body();
                  // Later pages get the same wholesale price change as the first.
                  for (ProductData data : listData) {
                    this.updateWholeSalePriceAndDiscountForProductData(data, this.listSegment);
                  }
                  mNetworkState.postValue(NetworkState.LOADED);
                  // The next key is always one more than this page's, whatever the page size.
                  callback.onResult(listData, currentPage + 1);
                } else {
                  ResponseBody error = response.errorBody();
                  String errorMessage = error != null ? error.string() : "";
                  mNetworkState.postValue(NetworkState.error(errorMessage));
                }
              }
            }, throwable -> {
              mNetworkState.postValue(NetworkState.error(throwable.getMessage()));
            }));
  }

  /**
   * Walks the tiers in order and sets the price from the first tier that either covers all
   * segments or lists a numeric segment id found in listSegment. The price is unchanged when there
   * are no tiers, no tier matches, or listSegment is null. For example, with listSegment [5, 9],
   * tier A with ids ["3"] and tier B with ids ["9"], A fails, B matches on 9, and the price
   * becomes B's. The all-segments check sits inside the loop over ids, so it only takes effect for
   * a tier that has at least one id.
   */
  public void updateWholeSalePriceAndDiscountForProductData(ProductData product, List<Long> listSegment) {
    if (product.getWholesalePricingDTOS() != null && !product.getWholesalePricingDTOS().isEmpty() && listSegment != null) {
      boolean isUsed = false;
      for (WholeSalePricingModel wholeSalePricingModel : product.getWholesalePricingDTOS()) {
        for (String segmentId : wholeSalePricingModel.getSegmentIds()) {
          if (wholeSalePricingModel.containAllSegment() ||
              (StringUtils.isNumeric(segmentId) && listSegment.contains(Long.parseLong(segmentId)))) {
            product.setPrice(wholeSalePricingModel.getPrice());
            // The flag lets the outer loop stop too, so no later tier can overwrite the price.
            isUsed = true;
            break;
          }
        }
        if (isUsed) {
          break;
        }
      }
    }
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
