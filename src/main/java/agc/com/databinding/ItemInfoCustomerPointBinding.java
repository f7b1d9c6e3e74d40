/*
 * Binds the item_info_customer_point layout, a LinearLayout root with TextViews tvCurrentPoint and
 * tvMaximumPoint. The inflate overloads build the tree and call bind. bind finds both views by ID,
 * or throws a NullPointerException naming the first one missing.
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

public final class ItemInfoCustomerPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvMaximumPoint;

  private ItemInfoCustomerPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentPoint, @NonNull TextView tvMaximumPoint) {
    this.rootView = rootView;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvMaximumPoint = tvMaximumPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoCustomerPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCustomerPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type.
    // The returned view stays the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_info_customer_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCustomerPointBinding bind(@NonNull View rootView) {
    int id;
    // If tvCurrentPoint is missing, the block exits before tvMaximumPoint is looked up, so each
    // call reports at most one missing ID.
    missingId: {
      id = R.id.tvCurrentPoint;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tvMaximumPoint;
      TextView tvMaximumPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumPoint == null) {
        break missingId;
      }

      return new ItemInfoCustomerPointBinding((LinearLayout) rootView, tvCurrentPoint,
          tvMaximumPoint);
    }
    // id still holds the constant set just before the failing lookup. getResourceName renders it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
