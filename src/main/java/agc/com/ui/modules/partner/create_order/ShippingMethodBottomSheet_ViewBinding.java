/*
 * ButterKnife binding that fills ShippingMethodBottomSheet's method list, empty-state label and
 * close label from the sheet's root view, and clears them on unbind.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the shipping method list, its empty label and the close button of the sheet.
 */
public class ShippingMethodBottomSheet_ViewBinding implements Unbinder {
  private ShippingMethodBottomSheet target;

  public ShippingMethodBottomSheet_ViewBinding(ShippingMethodBottomSheet target, View source) {
    this.target = target;

    target.rvShippingMethod = Utils.findRequiredViewAsType(source, R.id.rv_shipping_method, "field 'rvShippingMethod'", RecyclerView.class);
    // tvNoData is bound to the view id tvNoShippingMethodAvailable.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoShippingMethodAvailable, "field 'tvNoData'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingMethodBottomSheet target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShippingMethod = null;
    target.tvNoData = null;
    target.tvClose = null;
  }
}
