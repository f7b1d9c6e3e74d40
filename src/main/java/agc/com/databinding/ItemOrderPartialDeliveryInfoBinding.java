/*
 * Holds typed references to the seven text views of one partial-delivery row. The inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * constructs the binding only when all seven are found; otherwise it throws, naming the first id
 * it could not find.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_order_partial_delivery_info: id, status, tracking code, products, carrier,
 * cash-on-delivery amount and update date of one partial delivery.
 */
public final class ItemOrderPartialDeliveryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvCODAmount;

  @NonNull
  public final FontTextView tvDeliveryBy;

  @NonNull
  public final FontTextView tvDeliveryId;

  @NonNull
  public final FontTextView tvDeliveryStatus;

  @NonNull
  public final FontTextView tvProducts;

  @NonNull
  public final FontTextView tvTrackingCode;

  @NonNull
  public final FontTextView tvUpdatedDate;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every view has been found,
   * which is what backs the NonNull fields.
   */
  private ItemOrderPartialDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvCODAmount, @NonNull FontTextView tvDeliveryBy,
      @NonNull FontTextView tvDeliveryId, @NonNull FontTextView tvDeliveryStatus,
      @NonNull FontTextView tvProducts, @NonNull FontTextView tvTrackingCode,
      @NonNull FontTextView tvUpdatedDate) {
    this.rootView = rootView;
    this.tvCODAmount = tvCODAmount;
    this.tvDeliveryBy = tvDeliveryBy;
    this.tvDeliveryId = tvDeliveryId;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvProducts = tvProducts;
    this.tvTrackingCode = tvTrackingCode;
    this.tvUpdatedDate = tvUpdatedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPartialDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPartialDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_order_partial_delivery_info, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPartialDeliveryInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so it still holds the failing id after a break. Lookups
      // search the root's descendants, not the root itself.
      id = R.id.tvCODAmount;
      FontTextView tvCODAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCODAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryBy;
      FontTextView tvDeliveryBy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryBy == null) {
        break missingId;
      }

      id = R.id.tvDeliveryId;
      FontTextView tvDeliveryId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryId == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      FontTextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      FontTextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tvTrackingCode;
      FontTextView tvTrackingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingCode == null) {
        break missingId;
      }

      id = R.id.tvUpdatedDate;
      FontTextView tvUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedDate == null) {
        break missingId;
      }

      return new ItemOrderPartialDeliveryInfoBinding((LinearLayout) rootView, tvCODAmount,
          tvDeliveryBy, tvDeliveryId, tvDeliveryStatus, tvProducts, tvTrackingCode, tvUpdatedDate);
    }
    // Example: a layout lacking tvDeliveryBy passes the tvCODAmount check and breaks with id =
    // R.id.tvDeliveryBy, so the message ends with a resource name of the form
    // package:id/tvDeliveryBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
