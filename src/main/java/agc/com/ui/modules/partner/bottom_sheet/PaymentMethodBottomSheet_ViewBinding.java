/*
 * Binds the rvData RecyclerView of a PaymentMethodBottomSheet from its inflated layout, failing if
 * the view is missing or of another type, and clears the field again on unbind.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentMethodBottomSheet_ViewBinding implements Unbinder {
  private PaymentMethodBottomSheet target;

  public PaymentMethodBottomSheet_ViewBinding(PaymentMethodBottomSheet target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodBottomSheet target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
