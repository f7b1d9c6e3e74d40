/*
 * Binds the six views of the review list screen to the activity's fields and later releases them.
 * Each view is looked up by resource id and cast to the field's type. unbind clears every field,
 * and it may be called only once.
 */
package agc.com.ui.modules.review.product_review;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductReviewListActivity_ViewBinding implements Unbinder {
	private ProductReviewListActivity target;

	@UiThread
	public ProductReviewListActivity_ViewBinding(ProductReviewListActivity target) {
		// With only the activity given, the window's decor view is the root searched for every id.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ProductReviewListActivity_ViewBinding(ProductReviewListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
		// quoted field name goes into that error message.
		target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
		target.actionBarBasic = Utils.findRequiredViewAsType(source, R.id.activity_product_review_list_action_bar, "field 'actionBarBasic'", ActionBarBasic.class);
		target.rlvReviews = Utils.findRequiredViewAsType(source, R.id.activity_product_review_list_rlv_reviews, "field 'rlvReviews'", RecyclerView.class);
		target.mNoInternetWidget = Utils.findRequiredViewAsType(source, R.id.activity_product_review_list_widget_no_internet, "field 'mNoInternetWidget'", NoInternetConnectionView.class);
		target.mPbLoadingMore = Utils.findRequiredViewAsType(source, R.id.activity_product_review_list_pb_loading_more, "field 'mPbLoadingMore'", ProgressBar.class);
		target.mRflRefresh = Utils.findRequiredViewAsType(source, R.id.activity_product_review_list_rfl_refresh, "field 'mRflRefresh'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ProductReviewListActivity target = this.target;
		// A second unbind fails fast instead of silently nulling fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the target first means that any later unbind call reaches the exception above.
		this.target = null;

		target.rlActionBar = null;
		target.actionBarBasic = null;
		target.rlvReviews = null;
		target.mNoInternetWidget = null;
		target.mPbLoadingMore = null;
		target.mRflRefresh = null;
	}
}
