/*
 * Binds the banner_view layout: a LinearLayout root holding a CirclePageIndicator and an
 * InfiniteViewPager, each found by ID in bind and each required. inflate expands the layout and
 * calls bind. A missing view ends in a NullPointerException naming its ID.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.banner.InfiniteViewPager;
import agc.com.ui.modules.tabs.home.widget.banner.indicator.CirclePageIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, because bind fills both from the view it receives.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CirclePageIndicator bannerViewIndicator;

  @NonNull
  public final InfiniteViewPager bannerViewViewpager;

  private BannerViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull CirclePageIndicator bannerViewIndicator,
      @NonNull InfiniteViewPager bannerViewViewpager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bannerViewIndicator = bannerViewIndicator;
    this.bannerViewViewpager = bannerViewViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params. Attaching is left to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched for.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.banner_view_indicator;
      CirclePageIndicator bannerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewIndicator == null) {
        break missingId;
      }

      id = R.id.banner_view_viewpager;
      InfiniteViewPager bannerViewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewViewpager == null) {
        break missingId;
      }

      return new BannerViewBinding((LinearLayout) rootView, activityMain, bannerViewIndicator,
          bannerViewViewpager);
    }
    // Only the two child lookups can break out, so the name here is always banner_view_indicator
    // or banner_view_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
