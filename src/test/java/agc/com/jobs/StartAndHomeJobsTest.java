/*
 * Robolectric tests that start the shop app against a stub backend and drive its start, links,
 * session, home and catalogue screens by finding views through their shown text. Each expected
 * name, id and price order comes from the JSON files under stubs/backend/data. A test that needs
 * other data copies that folder to a temporary directory, edits one file, then stops the backend
 * and starts it again on the port named by the gosell.api.url property, so the app reaches the
 * changed data at the same address. Started screens are read from Robolectric's queue of started
 * intents: getNextStartedActivity removes the head and peekNextStartedActivity only looks at it.
 * Several tests therefore first take the Main intent that the app's start has already queued, so
 * later reads see only their own screens. The private helpers at the end open Main, pick pager
 * tabs, find dialog roots, views and web views, and build tokens.
 */
package agc.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ShopAppTest;
import agc.com.rest.GoSellApi;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.theme.home.MainTabHomeWithThemeFragment;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.theme_engine.MainTabHomeWithThemeEngineFragment;
import agc.com.ui.MainActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.firstlaunch.FirstLaunchActivity;
import agc.com.ui.modules.product.LatestDiscountProductServiceActivity;
import agc.com.ui.modules.splash.SplashScreenActivity;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_new.CollectionActivity;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_new.CollectionMenuBottomSheet;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_new.SortOptionsBottomSheet;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.me.about_shop.AboutShopActivity;
import agc.com.ui.modules.tabs.me.order_history.OrderHistoryListActivity;
import agc.com.utils.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.annotation.Config;

/** The start, splash, first launch, links, guest session, home and catalogue jobs of the shop app. */
@Config(qualifiers = "w411dp-h2000dp")  // a tall screen: lists lay out all their rows
public class StartAndHomeJobsTest extends ShopAppTest {

    // ---------------------------------------------------------------------------------------------
    // A. start

    @Test
    public void launchLoadsTheShopAndOpensMain() {
        // The application's shadow keeps started intents in order; taking the head here both
        // checks that the start handed on to Main and empties the queue for the steps below.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // These values must match the stub backend's store data; an edit to those files means an
        // edit here too.
        GSMobileThemeConfigModel config = GoSellApplication.getInstance().getMobileThemeConfig();
        assertEquals(1001, config.getShopId());
        assertEquals("Lotus Tea House", config.getShopName());
        assertEquals("Lotus Tea House", GoSellApplication.getInstance().getStoreInfo().getShopName());
        assertEquals("VND", AppUtils.getStoreBaseCurrencyCode());
        assertEquals(2, AppUtils.getStoreActiveBranches().size());
        // A non-null access token shows that the start made a guest session without any login
        // step.
        assertTrue("a guest account with tokens", AppUtils.getGoSellUserCache().getAccessToken() != null);
        assertTrue(GoSellCacheHelper.getGoSellCache().isCachedOnSP("SHOP_LOGO"));

        // the splash shows the shop's name before it hands on (a second start: store info is known)
        Activity splash = open(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        // The first argument is the failure message, so a failing check prints every text the
        // splash showed.
        assertTrue(texts(splash), texts(splash).contains("Lotus Tea House"));

        MainActivity home = open(MainActivity.class, main);
        // The home tab fills in asynchronously, so the check polls for the theme's product name
        // instead of asserting once.
        waitUntil("the home tab shows the shop's theme", () -> texts(home).contains("Trà sen Tây Hồ"));
    }

    /**
     * The extra carries the store link; Main is expected to show a dialog tagged
     * DialogWarningUpdate with "later" and "update now" buttons.
     */
    @Test
    public void updateWarningIsShownAndOpensTheStore() {
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main.putExtra("SHOW_UPDATE_WARNING", "https://play.example/agc.com");
        MainActivity home = open(MainActivity.class, main);
        // Lets the dialog's fragment transaction commit, so the lookup by tag below finds it.
        settle();
        String shown = texts(dialogRoot(home, "DialogWarningUpdate"));
        assertTrue(shown, shown.contains(home.getString(R.string.dialog_migrate_btn_later)));
        // Tapping "update now" must start an ACTION_VIEW intent whose data is the same link the
        // extra carried.
        clickText(dialogRoot(home, "DialogWarningUpdate"), home.getString(R.string.dialog_migrate_btn_update_now));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.example/agc.com", store.getDataString());
    }

    /**
     * A migrate entry that forces versions below 4.7.0 must stop the splash with a dialog that
     * cannot be dismissed, and its button must send the shopper to the store link.
     */
    @Test
    public void forcedUpdateBlocksTheStartAndOpensTheStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();  // the @Before start's Main
        // this test's own data: the shop's config forces Android "agc.com" below 4.7.0 (the app is 4.6.250225)
        Path data = Files.createTempDirectory("shop-data");
        try (Stream<Path> files = Files.list(Paths.get("stubs/backend/data"))) {
            // The method reference is cast to Iterable so a plain for loop can walk the stream;
            // Files.copy throws IOException, which a lambda passed to forEach could not throw.
            for (Path file : (Iterable<Path>) files::iterator) Files.copy(file, data.resolve(file.getFileName()));
        }
        Path store = data.resolve("store.json");
        String config = new String(Files.readAllBytes(store), StandardCharsets.UTF_8);
        // Guards the anchor text: if the file stopped containing an empty migrate array, replace
        // would change nothing and the test would fail later for a misleading reason.
        assertTrue(config.contains("\"migrate\": [],"));
        Files.write(store, config.replace("\"migrate\": [],", "\"migrate\": [{\"platform\": \"ANDROID\", "
                + "\"forBundleId\": \"agc.com\", \"toBundleId\": \"agc.com\", \"forceUpdateVersion\": \"4.7.0\", "
                + "\"linkToNewApp\": \"https://play.example/agc.com\"}],").getBytes(StandardCharsets.UTF_8));
        // The backend is restarted on the port of the app's configured API URL, so the app reaches
        // the edited data without any change of address.
        backend.ShopBackend.stop();
        backend.ShopBackend.start(URI.create(System.getProperty("gosell.api.url")).getPort(), data.toFile());

        SplashScreenActivity splash = open(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        waitUntil("the forced update dialog",
                () -> splash.getSupportFragmentManager().findFragmentByTag("DialogForceUpdate") != null);
        settle();
        // A dialog that is not cancelable cannot be closed with the back key, which is what makes
        // the update forced.
        assertTrue("not cancelable",
                !((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DialogForceUpdate")).isCancelable());
        // peekNextStartedActivity leaves the queue as it is; null means the splash started
        // nothing, so Main never opened.
        assertEquals("the splash does not hand on to Main", null, shadowOf(splash).peekNextStartedActivity());
        String shown = texts(dialogRoot(splash, "DialogForceUpdate"));
        // The expected message is the app's own string formatted with the app name, so the check
        // holds in any language the resources supply.
        assertTrue(shown, shown.contains(splash.getString(R.string.dialog_migrate_message_force_update, splash.getString(R.string.app_name))));

        clickText(dialogRoot(splash, "DialogForceUpdate"), splash.getString(R.string.dialog_migrate_btn_update));
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.example/agc.com", browser.getDataString());
        // After the button the splash must finish, and since the browser intent was just removed
        // from the queue, null below means nothing else was started.
        assertTrue("the splash ends", splash.isFinishing());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }

    /**
     * A store without a logos entry must still start, show the shop's name on the splash and hide
     * its splash image.
     */
    @Test
    public void shopWithoutLogosStarts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();  // the @Before start's Main
        // this test's own data: the shop has set no logo and no splash image
        Path data = Files.createTempDirectory("shop-data");
        try (Stream<Path> files = Files.list(Paths.get("stubs/backend/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) Files.copy(file, data.resolve(file.getFileName()));
        }
        Path store = data.resolve("store.json");
        String info = new String(Files.readAllBytes(store), StandardCharsets.UTF_8);
        // Cuts from the "logos" key up to, but not including, the "banners" key, which removes the
        // logos object and its trailing comma; if either key were missing, indexOf would return -1
        // and substring would throw.
        Files.write(store, info.replace(info.substring(info.indexOf("\"logos\": {"), info.indexOf("\"banners\"")), "")
                .getBytes(StandardCharsets.UTF_8));
        settle();
        backend.ShopBackend.stop();
        backend.ShopBackend.start(URI.create(System.getProperty("gosell.api.url")).getPort(), data.toFile());

        // a start learns the store info without logos; the next start begins with it
        startApp(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        settle();
        // The start that just ran must have stored store info whose logos are null.
        assertEquals(null, GoSellApplication.getInstance().getStoreInfo().getGSLogos());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();  // that start's Main
        // This second start begins from the store info saved by the first, which is the case being
        // tested.
        Activity splash = startApp(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        assertTrue(texts(splash), texts(splash).contains("Lotus Tea House"));
        // With no splash image, the image view must be GONE rather than show an empty space.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_screen_iv_slash_image).getVisibility());
    }

    /**
     * The wizard asks for a language, then a country, then a city; the choices must end up in the
     * caches and Main must be started.
     */
    @Test
    public void firstLaunchWizardCreatesGuestAndOpensMain() {
        FirstLaunchActivity wizard = open(FirstLaunchActivity.class, new Intent());
        waitUntil("the language list", () -> texts(wizard).contains("English"));
        clickText(wizard.getWindow().getDecorView(), "English");
        // The country and city lists may show English or Vietnamese names depending on when the
        // chosen language takes effect, so either spelling is accepted and clicked.
        waitUntil("the country list", () -> texts(wizard).contains("Vietnam") || texts(wizard).contains("Việt Nam"));
        clickText(wizard.getWindow().getDecorView(), texts(wizard).contains("Vietnam") ? "Vietnam" : "Việt Nam");
        waitUntil("the city list", () -> texts(wizard).contains("Hanoi") || texts(wizard).contains("Hà Nội"));
        clickText(wizard.getWindow().getDecorView(), texts(wizard).contains("Hanoi") ? "Hanoi" : "Hà Nội");
        // Peeking keeps Main's intent in the queue; the wait ends only when the wizard has started
        // Main.
        waitUntil("the main screen opens", () -> {
            Intent next = shadowOf(wizard).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The city is stored by its code, so choosing Hanoi must save "vn-hn" and the chosen
        // language must save "en" in both caches.
        assertEquals("vn-hn", GoSellCacheHelper.getSocialCache().getString("city"));
        assertEquals("en", GoSellCacheHelper.getSocialCache().getString("language_iso"));
        assertEquals("en", AppUtils.getGoSellUserCache().getLangKey());
    }

    /**
     * A shop link that arrives at the splash must reach Main as extras, here the live stream id
     * from the path and a redirect kept from the incoming intent.
     */
    @Test
    public void linkThroughSplashMovesMainToItsTab() {
        // The path /live/77 must turn into OPEN_LIVE_STREAM "77" on Main's intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(SHOP_SITE + "/live/77"));
        link.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);  // the screen whose filter takes it
        link.putExtra("REDIRECTED_URL", "/user/reward");
        Intent main = startWithStorefront(link);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("77", main.getStringExtra("OPEN_LIVE_STREAM"));
        assertEquals("/user/reward", main.getStringExtra("REDIRECTED_URL"));
        MainActivity home = open(MainActivity.class, main);
        // For a guest, the redirect to /user/reward lands on the Me tab.
        assertEquals("a guest goes to the Me tab", MainActivity.TAB_ME_INDEX, home.getViewPager().getCurrentItem());
    }

    /**
     * Each URL passed to the router starts one screen or moves a tab; getNextStartedActivity
     * removes each intent after it is checked, so every check sees only the screen its own URL
     * started.
     */
    @Test
    public void shopLinksOpenTheirScreens() {
        MainActivity home = openMainWithThemeEngine();
        skipPermissionRequest(home);
        GoSellUrlRedirectCenter router = GoSellUrlRedirectCenter.getInstance(home);

        // Besides opening search with q as the keyword, the ref parameter must be saved as the
        // partner referral code.
        router.redirectUrlToScreen(SHOP_SITE + "/search?q=sen&ref=PARTNER7");
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(CombineSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("sen", search.getStringExtra("Search_Keyword"));
        assertEquals("PARTNER7", AppUtils.getPartnerRefCode());

        // The test expects the collection id from the slug's ending, so "tra-ngon-c4001" must give
        // 4001.
        router.redirectUrlToScreen(SHOP_SITE + "/collection/product/tra-ngon-c4001");
        Intent collection = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals(4001L, collection.getLongExtra("COLLECTION_ID", 0));

        // "discount-products" is a fixed slug that gives a list view type rather than a collection
        // id.
        router.redirectUrlToScreen(SHOP_SITE + "/collection/product/discount-products");
        assertEquals("DISCOUNT_PRODUCTS", shadowOf(home).getNextStartedActivity().getStringExtra("PRODUCT_SERVICE_VIEW_TYPE"));

        router.redirectUrlToScreen(SHOP_SITE + "/user/my-order/product");  // a guest: the Me tab instead
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        assertEquals(MainActivity.TAB_ME_INDEX, home.getViewPager().getCurrentItem());

        // A URL outside the shop's site must leave the app as an ACTION_VIEW intent carrying the
        // same URL.
        router.redirectUrlToScreen("https://elsewhere.example/news");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/news", browser.getDataString());
    }

    /**
     * A logged-in shopper following an abandoned-cart link from the home storefront must land on
     * the Cart tab showing that cart's lines, with their options.
     */
    @Test
    public void abandonedCartLinkShowsItsLinesInTheCart() {
        MainActivity home = openMainWithThemeEngine();
        skipPermissionRequest(home);
        logIn();
        WebView web = findWebView(homeTab(home).getView());
        // Calling the web view client's shouldOverrideUrlLoading directly stands in for the
        // storefront page following that link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SHOP_SITE + "/shopping-cart/abandonedcart/ab-123");
        waitUntil("the Cart tab shows the abandoned cart's lines", () -> home.getViewPager().getCurrentItem() == MainActivity.TAB_CART_INDEX
                && texts(tab(home, MainActivity.TAB_CART_INDEX).getView()).contains("Hộp quà trà nhài"));
        String shown = texts(tab(home, MainActivity.TAB_CART_INDEX).getView());
        // "Xanh ngọc" is an option value of the tea pot line, so the cart shows the chosen options
        // as well as the names.
        assertTrue(shown, shown.contains("Ấm tử sa 200ml") && shown.contains("Xanh ngọc"));
    }

    /**
     * From a page screen rather than Main, the same link must start Main with
     * NAVIGATE_TO_SHOPPING_CART instead of switching tabs in place.
     */
    @Test
    public void abandonedCartLinkOnAPageOpensTheCart() {
        MainActivity home = openMainWithThemeEngine();
        skipPermissionRequest(home);
        home.moveToTab(MainActivity.TAB_PRODUCT_INDEX);
        View tab = tab(home, MainActivity.TAB_PRODUCT_INDEX).getView();
        waitUntil("the products load", () -> texts(tab).contains("Ấm tử sa 200ml"));
        // Opens the products tab's menu and picks its "Giới thiệu" entry, which opens a page in
        // GeneralFragmentContainerActivity.
        tap(tab.findViewById(R.id.layout_home_product_filter_bar_tv_menu_name));
        tap(find(tab, "Giới thiệu"));
        GeneralFragmentContainerActivity page = next(home, GeneralFragmentContainerActivity.class);
        waitUntil("the page shows", () -> findWebView(page.getWindow().getDecorView()) != null);
        // The page's web view exists before its client is set up, so the test settles before it
        // uses the client.
        settle();
        WebView web = findWebView(page.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SHOP_SITE + "/shopping-cart/abandonedcart/ab-123");
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("NAVIGATE_TO_SHOPPING_CART", false));
    }

    /**
     * Every request sent by the app's API client must carry the auth, store, platform, app,
     * language and version headers; a local server records the headers of one real request.
     */
    @Test
    public void requestsCarryTheAppHeaders() throws Exception {
        // the app's own client (ServiceGenerator) fetches a resource file from this recorder
        AtomicReference<com.sun.net.httpserver.Headers> sent = new AtomicReference<>();
        // Port 0 lets the system choose a free port on the loopback address; the chosen port is
        // read back through getAddress when the URL is built.
        com.sun.net.httpserver.HttpServer recorder = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            sent.set(exchange.getRequestHeaders());
            // The body is a quoted JSON string literal, which the client can parse as the result
            // of a resource file download.
            byte[] body = "\"{}\"".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the bytes written, or the exchange would not complete
            // cleanly.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        recorder.start();
        try {
            // blockingGet waits for the response, so the handler has stored the headers before the
            // asserts read them.
            GoSellApi.getGoSellService().downloadJsonResourceFile("http://127.0.0.1:" + recorder.getAddress().getPort() + "/strings.json").blockingGet();
        } finally {
            // Stopping in finally frees the port even if the call fails; 0 means no wait for open
            // exchanges.
            recorder.stop(0);
        }
        com.sun.net.httpserver.Headers request = sent.get();
        // The bearer token must be the one the authenticator holds right now, and StoreId must be
        // the shop's id, 1001.
        assertEquals("Bearer " + TokenAuthenticator.getInstance().getAccessToken(), request.getFirst("Authorization"));
        assertEquals("1001", request.getFirst("StoreId"));
        assertEquals("ANDROID", request.getFirst("Platform"));
        assertEquals("BUYER", request.getFirst("FromApp"));
        assertNotNull(request.getFirst("langKey"));
        assertNotNull(request.getFirst("gs-version"));
    }

    /**
     * An access token the backend does not know must be refreshed with the stored refresh token,
     * and the call must then succeed.
     */
    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        String refresh = TokenAuthenticator.getInstance().getRefreshToken();
        // exp 1 is one second after the epoch, so the token has long expired.
        String expired = jwt(999999, 1);  // unknown to the backend, expired
        TokenAuthenticator.getInstance().updateToken(expired, refresh);

        // cartItemCount makes a request with the expired token; getting 0 back means the call
        // succeeded after the token was renewed.
        assertEquals("the cart count, asked again with a renewed token", 0, cartItemCount());
        String renewed = TokenAuthenticator.getInstance().getAccessToken();
        assertTrue(renewed != null && !renewed.equals(expired));
    }

    /**
     * When even the refresh fails, the app must make a new guest with new tokens and open Main
     * again.
     */
    @Test
    public void failedRefreshStartsANewGuestSession() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        long guest = AppUtils.getGoSellUserCache().getId();
        // A refresh token the backend cannot accept makes the refresh fail.
        TokenAuthenticator.getInstance().updateToken(jwt(999999, 1), "not-a-token");

        try {
            // The profile request is what starts the refresh; its error is ignored because the
            // outcome is read from the guest id.
            GoSellApi.getSocialService().getCurrentUserProfile().blockingGet();
        } catch (RuntimeException canceled) {
            // the app cancels every call in flight when it drops the session
        }
        // The guest's id changes once a new guest session is made.
        waitUntil("a new guest is made", () -> AppUtils.getGoSellUserCache().getId() != guest);

        assertTrue(TokenAuthenticator.getInstance().getAccessToken() != null);
        // Main is started from the application rather than from an activity, so the wait watches
        // the application's queue.
        waitUntil("home reopens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    // ---------------------------------------------------------------------------------------------
    // B. home and catalogue

    @Test
    public void themeEngineHomeLoadsTheStorefrontAndRoutesItsLinks() {
        // With the storefront on, the home tab is a web view that loads the shop's site with a
        // Platform header, and the links it follows are handled by the app.
        MainActivity home = openMainWithThemeEngine();
        MainTabHomeWithThemeEngineFragment tab = (MainTabHomeWithThemeEngineFragment) homeTab(home);
        WebView web = findWebView(tab.getView());
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(SHOP_SITE));
        assertEquals("ANDROID", shadow.getLastAdditionalHttpHeaders().get("Platform"));

        shadow.getWebViewClient().shouldOverrideUrlLoading(web, SHOP_SITE + "/collection/product/tra-ngon-c4001");
        Intent collection = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals(4001L, collection.getLongExtra("COLLECTION_ID", 0));

        // the storefront's "add to cart" on the bamboo tray (one branch in stock, no options)
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, SHOP_SITE + "/AddToCart/Product/$2002/3004");
        waitUntil("the line reaches the cart", () -> cartItemCount() == 1);
    }

    @Test
    public void addToCartOfAnItemGoneFromTheShopAddsNothing() {
        MainActivity home = openMainWithThemeEngine();
        WebView web = findWebView(homeTab(home).getView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SHOP_SITE + "/AddToCart/Product/$2002/3099");
        // Settling first lets any request the link started finish, so a count of 0 is final rather
        // than early.
        settle();
        assertEquals(0, cartItemCount());
        assertEquals(MainActivity.TAB_HOME_INDEX, home.getViewPager().getCurrentItem());
    }

    @Test
    public void themedHomeShowsTheShopSections() {
        MainActivity home = openMain();
        // The wait below uses a (?s) regex so that .* runs across newlines, which also checks the
        // order: menu first, then each collection's title followed by its own item.
        assertTrue(homeTab(home) instanceof MainTabHomeWithThemeFragment);
        // the menu, then the two collections of the theme with their items (each collection loads on its own)
        waitUntil("the theme sections load", () -> texts(homeTab(home).getView())
                .matches("(?s).*Danh mục.*Trà Ngon.*Hộp quà trà nhài.*Ấm Chén.*Ấm tử sa 200ml.*"));

        // The theme's header search button must open the combined search screen.
        home.findViewById(R.id.theme_cosmetic_header_btn_search).performClick();
        assertEquals(CombineSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        skipPermissionRequest(home);
        // Tapping a product name on the themed home must open the item details screen.
        tap(find(homeTab(home).getView(), "Ấm tử sa 200ml"));
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), product.getComponent().getClassName());
    }

    /**
     * The products tab lists in-stock items, narrows to one menu's collection, and reorders by
     * price in both directions.
     */
    @Test
    public void productsTabFiltersByMenuAndSortsByPrice() {
        MainActivity home = openMain();
        home.moveToTab(MainActivity.TAB_PRODUCT_INDEX);
        View tab = tab(home, MainActivity.TAB_PRODUCT_INDEX).getView();
        waitUntil("the products load", () -> texts(tab).contains("Ấm tử sa 200ml"));
        // Neither the sold-out label nor the expired label may appear for the stub products.
        assertTrue("in stock, no expiry", !texts(tab).contains(home.getString(R.string.market_sold_out))
                && !texts(tab).contains(home.getString(R.string.market_expired)));

        tap(tab.findViewById(R.id.layout_home_product_filter_bar_tv_menu_name));
        tap(find(tab, "Ấm chén"));
        // The tray must appear and the lotus tea must go, which shows that the list was replaced
        // rather than added to.
        waitUntil("only the menu's collection", () -> texts(tab).contains("Khay trà tre") && !texts(tab).contains("Trà sen Tây Hồ"));

        tap(tab.findViewById(R.id.layout_home_product_filter_bar_tv_sort_name));
        tap(find(tab, home.getString(R.string.home_price_sorting_desc)));
        // The >= 0 guard matters because a missing name gives indexOf -1, and -1 would be smaller
        // than any real index and pass the order check.
        waitUntil("dearest first", () -> texts(tab).indexOf("Ấm tử sa 200ml") >= 0 && texts(tab).indexOf("Ấm tử sa 200ml") < texts(tab).indexOf("Khay trà tre"));
        settle();   // the menu's own order may already read so: the sorted answer lands before the next sort is asked
        tap(tab.findViewById(R.id.layout_home_product_filter_bar_tv_sort_name));
        tap(find(tab, home.getString(R.string.home_price_sorting_asc)));
        // The same guard on the tray keeps this check from passing while the tray is missing.
        waitUntil("cheapest first", () -> texts(tab).indexOf("Khay trà tre") >= 0 && texts(tab).indexOf("Khay trà tre") < texts(tab).indexOf("Ấm tử sa 200ml"));

        // The products tab's own search button must also open the combined search screen.
        tab.findViewById(R.id.btn_action_bar_search).performClick();
        assertEquals(CombineSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A keyword search lists only matching names, and a new keyword replaces the results.
     */
    @Test
    public void searchShowsMatchingProducts() {
        MainActivity home = openMain();
        skipPermissionRequest(home);
        // The home screen shows the search entry as this label, so the label is what gets tapped.
        String word = home.getString(R.string.text_search_deal_or_product);
        waitUntil("the home search", () -> find(homeTab(home).getView(), word) != null);
        tap(find(homeTab(home).getView(), word));
        CombineSearchActivity search = next(home, CombineSearchActivity.class);
        android.widget.EditText field = search.findViewById(R.id.gosell_search_bar_edt_search);
        field.setText("sen");
        // onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key would do.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("results", () -> texts(search).contains("Trà sen Tây Hồ"));
        // "Khay trà tre" does not contain "sen", so it must not be among the results.
        assertTrue(texts(search), !texts(search).contains("Khay trà tre"));

        field.setText("trà");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the results for the new word", () -> texts(search).contains("Khay trà tre"));
        settle();
        // Every product whose name holds "trà" must be listed once the new results settle,
        // including a service.
        assertTrue("every name holding the word:\n" + texts(search), texts(search).contains("Hộp quà trà nhài") && texts(search).contains("Lớp trà đạo cơ bản"));
    }

    /**
     * Twenty extra products make "túi lọc" fill a whole first page; scrolling to the end asks for
     * a next page that comes back empty, and the first page must stay, while a word from the
     * search history must search from the start.
     */
    @Test
    public void anEmptyLastPageKeepsTheResultsAndAHistoryWordSearchesFromItsFirstPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();  // the @Before start's Main
        // this test's own data: twenty tea bags, one full page of results for "túi lọc"
        Path data = copyOfTheShopData();
        Path catalog = data.resolve("catalog.json");
        com.google.gson.JsonObject shop = com.google.gson.JsonParser.parseString(
                new String(Files.readAllBytes(catalog), StandardCharsets.UTF_8)).getAsJsonObject();
        com.google.gson.JsonArray products = shop.getAsJsonArray("products");
        // Each copy of the first product gets ids 3201 to 3220 and the names "Trà túi lọc số 1" to
        // "Trà túi lọc số 20".
        for (int i = 1; i <= 20; i++) {
            com.google.gson.JsonObject bag = products.get(0).getAsJsonObject().deepCopy();
            bag.addProperty("id", 3200 + i);
            bag.addProperty("itemId", 3200 + i);
            bag.addProperty("name", "Trà túi lọc số " + i);
            products.add(bag);
        }
        // Gson writes the edited catalogue back as compact JSON.
        Files.write(catalog, shop.toString().getBytes(StandardCharsets.UTF_8));
        settle();
        backend.ShopBackend.stop();
        backend.ShopBackend.start(URI.create(System.getProperty("gosell.api.url")).getPort(), data.toFile());
        // A fresh launch through the launcher intent makes the app load its data from the
        // restarted backend.
        startApp(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));

        MainActivity home = openMain();
        skipPermissionRequest(home);
        String word = home.getString(R.string.text_search_deal_or_product);
        waitUntil("the home search", () -> find(homeTab(home).getView(), word) != null);
        tap(find(homeTab(home).getView(), word));
        CombineSearchActivity search = next(home, CombineSearchActivity.class);
        android.widget.EditText field = search.findViewById(R.id.gosell_search_bar_edt_search);
        RecyclerView results = search.findViewById(R.id.rv_search_results);
        field.setText("sen");
        settle();
        // The search action on "sen" puts that word into the search history, which the end of the
        // test uses.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        field.setText("túi lọc");
        // No search action follows this text, so the wait shows that typing alone searches; the
        // check also matches "số 10" to "số 19", so any of those being shown is enough.
        waitUntil("the first page", () -> texts(results).contains("Trà túi lọc số 1"));
        settle();

        // Scrolling far past the end reaches the last row, which makes the list ask for the next
        // page.
        results.scrollBy(0, 100000);  // to the end: the next page is asked for, and it is empty
        settle();
        // The twentieth bag shows that the whole first page stayed after the empty page arrived.
        assertTrue("the first page stays:\n" + texts(search), texts(results).contains("Trà túi lọc số 20"));

        field.setText("");  // the search history shows again
        settle();
        // The history word is looked up inside the history list, so a result card that also said
        // "sen" would not count.
        View sen = find(search.findViewById(R.id.lvSearchHistory), "sen");
        ListView history = search.findViewById(R.id.lvSearchHistory);
        assertTrue(sen.isShown());
        // performItemClick is given the row's position and id, as a real tap on that row would be.
        history.performItemClick(sen, history.getPositionForView(sen), history.getItemIdAtPosition(history.getPositionForView(sen)));
        settle();
        // The lotus tea matches "sen" but not "túi lọc", so its presence shows the results were
        // replaced by a new first-page search.
        assertTrue("the word's own results:\n" + texts(search), texts(results).contains("Trà sen Tây Hồ"));
    }

    /**
     * A collection opened from the home menu lists only its own items, adds an item through the
     * options sheet, and sorts by price from its sort sheet.
     */
    @Test
    public void collectionShowsItsItems() {
        MainActivity home = openMain();
        skipPermissionRequest(home);
        // Both tiles are waited for, so the menu has finished laying out before one is tapped.
        waitUntil("the home menu shows its tiles side by side", () -> find(homeTab(home).getView(), "Trà") != null
                && find(homeTab(home).getView(), "Ấm chén") != null);
        tap(find(homeTab(home).getView(), "Ấm chén"));
        CollectionActivity collection = next(home, CollectionActivity.class);
        waitUntil("the collection loads", () -> texts(collection).contains("Ấm chén") && texts(collection).contains("Ấm tử sa 200ml"));
        assertTrue(texts(collection), !texts(collection).contains("Trà sen Tây Hồ"));

        // Climbs from the name's text view through its parents until it reaches the card that
        // holds the add-to-cart button.
        View card = find(collection.getWindow().getDecorView(), "Ấm tử sa 200ml");
        while (card.findViewById(R.id.item_collection_product_btn_add_to_cart) == null) card = (View) card.getParent();
        tap(card.findViewById(R.id.item_collection_product_btn_add_to_cart));
        // Adding needs the options sheet, tagged SELECT_OPTIONS, whose confirm button adds the
        // item with the options already chosen.
        waitUntil("the options sheet", () -> collection.getSupportFragmentManager().findFragmentByTag("SELECT_OPTIONS") != null);
        settle();
        tap(dialogRoot(collection, "SELECT_OPTIONS").findViewById(R.id.bottom_sheet_select_item_options_btn_confirm));
        waitUntil("the line reaches the cart", () -> cartItemCount() == 1);

        tap(collection.findViewById(R.id.wrap_btn_sort));
        settle();
        // Picks the first SortOptionsBottomSheet among the fragments and takes its dialog's root
        // view, or null if none is shown.
        View sort = collection.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SortOptionsBottomSheet).findFirst().map(f -> ((DialogFragment) f).getDialog().getWindow().getDecorView()).orElse(null);
        assertNotNull("the sort sheet", sort);
        // More than one row shows that the sheet's list was filled before an option is tapped.
        assertTrue("the sort sheet lists its options", ((RecyclerView) sort.findViewById(R.id.rv_sort_items)).getChildCount() > 1);
        tap(find(sort, collection.getString(R.string.sort_price_asc)));
        // the back key closes the sheet, and the choice applies then
        sort.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A key event needs both its down and its up to count as a back press.
        sort.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil("cheapest first", () -> texts(collection).indexOf("Khay trà tre") >= 0 && texts(collection).indexOf("Khay trà tre") < texts(collection).indexOf("Ấm tử sa 200ml"));
    }

    /**
     * Turning the phone rebuilds the collection; opening the sort sheet again must then give
     * exactly one sheet with its options filled.
     */
    @Test
    public void sortSheetShownWhileThePhoneTurns() {
        // the shopper opens the collection's sort options, then turns the phone: the collection is built again
        MainActivity home = openMain();
        skipPermissionRequest(home);
        waitUntil("the home menu", () -> find(homeTab(home).getView(), "Ấm chén") != null);
        tap(find(homeTab(home).getView(), "Ấm chén"));
        CollectionActivity collection = next(home, CollectionActivity.class);
        waitUntil("the collection loads", () -> texts(collection).contains("Ấm tử sa 200ml"));
        tap(collection.findViewById(R.id.wrap_btn_sort));
        settle();
        // The turn gives a new activity instance, so everything after it uses that instance.
        Activity turned = turnThePhone(collection);
        waitUntil("the collection loads", () -> texts(turned).contains("Ấm tử sa 200ml"));
        tap(turned.findViewById(R.id.wrap_btn_sort));
        settle();
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment f : ((CollectionActivity) turned).getSupportFragmentManager().getFragments()) {
            if (f instanceof SortOptionsBottomSheet) sheets.add(f);
        }
        // A sheet left over from before the turn plus the new one would make two.
        assertEquals("one sort sheet", 1, sheets.size());
        assertTrue(((RecyclerView) ((DialogFragment) sheets.get(0)).getDialog().findViewById(R.id.rv_sort_items)).getChildCount() > 1);
    }

    /**
     * The Discount filter must drop the full-price oolong and keep the discounted teas.
     */
    @Test
    public void discountFilterLeavesFullPriceItemsOut() {
        MainActivity home = openMain();
        skipPermissionRequest(home);
        waitUntil("the home menu", () -> find(homeTab(home).getView(), "Trà") != null);
        tap(find(homeTab(home).getView(), "Trà"));
        CollectionActivity collection = next(home, CollectionActivity.class);
        waitUntil("the collection loads", () -> texts(collection).contains("Trà ô long Lâm Đồng"));
        tap(collection.findViewById(R.id.iv_filter));
        settle();
        // The filter opens as a sheet tagged FILTER; an option and then the apply button are
        // tapped in it.
        View sheet = dialogRoot(collection, "FILTER");
        tap(find(sheet, "Discount"));
        tap(find(sheet, collection.getString(R.string.collection_filter_apply)));
        waitUntil("the full-price tea is left out", () -> !texts(collection).contains("Trà ô long Lâm Đồng"));
        assertTrue(texts(collection), texts(collection).contains("Trà sen Tây Hồ") && texts(collection).contains("Hộp quà trà nhài"));
    }

    /**
     * A collection of services must list the shop's services by name.
     */
    @Test
    public void serviceCollectionListsItsServices() {
        MainActivity home = openMain();
        skipPermissionRequest(home);
        waitUntil("the home menu", () -> find(homeTab(home).getView(), "Trải nghiệm") != null);
        tap(find(homeTab(home).getView(), "Trải nghiệm"));
        CollectionActivity collection = next(home, CollectionActivity.class);
        waitUntil("the services are listed", () -> texts(collection).contains("Buổi thưởng trà (60 phút)") && texts(collection).contains("Lớp trà đạo cơ bản"));
    }

    /**
     * As with the sort sheet, the collection's menu sheet must exist once after a turn and list
     * both menu entries.
     */
    @Test
    public void menuSheetShownWhileThePhoneTurns() {
        // the shopper opens the collection's menu, then turns the phone: the collection is built again
        MainActivity home = openMain();
        skipPermissionRequest(home);
        waitUntil("the home menu", () -> find(homeTab(home).getView(), "Ấm chén") != null);
        tap(find(homeTab(home).getView(), "Ấm chén"));
        CollectionActivity collection = next(home, CollectionActivity.class);
        waitUntil("the collection's menu", () -> find(collection.getWindow().getDecorView(), "Top Menu") != null);
        tap(find(collection.getWindow().getDecorView(), "Top Menu"));
        settle();
        Activity turned = turnThePhone(collection);
        waitUntil("the collection's menu", () -> find(turned.getWindow().getDecorView(), "Top Menu") != null);
        tap(find(turned.getWindow().getDecorView(), "Top Menu"));
        settle();
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment f : ((CollectionActivity) turned).getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionMenuBottomSheet) sheets.add(f);
        }
        assertEquals("one menu sheet", 1, sheets.size());
        String shown = texts(((DialogFragment) sheets.get(0)).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Trà") && shown.contains("Ấm chén"));
    }

    /**
     * A filter chosen earlier must stop applying once the shop offers no filters and the
     * collection is built again.
     */
    @Test
    public void filterChosenBeforeTheShopDropsItsFilters() throws Exception {
        // the shopper filters the tea by discount; the shop then offers no filters, and the phone turns
        MainActivity home = openMain();
        skipPermissionRequest(home);
        waitUntil("the home menu", () -> find(homeTab(home).getView(), "Trà") != null);
        tap(find(homeTab(home).getView(), "Trà"));
        CollectionActivity collection = next(home, CollectionActivity.class);
        waitUntil("the collection loads", () -> texts(collection).contains("Trà ô long Lâm Đồng"));
        tap(collection.findViewById(R.id.iv_filter));
        settle();
        View sheet = dialogRoot(collection, "FILTER");
        tap(find(sheet, "Discount"));
        tap(find(sheet, collection.getString(R.string.collection_filter_apply)));
        waitUntil("the full-price tea is left out", () -> !texts(collection).contains("Trà ô long Lâm Đồng") && texts(collection).contains("Trà sen Tây Hồ"));

        Path data = copyOfTheShopData();
        Path catalog = data.resolve("catalog.json");
        String text = new String(Files.readAllBytes(catalog), StandardCharsets.UTF_8);
        // Cuts from the "filterOptions" key up to the first "menu" key after it, so the catalogue
        // keeps its menu but loses its filter options.
        int from = text.indexOf("\"filterOptions\": {");
        Files.write(catalog, (text.substring(0, from) + text.substring(text.indexOf("\"menu\": {", from))).getBytes(StandardCharsets.UTF_8));
        settle();
        backend.ShopBackend.stop();
        backend.ShopBackend.start(URI.create(System.getProperty("gosell.api.url")).getPort(), data.toFile());

        // The rebuilt collection loads from the restarted backend, which has no filters, so the
        // oolong comes back.
        Activity turned = turnThePhone(collection);
        waitUntil("no filter left: the full-price tea is listed again", () -> texts(turned).contains("Trà ô long Lâm Đồng"));
    }

    /**
     * The storefront's discounted-products link must open the list screen with discounted items
     * only.
     */
    @Test
    public void latestAndDiscountedProducts() {
        MainActivity home = openMainWithThemeEngine();
        skipPermissionRequest(home);
        WebView web = findWebView(homeTab(home).getView());
        // the storefront's link to its discounted products
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SHOP_SITE + "/collection/product/discount-products");
        // next checks the started screen's class and opens it from its own intent.
        LatestDiscountProductServiceActivity list = next(home, LatestDiscountProductServiceActivity.class);
        waitUntil("discounted products", () -> texts(list).contains("Trà sen Tây Hồ") && texts(list).contains("Hộp quà trà nhài"));
        assertTrue(texts(list), !texts(list).contains("Khay trà tre"));  // full price
    }

    /**
     * The About screen, reached from the Me tab, must load the shop's description into its web
     * view.
     */
    @Test
    public void aboutShopShowsTheDescription() {
        MainActivity home = openMain();
        skipPermissionRequest(home);
        // Tapping the bottom bar's Me button must move the pager to the Me tab.
        tap(home.findViewById(R.id.bottom_navigation_tab_me));
        assertEquals(MainActivity.TAB_ME_INDEX, home.getViewPager().getCurrentItem());
        tap(find(tab(home, MainActivity.TAB_ME_INDEX).getView(), home.getString(R.string.market_txt_about)));
        AboutShopActivity about = next(home, AboutShopActivity.class);
        // The description is loaded as HTML data, so the check reads the data of the last such
        // load.
        String html = shadowOf(findWebView(about.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Trà Việt, ấm chén và những buổi thưởng trà."));
    }

    /**
     * A page entry from the products menu must open a screen that loads the page's HTML and shows
     * its title.
     */
    @Test
    public void pageFromTheProductsMenuShowsItsContent() {
        MainActivity home = openMainWithThemeEngine();
        skipPermissionRequest(home);
        home.moveToTab(MainActivity.TAB_PRODUCT_INDEX);
        View tab = tab(home, MainActivity.TAB_PRODUCT_INDEX).getView();
        waitUntil("the products load", () -> texts(tab).contains("Ấm tử sa 200ml"));
        tap(tab.findViewById(R.id.layout_home_product_filter_bar_tv_menu_name));
        tap(find(tab, "Giới thiệu"));
        // The page screen is opened from the intent that the menu tap started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GeneralFragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        GeneralFragmentContainerActivity page = open(GeneralFragmentContainerActivity.class, next);
        waitUntil("the page content loads", () -> findWebView(page.getWindow().getDecorView()) != null
                && shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>Trà Việt từ năm 2019.</p>"));
        assertTrue(texts(page), texts(page).contains("Giới thiệu"));
    }

    // ---------------------------------------------------------------------------------------------
    // helpers

    private static MainActivity openMain() {
        // Takes the Main intent already queued by the start, so it must be called before anything
        // else empties that queue.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity home = open(MainActivity.class, main);
        settle();
        return home;
    }

    /** The shop owner turns on the shop's web storefront; the app, started again by its launcher, loads that config. */
    private static MainActivity openMainWithThemeEngine() {
        // startWithStorefront is given the launcher's own intent for the package, so the app
        // starts as if launched from the home screen.
        MainActivity home = open(MainActivity.class, startWithStorefront(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())));
        settle();
        // Fails early if the storefront did not switch the home tab to the web-view kind.
        assertTrue(homeTab(home) instanceof MainTabHomeWithThemeEngineFragment);
        return home;
    }

    /** The screen the last tap on the screen started, as Android opens it. */
    private static <T extends Activity> T next(Activity screen, Class<T> type) {
        // The assert names null rather than throwing when nothing was started, which makes the
        // failure message readable.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return open(type, next);
    }


    private static Fragment homeTab(MainActivity home) {
        return tab(home, MainActivity.TAB_HOME_INDEX);
    }

    private static Fragment tab(MainActivity home, int index) {
        // Tests call getView on the result, so this relies on the adapter's getItem handing back
        // the fragment that the pager shows.
        return ((androidx.fragment.app.FragmentStatePagerAdapter) home.getViewPager().getAdapter()).getItem(index);
    }

    private static View dialogRoot(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        // A dialog fragment without a dialog is shown as an embedded view, so its own view is the
        // root.
        return dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.getView();
    }

    /** Taps the view showing the text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        // Fails with every text under the root when the text is missing, which shows what was on
        // screen instead.
        View view = find(root, text);
        assertNotNull("no view shows " + text + " in:\n" + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // Settles after the click so that whatever the click started has run before the caller
        // checks it.
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // Skips views that are not VISIBLE along with their children, so hidden or gone text is
        // never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to match, so "Trà" does not match "Trà sen Tây Hồ".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The search is depth-first in child order, so the first match in that order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, returning the first WebView in child order whatever its visibility, or null
     * when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A token of the backend's shape (unsigned JWT) for the user, expiring at the given epoch second. */
    private static String jwt(long userId, long exp) {
        // JWT parts use URL-safe Base64 without padding.
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + userId + "\",\"uid\":" + userId + ",\"auth\":\"ROLE_GUEST\",\"typ\":\"access\",\"exp\":" + exp + "}";
        // Joins the header, the payload and a fixed third part with dots, giving the three parts a
        // JWT has.
        return enc.encodeToString("{\"alg\":\"none\"}".getBytes()) + "." + enc.encodeToString(payload.getBytes()) + ".x";
    }
}
