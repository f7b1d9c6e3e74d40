/*
 * Runs the app's main screen: a non-swipeable ViewPager of tab fragments driven by a bottom
 * navigation bar, plus handling of launch and re-launch intents from notifications, deep links and
 * buy links. initView picks one of three tab layouts from the shop theme config and writes the
 * resulting positions into the public static TAB_* indices, which the rest of the class uses to
 * index mFragmentList and the navigation items. onPageSelected, onBackPressed and the EventBus
 * subscribers switch tabs, update badges and toggle a video full-screen mode whose state in
 * isFullScreen changes how back is handled. Live stream requests pass an overlay permission check
 * before FloatingWindowService is started, with the room id kept in a field across the settings
 * round trip. Receivers and EventBus registrations made in onCreate are released in onDestroy.
 */
package agc.com.ui;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.FCMCommand;
import agc.com.fcm.FCMCommandCenter;
import agc.com.fcm.HandlerClickNotification;
import agc.com.fcm.badge.BadgeController;
import agc.com.fcm.command.BeecowCommand;
import agc.com.fcm.command.MarketCommand;
import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.UserControllerImp;
import agc.com.rest.GoSellApi;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.TrackingUserActions;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeCenter;
import agc.com.theme.home.MainTabHomeWithThemeFragment;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.theme_engine.MainTabHomeWithThemeEngineFragment;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.enums.OrderType;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.event.NotificationOpenMainEvent;
import agc.com.ui.general.event.ToggleFullScreenEvent;
import agc.com.ui.general.event.UpdateBottomViewHeightEvent;
import agc.com.ui.general.module.list_ordered.order_success_deal.OrderDealSuccessActivity;
import agc.com.ui.modules.live.FloatingWindowService;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.live.firebase.LiveRoomController;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.model.event.NewMessageEvent;
import agc.com.ui.modules.migrate.MigrateForceWarningUpdateDialog;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.partner.PartnerViewModel;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.cart.checkout.cart_button.ShoppingCartInteractorImp;
import agc.com.ui.modules.tabs.cart.checkout.event.UpdateShoppingCartEvent;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.me.about_shop.AboutShopActivity;
import agc.com.ui.modules.tabs.me.main_tab_me.MainTabAccountFragment;
import agc.com.ui.modules.tabs.me.main_tab_me.MainTabAccountViewModel;
import agc.com.ui.modules.tabs.me.order_history.OrderHistoryListActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.notification.MainTabNotificationFragment;
import agc.com.ui.modules.tabs.product.MainTabProductServiceFragment;
import agc.com.ui.widget.BottomNavigationViewEx;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.NonSwipeableViewPager;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.DialogFactory;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;
import agc.com.utils.UserActionLogUtils;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import retrofit2.Response;

public class MainActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, BottomNavigationViewEx.OnNavigationCurrentItemSelected {
    
    public static final String ACTION_OPEN_LIVE_STREAM = "OPEN_LIVE_STREAM";
    /**
     * Left at its default of 0; every layout built in initView puts the home fragment first, so
     * position 0 is always home.
     */
    public static int TAB_HOME_INDEX;
    
    /**
     * These defaults match the five-tab layout; initView reassigns them to match the fragment list
     * it builds, and because they are static they hold the layout built most recently by any
     * instance.
     */
    public static int TAB_PRODUCT_INDEX = 1;
    public static int TAB_CART_INDEX = 2;
    public static int TAB_NOTIFICATION_INDEX = 3;
    public static int TAB_ME_INDEX = 4;
    
    /**
     * Request code for the overlay-permission settings screen; onActivityResult matches it to
     * resume opening the floating live window.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    
    /**
     * Set from outside this class; onStart consumes it by switching to the home tab and clearing
     * it, so each set causes one jump.
     */
    public static boolean backToHome = false;
    /**
     * Set in onCreate so other classes can reach the running activity; being weak, it lets a
     * destroyed activity be collected, so callers must check get() for null.
     */
    public static WeakReference<MainActivity> instance;
    
    private MainFragmentPagerAdapter mainFragmentPagerAdapter;
    
    @BindView(R.id.activity_main_pager)
    NonSwipeableViewPager mViewPager;

    
    @BindView(R.id.activity_main_bottom_navigation)
    BottomNavigationViewEx mBottomNavigationView;
  
    @BindView(R.id.activity_view_bottom_navigation_cover)
    View mViewBottomNavigationCover;
    
    /**
     * Holds the tab fragments in the same order as the navigation items; the TAB_* indices index
     * straight into it, so the two must stay in step.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    
    @BindDimen(R.dimen.default_margin_viewpager)
    int marginViewPager;
    
    /**
     * Stays 0 until the first global layout that gives the navigation bar a positive height.
     */
    private int bottomNavigationBarHeight = 0;

    /**
     * Remembers the requested room while the overlay-permission screen is open, so
     * onActivityResult can open the same room on return.
     */
    private String liveRoomId = "";
    
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver;
    
    /**
     * One badge view per purpose, created in initTabsBadge and bound to a navigation item only
     * when a badge is shown.
     */
    private QBadgeView mNotificationBadgeView;
    private QBadgeView mChatRedDotBadgeView;
    private QBadgeView mShoppingCartBadgeView;
    private boolean isRedDotShown = false;
    
    /**
     * Account view model, used here to load review settings for the shop.
     */
    private MainTabAccountViewModel viewModel;
    private PartnerViewModel partnerViewModel;
    
    /**
     * Tab shown before the current page change; onPageSelected reads it before overwriting it,
     * which lets the partner-order case send the user back to where they came from.
     */
    private int currentTab;
    
    /**
     * True while a video is playing full screen; onBackPressed checks it to exit the video instead
     * of handling tabs.
     */
    private AtomicBoolean isFullScreen = new AtomicBoolean(false);
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }
    
    /**
     * Sets up view models, badges and animations, then routes the launch intent: notification
     * payload, forced logout check, live stream, update warning, redirect URL and quick-checkout
     * buy link. The network receiver and controller EventBus registrations made here are undone in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Debug
        LogUtils.d("MAX_MEMORY = " + String.valueOf(Runtime.getRuntime().maxMemory() / 1024));
        LogUtils.d("TAG_SCREEN_DENSITY = " + AppUtils.getScreenDensityText(this));
        
        // Debug logging only; the raw offset is in milliseconds, so dividing by 1000 gives
        // seconds, for example 25200000 ms logs as 25200 s.
        TimeZone tz = TimeZone.getDefault();
        LogUtils.d("TimeZone SHORT = " + tz.getDisplayName(false, TimeZone.SHORT) + " | TimeZone mRawOffset = " + tz.getRawOffset() / 1000 + " s");
        
        // ViewModelProviders.of(this) scopes both view models to this activity, so they outlive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(MainTabAccountViewModel.class);
        partnerViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        
        LiveRoomController.getInstance().loginFirebaseDatabase();
        
        // Creates the badge views and bottom bar animations that the badge and hide/show methods
        // use.
        initTabsBadge();
        initBottomLayoutAnim();
        
        // payload_data is the FCM data map; its feature key selects a registered command, and only
        // a MarketCommand leads anywhere here, opening the order detail for orderId in the
        // review-by-seller state.
        HashMap<String, Object> payloadData = (HashMap<String, Object>) getIntent().getSerializableExtra("payload_data");
        
        if ((payloadData) != null) {
            String feature = (String) payloadData.get("feature");
            FCMCommand fcmCommand = FCMCommandCenter.MESSAGE_RECEIVERS.get(feature);
            // check click notification
            if (getIntent().getSerializableExtra("payload_data") != null && fcmCommand instanceof MarketCommand) {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("OrderId", (String) payloadData.get("orderId"));
                intent.putExtra("OrderStatus", OrderDealSuccessActivity.OrderStatus.REVIEW_BY_SELLER);
                openOtherActivityWithAnimation(intent);
            }
        }
        else {
            // Without a payload, the force-logout check runs first; a logged-in user is logged out
            // once the FCM token fetch completes, with a null token when the fetch failed.
            if (AppUtils.checkForceLogoutVersion1_4()) {
                if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged()) {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                        String token = task.isSuccessful() ? task.getResult() : null;
                        ProfileUtils.logout(getBaseContext(), token, true);
                    });
                }
            }
            else {
                // Otherwise, unless a cached Beecow command requested logout, a logged-in user
                // with a network connection gets the upcoming booking check.
                boolean isBeecowCommand = GoSellCacheHelper.getSocialCache().getBoolean("BEECOW_COMMAND");
                String commandType = GoSellCacheHelper.getSocialCache().getString("commandType");
                
                if (!isBeecowCommand || !BeecowCommand.BeecowCommandTypeEnum.COMMAND_TYPE_REQUEST_LOGOUT.name().equals(commandType)) {
                    if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged() && AppUtils.isNetworkAvailable(this)) {
                        ProfileUtils.loadUpcomingBookingEvent();  // check warning user to have a booking
                    }
                }
            }
        }
        
        AppUtils.logFabric(getApplicationContext());

        // The user and room controllers subscribe to EventBus here and unsubscribe in onDestroy.
        UserControllerImp.getInstance().registerEventBus();
        RoomControllerImp.getInstance().registerEventBus();

        // Handles notification extras on a fresh start; onNewIntent does the same for intents
        // delivered to a running instance.
        openNotification(getIntent());
        
        instance = new WeakReference<>(MainActivity.this);
        
        // register receiver change connection change network
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        // The receiver registered here is unregistered in onDestroy, which keeps the pair
        // balanced.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        
        // An ACTION_OPEN_LIVE_STREAM extra holding a non-empty room id opens that stream through
        // the overlay permission check.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String liveStreamId = getIntent().getExtras().getString(ACTION_OPEN_LIVE_STREAM);
            if (liveStreamId != null && liveStreamId.length() > 0)
                openLiveStream(new OpenLiveStreamEvent(liveStreamId));
        }
        
        // A non-empty SHOW_UPDATE_WARNING extra is the store URL the update dialog opens.
        if (getIntent() != null && getIntent().hasExtra("SHOW_UPDATE_WARNING")) {
            String appURL = getIntent().getStringExtra("SHOW_UPDATE_WARNING");
            if (appURL != null && !appURL.isEmpty()) {
                showDialogWarningUpdate(appURL);
            }
        }
        
        // A REDIRECTED_URL extra is passed through handleDeeplinkUrl and then routed to its
        // screen.
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("REDIRECTED_URL"))) {
            String url = AppUtils.handleDeeplinkUrl(getIntent().getStringExtra("REDIRECTED_URL"));
            GoSellUrlRedirectCenter.getInstance(this).redirectUrlToScreen(url, true, false);
        }
        
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("BUY_LINK_QUICK_CHECKOUT"))) {
            checkBuyLinkOnApp(getIntent().getStringExtra("BUY_LINK_QUICK_CHECKOUT"), true);
        }
        
        // Review settings are fetched for the shop id in the theme config, and a store visit is
        // tracked on each creation.
        viewModel.getReviewSettings(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        UserActionLogUtils.trackAction(TrackingUserActions.VISIT_STORE, "", "", "");
        checkAndRequestPostNotificationPermission();
        
        // The partner profile is loaded only for a logged-in user, keyed by shop id and user id.
        if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged()) {
            partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
        }
    }
    
    /**
     * Shows a non-cancelable update dialog; Later only dismisses it, while Update now opens urlApp
     * in a new cleared task and then finishes this activity.
     */
    private void showDialogWarningUpdate(String urlApp) {
        String name = AppUtils.getString(R.string.app_name);
        
        MigrateForceWarningUpdateDialog.newInstance()
                .setTitle(AppUtils.getString(R.string.dialog_migrate_message_title))
                .setMessage(AppUtils.getString(R.string.dialog_migrate_message_warning_update, name))
                .setHightlightMessage(name)
                .setNegativeButton(AppUtils.getString(R.string.dialog_migrate_btn_later), dialog -> {
                    dialog.dismiss();
                }).setPositiveButton(AppUtils.getString(R.string.dialog_migrate_btn_update_now), dialog -> {
                    dialog.dismiss();
                    
                    // Any exception while parsing or launching the URL is caught and dropped;
                    // finish() below still runs either way.
                    try {
                        Intent finalLink = new Intent(Intent.ACTION_VIEW, Uri.parse(urlApp));
                        finalLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(finalLink);
                    }
                    catch (Exception ex) {
                        // ignored
                    }
                    finish();
                })
                .setIsCancelable(false).show(getSupportFragmentManager(), "DialogWarningUpdate");
    }
    
    /**
     * Builds the tab fragment list from the theme config, sets the TAB_* indices to match, wires
     * the pager to the bottom bar and selects the starting tab. The list is cleared first so a
     * repeated call does not append duplicates. A non-empty theme engine URL takes precedence over
     * a custom theme; with neither, the product tab is dropped.
     */
    @Override
    protected void initView() {
        
        // add etc tab
        mFragmentList.clear();

        if (!StringUtils.isEmpty(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl())) {
            mFragmentList.add(new MainTabHomeWithThemeEngineFragment());
            mFragmentList.add(MainTabProductServiceFragment.newInstance());
            mFragmentList.add(MainTabCartFragment.newInstance());
            mFragmentList.add(MainTabNotificationFragment.newInstance());
            mFragmentList.add(MainTabAccountFragment.newInstance());
    
            TAB_PRODUCT_INDEX = 1;
            TAB_CART_INDEX = 2;
            TAB_NOTIFICATION_INDEX = 3;
            TAB_ME_INDEX = 4;
        }
        else if (ThemeCenter.getInstance().isApplyCustomTheme()) {
            mFragmentList.add(MainTabHomeWithThemeFragment.newInstance());
            mFragmentList.add(MainTabProductServiceFragment.newInstance());
            mFragmentList.add(MainTabCartFragment.newInstance());
            mFragmentList.add(MainTabNotificationFragment.newInstance());
            mFragmentList.add(MainTabAccountFragment.newInstance());
            
            TAB_PRODUCT_INDEX = 1;
            TAB_CART_INDEX = 2;
            TAB_NOTIFICATION_INDEX = 3;
            TAB_ME_INDEX = 4;
        }
        else {
            // Four tabs here: the product menu item is removed so the navigation item positions
            // still line up with mFragmentList.
            mFragmentList.add(MainTabHomeFragment.newInstance(MainTabHomeFragment.MarketType.PRODUCT));
            mFragmentList.add(MainTabCartFragment.newInstance());
            mFragmentList.add(MainTabNotificationFragment.newInstance());
            mFragmentList.add(MainTabAccountFragment.newInstance());
            
            mBottomNavigationView.getMenu().removeItem(R.id.bottom_navigation_tab_product);
            
            // The later tabs shift down by one, for example cart moves from 2 to 1 and account
            // from 4 to 3.
            TAB_CART_INDEX = 1;
            TAB_NOTIFICATION_INDEX = 2;
            TAB_ME_INDEX = 3;
        }
        
        // create adapter
        mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentList);
        
        mViewPager.setAdapter(mainFragmentPagerAdapter);
        // A limit equal to the page count keeps every tab fragment loaded while off screen, for
        // example 5 with five tabs.
        mViewPager.setOffscreenPageLimit(mainFragmentPagerAdapter.getCount());
        mViewPager.setPageMargin(marginViewPager);
        // Page changes reach this activity through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        
        mBottomNavigationView.setIconVisibility(true);
        mBottomNavigationView.setTextVisibility(true);
        mBottomNavigationView.enableAnimation(false);
        mBottomNavigationView.enableItemShiftingMode(false);
        mBottomNavigationView.enableShiftingMode(false);
        mBottomNavigationView.setItemIconTintList(null);
        // Registers this activity for currentItemSelected callbacks from the bar.
        mBottomNavigationView.setCurrentItemSelected(this);
        
        mBottomNavigationView.setColorPrimaryConfig(colorPrimaryConfig);
        mBottomNavigationView.setLabelVisibilityMode(2);
        
        // After a language change the last tab is selected, which is the account tab in every
        // layout: index 4 with five tabs, 3 with four.
        if ("ChangeLanguage".equals(getIntent().getStringExtra("ChangeLanguage"))) {
            mBottomNavigationView.setCurrentItem(mainFragmentPagerAdapter.getCount() - 1);
            mViewPager.setCurrentItem(mainFragmentPagerAdapter.getCount() - 1);
        }
        else {
            mBottomNavigationView.setCurrentItem(TAB_HOME_INDEX);
            mViewPager.setCurrentItem(TAB_HOME_INDEX);
        }
     
        // Same live stream extra as in onCreate, checked again once the views exist.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String liveStreamId = getIntent().getExtras().getString(ACTION_OPEN_LIVE_STREAM);
            if (liveStreamId != null && liveStreamId.length() > 0)
                openLiveStream(new OpenLiveStreamEvent(liveStreamId));
        }
        
        // The bar's height is unknown until layout, so this listener waits for the first positive
        // height, removes itself so it acts once, and posts the height to subscribers.
        mBottomNavigationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomNavigationBarHeight = mBottomNavigationView.getHeight();
                
                if (bottomNavigationBarHeight > 0) {
                    mBottomNavigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    EventBus.getDefault().post(new UpdateBottomViewHeightEvent(bottomNavigationBarHeight));
                }
            }
        });
        
        // The bar is linked to the pager only after the adapter is set and notified.
        mainFragmentPagerAdapter.notifyDataSetChanged();
        mBottomNavigationView.setupWithViewPager(mViewPager);
    }
    
    public ViewPager getViewPager() {
        return mViewPager;
    }
    
    /**
     * backToHome is read here, so a flag set while this activity was stopped takes effect as soon
     * as it is shown again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (backToHome) {
            mViewPager.setCurrentItem(TAB_HOME_INDEX, true);
            backToHome = false;
        }
        
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
    
    /**
     * Opening the notification tab clears the app badge and refreshes the list; opening the cart
     * tab with partner ordering on opens the partner order screen instead and moves back after 500
     * ms. In every other path currentTab ends as the selected position.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == TAB_NOTIFICATION_INDEX) {
            currentTab = TAB_NOTIFICATION_INDEX;
            
            // The cast holds because every layout from initView has a MainTabNotificationFragment
            // at TAB_NOTIFICATION_INDEX.
            BadgeController.setBadge(0);
            ((MainTabNotificationFragment) mFragmentList.get(TAB_NOTIFICATION_INDEX)).refreshData();
        }
        else if (position == TAB_CART_INDEX) {

            if (PartnerOrderManagement.getInstance().isEnablePartnerOrder() ){
                // currentTab still holds the previous tab because the method returns before
                // updating it; for example, from home (0) to cart the bar goes back to 0 after 500
                // ms. If the previous tab was the cart itself, the account tab is used so the bar
                // does not land on the cart again.
                new Handler().postDelayed(() -> {
                    // handle cho truong hop switch tu cart -> sang tab partner
                    if (currentTab == TAB_CART_INDEX) {
                        currentTab = TAB_ME_INDEX;
                    }
                    mBottomNavigationView.setCurrentItem(currentTab);
                    mViewPager.setCurrentItem(currentTab);
                }, 500);
                
                // neu dung partner thi khong la ve day duoc
                openOtherActivityWithAnimation(this, PartnerCreateOrderActivity.class);
                return;
            }
            
            currentTab = TAB_CART_INDEX;
            if (mFragmentList.get(TAB_CART_INDEX) instanceof MainTabCartFragment) {
                ((MainTabCartFragment) mFragmentList.get(TAB_CART_INDEX)).onRefresh();
            }
        }
        currentTab = position;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
    
    /**
     * Scrolls the selected tab's fragment to the top; relies on every entry in mFragmentList being
     * a BaseFragment.
     */
    @Override
    public void currentItemSelected(int currentItem) {
        BaseFragment fragmentCurrent = (BaseFragment) mFragmentList.get(currentItem);
        fragmentCurrent.scrollToTop();
    }
    
    /**
     * Back handling in order: a full-screen video is exited first; otherwise the current tab
     * fragment may consume the press; if it does not, a non-home tab returns to home without
     * animation, and only on the home tab does the activity handle back itself.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen.get()) {
            // Only a MainTabHomeFragment home is told to leave full screen; with other home
            // fragments this branch does nothing more.
            if (mFragmentList.get(TAB_HOME_INDEX) != null
                    && mFragmentList.get(TAB_HOME_INDEX) instanceof MainTabHomeFragment) {
                ((MainTabHomeFragment) mFragmentList.get(TAB_HOME_INDEX)).exitVideoFullScreen();
            }
        }
        else {
            if (mainFragmentPagerAdapter != null) {
                int tab_position = getViewPager().getCurrentItem();
                BaseFragment fragment = (BaseFragment) mainFragmentPagerAdapter.getItem(tab_position);

                if (!fragment.onFragmentBackPress()) {
                    if (tab_position != 0) {
                        getViewPager().setCurrentItem(0, false);
                    }
                    else {
                        super.onBackPressed();
                    }
                }
                else {
                    // When the fragment consumes the press the method returns here, so the final
                    // log line is skipped.
                    LogUtils.d("TAG_BACK | MainActivity.onBackPressed() was stole by: " + fragment.getClass().getName());
                    return;
                }
            }
        }
        
        LogUtils.d("TAG_BACK | MainActivity.onBackPressed()");
    }
    
    
    /**
     * Handles intents delivered to the running instance: the pending FCM command, notification
     * data, payload, redirect and buy-link extras, then the navigation flags. Each flag is checked
     * in turn, so with several set, the later ones act after the earlier ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FCMCommandCenter.handleFcmMessagePendingIntent(intent, this);
        openNotification(intent);
        
        HashMap<String, Object> payloadData = (HashMap<String, Object>) intent.getSerializableExtra("payload_data");
        
        if ((payloadData) != null) {
            String feature = (String) payloadData.get("feature");
            FCMCommand fcmCommand = FCMCommandCenter.MESSAGE_RECEIVERS.get(feature);
            // check click notification
            if (intent.getSerializableExtra("payload_data") != null && fcmCommand instanceof MarketCommand) {
                Intent openOrderDetail = new Intent(this, OrderDetailActivity.class);
                openOrderDetail.putExtra("OrderId", (String) payloadData.get("orderId"));
                openOrderDetail.putExtra("OrderStatus", OrderDealSuccessActivity.OrderStatus.REVIEW_BY_SELLER);
                openOtherActivityWithAnimation(openOrderDetail);
            }
        }
        
        if (!StringUtils.isEmpty(intent.getStringExtra("REDIRECTED_URL"))) {
            String url = AppUtils.handleDeeplinkUrl(intent.getStringExtra("REDIRECTED_URL"));
            GoSellUrlRedirectCenter.getInstance(this).redirectUrlToScreen(url, true, false);
        }
        
        if (!StringUtils.isEmpty(intent.getStringExtra("BUY_LINK_QUICK_CHECKOUT"))) {
            String url = intent.getStringExtra("BUY_LINK_QUICK_CHECKOUT");
            if (!StringUtils.isEmpty(url)) {
                checkBuyLinkOnApp(url, true);
            }
            
        }
        
        if (intent.getBooleanExtra("NAVIGATE_TO_HOME", false)) {
            // Navigation flags select bar items by the current TAB_* index, so they follow
            // whichever layout initView built.
            mBottomNavigationView.setCurrentItem(TAB_HOME_INDEX);
        }
        
        if (intent.getBooleanExtra("NAVIGATE_TO_PRODUCT", false)) {
            mBottomNavigationView.setCurrentItem(TAB_PRODUCT_INDEX);
        }
        
        if (intent.getBooleanExtra("NAVIGATE_TO_USER_TAB", false)) {
            mBottomNavigationView.setCurrentItem(TAB_ME_INDEX);
        }
        
        if (intent.getBooleanExtra("NAVIGATE_TO_SHOPPING_CART", false)) {
            mBottomNavigationView.setCurrentItem(TAB_CART_INDEX);
        }
        
        // Switches to the account tab and opens the partner screen after a 500 ms delay.
        if (intent.getBooleanExtra("NAVIGATE_TO_PARTNER", false)) {
            openPartnerScreen();
        }
    
        // Same target without the delay; the cast needs a MainTabAccountFragment at TAB_ME_INDEX,
        // which every initView layout puts there.
        if (intent.getBooleanExtra("NAVIGATE_TO_PARTNER_WITHOUT_DELAY", false)) {
            moveToTab(TAB_ME_INDEX);
            ((MainTabAccountFragment) mFragmentList.get(TAB_ME_INDEX)).checkAndGoToPartnerInfoScreen();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Request code 1012 with RESULT_OK and non-null data broadcasts a LoginSuccessEvent tagged
        // with this class name.
        if (data != null && resultCode == RESULT_OK && requestCode == 1012) {
            EventBus.getDefault().post(new LoginSuccessEvent(MainActivity.class.getName()));
        }

        // Coming back from overlay settings, the permission is checked again and the saved
        // liveRoomId is opened only if drawing over other apps is now allowed.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    openFloatingWindow(liveRoomId);
                }
            }
        }
    }

    /**
     * Opens a live room in the floating window, first sending the user to the overlay settings
     * screen on API 23+ when drawing over other apps is not allowed; below API 23 no runtime check
     * is made.
     */
    public void checkFloatingWindowPermission(String LiveRoomId) {
        liveRoomId = LiveRoomId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
            } else {
                openFloatingWindow(LiveRoomId);
            }
        } else {
            openFloatingWindow(LiveRoomId);
        }
    }

    /**
     * A running floating window is reused: the same room is expanded to full screen, a different
     * room is exited before the new one starts. A new start needs a network connection and a
     * non-empty room id; offline shows an error snackbar, after any previous stream was already
     * exited.
     */
    private void openFloatingWindow(String liveRoomId) {
        if (FloatingWindowService.instance != null && FloatingWindowService.instance.get() != null) {
            if (FloatingWindowService.instance.get().isOpening(liveRoomId)) {
                FloatingWindowService.instance.get().expandLiveStreamFullScreen();
                return;
            }
            else {
                FloatingWindowService.instance.get().exitLiveStream();
            }
        }
        
        if (NetworkChangeReceiver.isOnline()) {
            if (liveRoomId != null && !"".equals(liveRoomId)) {
                Intent i = new Intent(this, FloatingWindowService.class);
                i.putExtra("PARAM_LIVE_ROOM_ID", liveRoomId);
                startService(i);
            }
        }
        else {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.general_no_internet_connection));
        }
    } // END openFloatingWindow(String liveRoomId)
    
    /**
     * Shows a cancelable apology dialog whose only button dismisses it.
     */
    private void showDialogDealPage() {
        DialogFactory.newInstance(this)
                .setCancelable()
                .setTitle(AppUtils.getString(R.string.title_we_are_sorry))
                .setMessage(AppUtils.getString(R.string.message_we_are_sorry))
                .setPositiveButton(AppUtils.getString(R.string.market_text_got_it), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    
    /**
     * Runs on the main thread for each NewMessageEvent posted on EventBus; currentTab comes from
     * onPageSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHasNewMessageComing(NewMessageEvent event) {
        if (currentTab == TAB_NOTIFICATION_INDEX) return;
        // The dot goes on the notification tab with count 1; it is added only when none is showing
        // and is skipped while the notification tab is current.
        if (mChatRedDotBadgeView.getBadgeNumber() == 0) addBadgeAt(mChatRedDotBadgeView, TAB_NOTIFICATION_INDEX, 1);
    }
    
    /**
     * Binds the cart badge to the cart navigation item and shows number as given, without the 99
     * cap the notification badge applies.
     */
    public void showShoppingCartBadge(int number) {
        BottomNavigationItemView itemTabCart = mBottomNavigationView.getBottomNavigationItemView(TAB_CART_INDEX);
        
        mShoppingCartBadgeView
                .setBadgeNumber(number)
                .setGravityOffset(11, 6, true)
                .setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .bindTarget(itemTabCart)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeTextSize(10, true);
    }

    /**
     * Caps the shown count at 99, so 150 displays as 99, and does nothing when no navigation item
     * exists at TAB_NOTIFICATION_INDEX.
     */
    public void showNotificationBadge(int number) {
        BottomNavigationItemView itemTabNoti = mBottomNavigationView.getBottomNavigationItemView(TAB_NOTIFICATION_INDEX);
        
        if (itemTabNoti != null) {
            int displayNumber = number > 99 ? 99 : number;
            
            mNotificationBadgeView
                    .setBadgeNumber(displayNumber)
                    .setGravityOffset(12, 6, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .bindTarget(itemTabNoti)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeTextSize(10, true);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLiveStream(OpenLiveStreamEvent openLiveStreamEvent) {
        checkFloatingWindowPermission(openLiveStreamEvent.getLiveRoomId());
    }
    
    /**
     * Applies the same offsets and text styling as the cart badge to the item at position and
     * returns the badge for chaining.
     */
    private Badge addBadgeAt(QBadgeView qBadgeView, int position, int number) {
        // add badge
        BottomNavigationItemView itemTab = mBottomNavigationView.getBottomNavigationItemView(position);
        return qBadgeView
                .setBadgeNumber(number)
                .setGravityOffset(11, 6, true)
                .setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .bindTarget(itemTab)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeTextSize(10, true);
    }
    
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
    }
    
    /**
     * On each resume, a logged-in cached user triggers a cart info fetch whose every emitted value
     * posts UpdateShoppingCartEvent, with errors ignored; badge counts are then reloaded from the
     * tab fragments.
     */
    @Override
    protected void onResume() {
        super.onResume();
        
        
        GoSellCacheHelper.getSocialCache().getObjectFromSharePreference(GoSellUser.class)
                .subscribe(new DisposableSingleObserver<GoSellUser>() {
                    @Override
                    public void onSuccess(GoSellUser goSellUser) {
                        if (goSellUser.isLogged()) {
                            // get shopping cart info
                            ShoppingCartInteractorImp.getInstance().getShoppingCartInfo(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                                    .subscribe(new DisposableObserver<ShoppingCartInfoModel>() {
                                        @Override
                                        public void onNext(ShoppingCartInfoModel addToCartModel) {
                                            EventBus.getDefault().post(new UpdateShoppingCartEvent());
                                        }
                                        
                                        @Override
                                        public void onError(Throwable e) {
                                        }
                                        
                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                    
                    }
                });
        
        reloadAllBadges();
    }
    
    /**
     * If open from push notification, mark as read message and handler redirect to open screen
     */
    private void openNotification(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // NotificationData is a string map; notifications with a data_link_to or bookingId key
            // are routed by GoSellActionRedirectCenter and return early with the extras left in
            // place, while others have their extras cleared before HandlerClickNotification picks
            // the screen.
            if (bundle != null && bundle.getSerializable("NotificationData") != null) {
                HashMap<String, String> data = (HashMap<String, String>) bundle.getSerializable("NotificationData");
                // read data from message
                String notificationId = data.get("notificationId");
                // The parsed badge value is not used; a parse failure, including a null value, is
                // caught.
                String badge = data.get("badge");
                try {
                    Integer.parseInt(badge);
                }
                catch (NumberFormatException e) {
                }
                // markReadMessage is given 0, so the notification badge is simply cleared before
                // the read request is sent.
                markReadMessage(notificationId, 0);
                if (data != null && data.containsKey("data_link_to")) {
                    String link = data.get("data_link_to");
                    String type = data.get("menuItemType");
                    // For a link containing COLLECTION, a non-null menuItemType replaces the link
                    // as the destination passed on.
                    if (link != null && link.contains("COLLECTION") && type != null) {
                        link = type;
                    }

                    
                    GoSellActionRedirectCenter.getInstance(this).clickWithDestination(data.get("title"), link, data.get("data_link_to_value"));
                    return;
                }
                else if (data != null && data.containsKey("bookingId")) {
                    GoSellActionRedirectCenter.getInstance(this).clickWithDestination(data.get("title"), "BOOKING", data.get("bookingId"));
                    return;
                }
                
                // Clearing the extras means a later call with this same intent finds no
                // NotificationData and does nothing.
                intent.replaceExtras(new Bundle());
                Intent newIntent = HandlerClickNotification.redirectActivity(data, this);
                if (newIntent != null) {
                    openOtherActivityWithAnimation(newIntent);
                }
            }
        }
    }
    
    /**
     * Mark one message as read by id
     */
    private void markReadMessage(final String id, int numberBadge) {
        // The badge is cleared first; a positive count then shows one less, so 5 becomes 4, and 0
        // leaves it cleared.
        showNotificationBadge(0);
        if (numberBadge > 0) {
            numberBadge = numberBadge - 1;
            showNotificationBadge(numberBadge);
        }
        // The mark-read request runs on the IO schedulers and both outcomes are ignored, so the
        // badge change above does not wait for it.
        GoSellApi.getMarketService().markOneAsRead(id).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                    
                    }
                    
                    @Override
                    public void onSuccess(Response<String> response) {
                    
                    }
                });
    }
    
    /**
     * Uses fixed pager positions 1 and 0 rather than the TAB_* indices; the type match ignores
     * case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventNotificationToOpenMain(NotificationOpenMainEvent openMainEvent) {
        if ("HOME_PRODUCT".equalsIgnoreCase(openMainEvent.getType())) {
            mViewPager.setCurrentItem(1, false);
            
        }
        else if ("HOME_DEAL".equalsIgnoreCase(openMainEvent.getType())) {
            mViewPager.setCurrentItem(0, false);
        }
    }
    
    @Override
    protected void onDestroy() {
        // The receiver, pager listener and bar listener are released before super.onDestroy, and
        // the room controller is released after it unsubscribes.
        if (mNetworkChangeReceiver != null) unregisterReceiver(mNetworkChangeReceiver);
        mViewPager.setOnPageChangeListener(null);
        mBottomNavigationView.unregisterOnPageChangeListener();

        UserControllerImp.getInstance().unRegisterEventBus();
        RoomControllerImp.getInstance().unRegisterEventBus();
        RoomControllerImp.getInstance().release();
        
        super.onDestroy();
    }
    
    /**
     * Created in initBottomLayoutAnim; both use fillAfter so the bar keeps its end position after
     * the animation.
     */
    private Animation animBottomButtonHide;
    private Animation animBottomButtonShow;
    
    /**
     * Skips when already gone; the bar becomes GONE only when the hide animation ends.
     */
    public void hideBottomNavigation() {
        if (mBottomNavigationView.getVisibility() == View.GONE) return;
        mBottomNavigationView.startAnimation(animBottomButtonHide);
    }
    
    /**
     * Skips when already visible; the show animation makes the bar VISIBLE as it starts, so it is
     * drawn while animating in.
     */
    public void showBottomNavigation() {
        if (mBottomNavigationView.getVisibility() == View.VISIBLE) return;
        mBottomNavigationView.startAnimation(animBottomButtonShow);
    }
    
    /**
     * All three badge views are drawn without shadows and are bound to items later by the show
     * methods.
     */
    private void initTabsBadge() {
        mChatRedDotBadgeView = new QBadgeView(this);
        mChatRedDotBadgeView.setShowShadow(false);
        mShoppingCartBadgeView = new QBadgeView(this);
        mShoppingCartBadgeView.setShowShadow(false);
        mNotificationBadgeView = new QBadgeView(this);
        mNotificationBadgeView.setShowShadow(false);
    }
    
    private void initBottomLayoutAnim() {
        animBottomButtonHide = AnimationUtils.loadAnimation(this, R.anim.anim_beefriend_dating_profile_exit);
        animBottomButtonHide.setFillAfter(true);
        animBottomButtonHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE only at the end lets the bar animate out before its space is
                // released.
                mBottomNavigationView.setVisibility(View.GONE);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
        
        animBottomButtonShow = AnimationUtils.loadAnimation(this, R.anim.anim_beefriend_dating_profile_enter);
        animBottomButtonShow.setFillAfter(true);
        animBottomButtonShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBottomNavigationView.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
    }
    
    @Override
    protected void applyShopThemeMobileConfigs() {
        super.applyShopThemeMobileConfigs();
        
        // The transparent status bar is set only on API 21+, where Window.setStatusBarColor
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        
        // Selected labels use the shop primary color and all others black; the checked state comes
        // first because the empty state set matches every view and the first match wins.
        ColorStateList colorStates = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        colorPrimaryConfig,
                        Color.parseColor("#000000")
                }
        );
        
        mBottomNavigationView.setItemTextColor(colorStates);
    }
    
    /**
     * Switches pages with animation and resets the cart fragment's inner tab to 0 whatever index
     * is targeted.
     */
    public void moveToTab(int index) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, true);
            
            if (mFragmentList.get(TAB_CART_INDEX) instanceof MainTabCartFragment) {
                ((MainTabCartFragment) mFragmentList.get(TAB_CART_INDEX)).setSelectedTab(0, null);
            }
        }
    }
    
    /**
     * Shows the cart tab and forwards the product count to the cart fragment.
     */
    public void moveToTabCart(int totalProductInCart) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(TAB_CART_INDEX, true);
            
            updateProductShoppingCartBadge(totalProductInCart);
        }
    }
    
    /**
     * Fetches an abandoned cart's data for the shop in the theme config and passes its total item
     * count to callback; the loading dialog shown first is hidden in the delayed runnable.
     */
    public void applyAbandonedToCart(String abandonedCartId, Function1 callback) {
        
        showLoadingDialog();
        
        GoSellApi.getOrderService3().getShoppingCartData(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), abandonedCartId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<BranchesShopCartDataV2>>() {
                    @Override
                    public void onSuccess(@NonNull Response<BranchesShopCartDataV2> shopCartDataResponse) {
                        // Both outcomes wait 2 seconds before hiding the dialog and calling back;
                        // an error or a null response body reports 0 items.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                int itemCount = shopCartDataResponse.body() != null ? shopCartDataResponse.body().getTotalItem() : 0;
                                callback.invoke(itemCount);
                            }
                        }, 2000);
                    }
                    
                    @Override
                    public void onError(@NonNull Throwable e) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                callback.invoke(0);
                            }
                        }, 2000);
                    }
                });
    }
    
    /**
     * On ORs FLAG_FULLSCREEN into the window flags; off clears only that bit with AND NOT, leaving
     * the others; setAttributes applies the change.
     */
    private void setFullscreen(boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(winParams);
    }
    
    /**
     * Entering full screen allows rotation as the user sets it and hides the bar; leaving locks
     * portrait, reapplies theme configs to restore the status bar color and shows the bar. The
     * flag is stored first so onBackPressed sees the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleFullScreenForPlayVideoEvent(ToggleFullScreenEvent event) {
        if (event != null) {
            isFullScreen.set(event.enterFullScreen);

            setFullscreen(isFullScreen.get());
            if (event.enterFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                hideBottomNavigation();
            }
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                applyShopThemeMobileConfigs();
                showBottomNavigation();
            }
        }
    }
    
    /**
     * Returns 0 until the layout listener in initView has measured a positive height.
     */
    public int getBottomNavigationBarHeight() {
        return bottomNavigationBarHeight;
    }
    
    public void openPartnerScreen() {
        moveToTab(TAB_ME_INDEX);
        
        // The account fragment's openPartnerScreen runs 500 ms after the tab switch starts.
        new Handler().postDelayed(() -> {
            ((MainTabAccountFragment) mFragmentList.get(TAB_ME_INDEX)).openPartnerScreen();
        }, 500);
    }
    
    /**
     * Opens the login screen for a result under the left-menu login request code.
     */
    public void handleRequestLoginBeecowAccount() {
        Intent intent = new Intent(this, LoginOrCreateAccountActivity.class);
        intent.putExtra("screen_type", 0); // 0 la option login
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_LEFT_MENU_LOGIN_CODE);
    }
    
    public void handleRequestCreateNewBeecowAccount() {
        // request register Account
        Intent intent = new Intent(this, LoginOrCreateAccountActivity.class);
        // screen_type 1 opens the same screen in account-creation mode, under its own request
        // code.
        intent.putExtra("screen_type", 1);
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_LEFT_MENU_CREATE_NEW_ACCOUNT_CODE);
    }
    
    /**
     * Opens the language screen for a result; a relaunch carrying the ChangeLanguage extra makes
     * initView select the last tab.
     */
    public void handleRequestChangeLanguage() {
        Intent intent = new Intent(this, GeneralFragmentContainerActivity.class);
        intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_CHANGE_LANGUAGE);
        openOtherActivityForResult(intent, Constants.REQUEST_CODE.CHANGE_LANGUAGE);
    }
    
    public void handleRequestOpenAboutGoSell() {
        Intent intent = new Intent(this, AboutShopActivity.class);
        openOtherActivityWithAnimation(intent);
    }
    
    public void handleRequestOpenBeecowSupport() {
        Intent intent = new Intent(this, GeneralFragmentContainerActivity.class);
        intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_SUPPORT);
        openOtherActivityWithAnimation(intent);
    }
    
    public void handleRequestEditProfile() {
        Intent intent = new Intent(this, GeneralFragmentContainerActivity.class);
        intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_EDIT_PROFILE);
        openOtherActivityWithAnimation(intent);
    }
    
    public void handleRequestOpenProductsOrdered() {
        Intent intent = new Intent(this, OrderHistoryListActivity.class);
        intent.putExtra("action_when_open", 0);
        intent.putExtra("OrderType", OrderType.PRODUCT);
        openOtherActivityWithAnimation(intent);
    }
    
    /**
     * Shows or hides a separate view over the bottom bar, apart from the bar's own animations.
     */
    public void showBottomNavigationCover() {
        mViewBottomNavigationCover.setVisibility(View.VISIBLE);
    }
    
    public void hideBottomNavigationCover() {
        mViewBottomNavigationCover.setVisibility(View.GONE);
    }
    
    /**
     * Updates every cart fragment in the list, not only the one at TAB_CART_INDEX, switching its
     * inner tab to 0 before setting the product count.
     */
    public void updateProductShoppingCartBadge(int itemCount) {
        
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i) instanceof MainTabCartFragment) {
                MainTabCartFragment tabCartFragment = (MainTabCartFragment) mFragmentList.get(i);
                tabCartFragment.setCurrentTab(0);
                tabCartFragment.setProductItemCount(itemCount);
            }
        }
    }
    
    /**
     * Sets the service count without changing the cart fragment's inner tab.
     */
    public void updateServiceShoppingCartBadge(int itemCount) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i) instanceof MainTabCartFragment) {
                MainTabCartFragment tabCartFragment = (MainTabCartFragment) mFragmentList.get(i);
                tabCartFragment.setServiceItemCount(itemCount);
            }
        }
    }
    
    public void refreshTabCart(boolean ignoreCurrentTab) {
        // With ignoreCurrentTab true the type check is skipped and the fragment at TAB_CART_INDEX
        // is cast directly.
        if (ignoreCurrentTab || mFragmentList.get(TAB_CART_INDEX) instanceof MainTabCartFragment) {
            ((MainTabCartFragment) mFragmentList.get(TAB_CART_INDEX)).onRefresh();
        }
    }
    
    public void refreshTabCart() {
        refreshTabCart(false);
    }
    
    /**
     * With partner ordering on and cart data present, the cart badge shows the number of entries
     * in the partner cart list, so three entries show 3; the regular cart count is reloaded only
     * when partner ordering is off. The notification unread count is reloaded in both cases.
     */
    private void reloadAllBadges() {
        if (PartnerOrderManagement.getInstance().isEnablePartnerOrder() && PartnerOrderManagement.getInstance().getShoppingCartData() != null) {
            runOnUiThread(() -> {
                showShoppingCartBadge(PartnerOrderManagement.getInstance().getShoppingCartData().getListProduct().size());
            });
        }
        
        if (mFragmentList.get(TAB_CART_INDEX) instanceof MainTabCartFragment) {
            if (!PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
                ((MainTabCartFragment) mFragmentList.get(TAB_CART_INDEX)).reloadCartItemsCount();
            }
        }
        if (mFragmentList.get(TAB_NOTIFICATION_INDEX) instanceof MainTabNotificationFragment) {
            ((MainTabNotificationFragment) mFragmentList.get(TAB_NOTIFICATION_INDEX)).loadUnreadNumber();
        }
    }
    
    public void handleRequestBankInfo() {
        Intent intent = new Intent(this, GeneralFragmentContainerActivity.class);
        intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_BANK_INFO);
        openOtherActivityWithAnimation(intent);
    }

    /**
     * Asks for notification permission at most once, tracked by a cached flag set right after the
     * request whatever the answer. Before API 23 the permission counts as granted.
     */
    private void checkAndRequestPostNotificationPermission() {
        boolean isAlreadyRequested = GoSellCacheHelper.getGoSellCache().getBoolean("IS_ASKED_POST_NOTIFICATIONS_PERMISSION");
        boolean hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED : true;

        if (!isAlreadyRequested && !hasPermission) {
            callRequestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}); // just call once time
            GoSellCacheHelper.getGoSellCache().putBoolean("IS_ASKED_POST_NOTIFICATIONS_PERMISSION", true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused text field, posts a click-outside event; raw screen
        // coordinates are compared with the field's global visible rectangle.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText || v instanceof FontEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    EventBus.getDefault().post(
                            new BaseEvent(
                                    BaseEvent.EVENT_CLICK_OUTSIDE_FOCUS_EDIT_TEXT
                            )
                    );
                }
            }
        }

        // The touch is always passed on, so posting the event never consumes it.
        return super.dispatchTouchEvent( ev );
    }


}
