/*
 * Creates a new ProductDataSource from the search settings currently held in its fields whenever
 * the Paging library needs one. The newest source is published through LiveData so its load state
 * can be observed. Settings changed afterwards reach only the next source created.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.ui.modules.partner.create_order.model.ProductData;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ProductDataSourceFactory extends DataSource.Factory<Integer, ProductData> {
  private final MutableLiveData<ProductDataSource> productDataSourceLiveData = new MutableLiveData<>();
  private final CompositeDisposable mCompositeDisposable;
  String keyword;

  String branchId;
  long storeId;
  /**
   * Conversion is included unless set false before a source is created.
   */
  boolean includeConversion = true;
  String searchBy;
  /**
   * Passed to each source for wholesale pricing; left null, prices stay as received.
   */
  public List<Long> listSegment;

  public ProductDataSourceFactory(CompositeDisposable compositeDisposable) {
    super();
    this.mCompositeDisposable = compositeDisposable;
  }

  @Override
  public DataSource<Integer, ProductData> create() {
    ProductDataSource productDataSource = new ProductDataSource(mCompositeDisposable, keyword, searchBy, branchId, storeId, includeConversion, listSegment);
    // postValue is used because create may run off the main thread.
    productDataSourceLiveData.postValue(productDataSource);
    return productDataSource;
  }

  public MutableLiveData<ProductDataSource> getProductDataSourceLiveData() {
    return productDataSourceLiveData;
  }
}
