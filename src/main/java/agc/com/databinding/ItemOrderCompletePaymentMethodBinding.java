/*
 * Binds the item_order_complete_payment_method layout: a ConstraintLayout root with a
 * bank-transfer frame, a paid text and two payment method texts. inflate creates the tree and
 * delegates to bind. bind first casts the root, then looks up the four children in alphabetical
 * order and throws on the first one that is absent. clContainer and getRoot() are the same view,
 * so a returned binding exposes the root both ways.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderCompletePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns this field from a cast of the root rather than a child lookup, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flBankTransfer;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodLabel;

  /**
   * The constructor is private, so instances exist only after bind has found all four children.
   */
  private ItemOrderCompletePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flBankTransfer,
      @NonNull TextView tvPaid, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodLabel) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flBankTransfer = flBankTransfer;
    this.tvPaid = tvPaid;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompletePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompletePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to addView. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_complete_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompletePaymentMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. If
    // both tvPaid and tvPaymentMethod are absent, tvPaid is reported.
    missingId: {
      // Unlike the other bindings in this package, the cast happens before any lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException even when children are also
      // missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.flBankTransfer;
      // Because findChildViewById is generic, a child under this id that is not a FrameLayout
      // throws ClassCastException on assignment.
      FrameLayout flBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (flBankTransfer == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodLabel;
      TextView tvPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLabel == null) {
        break missingId;
      }

      // The root is cast again for rootView. Both casts yield the same object, so clContainer and
      // rootView are identical.
      return new ItemOrderCompletePaymentMethodBinding((ConstraintLayout) rootView, clContainer,
          flBankTransfer, tvPaid, tvPaymentMethod, tvPaymentMethodLabel);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
