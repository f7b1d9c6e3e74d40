/*
 * Maps store URLs, such as in-app links, deep links and notification links, to native screens. A
 * single shared instance keeps the activity and context last passed to `getInstance`.
 * `redirectUrlToScreen` tests the URL against a fixed-order chain of path predicates, and the
 * first match decides what happens: a `MainActivity` tab switch, an activity start, a typed
 * destination handed to `GoSellActionRedirectCenter`, a buy-link check over the network, or the
 * external browser. The id extractors parse the matched URL with the same regex fields the
 * predicates use. Since activity and context are stored on the shared instance, callers fetch it
 * through `getInstance` right before each redirect.
 */
package agc.com.theme_engine;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.MainActivity;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.buy_link.BuyLinkCheckoutErrorModel;
import agc.com.ui.general.model.request.RequestCheckBuyLink;
import agc.com.ui.modules.booking.service_history.service_history_list.ServiceBookingHistoryListActivity;
import agc.com.ui.modules.loyalty_points.LoyaltyPointActivityV2;
import agc.com.ui.modules.product.LatestDiscountProductServiceActivity;
import agc.com.ui.modules.rewards.RewardActivity;
import agc.com.ui.modules.tabs.cart.buy_link.BuyLinkActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.cart.product.model.CheckoutInitResponse;
import agc.com.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.me.membership_information.MembershipInformationActivity;
import agc.com.ui.modules.tabs.me.order_history.OrderHistoryListActivity;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Stateful router. Every redirect reads the activity and context fields that the latest
 * `getInstance` call wrote, so two callers in turn see each other's hosts.
 */
public class GoSellUrlRedirectCenter {
    /**
     * Created lazily on the first `getInstance` call and reused by every later call.
     */
    private static GoSellUrlRedirectCenter instance = null;
    /**
     * Preferred host for starting screens and for the `MainActivity` tab shortcuts. When it is
     * null, every branch falls back to `context`.
     */
    private BaseActivity mBaseActivity;
    /**
     * Fallback host, written only by the two-argument `getInstance`. The one-argument overload
     * leaves whatever context an earlier call stored.
     */
    private Context context;

    /**
     * Replaces the stored activity, even with null, but keeps the earlier context. Passing null
     * therefore makes later redirects start screens from that older context.
     */
    public static GoSellUrlRedirectCenter getInstance(BaseActivity baseActivity) {
        if (instance == null) {
            instance = new GoSellUrlRedirectCenter();
        }
        instance.mBaseActivity = baseActivity;
        return instance;
    }

    /**
     * Sets both hosts. Pass a null activity and an application or service context to route from
     * outside an activity; screens then start through `context.startActivity`.
     */
    public static GoSellUrlRedirectCenter getInstance(BaseActivity baseActivity, Context context) {
        if (instance == null) {
            instance = new GoSellUrlRedirectCenter();
        }
        instance.mBaseActivity = baseActivity;
        instance.context = context;
        return instance;
    }

    /**
     * Plain in-app use: no domain check, not a deep link, not a notification. Any URL that no
     * branch recognises therefore opens in the external browser and the call returns true.
     */
    public boolean redirectUrlToScreen(String url) {
        return redirectUrlToScreen(url, false, false, false);
    }

    /**
     * Same as the full overload with the notification flag off.
     */
    public boolean redirectUrlToScreen(String url, boolean isLoadfromDeepLink, boolean needCheckDomain) {
        return redirectUrlToScreen(url, isLoadfromDeepLink, needCheckDomain, false);
    }

    /**
     * Returns false only for an empty URL, or for a deep link that matches nothing; every other
     * path returns true once an action starts or is handed off. `isNotification` adds
     * `FLAG_ACTIVITY_NEW_TASK`, and on `MainActivity` it relaunches that activity with a
     * navigation extra instead of switching tabs in place. `isLoadfromDeepLink` keeps foreign and
     * unmatched URLs out of the browser.
     */
    public boolean redirectUrlToScreen(String url, boolean isLoadfromDeepLink, boolean needCheckDomain, boolean isNotification) {
        GoSellActionRedirectCenter goSellActionRedirectCenter;

        // Resolved before the empty check so that the product, service, collection, page and
        // flash-sale branches can hand their destination to it. The activity is used when present,
        // otherwise the stored context.
        if (mBaseActivity != null) {
            goSellActionRedirectCenter = GoSellActionRedirectCenter.getInstance(mBaseActivity);
        } else {
            goSellActionRedirectCenter = GoSellActionRedirectCenter.getInstance(context);
        }

        if (StringUtils.isEmpty(url)) return false;

        // Compares the URL host, case-insensitively, with the host of the configured theme URL.
        // For example, a theme on shop.example.com and a link to other.example.org differ, so a
        // non-deep-link call opens the browser and returns true. An empty host counts as foreign.
        // Deep links skip this and fall into the matching chain. An empty config or a URI syntax
        // error also falls through to matching.
        if (needCheckDomain) {
            String configUrl = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl();
            if (!StringUtils.isEmpty(configUrl)) {
                try {
                    String mainDomainUrl = new URI(configUrl).getHost();
                    String newUrl = new URI(url).getHost();
                    if (StringUtils.isEmpty(newUrl) || !newUrl.equalsIgnoreCase(mainDomainUrl)) {
                        if (!isLoadfromDeepLink) {
                            openUrlWithExternalBrowser(url);
                            return true;
                        }
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs for every URL that reaches routing, so a referral code carried by the link is
        // handled whichever screen opens. Any exception is swallowed so a malformed URI cannot
        // stop the redirect.
        try {
            Uri uri = Uri.parse(url);
            AppUtils.handleRefCode(uri);
        } catch (Exception e) {

        }

        // remove end string "/"
        String strHomeUrl = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup();
        String urlWithoutSlash = url;
        if (url.endsWith("/")) {
            urlWithoutSlash = url.substring(0, url.length() - 1);
        }
        // Suffix match against the backup home URL. An empty backup value disables this branch,
        // and any other URL falls through to the predicates below.
        if (!StringUtils.isEmpty(strHomeUrl) && urlWithoutSlash.endsWith(strHomeUrl)) {
            // go to home
            if (mBaseActivity instanceof MainActivity) {
                // From a notification, even a live `MainActivity` is relaunched with `CLEAR_TOP`
                // and `NEW_TASK` and the `NAVIGATE_TO_HOME` extra, rather than having `moveToTab`
                // called on it.
                if (isNotification) {
                    Intent intent = new Intent(mBaseActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("NAVIGATE_TO_HOME", true);
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                } else {
                    ((MainActivity) mBaseActivity).moveToTab(MainActivity.TAB_HOME_INDEX);
                }
            } else {
                // Outside `MainActivity`, `CLEAR_TOP` brings an existing `MainActivity` in the
                // task to the front, dropping the screens above it. The extra tells it which tab
                // to show.
                Intent intent;
                if (mBaseActivity != null) {
                    intent = new Intent(mBaseActivity, MainActivity.class);
                } else {
                    intent = new Intent(context, MainActivity.class);
                }
                intent.putExtra("NAVIGATE_TO_HOME", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (isNotification) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (mBaseActivity != null) {
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                } else {
                    context.startActivity(intent);
                }
            }
            // Only the home branch returns here; every other handled branch reaches the shared
            // `return true` at the end.
            return true;
        } else if (!AppUtils.getGoSellUserCache().isLogged() &&
                (isUserPartnerLink(url)
                        || isUserRewardLink(url)
                        || isUserLoyaltyPointLink(url)
                        || isUserMembershipLink(url)
                        || isUserBookingLink(url)
                        || isUserTabLink(url)
                        || isUserOrderLink(url))) {
            // go to user tab if user not logged
            if (mBaseActivity instanceof MainActivity) {
                // Logged-out users get the user tab for any account link. This test sits before
                // the order, booking, membership, loyalty, reward, partner and user branches, so
                // only logged-in users reach those screens. Nothing is returned here; control
                // falls to the final `return true`.
                if (isNotification) {
                    Intent intent = new Intent(mBaseActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("NAVIGATE_TO_USER_TAB", true);
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                } else {
                    ((MainActivity) mBaseActivity).moveToTab(MainActivity.TAB_ME_INDEX);
                }
            } else {
                // Same relaunch pattern as the home branch, carrying `NAVIGATE_TO_USER_TAB`
                // instead.
                Intent intent;
                if (mBaseActivity != null) {
                    intent = new Intent(mBaseActivity, MainActivity.class);
                } else {
                    intent = new Intent(context, MainActivity.class);
                }
                intent.putExtra("NAVIGATE_TO_USER_TAB", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (isNotification) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (mBaseActivity != null) {
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                } else {
                    context.startActivity(intent);
                }
            }
        } else if (isAbandonedCartLink(url)) {
            // Checked before the plain shopping-cart branch because an abandoned-cart URL also
            // contains "/shopping-cart". The id is whatever follows the last slash. For example,
            // `.../shopping-cart/abandonedcart/abc123` gives `abc123`, while a trailing slash
            // leaves it empty and just opens the cart tab.
            String abadonedCartId = "";
            int startIndex = url.lastIndexOf("/");
            // The predicate guarantees a slash in the URL, so `lastIndexOf` is never -1 here. The
            // bound check only rules out a slash as the last character.
            if (startIndex < url.length() - 1) {
                abadonedCartId = url.substring(startIndex + 1);
            }
            // The id is applied only when the caller is MainActivity; otherwise the plain cart tab
            // opens. The callback receives the product count as an Integer, and any other result
            // is ignored.
            if (!abadonedCartId.isEmpty() && mBaseActivity instanceof MainActivity) {
                ((MainActivity) mBaseActivity).applyAbandonedToCart(abadonedCartId, result -> {
                    if (result instanceof Integer) {

                        int productCount = (Integer) result;
                        // Always passes false for the notification flag, whatever the caller gave,
                        // so a `MainActivity` host switches straight to the cart tab with the
                        // returned count.
                        navigateShopCartTabAndUpdateProductNumber(false, productCount);

                    }

                    return null;
                });

            } else {
                navigateShopCartTab(isNotification);
            }
        } else if (isShoppingCartLink(url)) {
            // `isShoppingCartLink` rejects URLs that also contain `checkout/quick`, so
            // quick-checkout links skip this branch and reach `isBuyLink` further down.
            navigateShopCartTab(isNotification);
        } else if (isUserOrderLink(url)) {
            // The specific account screens come before the generic user-tab branch because
            // `isUserTabLink` matches any URL containing "/user" and would otherwise absorb them.
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, OrderHistoryListActivity.class);
            } else {
                intent = new Intent(context, OrderHistoryListActivity.class);
            }
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                // Branches that open a screen start it through the activity's
                // `openOtherActivityWithAnimation` when one is stored, and through the plain
                // context otherwise.
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isUserBookingLink(url)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, ServiceBookingHistoryListActivity.class);
            } else {
                intent = new Intent(context, ServiceBookingHistoryListActivity.class);
            }
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isUserMembershipLink(url)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, MembershipInformationActivity.class);
            } else {
                intent = new Intent(context, MembershipInformationActivity.class);
            }
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isUserLoyaltyPointLink(url)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, LoyaltyPointActivityV2.class);
            } else {
                intent = new Intent(context, LoyaltyPointActivityV2.class);
            }
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isUserRewardLink(url)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, RewardActivity.class);
            } else {
                intent = new Intent(context, RewardActivity.class);
            }
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isUserPartnerLink(url)) {
            // Partner links reuse the `MainActivity` relaunch pattern with `NAVIGATE_TO_PARTNER`.
            // A live `MainActivity` outside a notification opens the partner screen directly.
            if (mBaseActivity instanceof MainActivity) {
                if (isNotification) {
                    Intent intent = new Intent(mBaseActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("NAVIGATE_TO_PARTNER", true);
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                } else {
                    ((MainActivity) mBaseActivity).openPartnerScreen();
                }
            } else {
                Intent intent;
                if (mBaseActivity != null) {
                    intent = new Intent(mBaseActivity, MainActivity.class);
                } else {
                    intent = new Intent(context, MainActivity.class);
                }
                intent.putExtra("NAVIGATE_TO_PARTNER", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (isNotification) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (mBaseActivity != null) {
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                } else {
                    context.startActivity(intent);
                }
            }
        } else if (isUserTabLink(url)) {
            // Catches any remaining URL containing "/user", including paths that merely start with
            // it. It opens the fragment container with `action_when_open` set to 0.
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, GeneralFragmentContainerActivity.class);
            } else {
                intent = new Intent(context, GeneralFragmentContainerActivity.class);
            }
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("action_when_open", 0);
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isProductLink(url)) {
            // The destination is `productId-varId` when a variant is present, else just
            // `productId`. Example: `/product/abc-p281?varId=1224` gives productId 281 and varId
            // 1224, so the destination is `281-1224`. A plain `/product/1222` gives `1222`.
            String varId = getVarId(url);
            String productId = getProductId(url);
            goSellActionRedirectCenter.clickWithDestination("", "PRODUCT", !StringUtils.isEmpty(varId) ? productId + "-" + varId : productId);
        } else if (isServiceLink(url)) {
            // Services are parsed like products but carry no variant, so only the id is sent.
            String serviceId = getServiceId(url);
            goSellActionRedirectCenter.clickWithDestination("", "SERVICE", serviceId);
        } else if (isCollectionProductLink(url)) {
            // Product collections are tested before service collections; a URL needs the
            // "-c<digits>" slug and the literal path segment to reach either branch.
            String cid = getCollectionId(url);
            goSellActionRedirectCenter.clickWithDestination("", "COLLECTION_PRODUCT", cid);
        } else if (isCollectionServiceLink(url)) {
            String cid = getCollectionId(url);
            goSellActionRedirectCenter.clickWithDestination("", "COLLECTION_SERVICE", cid);
        } else if (isSearchLink(url)) {
            Uri uri = Uri.parse(url);
            // `Uri.getQueryParameter` returns null when there is no `q` parameter, so the search
            // screen may receive a null keyword.
            String searchStr = uri.getQueryParameter("q");
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, CombineSearchActivity.class);
            } else {
                intent = new Intent(context, CombineSearchActivity.class);
            }
            intent.putExtra("Search_Keyword", searchStr);
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isPageLink(url) || isArticleLink(url) || isBlogLink(url)) {
            // Rewrites the link into the user's chosen language. The first `/<code>/` segment for
            // each supported language is removed, then the user's code is inserted before page,
            // article or blog. Example: with en and vi supported and vi chosen,
            // `.../en/page/about` becomes `.../page/about` and then `.../vi/page/about`.
            String userChangedLang = AppUtils.getUserChangedLang();
            LogUtils.d("loadRequest 11: ==> " + url);
            List<MobileConfigLanguageModel> listLang = GoSellApplication.getInstance().getAppSupportLanguages();
            for (MobileConfigLanguageModel mobileConfigLanguageModel : listLang) {
                url = url.replaceFirst("/" + mobileConfigLanguageModel.getLangCode() + "/", "/");
            }
            LogUtils.d("loadRequest 22: ==> " + url);

            // The three checks are independent, so a URL containing more than one of these
            // segments sends more than one destination.
            if (url.contains("/page/")) {
                url = url.replaceFirst(regrexPage, "/" + userChangedLang + "/page/");
                goSellActionRedirectCenter.clickWithDestination("", "PAGE", url);
            }

            if (url.contains("/article/")) {
                url = url.replaceFirst(regrexArticle, "/" + userChangedLang + "/article/");
                goSellActionRedirectCenter.clickWithDestination("", "ARTICLE", url);
            }

            // A URL ending in "/blog" has no "/blog/" to replace, so it is sent as BLOG with no
            // language segment.
            if (url.contains("/blog/") || url.contains("/blog")) {
                url = url.replaceFirst("/blog/", "/" + userChangedLang + "/blog/");
                goSellActionRedirectCenter.clickWithDestination("", "BLOG", url);
            }
            LogUtils.d("loadRequest 33: ==> " + url);


        } else if (isProductTabLink(url)) {
            // Outside MainActivity this branch uses the activity when there is one, else the
            // stored context.
            if (mBaseActivity instanceof MainActivity) {
                ((MainActivity) mBaseActivity).moveToTab(MainActivity.TAB_PRODUCT_INDEX);
            } else {
                Context startContext = mBaseActivity != null ? mBaseActivity : context;
                Intent intent = new Intent(startContext, MainActivity.class);
                intent.putExtra("NAVIGATE_TO_PRODUCT", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (isNotification) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Uses plain `startActivity` even when an activity is present, unlike the sibling
                // branches that go through `openOtherActivityWithAnimation`.
                startContext.startActivity(intent);
            }
        } else if (isFlashSaleLink(url)) {
            // Only the first run of four, two and two digits following `flash-sale?date=` is
            // taken, so the date must be the first query parameter.
            String date = getFlashSaleDate(url);
            goSellActionRedirectCenter.clickWithDestination("", "FLASH_SALE", date);
        } else if (isLatestProductsLink(url)) {
            // These three branches open the same activity and differ only in the
            // `PRODUCT_SERVICE_VIEW_TYPE` value. They come after the collection branches, so a
            // latest or discount URL whose path also has a "-c<digits>" slug is routed as a
            // collection instead.
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, LatestDiscountProductServiceActivity.class);
            } else {
                intent = new Intent(context, LatestDiscountProductServiceActivity.class);
            }
            intent.putExtra("PRODUCT_SERVICE_VIEW_TYPE", "LATEST_PRODUCTS");
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isDiscountProductsLink(url)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, LatestDiscountProductServiceActivity.class);
            } else {
                intent = new Intent(context, LatestDiscountProductServiceActivity.class);
            }
            intent.putExtra("PRODUCT_SERVICE_VIEW_TYPE", "DISCOUNT_PRODUCTS");
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isLatestServicesLink(url)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, LatestDiscountProductServiceActivity.class);
            } else {
                intent = new Intent(context, LatestDiscountProductServiceActivity.class);
            }
            intent.putExtra("PRODUCT_SERVICE_VIEW_TYPE", "LATEST_SERVICES");
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        } else if (isBuyLink(url)) {
            String buyLink = "";
            // The buy-link token is the last path segment. `String.split` drops trailing empty
            // strings, so `.../checkout/quick/abc/` still yields `abc`. Any query string stays
            // attached to the token.
            String[] spl = url.split("/");
            if (spl != null && spl.length > 0) {
                buyLink = spl[spl.length - 1];
            }

            // With an activity stored, that activity runs the check. Without one, the local
            // variant below does it from the stored context, launching the checkout or error
            // screen when the response arrives.
            if (mBaseActivity != null) {
                mBaseActivity.checkBuyLinkOnApp(buyLink, isNotification, true);
            } else {
                checkBuyLinkOnApp(context, buyLink, isNotification);
            }
        } else if (!isLoadfromDeepLink) {
            // open any other link with external browser
            openUrlWithExternalBrowser(url);
        } else {
            return false;
        }

        return true;
    }

    /**
     * `productNumber` is used only when the host is `MainActivity` and the call is not from a
     * notification; every relaunch path drops it. The boxed flag must not be null, because `if
     * (isNotification)` unboxes it.
     */
    public void navigateShopCartTabAndUpdateProductNumber(Boolean isNotification, int productNumber){
        if (mBaseActivity instanceof MainActivity) {
            if (isNotification) {
                Intent intent = new Intent(mBaseActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("NAVIGATE_TO_SHOPPING_CART", true);
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                ((MainActivity) mBaseActivity).moveToTabCart(productNumber);
            }
        } else {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, MainActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            intent.putExtra("NAVIGATE_TO_SHOPPING_CART", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same routing as the method above without a count: `moveToTab` with the cart index for a live
     * `MainActivity`, otherwise a `MainActivity` relaunch with `NAVIGATE_TO_SHOPPING_CART`.
     */
    public void navigateShopCartTab(Boolean isNotification){
        if (mBaseActivity instanceof MainActivity) {
            if (isNotification) {
                Intent intent = new Intent(mBaseActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("NAVIGATE_TO_SHOPPING_CART", true);
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                ((MainActivity) mBaseActivity).moveToTab(MainActivity.TAB_CART_INDEX);
            }
        } else {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, MainActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            intent.putExtra("NAVIGATE_TO_SHOPPING_CART", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (isNotification) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * The `_1` form runs on the whole URL and needs at least one character between "/product/" and
     * "-p<digits>". The `_3` form runs on the URL without its query and also accepts an empty
     * slug, as in `/product/-p12`.
     */
    private final String regrexProductFull_1 = "/product/.+-p([\\d]+)"; // /product/1222/abc-p281-09?varId=1224
    private final String regrexProductFull_3 = "/product/.*-p([\\d]+)"; // /product/1222/abc-p281-09?varId=1224
    private final String regrexServiceFull_1 = "/service/.+-p([\\d]+)"; // /service/1222/abc-p281-09?varId=1224
    private final String regrexServiceFull_3 = "/service/.*-p([\\d]+)"; // /service/1222/abc-p281-09?varId=1224
    /**
     * Finds a `p<digits>` token that either ends the text, or is followed by "?" and does not end
     * it. Because the matched product path always ends in the digits, the first alternative
     * decides in practice. An earlier `p2` inside the slug fails the end anchor and is skipped.
     */
    private final String regrexPId_1 = "(((?!(p[\\d]+\\?))p[\\d]+)$)|((?=(p[\\d]+\\?))p[\\d]+)(?!$)";

    /**
     * Anchored at the end of the whole URL, so `?varId=1224&x=1` yields no variant, while
     * `?varId=1224` yields 1224.
     */
    private final String regrexVarId = "varId=[\\d]+$";

    public boolean isProductLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexProductFull_1, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        // `regrexProductFull_2` is declared further down, but field initialisers run during
        // construction, before any method can be called.
        if (Pattern.compile(regrexProductFull_2, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url)).find())
            return true;
        if (Pattern.compile(regrexProductFull_3, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url)).find())
            return true;
        return false;
    }

    private boolean isServiceLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexServiceFull_1, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        if (Pattern.compile(regrexServiceFull_2, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url)).find())
            return true;
        if (Pattern.compile(regrexServiceFull_3, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url)).find())
            return true;
        return false;
    }

    /**
     * Case-insensitive substring match, so any path containing "/search", such as "/searching",
     * counts.
     */
    private final String regrexSearch = "/search";

    private boolean isSearchLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexSearch, Pattern.CASE_INSENSITIVE).matcher(url).find()) return true;
        return false;
    }

    /**
     * Also used as the regex in `replaceFirst` when the language segment is inserted, so it must
     * stay a literal-safe pattern.
     */
    private final String regrexPage = "/page/";

    private boolean isPageLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexPage, Pattern.CASE_INSENSITIVE).matcher(url).find()) return true;
        return false;
    }

    private final String regrexArticle = "/article/";

    public boolean isArticleLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexArticle, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        return false;
    }

    /**
     * Matches "/blog/" anywhere, or "/blog" only at the very end of the URL.
     */
    private final String regrexBlog = "/blog/|/blog$";

    public boolean isBlogLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexBlog, Pattern.CASE_INSENSITIVE).matcher(url).find()) return true;
        return false;
    }

    /**
     * Greedy up to the last "-c<digits>" in the URL; `getCollectionId` then takes its digits.
     */
    private final String regrexCollectionFull = "/collection/.*-c([\\d]+)";

    private boolean isCollectionProductLink(String url) {
        if (StringUtils.isEmpty(url)) return false;

        // The regex is case-insensitive, but the "collection/product/" check uses case-sensitive
        // `contains`, so mixed-case paths fail this test.
        if (Pattern.compile(regrexCollectionFull, Pattern.CASE_INSENSITIVE).matcher(url).find())
            if (url.contains("collection/product/")) return true;
        return false;
    }

    private boolean isCollectionServiceLink(String url) {
        if (StringUtils.isEmpty(url)) return false;

        if (Pattern.compile(regrexCollectionFull, Pattern.CASE_INSENSITIVE).matcher(url).find())
            if (url.contains("collection/service/")) return true;
        return false;
    }

    /**
     * Only a bare product or service listing, with or without a trailing slash and ignoring the
     * query, counts as the product tab. Paths with anything after the segment go to the product,
     * service or collection branches.
     */
    private final String regrexProductTab = "/product/$|/product$|/service/$|/service$";
    /**
     * A numeric id right after the segment and ending the path, such as `/product/1222`.
     */
    private final String regrexProductFull_2 = "/product/[\\d]+$";
    private final String regrexServiceFull_2 = "/service/[\\d]+$";

    private boolean isProductTabLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexProductTab, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url)).find())
            return true;
        return false;
    }

    private final String regrexLatestProducts = "/collection/product/latest-products";

    private boolean isLatestProductsLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexLatestProducts, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        return false;
    }

    private final String regrexDiscountProducts = "/collection/product/discount-products";

    private boolean isDiscountProductsLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexDiscountProducts, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        return false;
    }

    private final String regrexLatestServices = "/collection/service/latest-services";

    private boolean isLatestServicesLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexLatestServices, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        return false;
    }

    /**
     * The date must follow "?" directly, so `?x=1&date=...` is not recognised.
     */
    private final String regrexFlashSaleFull = "/flash-sale\\?date=[\\d]{4}-[\\d]{2}-[\\d]{2}";
    private final String regrexFlashSaleDate = "[\\d]{4}-[\\d]{2}-[\\d]{2}";

    private boolean isFlashSaleLink(String url) {
        if (StringUtils.isEmpty(url)) return false;
        if (Pattern.compile(regrexFlashSaleFull, Pattern.CASE_INSENSITIVE).matcher(url).find())
            return true;
        return false;
    }

    /**
     * Has no empty check; the caller has already rejected empty URLs. `isShoppingCartLink` also
     * calls it to exclude quick-checkout URLs.
     */
    private boolean isBuyLink(String url) {
        String checkoutQuickString = "checkout/quick";
        if (url.contains(checkoutQuickString)) {
            return true;
        }
        return false;
    }

    /**
     * Plain case-sensitive substring test; the other account predicates below work the same way,
     * each with a more specific path.
     */
    private boolean isUserTabLink(String url) {
        String mainUserTabString = "/user";
        if (url.contains(mainUserTabString)) {
            return true;
        }
        return false;
    }

    private boolean isShoppingCartLink(String url) {
        String mainShoppingCart = "/shopping-cart";
        if (url.contains(mainShoppingCart)) {
            if (isBuyLink(url)) return false;
            return true;
        }
        return false;
    }

    /**
     * Matched with no leading slash, unlike the plain cart test, so the segment may follow any
     * character.
     */
    private boolean isAbandonedCartLink(String url) {
        String abandonedCart = "shopping-cart/abandonedcart";
        if (url.contains(abandonedCart)) {
            return true;
        }
        return false;
    }

    private boolean isUserOrderLink(String url) {
        String orderLink = "/user/my-order/product";
        if (url.contains(orderLink)) {
            return true;
        }
        return false;
    }

    private boolean isUserBookingLink(String url) {
        String bookingLink = "/user/my-booking/service";
        if (url.contains(bookingLink)) {
            return true;
        }
        return false;
    }

    private boolean isUserMembershipLink(String url) {
        String membershipLink = "/user/membership";
        if (url.contains(membershipLink)) {
            return true;
        }
        return false;
    }

    private boolean isUserRewardLink(String url) {
        String rewardLink = "/user/reward";
        if (url.contains(rewardLink)) {
            return true;
        }
        return false;
    }

    private boolean isUserLoyaltyPointLink(String url) {
        String loyaltyPointLink = "/user/loyalty-point";
        if (url.contains(loyaltyPointLink)) {
            return true;
        }
        return false;
    }

    /**
     * Used both to send logged-out users to the user tab and, when logged in, to pick the partner
     * screen.
     */
    private boolean isUserPartnerLink(String url) {
        String partnerLink = "/user/partner";
        if (url.contains(partnerLink)) {
            return true;
        }
        return false;
    }

    /**
     * Returns everything before the first "?". A URL starting with "?" yields an empty string, and
     * a trailing "?" alone is simply dropped.
     */
    private String getURLWithoutQuery(String url) {
        if (StringUtils.isEmpty(url)) return "";
        if (url.contains("?")) {
            return url.split("\\?")[0];
        }
        return url;
    }

    public String getProductId(String url) {
        // Try the "<slug>-p<ID>" form first, then "/product/<ID>", then the slug form without the query
        String productId = "";
        // First form: `<slug>-p<ID>` anywhere in the full URL. The matched path
        // `/product/abc-p281` gives token `p281`, and `substring(1)` drops the `p` to give 281.
        Matcher m = Pattern.compile(regrexProductFull_1, Pattern.CASE_INSENSITIVE).matcher(url);
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexPId_1, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                productId = m2.group().substring(1);
                return productId;
            }
        }

        // Second form: a numeric id ending the query-free path, taken whole by the trailing-digits
        // pattern.
        m = Pattern.compile(regrexProductFull_2, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url));
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexPId_2, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                productId = m2.group();
                return productId;
            }
        }

        // Third form: catches an empty slug such as `/product/-p12`, which gives 12. The method
        // returns an empty string when no form matches.
        m = Pattern.compile(regrexProductFull_3, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url));
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexPId_2, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                productId = m2.group();
                return productId;
            }
        }

        return productId;
    }

    /**
     * Trailing run of digits in the text it is applied to.
     */
    private final String regrexPId_2 = "[\\d]+$";

    /**
     * Looks for a variant only when the URL matches the first or second product form; a URL that
     * matches only the third form always gets an empty varId.
     */
    public String getVarId(String url) {
        String varId = "";
        if (Pattern.compile(regrexProductFull_1, Pattern.CASE_INSENSITIVE).matcher(url).find()) {
            Matcher m2 = Pattern.compile(regrexVarId, Pattern.CASE_INSENSITIVE).matcher(url);
            if (m2.find()) {
                varId = m2.group().substring(6); // skip "varId="
                return varId;
            }
        }

        if (Pattern.compile(regrexProductFull_2, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url)).find()) {
            Matcher m2 = Pattern.compile(regrexVarId, Pattern.CASE_INSENSITIVE).matcher(url);
            if (m2.find()) {
                varId = m2.group().substring(6);//varId=2555
                return varId;
            }
        }

        return varId;
    }

    /**
     * Mirrors `getProductId` with the service patterns: `/service/abc-p281` gives 281,
     * `/service/1222` gives 1222, and no match gives an empty string.
     */
    private String getServiceId(String url) {
        String productId = "";
        Matcher m = Pattern.compile(regrexServiceFull_1, Pattern.CASE_INSENSITIVE).matcher(url);
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexPId_1, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                productId = m2.group().substring(1);
                return productId;
            }
        }

        m = Pattern.compile(regrexServiceFull_2, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url));
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexPId_2, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                productId = m2.group();
                return productId;
            }
        }

        m = Pattern.compile(regrexServiceFull_3, Pattern.CASE_INSENSITIVE).matcher(getURLWithoutQuery(url));
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexPId_2, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                productId = m2.group();
                return productId;
            }
        }

        return productId;
    }

    /**
     * Same shape as the product-id pattern but for `c<digits>`. In
     * `/collection/product/shoes-c45`, the letter c inside "collection" and "product" is not
     * followed by digits, so the token is `c45`.
     */
    private final String regrexCollectionId = "(((?!(c[\\d]+\\?))c[\\d]+)$)|((?=(c[\\d]+\\?))c[\\d]+)(?!$)";

    /**
     * Strips the leading `c` from the token, so the example above yields 45. Any exception leaves
     * the result empty.
     */
    private String getCollectionId(String url) {
        String cid = "";
        try {
            Matcher m = Pattern.compile(regrexCollectionFull, Pattern.CASE_INSENSITIVE).matcher(url);
            if (m.find()) {
                Matcher m2 = Pattern.compile(regrexCollectionId, Pattern.CASE_INSENSITIVE).matcher(m.group());
                if (m2.find()) {
                    cid = m2.group().substring(1);
                    return cid;
                }
            }
        }catch (Exception ex){}
        return cid;
    }

    /**
     * Returns the date text from the full flash-sale match, or an empty string when the URL does
     * not match.
     */
    private String getFlashSaleDate(String url) {
        String fsDate = "";
        Matcher m = Pattern.compile(regrexFlashSaleFull, Pattern.CASE_INSENSITIVE).matcher(url);
        if (m.find()) {
            Matcher m2 = Pattern.compile(regrexFlashSaleDate, Pattern.CASE_INSENSITIVE).matcher(m.group());
            if (m2.find()) {
                fsDate = m2.group();
                return fsDate;
            }
        }
        return fsDate;
    }

    /**
     * Builds the check request from the shop id, the buy-link token, the user's language and the
     * partner referral code, then subscribes to the order service. Only a successful response
     * opens checkout; an unsuccessful one that still reaches `onData` does nothing.
     */
    private void checkBuyLinkOnApp(Context context, String buyLink, boolean isNotification) {
        RequestCheckBuyLink requestCheckBuyLink = new RequestCheckBuyLink();
        requestCheckBuyLink.setStoreId(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        requestCheckBuyLink.setBuyLink(buyLink);
        requestCheckBuyLink.setLangKey(AppUtils.getUserChangedLang());
        requestCheckBuyLink.setPartnerCode(AppUtils.getPartnerRefCode());

        GoSellApi.getOrderService3().checkBuyLink(requestCheckBuyLink)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<CheckoutInitResponse>>() {
                    @Override
                    public void onData(Response<CheckoutInitResponse> data) {
                        if (data != null && data.isSuccessful()) {
                            Intent intent = new Intent(context, CheckoutShoppingCartActivity.class);

                            // The checkout response is written to the shared cache synchronously,
                            // before the checkout screen starts.
                            GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync("PRODUCT_CHECKOUT_RESPONSE", data.body());

                            // A returned coupon is wrapped in a one-element list and passed as
                            // JSON under `DISCOUNT_CODES`.
                            if (data.body().getCoupon() != null) {
                                StoreCouponModel storeCouponModel = new StoreCouponModel();
                                storeCouponModel.couponCode = data.body().getCoupon().getName();
                                storeCouponModel.couponType = data.body().getCoupon().getCouponType();

                                List<StoreCouponModel> listCoupun = new ArrayList<>();
                                listCoupun.add(storeCouponModel);
                                intent.putExtra("DISCOUNT_CODES", new Gson().toJson(listCoupun));
                            }

                            if (isNotification) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        // The error message is read as JSON into the buy-link error model, then
                        // re-serialised for `BuyLinkActivity`. A parse failure or a failed start
                        // is swallowed, so the user sees nothing.
                        String errorMsg = error.getMessage();
                        try {
                            BuyLinkCheckoutErrorModel buyLinkCheckoutErrorModel = new Gson().fromJson(errorMsg, BuyLinkCheckoutErrorModel.class);

                            Intent intent = new Intent(context, BuyLinkActivity.class);
                            intent.putExtra("BUY_LINK_QUICK_CHECKOUT_ERROR", new Gson().toJson(buyLinkCheckoutErrorModel));
                            // `mBaseActivity` is read when the error arrives, not when the check
                            // began. On success `NEW_TASK` depends only on the notification flag.
                            if (isNotification && mBaseActivity == null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void openUrlWithExternalBrowser(String strUrl) {
        if (strUrl == null || strUrl.isEmpty()) return;
        if (!strUrl.startsWith("http://") && !strUrl.startsWith("https://") && !strUrl.startsWith("tel:") && !strUrl.startsWith("mailto:")) {
            strUrl = "http://" + strUrl;
        }

        try {
            Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
            // `NEW_TASK` with `CLEAR_TASK` opens the viewer in its own task. A failed start, such
            // as no app able to handle the URI, is swallowed.
            openURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            (mBaseActivity != null ? mBaseActivity : context).startActivity(openURL);
        } catch (Exception ex) {
        }
    }
}
