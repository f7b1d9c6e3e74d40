/*
 * Binds one wholesale-pricing row whose root is a LinearLayout, keeping final typed references to
 * its three TextViews. Both inflate methods build the views from the layout resource and hand the
 * root to bind. bind resolves each child by id in order and stops at the first one absent, so the
 * private constructor only ever receives a complete set.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListWholesalePricingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemListRegionRoot;

  @NonNull
  public final TextView tvBuyFrom;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSavingByItem;

  private ItemListWholesalePricingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemListRegionRoot, @NonNull TextView tvBuyFrom,
      @NonNull TextView tvPrice, @NonNull TextView tvSavingByItem) {
    this.rootView = rootView;
    this.itemListRegionRoot = itemListRegionRoot;
    this.tvBuyFrom = tvBuyFrom;
    this.tvPrice = tvPrice;
    this.tvSavingByItem = tvSavingByItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWholesalePricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWholesalePricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent's type
    // without attaching; attaching happens below only on request, and then parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_list_wholesale_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWholesalePricingBinding bind(@NonNull View rootView) {
    
    // itemListRegionRoot is the root itself, not a child; this cast runs before any lookup, so a
    // root of another type fails here before any missing-view check.
    LinearLayout itemListRegionRoot = (LinearLayout) rootView;

    int id;
    // id keeps the last id tried, so a break reports the right view: with tvBuyFrom found but
    // tvPrice absent, id is R.id.tvPrice and the message names that resource.
    missingId: {
      id = R.id.tvBuyFrom;
      TextView tvBuyFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyFrom == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSavingByItem;
      TextView tvSavingByItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingByItem == null) {
        break missingId;
      }

      return new ItemListWholesalePricingBinding((LinearLayout) rootView, itemListRegionRoot,
          tvBuyFrom, tvPrice, tvSavingByItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
