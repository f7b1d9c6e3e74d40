/*
 * Shows the shop's notification inbox as a paged, swipeable list, and sends taps to order, service
 * booking, live stream or marketing destinations. A request goes from loadNotifications through
 * the presenter to the interactor, whose results come back here through the NotificationView
 * callbacks; onLoadNotificationsSuccess turns each message into an item model and appends it to
 * the adapter. The paging fields mCurrentPage, isLoading and canLoadMore are shared by the scroll
 * listener, the delayed load-more runnable, pull-to-refresh and the result callbacks.
 * handleAfterLoaded must run after every load, because it clears isLoading, and until then no
 * further page is requested. A banner tracks whether system notifications are enabled for the app
 * and is checked again on every resume.
 */
package agc.com.ui.modules.tabs.notification;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.tabs.home.adapter.NotificationAdapter;
import agc.com.ui.modules.tabs.home.model.GSMarketingModel;
import agc.com.ui.modules.tabs.home.model.MessageModel;
import agc.com.ui.modules.tabs.home.model.Order;
import agc.com.ui.modules.tabs.home.model.ServiceBookingModel;
import agc.com.ui.modules.tabs.home.model.notification.BaseNotificationModel;
import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationActivity extends BaseActivity implements NotificationView {

    public static final String TAG = "NotificationActivity";

    @BindView(R.id.activity_market_notification_list)
    RecyclerView mRvNotifications;
    @BindView(R.id.activity_market_notification_swipe)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_market_notification_empty)
    RelativeLayout mNoNotificationsFound;
    @BindView(R.id.activity_market_notification_action_bar)
    ActionBarBasic mActionBar;
    @BindView(R.id.activity_market_notification_ll_permission_denied)
    LinearLayout llPermissionDenied;
    @BindView(R.id.activity_market_notification_btn_request_permission)
    FontTextView btnRequestPushNotificationPermission;
    @BindView(R.id.activity_market_notification_btn_shopping_now)
    FontTextView btnShoppingNow;

    private NotificationPresenter mPresenter;
    private NotificationAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private boolean isLoadMore;
    private boolean isRefresh;
    /**
     * Zero-based page index sent to the server. It is incremented before each load-more request,
     * stepped back when a later page fails, and reset to 0 on refresh.
     */
    private int mCurrentPage;
    private boolean isFirstTime = true;
    /**
     * Raised when a request is issued and cleared only in handleAfterLoaded; while it is set,
     * scroll events cannot start another page request.
     */
    private boolean isLoading;
    /**
     * Cleared when a page returns fewer than 20 items; the error path leaves it unchanged.
     */
    private boolean canLoadMore = true;
    private int totalItemCount;
    /**
     * How close the last visible row must be to the end, in rows, before the next page is
     * requested; see the check in handleLoadMore.
     */
    private int visibleThreshold = 8;
    private int lastVisibleItem;
    /**
     * Starts true so that the denied banner stays hidden below Lollipop, where
     * areNotificationsEnabled is not queried.
     */
    private boolean hasPushPermission = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_market_notification;
    }

    @Override
    protected void initView() {
        // The presenter is created before anything can trigger a load. The local unread counter is
        // zeroed as soon as the screen opens, before any data arrives.
        mPresenter = new NotificationPresenterImp(this);
        initActionBar();
        initNotificationList();
        updateLocalNotificationCount();
        initNotificationListEmpty();
    }

    private void checkPushPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hasPushPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        }
        if (hasPushPermission) {
            llPermissionDenied.setVisibility(View.GONE);
        } else {
            llPermissionDenied.setVisibility(View.VISIBLE);
        }
    }

    private void initNotificationListEmpty() {
        checkPushPermission();
        // Opens the system notification settings for this app, passing the package name under both
        // the plain keys and the platform APP_PACKAGE extra, with the uid alongside. NO_HISTORY
        // and EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents list,
        // and onResume checks the permission again when the user comes back.
        btnRequestPushNotificationPermission.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // The empty-state shopping button just closes this screen with the exit animation.
        btnShoppingNow.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                finishActivityWithAnimation();
            }
        });
    }

    private void initNotificationList() {
        // The adapter starts empty, and every page, the first included, is appended through
        // addMoreData.
        mAdapter = new NotificationAdapter(this, new ArrayList<>());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRvNotifications.setLayoutManager(mLinearLayoutManager);
        mRvNotifications.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // A swipe never removes a row by itself: a left swipe reveals the row's remove button and
        // a right swipe hides it, while the actual deletion goes through deleteMessage. Passing no
        // drag directions and returning false from onMove turns reordering off.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            // Called when a user swipes left or right on a ViewHolder
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                if (swipeDir == ItemTouchHelper.LEFT) {
                    mAdapter.showRemoveItemButton(viewHolder.getAdapterPosition());
                } else if (swipeDir == ItemTouchHelper.RIGHT) {
                    mAdapter.hideRemoveItemButton(viewHolder.getAdapterPosition());
                } else {
                    viewHolder.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRvNotifications);

        // The scroll listener casts the layout manager to LinearLayoutManager, so the manager set
        // above must stay a linear one.
        handleLoadMore();
    }

    /**
     * Clears the adapter before sending the request, so the list stays empty until page 0 returns.
     * isRefresh makes handleAfterLoaded stop the pull-to-refresh spinner. New-notification events
     * also call this.
     */
    private void refreshData() {
        isRefresh = true;
        mAdapter.clearData();
        mCurrentPage = 0;
        loadNotifications();
    }

    private void initActionBar() {
        mActionBar.setTitle(AppUtils.getString(R.string.beefriend_setting_label_notifications));
        mActionBar.setBackBtnClicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The action bar's right button asks the server to mark every notification read; the rows
        // change only in onMarkAllAsReadSuccess.
        mActionBar.setRightButtonIcon(R.drawable.ic_playlist_check_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAllAsRead();
            }
        });
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        loadNotifications();
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.activity_market_notification_no_internet;
    }

    public void loadNotifications() {
        // The null check covers calls that arrive after onDestroy, such as a load-more runnable
        // that is still pending.
        isLoading = true;
        if (mPresenter != null) {
            mPresenter.loadNotifications(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), mCurrentPage);
        }
    }

    public void markOneAsRead(String notificationId) {
        mPresenter.markOneAsRead(notificationId);
    }

    public void markAllAsRead() {
        mPresenter.markAllAsRead();
    }

    public void navigateToOrderDetail(String orderId) {
        // A null id is ignored. The id is nested in a Bundle stored under the OrderInfo extra
        // rather than put on the intent directly.
        if (orderId != null) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OrderId", orderId);
            intent.putExtra("OrderInfo", bundle);
            openOtherActivityWithAnimation(intent);
        }
    }

    /**
     * Starts no activity here; it posts an OpenLiveStreamEvent carrying the id as a string, for an
     * EventBus subscriber to handle.
     */
    public void navigateToLiveStreamWindow(long liveId) {
        EventBus.getDefault().post(new OpenLiveStreamEvent(String.valueOf(liveId)));
    }

    public void navigateToServiceBookingDetail(long serviceBookingId){
        Intent i = new Intent(this, ServiceBookingHistoryDetailActivity.class);
        i.putExtra("BOOKING_ID", serviceBookingId);
        openOtherActivityWithAnimation(i);

    }

    /**
     * A null model is ignored; otherwise the title, link type and link value go to the shared
     * redirect center, which chooses the destination.
     */
    public void handleMarketingNotification(GSMarketingModel gsMarketingModel) {
        if (gsMarketingModel != null) {
            GoSellActionRedirectCenter.getInstance(this).clickWithDestination(gsMarketingModel.getTitle(),
                    gsMarketingModel.getLinkTo(),
                    gsMarketingModel.getLinkToValue());
        }
    }

    /**
     * Zeroes the unread counter in the market cache; the unread-count callbacks below write the
     * same key through SPCache instead.
     */
    private void updateLocalNotificationCount() {
        //reset notification count
        GoSellCacheHelper.getMarketCache().putInt("NotificationCount", 0);
    }

    @Override
    public void onLoadNotificationsSuccess(List<MessageModel> res) {
        List<BaseNotificationModel> notifications = new ArrayList<>();
        for (MessageModel message : res) {
            ItemNotificationModel item = new ItemNotificationModel();
            item.setId(message.getId());
            item.setTime(message.getCreatedDate());
            Order order = message.getAttachments().getOrder();
            if (order != null) {
                item.setOrderId(String.valueOf(order.getId()));
                // The avatar comes from the first order item's image, and only when the item list
                // is non-empty and both that item and its image are non-null.
                if (order.getOrderItems() != null && !order.getOrderItems().isEmpty() && order.getOrderItems().get(0) != null) {
                    if (order.getOrderItems().get(0).getImage() != null)
                        item.setAvatarUrl(order.getOrderItems().get(0).getImage().getFullUrl(200));
                }
            }
            GSMarketingModel gsMarketing = message.getAttachments().getGsMarketing();
            if (gsMarketing != null) {
                item.setGsMarketing(gsMarketing);
            }
            ServiceBookingModel serviceBooking = message.getAttachments().getServiceBooking();
            if(serviceBooking != null){
                item.setServiceBooking(serviceBooking);
            }
            item.setType(message.getType());
            item.setSeen(message.isSeen());
            notifications.add(item);
        }
        mAdapter.addMoreData(notifications);
        // A short page marks the end of the list: 20 items keeps paging on, while 13 turns it off
        // so the scroll listener stops asking.
        canLoadMore = notifications.size() >= 20;
        handleAfterLoaded();
    }

    @Override
    public void onLoadNotificationsError() {
        if (mCurrentPage == 0) {
            mNoNotificationsFound.setVisibility(View.VISIBLE);
        } else {
            mCurrentPage--;
        }
        handleAfterLoaded();
    }

    @Override
    public void onResetUnreadNumberSuccess() {
        mRefreshLayout.setRefreshing(false);
        //set unread number
        SPCache.getInstance().setInt("NotificationCount", 0);
    }

    @Override
    public void onResetUnreadNumberError() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetUnreadNumberSuccess(int num) {
        //set unread number
        SPCache.getInstance().setInt("NotificationCount", num);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetUnreadNumberError() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs after both success and error, and clearing isLoading is what lets paging continue. It
     * only ever hides the empty view, so once a page-0 error has shown it, it stays until a later
     * load adds rows.
     */
    private void handleAfterLoaded() {
        isLoading = false;
        if (isRefresh) {
            isRefresh = false;
            mRefreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
        }
        if (mAdapter.getItemCount() > 0) {
            mNoNotificationsFound.setVisibility(View.GONE);
        }
    }

    private void handleLoadMore() {
        // Scroll listener for up and down
        mRvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Just init data for next scroll event
                if (isFirstTime) {
                    isFirstTime = false;
                    return;
                }
                if (isLoading) return;
                if (!canLoadMore) return;

                //Detect end of the row to load more
                totalItemCount = recyclerView.getLayoutManager().getItemCount();
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Asks for the next page when the last visible row is within visibleThreshold of
                // the end. With 20 rows, last visible index 12 gives 20 <= 20, so it loads; index
                // 11 gives 20 <= 19, so it does not.
                if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Both flags are raised at once, so scroll events are ignored during the one-second delay.
        // The Handler is created on the main thread, where the scroll callback runs, so the
        // runnable changes the adapter there and removes the progress row before the next page is
        // requested.
        isLoadMore = true;
        isLoading = true;
        mAdapter.addProgressBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.removeProgressBar();
                mCurrentPage++;
                loadNotifications();
            }
        }, 1000);
    }

    @Override
    public void onMarkOneAsReadSuccess(String notificationId) {
        mAdapter.markOneAsRead(notificationId);
    }

    @Override
    public void onMarkOneAsReadError() {
        Log.d(TAG, "onMarkOneAsReadError: true");
    }

    @Override
    public void onMarkAllAsReadSuccess() {
        mAdapter.markAllAsRead();
    }

    @Override
    public void onMarkAllAsReadError() {
        Log.d(TAG, "onMarkAllAsReadError: true");
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceived(BaseEvent event) {
        if (event.getTargetName().equals("ReceiveNewNotification")) {
            //Reload notifications
            refreshData();
        }
    }

    @Override
    public void onDeleteMessageSuccess(ItemNotificationModel itemNotificationModel) {
        mAdapter.onRemoveItemSuccess(itemNotificationModel);
    }

    @Override
    public void onDeleteMessageError() {

    }

    @Override
    public void onBackPressed() {
        // Back always leaves through finishActivityWithAnimation instead of the default
        // transition.
        finishActivityWithAnimation();
    }

    @Override
    protected void onDestroy() {
        // With the presenter set to null, loadNotifications skips the request that a still-pending
        // load-more runnable would send.
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Checks the permission again each time the screen returns, for example from the settings
        // screen opened by the banner button.
        super.onResume();
        checkPushPermission();
    }

    public void deleteMessage(ItemNotificationModel itemNotificationModel) {
        mPresenter.deleteMessage(itemNotificationModel);
    }
}
