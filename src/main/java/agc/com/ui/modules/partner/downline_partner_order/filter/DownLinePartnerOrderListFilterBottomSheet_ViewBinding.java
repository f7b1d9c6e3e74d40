/*
 * Binds the bottom sheet's annotated fields to views in the inflated layout, in the manner of
 * ButterKnife. The constructor looks up each required view by id and wires tvReset and
 * llFromDateContainer clicks to reset and onSelectRange. unbind undoes all of this once. The other
 * click handlers are set in the sheet's initView, not here.
 */
package agc.com.ui.modules.partner.downline_partner_order.filter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownLinePartnerOrderListFilterBottomSheet_ViewBinding implements Unbinder {
    private DownLinePartnerOrderListFilterBottomSheet target;

    private View resetView;
    private View fromDateContainerView;

    public DownLinePartnerOrderListFilterBottomSheet_ViewBinding(final DownLinePartnerOrderListFilterBottomSheet target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the error message names the field.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
        target.tvSelectPartnerTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectPartnerTitle, "field 'tvSelectPartnerTitle'", TextView.class);
        target.edtSearchPartner = Utils.findRequiredViewAsType(source, R.id.edtSearchPartner, "field 'edtSearchPartner'", EditText.class);
        target.ibClearSearchText = Utils.findRequiredViewAsType(source, R.id.ibClearSearchText, "field 'ibClearSearchText'", ImageButton.class);
        target.rvSearchPartners = Utils.findRequiredViewAsType(source, R.id.rvSearchPartners, "field 'rvSearchPartners'", MaxHeightRecyclerView.class);
        target.tvNoPartnerFound = Utils.findRequiredViewAsType(source, R.id.tvNoPartnerFound, "field 'tvNoPartnerFound'", TextView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
        resetView = Utils.findRequiredView(source, R.id.tvReset, "method 'reset'");
        // DebouncingOnClickListener collapses rapid repeat taps so that reset runs once per burst.
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        fromDateContainerView = Utils.findRequiredView(source, R.id.llFromDateContainer, "method 'onSelectRange'");
        fromDateContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped container on so the month picker can use it as its anchor
                // view.
                target.onSelectRange(p0);
            }
        });
    }

    /**
     * Clears the target first so that a second call fails fast, then nulls every bound field. It
     * also detaches the two listeners so the views no longer reference the sheet.
     */
    @Override
    public void unbind() {
        DownLinePartnerOrderListFilterBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvFromDate = null;
        target.tvSelectPartnerTitle = null;
        target.edtSearchPartner = null;
        target.ibClearSearchText = null;
        target.rvSearchPartners = null;
        target.tvNoPartnerFound = null;
        target.tvApply = null;

        resetView.setOnClickListener(null);
        resetView = null;
        fromDateContainerView.setOnClickListener(null);
        fromDateContainerView = null;
    }
}
