/*
 * Binds a market banner item whose RelativeLayout root holds one BannerView. inflate builds the
 * item_market_banner views and passes the root to bind. bind looks up the banner view by id,
 * throwing with its resource name if absent, and otherwise exposes both the banner view and the
 * root.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.banner.BannerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarketBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView fragmentMarketBannerView;

  @NonNull
  public final RelativeLayout itemMarketBannerCardView;

  private ItemMarketBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView fragmentMarketBannerView,
      @NonNull RelativeLayout itemMarketBannerCardView) {
    this.rootView = rootView;
    this.fragmentMarketBannerView = fragmentMarketBannerView;
    this.itemMarketBannerCardView = itemMarketBannerCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the row is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBannerBinding bind(@NonNull View rootView) {
    
    // With a single required child no labeled block is needed; the missing case throws directly
    // with the banner view's resource name.
    BannerView fragmentMarketBannerView = ViewBindings.findChildViewById(rootView, R.id.fragment_market_banner_view);
    if (fragmentMarketBannerView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.fragment_market_banner_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // itemMarketBannerCardView is the root itself, cast after the lookup, so the two root fields
    // hold the same RelativeLayout.
    RelativeLayout itemMarketBannerCardView = (RelativeLayout) rootView;

    return new ItemMarketBannerBinding((RelativeLayout) rootView, fragmentMarketBannerView,
        itemMarketBannerCardView);
  }
}
