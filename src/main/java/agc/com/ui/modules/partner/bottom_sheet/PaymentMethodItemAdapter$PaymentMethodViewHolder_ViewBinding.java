/*
 * Binds the text view and the check-mark image of one payment method row into its view holder, and
 * nulls both on unbind so the holder no longer holds the views.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentMethodItemAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodItemAdapter.PaymentMethodViewHolder target;

  public PaymentMethodItemAdapter$PaymentMethodViewHolder_ViewBinding(
      PaymentMethodItemAdapter.PaymentMethodViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view is not of
    // the given type, naming the field in its message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodItemAdapter.PaymentMethodViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivChecked = null;
  }
}
