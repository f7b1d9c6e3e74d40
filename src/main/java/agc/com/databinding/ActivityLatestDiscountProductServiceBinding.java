/*
 * Binds the activity_latest_discount_product_service layout, exposing an included action bar as a
 * nested ActionBarBasicBinding plus a progress bar, two RelativeLayouts, a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree and passes it to bind; bind checks the six children
 * in field order and builds the binding only when every one is present. The first absent child
 * ends the search, and its id, held in a shared local, is named in a NullPointerException.
 */
package agc.com.databinding;

import agc.com.R;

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

public final class ActivityLatestDiscountProductServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included action bar; its own views are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final ActionBarBasicBinding actionBarBasic;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final RecyclerView rlvProductService;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityLatestDiscountProductServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding actionBarBasic, @NonNull ProgressBar pbLoadingMore,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlEmptyContainer,
      @NonNull RecyclerView rlvProductService, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.actionBarBasic = actionBarBasic;
    this.pbLoadingMore = pbLoadingMore;
    this.rlActionBar = rlActionBar;
    this.rlEmptyContainer = rlEmptyContainer;
    this.rlvProductService = rlvProductService;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatestDiscountProductServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatestDiscountProductServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's LinearLayout
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_latest_discount_product_service, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatestDiscountProductServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so execution falls through
    // to the error report with id still set to the missing view.
    missingId: {
      id = R.id.actionBarBasic;
      View actionBarBasic = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBasic == null) {
        break missingId;
      }
      // The nested bind runs before pbLoadingMore is searched, so any exception it throws comes
      // before a missing pbLoadingMore could be reported.
      ActionBarBasicBinding binding_actionBarBasic = ActionBarBasicBinding.bind(actionBarBasic);

      id = R.id.pbLoadingMore;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlEmptyContainer;
      RelativeLayout rlEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rlvProductService;
      RecyclerView rlvProductService = ViewBindings.findChildViewById(rootView, id);
      if (rlvProductService == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown instead of a binding.
      return new ActivityLatestDiscountProductServiceBinding((LinearLayout) rootView,
          binding_actionBarBasic, pbLoadingMore, rlActionBar, rlEmptyContainer, rlvProductService,
          srlRefresh);
    }
    // Full resource name in package:type/entry form, for example ending in id/srlRefresh when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
