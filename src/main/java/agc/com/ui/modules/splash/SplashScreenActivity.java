/*
 * Runs the launch screen: it shows cached branding, then fetches the store's config and data
 * before opening MainActivity. initView first draws the version, logo, shop name and splash image
 * from stored data, then calls reloadAllData. That call refreshes the token, or creates a
 * pre-activated account if the token is dead, and then requests the mobile theme config. The
 * config response applies theme colors, refreshes store info and checks the migrate entries. A
 * migrate or force-update entry stops the flow at a dialog. Otherwise loadThemeOrGoHome starts
 * many independent background loads and reaches goHome, which opens MainActivity once and forwards
 * the launch extras.
 */
package agc.com.ui.modules.splash;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fb_retargeting.FacebookRetargeting;
import agc.com.rest.GoSellApi;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.BranchModel;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.config.GSStoreSignupLoginConfigModel;
import agc.com.shared.model.contact_channel.ResponseContactChannelsModel;
import agc.com.shared.model.currency.CurrencyRateModel;
import agc.com.shared.model.currency.StoreCurrenciesModel;
import agc.com.shared.model.currency.StoreCurrencyCountryProfileModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.theme.ThemeCenter;
import agc.com.theme.ThemeComponent;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.InternetConnectionEvent;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.model.FbRetargetingConfigModel;
import agc.com.ui.general.model.MigrateConfigModel;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.live.firebase.LiveRoomController;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.migrate.MigrateForceWarningUpdateDialog;
import agc.com.ui.modules.partner.model.PartnerSettingsModel;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.tabs.cart.checkout.model.StoreSelfDeliveryModel;
import agc.com.ui.modules.tabs.home.model.StorePaymentSettings;
import agc.com.ui.modules.tabs.home.model.WholeSaleUser;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.ResourceManager;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Requests run as Singles through RxFunctions.applyIOSchedulersSingle and are not kept or disposed
 * here. Their results mostly land in GoSellCacheHelper, AppUtils or GoSellApplication for later
 * screens to read.
 */
public class SplashScreenActivity extends BaseActivity {

    @BindView(R.id.splash_screen_riv_shop_logo)
    ImageView mShopLogo;

    @BindView(R.id.splash_screen_tv_shop_name)
    FontTextView mTextShopName;

    @BindView(R.id.splash_screen_tv_app_version)
    FontTextView mTextAppVersion;

    @BindView(R.id.splash_screen_iv_slash_image)
    ImageCardView ivSlashScreen;

    @BindView(R.id.splash_screen_activity_root)
    ConstraintLayout mRootView;

    /**
     * Created and registered only when onCreate finds no network, so it stays null on online
     * launches and onDestroy must null-check it.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver;
    /**
     * Empty string means no warning. checkMigrateOrWarningForceUpdateApp fills it from the first
     * warning-update entry, and openMainScreen forwards it only when non-empty.
     */
    private String updateWarningLinkToNewApp = "";
    /**
     * Guards openMainScreen so MainActivity is opened with the full extras at most once, even
     * though reloadAllData can run again on each connection event.
     */
    private AtomicBoolean mainScreenWasOpened = new AtomicBoolean(false);
    /**
     * Live stream id taken from a deep link or an intent extra. It is forwarded to MainActivity as
     * OPEN_LIVE_STREAM, and may be null there.
     */
    private String openLiveId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 through 28 the window may lay out past the screen limits, so the splash
        // content can extend behind the system bars.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 29) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Launched by bringing an existing task to front
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // finish() only schedules the close, so the setup below still runs for this instance.
            finish();
        }
        Uri data = this.getIntent().getData();
        if (data != null) {
            LogUtils.d("TEST DEEP LINK: " + data + " | getLastPathSegment() --> openLiveId = " + data.getLastPathSegment());
            // Only URIs whose text contains /live/ count as live links. For example, a path ending
            // in /live/123 gives openLiveId "123", and any other deep link leaves it null.
            if (data.toString().contains("/live/")) {
                openLiveId = data.getLastPathSegment();
            }
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            // With no URI data, the id can instead come from the OPEN_LIVE_STREAM extra, the same
            // key openMainScreen writes.
            openLiveId = getIntent().getExtras().getString("OPEN_LIVE_STREAM");
        }

        // The receiver is registered only when the app starts offline. Once the network returns,
        // onConnectionChangeEvent can restart the loading chain.
        if (!AppUtils.isNetworkAvailable(this)) {
            mNetworkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

    }

    @Override
    protected void initView() {
        // The first three calls only draw from what is already stored, so the screen has content
        // before any request finishes. reloadAllData then starts the network chain.
        showAppVersion();
        showLogoAndShopName();
        showLoadingScreen();
        checkFbEventLogEnable();
        reloadAllData();
        // Resets the guest-checkout dialog flag on each launch, so that dialog can show again in
        // this session.
        GoSellCacheHelper.getGoSellCache().putBoolean("ALREADY_OPEN_GUEST_CHECKOUT_DIALOG", false);
    }


    /**
     * Entry point of the loading chain, called from initView and again on each online connection
     * event.
     */
    private void reloadAllData(){
        if (!AppUtils.isNetworkAvailable(this)){
            // Offline, the chain stops here. The next online InternetConnectionEvent calls this
            // method again.
            GoSellStatusSnackbar.INSTANCE.longError(getString(R.string.general_no_internet_connection));
            return;
        }
        TokenAuthenticator.getInstance().forceRefreshToken(new TokenAuthenticator.OnRefreshTokenListener() {
            @Override
            public void onRefreshTokenCompleted(boolean needToLogout) {
                // A forced refresh that asks for logout drops the stored user and creates a fresh
                // pre-activated account, which then requests the config itself. Otherwise the
                // config is requested right away.
                if (needToLogout){
                    ProfileUtils.getInstance().clearUser();
                    //Api lấy token bị token die => tạo tk mới và refresh
                    createPreActiveGoSellAccount();
                } else {
                    getMobileThemeConfigsByAppBundleId();
                }
            }
        });
    }

    /**
     * Both loads are fire-and-forget and write only to the market cache.
     */
    private void loadAllSettingData() {
        loadCategory();
        loadNotificationCount();
    }

    /**
     * Caches the partner cookie expiry time under PARTNER_COOKIE_EXPIRY_TIME. A failed or empty
     * response leaves any earlier cached value in place.
     */
    private void getExpiredTimeToCalculateDropshipCommission(long storeId) {
        GoSellApi.getGoSellService().getPartnerSettings(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<PartnerSettingsModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerSettingsModel> partnerSettingsModelResponse) {
                        if (partnerSettingsModelResponse.isSuccessful() && partnerSettingsModelResponse.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putLong("PARTNER_COOKIE_EXPIRY_TIME", partnerSettingsModelResponse.body().getCookieExpiryTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void showAppVersion() {
        String appVersion = AppUtils.getAppVersion(this);
        // An empty version hides the label rather than showing a blank line.
        if (StringUtils.isEmpty(appVersion)) {
            mTextAppVersion.setVisibility(View.GONE);
            return;
        }
        mTextAppVersion.setText(appVersion);
    }

    /**
     * Prefers the in-memory store info and falls back to the persisted copy from AppUtils.
     * updateStoreInfo calls this again after fresh store info arrives, so the branding can update
     * while the splash is still showing.
     */
    private void showLogoAndShopName() {
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        if (storeInfo == null){
            storeInfo = AppUtils.getGSStoreInfo();
        }
        if (storeInfo != null && storeInfo.getGSLogos() != null && storeInfo.getGSLogos().getShopLogo() != null) {
            AmazonImageModel logo = storeInfo.getGSLogos().getShopLogo();
            // The logo is also cached under SHOP_LOGO before loading, and its URL is requested at
            // the current screen width and height.
            GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("SHOP_LOGO", logo);
            Glide.with(GoSellApplication.getInstance())
                    .load(Uri.parse(logo.getFullUrl(AppUtils.getScreenWidth(getBaseContext()), AppUtils.getScreenHeight(getBaseContext()))))
                    .into(mShopLogo);
        }
        String shopName = "";
        // A missing or empty shop name in the store info falls back to the mobile theme config's
        // name.
        if (storeInfo != null && storeInfo.getShopName() != null && !"".equals(storeInfo.getShopName())) {
            shopName = storeInfo.getShopName();
        } else {
            try {
                shopName = GoSellApplication.getInstance().getMobileThemeConfig().getShopName();
            } catch (Exception e) {
                // Any exception here, such as one from the application having no config yet, is
                // logged and leaves the name empty.
                if (e.getMessage() != null) LogUtils.e(e.getMessage());
            }
        }
        // The label keeps its layout text unless a non-empty name was found.
        if (shopName != null && !"".equals(shopName)) {
            mTextShopName.setText(shopName);
        }
    }

    private void showLoadingScreen() {
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        if (storeInfo == null){
            storeInfo = AppUtils.getGSStoreInfo();
        }
        // The splash image shows only when the store info has a splash image whose screen-sized
        // URL is non-empty. Otherwise the view is hidden.
        if (storeInfo != null && storeInfo.getGSLogos() != null && storeInfo.getGSLogos().getSplashImage()!=null && !StringUtils.isEmpty(storeInfo.getGSLogos().getSplashImage().getFullUrl(AppUtils.getScreenWidth(getBaseContext()), AppUtils.getScreenHeight(getBaseContext())))) {
            ivSlashScreen.setVisibility(View.VISIBLE);
            Glide.with(GoSellApplication.getInstance())
                    .load(Uri.parse(storeInfo.getGSLogos().getSplashImage().getFullUrl(AppUtils.getScreenWidth(getBaseContext()),AppUtils.getScreenHeight(getBaseContext()))))
                    .placeholder(R.drawable.background_white)
                    .into(ivSlashScreen.getImageView());
        } else {
            ivSlashScreen.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy and only when onCreate registered it, because
        // unregistering a receiver that was never registered throws.
        if (mNetworkChangeReceiver != null) {
            unregisterReceiver(mNetworkChangeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Stores the unread count as an int under NotificationCount in the market cache. Errors are
     * ignored, so the old count stays.
     */
    private void loadNotificationCount() {
        GoSellApi.getMarketService().getNotificationBell()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<Integer>>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getMarketCache().putInt("NotificationCount", response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * Any non-successful response or error stores null, so a stale payment setting from an earlier
     * run is not kept.
     */
    private void getStorePaymentSettings(long storeId) {
        GoSellApi.getGoSellService().getStorePaymentSettings(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<StorePaymentSettings>>() {
                    @Override
                    public void onSuccess(Response<StorePaymentSettings> storePaymentSettingsResponse) {
                        if (storePaymentSettingsResponse.isSuccessful() && storePaymentSettingsResponse.body() != null) {
                            AppUtils.setStorePaymentSettings(storePaymentSettingsResponse.body());
                        } else {
                            AppUtils.setStorePaymentSettings(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.setStorePaymentSettings(null);
                    }
                });
    }

    private void getContactChannels() {
        // The shop id comes from the mobile theme config, so this runs only after
        // loadThemeOrGoHome has confirmed a config exists.
        GoSellApi.getGoSellService().getContactChannels(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ResponseContactChannelsModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseContactChannelsModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("STORE_CONTACT_CHANNELS", response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Caches self-delivery info under STORE_SELF_DELIVERY. A failure keeps whatever was cached
     * before.
     */
    private void getStoreSelfDelivery(long storeId) {
        GoSellApi.getGoSellService().getStoreSelfDeliveryInfo(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<StoreSelfDeliveryModel>>() {
                    @Override
                    public void onSuccess(Response<StoreSelfDeliveryModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("STORE_SELF_DELIVERY",
                                    response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Like the payment settings, a failure clears the loyalty setting to null instead of leaving
     * an old value.
     */
    private void getLoyaltyPointSetting(long storeId) {
        GoSellApi.getGoSellService().getLoyaltySettings(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoyaltyPointSettingModel> loyaltySettingModelResponse) {
                        if (loyaltySettingModelResponse.isSuccessful() && loyaltySettingModelResponse.body() != null) {
                            GoSellApplication.getInstance().setLoyaltyPointSetting(loyaltySettingModelResponse.body());
                        } else {
                            GoSellApplication.getInstance().setLoyaltyPointSetting(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        GoSellApplication.getInstance().setLoyaltyPointSetting(null);
                    }
                });
    }

    /**
     * When a base currency code is already stored, it is reused and only the currency list and
     * strings are reloaded. Otherwise the store's currency and country profile is fetched first.
     */
    private void loadStoreCountryAndCurrency(final long storeId) {
        if (StringUtils.isEmpty(AppUtils.getStoreBaseCurrencyCode())) {
            GoSellApi.getGoSellService().getStoreCurrencyAndCountryProfile(storeId)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<StoreCurrencyCountryProfileModel>>() {
                        @Override
                        public void onSuccess(Response<StoreCurrencyCountryProfileModel> profileResponse) {
                            // The country code must be saved before the string download, because
                            // downloadAndUpdateStringResourceFromServer derives the store language
                            // from it.
                            if (profileResponse.isSuccessful() && profileResponse.body() != null) {
                                AppUtils.saveStoreCountryCode(profileResponse.body().getCountryCode());
                                AppUtils.initBaseCurrency(profileResponse.body().getCurrencyCode(),
                                        profileResponse.body().getSymbol());
                                loadStoreCurrencies(storeId);
                            }
                            // Runs after any successful callback, even an unsuccessful HTTP
                            // response. A transport error in onError skips the string download
                            // entirely.
                            downloadAndUpdateStringResourceFromServer(storeId);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            AppUtils.initBaseCurrency(AppUtils.getStoreBaseCurrencyCode(),
                    AppUtils.getStoreBaseCurrencySymbol());
            loadStoreCurrencies(storeId);
            downloadAndUpdateStringResourceFromServer(storeId);
        }
    }

    /**
     * Requests two resource sets. One is for the language the user chose, and one is for the
     * language mapped from the stored country code. Each carries that language's last translate
     * date from the config.
     */
    private void downloadAndUpdateStringResourceFromServer(long storeId) {
        String storeLangKey = ResourceManager.parseStoreCountry2LangKey(AppUtils.getStoreCountryCode());

        ResourceManager.downloadAndUpdateResources(storeId,
                new ResourceManager.ResourceData(AppUtils.getUserChangedLang(),
                        GoSellApplication.getInstance().getMobileThemeConfig()
                                .getLastTranslateDate(AppUtils.getUserChangedLang())
                ),
                new ResourceManager.ResourceData(storeLangKey,
                        GoSellApplication.getInstance().getMobileThemeConfig()
                                .getLastTranslateDate(storeLangKey)
                )
        );
    }

    /**
     * On success it saves the currencies and recomputes the base rate before reading the user's
     * currency. An unsuccessful response does nothing, and errors are only logged.
     */
    private void loadStoreCurrencies(long storeId) {
        GoSellApi.getGoSellService().getStoreCurrencies(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<StoreCurrenciesModel>>() {
                    @Override
                    public void onSuccess(Response<StoreCurrenciesModel> storeCurrenciesModelResponse) {
                        if (storeCurrenciesModelResponse.isSuccessful() && storeCurrenciesModelResponse.body() != null) {
                            AppUtils.saveStoreCurrenciesToStorage(storeCurrenciesModelResponse.body());
                            AppUtils.updateBaseCurrencyRate();
                            loadCurrentUserCurrencySetting();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                    }
                });
    }

    private void loadCurrentUserCurrencySetting() {
        // The locally chosen currency is applied first. For a logged-in user the profile response
        // then overwrites it with the server value and also records the customer id.
        CurrencyRateModel userCurrency = AppUtils.getUserCurrency();
        if (userCurrency != null) AppUtils.setUserCurrencyCode(userCurrency.getCode());
        if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged()) {
            GoSellApi.getGoSellService().getCustomerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                    AppUtils.getGoSellUserCache().getId())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<CustomerProfileModel>>() {
                        @Override
                        public void onSuccess(Response<CustomerProfileModel> customerProfileModelResponse) {
                            if (customerProfileModelResponse.isSuccessful() && customerProfileModelResponse.body() != null) {
                                AppUtils.setUserCurrencyCode(customerProfileModelResponse.body().getCurrencyCode());
                                AppUtils.setCustomerId(customerProfileModelResponse.body().getId());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    private void getMobileThemeConfigsByAppBundleId() {
        // The bundle id string and flag are fixed here, so this request does not depend on the
        // package name at runtime.
        GoSellApi.getGoSellService().getMobileThemeConfigs("agc.com", true)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GSMobileThemeConfigModel>>() {
                    @Override
                    public void onSuccess(Response<GSMobileThemeConfigModel> response) {
                        try {
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                GSMobileThemeConfigModel model = response.body();
                                //lưu lại theme engine url backup
                                model.setNewThemeEngineUrlBackup(model.getNewThemeEngineUrl());

                                // The same model goes into memory, into the shared-preference
                                // cache and into the shop name, so later screens can read it
                                // without another request.
                                GoSellApplication.getInstance().setMobileThemeConfig(model);
                                GoSellCacheHelper.getGoSellCache().putObjectToSharePreference(model);
                                GoSellApplication.getInstance().setGoSellShopName(model.getShopName());
                                // Theme colors come from the config when the application holds
                                // one, otherwise from the app's color resources.
                                // applyShopThemeMobileConfigs below reads colorPrimaryConfig.
                                if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
                                    colorPrimaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
                                    colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt();
                                } else {
                                    colorPrimaryConfig = getResources().getColor(R.color.colorPrimary);
                                    colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
                                }
                                applyShopThemeMobileConfigs();
                                // Store info refresh and the migrate check run after the config is
                                // stored, because both read the shop id or migrate list from it.
                                updateStoreInfo();
                                checkMigrateOrWarningForceUpdateApp();
                            }
                        } catch (Exception e) {
                            // Any exception in this block is only logged, and the loading chain
                            // stops without a message.
                            LogUtils.e(e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        // A failed config request shows an error and ends the chain here. Only a
                        // later online connection event restarts it.
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                });

    }

    /**
     * Sends two independent requests, for store info and for signup/login config. Neither waits
     * for the other or affects navigation.
     */
    private void updateStoreInfo() {
        if (!AppUtils.isNetworkAvailable(this)) {
            return;
        }

        GoSellApi.getGoSellService().getStoreInfo(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GSStoreInfoModel>>() {
                    @Override
                    public void onSuccess(Response<GSStoreInfoModel> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            GSStoreInfoModel body = response.body();
                            // The fresh store info is set in memory before showLogoAndShopName is
                            // called again, because that method reads it from the application
                            // first.
                            GoSellApplication.getInstance().setGStoreInfoModel(body);
                            showLogoAndShopName();
                            //write to shared preference
                            GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(body);
                            GoSellApplication.getInstance().setGoSellShopName(body.getShopName());
                            GoSellApplication.getInstance().setGoSellShopUrl(body.getFullGoSellShopUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        GoSellApi.getGoSellService().getStoreSignupLoginConfig(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GSStoreSignupLoginConfigModel>>() {
                    @Override
                    public void onSuccess(Response<GSStoreSignupLoginConfigModel> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Offline, this does nothing, so goHome is not reached from here.
     */
    private void loadTheme() {
        if (NetworkChangeReceiver.isOnline()) {
            GoSellApi.getGoSellService().requestTheme(
                    GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                    .map(response -> ThemeCenter.getInstance().parseHomeThemes(response.body()))
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<List<ThemeComponent>>() {
                        @Override
                        public void onSuccess(List<ThemeComponent> stringResponse) {
                            goHome();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error, navigation happens only when no custom theme is already
                            // applied.
                            if (!ThemeCenter.getInstance().isApplyCustomTheme()) {
                                goHome();
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing without a config. Otherwise it starts every store data load without waiting for
     * any of them, so MainActivity may open before they finish.
     */
    private void loadThemeOrGoHome() {
        GSMobileThemeConfigModel mobileThemeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
        if (mobileThemeConfigModel != null) {
            long storeId = mobileThemeConfigModel.getShopId();
            checkUserIsWholeSale(mobileThemeConfigModel.getShopId(), AppUtils.getGoSellUserCache().getId());
            getStoreBranches(storeId);
            // handleLanguage
            AppUtils.handleLanguage();

            getLoyaltyPointSetting(storeId);
            loadStoreCountryAndCurrency(storeId);
            loadAllSettingData();
            getStorePaymentSettings(storeId);
            getContactChannels();
            getStoreSelfDelivery(storeId);
            getExpiredTimeToCalculateDropshipCommission(storeId);

            // An empty new theme engine URL means the home theme must be loaded and parsed first.
            // A set URL goes straight to goHome.
            if (StringUtils.isEmpty(mobileThemeConfigModel.getNewThemeEngineUrl())) {
                loadTheme();
            } else {
                goHome();
            }
        }
    }

    /**
     * The dialog cannot be dismissed, and its only button opens the link in a new cleared task and
     * finishes the splash. Navigation never continues here, and finish() runs even if the link
     * could not be opened.
     */
    private void showDialogForceMigrate(final String linkToNewApp) {
        String appName = AppUtils.getString(R.string.app_name);
        MigrateForceWarningUpdateDialog.Companion.newInstance()
                .setTitle(AppUtils.getString(R.string.dialog_migrate_message_title))
                .setMessage(AppUtils.getString(R.string.dialog_migrate_message_force_migrate, appName))
                .setHightlightMessage(appName)
                .setPositiveButton(AppUtils.getString(R.string.dialog_migrate_btn_upgrade), dialog -> {
                    dialog.dismiss();
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkToNewApp));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(browserIntent);
                    } catch (Exception ignored) {
                    }
                    finish();
                })
                .setIsCancelable(false)
                .show(getSupportFragmentManager(), "DialogForceMigrate");
    }

    /**
     * Same flow as the migrate dialog, with update wording and a different fragment tag.
     */
    private void showDialogForceUpdate(final String linkToNewApp) {
        String appName = AppUtils.getString(R.string.app_name);
        MigrateForceWarningUpdateDialog.Companion.newInstance()
                .setTitle(AppUtils.getString(R.string.dialog_migrate_message_title))
                .setMessage(AppUtils.getString(R.string.dialog_migrate_message_force_update, appName))
                .setHightlightMessage(appName)
                .setPositiveButton(AppUtils.getString(R.string.dialog_migrate_btn_update), dialog -> {
                    dialog.dismiss();
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkToNewApp));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(browserIntent);
                    } catch (Exception ignored) {
                    }
                    finish();
                })
                .setIsCancelable(false)
                .show(getSupportFragmentManager(), "DialogForceUpdate");
    }

    /**
     * Priority is migrate first, then force update, then warning. Each pass takes the first
     * matching entry. For example, entries [warning A, force B] give the force-update dialog for B
     * and never reach loadThemeOrGoHome.
     */
    private void checkMigrateOrWarningForceUpdateApp() {
        GSMobileThemeConfigModel mobileThemeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
        // Reset first so that a warning from an earlier pass, such as a reload after reconnecting,
        // is not forwarded.
        updateWarningLinkToNewApp = "";
        if (mobileThemeConfigModel != null) {
            if (mobileThemeConfigModel.getMigrate()!=null && !mobileThemeConfigModel.getMigrate().isEmpty()){
                for (MigrateConfigModel migrate : mobileThemeConfigModel.getMigrate()) {
                    if (migrate.isMigrate()) {
                        showDialogForceMigrate(migrate.getLinkToNewApp());
                        return;
                    }
                }
                for (MigrateConfigModel migrate : mobileThemeConfigModel.getMigrate()) {
                    if (migrate.isForceUpdate()) {
                        showDialogForceUpdate(migrate.getLinkToNewApp());
                        return;
                    }
                }
                for (MigrateConfigModel migrate : mobileThemeConfigModel.getMigrate()) {
                    if (migrate.isWarningUpdate()) {
                        updateWarningLinkToNewApp = migrate.getLinkToNewApp();
                        break;
                    }
                }
            }

            // Reached with or without a warning link, and also when the migrate list is null or
            // empty.
            loadThemeOrGoHome();
        }
    }

    /**
     * The category list is fetched only when no copy is cached under MarketCategoryAll, so it is
     * not refreshed on later launches.
     */
    private void loadCategory() {
        if (GoSellCacheHelper.getMarketCache().isCachedOnSP("MarketCategoryAll")) {
            return;
        }
        GoSellApi.getGeneralService().getTerms("product-catalog")
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            // The body arrives as a raw string, so Gson needs a TypeToken to keep
                            // the List<TermModel> element type when parsing.
                            Type cartType = new TypeToken<List<TermModel>>() {
                            }.getType();
                            List<TermModel> termModels = new Gson().fromJson(response.body(), cartType);
                            //Cache category
                            GoSellCacheHelper.getMarketCache().putArrayToToSharePreference("MarketCategoryAll", termModels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Looks up the store's country and language by bundle id and creates a pre-activated user with
     * them. The flow then continues through onCreatePreActivateGoSellAccountSuccess or
     * onCreatePreActivateGoSellAccountFailed.
     */
    private void createPreActiveGoSellAccount() {
        GoSellApi.getGoSellService()
                .getStoreCountryCode("agc.com")
                .doOnError(throwable -> {
                    GoSellApi.getSocialService().createNewPreActivateUser("VN-SG".toLowerCase(), "vi");
                })
                .flatMap(response -> {
                    // Both country code and language key must be non-empty to be used. Otherwise
                    // the fixed fallback country code and "vi" key are sent.
                    if (response != null && response.body() != null &&
                            !TextUtils.isEmpty(response.body().countryCode) &&
                            !TextUtils.isEmpty(response.body().langKey)) {

                        return GoSellApi.getSocialService().createNewPreActivateUser(response.body().countryCode, response.body().langKey);
                    }
                    return GoSellApi.getSocialService().createNewPreActivateUser("VN-SG".toLowerCase(), "vi");
                })
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                    @Override
                    public void onSuccess(Response<GoSellUser> responseModelResponse) {
                        // A non-successful response is handled like an error. It is logged with
                        // its status code and shown as a snackbar, with no retry.
                        if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                            onCreatePreActivateGoSellAccountSuccess(responseModelResponse.body());
                        } else {
                            String errorMsg = "FirstLaunchActivity --> createPreActivateBeecowAccount FAILED | status: ";
                            errorMsg += responseModelResponse.code() + " | body: " + responseModelResponse.body();
                            onCreatePreActivateGoSellAccountFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = "FirstLaunchActivity --> createPreActivateBeecowAccount FAILED | error: " + e.toString();
                        onCreatePreActivateGoSellAccountFailed(errorMsg);
                    }
                });
    }

    /**
     * Saves the new account's tokens, user id, user object and fixed locale values into the social
     * cache, then repeats the config request that the dead token blocked.
     */
    private void onCreatePreActivateGoSellAccountSuccess(GoSellUser goSellUser) {
        //Token
        TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
        //user
        GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
        GoSellCacheHelper.getSocialCache().putString("language_iso", "vi".toLowerCase());
        GoSellCacheHelper.getSocialCache().putString("country", "VN".toLowerCase());
        GoSellCacheHelper.getSocialCache().putString("city", "VN-SG".toLowerCase());
        GoSellCacheHelper.getSocialCache().putString("language", AppUtils.convertToAndroidLangCode("vi".toLowerCase()));
        //Config
        getMobileThemeConfigsByAppBundleId();
    }

    private void goHome() {
        // Getting the instance here creates the live room controller before MainActivity opens.
        LiveRoomController.getInstance();
        ProfileUtils.getInstance().updateUserProfile();
        // The Handler binds to the calling thread's Looper, and openMainScreen runs 250 ms later
        // on it.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        openMainScreen();
                    }
                }, 250L
        );
    }

    private void openMainScreen() {
        // On a second call, with the main screen already opened, only a non-empty REDIRECTED_URL
        // is forwarded in a new MainActivity launch.
        if (!mainScreenWasOpened.get()) {
            mainScreenWasOpened.set(true);
            // Unregistered before leaving, so a late connection event cannot start reloadAllData
            // on a finishing activity.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);

            if (!updateWarningLinkToNewApp.isEmpty()) {
                intent.putExtra("SHOW_UPDATE_WARNING", updateWarningLinkToNewApp);
            }

            // The ChangeLanguage marker is passed on only when the launch intent carried exactly
            // that value.
            if ("ChangeLanguage".equals(getIntent().getStringExtra("ChangeLanguage"))) {
                intent.putExtra("ChangeLanguage", "ChangeLanguage");
            }

            intent.putExtra("OPEN_LIVE_STREAM", openLiveId);//deep link open live stream


            // NotificationData, REDIRECTED_URL and BUY_LINK_QUICK_CHECKOUT are copied from the
            // launch intent only when present, and for the two strings only when non-empty.
            if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("NotificationData") != null)
                intent.putExtra("NotificationData", getIntent().getExtras().getSerializable("NotificationData"));

            if (getIntent() !=null && !StringUtils.isEmpty(getIntent().getStringExtra("REDIRECTED_URL"))) {
                intent.putExtra("REDIRECTED_URL", getIntent().getStringExtra("REDIRECTED_URL"));
            }
            if (getIntent() !=null && !StringUtils.isEmpty(getIntent().getStringExtra("BUY_LINK_QUICK_CHECKOUT"))) {
                intent.putExtra("BUY_LINK_QUICK_CHECKOUT", getIntent().getStringExtra("BUY_LINK_QUICK_CHECKOUT"));
            }

            // CLEAR_TOP removes activities above an existing MainActivity, and the splash finishes
            // right after starting it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            openOtherActivityWithAnimation(intent);
            finish();
        }else if(getIntent() !=null && !StringUtils.isEmpty(getIntent().getStringExtra("REDIRECTED_URL"))){
            String redirectedUrl = getIntent().getStringExtra("REDIRECTED_URL");
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            intent.putExtra("REDIRECTED_URL", redirectedUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            openOtherActivityWithAnimation(intent);
            finish();
        }
    }

    /**
     * Failures are logged and shown as a generic error, leaving the user on the splash screen.
     */
    private void onCreatePreActivateGoSellAccountFailed(String errorMsg) {
        LogUtils.d(errorMsg);
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
    }

    private void checkFbEventLogEnable() {
        // Runs from initView, before the new config arrives, so the shop id comes from whatever
        // config the application already holds.
        GoSellApi.getGeneralService().getFbRetargetingConfiguration(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<FbRetargetingConfigModel>>() {
                    @Override
                    public void onSuccess(Response<FbRetargetingConfigModel> fbRetargetingConfigModelResponse) {
                        // Any non-null body is cached and its enabled flag passed to
                        // FacebookRetargeting, even when the HTTP status was not successful.
                        if (fbRetargetingConfigModelResponse != null) {
                            FbRetargetingConfigModel fbRetargetingConfigModel = fbRetargetingConfigModelResponse.body();
                            if (fbRetargetingConfigModel != null) {
                                GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(fbRetargetingConfigModel);
                                FacebookRetargeting.getInstance().enableEventLog(fbRetargetingConfigModel.getEnabled());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("loadFBRetargetingConfiguration -> FAILED: error = " + e.toString());
                    }
                });
    }

    @Override
    protected void applyShopThemeMobileConfigs() {
        // Runs after the base class theming so the transparent status bar and root color set here
        // are not overridden.
        super.applyShopThemeMobileConfigs();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (mRootView != null) {
            // colorPrimaryConfig is set in the config response just before this method is called,
            // so the splash background follows the shop's primary color.
            mRootView.setBackgroundColor(colorPrimaryConfig);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionChangeEvent(InternetConnectionEvent event) {
        // Only an online event restarts the chain. Repeated events can reload it several times,
        // and the mainScreenWasOpened guard limits the full MainActivity launch to once.
        if (event != null && event.isOnLine()){
            reloadAllData();
        }
    }

    /**
     * Caches whether this user is a wholesale user under IS_WHOLE_SALE. A failure leaves the
     * earlier value.
     */
    private void checkUserIsWholeSale(long shopId, long userId) {
        GoSellApi.getGoSellService().checkUserHasWholeSale(shopId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<WholeSaleUser>>() {
                    @Override
                    public void onSuccess(Response<WholeSaleUser> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putBoolean("IS_WHOLE_SALE", response.body().isWholeSale());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void getStoreBranches(long shopId) {
        System.out.println("Get store branch");
        // Stored branches are cleared before the request, so a failed request leaves no branches
        // stored rather than old ones.
        AppUtils.removeStoreBranches();
        int page = 0;
        int size = 1000000;
        // Sends a single request for page 0 with the size above.
        GoSellApi.getGoSellService().getBranches(shopId, page, size)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<BranchModel>>>() {
                    @Override
                    public void onSuccess(Response<List<BranchModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The returned stream must be subscribed for the update to run. Its
                            // result and any error are ignored.
                            AppUtils.updateStoreBranches(response.body())
                                    .subscribe();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
