/*
 * Gives the product review list screen direct references to the views from
 * activity_product_review_list. These are the action bar, the loading-more progress bar, the
 * swipe-refresh container, the review list and the no-internet widget. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and only
 * then calls the private constructor. A binding therefore exists only when every field is
 * non-null, because bind throws at the first absent view.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProductReviewListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included action bar, built from the child found under the include's
   * id rather than kept as a plain View.
   */
  @NonNull
  public final ActionBarBasicBinding activityProductReviewListActionBar;

  @NonNull
  public final ProgressBar activityProductReviewListPbLoadingMore;

  @NonNull
  public final SwipeRefreshLayout activityProductReviewListRflRefresh;

  @NonNull
  public final RecyclerView activityProductReviewListRlvReviews;

  @NonNull
  public final NoInternetConnectionView activityProductReviewListWidgetNoInternet;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityProductReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding activityProductReviewListActionBar,
      @NonNull ProgressBar activityProductReviewListPbLoadingMore,
      @NonNull SwipeRefreshLayout activityProductReviewListRflRefresh,
      @NonNull RecyclerView activityProductReviewListRlvReviews,
      @NonNull NoInternetConnectionView activityProductReviewListWidgetNoInternet,
      @NonNull RelativeLayout rlActionBar) {
    this.rootView = rootView;
    this.activityProductReviewListActionBar = activityProductReviewListActionBar;
    this.activityProductReviewListPbLoadingMore = activityProductReviewListPbLoadingMore;
    this.activityProductReviewListRflRefresh = activityProductReviewListRflRefresh;
    this.activityProductReviewListRlvReviews = activityProductReviewListRlvReviews;
    this.activityProductReviewListWidgetNoInternet = activityProductReviewListWidgetNoInternet;
    this.rlActionBar = rlActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout root itself rather than the parent, which
    // bind needs. Passing parent still lets the root's layout params be built for it. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the shared error path below, with id still naming the view
    // that failed. On success the method returns inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.activity_product_review_list_action_bar;
      View activityProductReviewListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (activityProductReviewListActionBar == null) {
        break missingId;
      }
      // Wrapped right after its own null check and before the next lookup starts.
      ActionBarBasicBinding binding_activityProductReviewListActionBar = ActionBarBasicBinding.bind(activityProductReviewListActionBar);

      id = R.id.activity_product_review_list_pb_loading_more;
      ProgressBar activityProductReviewListPbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (activityProductReviewListPbLoadingMore == null) {
        break missingId;
      }

      id = R.id.activity_product_review_list_rfl_refresh;
      SwipeRefreshLayout activityProductReviewListRflRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityProductReviewListRflRefresh == null) {
        break missingId;
      }

      id = R.id.activity_product_review_list_rlv_reviews;
      RecyclerView activityProductReviewListRlvReviews = ViewBindings.findChildViewById(rootView, id);
      if (activityProductReviewListRlvReviews == null) {
        break missingId;
      }

      id = R.id.activity_product_review_list_widget_no_internet;
      NoInternetConnectionView activityProductReviewListWidgetNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (activityProductReviewListWidgetNoInternet == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      return new ActivityProductReviewListBinding((LinearLayout) rootView,
          binding_activityProductReviewListActionBar, activityProductReviewListPbLoadingMore,
          activityProductReviewListRflRefresh, activityProductReviewListRlvReviews,
          activityProductReviewListWidgetNoInternet, rlActionBar);
    }
    // For example, if the review RecyclerView is absent, the first three lookups pass and id holds
    // R.id.activity_product_review_list_rlv_reviews. The message then ends with that id's resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
