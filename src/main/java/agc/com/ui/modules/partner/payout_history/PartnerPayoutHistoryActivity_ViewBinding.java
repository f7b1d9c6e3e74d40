/*
 * Butter Knife binding for the payout-history activity. The constructor looks up each of the eight
 * annotated views by id under a root view and assigns it to the matching activity field. unbind
 * clears the same fields and can succeed only once per binding.
 */
package agc.com.ui.modules.partner.payout_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FilterButtonView;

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

public class PartnerPayoutHistoryActivity_ViewBinding implements Unbinder {
  private PartnerPayoutHistoryActivity target;

  @UiThread
  public PartnerPayoutHistoryActivity_ViewBinding(PartnerPayoutHistoryActivity target) {
    // With no explicit root, the window's decor view is used, so ids are searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerPayoutHistoryActivity_ViewBinding(PartnerPayoutHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", ActionBarBasic.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rlvPartnerPayoutHistory = Utils.findRequiredViewAsType(source, R.id.rlvPartnerPayoutHistory, "field 'rlvPartnerPayoutHistory'", RecyclerView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pbLoadingMore, "field 'pbLoadingMore'", ProgressBar.class);
    target.llPartnerPayoutContainer = Utils.findRequiredViewAsType(source, R.id.llPartnerPayoutContainer, "field 'llPartnerPayoutContainer'", LinearLayout.class);
    target.llNoDataContainer = Utils.findRequiredViewAsType(source, R.id.llNoDataContainer, "field 'llNoDataContainer'", LinearLayout.class);
    target.fbvFilter = Utils.findRequiredViewAsType(source, R.id.fbvFilter, "field 'fbvFilter'", FilterButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPayoutHistoryActivity target = this.target;
    // Clearing target before nulling the fields makes any second unbind call throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views.
    target.rlActionBar = null;
    target.actionBar = null;
    target.srlRefresh = null;
    target.rlvPartnerPayoutHistory = null;
    target.pbLoadingMore = null;
    target.llPartnerPayoutContainer = null;
    target.llNoDataContainer = null;
    target.fbvFilter = null;
  }
}
