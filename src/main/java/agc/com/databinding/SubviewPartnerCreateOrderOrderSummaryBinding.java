/*
 * Turns the order-summary layout into an object with a typed final field for each of its twelve
 * required views, from the subtotal and total texts to the promotions RecyclerView. The inflate
 * overloads create the view tree and delegate to bind. bind finds each id under the root in a
 * fixed order and builds the binding only when every lookup succeeds. A missing id stops the
 * process with a NullPointerException whose message carries that id's resource name, so the layout
 * and this class must keep the same set of ids.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for subview_partner_create_order_order_summary: subtotal, quantity, the expandable
 * promotion list, tax, shipping fee, total and the debt error.
 */
public final class SubviewPartnerCreateOrderOrderSummaryBinding implements ViewBinding {
  /**
   * Holds the root handed to bind; the cast there means the layout must have a LinearLayout at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llPromotionsHeader;

  @NonNull
  public final RelativeLayout rlPromotions;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or layout
   * manager, so the caller must do so.
   */
  @NonNull
  public final RecyclerView rvTotalDiscount;

  @NonNull
  public final TextView tvDebtError;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShippingFeeDiscount;

  @NonNull
  public final TextView tvShippingFeeValue;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVat;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null.
   */
  private SubviewPartnerCreateOrderOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llPromotionsHeader,
      @NonNull RelativeLayout rlPromotions, @NonNull RecyclerView rvTotalDiscount,
      @NonNull TextView tvDebtError, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvQuantity, @NonNull TextView tvShippingFeeDiscount,
      @NonNull TextView tvShippingFeeValue, @NonNull TextView tvSubtotal, @NonNull TextView tvTotal,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llPromotionsHeader = llPromotionsHeader;
    this.rlPromotions = rlPromotions;
    this.rvTotalDiscount = rvTotalDiscount;
    this.tvDebtError = tvDebtError;
    this.tvDiscountValue = tvDiscountValue;
    this.tvQuantity = tvQuantity;
    this.tvShippingFeeDiscount = tvShippingFeeDiscount;
    this.tvShippingFeeValue = tvShippingFeeValue;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewPartnerCreateOrderOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching: the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewPartnerCreateOrderOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind expects;
    // passing parent still lets the root's layout attributes be applied.
    View root = inflater.inflate(R.layout.subview_partner_create_order_order_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewPartnerCreateOrderOrderSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each block assigns id before looking up, so id still equals the id being checked when a
      // break leaves the block. Lookup covers the root's descendants only.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llPromotionsHeader;
      LinearLayout llPromotionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionsHeader == null) {
        break missingId;
      }

      id = R.id.rlPromotions;
      RelativeLayout rlPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotions == null) {
        break missingId;
      }

      id = R.id.rvTotalDiscount;
      // The generic lookup returns whatever class the layout declares; if this id belongs to
      // something other than a RecyclerView, the assignment throws ClassCastException rather than
      // breaking.
      RecyclerView rvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tvDebtError;
      TextView tvDebtError = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtError == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvShippingFeeDiscount;
      TextView tvShippingFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tvShippingFeeValue;
      TextView tvShippingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeValue == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      return new SubviewPartnerCreateOrderOrderSummaryBinding((LinearLayout) rootView, ivArrow,
          llPromotionsHeader, rlPromotions, rvTotalDiscount, tvDebtError, tvDiscountValue,
          tvQuantity, tvShippingFeeDiscount, tvShippingFeeValue, tvSubtotal, tvTotal, tvVat);
    }
    // For example, if tvVat is absent, eleven lookups pass, the twelfth breaks with id =
    // R.id.tvVat, and the message ends in package:id/tvVat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
