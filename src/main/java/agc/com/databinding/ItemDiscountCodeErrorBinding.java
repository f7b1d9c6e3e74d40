/*
 * Binds one discount code error row: an error detail text and a text for available payment
 * methods. inflate produces the tree and hands it to bind, which checks that both children exist
 * under a LinearLayout root before it constructs the unchanging binding.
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
 * Binding for item_discount_code_error: the error of one discount code and the payment methods
 * it is available for.
 */
public final class ItemDiscountCodeErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorDetail;

  @NonNull
  public final TextView tvPaymentMethodAvailable;

  /**
   * Reached only from bind, after both children were found, so neither field is ever null.
   */
  private ItemDiscountCodeErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorDetail, @NonNull TextView tvPaymentMethodAvailable) {
    this.rootView = rootView;
    this.tvErrorDetail = tvErrorDetail;
    this.tvPaymentMethodAvailable = tvPaymentMethodAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must be
   * non-null; with false, the root is returned detached.
   */
  @NonNull
  public static ItemDiscountCodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discount_code_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCodeErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvErrorDetail is looked up before tvPaymentMethodAvailable; if both are absent the message
    // names tvErrorDetail, because the first failure ends the block.
    missingId: {
      id = R.id.tvErrorDetail;
      TextView tvErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDetail == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodAvailable;
      TextView tvPaymentMethodAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodAvailable == null) {
        break missingId;
      }

      return new ItemDiscountCodeErrorBinding((LinearLayout) rootView, tvErrorDetail,
          tvPaymentMethodAvailable);
    }
    // The message carries the resource name rather than the numeric id, so the failing entry is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
