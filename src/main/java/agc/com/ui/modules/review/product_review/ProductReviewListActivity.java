/*
 * Shows a paged, pull-to-refresh list of reviews for one product, whose id arrives as the
 * "Detail_ItemId" intent extra. initView builds the view model for that id, prepares the
 * RecyclerView and then observes the view model's LiveData. The review list is fed to the adapter,
 * while network and refresh states switch between a loading dialog, a load-more progress bar, the
 * swipe spinner and a no-internet view. The views are bound before initView runs, so it can use
 * them directly.
 */
package agc.com.ui.modules.review.product_review;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.review.product_review.adapter.ProductReviewPagedListAdapter;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

public class ProductReviewListActivity extends BaseActivity {

	ProductReviewListViewModel viewModel;
	ProductReviewPagedListAdapter reviewAdapter;

	@BindView(R.id.activity_product_review_list_action_bar)
	ActionBarBasic actionBarBasic;
	@BindView(R.id.activity_product_review_list_rlv_reviews)
	RecyclerView rlvReviews;
	@BindView(R.id.activity_product_review_list_widget_no_internet)
	NoInternetConnectionView mNoInternetWidget;
	@BindView(R.id.activity_product_review_list_rfl_refresh)
	SwipeRefreshLayout mRflRefresh;
	@BindView(R.id.activity_product_review_list_pb_loading_more)
	ProgressBar mPbLoadingMore;
	@BindView(R.id.rlActionBar)
	RelativeLayout rlActionBar;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_product_review_list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		// Falls back to -1 when the intent has no item id; that value goes to the view model
		// unchanged.
		long itemId = getIntent().getLongExtra("Detail_ItemId", -1);
		viewModel = getViewModel(itemId);
		// Top padding equal to the status bar height keeps the bar's content below the system
		// status bar.
		rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
		rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());


		// Init action bar
		actionBarBasic.setTitle(getString(R.string.market_txt_review));
		actionBarBasic.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
		actionBarBasic.setBackBtnClicked(view -> onBackPressed());

		// When refresh review list
		mRflRefresh.setOnRefreshListener(() -> {
			// Invalidating the current data source reloads the list from its first page; the
			// spinner is stopped by the refresh-state observer below.
			viewModel.refresh();
		});
		// Must run before the review list is observed, because reviewAdapter::submitList binds to
		// the adapter instance when it is evaluated, and a null adapter would throw there.
		initReviewRecyclerView();

		// Each call to getNetworkState returns a new switchMap LiveData, so this observer and the
		// load-more observer below are independent of each other.
		viewModel.getNetworkState().observe(this, (NetworkState networkState) -> {
			if (NetworkState.Status.RUNNING.equals(networkState.getStatus())) {
				showLoadingDialog();
			} else {
				hideLoadingDialog();
			}
		});

		//review list
		viewModel.getReviewList().observe(this, reviewAdapter::submitList);

		// checking for is loading more
		viewModel.getNetworkState().observe(this, (NetworkState networkState) -> {
			// Any status other than SUCCESS or FAILED, such as RUNNING while a page loads, shows
			// the bottom progress bar.
			if (networkState.getStatus() == NetworkState.Status.SUCCESS || networkState.getStatus() == NetworkState.Status.FAILED) {
				// Hide loading more layout
				hideLoadingMorePrecessBar();
			} else {
				// show loading more layout
				showLoadingMoreProcessBar();
			}
		});

		// Observe refresh state success/fail
		viewModel.getRefreshState().observe(this, (NetworkState networkState) -> {
			// The no-internet view is shown only when the failure coincides with no connectivity;
			// other failures just stop the indicators.
			if (networkState.getStatus() == NetworkState.Status.FAILED) {
				hideLoadingDialog();
				mRflRefresh.setRefreshing(false);
				// Check if no network, then show no network error
				if (!AppUtils.isNetworkAvailable(ProductReviewListActivity.this))
					showErrorNetwork();
			} else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
				// A successful load also recovers from an earlier no-internet screen by making the
				// list visible again.
				showReviewsRecyclerView();
				hideLoadingProgress();
			} else {
				// During a swipe refresh the spinner already shows progress, so the dialog is
				// shown only for loads the user did not pull.
				if (!mRflRefresh.isRefreshing()) {
					showLoadingDialog();
				}
			}
		});
	}

	/**
	 * Init review recycler view
	 */
	private void initReviewRecyclerView() {
		// The guard keeps a second call from adding another divider decoration and replacing the
		// adapter.
		if (rlvReviews.getAdapter() == null) {
			reviewAdapter = new ProductReviewPagedListAdapter();
			rlvReviews.setAdapter(reviewAdapter);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			rlvReviews.setLayoutManager(linearLayoutManager);
			rlvReviews.setHasFixedSize(true);
			rlvReviews.addItemDecoration(new ListDividerItemDecoration(this, R.drawable.item_choose_folder_line_divider));
		}
	}

	/**
	 * Hide loading progress
	 */
	private void hideLoadingProgress() {
		// Indicators are hidden one second after success rather than at once; the Handler posts to
		// the thread that creates it, here the UI thread.
		new Handler().postDelayed(() -> {
			hideLoadingDialog();
			mRflRefresh.setRefreshing(false);
		}, 1000);
	}

	/**
	 * Show no internet connection error
	 */
	private void showErrorNetwork() {
		mRflRefresh.setVisibility(View.GONE);
		rlvReviews.setVisibility(View.GONE);
		mNoInternetWidget.setVisibility(View.VISIBLE);
	}

	/**
	 * Show review recycler view, hide no internet layout
	 */
	private void showReviewsRecyclerView() {
		mRflRefresh.setVisibility(View.VISIBLE);
		rlvReviews.setVisibility(View.VISIBLE);
		mNoInternetWidget.setVisibility(View.GONE);
	}

	/**
	 * Show loading more process bar
	 */
	private void showLoadingMoreProcessBar() {
		mPbLoadingMore.setVisibility(View.VISIBLE);
	}

	/**
	 * Hide loading more process bar
	 */
	private void hideLoadingMorePrecessBar() {
		// The half-second delay keeps the bar from flickering when a page arrives quickly.
		new Handler().postDelayed(() -> {
			mPbLoadingMore.setVisibility(View.GONE);
		}, 500);
	}

	private ProductReviewListViewModel getViewModel(long itemId) {
		// ViewModelProviders returns the existing instance after a configuration change, so the
		// factory runs only on first creation and the item id from that creation is kept.
		return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
			@NonNull
			@Override
			public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
				return (T) new ProductReviewListViewModel(itemId);
			}
		}).get(ProductReviewListViewModel.class);
	}

}
