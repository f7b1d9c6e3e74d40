/*
 * Connects the activity's @BindView fields to the views in its layout and clears them again. Each
 * field is looked up by id under a root view and cast to its declared type, so a missing or
 * wrongly typed view fails at binding time rather than at first use.
 */
package agc.com.ui.modules.product;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LatestDiscountProductServiceActivity_ViewBinding implements Unbinder {
    private LatestDiscountProductServiceActivity target;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's content
     * are found.
     */
    public LatestDiscountProductServiceActivity_ViewBinding(LatestDiscountProductServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LatestDiscountProductServiceActivity_ViewBinding(LatestDiscountProductServiceActivity target, View source) {
        this.target = target;

        target.actionBarBasic = Utils.findRequiredViewAsType(source, R.id.actionBarBasic, "field 'actionBarBasic'", ActionBarBasic.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rlvProductService = Utils.findRequiredViewAsType(source, R.id.rlvProductService, "field 'rlvProductService'", RecyclerView.class);
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pbLoadingMore, "field 'pbLoadingMore'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LatestDiscountProductServiceActivity target = this.target;
        // unbind may run only once: a second call throws, and nulling the fields stops the
        // activity from holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarBasic = null;
        target.srlRefresh = null;
        target.rlvProductService = null;
        target.rlActionBar = null;
        target.pbLoadingMore = null;
    }
}
