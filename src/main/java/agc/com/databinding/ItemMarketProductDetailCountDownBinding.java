/*
 * Binds the views of the item_market_product_detail_count_down layout to final typed fields, among
 * them a CountdownView, several FontTextViews and ImageViews, and a RelativeLayout. Either inflate
 * overload builds the tree and passes its root to bind, and bind also accepts a root created
 * elsewhere. bind looks up seven ids in the order they are declared. A binding is returned only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first id it
 * did not find. The root is kept only as rootView and is returned by getRoot.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarketProductDetailCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be a CountdownView or a subclass of it. A view of another class
   * makes the assignment in bind throw ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final CountdownView itemMarketProductDetailCountDownCountdown;

  @NonNull
  public final FontTextView itemMarketProductDetailCountDownDays;

  @NonNull
  public final ImageView itemMarketProductDetailCountDownDot;

  @NonNull
  public final ImageView itemMarketProductDetailCountDownHourGlass;

  @NonNull
  public final FontTextView itemMarketProductDetailCountDownSold;

  @NonNull
  public final RelativeLayout itemMarketProductDetailCountDownSoldView;

  @NonNull
  public final FontTextView itemMarketProductDetailCountDownVouchers;

  private ItemMarketProductDetailCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView itemMarketProductDetailCountDownCountdown,
      @NonNull FontTextView itemMarketProductDetailCountDownDays,
      @NonNull ImageView itemMarketProductDetailCountDownDot,
      @NonNull ImageView itemMarketProductDetailCountDownHourGlass,
      @NonNull FontTextView itemMarketProductDetailCountDownSold,
      @NonNull RelativeLayout itemMarketProductDetailCountDownSoldView,
      @NonNull FontTextView itemMarketProductDetailCountDownVouchers) {
    this.rootView = rootView;
    this.itemMarketProductDetailCountDownCountdown = itemMarketProductDetailCountDownCountdown;
    this.itemMarketProductDetailCountDownDays = itemMarketProductDetailCountDownDays;
    this.itemMarketProductDetailCountDownDot = itemMarketProductDetailCountDownDot;
    this.itemMarketProductDetailCountDownHourGlass = itemMarketProductDetailCountDownHourGlass;
    this.itemMarketProductDetailCountDownSold = itemMarketProductDetailCountDownSold;
    this.itemMarketProductDetailCountDownSoldView = itemMarketProductDetailCountDownSoldView;
    this.itemMarketProductDetailCountDownVouchers = itemMarketProductDetailCountDownVouchers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketProductDetailCountDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as a null parent and false: the root comes back detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketProductDetailCountDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root. With true, it would return
    // parent, and bind would search that parent's tree instead.
    View root = inflater.inflate(R.layout.item_market_product_detail_count_down, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketProductDetailCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order only affects the error reported. If the countdown and days ids were both absent, id
      // would still hold the countdown id when the block is left, so the countdown is the one
      // named.
      id = R.id.item_market_product_detail_count_down_countdown;
      CountdownView itemMarketProductDetailCountDownCountdown = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownCountdown == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_count_down_days;
      FontTextView itemMarketProductDetailCountDownDays = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownDays == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_count_down_dot;
      ImageView itemMarketProductDetailCountDownDot = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownDot == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_count_down_hour_glass;
      ImageView itemMarketProductDetailCountDownHourGlass = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownHourGlass == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_count_down_sold;
      FontTextView itemMarketProductDetailCountDownSold = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownSold == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_count_down_sold_view;
      RelativeLayout itemMarketProductDetailCountDownSoldView = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownSoldView == null) {
        break missingId;
      }

      id = R.id.item_market_product_detail_count_down_vouchers;
      FontTextView itemMarketProductDetailCountDownVouchers = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketProductDetailCountDownVouchers == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, even after all seven views were found.
      return new ItemMarketProductDetailCountDownBinding((LinearLayout) rootView,
          itemMarketProductDetailCountDownCountdown, itemMarketProductDetailCountDownDays,
          itemMarketProductDetailCountDownDot, itemMarketProductDetailCountDownHourGlass,
          itemMarketProductDetailCountDownSold, itemMarketProductDetailCountDownSoldView,
          itemMarketProductDetailCountDownVouchers);
    }
    // getResourceName expands the last id assigned before the break into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
