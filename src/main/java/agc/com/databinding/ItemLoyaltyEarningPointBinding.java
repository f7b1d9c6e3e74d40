/*
 * Binds a loyalty earning-point row rooted in a LinearLayout to its four TextViews for earn date,
 * expiry date, points and order info. inflate creates the item_loyalty_earning_point views and
 * passes the root to bind. bind finds the four children in that order and either returns a full
 * binding or throws naming the first one absent.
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

public final class ItemLoyaltyEarningPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEarnDate;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvOrderInfo;

  private ItemLoyaltyEarningPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEarnDate, @NonNull TextView tvExpiredDate,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOrderInfo) {
    this.rootView = rootView;
    this.tvEarnDate = tvEarnDate;
    this.tvExpiredDate = tvExpiredDate;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvOrderInfo = tvOrderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyEarningPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyEarningPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build fitting layout params; the row is attached by
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loyalty_earning_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyEarningPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so after a break id identifies the missing view;
    // with the two date views present but tvLoyaltyPoints absent, the error names tvLoyaltyPoints.
    missingId: {
      id = R.id.tvEarnDate;
      TextView tvEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDate == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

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

      // The root is cast only after all four lookups succeed, so it must be a LinearLayout or a
      // ClassCastException follows.
      return new ItemLoyaltyEarningPointBinding((LinearLayout) rootView, tvEarnDate,
          tvExpiredDate, tvLoyaltyPoints, tvOrderInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
