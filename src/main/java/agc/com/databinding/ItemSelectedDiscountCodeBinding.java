/*
 * Binds the item_selected_discount_code layout: a LinearLayout root, exposed both as rootView and
 * as llContainer, holding a RelativeLayout and a TextView found by ID. Either inflate overload
 * inflates unattached and calls bind, which returns a binding or throws.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectedDiscountCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvDiscountCode;

  private ItemSelectedDiscountCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvDiscountCode) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rlDelete = rlDelete;
    this.tvDiscountCode = tvDiscountCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself rather than the parent. Attaching with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_selected_discount_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDiscountCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so id is not set yet. It is assigned before each break
      // below, so the error path always has a value. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tvDiscountCode;
      TextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      return new ItemSelectedDiscountCodeBinding((LinearLayout) rootView, llContainer, rlDelete,
          tvDiscountCode);
    }
    // Names whichever of rlDelete or tvDiscountCode was absent, turning its ID into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
