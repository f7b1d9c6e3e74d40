/*
 * Builds a new CustomerDataSource whenever the Paging library asks for one. Each source is built
 * from the keyword, store and partner that are set at that moment. Each new source is published in
 * LiveData so callers can reach its state LiveData.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class CustomerDataSourceFactory extends DataSource.Factory<Integer, CustomerProfileListModel> {
  private final MutableLiveData<CustomerDataSource> customerDataSourceLiveData = new MutableLiveData<>();
  private final CompositeDisposable mCompositeDisposable;
  /**
   * These values are copied into each source when it is created, so a change reaches only the next
   * source created.
   */
  String keyword;
  long storeId;
  long partnerId;

  public CustomerDataSourceFactory(CompositeDisposable mCompositeDisposable) {
    super();
    this.mCompositeDisposable = mCompositeDisposable;
  }

  @Override
  public DataSource<Integer, CustomerProfileListModel> create() {
    CustomerDataSource customerDataSource = new CustomerDataSource(mCompositeDisposable, keyword, storeId, partnerId);
    // postValue is used because create may be called off the main thread.
    customerDataSourceLiveData.postValue(customerDataSource);
    return customerDataSource;
  }

  public MutableLiveData<CustomerDataSource> getCustomerDataSourceLiveData() {
    return customerDataSourceLiveData;
  }
}
