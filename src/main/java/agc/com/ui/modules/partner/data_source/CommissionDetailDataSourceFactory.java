/*
 * Creates commission detail data sources for the Paging library and publishes each new one through
 * LiveData, so observers can reach its load-state LiveData. commissionId must be set before
 * create() runs, because each source copies the value at construction. Every source it builds
 * shares the same CompositeDisposable.
 */
package agc.com.ui.modules.partner.data_source;

import agc.com.ui.modules.partner.model.PartnerCommissionDetailModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class CommissionDetailDataSourceFactory extends DataSource.Factory<Integer, PartnerCommissionDetailModel> {

    private final MutableLiveData<CommissionDetailDataSource> commissionDetailDataSourceMutableLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposable;
    public long commissionId;

    public CommissionDetailDataSourceFactory(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    @NonNull
    @Override
    public DataSource<Integer, PartnerCommissionDetailModel> create() {
        CommissionDetailDataSource commissionDetailDataSource = new CommissionDetailDataSource(disposable, commissionId);
        // A fresh source is built on each create() call, so posting it here lets observers switch
        // to the newest one.
        commissionDetailDataSourceMutableLiveData.postValue(commissionDetailDataSource);
        return commissionDetailDataSource;
    }

    public LiveData<CommissionDetailDataSource> getCommissionDetailDataSourceMutableLiveData() {
        return commissionDetailDataSourceMutableLiveData;
    }
}
