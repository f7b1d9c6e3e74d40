/*
 * Binds item_checkout_delivery_address, a LinearLayout whose root also serves as the llContainer
 * field, along with a selection icon and four TextViews. bind checks the five child views by id
 * and fills llContainer by casting the root. It throws with the name of the first missing id.
 * Callers therefore get the same object from getRoot and from llContainer.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_checkout_delivery_address: one saved address with its selection icon; the
 * root is the clickable llContainer.
 */
public final class ItemCheckoutDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSelected;

  /**
   * Same object as the root returned by getRoot, so a listener or background set through either
   * reference affects the whole item.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemCheckoutDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSelected, @NonNull LinearLayout llContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvEditAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivIconSelected = ivIconSelected;
    this.llContainer = llContainer;
    this.tvAddress = tvAddress;
    this.tvEditAddress = tvEditAddress;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivIconSelected;
      ImageView ivIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSelected == null) {
        break missingId;
      }

      // The container is the root view itself, and findChildViewById searches only below the root,
      // so it is taken by cast instead of lookup; no null check is needed, and id is not updated
      // here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once as llContainer, so both fields
      // hold one identical reference.
      return new ItemCheckoutDeliveryAddressBinding((LinearLayout) rootView, ivIconSelected,
          llContainer, tvAddress, tvEditAddress, tvName, tvPhoneNumber);
    }
    // llContainer has no lookup, so it can never be named in this message; only the five child ids
    // can.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
