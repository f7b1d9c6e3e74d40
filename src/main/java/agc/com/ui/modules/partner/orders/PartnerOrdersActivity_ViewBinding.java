/*
 * Connects the activity's annotated view fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup requires a view of the declared type, so a layout missing one of these ids fails while
 * the activity is being bound.
 */
package agc.com.ui.modules.partner.orders;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnerOrdersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private PartnerOrdersActivity target;

    @UiThread
    public PartnerOrdersActivity_ViewBinding(PartnerOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerOrdersActivity_ViewBinding(PartnerOrdersActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field text in its message, when the id is
        // missing or the view has a different type.
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", ActionBarBasic.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.llPartnerOrdersContainer = Utils.findRequiredViewAsType(source, R.id.llPartnerOrdersContainer, "field 'llPartnerOrdersContainer'", LinearLayout.class);
        target.rlvPartnerOrders = Utils.findRequiredViewAsType(source, R.id.rlvPartnerOrders, "field 'rlvPartnerOrders'", RecyclerView.class);
        target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pbLoadingMore, "field 'pbLoadingMore'", ProgressBar.class);
        target.rlNoOrders = Utils.findRequiredViewAsType(source, R.id.rlNoOrders, "field 'rlNoOrders'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerOrdersActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the activity's view fields
        // end up null after unbind.
        this.target = null;

        target.rlActionBar = null;
        target.actionBar = null;
        target.srlRefresh = null;
        target.llPartnerOrdersContainer = null;
        target.rlvPartnerOrders = null;
        target.pbLoadingMore = null;
        target.rlNoOrders = null;
    }
}
