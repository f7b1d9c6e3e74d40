/*
 * Finds each view named by the activity's @BindView fields, by resource id, in a given root view,
 * and assigns it to that field. unbind clears those fields again. The one-argument constructor
 * uses the activity window's decor view as the root, so the activity's layout must already be
 * inflated into that window when binding happens.
 */
package agc.com.ui.modules.booking.service_history.service_history_list;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceBookingHistoryListActivity_ViewBinding implements Unbinder {
  private ServiceBookingHistoryListActivity target;

  public ServiceBookingHistoryListActivity_ViewBinding(ServiceBookingHistoryListActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceBookingHistoryListActivity_ViewBinding(ServiceBookingHistoryListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type. A layout change that drops or retypes
    // one of these views therefore fails here, at bind time.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_action_bar, "field 'actionBar'", ActionBarBasic.class);
    target.swpRefresh = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_rfl_refresh, "field 'swpRefresh'", SwipeRefreshLayout.class);
    target.llServicesContainer = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_ll_recycler_view_container, "field 'llServicesContainer'", LinearLayout.class);
    target.rlvServices = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_rlv_services, "field 'rlvServices'", RecyclerView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_pb_loading_more, "field 'pbLoadingMore'", ProgressBar.class);
    target.rlNoServiceBooking = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_rl_no_service_booking, "field 'rlNoServiceBooking'", RelativeLayout.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.activity_service_history_list_widget_no_internet, "field 'noInternetConnectionView'", NoInternetConnectionView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of running twice.
    ServiceBookingHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use them after unbinding.
    target.rlActionBar = null;
    target.actionBar = null;
    target.swpRefresh = null;
    target.llServicesContainer = null;
    target.rlvServices = null;
    target.pbLoadingMore = null;
    target.rlNoServiceBooking = null;
    target.noInternetConnectionView = null;
  }
}
