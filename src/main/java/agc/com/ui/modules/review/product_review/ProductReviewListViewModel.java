/*
 * Builds a paged LiveData list of reviews for one item id through a data source factory. It also
 * exposes the current data source's loading states. When a data source is invalidated, the paging
 * library asks the factory for a new one, so the state getters follow the latest source through
 * switchMap. A disposable container is shared with the factory and is disposed when the view model
 * is cleared.
 */
package agc.com.ui.modules.review.product_review;

import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.review.product_review.data_source.ProductReviewDataSource;
import agc.com.ui.modules.review.product_review.data_source.ProductReviewDataSourceFactory;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

public class ProductReviewListViewModel extends ViewModel {
	private ProductReviewDataSourceFactory productReviewDataSourceFactory;
	private LiveData<PagedList<ProductReviewModel>> productReviewList;
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	private static final int pageSize = 20; // load 20 items a time

	public ProductReviewListViewModel(long itemId) {
		productReviewDataSourceFactory = new ProductReviewDataSourceFactory(compositeDisposable, itemId);
		// Prefetch distance 1 asks for the next 20 reviews only when binding reaches the last
		// loaded item. With placeholders off, the list grows page by page: 20, then 40.
		PagedList.Config config = new PagedList.Config.Builder()
				.setPrefetchDistance(1)
				.setPageSize(pageSize)
				.setInitialLoadSizeHint(pageSize)
				.setEnablePlaceholders(false)
				.build();

		productReviewList = new LivePagedListBuilder<>(productReviewDataSourceFactory, config).build();
	}

	/**
	 * get list
	 *
	 * @return list of reviews
	 */
	public LiveData<PagedList<ProductReviewModel>> getReviewList() {
		return productReviewList;
	}

	/**
	 * Get network state
	 *
	 * @return network state
	 */
	public LiveData<NetworkState> getNetworkState() {
		// switchMap drops the old source's state and re-subscribes whenever the factory publishes
		// a new data source, such as after refresh.
		return Transformations.switchMap(productReviewDataSourceFactory.getReviewDataSourceLiveData(),
				ProductReviewDataSource::getNetworkState);
	}

	/**
	 * Get initial load state, used when refreshing
	 *
	 * @return network state
	 */
	public LiveData<NetworkState> getRefreshState() {
		return Transformations.switchMap(productReviewDataSourceFactory.getReviewDataSourceLiveData(),
				ProductReviewDataSource::getInitialLoad);
	}

	/**
	 * Refresh
	 */
	public void refresh() {
		// Before the first data source exists, refresh does nothing.
		if (productReviewDataSourceFactory.getReviewDataSourceLiveData().getValue() != null)
			productReviewDataSourceFactory.getReviewDataSourceLiveData().getValue().invalidate();
	}


	@Override
	public void onCleared() {
		// This ends the requests registered by the data sources, so no result is delivered after
		// the screen is gone.
		compositeDisposable.dispose();
		compositeDisposable.clear();
		super.onCleared();
	}
}
