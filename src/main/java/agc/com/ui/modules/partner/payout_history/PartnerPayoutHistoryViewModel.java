/*
 * Holds the paging setup and filter values for one partner's payout history. initData creates a
 * single data source factory that shares this class's disposable, copies the partner code and
 * filters into it, and builds a LiveData of PagedList over it. The setters change only this
 * class's fields. refresh copies them into the factory and invalidates the current data source, so
 * the paging library asks the factory for a new one built with the new values. The two state
 * getters follow whichever data source the factory currently exposes.
 */
package agc.com.ui.modules.partner.payout_history;

import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.payout_history.data_source.PartnerPayoutHistoryDataSource;
import agc.com.ui.modules.partner.payout_history.data_source.PartnerPayoutHistoryDataSourceFactory;
import agc.com.ui.modules.partner.payout_history.model.PartnerPayoutHistoryModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;

public class PartnerPayoutHistoryViewModel extends ViewModel {

    private LiveData<PagedList<PartnerPayoutHistoryModel>> liveDataPartnerPayoutHistory;

    private PartnerPayoutHistoryDataSourceFactory partnerPayoutHistoryDataSourceFactory;

    /**
     * Shared with the factory and disposed in onCleared, which ends the subscriptions it holds
     * when the view model is discarded.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private String partnerCode;

    private Date fromDate;

    private Date toDate;

    private Calendar paymentTerm;

    private static final int pageSize = 20;

    public void initData(String partnerCode) {
        this.partnerCode = partnerCode;

        this.partnerPayoutHistoryDataSourceFactory = new PartnerPayoutHistoryDataSourceFactory(disposable);
        partnerPayoutHistoryDataSourceFactory.setPartnerCode(partnerCode);
        // On the activity's path these filters are still null here, because initData runs before
        // any setter is called.
        partnerPayoutHistoryDataSourceFactory.setFromDate(fromDate);
        partnerPayoutHistoryDataSourceFactory.setToDate(toDate);
        partnerPayoutHistoryDataSourceFactory.setPaymentTerm(paymentTerm);

        // Each page is 20 rows, and the first load also asks for 20. With a prefetch distance of
        // 1, the next page is requested only when the last loaded row is bound. Without
        // placeholders, the list holds only rows already loaded.
        final PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();

        this.liveDataPartnerPayoutHistory = new LivePagedListBuilder<>(partnerPayoutHistoryDataSourceFactory, config).build();
    }

    public LiveData<PagedList<PartnerPayoutHistoryModel>> getPartnerPayoutHistory() {
        return liveDataPartnerPayoutHistory;
    }

    public LiveData<NetworkState> getNetworkState() {
        // switchMap moves to the new data source's state whenever the factory exposes a
        // replacement after invalidation. Each call builds a new LiveData.
        return Transformations.switchMap(partnerPayoutHistoryDataSourceFactory.getPartnerPayoutHistoryDataSourceLiveData(),
                PartnerPayoutHistoryDataSource::getNetworkState);
    }

    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(partnerPayoutHistoryDataSourceFactory.getPartnerPayoutHistoryDataSourceLiveData(),
                PartnerPayoutHistoryDataSource::getInitialLoad);
    }

    public void refresh() {
        // If no data source has been created yet, nothing happens. The new filter values stay only
        // in this class's fields until a later refresh copies them.
        if (this.partnerPayoutHistoryDataSourceFactory.getPartnerPayoutHistoryDataSourceLiveData().getValue() != null) {
            partnerPayoutHistoryDataSourceFactory.setPartnerCode(partnerCode);
            partnerPayoutHistoryDataSourceFactory.setFromDate(fromDate);
            partnerPayoutHistoryDataSourceFactory.setToDate(toDate);
            partnerPayoutHistoryDataSourceFactory.setPaymentTerm(paymentTerm);
            // Invalidating makes LivePagedListBuilder call the factory again, which applies the
            // values just copied and restarts from the first page.
            partnerPayoutHistoryDataSourceFactory.getPartnerPayoutHistoryDataSourceLiveData().getValue().invalidate();
        }
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setPaymentTerm(Calendar paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    @Override
    protected void onCleared() {
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
