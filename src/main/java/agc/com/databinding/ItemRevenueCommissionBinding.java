/*
 * Binds an entry laid out in a ConstraintLayout: an icon, a name label, a value label, and an
 * ImageView inside a FrameLayout. bind finds the five children below the root, starting with
 * flTooltip, and builds the binding only when all are present. Otherwise it throws, naming the
 * first missing id. The inflate overloads only create the view tree and pass it to bind.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRevenueCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flTooltip and ivTooltip are found independently, so ivTooltip is bound whether or not it sits
   * inside flTooltip.
   */
  @NonNull
  public final FrameLayout flTooltip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTooltip;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvValue;

  private ItemRevenueCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTooltip, @NonNull ImageView ivIcon, @NonNull ImageView ivTooltip,
      @NonNull FontTextView tvName, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.flTooltip = flTooltip;
    this.ivIcon = ivIcon;
    this.ivTooltip = ivTooltip;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can change its constraints without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenueCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenueCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated ConstraintLayout; attaching, if asked
    // for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_revenue_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenueCommissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.flTooltip;
      FrameLayout flTooltip = ViewBindings.findChildViewById(rootView, id);
      if (flTooltip == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemRevenueCommissionBinding((ConstraintLayout) rootView, flTooltip, ivIcon,
          ivTooltip, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
