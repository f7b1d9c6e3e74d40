/*
 * Serves as the process-wide application object and the shared holder for app state, reached
 * through the static getInstance(). attachBaseContext applies the saved language first. onCreate
 * then starts the Facebook SDK, registers process lifecycle logging and calls init(). init()
 * publishes the instance and sets up caching, Firebase, fonts, push-token registration, cached
 * theme config and runtime string replacement, in that order. Session values such as shop name,
 * menu id, loyalty and review settings, partner profile and supported languages live only in
 * memory. Theme config and store info are also kept in the shared-preference cache under
 * "MOBILE_CONFIGS" and "STORE_INFO". The JobManager and the event subject are created lazily on
 * first request.
 */
package agc.com;

import agc.com.fb_retargeting.FacebookRetargeting;
import agc.com.fcm.GoSellFirebaseMessagingService;
import agc.com.firebase.RoomControllerImp;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.shared.model.ReviewSettingModel;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.fragment.ChooseCountryCodeListDialogFragment;
import agc.com.ui.general.service.MediaStoreService;
import agc.com.ui.modules.firstlaunch.FirstLaunchActivity;
import agc.com.ui.modules.messenger.chat.message.service.MyGcmJobService;
import agc.com.ui.modules.messenger.chat.message.service.MyJobService;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.widget.FontTextViewTransformer;
import agc.com.ui.modules.messenger.widget.GosellSearchBarTransformer;
import agc.com.ui.modules.messenger.widget.LimitEditTextViewTransformer;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import agc.com.ui.widget.FontButton;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.SegmentTextIosStyle;
import agc.com.utils.AppUtils;
import agc.com.utils.FontHelper;
import agc.com.utils.Foreground;
import agc.com.utils.LanguageHelper;
import agc.com.utils.LocaleUtil;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dev.b3nedikt.restring.Restring;
import dev.b3nedikt.reword.Reword;
import dev.b3nedikt.reword.RewordInterceptor;
import dev.b3nedikt.viewpump.ViewPump;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GoSellApplication extends MultiDexApplication implements LifecycleObserver {

    private JobManager jobManager;
    private PartnerProfileModel partnerProfile;

    /**
     * Held weakly so the application does not keep a finished activity alive; getTopActivity
     * returns null before any set or once the activity has been collected.
     */
    private WeakReference<BaseActivity> topActivity = null;
    private long storeMenuId = 0;
    private String goSellShopName = "";
    private String goSellShopUrl = "";
    private LoyaltyPointSettingModel loyaltyPointSetting;
    private ReviewSettingModel reviewSetting;
    private GSMobileThemeConfigModel mobileThemeConfig;
    /**
     * Created on demand by getAppObservableSubject; after releaseAppObservableSubject the next
     * call creates a new subject, so earlier subscribers receive nothing from it.
     */
    private PublishSubject<Object> mAppObservableSubject;
    /**
     * Cleared and refilled in place by updateSupportLanguage; both getters hand out this same list
     * object, so callers see later updates.
     */
    private ArrayList<MobileConfigLanguageModel> appSupportLanguages = new ArrayList<>();

    /**
     * Stays null until init() runs inside onCreate, so getInstance() returns null before that
     * point.
     */
    private static GoSellApplication app;

    public static GoSellApplication getInstance() {
        return app;
    }

    @Override
    public Resources getResources() {
        // Every resource lookup on the application passes through Restring's wrapper, so strings
        // can come from values supplied at runtime rather than the packaged ones.
        return Restring.wrapResources(getApplicationContext(), super.getResources());
    }

    public void setTopActivity(BaseActivity activity) {
        this.topActivity = new WeakReference<>(activity);
    }

    public BaseActivity getTopActivity() {
        if (null != topActivity) {
            return topActivity.get();
        } else {
            return null;
        }
    }

    public ArrayList<MobileConfigLanguageModel> getAppSupportLanguages() {
        return appSupportLanguages;
    }

    /**
     * Replaces the supported list and returns the language to use. It prefers the logged-in user's
     * key if it matches a code, ignoring case, then the last entry flagged default, then the first
     * entry, then "". Example: user key "VI" and list [en(default), vi]. The loop sets defaultLang
     * to "en", then matches "vi" and breaks, so it returns "vi" with the list's casing.
     */
    public String updateSupportLanguage(List<MobileConfigLanguageModel> addAppSupportLanguages) {
        GoSellUser loginUser = AppUtils.getGoSellUserCache();
        String userLangSuggest = "";
        String defaultLang = "";
        String appLangSuggest = "";
        boolean isLogged = false;
        if (null != loginUser) {
            userLangSuggest = loginUser.getLangKey();
            isLogged = loginUser.isLogged();
        }
        appSupportLanguages.clear();
        // addAll needs a non-null list; the previous entries are already gone when it runs.
        appSupportLanguages.addAll(addAppSupportLanguages);
        for (MobileConfigLanguageModel lang : appSupportLanguages) {
            // The user's key counts only when the user is flagged logged in and the key is
            // non-empty.
            if (isLogged && !TextUtils.isEmpty(userLangSuggest) && userLangSuggest.equalsIgnoreCase(lang.getLangCode())) {
                appLangSuggest = lang.getLangCode();
                // Login user language, and this language is existed in db.languages
                break;
            } else if (lang.getIsDefault()) {
                defaultLang = lang.getLangCode();
            }
        }
        if (!TextUtils.isEmpty(appLangSuggest))
            defaultLang = appLangSuggest;
        // An empty list leaves the result as "".
        if (TextUtils.isEmpty(defaultLang) && null != appSupportLanguages && !appSupportLanguages.isEmpty())
            defaultLang = appSupportLanguages.get(0).getLangCode();

        return defaultLang;
    }

    public ArrayList<MobileConfigLanguageModel> getChangeableLanguages() {
        return appSupportLanguages;
    }

    /**
     * Stores the user's choice, converts the ISO code to Android's locale form, applies it, and
     * retargets the theme engine URL at the new language.
     */
    public void changeAppLanguage(String newIsoLang) {
        AppUtils.setUserChangedLang(newIsoLang);
        String appLang = StringUtils.isoLang2AndroidLang(newIsoLang);
        LogUtils.d("LOG_LANG: changeAppLanguage newIsoLang = " + newIsoLang + " | appLang = " + appLang);
        LocaleUtil.init().setLanguage(appLang);

        // Change theme lang
        GSMobileThemeConfigModel oldConfig = GoSellApplication.getInstance().getMobileThemeConfig();
        if (null != oldConfig && !StringUtils.isEmpty(oldConfig.getNewThemeEngineUrl())) {
            // Built from the backup URL, not the current one, so segments do not pile up. With
            // backup ".../theme", choosing "en" gives ".../theme/en", and a later "vi" gives
            // ".../theme/vi", not ".../theme/en/vi".
            String newThemeEngineUrl = oldConfig.getNewThemeEngineUrlBackup() + "/" + newIsoLang;
            oldConfig.setNewThemeEngineUrl(newThemeEngineUrl);
            GoSellApplication.getInstance().setMobileThemeConfig(oldConfig);
        }
    }

    /**
     * A null argument is ignored and keeps the previous config. A non-null one is held in memory
     * and written to the cache so it can be restored after a process restart.
     */
    public void setMobileThemeConfig(GSMobileThemeConfigModel mobiletheme) {
        if (null != mobiletheme) {
            mobileThemeConfig = mobiletheme;
            GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("MOBILE_CONFIGS", mobileThemeConfig);
            LogUtils.i(mobileThemeConfig.toString());
        }
    }

    public GSMobileThemeConfigModel getMobileThemeConfig() {
        // The cache is read only on the first call. If the read throws, a new default model is
        // kept in memory instead and is not written back to the cache.
        if (null == mobileThemeConfig) {
            try {
                mobileThemeConfig = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("MOBILE_CONFIGS", GSMobileThemeConfigModel.class);
            } catch (Exception e) {
                mobileThemeConfig = new GSMobileThemeConfigModel();
            }
        }
        return mobileThemeConfig;
    }

    public void setLoyaltyPointSetting(LoyaltyPointSettingModel loyaltyPointSetting) {
        this.loyaltyPointSetting = loyaltyPointSetting;
    }

    public LoyaltyPointSettingModel getLoyaltySetting() {
        return loyaltyPointSetting;
    }

    public void setReviewSetting(ReviewSettingModel settingModel) {
        this.reviewSetting = settingModel;
    }

    /**
     * Reports false until a review setting has been set.
     */
    public boolean isEnableReview() {
        if (null != reviewSetting) {
            return reviewSetting.isEnableReview;
        } else {
            return false;
        }
    }

    public PartnerProfileModel getPartnerProfile() {
        return partnerProfile;
    }

    public void setPartnerProfile(PartnerProfileModel partnerProfile) {
        this.partnerProfile = partnerProfile;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // The Facebook SDK is started only when the facebook_app_id string is non-empty. Any
            // exception is logged and startup continues without it.
            if (!StringUtils.isEmpty(getResources().getString(R.string.facebook_app_id))) {
                FacebookSdk.sdkInitialize(getApplicationContext());
                AppEventsLogger.activateApp(this);
                FacebookSdk.setIsDebugEnabled(true);
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
                // Flags the SDK as ready for the retargeting code.
                FacebookRetargeting.getInstance().setFacebookSdkInitialized(true);
            }
        } catch (Exception e) {
            LogUtils.e("Can not init FacebookSdk: " + e.toString());
        }

        Foreground.init(this);
        // Makes the ON_START and ON_STOP handlers below fire for whole-process foreground and
        // background changes, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Runs after the Facebook block, so the static instance is still null during that block.
        init();
    }

    private void init() {
        // Kept ahead of every step below, any of which may reach the application through
        // getInstance().
        app = this;
        // The preference cache is set up before the steps that read cached data, such as the theme
        // config load further down.
        SPCache.init(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseApp.initializeApp(this);
        RoomControllerImp.getInstance().init();
        ViewTarget.setTagId(R.id.glide_tag);
        BeeCowMonitor.setup(this);
        MediaStoreService.initialize(this);
        FontHelper.init(this);
        ChooseCountryCodeListDialogFragment.getCountryCodeLists(this);

        // The default font comes from FontHelper, so FontHelper.init must run first.
        // SegmentTextIosStyle has the font applied through setTypeface, while the three Font*
        // widgets are left alone.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(FontHelper.getInstance().getFontDefault())
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(SegmentTextIosStyle.class)
                .addCustomViewWithIgnoreSetTypeface(FontTextView.class)
                .addCustomViewWithIgnoreSetTypeface(FontEditText.class)
                .addCustomViewWithIgnoreSetTypeface(FontButton.class)
                .build());

        JodaTimeAndroid.init(this);
        NetworkChangeReceiver.retryFailRequest(this);
        // The token arrives asynchronously. Only a successful, non-null token is sent to the
        // server, and failures are dropped without logging.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String firebaseToken = task.getResult();
                if (null != firebaseToken) {
                    GoSellFirebaseMessagingService.sendRegistrationDeviceTokenToServer(firebaseToken);
                }
            }
        });

        FirstLaunchActivity.loadAllCountryCityCodeFromCache(GoSellApplication.this, null);
        // Loads the cached theme config at startup and applies language handling only when that
        // config lists languages.
        if (mobileThemeConfig == null) {
            mobileThemeConfig = getMobileThemeConfig();
            if (mobileThemeConfig.getLanguages() != null) {
                AppUtils.handleLanguage();
            }
        }

        ProfileUtils.getInstance().init();
        // WebView remote debugging is switched on only for debuggable builds.
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Restring is set up as the last startup step.
        initRestring();
    }

    private void initRestring() {
        Restring.init(this);
        // Routes view inflation through Reword's interceptor. The transformers then let the custom
        // search bar, limited edit text and font text views pick up replaced strings.
        ViewPump.init(RewordInterceptor.INSTANCE);
        Reword.addViewTransformer(new LimitEditTextViewTransformer());
        Reword.addViewTransformer(new GosellSearchBarTransformer());
        Reword.addViewTransformer(new FontTextViewTransformer());
    }

    /**
     * Synchronized so concurrent first callers build only one JobManager.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            configureJobManager();
        }
        return jobManager;
    }

    private void configureJobManager() {
        // Runs one to two consumer threads, with load factor 2 (jobs per consumer before another
        // is added) and a consumer keep-alive of 12 seconds.
        Configuration.Builder builder = new Configuration.Builder(this)
                .customLogger(new CustomLogger() {
                    private static final String TAG = "JOBS";

                    @Override
                    public boolean isDebugEnabled() {
                        // Debug logging stays on in every build type.
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Log.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e(TAG, String.format(text, args));
                    }

                    // Verbose messages are discarded.
                    @Override
                    public void v(String text, Object... args) {
                    }
                })
                .minConsumerCount(1)
                .maxConsumerCount(2)
                .loadFactor(2)
                .consumerKeepAlive(12);

        // schedule the execution of our jobs when we are on Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, MyJobService.class),
                    true);
        } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            builder.scheduler(GcmJobSchedulerService.createSchedulerFor(this, MyGcmJobService.class),
                    true);
        }
        jobManager = new JobManager(builder.build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the saved language before anything else uses it.
        // MultiDex.install follows so classes from secondary dex files can load before onCreate.
        super.attachBaseContext(LanguageHelper.onAttach(base,
                LanguageHelper.getLanguage(base)));
        MultiDex.install(this);
    }

    /**
     * Returned as a raw type, so callers cast emitted items themselves.
     */
    public PublishSubject getAppObservableSubject() {
        if (mAppObservableSubject == null) {
            mAppObservableSubject = PublishSubject.create();
        }
        return mAppObservableSubject;
    }

    public void releaseAppObservableSubject() {
        mAppObservableSubject = null;
    }


    public String getGoSellShopName() {
        return goSellShopName;
    }

    public void setGoSellShopName(String shopName) {
        this.goSellShopName = shopName;
    }

    public long getStoreMenuId() {
        return storeMenuId;
    }

    public void setStoreMenuId(long storeMenuId) {
        this.storeMenuId = storeMenuId;
    }

    public String getGoSellShopUrl() {
        return goSellShopUrl;
    }

    public void setGoSellShopUrl(String goSellShopUrl) {
        this.goSellShopUrl = goSellShopUrl;
    }

    /**
     * Writes only to the cache; no in-memory copy is kept, so each getStoreInfo call reads the
     * cache again.
     */
    public void setGStoreInfoModel(GSStoreInfoModel storeInfo) {
        GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("STORE_INFO", storeInfo);
    }

    public GSStoreInfoModel getStoreInfo() {
        GSStoreInfoModel storeInfo;
        // Any exception while reading the cache yields null, so callers must handle a missing
        // store info.
        try {
            storeInfo = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("STORE_INFO", GSStoreInfoModel.class);
        } catch (Exception e) {
            storeInfo = null;
        }
        return storeInfo;
    }

    /**
     * Only logs the move to the background; no state is changed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d("GoSellApplication", "Lifecycle.Event.ON_STOP --> App in background");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Log.d("GoSellApplication", "Lifecycle.Event.ON_START --> App in foreground");
    }

}
