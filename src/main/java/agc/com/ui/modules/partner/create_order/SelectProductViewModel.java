/*
 * Holds the paged product search for SelectProductFragment: a ProductDataSourceFactory configured
 * with shop id, branch id, search type, keyword and segments, turned into LiveData of PagedList by
 * LivePagedListBuilder. setSearchType and refresh change the factory's fields, then invalidate the
 * current data source so the builder asks the factory for a new one and publishes a new PagedList.
 * The network and refresh states follow whichever data source is current.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.GoSellApplication;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.model.ProductData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.Arrays;
import java.util.List;

public class SelectProductViewModel extends BaseViewModel {


    private final LiveData<PagedList<ProductData>> productDataList;
    private final ProductDataSourceFactory productDataSourceFactory;
    /**
     * The order matters: SelectProductFragment builds its popup labels in this order and looks up
     * the chosen type by popup position.
     */
    private final List<String> searchTypes = Arrays.asList("BARCODE", "PRODUCT_NAME", "SKU");
    private String searchType = "PRODUCT_NAME";
    private final long branchId;


    /**
     * Both the page size and the first load's size, 20 items.
     */
    private static final int pageSize = 20;

    public SelectProductViewModel(long branchId) {
        this.branchId = branchId;

        // The factory receives the base view model's disposable container.
        productDataSourceFactory = new ProductDataSourceFactory(disposable);
        productDataSourceFactory.storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        productDataSourceFactory.branchId = String.valueOf(branchId);
        productDataSourceFactory.searchBy = searchType;

        // With prefetch distance 1 the next page is requested once the list is bound one item from
        // the end of the loaded items. No placeholders are shown for rows not yet loaded.
        PagedList.Config pagedListConfig = (new PagedList.Config.Builder())
                .setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();

        productDataList = (new LivePagedListBuilder<>(productDataSourceFactory, pagedListConfig)).build();
    }

    public int getCurrentIndexOfSearchType() {
        // indexOf gives -1 for a type not in the list, which is clamped to 0, the barcode entry.
        return Math.max(searchTypes.indexOf(searchType), 0);
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
        productDataSourceFactory.searchBy = searchType;

        // Invalidation is skipped while the factory has not yet published a data source.
        if (productDataSourceFactory.getProductDataSourceLiveData().getValue() != null) {
            productDataSourceFactory.getProductDataSourceLiveData().getValue().invalidate();
        }
    }

    public List<String> getSearchTypes() {
        return searchTypes;
    }

    public LiveData<NetworkState> getNetworkState() {
        // Each call returns a new LiveData that switches to the network state of the current data
        // source whenever the factory publishes a new one.
        return Transformations.switchMap(
                productDataSourceFactory.getProductDataSourceLiveData(),
                ProductDataSource::getNetworkState
        );
    }

    /**
     * Same switching as getNetworkState, but for the initial load of each data source, which the
     * fragment uses for the main spinner and the empty case.
     */
    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(
                productDataSourceFactory.getProductDataSourceLiveData(),
                ProductDataSource::getInitialLoad
        );
    }

    public LiveData<PagedList<ProductData>> getProductDataList() {
        return productDataList;
    }

    public void refresh(String keySearch,List<Long> listSegment) {
        // A null segment list is accepted, as the fragment passes when the arguments name no user
        // or customer.
        productDataSourceFactory.keyword = keySearch;
        productDataSourceFactory.listSegment = listSegment;

        if (productDataSourceFactory.getProductDataSourceLiveData().getValue() != null) {
            productDataSourceFactory.getProductDataSourceLiveData().getValue().invalidate();
        }
    }

    public long getBranchId() {
        return branchId;
    }

}
