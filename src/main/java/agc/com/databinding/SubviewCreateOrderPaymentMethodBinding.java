/*
 * Binds the payment-method section: the chosen method's text and its error text. bind checks both
 * ids below the given root, builds the binding when both exist and throws when either is absent.
 * The inflate methods only create the tree and delegate to bind.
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

/**
 * Binding for subview_create_order_payment_method: the selected payment method and its error.
 */
public final class SubviewCreateOrderPaymentMethodBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; that cast is the only type check on the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethod;

  private SubviewCreateOrderPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorPaymentMethod, @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.tvErrorPaymentMethod = tvErrorPaymentMethod;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewCreateOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewCreateOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens on the next lines so the root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.subview_create_order_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewCreateOrderPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names tvErrorPaymentMethod.
      id = R.id.tvErrorPaymentMethod;
      TextView tvErrorPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      return new SubviewCreateOrderPaymentMethodBinding((LinearLayout) rootView,
          tvErrorPaymentMethod, tvPaymentMethod);
    }
    // Only the break path reaches here; id names the first missing view, giving a message like
    // "Missing required view with ID: package:id/tvPaymentMethod".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
