package agc.com.ui.modules.tabs.notification;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the fragment's bound fields from the inflated layout; every view is required, so a missing
 * id fails when binding.
 */
public class MainTabNotificationFragment_ViewBinding implements Unbinder {
  private MainTabNotificationFragment target;

  public MainTabNotificationFragment_ViewBinding(MainTabNotificationFragment target,
      View source) {
    this.target = target;

    target.invisibleStatusBar = Utils.findRequiredView(source, R.id.invisible_status_bar, "field 'invisibleStatusBar'");
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_action_bar, "field 'actionBar'", RelativeLayout.class);
    target.btnMarkAllAsRead = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_btn_mark_all_as_read, "field 'btnMarkAllAsRead'", ImageButton.class);
    target.mRvNotifications = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_list, "field 'mRvNotifications'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_swipe, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoNotificationsFound = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_empty, "field 'mNoNotificationsFound'", RelativeLayout.class);
    target.llPermissionDenied = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_ll_permission_denied, "field 'llPermissionDenied'", LinearLayout.class);
    target.btnRequestPushNotificationPermission = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_btn_request_permission, "field 'btnRequestPushNotificationPermission'", FontTextView.class);
    target.btnShoppingNow = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_notification_btn_shopping_now, "field 'btnShoppingNow'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MainTabNotificationFragment target = this.target;
    // A second unbind throws and never clears the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views after its layout is gone; code that
    // runs later must handle null views.
    target.invisibleStatusBar = null;
    target.actionBar = null;
    target.btnMarkAllAsRead = null;
    target.mRvNotifications = null;
    target.mRefreshLayout = null;
    target.mNoNotificationsFound = null;
    target.llPermissionDenied = null;
    target.btnRequestPushNotificationPermission = null;
    target.btnShoppingNow = null;
  }
}
