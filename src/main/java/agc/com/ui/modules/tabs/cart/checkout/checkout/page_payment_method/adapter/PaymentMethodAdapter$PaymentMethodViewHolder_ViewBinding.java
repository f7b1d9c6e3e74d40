/*
 * Connects a PaymentMethodAdapter.PaymentMethodViewHolder to its row views through ButterKnife.
 * The constructor fills four holder fields from the row root, and unbind later sets them back to
 * null and drops the holder, so each binding works once.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_payment_method.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.PaymentMethodViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails if an id is absent or the view has another class, naming
   * the quoted field; ivIconPayment is filled from R.id.ivTooltip.
   */
  @UiThread
  public PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding(
      PaymentMethodAdapter.PaymentMethodViewHolder target, View source) {
    this.target = target;

    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.ivIconSelected = Utils.findRequiredViewAsType(source, R.id.ivIconSelected, "field 'ivIconSelected'", ImageView.class);
    target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodName, "field 'tvPaymentMethodName'", TextView.class);
    target.ivIconPayment = Utils.findRequiredViewAsType(source, R.id.ivTooltip, "field 'ivIconPayment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodAdapter.PaymentMethodViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.ivIconSelected = null;
    target.tvPaymentMethodName = null;
    target.ivIconPayment = null;
  }
}
