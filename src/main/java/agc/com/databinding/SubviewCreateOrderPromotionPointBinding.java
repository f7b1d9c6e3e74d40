/*
 * Collects the eleven views of the promotion and reward-point section into one immutable object.
 * inflate builds the layout and passes its root to bind. bind walks the ids in the order the
 * fields are declared, stops at the first one it cannot find, and otherwise hands all eleven to
 * the private constructor. A layout that drops any of these ids fails at bind time with a
 * NullPointerException instead of later, at first use of the view.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for subview_create_order_promotion_point: the promotion row and the use-points switch
 * with its input, converted amount and error.
 */
public final class SubviewCreateOrderPromotionPointBinding implements ViewBinding {
  /**
   * The root passed to bind; bind's cast makes a LinearLayout root a requirement.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtUsePoint;

  @NonNull
  public final ImageView ivTooltip;

  @NonNull
  public final LinearLayout llPromotionContainer;

  @NonNull
  public final LinearLayout llUsePointContainer;

  @NonNull
  public final LinearLayout llUsePointInputContainer;

  /**
   * Typed as SwitchCompat; a view with this id of another class makes the assignment in bind throw
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final SwitchCompat swEnableUsePoint;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvErrorUsePoint;

  @NonNull
  public final TextView tvPointToAmount;

  @NonNull
  public final TextView tvTotalPromotion;

  /**
   * Reached only from bind after all eleven lookups succeed, which is what backs the NonNull
   * annotations on the fields.
   */
  private SubviewCreateOrderPromotionPointBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull EditText edtUsePoint, @NonNull ImageView ivTooltip,
      @NonNull LinearLayout llPromotionContainer, @NonNull LinearLayout llUsePointContainer,
      @NonNull LinearLayout llUsePointInputContainer, @NonNull SwitchCompat swEnableUsePoint,
      @NonNull TextView tvAvailablePoints, @NonNull TextView tvErrorUsePoint,
      @NonNull TextView tvPointToAmount, @NonNull TextView tvTotalPromotion) {
    this.rootView = rootView;
    this.divider = divider;
    this.edtUsePoint = edtUsePoint;
    this.ivTooltip = ivTooltip;
    this.llPromotionContainer = llPromotionContainer;
    this.llUsePointContainer = llUsePointContainer;
    this.llUsePointInputContainer = llUsePointInputContainer;
    this.swEnableUsePoint = swEnableUsePoint;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvErrorUsePoint = tvErrorUsePoint;
    this.tvPointToAmount = tvPointToAmount;
    this.tvTotalPromotion = tvTotalPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewCreateOrderPromotionPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewCreateOrderPromotionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, since true would make inflate return
    // the parent and bind would then search and cast that instead.
    View root = inflater.inflate(R.layout.subview_create_order_promotion_point, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewCreateOrderPromotionPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the view that was not
      // found. findChildViewById searches only below rootView, so the root carrying one of these
      // ids would not count.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtUsePoint;
      EditText edtUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (edtUsePoint == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.llPromotionContainer;
      LinearLayout llPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionContainer == null) {
        break missingId;
      }

      id = R.id.llUsePointContainer;
      LinearLayout llUsePointContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsePointContainer == null) {
        break missingId;
      }

      id = R.id.llUsePointInputContainer;
      LinearLayout llUsePointInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsePointInputContainer == null) {
        break missingId;
      }

      // Example: if the switch is missing, the first six lookups pass, id becomes
      // R.id.swEnableUsePoint, and the break skips the remaining four checks.
      id = R.id.swEnableUsePoint;
      SwitchCompat swEnableUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (swEnableUsePoint == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoints;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tvErrorUsePoint;
      TextView tvErrorUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUsePoint == null) {
        break missingId;
      }

      id = R.id.tvPointToAmount;
      TextView tvPointToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointToAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPromotion;
      TextView tvTotalPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPromotion == null) {
        break missingId;
      }

      return new SubviewCreateOrderPromotionPointBinding((LinearLayout) rootView, divider,
          edtUsePoint, ivTooltip, llPromotionContainer, llUsePointContainer,
          llUsePointInputContainer, swEnableUsePoint, tvAvailablePoints, tvErrorUsePoint,
          tvPointToAmount, tvTotalPromotion);
    }
    // Converts the failing id to its resource name so the message identifies the view, for example
    // by ending in package:id/swEnableUsePoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
