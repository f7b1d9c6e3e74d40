/*
 * Static helpers over shared state. Most getters and setters read and write keyed entries in the
 * GoSell cache or the Social cache, and a few lists are also held in static fields so that
 * repeated reads skip JSON parsing. Those fields and the cache must change together, so the
 * setters for currencies, the base currency and branches update or clear both. Currency lookups
 * chain: the user's chosen code, then the base code's rate from the store currency list, then a
 * model built from the cached code and symbol. The remaining methods are stateless helpers for the
 * screen, keyboard, version, links and tooltips.
 */
package agc.com.utils;

import agc.com.BuildConfig;
import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.BranchModel;
import agc.com.shared.model.PartnerRefCodeModel;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.currency.CurrencyRateModel;
import agc.com.shared.model.currency.StoreCurrenciesModel;
import agc.com.ui.general.cache.GoSellCache;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.CityModel;
import agc.com.ui.general.model.CountryResponseModel;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.modules.firstlaunch.FirstLaunchActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.ImageInfo;
import agc.com.ui.modules.messenger.model.NewsFeedImage;
import agc.com.ui.modules.tabs.home.model.BranchStockModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import agc.com.ui.modules.tabs.home.model.StorePaymentSettings;
import agc.com.ui.modules.tabs.home.model.WholeSalePricingModel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * App-wide helpers: the shop, user, currency, branch and settings state kept in the GoSell and
 * Social caches, and screen, keyboard, network and text helpers.
 */
public class AppUtils {

    /**
     * Preference keys; renaming one leaves values saved under the old key unread.
     */
    private static final String KEY_USER_CHANGED_LANG = "USER_CHANGED_LANG";
    private static final String KEY_STORE_COUNTRY_CODE = "STORE_COUNTRY_CODE";
    private static final String KEY_STORE_BASE_CURRENCY_CODE = "STORE_BASE_CURRENCY_CODE";
    private static final String KEY_STORE_BASE_CURRENCY_SYMBOL = "STORE_BASE_CURRENCY_SYMBOL";
    private static final String KEY_STORE_CURRENCIES = "STORE_CURRENCIES";
    private static final String KEY_USER_CURRENCY_CODE = "USER_CURRENCY_CODE";
    private static final String KEY_STORE_BRANCHES = "STORE_BRANCHES";
    private static final String KEY_STORE_PAYMENT_SETTINGS = "STORE_PAYMENT_SETTINGS";
    private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";
    private static final String KEY_PARTNER_REF_CODE = "PARTNER_REF_CODE";
    private static final String KEY_SEARCH_SUGGESTION_VIEW_TYPE = "SEARCH_SUGGESTION_VIEW_TYPE";
    private static final String KEY_SEARCH_RESULT_VIEW_TYPE = "SEARCH_RESULT_VIEW_TYPE";
    private static final String KEY_SCAN_BARCODE_OPTION = "SCAN_BARCODE_OPTION";
    /**
     * Prefix keys: a user id is appended, so each user's list has its own entry in the Social
     * cache.
     */
    private static final String KEY_LIST_NEWS_FEED_IMAGE = "LIST_NEWS_FEED_IMAGE_";
    private static final String KEY_LIST_IMAGE_INFO = "LIST_IMAGE_INFO_";
    private static final String KEY_FORCE_LOGOUT_VERSION_1_4 = "FORCE_LOGOUT_VERSION_1_4";

    /**
     * In-memory copies of the cached lists that prices and branch pickers read very often.
     */
    private static StoreCurrenciesModel storeCurrencies;
    private static CurrencyRateModel baseCurrencyRateModel;
    private static List<BranchModel> storeBranches;

    /**
     * Fetched on every call rather than held, so every access goes through GoSellCacheHelper.
     */
    private static GoSellCache goSellCache() {
        return GoSellCacheHelper.getGoSellCache();
    }

    // region resources, screen, keyboard, network

    public static String getString(int resId) {
        return GoSellApplication.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return GoSellApplication.getInstance().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return GoSellApplication.getInstance().getResources().getStringArray(resId);
    }

    public static Resources getResource() {
        return GoSellApplication.getInstance().getResources();
    }

    public static int dpToPixel(int dp, Context context) {
        // Widens to float so both overloads convert and round the same way.
        return dpToPixel((float) dp, context);
    }

    public static int dpToPixel(float dp, Context context) {
        // Rounds to the nearest pixel, e.g. 8 dp at density 2.75 gives 22 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The density bucket of the screen, e.g. "xxhdpi".
     */
    public static String getScreenDensityText(Context context) {
        // Each threshold is inclusive, so a screen between two buckets goes to the higher one: 400
        // dpi is above DENSITY_XHIGH (320) and not above DENSITY_XXHIGH (480), giving xxhdpi.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    /**
     * 0 when the platform does not say.
     */
    public static int getStatusBarHeightInPixel(Context context) {
        // Looks up the platform's own dimension by name; an id of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getStatusBarHeightInDpi(Context context) {
        // Converts pixels back to dp, e.g. 72 px at density 3 gives 24.
        return Math.round(getStatusBarHeightInPixel(context) / context.getResources().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view's window token is used, so the call still reaches
        // the window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Also takes the focus away from the field being edited.
     */
    public static void hideKeyboardClearFocus(Activity activity) {
        hideKeyboard(activity);
        // Focus is read again after hiding, so the view that held it loses it.
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network, and also when one is present but not yet
        // connected.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True while no activity of the app is started (the app is in the background or closed).
     */
    public static boolean isAppIsInBackground(Context context) {
        return !Foreground.get().isForeground();
    }

    /**
     * True when the app has no activity alive, e.g. it was started only to handle a push.
     */
    public static boolean isAppForeclosed(Context context) {
        return !Foreground.get().hasAliveActivity();
    }

    public static void updateDrawableColor(Context context, Drawable drawable, int color) {
        // A GradientDrawable is recoloured directly so its shape, stroke and corners stay; other
        // drawables get a SRC_IN filter. mutate keeps the change off other drawables that share
        // the same state. A null drawable is left alone.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable.mutate()).setColor(color);
        } else if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    // endregion

    // region app version

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The version shown to the user, e.g. "v4.6.250225"; empty when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            // Any failure, such as a missing package entry, gives an empty string instead of an
            // exception.
            return "v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Compares dotted version numbers part by part: with the app at 4.6.250225, "4.7" is higher and
     * gives true, "4.6" gives false. An empty version gives false.
     */
    public static boolean isCurrentAppVersionLowThan(String version) {
        if (StringUtils.isEmpty(version)) return false;
        // Splits both versions on dots and walks the longer one, treating missing parts as 0. For
        // example, 4.6 against 4.6.1 compares 0 with 1 in the third part and gives true.
        String[] current = getVersionName().split("\\.");
        String[] other = version.trim().split("\\.");
        for (int i = 0; i < Math.max(current.length, other.length); i++) {
            long c = i < current.length ? parseLong(current[i]) : 0;
            long o = i < other.length ? parseLong(other[i]) : 0;
            // The first differing part decides; equal versions fall through to false.
            if (c != o) return c < o;
        }
        return false;
    }

    private static long parseLong(String text) {
        try {
            // Drops every non-digit first, so "3-beta" reads as 3. A part with no digits, or one
            // too long for a long, reads as 0.
            return Long.parseLong(text.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Users who kept a session from the app before 1.4 must log in again, once: true only on the
     * first call after install or upgrade.
     */
    public static boolean checkForceLogoutVersion1_4() {
        // Nothing here clears the flag; removing the cache entry would make the next call return
        // true again.
        if (goSellCache().getBoolean(KEY_FORCE_LOGOUT_VERSION_1_4)) {
            return false;
        }
        goSellCache().putBoolean(KEY_FORCE_LOGOUT_VERSION_1_4, true);
        return true;
    }

    /**
     * Tags crash reports with the current user.
     */
    public static void logFabric(Context context) {
        GoSellUser user = getGoSellUserCache();
        // With no cached user, the crash reporter's user id is left untouched.
        if (user != null) {
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getId()));
        }
    }

    // endregion

    // region user, language, country

    /**
     * The cached user (guest or logged in); null before one was created.
     */
    public static GoSellUser getGoSellUserCache() {
        try {
            // The Social cache keys the user by its class name; any read or parse failure returns
            // null, just as a missing user does.
            return GoSellCacheHelper.getSocialCache().getObjectFromSharePreferenceSync(GoSellUser.class.getName(), GoSellUser.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setUserChangedLang(String langKey) {
        goSellCache().putString(KEY_USER_CHANGED_LANG, langKey);
    }

    /**
     * The language (server key, e.g. "vi") the app shows; before one was chosen, the language of
     * the store's country.
     */
    public static String getUserChangedLang() {
        String lang = goSellCache().getString(KEY_USER_CHANGED_LANG);
        if (StringUtils.isEmpty(lang)) {
            // The store's country decides only when nothing was chosen. The result is not saved,
            // so a later change of the store country is followed.
            lang = ResourceManager.parseStoreCountry2LangKey(getStoreCountryCode());
        }
        return lang;
    }

    public static String convertToAndroidLangCode(String langCode) {
        return StringUtils.isoLang2AndroidLang(langCode);
    }

    /**
     * Applies the language of the shop's language list: a logged-in user's own language, else the
     * language a guest chose earlier if the shop still offers it, else the shop's default.
     */
    public static void handleLanguage() {
        GoSellApplication app = GoSellApplication.getInstance();
        List<MobileConfigLanguageModel> languages = app.getMobileThemeConfig().getLanguages();
        // Without a language list in the theme config, the app language stays as it is.
        if (languages == null) return;
        // The value from updateSupportLanguage is the starting choice, and it is used as is for
        // logged-in users.
        String lang = app.updateSupportLanguage(languages);
        GoSellUser user = getGoSellUserCache();
        String changedLang = goSellCache().getString(KEY_USER_CHANGED_LANG);
        // A guest's earlier choice wins only if it matches one of the shop's language codes,
        // compared without case; the shop's spelling of the code is then used.
        if ((user == null || !user.isLogged()) && changedLang != null) {
            for (MobileConfigLanguageModel language : languages) {
                if (changedLang.equalsIgnoreCase(language.getLangCode())) {
                    lang = language.getLangCode();
                }
            }
        }
        // An empty result leaves the app language as it was.
        if (!StringUtils.isEmpty(lang)) {
            app.changeAppLanguage(lang);
        }
    }

    /**
     * Puts the user's language in place of the language part of a shop link:
     * ".../vi/page/about" becomes ".../en/page/about" for an English user.
     */
    public static String updateLangForUrl(String url) {
        if (url == null) return null;
        String userLang = getUserChangedLang();
        // Languages are tried in the order the app lists them, and only the first matching segment
        // is replaced.
        for (MobileConfigLanguageModel language : GoSellApplication.getInstance().getAppSupportLanguages()) {
            String segment = "/" + language.getLangCode() + "/";
            if (url.contains(segment)) {
                return url.replaceFirst(segment, "/" + userLang + "/");
            }
        }
        return url;
    }

    /**
     * The Vietnamese names are used while the app shows Vietnamese.
     */
    public static boolean isInCountry() {
        return Constants.LanguageCode.VIETNAM.equalsIgnoreCase(getUserChangedLang());
    }

    /**
     * The user's country (lower case), as chosen at first launch.
     */
    public static String getCurrentCountryCode() {
        return GoSellCacheHelper.getSocialCache().getString("country");
    }

    public static void saveStoreCountryCode(String countryCode) {
        goSellCache().putString(KEY_STORE_COUNTRY_CODE, countryCode);
    }

    public static String getStoreCountryCode() {
        return goSellCache().getString(KEY_STORE_COUNTRY_CODE);
    }

    /**
     * Reloads the countries with their cities from the server.
     */
    public static void loadAllCities() {
        FirstLaunchActivity.loadAllCountryCityCode(null);
    }

    /**
     * The city with this code (e.g. "VN-SG") from the loaded country list; null when it is not
     * there.
     */
    public static ISO3166Model extractCityISO3166Model(String cityCode) {
        // Scans every country's cities in turn and compares codes without case, so "vn-sg" matches
        // too; the list is the one filled by loadAllCities.
        for (CountryResponseModel country : FirstLaunchActivity.allCountriesCitiesList) {
            if (country.getCities() == null) continue;
            for (CityModel city : country.getCities()) {
                if (city.getCode() != null && city.getCode().equalsIgnoreCase(cityCode)) {
                    // Only the code and the two names are copied into a new model; the city object
                    // itself is not returned.
                    ISO3166Model model = new ISO3166Model();
                    model.setCode(city.getCode());
                    model.setInCountry(city.getInCountry());
                    model.setOutCountry(city.getOutCountry());
                    return model;
                }
            }
        }
        return null;
    }

    public static void setCustomerId(Long customerId) {
        goSellCache().putLong(KEY_CUSTOMER_ID, customerId);
    }

    /**
     * The shop's customer id of the user; 0 before the profile was loaded.
     */
    public static long getCustomerId() {
        return goSellCache().getLong(KEY_CUSTOMER_ID);
    }

    public static Long getCustomerIdOrNull() {
        // Checks whether the key is present rather than its value, so a saved 0 is returned as 0,
        // not null.
        return goSellCache().isCachedOnSP(KEY_CUSTOMER_ID) ? getCustomerId() : null;
    }

    public static void clearCustomerId() {
        goSellCache().removeKeyOnPreference(KEY_CUSTOMER_ID);
    }

    /**
     * Keeps the partner referral code ("ref" query parameter) of a shop link, with the time it was
     * seen.
     */
    public static void handleRefCode(Uri uri) {
        String refCode = uri.getQueryParameter("ref");
        // A link without a ref parameter stores nothing and keeps the earlier code and its time; a
        // new code replaces the old one and restarts its time.
        if (!StringUtils.isEmpty(refCode)) {
            PartnerRefCodeModel model = new PartnerRefCodeModel();
            model.refCode = refCode;
            model.addedTimeInMillis = System.currentTimeMillis();
            goSellCache().putObjectToSharePreferenceSync(KEY_PARTNER_REF_CODE, model);
        }
    }

    /**
     * The kept referral code while it is still valid, else null.
     */
    public static String getPartnerRefCode() {
        try {
            // A missing or unreadable entry ends in the catch and gives null, and an expired code
            // gives null too.
            PartnerRefCodeModel model = goSellCache().getObjectFromSharePreferenceSync(KEY_PARTNER_REF_CODE, PartnerRefCodeModel.class);
            return model.isValidRefCode() ? model.refCode : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A link of the shop given as a path ("/product/...") is made absolute on the shop's site.
     */
    public static String handleDeeplinkUrl(String url) {
        if (url != null && url.startsWith("/")) {
            // Prepends the backup theme-engine URL to the path, e.g. "/product/12" gets that
            // site's base in front; full URLs and null come back unchanged.
            return GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup() + url;
        }
        return url;
    }

    // endregion

    // region store

    public static GSStoreInfoModel getGSStoreInfo() {
        try {
            // The key is written as a literal here, not taken from the constants, so whatever code
            // writes the store info must use the same spelling.
            return goSellCache().getObjectFromSharePreferenceSync("STORE_INFO", GSStoreInfoModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isHasNewThemeEngine() {
        GSMobileThemeConfigModel config = GoSellApplication.getInstance().getMobileThemeConfig();
        // False when the theme config is not loaded or it has no new theme engine URL.
        return config != null && !StringUtils.isEmpty(config.getNewThemeEngineUrl());
    }

    /**
     * Null clears the settings.
     */
    public static void setStorePaymentSettings(StorePaymentSettings settings) {
        if (settings == null) {
            goSellCache().removeKeyOnPreference(KEY_STORE_PAYMENT_SETTINGS);
        } else {
            goSellCache().putObjectToSharePreference(KEY_STORE_PAYMENT_SETTINGS, settings);
        }
    }

    /**
     * Saves the store's branches and emits them.
     */
    public static Single<List<BranchModel>> updateStoreBranches(List<BranchModel> branches) {
        // Nothing runs until the Single is subscribed, and then it runs on the subscriber's
        // scheduler. Copying the list keeps later changes to the caller's list out of the cache.
        return Single.fromCallable(() -> {
            storeBranches = new ArrayList<>(branches);
            goSellCache().putArrayToToSharePreference(KEY_STORE_BRANCHES, storeBranches);
            return storeBranches;
        });
    }

    public static void removeStoreBranches() {
        // Clearing the field as well sends the next read back to the cache, which is now empty.
        storeBranches = null;
        goSellCache().removeKeyOnPreference(KEY_STORE_BRANCHES);
    }

    /**
     * The saved branches whose status is ACTIVE; empty when none were saved.
     */
    public static List<BranchModel> getStoreActiveBranches() {
        if (storeBranches == null) {
            // Parses the cached JSON once and keeps the result. A missing entry parses to null, so
            // the parse is tried again on the next call.
            storeBranches = new Gson().fromJson(goSellCache().getString(KEY_STORE_BRANCHES),
                    new TypeToken<List<BranchModel>>() {
                    }.getType());
        }
        List<BranchModel> activeBranches = new ArrayList<>();
        if (storeBranches != null) {
            for (BranchModel branch : storeBranches) {
                // The constant comes first in the comparison, so a branch with no status is
                // skipped without error.
                if (Constants.BranchStatus.ACTIVE.equals(branch.branchStatus)) {
                    activeBranches.add(branch);
                }
            }
        }
        return activeBranches;
    }

    /**
     * The branches of a product that still have stock.
     */
    public static BranchStockFilterResult filterRemainStockBranchesAndFilterAddressData(List<BranchStockModel> branches) {
        BranchStockFilterResult result = new BranchStockFilterResult();
        if (branches != null) {
            for (BranchStockModel branch : branches) {
                // Only totals above 0 count; a null list gives an empty result.
                if (branch.getTotalItem() > 0) {
                    result.listBranch.add(branch);
                }
            }
        }
        return result;
    }

    public static class BranchStockFilterResult {

        /**
         * Never null; getListBranch returns this list itself, not a copy.
         */
        private final ArrayList<BranchStockModel> listBranch = new ArrayList<>();

        public ArrayList<BranchStockModel> getListBranch() {
            return listBranch;
        }
    }

    /**
     * Gives the product the price of the first wholesale price that applies to all segments or to
     * one of the customer's segments, and its discount in percent below the unit price (unit 200,
     * price 150 gives 25).
     */
    public static void updateWholeSalePriceAndDiscountForProduct(GSProductModel product, List<Long> listSegmentId) {
        if (product.getWholeSalePrices() == null || product.getWholeSalePrices().isEmpty()) return;
        for (WholeSalePricingModel priceModel : product.getWholeSalePrices()) {
            for (String segmentId : priceModel.getSegmentIds()) {
                // Non-numeric segment ids are skipped before parsing, so Long.parseLong sees only
                // digits.
                if (priceModel.containAllSegment() || (StringUtils.isNumeric(segmentId) && listSegmentId != null
                        && listSegmentId.contains(Long.parseLong(segmentId)))) {
                    product.setNewPrice(priceModel.getPrice());
                    // The discount is 100 minus the price as a percentage of the unit price, e.g.
                    // 80 on 100 gives 20; a price above the unit price gives a negative discount.
                    product.setDiscount((float) (100 - (priceModel.getPrice() / product.getUnitPrice() * 100)));
                    // The first matching wholesale price wins; later ones are not checked.
                    return;
                }
            }
        }
    }

    /**
     * Link to a product collection of the shop's site; collectionId is "c" + id, e.g.
     * "https://shop.example/vi/collection/product/collection-c12?ref=P1".
     */
    public static String shareLinkProductCollection(String domain, String collectionId, String lang, String partnerCode) {
        return shareLinkCollection(domain, "product", collectionId, lang, partnerCode);
    }

    public static String shareLinkServiceCollection(String domain, String collectionId, String lang, String partnerCode) {
        return shareLinkCollection(domain, "service", collectionId, lang, partnerCode);
    }

    private static String shareLinkCollection(String domain, String type, String collectionId, String lang, String partnerCode) {
        // Parts are joined as given, so domain must have no trailing slash and collectionId must
        // already carry its "c" prefix.
        String link = domain + "/" + lang + "/collection/" + type + "/collection-" + collectionId;
        if (!StringUtils.isEmpty(partnerCode)) {
            link += "?ref=" + partnerCode;
        }
        return link;
    }

    /**
     * The platforms a coupon condition names (WEB, APP, IN_STORE, GOSOCIAL), e.g. "Web, App".
     */
    public static String parsePlatformString(Context context, String conditionOption) {
        List<String> platforms = new ArrayList<>();
        if (conditionOption == null) return "";
        // Uses substring checks, so one option string can name several platforms and both
        // spellings of in-store and social are accepted. The output always follows the order web,
        // app, in store, social, whatever the input order.
        if (conditionOption.contains("WEB")) platforms.add(context.getString(R.string.platform_web));
        if (conditionOption.contains("APP")) platforms.add(context.getString(R.string.platform_app));
        if (conditionOption.contains("IN_STORE") || conditionOption.contains("INSTORE")) platforms.add(context.getString(R.string.platform_in_store));
        if (conditionOption.contains("GOSOCIAL") || conditionOption.contains("GO_SOCIAL")) platforms.add(context.getString(R.string.platform_gosocial));
        return android.text.TextUtils.join(", ", platforms);
    }

    // endregion

    // region currency

    /**
     * Remembers the store's own currency.
     */
    public static void initBaseCurrency(String currencyCode, String symbol) {
        goSellCache().putString(KEY_STORE_BASE_CURRENCY_CODE, currencyCode);
        goSellCache().putString(KEY_STORE_BASE_CURRENCY_SYMBOL, symbol);
        // Dropping the held rate makes the next getBaseCurrencyRateModel look it up again for the
        // new code.
        baseCurrencyRateModel = null;
    }

    public static String getStoreBaseCurrencyCode() {
        return goSellCache().getString(KEY_STORE_BASE_CURRENCY_CODE);
    }

    public static String getStoreBaseCurrencySymbol() {
        return goSellCache().getString(KEY_STORE_BASE_CURRENCY_SYMBOL);
    }

    public static void saveStoreCurrenciesToStorage(StoreCurrenciesModel currencies) {
        // Kept in memory and written to the cache together, so later reads skip parsing.
        storeCurrencies = currencies;
        goSellCache().putObjectToSharePreference(KEY_STORE_CURRENCIES, currencies);
    }

    /**
     * The store's currencies with their rates; null before they were loaded once.
     */
    public static StoreCurrenciesModel getStoreCurrencies() {
        if (storeCurrencies == null) {
            try {
                // A failed read returns null and leaves the field null, so the next call tries
                // again.
                storeCurrencies = goSellCache().getObjectFromSharePreferenceSync(KEY_STORE_CURRENCIES, StoreCurrenciesModel.class);
            } catch (Exception e) {
                return null;
            }
        }
        return storeCurrencies;
    }

    private static CurrencyRateModel findStoreCurrency(String code) {
        StoreCurrenciesModel currencies = getStoreCurrencies();
        // Codes are compared without case; a null code, a missing currency list or a missing rate
        // list gives null.
        if (code == null || currencies == null || currencies.getRateList() == null) return null;
        for (CurrencyRateModel rate : currencies.getRateList()) {
            if (code.equalsIgnoreCase(rate.getCode())) {
                return rate;
            }
        }
        return null;
    }

    /**
     * Takes the base currency's rate from the store's currency list.
     */
    public static void updateBaseCurrencyRate() {
        baseCurrencyRateModel = findStoreCurrency(getStoreBaseCurrencyCode());
    }

    /**
     * The store's own currency; known only by code and symbol until its rate was loaded.
     */
    public static CurrencyRateModel getBaseCurrencyRateModel() {
        if (baseCurrencyRateModel == null) {
            updateBaseCurrencyRate();
        }
        if (baseCurrencyRateModel == null) {
            // Reached when the store list lacks the base code. This fallback is built new each
            // time and never kept, so rates loaded later are picked up.
            return new CurrencyRateModel(getStoreBaseCurrencyCode(), getStoreBaseCurrencySymbol());
        }
        return baseCurrencyRateModel;
    }

    public static void setUserCurrencyCode(String currencyCode) {
        goSellCache().putString(KEY_USER_CURRENCY_CODE, currencyCode);
    }

    public static String getUserCurrencyCode() {
        return goSellCache().getString(KEY_USER_CURRENCY_CODE);
    }

    /**
     * The currency the user chose if the store offers it, else the store's own currency.
     */
    public static CurrencyRateModel getUserCurrency() {
        CurrencyRateModel currency = findStoreCurrency(getUserCurrencyCode());
        // A chosen code that the store no longer offers falls back to the base currency.
        return currency != null ? currency : getBaseCurrencyRateModel();
    }

    // endregion

    // region search, scanner and photo viewer settings

    /**
     * 1 (the default) or 0, as the search screen sets it.
     */
    public static int getSearchSuggestionViewType() {
        // Presence is checked first, so a value that was never set reads as 1.
        return goSellCache().isCachedOnSP(KEY_SEARCH_SUGGESTION_VIEW_TYPE) ? goSellCache().getInt(KEY_SEARCH_SUGGESTION_VIEW_TYPE) : 1;
    }

    public static void setSearchSuggestionViewType(int viewType) {
        goSellCache().putInt(KEY_SEARCH_SUGGESTION_VIEW_TYPE, viewType);
    }

    public static int getSearchResultViewType() {
        return goSellCache().isCachedOnSP(KEY_SEARCH_RESULT_VIEW_TYPE) ? goSellCache().getInt(KEY_SEARCH_RESULT_VIEW_TYPE) : 1;
    }

    public static void setSearchResultViewType(int viewType) {
        goSellCache().putInt(KEY_SEARCH_RESULT_VIEW_TYPE, viewType);
    }

    public static void saveScanBarcodeOption(String option) {
        goSellCache().putString(KEY_SCAN_BARCODE_OPTION, option);
    }

    public static String getScanBarcodeOption() {
        return goSellCache().getString(KEY_SCAN_BARCODE_OPTION);
    }

    public static void removeScanBarcodeOption() {
        goSellCache().removeKeyOnPreference(KEY_SCAN_BARCODE_OPTION);
    }

    public static void saveListNewsFeedImage(List<NewsFeedImage> images, String userId) {
        GoSellCacheHelper.getSocialCache().putArrayToToSharePreference(KEY_LIST_NEWS_FEED_IMAGE + userId, images);
    }

    public static List<NewsFeedImage> getListNewsFeedImage(String userId) {
        // Parses on every call; when nothing is saved for that user, the result is null, not an
        // empty list.
        return new Gson().fromJson(GoSellCacheHelper.getSocialCache().getString(KEY_LIST_NEWS_FEED_IMAGE + userId),
                new TypeToken<List<NewsFeedImage>>() {
                }.getType());
    }

    public static void removeListNewsFeedImage(String userId) {
        GoSellCacheHelper.getSocialCache().removeKeyOnPreference(KEY_LIST_NEWS_FEED_IMAGE + userId);
    }

    public static void saveListImageInfo(List<ImageInfo> images, String userId) {
        GoSellCacheHelper.getSocialCache().putArrayToToSharePreference(KEY_LIST_IMAGE_INFO + userId, images);
    }

    public static List<ImageInfo> getListImageInfo(String userId) {
        return new Gson().fromJson(GoSellCacheHelper.getSocialCache().getString(KEY_LIST_IMAGE_INFO + userId),
                new TypeToken<List<ImageInfo>>() {
                }.getType());
    }

    public static void removeListImageInfo(String userId) {
        GoSellCacheHelper.getSocialCache().removeKeyOnPreference(KEY_LIST_IMAGE_INFO + userId);
    }

    // endregion

    // region misc

    /**
     * Equal when both serialise to the same JSON (so two nulls are equal).
     */
    public static boolean compareTwoObjects(Object first, Object second) {
        Gson gson = new Gson();
        // Compares the serialised forms, so objects of different classes with the same field names
        // and values compare equal.
        return gson.toJson(first).equals(gson.toJson(second));
    }

    /**
     * The time of day of a chat message, e.g. "14:05".
     */
    public static String getTempTime(long timestamp) {
        // Builds a new formatter on each call, using the device's default locale and time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * The text of a raw resource (e.g. bundled JSON); null when it can't be read.
     */
    public static String loadDataLocal(Context context, int rawResId) {
        try (InputStream inputStream = context.getResources().openRawResource(rawResId);
             Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * A tooltip with the message, widthRatio of the screen wide; show it with showAlignBottom.
     */
    public static ToolTip getToolTipInfo(Context context, String message, double widthRatio) {
        // The width is a share of the screen width, e.g. 0.8 on a 1080 px screen gives 864 px.
        // Outside touches close it.
        return new ToolTip(context, message, (int) (getScreenWidth(context) * widthRatio), true);
    }

    /**
     * A tooltip widthRatio of the screen wide, less marginHorizontal dp on each side; show it with
     * showAlignTop.
     */
    public static ToolTip getToolTipInfoWithMarginHorizontal(Context context, View anchor, String message, double widthRatio,
                                                             float marginHorizontal, boolean dismissWhenTouchOutside) {
        // For example, ratio 1 on a 1080 px screen with 16 dp margins at density 3 gives 1080 - 96
        // = 984 px.
        int width = (int) (getScreenWidth(context) * widthRatio) - 2 * dpToPixel(marginHorizontal, context);
        return new ToolTip(context, message, width, dismissWhenTouchOutside);
    }

    /**
     * A small dark bubble with white text under or over a view; a tap on it closes it.
     */
    public static class ToolTip {

        private final PopupWindow popupWindow;
        private final TextView content;

        ToolTip(Context context, String message, int width, boolean dismissWhenTouchOutside) {
            content = new TextView(context);
            content.setText(message);
            content.setTextColor(Color.WHITE);
            content.setGravity(Gravity.CENTER);
            int padding = dpToPixel(8, context);
            content.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6282828);
            background.setCornerRadius(dpToPixel(6, context));
            content.setBackground(background);
            // Created not focusable, so the window underneath keeps its input.
            popupWindow = new PopupWindow(content, width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setOutsideTouchable(dismissWhenTouchOutside);
            content.setOnClickListener(v -> popupWindow.dismiss());
        }

        public void showAlignBottom(View anchor) {
            // Centres the popup under the anchor: a 300 px anchor and an 864 px popup give an x
            // offset of -282.
            popupWindow.showAsDropDown(anchor, (anchor.getWidth() - popupWindow.getWidth()) / 2, 0);
        }

        public void showAlignTop(View anchor, int xOff, int yOff) {
            // Measures the content at the popup's fixed width first, because the popup has no
            // height until it shows and the upward offset needs that height.
            content.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // showAsDropDown measures from the anchor's bottom, so shifting up by the anchor's
            // height plus the content's height puts the popup right above the anchor.
            popupWindow.showAsDropDown(anchor, (anchor.getWidth() - popupWindow.getWidth()) / 2 + xOff,
                    -(anchor.getHeight() + content.getMeasuredHeight()) + yOff);
        }
    }

    // endregion
}
