/*
 * Shows a home tab assembled from theme components: a RecyclerView of components under a theme
 * header view placed into the coordinator layout. initView registers for EventBus, wires drag and
 * scroll listeners that pause the header's banner timer and let the app bar settle once motion
 * stops, builds the list and header, and starts a store info request. Pull to refresh runs a chain
 * in order: mobile theme config, then the theme request parsed into components, then store info
 * plus loyalty settings, each stage moving on to the next whether it succeeds or fails. The
 * header's scroll progress decides whether pull to refresh is enabled, and every request is held
 * in one CompositeDisposable that is cleared with the view.
 */
package agc.com.theme.home;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.theme.ThemeCenter;
import agc.com.theme.ThemeComponent;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.UpdateShopEvent;
import agc.com.ui.general.event.UpdateShopLogoEvent;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.widget.CustomCoordinatorLayout;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MainTabHomeWithThemeFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, HomeThemeHeaderView.ScrollProgressListener {

    /**
     * Also sent as the source tag of each UpdateShopLogoEvent this fragment posts.
     */
    public static final String TAG = "MainTabHomeWithThemeFragment";

    @BindView(R.id.fragment_tab_home_with_theme_coordinator_layout)
    CustomCoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.fragment_tab_home_with_theme_swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_tab_home_with_theme_recycler_view)
    RecyclerView rcList;

    private HomeThemeAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Read once in initView; updateStoreInfo takes its shop id from here, so a config replaced by
     * onRefresh does not change that id, whereas loadTheme and the loyalty request read the
     * application's current config.
     */
    private GSMobileThemeConfigModel themeConfigModel;
    /**
     * May be null when createHomeThemeHeaderView returns null, which is why every use is guarded;
     * loadTheme swaps it for a new instance when a custom theme applies.
     */
    private HomeThemeHeaderView mHomeThemeHeaderView;
    /**
     * Shared by the two listeners in initView: the RecyclerView scroll listener sets it, and the
     * drag end handler reads it to avoid toggling the app bar while the list is still moving.
     */
    private boolean isScrolling = false;
    /**
     * Holds every request this fragment starts; clear() disposes them but, unlike dispose(),
     * leaves the container usable, so requests can be added again afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MainTabHomeWithThemeFragment() {
        // Required empty public constructor
    }

    public static MainTabHomeWithThemeFragment newInstance() {
        return new MainTabHomeWithThemeFragment();
    }


    protected int getContentViewId() {
        return R.layout.fragment_tab_home_with_theme;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    protected void initView(View v) {
        // EventBus throws when a subscriber registers twice, and unregistering happens only in
        // onDestroy, so this check keeps a repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        themeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
        mRefreshLayout.setOnRefreshListener(this);
        // Store info and loyalty settings are fetched as soon as the view is set up, without
        // waiting for a pull to refresh.
        updateStoreInfo();
        // A drag start pauses banner auto-scroll and sets keep-refresh; on release the timer
        // restarts, and the app bar is toggled only if the list is not still flinging, otherwise
        // the scroll listener does it once the list goes idle.
        mCoordinatorLayout.setActionUpListener(new CustomCoordinatorLayout.MotionEventActionListener() {
            @Override
            public void onScrollStart() {
                if (mHomeThemeHeaderView != null) {
                    mHomeThemeHeaderView.stopBannerAutoScrollTimer();
                    mHomeThemeHeaderView.setKeepRefresh(true);
                }
            }

            @Override
            public void onEndDragging() {
                if(mHomeThemeHeaderView != null) {
                    mHomeThemeHeaderView.startBannerAutoScrollTimer();
                    if(!isScrolling) {
                        mHomeThemeHeaderView.toggleAppBarLayout();
                        mHomeThemeHeaderView.setKeepRefresh(false);
                    }
                }
            }
        });
        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as scrolling; only SCROLL_STATE_IDLE clears the
                // flag.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if(isScrolling) {
                    if (mHomeThemeHeaderView != null) {
                        mHomeThemeHeaderView.setKeepRefresh(true);
                    }
                } else if (mHomeThemeHeaderView != null) {

                    if(!isScrolling) {
                        mHomeThemeHeaderView.toggleAppBarLayout();
                        mHomeThemeHeaderView.setKeepRefresh(false);
                    }
                }
            }
        });
        mLinearLayoutManager =  new LinearLayoutManager(mActivity);
        rcList.setLayoutManager(mLinearLayoutManager);
        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(mActivity, R.drawable.line_divider_10dp);
        // The adapter starts with whatever components ThemeCenter holds now; loadTheme later
        // pushes fresh ones through updateNewData.
        adapter = new HomeThemeAdapter(mActivity, rcList, ThemeCenter.getInstance().getHomeThemeComponents());
        rcList.setAdapter(adapter);
        // This fragment listens to the header's scroll progress to gate pull to refresh, see
        // onScrollProgress.
        mHomeThemeHeaderView = ThemeComponent.createHomeThemeHeaderView(mActivity, mCoordinatorLayout);
        if (mHomeThemeHeaderView != null) {
            mHomeThemeHeaderView.setScrollProgressListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // Clears every ViewModel in the activity's store, and does so before the network check, so
        // it happens even when the device is offline.
        getActivity().getViewModelStore().clear();
        // Offline, the spinner is stopped and none of the chain's stages run.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // First stage: fetch the mobile theme config; success, an unusable response, a thrown
        // exception and onError all continue to loadTheme.
        disposables.add(GoSellApi.getGoSellService().getMobileThemeConfigs("agc.com", false )
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<GSMobileThemeConfigModel>>() {
                    @Override
                    public void onSuccess(Response<GSMobileThemeConfigModel> response) {
                        try {
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                // The current new theme engine URL is copied into its backup field
                                // before the config is stored in the application and the shared
                                // preference cache.
                                response.body().setNewThemeEngineUrlBackup(response.body().getNewThemeEngineUrl());
                                GoSellApplication.getInstance().setMobileThemeConfig(response.body());
                                GoSellCacheHelper.getGoSellCache().putObjectToSharePreference(response.body());
                                GoSellApplication.getInstance().setGoSellShopName(response.body().getShopName());
                            }
                            loadTheme();
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                            loadTheme();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        loadTheme();
                    }
                }));
    }
    private void loadTheme() {
        // Second stage: the shop id comes from the application's config, so it reflects a config
        // just stored by onRefresh; ThemeCenter parses the response body into components before
        // the observer sees them.
        disposables.add(GoSellApi.getGoSellService().requestTheme(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .map(response -> ThemeCenter.getInstance().parseHomeThemes(response.body()))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<List<ThemeComponent>>() {
                    @Override
                    public void onSuccess(List<ThemeComponent> themeComponents) {

                        // A null list or a theme that is not custom leaves the adapter and header
                        // as they are; in both cases, and on error, the chain still moves on to
                        // updateStoreInfo.
                        if (themeComponents != null && ThemeCenter.getInstance().isApplyCustomTheme()) {

                            // The adapter is fed ThemeCenter's home components rather than the
                            // list passed in.
                            adapter.updateNewData(ThemeCenter.getInstance().getHomeThemeComponents());
                            if (mHomeThemeHeaderView != null) {
                                // The old header is detached, and its offset listener removed,
                                // before a new one is created in the same coordinator, so two
                                // headers are never attached at once.
                                mHomeThemeHeaderView.removeOnOffsetChangedListener();
                                mHomeThemeHeaderView.removeFromParent();
                            }
                            // The new header reports scroll progress to this fragment and is
                            // filled with the cached user at once.
                            mHomeThemeHeaderView = ThemeComponent.createHomeThemeHeaderView(mActivity, mCoordinatorLayout);
                            if (mHomeThemeHeaderView != null) {
                                mHomeThemeHeaderView.setScrollProgressListener(MainTabHomeWithThemeFragment.this);
                                mHomeThemeHeaderView.updateUserInfo(AppUtils.getGoSellUserCache());
                            }
                        }

                        updateStoreInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateStoreInfo();
                    }
                }));
    }

    private void updateStoreInfo() {
        // Returning here also skips the loyalty request at the end of this method.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        disposables.add(GoSellApi.getGoSellService().getStoreInfo(themeConfigModel.getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<GSStoreInfoModel>>() {

                    @Override
                    public void onSuccess(Response<GSStoreInfoModel> responseStore) {
                        // The spinner is stopped before the response is checked, so an
                        // unsuccessful or empty reply still ends the refresh.
                        mRefreshLayout.setRefreshing(false);

                        if (responseStore == null || !responseStore.isSuccessful() || responseStore.body() == null) {
                            return;
                        }

                        GSStoreInfoModel storeInfoModel = responseStore.body();
                        if (storeInfoModel != null) {
                            // cache latest store info
                            GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(
                                    storeInfoModel);
                            GoSellApplication.getInstance().setGoSellShopName(
                                    storeInfoModel.getShopName());
                            GoSellApplication.getInstance().setGoSellShopUrl(
                                    storeInfoModel.getFullGoSellShopUrl()
                            );
                            GoSellApplication.getInstance().setGStoreInfoModel(storeInfoModel);

                            // Posted after the application holds the new name, URL and model, so
                            // subscribers reading them get the fresh values.
                            EventBus.getDefault().post(new UpdateShopEvent("UPDATE_SHOP_NAME_EVENT"));

                            // update shop logo
                            if (storeInfoModel != null && storeInfoModel.getGSLogos() != null) {
                                if (storeInfoModel.getGSLogos().getShopLogo() != null) {
                                    AmazonImageModel logo = storeInfoModel.getGSLogos().getShopLogo();
                                    // The logo goes to subscribers tagged with TAG and is cached
                                    // under the SHOP_LOGO key; a null shop logo skips both.
                                    EventBus.getDefault().post(new UpdateShopLogoEvent(TAG, logo));
                                    GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("SHOP_LOGO",
                                            logo);
                                }
                                // update home header
                                if (mHomeThemeHeaderView != null)  {
                                    mHomeThemeHeaderView.updateInfo(storeInfoModel);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }));

        // Loyalty settings are requested right after the store info request is subscribed, without
        // waiting for its result.
        getLoyaltyPointSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    private void getLoyaltyPointSetting(long shopId) {
        disposables.add(GoSellApi.getGoSellService().getLoyaltySettings(shopId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoyaltyPointSettingModel> loyaltySettingModelResponse) {
                        // An unsuccessful or empty response stores null, as onError does, so no
                        // earlier setting remains in the application.
                        if(loyaltySettingModelResponse.isSuccessful() && loyaltySettingModelResponse.body() != null) {
                            GoSellApplication.getInstance().setLoyaltyPointSetting(loyaltySettingModelResponse.body());
                        } else {
                            GoSellApplication.getInstance().setLoyaltyPointSetting(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        GoSellApplication.getInstance().setLoyaltyPointSetting(null);
                    }
                }));
    }

    @Override
    public void onScrollProgress(float slideOffset) {
        // For example, a slideOffset of 0.6 disables refresh and stops any spinner, while 1.0
        // enables it again.
        mRefreshLayout.setEnabled(slideOffset >= 1f); // refresh only allowed at full progress
        if (slideOffset < 1f) {
            mRefreshLayout.setRefreshing(false);
            LogUtils.d("onScrollProgress --> setRefreshing(false)");
        }

    }

    // receive event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogoutEvent event) {
        // Runs on the main thread and reloads the header's user info from the cache after a
        // logout.
        if (mHomeThemeHeaderView != null) mHomeThemeHeaderView.updateUserInfo(AppUtils.getGoSellUserCache());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHomeThemeHeaderView != null) {
            // The offset listener is attached only while the fragment is resumed; onPause removes
            // it, and loadTheme removes it from a header before discarding it.
            mHomeThemeHeaderView.addOnOffsetChangedListener();
            mHomeThemeHeaderView.updateUserInfo(AppUtils.getGoSellUserCache());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHomeThemeHeaderView != null) {
            mHomeThemeHeaderView.removeOnOffsetChangedListener();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests still in flight are dropped with the view, so their callbacks never touch it.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // Registration outlives the view and ends here, matching the isRegistered check in
        // initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
