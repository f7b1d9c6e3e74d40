/*
 * Fills the three text fields of a commission list row from its inflated item view and clears them
 * again on unbind.
 */
package agc.com.ui.modules.partner;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnerCommissionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PartnerCommissionAdapter.ItemViewHolder target;

  public PartnerCommissionAdapter$ItemViewHolder_ViewBinding(
      PartnerCommissionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // tvName and tvType are looked up by the ids tvCommissionName and tvCommissionType. Each
    // lookup throws if that id or view type is missing from the layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvCommissionName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvCommissionType, "field 'tvType'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvCommissionRate, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerCommissionAdapter.ItemViewHolder target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvRate = null;
  }
}
