/*
 * Binds a loyalty redeem-point row rooted in a LinearLayout to three TextViews for points, order
 * info and spend date. inflate creates the item_loyalty_redeem_point views and hands the root to
 * bind, which looks up the children in that order and builds the binding only when all exist,
 * otherwise throwing with the first absent view's name.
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

public final class ItemLoyaltyRedeemPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvSpendDate;

  private ItemLoyaltyRedeemPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvSpendDate) {
    this.rootView = rootView;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvOrderInfo = tvOrderInfo;
    this.tvSpendDate = tvSpendDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyRedeemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyRedeemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_redeem_point, parent, false);
    // Attaching is done here rather than by the inflater so bind gets the row root; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyRedeemPointBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it naming the missing view; with
    // tvLoyaltyPoints and tvOrderInfo found but tvSpendDate absent, the error names tvSpendDate.
    missingId: {
      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvSpendDate;
      TextView tvSpendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast only after all three lookups succeed.
      return new ItemLoyaltyRedeemPointBinding((LinearLayout) rootView, tvLoyaltyPoints, tvOrderInfo,
          tvSpendDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
