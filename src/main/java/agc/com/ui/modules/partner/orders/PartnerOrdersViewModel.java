/*
 * Holds the order query parameters and builds the paged order stream the screen observes. The
 * setters must run before initData, which copies their values into a data source factory and wraps
 * it with LivePagedListBuilder. The state getters and refresh read that factory, so they also need
 * initData first. refresh invalidates the current data source so the factory creates a new one,
 * and the switchMap getters follow whichever source is current. The composite disposable is shared
 * with the factory and disposed when the view model is cleared.
 */
package agc.com.ui.modules.partner.orders;

import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.bottom_sheet.PartnerFilterOrderBottomSheet;
import agc.com.ui.modules.partner.model.PartnerOrderModel;
import agc.com.ui.modules.partner.orders.data_source.PartnerOrderDataSource;
import agc.com.ui.modules.partner.orders.data_source.PartnerOrderDataSourceFactory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

public class PartnerOrdersViewModel extends ViewModel {

    /**
     * Used both as the page size and as the first load size, so the first request asks for 100
     * orders.
     */
    private static final int pageSize = 100;
    private String partnerCode;
    private String fromDate;
    private String toDate;
    private PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams;
    private CompositeDisposable disposable;
    private PartnerOrderDataSourceFactory partnerOrderDataSourceFactory;
    private LiveData<PagedList<PartnerOrderModel>> liveDataPartnerOrders;

    public PartnerOrdersViewModel() {
        disposable = new CompositeDisposable();
    }

    public void initData() {
        partnerOrderDataSourceFactory = new PartnerOrderDataSourceFactory(disposable);
        partnerOrderDataSourceFactory.setPartnerCode(partnerCode);
        partnerOrderDataSourceFactory.setFromDate(fromDate);
        partnerOrderDataSourceFactory.setToDate(toDate);
        partnerOrderDataSourceFactory.setFilterParams(filterParams);
        // Prefetch distance 1 requests the next page only when the list is one item from the end;
        // with placeholders off, the list grows only by loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();
        liveDataPartnerOrders = new LivePagedListBuilder<>(partnerOrderDataSourceFactory, config).build();
    }

    public LiveData<PagedList<PartnerOrderModel>> getPartnerOrders() {
        return liveDataPartnerOrders;
    }

    /**
     * switchMap moves to each new data source's state after an invalidate, and every call returns
     * a new LiveData, so each caller gets its own stream.
     */
    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(partnerOrderDataSourceFactory.getPartnerOrderDataSourceLiveData(), PartnerOrderDataSource::getNetworkState);
    }

    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(partnerOrderDataSourceFactory.getPartnerOrderDataSourceLiveData(), PartnerOrderDataSource::getInitialLoad);
    }

    /**
     * Does nothing until the first data source exists. The partner code and dates are applied to
     * the factory again, but the filter params stay as they were set in initData.
     */
    public void refresh() {
        if (partnerOrderDataSourceFactory.getPartnerOrderDataSourceLiveData().getValue() != null) {
            partnerOrderDataSourceFactory.setPartnerCode(partnerCode);
            partnerOrderDataSourceFactory.setFromDate(fromDate);
            partnerOrderDataSourceFactory.setToDate(toDate);
            partnerOrderDataSourceFactory.getPartnerOrderDataSourceLiveData().getValue().invalidate();
        }
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    protected void onCleared() {
        // Ends every subscription that the data sources added to the shared disposable, so no load
        // result arrives after the screen is gone.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }

    public void setFilterParams(PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams) {
        this.filterParams = filterParams;
    }
}
