/*
 * Wraps the item_footer_branch_shop_cart_new layout, exposing its LinearLayout root and a single
 * TextView found by id. Both inflate overloads end in bind, which requires that one child to exist
 * and otherwise throws a NullPointerException naming its resource.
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

public final class ItemFooterBranchShopCartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEarningPoint;

  private ItemFooterBranchShopCartNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEarningPoint) {
    this.rootView = rootView;
    this.tvEarningPoint = tvEarningPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBranchShopCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBranchShopCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. Attaching happens on the
    // next line, so a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_footer_branch_shop_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBranchShopCartNewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.tvEarningPoint;
      TextView tvEarningPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningPoint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemFooterBranchShopCartNewBinding((LinearLayout) rootView, tvEarningPoint);
    }
    // Reached only when the tvEarningPoint lookup returned null, so this is the one id that can
    // ever be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
