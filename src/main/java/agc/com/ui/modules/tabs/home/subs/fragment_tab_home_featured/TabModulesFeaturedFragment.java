/*
 * Shows a store's featured home tab: a swipe-to-refresh screen with a single banner, an optional
 * YouTube video, shop contact buttons and a list made of a new-products section followed by menu
 * sections. On view creation it builds a presenter and, when an app-wide mobile theme config
 * exists, requests home data by shop id and store menu id, while getSellerMenus resolves the menu
 * id from cache or the network and requests again. The presenter answers through the view
 * callbacks: store info fills logo, banner, video and contact actions and posts shop events on
 * EventBus, and products with menus fill the adapter. Full-screen callbacks from the player move
 * it between a normal and a full-screen container.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.ToggleFullScreenEvent;
import agc.com.ui.general.event.UpdateShopEvent;
import agc.com.ui.general.event.UpdateShopLogoEvent;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.modules.live.player.youtube.YouTubePlayerView;
import agc.com.ui.modules.live.player.youtube.listeners.AbstractYouTubePlayerListener;
import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerFullScreenListener;
import agc.com.ui.modules.tabs.home.adapter.MarketMainAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSBannerModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.GSUrl;
import agc.com.ui.modules.tabs.home.model.MenuModel;
import agc.com.ui.modules.tabs.home.model.SellerMenuModel;
import agc.com.ui.modules.tabs.home.subs.fragment_address.ShopAddressFragment;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.banner.BannerView;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Serves as the presenter's view, the swipe-refresh listener and the player's full-screen
 * listener, so all three kinds of callback act on the same fields.
 */
public class TabModulesFeaturedFragment extends BaseFragment implements TabModulesFeaturedView,
        SwipeRefreshLayout.OnRefreshListener, YouTubePlayerFullScreenListener {

    //butterknife
    @BindView(R.id.fragment_tab_home_featured_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_tab_home_featured_banner_view)
    BannerView mBannerView;
    @BindView(R.id.fragment_tab_home_featured_loading_category)
    ProgressBar mLoadingCategoryView;
    @BindView(R.id.fragment_tab_home_featured_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_tab_home_featured_layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.fragment_tab_home_featured_info_fanpage)
    LinearLayout btnInfoFanpage;
    @BindView(R.id.fragment_tab_home_featured_info_instagram)
    LinearLayout btnInfoInstagram;
    @BindView(R.id.fragment_tab_home_featured_info_location)
    LinearLayout btnInfoLocation;
    @BindView(R.id.fragment_tab_home_featured_info_phone)
    LinearLayout btnInfoPhone;
    @BindView(R.id.fragment_tab_home_featured_video_container)
    FrameLayout normalVideoContainer;
    @BindView(R.id.fragment_tab_home_featured_video_full_screen_container)
    FrameLayout videoFullScreenContainer;

    /**
     * Passed as the source tag in the logo and full-screen events this class posts.
     */
    public static final String TAG = "TabModulesFeaturedFragment";
    private TabModulesFeaturedPresenterImp mPresenter;
    private MarketMainAdapter mAdapter;
    /**
     * Holds the whole banner list from the last store info, although only one banner is ever
     * displayed.
     */
    private List<GSBannerModel> mBanners;
    private LinearLayoutManager mLayoutManager;

    /**
     * Keeps the last parsed video id; the onReady callback reads this field when it fires, not
     * when the player is created.
     */
    private String youtubeId = "";
    private String youtubeUrl;
    /**
     * Stays null until a video id is parsed; replaced on each store info that has one, paused on
     * pause and destroyed with the view.
     */
    private YouTubePlayerView mYouTubePlayerView;
    private GSMobileThemeConfigModel themeConfigModel;

    public static TabModulesFeaturedFragment newInstance() {
        return new TabModulesFeaturedFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab_home_featured;
    }

    @Override
    protected void initView(final View view) {

        // Read once per view creation; when it is null no data is requested here or on refresh.
        themeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();

        initRecyclerView();

        // Tints the category spinner with the inherited colorPrimaryConfig colour.
        mLoadingCategoryView.getIndeterminateDrawable().setColorFilter(colorPrimaryConfig,
                PorterDuff.Mode.SRC_ATOP);

        // attachView runs before any request is made, and onDestroyView later calls detachView on
        // the same presenter.
        mPresenter = new TabModulesFeaturedPresenterImp(new TabModulesFeaturedInteractorImp());
        mPresenter.attachView(this);
        if (themeConfigModel != null) {
            // This first request uses whatever store menu id the application holds now;
            // getSellerMenus may issue another with a resolved id.
            mPresenter.getHomeFeatureData(themeConfigModel.getShopId(), GoSellApplication.getInstance().getStoreMenuId());
            getSellerMenus(themeConfigModel.getShopId());
        }
        mRefreshLayout.setOnRefreshListener(this);
        // The Facebook and Instagram buttons start hidden, though showShopInfo still installs
        // their click listeners.
        btnInfoFanpage.setVisibility(View.GONE);
        btnInfoInstagram.setVisibility(View.GONE);
    }

    /**
     * Resolves the store menu id: a value cached under STORE_MENU_ID is reused without a network
     * call and another data request is made with it; otherwise the seller menus are fetched and
     * each entry named exactly "Top Menu" sets the id app-wide, caches it and requests data. With
     * two such entries, two requests run and the last id stays.
     */
    private void getSellerMenus(final long shopId) {
        if (GoSellCacheHelper.getGoSellCache().isCachedOnSP("STORE_MENU_ID")) {
            long storeMenuId = GoSellCacheHelper.getGoSellCache().getLong("STORE_MENU_ID");
            GoSellApplication.getInstance().setStoreMenuId(storeMenuId);
            if (themeConfigModel != null) {
                mPresenter.getHomeFeatureData(themeConfigModel.getShopId(), GoSellApplication.getInstance().getStoreMenuId());
            }
        } else {
            GoSellApi.getGoSellService().getSellerMenus(shopId)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<SellerMenuModel>>>() {
                        @Override
                        public void onSuccess(Response<List<SellerMenuModel>> response) {
                            try {
                                if (response != null && response.isSuccessful() && response.body() != null) {
                                    List<SellerMenuModel> sellerMenuModels = response.body();
                                    // An empty list, or one with no "Top Menu" entry, makes no
                                    // request and leaves the spinner untouched.
                                    if (sellerMenuModels.size() > 0) {
                                        for (SellerMenuModel sellerMenuModel : sellerMenuModels) {
                                            if ("Top Menu".equals(sellerMenuModel.getName())) {
                                                GoSellApplication.getInstance().setStoreMenuId(sellerMenuModel.getId());
                                                GoSellCacheHelper.getGoSellCache().putLong("STORE_MENU_ID", sellerMenuModel.getId());
                                                if (themeConfigModel != null) {
                                                    mPresenter.getHomeFeatureData(themeConfigModel.getShopId(), GoSellApplication.getInstance().getStoreMenuId());
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // An unsuccessful response or empty body only stops the
                                    // refresh spinner.
                                    mRefreshLayout.setRefreshing(false);
                                }
                            } catch (Exception e) {
                                // Any exception while handling the list is logged and also stops
                                // the spinner.
                                mRefreshLayout.setRefreshing(false);
                                LogUtils.e(e.toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mRefreshLayout.setRefreshing(false);
                            LogUtils.e(e.toString());
                        }
                    });
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Guards the presenter and themeConfigModel; without a config the spinner is stopped.
        if (mPresenter != null && themeConfigModel != null) {
            // Reloads with the current app-wide store menu id; it does not run getSellerMenus
            // again.
            mPresenter.getHomeFeatureData(themeConfigModel.getShopId(), GoSellApplication.getInstance().getStoreMenuId());
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void initRecyclerView() {
        // The adapter is built once per view; showTopNewProductAndGroupMenus later replaces its
        // data.
        mAdapter = new MarketMainAdapter(mActivity, 200);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Shifts the list's on-screen position down by 5 pixels.
        mRecyclerView.offsetTopAndBottom(5);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setInitialPrefetchItemCount(4);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground.
        if (mYouTubePlayerView != null)
            mYouTubePlayerView.pauseVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, then the player is released, before the base class
        // tears the view down.
        mPresenter.detachView();
        if (mYouTubePlayerView != null) {
            mYouTubePlayerView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Loading and connection callbacks do nothing; the refresh spinner and the category spinner
     * are the only progress indicators.
     */
    @Override
    public void onShowLoadingProgress() {
    }

    @Override
    public void onHideLoadingProgress() {
    }

    @Override
    public void onShowDisconnection() {
    }

    @Override
    public void onHideDisconnection() {
    }

    @Override
    public void onGetHomeFeatureStoreInfoSuccess(GSStoreInfoModel gsStoreInfoModel) {

        // The name, URL and model are stored app-wide before UpdateShopEvent is posted, so
        // listeners reading the application see the new values.
        if (gsStoreInfoModel != null) {
            GoSellApplication.getInstance().setGoSellShopName(gsStoreInfoModel.getShopName());
            GoSellApplication.getInstance().setGoSellShopUrl(gsStoreInfoModel.getFullGoSellShopUrl());
            GoSellApplication.getInstance().setGStoreInfoModel(gsStoreInfoModel);
        }
        // A null model still reaches each helper: logo and banner stay hidden, the video container
        // is hidden and the contact buttons do nothing.
        showShopLogo(gsStoreInfoModel);
        // showBanner must follow showShopLogo, because showShopLogo hides the banner view and
        // showBanner makes the final choice.
        showBanner(gsStoreInfoModel);
        showYoutubeVideo(gsStoreInfoModel);
        showShopInfo(gsStoreInfoModel);
        mRefreshLayout.setRefreshing(false);
        EventBus.getDefault().post(new UpdateShopEvent("UPDATE_SHOP_NAME_EVENT"));
    }

    @Override
    public void onGetHomeFeatureStoreInfoError(RestError restError) {
        // On failure only the spinner stops; previously shown content remains.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetTop6NewProductsAndGroupMenuSuccess(List<GSProductModel> gsProductModels, List<MenuModel> menuModels) {
        showTopNewProductAndGroupMenus(gsProductModels, menuModels);
        // The category spinner is hidden only on this success path.
        mLoadingCategoryView.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * These errors neither stop the refresh spinner nor hide the category spinner.
     */
    @Override
    public void onGetTop6NewProductsError(RestError restError) {
    }


    @Override
    public void onGetGroupMenusError(RestError restError) {
    }

    /**
     * Replaces all four click listeners on each call, each capturing this model; a URL button
     * opens the first URL of its type, and a missing handling app is silently ignored.
     */
    private void showShopInfo(GSStoreInfoModel gsStoreInfoModel) {
        btnInfoFanpage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (gsStoreInfoModel != null && gsStoreInfoModel.getUrls() != null) {
                    for (GSUrl gsUrl : gsStoreInfoModel.getUrls()) {
                        if ("FACEBOOK".equals(gsUrl.getUrlType())) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(gsUrl.getUrlValue()));
                                // Starts the viewer in a new task, clearing any existing task it
                                // lands in.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                            }
                            break;
                        }
                    }
                }
            }
        });

        btnInfoInstagram.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (gsStoreInfoModel != null && gsStoreInfoModel.getUrls() != null) {
                    for (GSUrl gsUrl : gsStoreInfoModel.getUrls()) {
                        if ("INSTAGRAM".equals(gsUrl.getUrlType())) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(gsUrl.getUrlValue()));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                            }
                            break;
                        }
                    }
                }
            }
        });

        btnInfoLocation.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Addresses take priority: "A\nB" becomes two entries shown in a
                // ShopAddressFragment dialog; only when the list is null or empty is an
                // ADDRESS_PAGE URL opened.
                if (gsStoreInfoModel != null && !StringUtils.isEmpty(gsStoreInfoModel.getAddressList())) {
                    String[] addresses = gsStoreInfoModel.getAddressList().split("\n");
                    ShopAddressFragment shopAddressFragment = new ShopAddressFragment();
                    shopAddressFragment.setShopAddresses(addresses);
                    shopAddressFragment.showDialog(getChildFragmentManager());
                } else if (gsStoreInfoModel != null && gsStoreInfoModel.getUrls() != null) {
                    for (GSUrl gsUrl : gsStoreInfoModel.getUrls()) {
                        if ("ADDRESS_PAGE".equals(gsUrl.getUrlType())) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(gsUrl.getUrlValue()));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                            }
                            break;
                        }
                    }
                }
            }
        });

        btnInfoPhone.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (gsStoreInfoModel != null && gsStoreInfoModel.getContactNumber() != null) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in; the call is not
                        // placed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + gsStoreInfoModel.getContactNumber()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                    }
                }
            }
        });
    }

    /**
     * Posts the logo to listeners and caches it under SHOP_LOGO; it then hides the banner view
     * unconditionally, leaving showBanner to decide visibility.
     */
    private void showShopLogo(GSStoreInfoModel gsStoreInfoModel) {
        if (gsStoreInfoModel != null && gsStoreInfoModel.getGSLogos() != null && gsStoreInfoModel.getGSLogos().getShopLogo() != null) {
            AmazonImageModel shopLogoAmazonImageModel = gsStoreInfoModel.getGSLogos().getShopLogo();
            EventBus.getDefault().post(new UpdateShopLogoEvent(TAG, shopLogoAmazonImageModel));
            GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("SHOP_LOGO", shopLogoAmazonImageModel);
        }

        mBannerView.setVisibility(View.GONE);
    }

    private void showBanner(GSStoreInfoModel gsStoreInfoModel) {
        int i = 0;
        if (gsStoreInfoModel != null && gsStoreInfoModel.getBanners() != null && gsStoreInfoModel.getBanners().size() > 0) {
            mBanners = gsStoreInfoModel.getBanners();
            for (i = 0; i < mBanners.size(); i++) {
                // Picks the first banner whose position is 0, the null check guarding the
                // unboxing; for positions [2, 0, 0] only the second banner is shown.
                if (mBanners.get(i).getPosition() != null && mBanners.get(i).getPosition() == 0) {
                    List<GSBannerModel> bannerModels = new ArrayList<>();
                    bannerModels.add(mBanners.get(i));
                    mBannerView.setData(bannerModels);
                    mBannerView.setVisibility(View.VISIBLE);
                    return;
                }
            }

        }
        // No banners, or none at position 0, hides the view.
        mBannerView.setVisibility(View.GONE);
    }

    private void showYoutubeVideo(GSStoreInfoModel gsStoreInfoModel) {
        if (gsStoreInfoModel != null && gsStoreInfoModel.getUrls() != null) {
            for (GSUrl gsUrl : gsStoreInfoModel.getUrls()) {
                if ("YOUTUBE_VIDEO".equals(gsUrl.getUrlType())) {
                    youtubeUrl = gsUrl.getUrlValue();
                    // The id is what follows the first "=", cut at "&" or "#": for a URL ending
                    // "watch?v=abc123&t=10", src[1] is "abc123&t", giving "abc123".
                    String[] src = youtubeUrl.split("=");
                    if (src != null && src.length > 1) {
                        youtubeId = src[1].split("[&#]")[0];
                        normalVideoContainer.setVisibility(View.VISIBLE);
                        // Any earlier player is destroyed and removed so the container holds a
                        // single player.
                        if (mYouTubePlayerView != null) {
                            mYouTubePlayerView.destroy();
                            normalVideoContainer.removeAllViews();
                        }
                        mYouTubePlayerView = new YouTubePlayerView(getContext());

                        mYouTubePlayerView.getPlayerUIController().showBufferingProgress(true);
                        mYouTubePlayerView.getPlayerUIController().showCurrentTime(true);
                        mYouTubePlayerView.getPlayerUIController().showDuration(true);
                        mYouTubePlayerView.getPlayerUIController().showFullscreenButton(true);
                        mYouTubePlayerView.getPlayerUIController().showSeekBar(true);
                        mYouTubePlayerView.getPlayerUIController().showUI(true);
                        mYouTubePlayerView.getPlayerUIController().showPlayPauseButton(true);
                        mYouTubePlayerView.getPlayerUIController().loadThumbnail(youtubeId);

                        mYouTubePlayerView.addFullScreenListener(this);

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        );
                        mYouTubePlayerView.setLayoutParams(layoutParams);
                        normalVideoContainer.addView(mYouTubePlayerView);

                        // When ready, the player loads the video at 0 seconds and pauses at once,
                        // so it never starts playing by itself.
                        mYouTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                initializedYouTubePlayer.loadVideo(youtubeId, 0);
                                initializedYouTubePlayer.pause();
                            }
                        }), true);

                    }
                    // Returns after the first YOUTUBE_VIDEO URL even when no id could be parsed,
                    // in which case the container keeps its previous visibility.
                    return;
                }
            }
        }
        // Reached only when no YOUTUBE_VIDEO URL exists.
        normalVideoContainer.setVisibility(View.GONE);

    }

    /**
     * Builds the list rows: the new-products section gets order 0 and menus follow from 1, so
     * three menus get orders 1, 2 and 3; every row uses type 30.
     */
    private void showTopNewProductAndGroupMenus(List<GSProductModel> gsProductModels, List<MenuModel> menuModels) {
        List<IBaseItem> itemList = new ArrayList<>();
        if (gsProductModels != null) {
            MenuModel menuModel = new MenuModel();
            menuModel.setName(getString(R.string.fragment_tab_featured_label_new_products));
            menuModel.setProducts(gsProductModels);

            BaseMarketModel<MenuModel> topNewProductMenuModel = new BaseMarketModel<>();
            topNewProductMenuModel.setOrder(0);
            topNewProductMenuModel.setType(30);
            topNewProductMenuModel.setSingleData(menuModel);

            itemList.add(topNewProductMenuModel);
        }

        if (menuModels != null) {
            for (int i = 0; i < menuModels.size(); i++) {
                BaseMarketModel<MenuModel> baseMarketModel = new BaseMarketModel<>();
                baseMarketModel.setOrder(i + 1);
                baseMarketModel.setType(30);
                baseMarketModel.setSingleData(menuModels.get(i));
                itemList.add(baseMarketModel);
            }
        }

        // Replaces the adapter's contents and redraws the whole list.
        mAdapter.setData(itemList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        EventBus.getDefault().post(new ToggleFullScreenEvent(TAG, true));
        // Disabling refresh stops a swipe from reloading data while the video fills the screen.
        mRefreshLayout.setEnabled(false);

        mBannerView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        layoutInfo.setVisibility(View.GONE);

        mYouTubePlayerView.enterFullScreenSilent();

        videoFullScreenContainer.removeAllViews();
        // A view can have only one parent, so the player is detached before it is added to the
        // full-screen container.
        ViewGroup viewGroup = (ViewGroup) mYouTubePlayerView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mYouTubePlayerView);
        }
        videoFullScreenContainer.addView(mYouTubePlayerView);
        videoFullScreenContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        EventBus.getDefault().post(new ToggleFullScreenEvent(TAG, false));
        // Mirrors entering full screen: refresh is re-enabled, the other sections are shown again
        // and the player returns to the normal container.
        mRefreshLayout.setEnabled(true);

        mBannerView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        layoutInfo.setVisibility(View.VISIBLE);

        mYouTubePlayerView.exitFullScreenSilent();

        normalVideoContainer.removeAllViews();
        ViewGroup viewGroup = (ViewGroup) mYouTubePlayerView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mYouTubePlayerView);
        }

        normalVideoContainer.addView(mYouTubePlayerView);
        videoFullScreenContainer.setVisibility(View.GONE);
    }

    /**
     * Lets callers leave full screen; it assumes a player has already been created.
     */
    public void exitVideoFullScreen() {
        mYouTubePlayerView.exitFullScreen();
        mYouTubePlayerView.exitFullScreenSilent();
    }
}
