/*
 * Binds the activity_loyalty_point_v2 layout, whose root is a LinearLayoutCompat, exposing
 * thirteen required children: layouts, images, text views, a no-internet view, a swipe refresh
 * layout and a ViewPager2. inflate builds the tree and passes it to bind; bind searches for each
 * child in field order and constructs the binding only after all thirteen are found. The first
 * child not found stops the search, and the id then held in a shared local is reported by name in
 * a NullPointerException. Every field is a plain view; none is a nested binding.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityLoyaltyPointV2Binding implements ViewBinding {
  /**
   * The root type is LinearLayoutCompat, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final NoInternetConnectionView noInternetView;

  @NonNull
  public final LinearLayout redeemBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FontTextView tvBadge;

  @NonNull
  public final FontTextView tvHistory;

  @NonNull
  public final FontTextView tvOverview;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout wrapFilter;

  /**
   * Private; reached only from bind once each argument is known to be non-null, and it only stores
   * references.
   */
  private ActivityLoyaltyPointV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout header, @NonNull ImageView imgBanner, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llTabs,
      @NonNull NoInternetConnectionView noInternetView, @NonNull LinearLayout redeemBanner,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FontTextView tvBadge,
      @NonNull FontTextView tvHistory, @NonNull FontTextView tvOverview,
      @NonNull ViewPager2 viewPager, @NonNull RelativeLayout wrapFilter) {
    this.rootView = rootView;
    this.header = header;
    this.imgBanner = imgBanner;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.llTabs = llTabs;
    this.noInternetView = noInternetView;
    this.redeemBanner = redeemBanner;
    this.swipeRefresh = swipeRefresh;
    this.tvBadge = tvBadge;
    this.tvHistory = tvHistory;
    this.tvOverview = tvOverview;
    this.viewPager = viewPager;
    this.wrapFilter = wrapFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyPointV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyPointV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root rather than parent;
    // attaching, when requested, happens below and throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_loyalty_point_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyPointV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block giving every failed lookup one exit; leaving it by break instead of by the
    // return means a child was absent.
    missingId: {
      // Order decides the report: if ivBack and wrapFilter are both missing, id is R.id.ivBack
      // when the block is left, so only ivBack is named and the ten lookups after it never run.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      NoInternetConnectionView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.redeemBanner;
      LinearLayout redeemBanner = ViewBindings.findChildViewById(rootView, id);
      if (redeemBanner == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      FontTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      FontTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvOverview;
      FontTextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wrapFilter;
      RelativeLayout wrapFilter = ViewBindings.findChildViewById(rootView, id);
      if (wrapFilter == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast fails with a ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new ActivityLoyaltyPointV2Binding((LinearLayoutCompat) rootView, header, imgBanner,
          ivBack, ivFilter, llTabs, noInternetView, redeemBanner, swipeRefresh, tvBadge, tvHistory,
          tvOverview, viewPager, wrapFilter);
    }
    // getResourceName turns the int id into a readable name for the message; this runs only after
    // a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
