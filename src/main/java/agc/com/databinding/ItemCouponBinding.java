/*
 * Binds the coupon item layout to typed fields: a discount icon background, the icon, the root
 * container and six text views. The inflate overloads inflate item_coupon and pass its root to
 * bind. bind looks up the eight required children in order and builds the instance only if every
 * one is found. The first missing one is named in a NullPointerException, and the container field
 * is the root itself rather than a child.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDiscountIconBackground;

  @NonNull
  public final ImageView ivCouponIcon;

  /**
   * Same object as rootView, since bind takes it from the root. Changing its properties therefore
   * changes the whole item.
   */
  @NonNull
  public final LinearLayout llCouponContainer;

  @NonNull
  public final TextView tvApplyCoupon;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvViewCondition;

  private ItemCouponBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDiscountIconBackground, @NonNull ImageView ivCouponIcon,
      @NonNull LinearLayout llCouponContainer, @NonNull TextView tvApplyCoupon,
      @NonNull TextView tvCampaignName, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponValue, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvViewCondition) {
    this.rootView = rootView;
    this.flDiscountIconBackground = flDiscountIconBackground;
    this.ivCouponIcon = ivCouponIcon;
    this.llCouponContainer = llCouponContainer;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvCampaignName = tvCampaignName;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponValue = tvCouponValue;
    this.tvExpiryDate = tvExpiryDate;
    this.tvViewCondition = tvViewCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to supply layout params. Attach stays false so that bind
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it pointing at the absent view,
      // which the code after the block reports.
      id = R.id.flDiscountIconBackground;
      FrameLayout flDiscountIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (flDiscountIconBackground == null) {
        break missingId;
      }

      id = R.id.ivCouponIcon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the background and icon were found, and before the text-view
      // checks run.
      LinearLayout llCouponContainer = (LinearLayout) rootView;

      id = R.id.tvApplyCoupon;
      TextView tvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponValue;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvViewCondition;
      TextView tvViewCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCondition == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ItemCouponBinding((LinearLayout) rootView, flDiscountIconBackground, ivCouponIcon,
          llCouponContainer, tvApplyCoupon, tvCampaignName, tvCouponCode, tvCouponValue,
          tvExpiryDate, tvViewCondition);
    }
    // For example, with tvCouponCode absent, the earlier lookups pass and id equals
    // R.id.tvCouponCode at the break. The message names that resource, and tvCouponValue and the
    // later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
