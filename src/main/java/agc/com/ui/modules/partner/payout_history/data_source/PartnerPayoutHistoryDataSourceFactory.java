/*
 * Builds PartnerPayoutHistoryDataSource instances for the Paging library from filter values set on
 * the factory, and publishes each new source through a LiveData so observers can reach that
 * source's network state streams. The setters only affect sources created after they are called,
 * because create copies the current values into the new source.
 */
package agc.com.ui.modules.partner.payout_history.data_source;

import agc.com.ui.modules.partner.payout_history.model.PartnerPayoutHistoryModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;

public class PartnerPayoutHistoryDataSourceFactory extends DataSource.Factory<Integer, PartnerPayoutHistoryModel> {
    /**
     * Receives every source made by create; postValue hands it to observers asynchronously on the
     * main thread.
     */
    private MutableLiveData<PartnerPayoutHistoryDataSource> partnerPayoutHistoryDataSourceLiveData = new MutableLiveData<>();
    private CompositeDisposable mCompositeDisposable;
    private String partnerCode;
    private Date fromDate;
    private Date toDate;
    private Calendar paymentTerm;

    public PartnerPayoutHistoryDataSourceFactory(CompositeDisposable mCompositeDisposable) {
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @NonNull
    @Override
    public DataSource<Integer, PartnerPayoutHistoryModel> create() {
        // A null filter field means no filter, and the source then sends null for that request
        // parameter.
        PartnerPayoutHistoryDataSource partnerPayoutHistoryDataSource = new PartnerPayoutHistoryDataSource(mCompositeDisposable, partnerCode, fromDate, toDate, paymentTerm);
        partnerPayoutHistoryDataSourceLiveData.postValue(partnerPayoutHistoryDataSource);
        return partnerPayoutHistoryDataSource;
    }

    public MutableLiveData<PartnerPayoutHistoryDataSource> getPartnerPayoutHistoryDataSourceLiveData() {
        return partnerPayoutHistoryDataSourceLiveData;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPaymentTerm(Calendar paymentTerm) {
        this.paymentTerm = paymentTerm;
    }
}
