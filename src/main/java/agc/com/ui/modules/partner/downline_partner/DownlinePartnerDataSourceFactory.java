/*
 * Builds a new downline data source each time the paging library asks for one, copying the current
 * filter fields into it. Set the public fields first, then invalidate the current source. The
 * replacement picks up the new values and is posted to the LiveData, so observers switch to its
 * states.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.ui.modules.partner.create_order.model.DownlinePartnerResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class DownlinePartnerDataSourceFactory extends DataSource.Factory<Integer, DownlinePartnerResponse> {


    /**
     * Holds the most recently created source. postValue delivers it on the main thread later, so
     * getValue can still return the previous source just after create.
     */
    private final MutableLiveData<DownlinePartnerDataSource> downlinePartnerDataSourceLiveData = new MutableLiveData<>();

    private final CompositeDisposable mCompositeDisposable;

    public String fromDate;
    public long partnerId;
    public String titleId;
    public Long managerId;
    public String level;
    public String type;


    public DownlinePartnerDataSourceFactory(CompositeDisposable compositeDisposable) {
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public DataSource<Integer, DownlinePartnerResponse> create() {
        DownlinePartnerDataSource downlinePartnerDataSource = new DownlinePartnerDataSource(this.mCompositeDisposable, fromDate, partnerId, titleId, level, managerId, type);
        this.downlinePartnerDataSourceLiveData.postValue(downlinePartnerDataSource);
        return downlinePartnerDataSource;
    }

    public MutableLiveData<DownlinePartnerDataSource> getDownlinePartnerDataSourceLiveData() {
        return downlinePartnerDataSourceLiveData;
    }
}
