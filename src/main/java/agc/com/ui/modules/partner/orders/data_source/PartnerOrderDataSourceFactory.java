/*
 * Creates a new PartnerOrderDataSource each time the paging library asks for one, using the
 * partner code, date range and filter last given through the setters. Each new source is also
 * posted to a LiveData, so observers can reach the current source's state streams. The setters
 * only affect sources created afterwards. A source already in use keeps the values it was built
 * with until create runs again.
 */
package agc.com.ui.modules.partner.orders.data_source;

import agc.com.ui.modules.partner.bottom_sheet.PartnerFilterOrderBottomSheet;
import agc.com.ui.modules.partner.model.PartnerOrderModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class PartnerOrderDataSourceFactory extends DataSource.Factory<Integer, PartnerOrderModel> {
    /**
     * Holds the most recently created source. postValue delivers it later on the main thread, so
     * an observer may only see the latest of several quick creations.
     */
    private MutableLiveData<PartnerOrderDataSource> partnerOrderDataSourceLiveData = new MutableLiveData<>();
    private CompositeDisposable mCompositeDisposable;
    private String fromDate;
    private String toDate;
    private String partnerCode;
    private PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams;

    public PartnerOrderDataSourceFactory(CompositeDisposable compositeDisposable) {
        mCompositeDisposable = compositeDisposable;
    }

    @NonNull
    @Override
    public DataSource<Integer, PartnerOrderModel> create() {

        // Fields whose setters were never called are passed as null. A null filter means no status
        // filtering.
        PartnerOrderDataSource partnerOrderDataSource = new PartnerOrderDataSource(mCompositeDisposable, partnerCode, fromDate, toDate, filterParams);
        partnerOrderDataSourceLiveData.postValue(partnerOrderDataSource);
        return partnerOrderDataSource;
    }

    @NonNull
    public MutableLiveData<PartnerOrderDataSource> getPartnerOrderDataSourceLiveData() {
        return partnerOrderDataSourceLiveData;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setFilterParams(PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams) {
        this.filterParams = filterParams;
    }
}
