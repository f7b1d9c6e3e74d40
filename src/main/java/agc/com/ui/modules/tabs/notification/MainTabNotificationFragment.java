package agc.com.ui.modules.tabs.notification;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.general.event.UpdateNotificationEvent;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.modules.tabs.home.adapter.NotificationAdapter;
import agc.com.ui.modules.tabs.home.model.GSMarketingModel;
import agc.com.ui.modules.tabs.home.model.MessageModel;
import agc.com.ui.modules.tabs.home.model.notification.BaseNotificationModel;
import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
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

public class MainTabNotificationFragment extends BaseFragment implements NotificationView {

    public static final String TAG = MainTabNotificationFragment.class.getSimpleName();

    @BindView(R.id.invisible_status_bar)
    View invisibleStatusBar;
    @BindView(R.id.fragment_main_tab_notification_action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.fragment_main_tab_notification_btn_mark_all_as_read)
    ImageButton btnMarkAllAsRead;

    private boolean isRefresh;
    private NotificationAdapter mAdapter;

    @BindView(R.id.fragment_main_tab_notification_empty)
    RelativeLayout mNoNotificationsFound;
    @BindView(R.id.fragment_main_tab_notification_list)
    RecyclerView mRvNotifications;
    @BindView(R.id.fragment_main_tab_notification_swipe)
    SwipeRefreshLayout mRefreshLayout;
    private NotificationPresenter mNotificationPresenter;

    private boolean isFirstTime = true;
    private boolean canLoadMore = true;
    private boolean isLoading, isLoadMore;

    private int visibleThreshold = 8,
            lastVisibleItem, totalItemCount, mCurrentPage;

    @BindView(R.id.fragment_main_tab_notification_ll_permission_denied)
    LinearLayout llPermissionDenied;
    @BindView(R.id.fragment_main_tab_notification_btn_request_permission)
    FontTextView btnRequestPushNotificationPermission;

    @BindView(R.id.fragment_main_tab_notification_btn_shopping_now)
    FontTextView btnShoppingNow;

    private boolean hasPushPermission = true;

    private ItemTouchHelper mItemTouchHelper;
    public static MainTabNotificationFragment newInstance() {
        return new MainTabNotificationFragment();
    }

    @Override
    protected void initView(View view) {
        // Registration is guarded so a second initView on the same instance does not register
        // twice and throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // init view
        mNotificationPresenter = new NotificationPresenterImp(this);
        initActionBar();
        initNotificationList();
        updateLocalNotificationCount();
        initNotificationListEmpty();
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy, not onDestroyView, so events can reach this object while its
        // views are unbound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The load methods check for null, but markOneAsRead, markAllAsRead, deleteMessage and
        // setUserVisibleHint do not.
        mNotificationPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the screen updates after the user returns from the system
        // settings.
        checkPushPermission();
    }

    private void checkPushPermission() {

        // Below API 21 the flag keeps its last value, which starts true, so the permission screen
        // is never shown there.
        if (Build.VERSION.SDK_INT >= 21) {
            hasPushPermission = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
        }

        if (hasPushPermission) {
            // show notification list
            llPermissionDenied.setVisibility(View.GONE);

        } else {
            // show permission denied screen
            llPermissionDenied.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This override does not call super, and it assumes the presenter already exists; called
     * before initView or after onDestroy it throws.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            mNotificationPresenter.resetUnreadNumber();
        }
    }

    private void initNotificationListEmpty() {


        checkPushPermission();

        btnRequestPushNotificationPermission.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {

                Intent intent = new Intent();
                // The system notification settings screen; the old package and uid extras are
                // added next to the newer extra key so that one intent fits older and newer
                // systems.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", mActivity.getPackageName());
                intent.putExtra("app_uid", mActivity.getApplicationInfo().uid);

                // this is not broadcast
                intent.putExtra("android.provider.extra.APP_PACKAGE", mActivity.getPackageName());

                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of
                // this app's back stack and out of recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                startActivity(intent);
            }
        });


        btnShoppingNow.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                ((MainActivity) mActivity).moveToTab(MainActivity.TAB_HOME_INDEX);
            }
        });
        btnShoppingNow.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
        btnShoppingNow.setVisibility(View.GONE);

    }

    private void initNotificationList() {
        mAdapter = new NotificationAdapter(mActivity, this, new ArrayList<BaseNotificationModel>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRvNotifications.setLayoutManager(layoutManager);
        mRvNotifications.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Swiping never removes a row: left shows the remove button, right hides it, and any other
        // direction makes the parent stop stealing the touch.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    mAdapter.showRemoveItemButton(viewHolder.getAdapterPosition());
                } else if (direction == ItemTouchHelper.RIGHT) {
                    mAdapter.hideRemoveItemButton(viewHolder.getAdapterPosition());
                } else {
                    viewHolder.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRvNotifications);

        handleLoadMore();
    }

    @Override
    public void refreshData() {
        // The flag makes the next successful load replace the list instead of appending to it.
        isRefresh = true;
        mCurrentPage = 0;
        loadNewData();
    }

    private void initActionBar() {
        invisibleStatusBar.getLayoutParams().height = AppUtils.getStatusBarHeightInPixel(getContext());
        actionBar.setBackgroundColor(colorPrimaryConfig);
        btnMarkAllAsRead.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                markAllAsRead();
            }
        });
    }

    @Override
    public void loadNewData() {
        super.loadNewData();
        loadNotifications();
        loadUnreadNumber();
    }

    public void loadNotifications() {
        isLoading = true;
        if (mNotificationPresenter != null) {
            mNotificationPresenter.loadNotifications(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), mCurrentPage);
        }
    }

    public void loadUnreadNumber() {
        if (mNotificationPresenter != null) {
            mNotificationPresenter.getUnreadNumber();
        }
    }

    public void markOneAsRead(String id) {
        mNotificationPresenter.markOneAsRead(id);
    }

    public void markAllAsRead() {
        mNotificationPresenter.markAllAsRead();
    }

    @Override
    public void onResetUnreadNumberSuccess() {
        mRefreshLayout.setRefreshing(false);
        // The count is reset under the same key that onGetUnreadNumberSuccess writes, so both keep
        // the cached count in step.
        SPCache.getInstance().setInt("NotificationCount", 0);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNotificationBadge(0);
        }
    }

    @Override
    public void onResetUnreadNumberError() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetUnreadNumberSuccess(int number) {
        SPCache.getInstance().setInt("NotificationCount", number);
        updateTabNotificationBadge(number);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetUnreadNumberError() {
        mRefreshLayout.setRefreshing(false);

    }

    /**
     * xử lí chuyển hướng đến chi tiết đơn hàng
     */
    public void navigateToOrderDetail(String orderId) {
        // A null id does nothing, so the screen stays where it is.
        if (orderId != null) {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OrderId", orderId);
            intent.putExtra("OrderInfo", bundle);
            mActivity.openOtherActivityWithAnimation(intent);
        }
    }

    /**
     * xu ly chuyen trang den chi tiet service booking
     */
    public void navigateToServiceBookingDetail(long id) {
        Intent intent = new Intent(getContext(), ServiceBookingHistoryDetailActivity.class);
        intent.putExtra("BOOKING_ID", id);
        mActivity.openOtherActivityWithAnimation(intent);
    }

    /**
     * chuyển đến màn hình livestream (nếu có)
     */
    public void navigateToLiveStreamWindow(long id) {
        EventBus.getDefault().post(new OpenLiveStreamEvent(String.valueOf(id)));
    }

    public void handleMarketingNotification(GSMarketingModel marketingModel) {
        // The action center handles the title, link type and link value.
        if (marketingModel != null) {
            GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(marketingModel.getTitle(), marketingModel.getLinkTo(), marketingModel.getLinkToValue());
        }
    }

    private void updateLocalNotificationCount() {
        // This writes the same key to a different cache than SPCache.
        GoSellCacheHelper.getMarketCache().putInt("NotificationCount", 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_tab_notification;
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.fragment_main_tab_notification_no_internet;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }


    @Override
    public void onLoadNotificationsSuccess(List<MessageModel> response) {
        // hide no notification screen
        mNoNotificationsFound.setVisibility(View.GONE);

        List<BaseNotificationModel> listNotificationsCurrent = new ArrayList<>();
        for (MessageModel message : response) {
            // A separator row (type 1) goes between items, never before the first or after the
            // last.
            if (listNotificationsCurrent.size() > 0) {
                // separator between items
                listNotificationsCurrent.add(new BaseNotificationModel(1));
            }
            ItemNotificationModel itemNotificationModel = new ItemNotificationModel();
            itemNotificationModel.setId(message.getId());
            itemNotificationModel.setTime(message.getCreatedDate());

            // getAttachments() is read without a null check, so every message must carry an
            // attachments object.
            if (message.getAttachments().getOrder() != null) {
                itemNotificationModel.setOrderId(String.valueOf(message.getAttachments().getOrder().getId()));
                if (message.getAttachments().getOrder().getOrderItems() != null && message.getAttachments().getOrder().getOrderItems().size() > 0
                        && message.getAttachments().getOrder().getOrderItems().get(0) != null
                        && message.getAttachments().getOrder().getOrderItems().get(0).getImage() != null) {
                    // Only the first order item's image is shown, at 200 wide.
                    itemNotificationModel.setAvatarUrl(message.getAttachments().getOrder().getOrderItems().get(0).getImage().getFullUrl(200));
                }
            }
            if (message.getAttachments().getGsMarketing() != null) {
                itemNotificationModel.setGsMarketing(message.getAttachments().getGsMarketing());
            }
            if (message.getAttachments().getServiceBooking() != null) {
                itemNotificationModel.setServiceBooking(message.getAttachments().getServiceBooking());
            }
            if (message.getAttachments().getLiveStreamInfo() != null) {
                itemNotificationModel.setLiveStreamInfo(message.getAttachments().getLiveStreamInfo());
            }
            itemNotificationModel.setType(message.getType());
            itemNotificationModel.setSeen(message.isSeen());
            listNotificationsCurrent.add(itemNotificationModel);
        }

        // A refresh replaces the list; a later page is appended after what is already shown.
        if (isRefresh) {
            mAdapter.setData(listNotificationsCurrent);
        } else {
            mAdapter.addMoreData(listNotificationsCurrent);
        }
        // A full page is taken as 20 rows; a shorter page means the server has no more, so
        // scrolling stops asking. Separator rows are counted too, so n messages give 2n-1 rows and
        // a page of 11 messages already reaches 21.
        this.canLoadMore = listNotificationsCurrent.size() >= 20;
        handleAfterLoaded();
    }

    @Override
    public void onLoadNotificationsError() {
        // Only a failed first page clears the list; a failed later page keeps the rows already
        // loaded.
        if (mCurrentPage == 0) {
            mAdapter.setData(null);
        } else {
            --mCurrentPage;
        }
        handleAfterLoaded();
        // Runs after handleAfterLoaded, so the mark-all button stays hidden on error even when
        // rows remain.
        btnMarkAllAsRead.setVisibility(View.GONE);
    }

    /**
     * Every load ends here, success or error, to clear the loading flags, stop the spinner and
     * switch between the list and the empty screen.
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
            mRvNotifications.setVisibility(View.VISIBLE);
            btnMarkAllAsRead.setVisibility(View.VISIBLE);
        } else {
            mNoNotificationsFound.setVisibility(View.VISIBLE);
            mRvNotifications.setVisibility(View.GONE);
            btnMarkAllAsRead.setVisibility(View.GONE);
        }

    }

    private void handleLoadMore() {
        mRvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll callback is skipped, so the next page is never requested while
                // the list is first being laid out.
                if (!isFirstTime) {
                    // A request in flight or a short last page blocks further paging; isLoading is
                    // cleared only in handleAfterLoaded.
                    if (isLoading || !canLoadMore)
                        return;

                    // Tổng số item đang hiển thị (có thể có cả footer loadingView)
                    totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Fetch early: with 40 rows and the last visible at position 32, 40 <= 32 + 8
                    // triggers the next page before the user hits the bottom.
                    if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        loadMore();
                    }
                } else {
                    isFirstTime = false;
                }
            }

        });
    }

    private void loadMore() {
        isLoadMore = true;
        isLoading = true;
        // add progress item
        mAdapter.addProgressBar();
        // The progress row stays for one second before the page is asked for; isLoading is set at
        // once, so scrolling meanwhile cannot queue a second request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // remove progress item

                mAdapter.removeProgressBar();
                // The page number is raised only now, after the delay, so a refresh in that second
                // can be followed by a stray page.
                ++mCurrentPage;
                loadNotifications();
            }
        }, 1000);
    }


    @Override
    public void onMarkOneAsReadSuccess(String id) {
        mAdapter.markOneAsRead(id);
        loadUnreadNumber();
    }

    @Override
    public void onMarkOneAsReadError() {
        Log.d(TAG, "onMarkOneAsReadError: true");
    }

    @Override
    public void onMarkAllAsReadSuccess() {
        mAdapter.markAllAsRead();
        updateTabNotificationBadge(0);
    }

    @Override
    public void onUpdateShopEvent(ChangeCurrencyEvent event) {
    }

    @Override
    public void onMarkAllAsReadError() {
        Log.d(TAG, "onMarkAllAsReadError: true");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceived(BaseEvent event) {
        // Only events named "ReceiveNewNotification" reload the list; all other BaseEvents are
        // ignored.
        if (event.getTargetName().equals("ReceiveNewNotification")) {
            refreshData();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread, and refreshData touches views
     * from there.
     */
    @Subscribe
    public void updateNotificationNumbers(UpdateNotificationEvent event) {
        Log.d(TAG, "Mask as read notification when clicking notification");
        if ("MARK_AS_READ_NOTIFICATION".equals(event.getTargetName())) {
            refreshData();
        }
    }

    @Override
    public void onDeleteMessageSuccess(ItemNotificationModel item) {
        mAdapter.onRemoveItemSuccess(item);
        //Update Number unreadCount
        loadUnreadNumber();
    }

    @Override
    public void onDeleteMessageError() {
    }

    public void deleteMessage(ItemNotificationModel item) {
        mNotificationPresenter.deleteMessage(item);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInEvent(LoginSuccessEvent event) {
        // Skipped before the views are bound, because refreshData leads to view updates.
        if (event != null && mNoNotificationsFound != null) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogoutEvent event) {
        // The reload waits 100 ms after logout, while the badge is cleared at once.
        new Handler().postDelayed(() -> {
            isRefresh = true;
            mCurrentPage = 0;
            loadNewData();
        }, 100);

        // update notification number badge on tab
        updateTabNotificationBadge(0);
    }

    private void updateTabNotificationBadge(int number) {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).showNotificationBadge(number);
        }
    }
}
