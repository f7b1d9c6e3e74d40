/*
 * Binds the shipping-method section, five required views, to typed fields. inflate produces the
 * layout and passes its root to bind. bind checks each id beneath the root in the order the fields
 * are declared and builds the binding only if all five are present; otherwise it throws with the
 * name of the first absent id.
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

/**
 * Binding for subview_shipping_method_for_create_order: the shipping method selector, the
 * no-method message and the chosen service with its fee.
 */
public final class SubviewShippingMethodForCreateOrderBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; bind's unchecked cast requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; a view of a different class under this id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final LinearLayout llShippingServiceWrapper;

  @NonNull
  public final TextView tvNoAvailableShippingMethod;

  @NonNull
  public final TextView tvSelectShippingMethod;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private SubviewShippingMethodForCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShippingServiceWrapper, @NonNull TextView tvNoAvailableShippingMethod,
      @NonNull TextView tvSelectShippingMethod, @NonNull TextView tvServiceFee,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.llShippingServiceWrapper = llShippingServiceWrapper;
    this.tvNoAvailableShippingMethod = tvNoAvailableShippingMethod;
    this.tvSelectShippingMethod = tvSelectShippingMethod;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewShippingMethodForCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewShippingMethodForCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is done by addView below so
    // bind still gets the layout's root.
    View root = inflater.inflate(R.layout.subview_shipping_method_for_create_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewShippingMethodForCreateOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing. For example, if only tvServiceFee is absent, three checks pass and id is
      // R.id.tvServiceFee at the break.
      id = R.id.llShippingServiceWrapper;
      LinearLayout llShippingServiceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llShippingServiceWrapper == null) {
        break missingId;
      }

      id = R.id.tvNoAvailableShippingMethod;
      TextView tvNoAvailableShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailableShippingMethod == null) {
        break missingId;
      }

      id = R.id.tvSelectShippingMethod;
      TextView tvSelectShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShippingMethod == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new SubviewShippingMethodForCreateOrderBinding((LinearLayout) rootView,
          llShippingServiceWrapper, tvNoAvailableShippingMethod, tvSelectShippingMethod,
          tvServiceFee, tvServiceName);
    }
    // Reached only by break; the resource name in the message reads like package:id/tvServiceFee,
    // not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
