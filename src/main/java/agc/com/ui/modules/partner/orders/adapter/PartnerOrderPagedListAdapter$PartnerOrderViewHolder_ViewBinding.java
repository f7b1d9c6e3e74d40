/*
 * Wires the order row's view fields to the views with matching ids inside the inflated row layout,
 * and clears them again on unbind. The constructor looks up each id in the source view and casts
 * it to the field's widget type. unbind drops the stored holder first and then nulls all ten
 * fields, so the holder stops referencing the row's views.
 */
package agc.com.ui.modules.partner.orders.adapter;

import agc.com.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnerOrderPagedListAdapter$PartnerOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null after unbind, which is how a repeated
   * unbind call is detected.
   */
  private PartnerOrderPagedListAdapter.PartnerOrderViewHolder target;

  @UiThread
  public PartnerOrderPagedListAdapter$PartnerOrderViewHolder_ViewBinding(
      PartnerOrderPagedListAdapter.PartnerOrderViewHolder target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has another type. The quoted description names the field in that error.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.customerNameContainer = Utils.findRequiredViewAsType(source, R.id.customerNameContainer, "field 'customerNameContainer'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tvDeliveryStatus, "field 'tvDeliveryStatus'", TextView.class);
    target.tvApprovedCommission = Utils.findRequiredViewAsType(source, R.id.tvApprovedCommission, "field 'tvApprovedCommission'", TextView.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvApprovalStatus, "field 'tvApprovalStatus'", TextView.class);
    target.tvCreatedBy = Utils.findRequiredViewAsType(source, R.id.tvCreatedBy, "field 'tvCreatedBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerOrderPagedListAdapter.PartnerOrderViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot: a second call reaches this
    // check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.customerNameContainer = null;
    target.tvCustomerName = null;
    target.tvTotalAmount = null;
    target.tvCommission = null;
    target.tvOrderDate = null;
    target.tvDeliveryStatus = null;
    target.tvApprovedCommission = null;
    target.tvApprovalStatus = null;
    target.tvCreatedBy = null;
  }
}
