/*
 * Binds the seven FontTextView fields of a PartialDeliveryInformationViewHolder to views found by
 * id under the source view, and nulls them all on unbind.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartialDeliveryInformationViewHolder_ViewBinding implements Unbinder {
  private PartialDeliveryInformationViewHolder target;

  public PartialDeliveryInformationViewHolder_ViewBinding(PartialDeliveryInformationViewHolder target,
      View source) {
    // The target is stored first so that unbind can later find the holder whose fields it must
    // clear.
    this.target = target;

    // Every lookup is required and typed, so the layout must contain each id as a FontTextView or
    // binding fails before the holder is used.
    target.tvDeliveryId = Utils.findRequiredViewAsType(source, R.id.tvDeliveryId, "field 'tvDeliveryId'", FontTextView.class);
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tvDeliveryStatus, "field 'tvDeliveryStatus'", FontTextView.class);
    target.tvTrackingCode = Utils.findRequiredViewAsType(source, R.id.tvTrackingCode, "field 'tvTrackingCode'", FontTextView.class);
    target.tvProducts = Utils.findRequiredViewAsType(source, R.id.tvProducts, "field 'tvProducts'", FontTextView.class);
    target.tvDeliveryBy = Utils.findRequiredViewAsType(source, R.id.tvDeliveryBy, "field 'tvDeliveryBy'", FontTextView.class);
    target.tvCODAmount = Utils.findRequiredViewAsType(source, R.id.tvCODAmount, "field 'tvCODAmount'", FontTextView.class);
    target.tvUpdatedDate = Utils.findRequiredViewAsType(source, R.id.tvUpdatedDate, "field 'tvUpdatedDate'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PartialDeliveryInformationViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryId = null;
    target.tvDeliveryStatus = null;
    target.tvTrackingCode = null;
    target.tvProducts = null;
    target.tvDeliveryBy = null;
    target.tvCODAmount = null;
    target.tvUpdatedDate = null;
  }
}
