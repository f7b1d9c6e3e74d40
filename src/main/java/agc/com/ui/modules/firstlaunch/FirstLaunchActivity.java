/*
 * Runs the first-launch setup. It shows the language picker, fills a shared country and city list,
 * and on city selection calls createPreActivateBeecowAccount before opening the main screen. The
 * country list is a static list: a non-empty list is used as is, otherwise the SharedPreferences
 * cache is tried, then the network, and a successful fill recreates the picker through the
 * listener callbacks. selectLanguage and selectCountry must run before selectCity, because account
 * creation and its success handler lower-case all three codes. After the account is stored, terms
 * are loaded, and MainActivity then replaces this screen.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rx.RxFunctions;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.model.CountryResponseModel;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LocaleUtil;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FirstLaunchActivity extends BaseActivity implements OnLoadAllCountryCityCodeListener {
    /**
     * Taxonomy values matched case-insensitively against each term in loadFirstLaunchData.
     */
    public static final String TAXONOMY_HOBBIES = "hobby";
    public static final String TAXONOMY_EDUCATION = "education";
    public static final String TAXONOMY_COMPANY_INDUSTRY = "company-industry";

    /**
     * Static and public, so it outlives this activity and is shared with every caller; an empty
     * list is the signal used throughout to decide whether a load is needed.
     */
    public static final ArrayList<CountryResponseModel> allCountriesCitiesList = new ArrayList<>();

    @BindView(R.id.activity_general_first_launch_container)
    FrameLayout flContainer;
    @BindView(R.id.activity_general_first_launch_no_internet_connection_view)
    NoInternetConnectionView mNoInternetConnectionView;
    /**
     * The fragment that handles back presses; while it is null, back presses are ignored.
     */
    private BaseFragment currentFragment;
    /**
     * Set by selectCountry; null until then, which makes isShowInCountryTitle() return false.
     */
    private String mCountryCode;
    /**
     * Set by selectCity just before account creation starts.
     */
    private String mCityCode;
    /**
     * Set by selectLanguage; every method that lower-cases it needs it set first.
     */
    private String mLangCode;

    @Override
    protected void initView() {
        // The picker is shown before any country data is present; OnLoadAllCountryCityCodeSuccess
        // shows a fresh one once the list is filled.
        currentFragment = FirstLaunchChooseLanguageFragment.showFragment(getSupportFragmentManager(), R.id.activity_general_first_launch_container);
        toggleNoInternetVisibility();
        mNoInternetConnectionView.setListener(new NoInternetConnectionView.NoInternetConnectionViewListener() {
            @Override
            public void onNoInternetConnectionViewRetry() {
                // Retry reloads only if no country data has arrived yet; the visibility is always
                // refreshed.
                if (allCountriesCitiesList.size() == 0) {
                    loadAllCountryCityCodeFromCache(FirstLaunchActivity.this, FirstLaunchActivity.this);
                }
                toggleNoInternetVisibility();
            }
        });
        // This activity serves as both context and listener, so a successful load recreates the
        // picker and a failed one shows a snackbar.
        loadAllCountryCityCodeFromCache(this, this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_general_first_launch;
    }

    /**
     * Shows exactly one of the offline view and the fragment container, based on connectivity at
     * the moment of the call; here it runs at start and on each retry.
     */
    public void toggleNoInternetVisibility() {
        if (NetworkChangeReceiver.isOnline(this)) {
            mNoInternetConnectionView.setVisibility(View.GONE);
            flContainer.setVisibility(View.VISIBLE);
        } else {
            mNoInternetConnectionView.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // onFragmentBackPress returns true when the fragment handled the press; only false lets
        // the activity's default back handling run.
        if (currentFragment != null && !currentFragment.onFragmentBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Always goes to the network. On success it replaces the whole static list, so repeated calls
     * never leave duplicates. The listener may be null, as selectLanguage passes it.
     */
    public static void loadAllCountryCityCode(final OnLoadAllCountryCityCodeListener listener) {
        GoSellApi.getGeneralService().getAllCountries().compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ArrayList<CountryResponseModel>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<CountryResponseModel>> response) {
                        // A null response, a failed status or a null body all count as failure.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            GoSellApplication.getInstance();

                            allCountriesCitiesList.clear();
                            allCountriesCitiesList.addAll(response.body());

                            // Saved under the same key the cache path reads, so a later launch can
                            // fill the list without the network.
                            GoSellCacheHelper.getMarketCache().putArrayToToSharePreference("GeneralCache_All_Countries_Cities", response.body());
                            if (listener != null)
                                listener.OnLoadAllCountryCityCodeSuccess();
                            LogUtils.d("loadAllCountryCityCode -> SUCCESS");
                        } else {
                            if (listener != null)
                                listener.OnLoadAllCountryCityCodeFailed();
                            // Status and body go only to the log; the listener gets no detail.
                            LogUtils.d("loadAllCountryCityCode -> FAILED: status = " + response.code() + " | body = " + response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            listener.OnLoadAllCountryCityCodeFailed();
                        LogUtils.d("loadAllCountryCityCode -> FAILED: error = " + e.toString());
                    }
                });
    }

    /**
     * Three-step lookup. A non-empty static list reports success at once. Otherwise a cached copy
     * is read off the main thread and handled on it. With no cached entry, or a null cached value,
     * it falls back to loadAllCountryCityCode.
     */
    public static void loadAllCountryCityCodeFromCache(Context ctx, final OnLoadAllCountryCityCodeListener listener) {
        if (allCountriesCitiesList.size() == 0) {
            if (GoSellCacheHelper.getMarketCache().isCachedOnSP("GeneralCache_All_Countries_Cities")) {
                GoSellCacheHelper.getMarketCache().getArrayFromSharePreference("GeneralCache_All_Countries_Cities", CountryResponseModel.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object object) throws Exception {
                                // The cached value arrives untyped and is cast to a list; a failed
                                // cast, or any other exception, is reported to the listener as a
                                // failure instead of being thrown.
                                try {
                                    if (object != null) {
                                        List<CountryResponseModel> responseList = (List<CountryResponseModel>) object;
                                        allCountriesCitiesList.clear();
                                        allCountriesCitiesList.addAll(responseList);
                                        if (listener != null)
                                            listener.OnLoadAllCountryCityCodeSuccess();
                                    } else {
                                        loadAllCountryCityCode(listener);
                                    }
                                } catch (Exception e) {
                                    if (listener != null)
                                        listener.OnLoadAllCountryCityCodeFailed();
                                    LogUtils.e(e.toString());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A failed cache read reports failure and does not fall back to
                                // the network.
                                if (listener != null)
                                    listener.OnLoadAllCountryCityCodeFailed();
                                LogUtils.e(e.toString());
                            }
                        });
            } else {
                loadAllCountryCityCode(listener);
            }
        } else {
            // Already loaded: success is reported at once, which on this activity recreates the
            // picker fragment.
            if (listener != null)
                listener.OnLoadAllCountryCityCodeSuccess();
        }
    }

    /**
     * Fetches all terms and saves those whose taxonomy is product-catalog under
     * "MarketCategoryAll", then opens the main screen; the loading dialog is hidden on every
     * outcome. Example: terms tagged hobby, Product-Catalog and news leave only the
     * Product-Catalog term in the saved list.
     */
    public void loadFirstLaunchData() {
        GoSellApi.getGeneralService().getTerms().compose(RxFunctions.applyIOSchedulersSingle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Response<List<TermModel>>>() {
            @Override
            public void onSuccess(Response<List<TermModel>> response) {
                hideLoadingDialog();
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    //show error
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                } else {
                    List<TermModel> listHobbies = new ArrayList<>();
                    List<TermModel> listEducation = new ArrayList<>();
                    List<TermModel> listIndustry = new ArrayList<>();
                    List<TermModel> listAll = new ArrayList<>();
                    // Each term needs a non-null taxonomy, since equalsIgnoreCase is called on it;
                    // terms matching none of the four values are dropped.
                    for (TermModel model : response.body()) {
                        if (model.getTaxonomy().equalsIgnoreCase(TAXONOMY_HOBBIES)) {
                            listHobbies.add(model);
                        } else if (model.getTaxonomy().equalsIgnoreCase(TAXONOMY_EDUCATION)) {
                            listEducation.add(model);
                        } else if (model.getTaxonomy().equalsIgnoreCase(TAXONOMY_COMPANY_INDUSTRY)) {
                            listIndustry.add(model);
                        } else if (model.getTaxonomy().equalsIgnoreCase("product-catalog")) {
                            listAll.add(model);
                        }
                    }
                    GoSellCacheHelper.getMarketCache().putArrayToToSharePreference("MarketCategoryAll", listAll);

                    // Reached only after a successful terms load; on any failure the user stays
                    // here with a snackbar.
                    startMainScreen();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
            }
        });
    }

    private void startMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task; the finish
        // below removes this screen so back does not return to setup.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
        finish();
    }

    /**
     * Needs mCityCode and mLangCode set. Offline, it shows a snackbar and reports failure without
     * sending a request.
     */
    private void createPreActivateBeecowAccount(OnCreatePreActivateBeecowAccountListener listener) {
        if (AppUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            // The lower-cased city is saved as the job search location before the request, so it
            // stays even if account creation fails.
            SPCache.getInstance().setString("key_job_search_location", mCityCode.toLowerCase());

            GoSellApi.getSocialService().createNewPreActivateUser(mCityCode.toLowerCase(), mLangCode.toLowerCase()).compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                        @Override
                        public void onSuccess(Response<GoSellUser> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                // The activity's own handler runs first, storing the user and
                                // tokens and starting the terms load; then the listener is told.
                                onCreatePreActivateBeecowAccountSuccess(response.body());

                                if (listener != null && response.body() != null) {
                                    listener.onCreatePreActivateBeecowAccountSuccess(response.body());
                                }
                            } else {
                                // The listener gets this detailed message with status and body,
                                // while the activity shows the user only a generic snackbar.
                                String error = "FirstLaunchActivity --> createPreActivateBeecowAccount FAILED | status: " + response.code() + " | body: " + response.body();
                                onCreatePreActivateBeecowAccountFailed(error);

                                if (listener != null) {
                                    listener.onCreatePreActivateBeecowAccountFailed(error);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String error = "FirstLaunchActivity --> createPreActivateBeecowAccount FAILED | error: " + e.toString();
                            onCreatePreActivateBeecowAccountFailed(error);

                            if (listener != null) {
                                listener.onCreatePreActivateBeecowAccountFailed(error);
                            }
                        }
                    });
        } else {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.general_no_internet_connection));
            listener.onCreatePreActivateBeecowAccountFailed(AppUtils.getString(R.string.general_no_internet_connection));
        }
    }

    /**
     * Stores the user id, the user object and its tokens, then the chosen language, country and
     * city, and only then starts the terms load under a loading dialog. mCountryCode must be set
     * here, since it is lower-cased.
     */
    private void onCreatePreActivateBeecowAccountSuccess(GoSellUser goSellUser) {
        GoSellCacheHelper.getSocialCache().putLong("key_uer_id", goSellUser.getId());
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);

        TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());

        GoSellCacheHelper.getSocialCache().putString("language_iso", mLangCode.toLowerCase());
        GoSellCacheHelper.getSocialCache().putString("country", mCountryCode.toLowerCase());
        GoSellCacheHelper.getSocialCache().putString("city", mCityCode.toLowerCase());
        // The language is stored twice: the raw lower-cased code under language_iso and its
        // Android form under language.
        GoSellCacheHelper.getSocialCache().putString("language", AppUtils.convertToAndroidLangCode(mLangCode.toLowerCase()));

        showLoadingDialog();
        loadFirstLaunchData();
    }

    private void onCreatePreActivateBeecowAccountFailed(String error) {
        // Hides the dialog shown by createPreActivateBeecowAccount; the error text itself is not
        // shown to the user.
        hideLoadingDialog();
        //show error
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
    }

    /**
     * True only for the pairs vi/VN, zh-tw/TW, zh-cn/CN and my or my-zawgyi/MM, compared
     * case-insensitively, and false while either selected code is unset. Example: language "ZH-TW"
     * with country "tw" gives true, and "vi" with "TW" gives false.
     */
    public boolean isShowInCountryTitle() {
        if (mLangCode == null || mCountryCode == null) {
            return false;
        } else {
            if (mLangCode.equalsIgnoreCase("vi") && mCountryCode.equalsIgnoreCase("VN")) {
                return true;
            } else if (mLangCode.equalsIgnoreCase("zh-tw") && mCountryCode.equalsIgnoreCase("TW")) {
                return true;
            } else if (mLangCode.equalsIgnoreCase("zh-cn") && mCountryCode.equalsIgnoreCase("CN")) {
                return true;
            } else {
                if ((mLangCode.equalsIgnoreCase("my") || mLangCode.equalsIgnoreCase("my-zawgyi")) && mCountryCode.equalsIgnoreCase("MM")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Same pairs, but checks the given country against the selected language; countryCode must be
     * non-null once a language is selected.
     */
    public boolean isShowInCountryTitle(String countryCode) {
        if (mLangCode == null) {
            return false;
        } else {
            if (mLangCode.equalsIgnoreCase("vi") && countryCode.equalsIgnoreCase("VN")) {
                return true;
            } else if (mLangCode.equalsIgnoreCase("zh-tw") && countryCode.equalsIgnoreCase("TW")) {
                return true;
            } else if (mLangCode.equalsIgnoreCase("zh-cn") && countryCode.equalsIgnoreCase("CN")) {
                return true;
            } else {
                if ((mLangCode.equalsIgnoreCase("my") || mLangCode.equalsIgnoreCase("my-zawgyi")) && countryCode.equalsIgnoreCase("MM")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Static form taking both codes, usable without an activity instance; it checks the same pairs
     * and applies the same rule on the country code.
     */
    public static boolean isShowInCountryTitle(String countryCode, String langCode) {
        if (langCode == null) {
            return false;
        } else {
            if (langCode.equalsIgnoreCase("vi") && countryCode.equalsIgnoreCase("VN")) {
                return true;
            } else if (langCode.equalsIgnoreCase("zh-tw") && countryCode.equalsIgnoreCase("TW")) {
                return true;
            } else if (langCode.equalsIgnoreCase("zh-cn") && countryCode.equalsIgnoreCase("CN")) {
                return true;
            } else {
                if ((langCode.equalsIgnoreCase("my") || langCode.equalsIgnoreCase("my-zawgyi")) && countryCode.equalsIgnoreCase("MM")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Applies the language to the app locale at once. If the country list is still empty, it
     * starts a network load with no listener, so that load neither recreates the picker nor
     * reports errors.
     */
    public void selectLanguage(String langCode) {
        this.mLangCode = langCode;
        String androidLangCode = AppUtils.convertToAndroidLangCode(langCode);
        LocaleUtil.init().setLanguage(androidLangCode);
        if (allCountriesCitiesList.size() == 0) {
            loadAllCountryCityCode(null);
        }
    }

    public void selectCountry(String countryCode) {
        this.mCountryCode = countryCode;
    }

    /**
     * Setting the city starts account creation at once; the listener hears about success or
     * failure.
     */
    public void selectCity(String city, OnCreatePreActivateBeecowAccountListener listener) {
        this.mCityCode = city;
        createPreActivateBeecowAccount(listener);
    }

    @Override
    public void OnLoadAllCountryCityCodeSuccess() {
        try {
            // A commit after the activity state is saved throws IllegalStateException; it is
            // logged here instead of crashing.
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
            currentFragment = null;
            currentFragment = FirstLaunchChooseLanguageFragment.showFragment(getSupportFragmentManager(), R.id.activity_general_first_launch_container);
        } catch (IllegalStateException e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void OnLoadAllCountryCityCodeFailed() {
        // Picks the message from current connectivity: the generic error when online, the
        // no-internet text when offline.
        if (AppUtils.isNetworkAvailable(this)) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
        } else {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.general_no_internet_connection));
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the fragment reference and clears the container views; any exception here is
        // swallowed, so super.onDestroy always runs.
        try {
            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(currentFragment);
                currentFragment = null;
                flContainer.removeAllViews();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
