/*
 * Binds the partner promotion order layout. The inflate overloads load it and pass the root to
 * bind, which looks up an included action bar, a FlexboxLayout and two TextViews by id and fails
 * fast if any is absent. The resulting object keeps those references and the root ConstraintLayout
 * for the lifetime of that view tree.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivityCreateOrderPartnerPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final FlexboxLayout fblSelectedDiscountCodes;

  @NonNull
  public final TextView tvDiscountCode;

  @NonNull
  public final TextView tvSelectDiscount;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityCreateOrderPartnerPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBasicBinding actionBar,
      @NonNull FlexboxLayout fblSelectedDiscountCodes, @NonNull TextView tvDiscountCode,
      @NonNull TextView tvSelectDiscount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fblSelectedDiscountCodes = fblSelectedDiscountCodes;
    this.tvDiscountCode = tvDiscountCode;
    this.tvSelectDiscount = tvSelectDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderPartnerPromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderPartnerPromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the root. addView below attaches it only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_create_order_partner_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderPartnerPromotionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included action bar gets its own nested binding, built from the found view before the
      // remaining ids are checked.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.fblSelectedDiscountCodes;
      // The generic lookup casts to FlexboxLayout at this assignment, so a view of another class
      // with this id throws ClassCastException.
      FlexboxLayout fblSelectedDiscountCodes = ViewBindings.findChildViewById(rootView, id);
      if (fblSelectedDiscountCodes == null) {
        break missingId;
      }

      id = R.id.tvDiscountCode;
      TextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tvSelectDiscount;
      TextView tvSelectDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDiscount == null) {
        break missingId;
      }

      // The order of the checks above decides which id is reported when several views are absent.
      // The first failing one wins, starting with actionBar.
      return new ActivityCreateOrderPartnerPromotionBinding((ConstraintLayout) rootView,
          binding_actionBar, fblSelectedDiscountCodes, tvDiscountCode, tvSelectDiscount);
    }
    // The exception text is built from the resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
