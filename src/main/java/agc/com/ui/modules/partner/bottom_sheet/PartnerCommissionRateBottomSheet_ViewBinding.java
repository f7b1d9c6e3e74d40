/*
 * Binds the commission-rate sheet's five view fields to the views in its inflated layout, and
 * nulls them again on unbind.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnerCommissionRateBottomSheet_ViewBinding implements Unbinder {
    private PartnerCommissionRateBottomSheet target;

    @UiThread
    public PartnerCommissionRateBottomSheet_ViewBinding(PartnerCommissionRateBottomSheet target, View source) {
        this.target = target;

        target.rcPartnerCommission = Utils.findRequiredViewAsType(source, R.id.rcPartnerCommission, "field 'rcPartnerCommission'", RecyclerView.class);
        target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tvCommissionName, "field 'tvCommissionName'", TextView.class);
        target.tvCommissionType = Utils.findRequiredViewAsType(source, R.id.tvCommissionType, "field 'tvCommissionType'", TextView.class);
        target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tvCommissionRate, "field 'tvCommissionRate'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerCommissionRateBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcPartnerCommission = null;
        target.tvCommissionName = null;
        target.tvCommissionType = null;
        target.tvCommissionRate = null;
        target.ivClose = null;
    }
}
