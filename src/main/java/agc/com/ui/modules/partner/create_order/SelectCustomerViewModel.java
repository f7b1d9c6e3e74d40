/*
 * Supplies a paged customer list built by LivePagedListBuilder over CustomerDataSourceFactory,
 * which is given the shop id, partner id and search keyword. refresh stores a new keyword and
 * invalidates the current data source. The factory then supplies a fresh source and the list
 * reloads from the first page. Network and first-load states come from whichever source is
 * current, through switchMap.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.GoSellApplication;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.Arrays;
import java.util.List;

public class SelectCustomerViewModel extends BaseViewModel {
    /**
     * Search type values are kept here and exposed through getters, but customer loading in this
     * class does not read them.
     */
    private final List<String> searchTypes = Arrays.asList("BARCODE", "PRODUCT_NAME", "SKU");
    private String searchType = "PRODUCT_NAME";
    private final CustomerDataSourceFactory customerDataSourceFactory;
    private final LiveData<PagedList<CustomerProfileListModel>> customerDataList;
    /**
     * Each page is 20 items and the first load asks for 20 too. With prefetch distance 1 the next
     * page is requested when the list reaches its last item, and without placeholders the list
     * grows only as pages arrive.
     */
    private static final int pageSize = 20;

    public SelectCustomerViewModel() {
        super();
        // Shares the base view model's disposable container with the data sources.
        customerDataSourceFactory = new CustomerDataSourceFactory(disposable);
        customerDataSourceFactory.storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        // Without a partner profile, partnerId is left at the factory's default.
        if (GoSellApplication.getInstance().getPartnerProfile() != null) {
            customerDataSourceFactory.partnerId = GoSellApplication.getInstance().getPartnerProfile().getId();
        }
        PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();
        customerDataList = new LivePagedListBuilder<>(customerDataSourceFactory, config).build();
    }

    public int getCurrentIndexOfSearchType() {
        // An unknown type gives indexOf -1, which is clamped to 0; for example "NAME" maps to
        // index 0, "BARCODE".
        return Math.max(searchTypes.indexOf(searchType), 0);
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public List<String> getSearchTypes() {
        return searchTypes;
    }

    public LiveData<NetworkState> getNetworkState() {
        // Each call returns a new LiveData. switchMap moves to the new data source's state after
        // every invalidation, so observers keep working across refreshes.
        return Transformations.switchMap(customerDataSourceFactory.getCustomerDataSourceLiveData(),
                CustomerDataSource::getNetworkState);
    }

    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(customerDataSourceFactory.getCustomerDataSourceLiveData(),
                CustomerDataSource::getInitialLoad);
    }

    public LiveData<PagedList<CustomerProfileListModel>> getCustomerDataList() {
        return customerDataList;
    }

    public void refresh(String keySearch) {
        customerDataSourceFactory.keyword = keySearch;
        // If no data source exists yet, only the keyword is stored and no reload is triggered
        // here.
        if (customerDataSourceFactory.getCustomerDataSourceLiveData().getValue() != null) {
            customerDataSourceFactory.getCustomerDataSourceLiveData().getValue().invalidate();
        }
    }
}
