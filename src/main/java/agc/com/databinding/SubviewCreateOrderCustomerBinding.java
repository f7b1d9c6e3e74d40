/*
 * Gives typed access to the customer section of an order form: eight required views for adding,
 * clearing and showing a customer. Either inflate builds the view tree and forwards its root to
 * bind. bind resolves each id below that root in declaration order and only then calls the private
 * constructor, so an instance never exists with a view missing. A failed lookup ends in a
 * NullPointerException carrying the resource name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for subview_create_order_customer: the customer block of the partner create-order
 * screen (add or clear customer, name, phone and delivery address).
 */
public final class SubviewCreateOrderCustomerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearCustomer;

  /**
   * Typed as RelativeLayout; if the layout gives this id to another view class, the assignment in
   * bind throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final RelativeLayout rlCustomerInfo;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvChangeShippingAddress;

  @NonNull
  public final TextView tvCustomerError;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDeliveryInfo;

  /**
   * Private: bind is the only caller, and it passes only views it has already null-checked.
   */
  private SubviewCreateOrderCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClearCustomer, @NonNull RelativeLayout rlCustomerInfo,
      @NonNull TextView tvAddCustomer, @NonNull TextView tvChangeShippingAddress,
      @NonNull TextView tvCustomerError, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvDeliveryInfo) {
    this.rootView = rootView;
    this.ivClearCustomer = ivClearCustomer;
    this.rlCustomerInfo = rlCustomerInfo;
    this.tvAddCustomer = tvAddCustomer;
    this.tvChangeShippingAddress = tvChangeShippingAddress;
    this.tvCustomerError = tvCustomerError;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryInfo = tvDeliveryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewCreateOrderCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into LayoutParams and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewCreateOrderCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true,
    // inflate would return parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.subview_create_order_customer, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewCreateOrderCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step records id before its lookup, so a break leaves id pointing at the failing view.
      // The first missing one wins: without tvCustomerError, the block never checks
      // tvCustomerName.
      id = R.id.ivClearCustomer;
      ImageView ivClearCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCustomer == null) {
        break missingId;
      }

      id = R.id.rlCustomerInfo;
      RelativeLayout rlCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tvAddCustomer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tvChangeShippingAddress;
      TextView tvChangeShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerError;
      TextView tvCustomerError = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerError == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfo;
      TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      return new SubviewCreateOrderCustomerBinding((LinearLayout) rootView, ivClearCustomer,
          rlCustomerInfo, tvAddCustomer, tvChangeShippingAddress, tvCustomerError, tvCustomerName,
          tvCustomerPhone, tvDeliveryInfo);
    }
    // getResourceName yields the entry name, so the message reads package:id/tvCustomerError
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
