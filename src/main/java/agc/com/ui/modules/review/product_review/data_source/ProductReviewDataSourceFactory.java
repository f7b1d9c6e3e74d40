/*
 * Builds a new ProductReviewDataSource for one item each time the paging library calls create. It
 * publishes that newest source through a LiveData, so observers can reach its network-state
 * LiveData. Every source it creates shares the same CompositeDisposable and item id.
 */
package agc.com.ui.modules.review.product_review.data_source;

import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class ProductReviewDataSourceFactory extends DataSource.Factory<Integer, ProductReviewModel> {
    private MutableLiveData<ProductReviewDataSource> mReviewDataSourceLiveData;
    private CompositeDisposable mCompositeDisposable;
    private long itemId;

    public ProductReviewDataSourceFactory(CompositeDisposable mCompositeDisposable, long itemId){
        mReviewDataSourceLiveData = new MutableLiveData<>();
        this.mCompositeDisposable = mCompositeDisposable;
        this.itemId = itemId;
    }

    @NonNull
    @Override
    public DataSource<Integer, ProductReviewModel> create() {
        ProductReviewDataSource mReviewDataSource = new ProductReviewDataSource(mCompositeDisposable, itemId);
        // postValue lets create run off the main thread. Observers only ever see the most recent
        // source, for example after an invalidation replaces the old one.
        mReviewDataSourceLiveData.postValue(mReviewDataSource);
        return mReviewDataSource;
    }

    public MutableLiveData<ProductReviewDataSource> getReviewDataSourceLiveData(){return mReviewDataSourceLiveData;}
}
