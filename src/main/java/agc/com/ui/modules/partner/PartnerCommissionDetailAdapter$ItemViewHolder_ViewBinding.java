/*
 * Binds the seven views of a commission detail row (id, name, variation, unit, SEO link, copy icon
 * and image card) onto the detail row holder, and releases them on unbind. Each lookup throws an
 * exception naming the field if the layout lacks the id or holds another view type there.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnerCommissionDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which marks the binding as used up so a repeat call throws.
   */
  private PartnerCommissionDetailAdapter.ItemViewHolder target;

  public PartnerCommissionDetailAdapter$ItemViewHolder_ViewBinding(
      PartnerCommissionDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvCommissionId = Utils.findRequiredViewAsType(source, R.id.tvCommissionId, "field 'tvCommissionId'", TextView.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tvCommissionName, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionVariation = Utils.findRequiredViewAsType(source, R.id.tvCommissionVariation, "field 'tvCommissionVariation'", TextView.class);
    target.tvCommissionUnit = Utils.findRequiredViewAsType(source, R.id.tvCommissionUnit, "field 'tvCommissionUnit'", TextView.class);
    target.tvSeoUrl = Utils.findRequiredViewAsType(source, R.id.tvSeoUrl, "field 'tvSeoUrl'", TextView.class);
    target.ivCopySeoUrl = Utils.findRequiredViewAsType(source, R.id.ivCopySeoUrl, "field 'ivCopySeoUrl'", ImageView.class);
    // The view with this id must be an ImageCardView in the layout, or the cast fails.
    target.icvCommission = Utils.findRequiredViewAsType(source, R.id.icvCommission, "field 'icvCommission'", ImageCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerCommissionDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder object lives on.
    target.tvCommissionId = null;
    target.tvCommissionName = null;
    target.tvCommissionVariation = null;
    target.tvCommissionUnit = null;
    target.tvSeoUrl = null;
    target.ivCopySeoUrl = null;
    target.icvCommission = null;
  }
}
