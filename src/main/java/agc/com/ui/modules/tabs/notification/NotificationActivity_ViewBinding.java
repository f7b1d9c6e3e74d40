/*
 * Binds the notification screen's views. The constructors look up each required view by id in the
 * given root and store it in the matching activity field, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content view must already be set. findRequiredViewAsType names the field when a view is missing
 * or has the wrong type, so such a mismatch fails when binding.
 */
package agc.com.ui.modules.tabs.notification;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value means the bindings have already been cleared.
   */
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_action_bar, "field 'mActionBar'", ActionBarBasic.class);
    target.mRvNotifications = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_list, "field 'mRvNotifications'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_swipe, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoNotificationsFound = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_empty, "field 'mNoNotificationsFound'", RelativeLayout.class);
    target.llPermissionDenied = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_ll_permission_denied, "field 'llPermissionDenied'", LinearLayout.class);
    target.btnRequestPushNotificationPermission = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_btn_request_permission, "field 'btnRequestPushNotificationPermission'", FontTextView.class);
    target.btnShoppingNow = Utils.findRequiredViewAsType(source, R.id.activity_market_notification_btn_shopping_now, "field 'btnShoppingNow'", FontTextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mRvNotifications = null;
    target.mRefreshLayout = null;
    target.mNoNotificationsFound = null;
    target.llPermissionDenied = null;
    target.btnRequestPushNotificationPermission = null;
    target.btnShoppingNow = null;
  }
}
