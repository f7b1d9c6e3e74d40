/*
 * Binds the item_header_branch_shop_cart_new layout, a LinearLayout root holding CheckBox
 * cbxSelect and TextView tvBranchName. inflate builds the tree and passes its root to bind. bind
 * finds both views by ID, or throws a NullPointerException naming the first one missing.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBranchShopCartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxSelect;

  @NonNull
  public final TextView tvBranchName;

  private ItemHeaderBranchShopCartNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbxSelect, @NonNull TextView tvBranchName) {
    this.rootView = rootView;
    this.cbxSelect = cbxSelect;
    this.tvBranchName = tvBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBranchShopCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBranchShopCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams. attachToParent is honoured by the addView
    // below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_header_branch_shop_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBranchShopCartNewBinding bind(@NonNull View rootView) {
    int id;
    // cbxSelect is checked first, so when both views are missing the message names cbxSelect's ID.
    missingId: {
      id = R.id.cbxSelect;
      CheckBox cbxSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbxSelect == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemHeaderBranchShopCartNewBinding((LinearLayout) rootView, cbxSelect,
          tvBranchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
