/*
 * Exposes a paged list of commission detail rows built from a data source factory, together with
 * network and refresh state taken from whichever data source that factory currently publishes. The
 * factory receives the view model's disposable container, and the commission id is written onto it
 * through setCommissionId.
 */
package agc.com.ui.modules.partner;

import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.data_source.CommissionDetailDataSource;
import agc.com.ui.modules.partner.data_source.CommissionDetailDataSourceFactory;
import agc.com.ui.modules.partner.model.PartnerCommissionDetailModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class CommissionDetailViewModel extends BaseViewModel {
    private static final int pageSize = 20;
    private final CommissionDetailDataSourceFactory commissionDetailDataSourceFactory;
    private final LiveData<PagedList<PartnerCommissionDetailModel>> partnerCommissionDetailList;

    public CommissionDetailViewModel() {
        commissionDetailDataSourceFactory = new CommissionDetailDataSourceFactory(disposable);
        // Pages hold 20 rows and the first load is hinted at 20 as well. The next page is
        // requested once the list is one row from its end, and unloaded rows get no null
        // placeholders.
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder())
                        .setPrefetchDistance(1)
                        .setPageSize(pageSize)
                        .setInitialLoadSizeHint(pageSize)
                        .setEnablePlaceholders(false)
                        .build();
        partnerCommissionDetailList =
                (new LivePagedListBuilder<>(commissionDetailDataSourceFactory, pagedListConfig)).build();
    }

    /**
     * Only stores the id on the factory; nothing here invalidates the current data source or
     * rebuilds the list.
     */
    public void setCommissionId(long commissionId) {
        commissionDetailDataSourceFactory.commissionId = commissionId;
    }

    /**
     * Each call returns a new LiveData that switches to the network state of each data source the
     * factory publishes, so observers follow reloads without re-subscribing.
     */
    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(commissionDetailDataSourceFactory.getCommissionDetailDataSourceMutableLiveData(),
                CommissionDetailDataSource::getNetworkState);
    }

    public LiveData<PagedList<PartnerCommissionDetailModel>> getPartnerCommissionDetailList() {
        return partnerCommissionDetailList;
    }

    /**
     * Same switching as getNetworkState, but follows the initial-load state of each data source
     * instead.
     */
    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(commissionDetailDataSourceFactory.getCommissionDetailDataSourceMutableLiveData(),
                CommissionDetailDataSource::getInitialLoad);
    }
}
