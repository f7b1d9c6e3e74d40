/*
 * Drives the shop app's cart, checkout and online payment flows end to end under Robolectric,
 * against the backend that the GoSellApi services reach, and checks both what the screens show and
 * what the server then holds. Each test first sets the server-side cart through the app's own API
 * calls, then opens the cart or checkout screen and taps through it. Each screen the app starts is
 * followed by taking the queued intent and opening it by hand. Results travel back the way Android
 * would deliver them: through receiveResult with the intent that started the child, or through
 * onNewIntent on the shared checkoutController for single-top returns. drainStarted must run
 * before each tap whose started screen is checked, so that older starts in the queue are not taken
 * for it.
 */
package agc.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agc.com.R;
import agc.com.ShopAppTest;
import agc.com.StartApp;
import agc.com.rest.GoSellApi;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.item_details.ItemPromotionActivity;
import agc.com.ui.general.item_details.PaypalItemDetailsActivity;
import agc.com.ui.modules.tabs.cart.buy_link.BuyLinkActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutSessionExpiredDialogFragment;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.CheckoutCreateEditDeliveryAddressActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.DeliveryAddressesActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.OrderCompleteActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method.ShippingMethodActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.select_payment_method.CheckoutSelectPaymentMethodActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion.CheckoutSelectDiscountCodeActivity;
import agc.com.ui.modules.tabs.cart.checkout.momo.CCTPaymentMoMoActivity;
import agc.com.ui.modules.tabs.cart.checkout.paypal.CCTPaymentPayPalActivity;
import agc.com.ui.modules.tabs.cart.checkout.vnpay.WebViewVnPayActivity;
import agc.com.ui.modules.tabs.cart.checkout.vnpt_epay.WebViewVnptEPayActivity;
import agc.com.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.cart.dialog.AddUsePointDialog;
import agc.com.ui.modules.tabs.cart.product.model.ApplyShopCartRequest;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.cart.product.model.ProductCheckoutV2Response;
import agc.com.ui.modules.tabs.cart.product.model.ProductShopCartDataV2;
import agc.com.ui.modules.tabs.home.model.AddCartRequest;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.product.MainTabProductServiceFragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The cart, checkout and online payment jobs of the shop app. */
@Config(qualifiers = "w411dp-h2000dp")
public class CartAndCheckoutJobsTest extends ShopAppTest {

    /** Puts a line in the customer's cart with the app's own add-to-cart call. */
    private static void addToCart(long itemId, Long modelId, long branchId, long quantity) {
        // Builds one add-to-cart request; the model id is sent as a string and stays null for
        // items without a model, so addToCart(3002, null, 2001, 2) asks for two of item 3002 at
        // branch 2001 with no model.
        AddCartRequest r = new AddCartRequest();
        r.setItemId(itemId);
        r.setModelId(modelId == null ? null : String.valueOf(modelId));
        r.setBranchId(branchId);
        r.setQuantity(quantity);
        // Sends a one-element list and blocks on the answer; a response that is not successful
        // fails the calling test at once, before any screen is opened.
        assertTrue(GoSellApi.getMarketService().addToCartPromotion(Collections.singletonList(r)).blockingGet().isSuccessful());
    }

    /** Empties the customer's cart (the app's apply-cart call with no lines), then adds the given lines. */
    private static void cartWith(long[]... lines) {
        // An ApplyShopCartRequest with no lines empties the cart, so every test starts from
        // exactly the lines it lists, whatever earlier tests left behind.
        assertTrue(GoSellApi.getOrderService3().applyShopCart(new ApplyShopCartRequest()).blockingGet().isSuccessful());
        // Each array is read as item, branch, quantity and an optional model, while addToCart
        // takes item, model, branch, quantity; a fourth entry of zero or less counts as no model.
        // Example: {3001, 2001, 2, 300101} adds two of item 3001, model 300101, at branch 2001.
        for (long[] l : lines) addToCart(l[0], l.length > 3 && l[3] > 0 ? l[3] : null, l[1], l[2]);
    }

    /** The main screen with its Cart tab tapped, as the user opens the cart; its product cart loaded. */
    private static MainActivity openCart(String waitFor) {
        // Opens the main screen with an empty intent; the cart is reached only through the bottom
        // navigation button, as a user would reach it.
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.bottom_navigation_tab_cart));
        // The product name passed in is the readiness signal: the cart's texts contain it only
        // once the server's cart answer has been bound to the rows.
        waitUntil("the cart shows its lines", () -> texts(cartView(main)).contains(waitFor));
        settle();   // the tab loads the cart twice (page selected, resumed): the last answer lands before the cart is used
        return main;
    }

    /** The product cart of the Cart tab. */
    private static View cartView(MainActivity main) {
        // The Cart tab hosts several child fragments; only the ProductShoppingCartV2Fragment's
        // view holds the product lines, so the view of the first one found is returned.
        for (Fragment f : fragment(main, MainTabCartFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof ProductShoppingCartV2Fragment) return f.getView();
        }
        throw new AssertionError("no product cart in the Cart tab");
    }

    /** The cart line showing the product name. */
    private static View cartRow(View cart, String name) {
        // Only rows that are currently laid out are searched, since a RecyclerView has child views
        // just for its bound, visible positions.
        RecyclerView rv = cart.findViewById(R.id.rvMain);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Matching is by substring over all of a row's texts, so the first row whose texts
            // contain the name is the one returned.
            if (texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        }
        // The failure message lists everything the cart shows, which tells a missing line apart
        // from a cart that never loaded.
        throw new AssertionError("no cart row " + name + " in\n" + texts(cart));
    }

    /** The quantity of the item in the customer's cart as the app's cart call reads it back from the backend. */
    private static long quantityInCart(long itemId) {
        // Reads the cart back from the server rather than from the screen, so the assertions check
        // what the app actually sent.
        long qty = 0;
        for (ProductShopCartDataV2 b : GoSellApi.getOrderService3().getShoppingCartData(1001L, null).blockingGet().body().getBranches()) {
            // Every branch of the answer is walked and the matching lines are summed; an item
            // absent from every branch gives 0, which is how removal and placed orders are
            // checked.
            for (BaseItemOfCart.ProductCartItem i : b.getItems()) if (i.getItemId() == itemId) qty += i.getQuantity();
        }
        return qty;
    }

    @Test
    public void viewAndEditCart() {
        logIn();
        // Two of item 3002 and one of item 3005, both at branch 2001.
        cartWith(new long[]{3002, 2001, 2}, new long[]{3005, 2001, 1});
        View cart = cartView(openCart("Trà ô long Lâm Đồng"));
        String shown = texts(cart);
        assertTrue(shown, shown.contains("Lotus Tea House – Quận 1"));
        assertTrue(shown, shown.contains("Hộp quà trà nhài"));
        assertTrue(shown, shown.contains("800,000"));   // 2 x 220,000 + 360,000
        assertFalse(shown, shown.contains("Redeemed gifts"));   // bought lines, no redeemed gift

        // "+" on the oolong line: the cart is re-priced by the server and keeps the new quantity
        tap(cartRow(cart, "Trà ô long Lâm Đồng").findViewById(R.id.btnPlus));
        // One more oolong at 220,000 lifts the total from 800,000 to 1,020,000; waiting on that
        // text shows that the server's re-priced cart was bound, not just a local counter.
        waitUntil("the new total", () -> texts(cart).contains("1,020,000"));
        // The quantity comes from the server, so 3 shows the change was saved and not only drawn
        // on screen.
        assertEquals(3, quantityInCart(3002));
    }

    @Test
    public void deleteCartLine() {
        logIn();
        cartWith(new long[]{3002, 2001, 2}, new long[]{3005, 2001, 1});
        View cart = cartView(openCart("Hộp quà trà nhài"));
        // the bin on the gift box's line, confirmed in the dialog: the line leaves the cart, also on the server
        tap(cartRow(cart, "Hộp quà trà nhài").findViewById(R.id.ivDelete));
        // The confirmation dialog is shown on the main looper; settling first makes it the latest
        // dialog before its positive button is taken.
        settle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the line is gone", () -> !texts(cart).contains("Hộp quà trà nhài"));
        // Both counts come from the server: the deleted gift box is gone and the oolong's two are
        // untouched, so only the tapped line was removed.
        assertEquals(0, quantityInCart(3005));
        assertEquals(2, quantityInCart(3002));
    }

    /** Waits until the screen shows the text; on a time-out the failure shows what it does show. */
    private static void waitFor(Activity screen, String text) {
        // waitUntil's own message names only what was awaited; the catch adds the screen's full
        // text to it, so a time-out shows what loaded instead.
        try {
            waitUntil("the screen shows " + text, () -> texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " -- shown:\n" + texts(screen));
        }
    }

    /** Forgets the screens started so far (the splash's start of the main screen, ...). */
    private static void drainStarted(Activity any) {
        // Each call pops one intent off the shadow's started-activity queue; looping until null
        // empties it, so only screens started after this point are seen by the next check.
        while (shadowOf(any).getNextStartedActivity() != null) { }
    }

    /** The checkout screen's controller (to take it through pause and resume, as when another screen covers it). */
    private static ActivityController<CheckoutShoppingCartActivity> checkoutController;

    /** Cart "Checkout": the checkout screen the cart starts, opened with that intent and loaded. */
    private static CheckoutShoppingCartActivity checkoutFromCart(String product) {
        // The cart must already hold the product, because openCart waits for its name to appear.
        MainActivity main = openCart(product);
        // Screens the main screen started while loading are dropped, so the next started intent is
        // the one for the cart's checkout.
        drainStarted(main);
        tap(cartView(main).findViewById(R.id.tvContinue));
        Intent next = started(CheckoutShoppingCartActivity.class);
        // The checkout relies on the response the cart cached under PRODUCT_CHECKOUT_RESPONSE;
        // asserting it here tells a cart that never cached it apart from a checkout that fails to
        // load.
        assertTrue(GoSellCacheHelper.getGoSellCache().isCachedOnSP("PRODUCT_CHECKOUT_RESPONSE"));
        // Built with the intent the cart started, not a fresh one, and kept in the static
        // checkoutController so that payment tests can later pause, stop, restart or hand new
        // intents to this same instance.
        checkoutController = Robolectric.buildActivity(CheckoutShoppingCartActivity.class, next).setup();
        CheckoutShoppingCartActivity checkout = checkoutController.get();
        // The product name showing means the checkout has bound its order lines.
        waitFor(checkout, product);
        settle();   // the checkout's other answers (the customer's profile with the saved addresses, the MISA flag) land too
        return checkout;
    }

    /** The checkout session (order group) id the checkout screen works on. */
    private static String groupId(CheckoutShoppingCartActivity checkout) {
        // Read from the view model's current checkout response, so it holds only after
        // checkoutFromCart has loaded; tests use it to query the server's order detail and to
        // cancel the session.
        return String.valueOf(checkout.mCheckoutShoppingCartViewModel.getProductCheckoutV2Response().getBcOrderGroupId());
    }

    @Test
    public void checkOutTheCart() {
        logIn();
        cartWith(new long[]{3002, 2001, 2});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        String shown = texts(checkout);
        // the saved address of the customer, the branch's order with its line, shipping, payment and the server's total
        for (String s : new String[]{"Nguyễn An", "88 Nguyễn Huệ", "Lotus Tea House – Quận 1", "x2", "Giao hàng bởi cửa hàng",
                "Cash on delivery (COD)"}) {
            // Each expected piece is checked on its own, with the whole screen text as the
            // message, so a failure names the piece that is missing.
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        // Two oolong at 220,000 make 440,000 đ, the total before any shipping fee, code or points.
        assertEquals("440,000 đ", checkout.tvTotalAmountValue.getText().toString());

        // back cancels the checkout session on the server and leaves
        String groupId = groupId(checkout);
        tap(checkout.findViewById(R.id.activity_menu_collection_product_action_bar_basic_back));
        waitUntil("the checkout closes", checkout::isFinishing);
        // A 404 for the group's detail shows that back cancelled the session on the server and did
        // not only close the screen.
        assertEquals(404, GoSellApi.getOrderService3().getOrderDetail(groupId).blockingGet().code());
    }

    @Test
    public void expiredSessionSendsBackToShop() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        // the server drops the session (as when it expires), then the customer places the order
        GoSellApi.getGoSellService().cancelCheckoutSession(Long.parseLong(groupId(checkout))).blockingGet();
        tapText(checkout.getWindow().getDecorView(), "Place order");
        // The dialog is a fragment on the checkout's fragment manager, so it is found by its type
        // among the fragments rather than as a shadow dialog.
        waitUntil("the session-expired dialog", () -> checkout.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CheckoutSessionExpiredDialogFragment));
        // Starts queued so far are dropped, so the next started screen is the one the go-home
        // button opens.
        drainStarted(checkout);
        tap(checkout.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CheckoutSessionExpiredDialogFragment)
                .findFirst().get().getView().findViewById(R.id.fragment_checkout_session_expired_dialog_btn_go_home));
        // The main screen being the next start confirms that the customer is sent back to the
        // shop.
        started(MainActivity.class);
    }

    /** The web view under the view (the home tab's web storefront). */
    private static WebView webView(View v) {
        // Depth-first search that returns the first WebView it meets; a view that is neither a
        // WebView nor a ViewGroup skips the loop and yields null.
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            // The first non-null result from a child ends the search, so an earlier subtree wins
            // over later ones.
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void buyLinkOpensItsCheckout() {
        // the shop's web storefront on the home tab (the shop owner turned it on), the customer logged in
        MainActivity main = open(MainActivity.class, startWithStorefront(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())));
        skipPermissionRequest(main);
        logIn();
        // Looked up after logging in, under the whole window, since the storefront sits inside the
        // home tab's views.
        WebView storefront = webView(main.getWindow().getDecorView());
        drainStarted(main);
        // a buy link tapped on the storefront: the checkout of its gift box, with its code LOTUS10 applied (10% off 360,000)
        shadowOf(storefront).getWebViewClient().shouldOverrideUrlLoading(storefront, SHOP_SITE + "/checkout/quick/jasmine-gift-lotus10");
        // The URL is handed straight to the client's shouldOverrideUrlLoading, the hook a page
        // navigation reaches; the app answers by starting the checkout for the link, which is
        // opened here.
        CheckoutShoppingCartActivity checkout = (CheckoutShoppingCartActivity) open(started(CheckoutShoppingCartActivity.class));
        waitFor(checkout, "Hộp quà trà nhài");
        // 10% off the gift box's 360,000 is 36,000, so a total of 324,000 đ shows LOTUS10 was
        // applied through the link.
        waitUntil("the link's code is applied", () -> checkout.tvTotalAmountValue.getText().toString().equals("324,000 đ"));
        // a link the shop does not have: the invalid buy link screen
        shadowOf(storefront).getWebViewClient().shouldOverrideUrlLoading(storefront, SHOP_SITE + "/checkout/quick/no-such-link");
        // An unknown link starts BuyLinkActivity instead of a checkout, and that screen's text
        // must include the app's own invalid-link string.
        Activity invalid = open(started(BuyLinkActivity.class));
        assertTrue(texts(invalid), texts(invalid).contains(invalid.getString(R.string.buy_link_is_invalid)));
    }

    /** Hands the result the screen set back to the checkout, as Android does when it finishes. */
    private static void returnResult(Activity screen, CheckoutShoppingCartActivity checkout, Intent startedWith) {
        // The child must have called finish, because on a device no result is delivered until it
        // does.
        assertTrue(screen.isFinishing());
        // Passing the intent that started the child lets Robolectric find the request code the
        // checkout used, so its onActivityResult sees the request code, result code and data as it
        // would on a device.
        shadowOf(checkout).receiveResult(startedWith, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void chooseShippingMethod() {
        logIn();
        cartWith(new long[]{3002, 2001, 2});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        drainStarted(checkout);
        // Tapped inside the checkout's recycler, where the name of the current shipping method
        // labels the row.
        tapText(checkout.mRvCheckout, "Giao hàng bởi cửa hàng");
        Intent startedWith = started(ShippingMethodActivity.class);
        Activity shipping = open(startedWith);
        waitFor(shipping, "22,000 đ");   // the store's own delivery and GHTK's plan with its fee
        // The radio button is found in the parent of the 22,000 đ text, so the plan with that fee
        // is chosen rather than the first radio button on screen.
        tap(((View) findText(shipping.getWindow().getDecorView(), "22,000 đ").getParent())
                .findViewById(R.id.layout_shipping_plan_radio_option_item_rb_plan_name));
        returnResult(shipping, checkout, startedWith);
        // the checkout sends the choice and shows the server's new total with the 22,000 fee
        waitUntil("the total with the fee", () -> checkout.tvTotalAmountValue.getText().toString().equals("462,000 đ"));
        assertTrue(texts(checkout), texts(checkout).contains("Giao hàng tiết kiệm"));
    }

    /** The checkout's payment row: the method list it opens, the method tapped there, and the result handed back. */
    private static void choosePayment(CheckoutShoppingCartActivity checkout, String current, String method) {
        drainStarted(checkout);
        // current is the label the payment row shows now; tapping it opens the method list.
        tapText(checkout.mRvCheckout, current);
        Intent startedWith = started(CheckoutSelectPaymentMethodActivity.class);
        Activity payment = open(startedWith);
        waitFor(payment, method);
        tapText(payment.getWindow().getDecorView(), method);
        returnResult(payment, checkout, startedWith);
        // The method's name on the checkout shows the returned choice was bound; the settle and
        // the second check then show the server's answer did not put the old method back.
        waitFor(checkout, method);
        settle();   // the server's answer to the update keeps the choice
        assertTrue(texts(checkout), texts(checkout).contains(method));
    }

    /** The id of the (single-branch) order placed from the checkout session. */
    private static long placedOrderId(String groupId) {
        // Takes the first order of the group, so it relies on the group having placed a single
        // order, for a single branch.
        return GoSellApi.getOrderService3().getOrderDetail(groupId).blockingGet().body().getOrders().get(0).getOrderId();
    }

    @Test
    public void payByBankTransferAndPlaceOrder() {
        logIn();
        cartWith(new long[]{3002, 2001, 2});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        String groupId = groupId(checkout);
        choosePayment(checkout, "Cash on delivery (COD)", "Bank transfer");

        drainStarted(checkout);
        tapText(checkout.getWindow().getDecorView(), "Place order");
        // Bank transfer opens no provider page: Place order starts order complete directly, with
        // the group id as BC_GROUP_ORDER_ID.
        Intent done = started(OrderCompleteActivity.class);
        assertEquals(groupId, done.getStringExtra("BC_GROUP_ORDER_ID"));
        assertTrue(checkout.isFinishing());
        // the order is placed: the server has it with the chosen method, and its lines left the cart
        ProductCheckoutV2Response placed = GoSellApi.getOrderService3().getOrderDetail(groupId).blockingGet().body();
        assertEquals("BANK_TRANSFER", placed.getPaymentMethod());
        // The oolong's line left the cart on the server once the order was placed.
        assertEquals(0, quantityInCart(3002));

        Activity complete = open(done);
        waitFor(complete, "Trà ô long Lâm Đồng");
        // order id, the store's account to pay to and the transfer content, the method, the total
        String shown = texts(complete);
        // The order id is read from the server both for the heading and for the transfer content,
        // which is the order id followed by the customer's phone.
        for (String s : new String[]{"Order ID: " + placedOrderId(groupId), "CONG TY LOTUS TEA", "0071000123456", "Vietcombank",
                placedOrderId(groupId) + " - 0901112233", "Bank transfer", "440,000 đ"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
    }

    /**
     * The buyer on the provider's payment page that the app opened: pays, has the card declined, or cancels
     * (what a browser sends); the provider answers with the order's return link, which carries the result.
     */
    private static String providerReturnLink(String pageUrl, String answer) {
        try {
            // The buyer's answer is appended as a query parameter after an ampersand, so pageUrl
            // must already carry a query string; paid, declined or cancelled picks the outcome.
            HttpURLConnection page = (HttpURLConnection) new URL(pageUrl + "&answer=" + answer).openConnection();
            // Redirects are not followed, so the Location header, which is the return link for the
            // app, can be read instead of fetched.
            page.setInstanceFollowRedirects(false);
            // Any status other than 302 means the page gave no return link, and the test fails
            // here.
            assertEquals(302, page.getResponseCode());
            return page.getHeaderField("Location");
        } catch (IOException e) {
            // Network failures become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The order complete screen the checkout opened, loaded; it says whether the order went through. */
    private static Activity orderComplete(Intent done, boolean success) {
        Activity complete = open(done);
        // The title string chosen by success is the only wait condition, so a failed order that is
        // waited on as a success times out with the screen's text in the message.
        waitFor(complete, complete.getString(success ? R.string.order_complete_success_title : R.string.order_complete_failed_title));
        return complete;
    }

    /** Place order with an online method: the provider's page opens in the given screen, the order is not placed yet. */
    private static Intent placeOnlineOrder(CheckoutShoppingCartActivity checkout, String method, Class<?> paymentScreen) {
        // Every caller starts from COD, which the checkout shows as the current method in these
        // carts.
        choosePayment(checkout, "Cash on delivery (COD)", method);
        drainStarted(checkout);
        tapText(checkout.getWindow().getDecorView(), "Place order");
        // asSubclass only narrows the class type so it can be passed to started; the payment
        // screen must be the next start after Place order.
        Intent startedWith = started(paymentScreen.asSubclass(Activity.class));
        // The checkout marks the online payment as in progress while the provider's page is open.
        assertTrue(checkout.isPaymentOnlineInProgress());
        // The cart still holds the one oolong that every online test puts in, so nothing has been
        // ordered yet; a caller with another quantity would fail here.
        assertEquals(1, quantityInCart(3002));
        return startedWith;
    }

    /** VNPay's page in the web view: the buyer answers, the provider redirects to the return link, the web view ends. */
    private static void payInVnPayWebView(CheckoutShoppingCartActivity checkout, Intent startedWith, String answer) {
        // The checkout is paused and stopped while the web view is on top, as when another screen
        // covers it, so the return below goes through its start and resume as it would on a
        // device.
        checkoutController.pause().stop();
        WebViewVnPayActivity web = (WebViewVnPayActivity) open(startedWith);
        WebView webView = web.findViewById(R.id.activity_payment_webview_main);
        // The page URL comes from the WebviewUrl extra; the return link the provider redirects to
        // is fed to the web view's client, which ends the screen with the result.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, providerReturnLink(startedWith.getStringExtra("WebviewUrl"), answer));
        assertTrue(web.isFinishing());
        // The result reaches the checkout before it is started and resumed, matching Android,
        // which delivers a result before resuming the caller.
        shadowOf(checkout).receiveResult(startedWith, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        checkoutController.start().resume();
    }

    @Test
    public void payWithVnPayInWebView() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        String groupId = groupId(checkout);
        // after the countdown VNPay's page for the order group opens in the web view
        Intent startedWith = placeOnlineOrder(checkout, "Domestic ATM card", WebViewVnPayActivity.class);
        // The provider page's URL must carry this checkout's group id as bcOrderGroupId, which
        // ties the payment to this session.
        assertTrue(startedWith.getStringExtra("WebviewUrl"), startedWith.getStringExtra("WebviewUrl").contains("bcOrderGroupId=" + groupId));

        // paid: back on checkout the server's payment status says so, the order complete screen gets VNPay's code 00
        payInVnPayWebView(checkout, startedWith, "paid");
        Intent done = started(OrderCompleteActivity.class);
        assertEquals(groupId, done.getStringExtra("BC_GROUP_ORDER_ID"));
        // The provider's success code 00 is passed on unchanged in RESULT_CODE.
        assertEquals("00", done.getStringExtra("RESULT_CODE"));
        Activity complete = orderComplete(done, true);
        assertTrue(texts(complete), texts(complete).contains(complete.getString(R.string.general_paid)));
        assertEquals(0, quantityInCart(3002));
    }

    @Test
    public void declinedCardIsNotPaid() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        Intent startedWith = placeOnlineOrder(checkout, "Domestic ATM card", WebViewVnPayActivity.class);
        // the bank declines the card (vnp_ResponseCode=51): the status is not paid, the session is cancelled
        payInVnPayWebView(checkout, startedWith, "declined");
        Intent done = started(OrderCompleteActivity.class);
        // A declined card leaves no RESULT_CODE extra at all, so the lookup returns null rather
        // than an error code.
        assertEquals(null, done.getStringExtra("RESULT_CODE"));
        orderComplete(done, false);
        // With no order placed, the single oolong line stays in the server's cart.
        assertEquals(1, quantityInCart(3002));   // no order: the line stays in the cart
    }

    @Test
    public void closeKeepsTheOnlinePaymentOpen() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        Intent startedWith = placeOnlineOrder(checkout, "Domestic ATM card", WebViewVnPayActivity.class);
        // back while the payment is open asks first; "Close" stays on the checkout with its session
        tap(checkout.findViewById(R.id.activity_menu_collection_product_action_bar_basic_back));
        settle();
        // The positive button of that dialog keeps the checkout open; it is found through the
        // dialog fragment's own view.
        tap(((DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("cancel_checkout_dialog")).getView()
                .findViewById(R.id.dialog_confirmation_tv_positive));
        settle();
        assertFalse(checkout.isFinishing());
        // The same payment then completes normally, which shows the session survived the dialog.
        payInVnPayWebView(checkout, startedWith, "paid");
        orderComplete(started(OrderCompleteActivity.class), true);
        assertEquals(0, quantityInCart(3002));
    }

    @Test
    public void payWithVnptEPay() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        String groupId = groupId(checkout);
        Intent startedWith = placeOnlineOrder(checkout, "Online banking", WebViewVnptEPayActivity.class);
        // VNPT ePay's page: paid, it redirects to the return link with resultCd=00_000 and the web view reports success
        Activity web = open(startedWith);
        WebView webView = web.findViewById(R.id.activity_payment_webview_main);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, providerReturnLink(startedWith.getStringExtra("WebviewUrl"), "paid"));
        drainStarted(checkout);
        // Unlike the VNPay path, the checkout is not paused here; returnResult hands the result
        // back and also checks that the web view finished.
        returnResult(web, checkout, startedWith);
        Intent done = started(OrderCompleteActivity.class);
        // The success code 00_000 from the return link reaches order complete unchanged.
        assertEquals("00_000", done.getStringExtra("RESULT_CODE"));
        orderComplete(done, true);
        // The server records the order group's payment method as VNPT_EPAY.
        assertEquals("VNPT_EPAY", GoSellApi.getOrderService3().getOrderDetail(groupId).blockingGet().body().getPaymentMethod());
        assertEquals(0, quantityInCart(3002));
    }

    /** The app's screen for a link, as Android picks it from the manifest's intent filters. */
    private static Intent resolvedLink(String link) {
        // CATEGORY_BROWSABLE limits the match to screens that accept links from a browser, which
        // is how a return link from a Custom Tab arrives.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution uses the intent filters the package manager loaded from the manifest, with no
        // flags.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen for " + link, info);
        // Turning the implicit intent into an explicit one keeps its action, data and category, so
        // the opened screen sees the link as it would on a device.
        return view.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** A Custom Tab payment (MoMo, PayPal): the screen opens the provider's page, the buyer answers, the return link comes back. */
    private static Activity payInCustomTab(Intent startedWith, String answer, Class<?> linkScreen) {
        String pageUrl = startedWith.getStringExtra("WebviewUrl");
        Activity cct = open(startedWith);
        // Opening the payment screen must start the provider page at once: an ACTION_VIEW on the
        // same URL with a Custom Tabs session extra.
        Intent tab = shadowOf(cct).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(pageUrl, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // The provider's return link is resolved as Android would route it, then checked to reach
        // the expected app screen.
        Intent link = resolvedLink(providerReturnLink(pageUrl, answer));
        assertEquals(linkScreen.getName(), link.getComponent().getClassName());
        return open(link);
    }

    /** The payment screen hands the result to the checkout (single top, a new intent), which opens order complete. */
    private static Intent backToCheckout(Activity back, CheckoutShoppingCartActivity checkout, String resultCode) {
        // The payment screen starts the checkout again with the provider's result code; a null
        // expected code means the extra is missing.
        Intent toCheckout = started(CheckoutShoppingCartActivity.class);
        assertEquals(resultCode, toCheckout.getStringExtra("RESULT_CODE"));
        drainStarted(checkout);
        // newIntent delivers the intent to the existing checkout instance through onNewIntent, as
        // for a single-top screen, instead of creating a second one.
        checkoutController.newIntent(toCheckout);
        Intent done = started(OrderCompleteActivity.class);
        // Order complete must be opened for the same order group the checkout loaded.
        assertEquals(groupId(checkout), done.getStringExtra("BC_GROUP_ORDER_ID"));
        assertEquals(resultCode, done.getStringExtra("RESULT_CODE"));
        return done;
    }

    @Test
    public void payWithPayPalInCustomTabAndReturnLink() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        Intent startedWith = placeOnlineOrder(checkout, "PayPal", CCTPaymentPayPalActivity.class);
        // PayPal sends the buyer back through the app link: it reaches the PayPal screen, which hands "0" to checkout
        Activity back = payInCustomTab(startedWith, "paid", CCTPaymentPayPalActivity.class);
        // PAYPAL_TOKEN is a static field on the PayPal screen; it must equal the group id with the
        // EC- prefix.
        assertEquals("EC-" + groupId(checkout), CCTPaymentPayPalActivity.PAYPAL_TOKEN);
        orderComplete(backToCheckout(back, checkout, "0"), true);
        assertEquals(0, quantityInCart(3002));
        // the order's detail, as My orders opens it: the 220,000 đ paid in US dollars at the shop's rate
        Bundle order = new Bundle();
        order.putString("OrderId", String.valueOf(placedOrderId(groupId(checkout))));
        Activity detail = open(OrderDetailActivity.class, new Intent().putExtra("OrderInfo", order));
        // The amount is shown in US dollars; its value depends on the exchange rate the shop has
        // on the server.
        waitFor(detail, "$ 8.58");
    }

    @Test
    public void cancelledPayPalIsNotPaid() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        Intent startedWith = placeOnlineOrder(checkout, "PayPal", CCTPaymentPayPalActivity.class);
        // the buyer cancels on PayPal (resultCode=200): no result code reaches checkout, the order is not placed
        Activity back = payInCustomTab(startedWith, "cancelled", CCTPaymentPayPalActivity.class);
        // With the payment cancelled, the checkout gets no RESULT_CODE and order complete shows
        // the failed title.
        orderComplete(backToCheckout(back, checkout, null), false);
        // Nothing was ordered, so the oolong line is still in the server's cart.
        assertEquals(1, quantityInCart(3002));
    }

    @Test
    public void payWithMoMo() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        Intent startedWith = placeOnlineOrder(checkout, "MoMo", CCTPaymentMoMoActivity.class);
        // MoMo's return link reaches the MoMo screen, which hands MoMo's result code to the checkout
        Activity back = payInCustomTab(startedWith, "paid", CCTPaymentMoMoActivity.class);
        orderComplete(backToCheckout(back, checkout, "0"), true);
        assertEquals(0, quantityInCart(3002));
    }

    @Test
    public void smartPayPalFromProductScreen() {
        logIn();
        // the Products tab, then a tap on the product's name
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.bottom_navigation_tab_product));
        View products = fragment(main, MainTabProductServiceFragment.class).getView();
        // findText returns null until the product appears, and that is the wait's condition.
        waitUntil("the products are listed", () -> findText(products, "Trà ô long Lâm Đồng") != null);
        drainStarted(main);
        tapText(products, "Trà ô long Lâm Đồng");
        ItemDetailsActivity product = (ItemDetailsActivity) open(started(ItemDetailsActivity.class));
        View button = product.findViewById(R.id.flSmartPaypalButton);
        // isShown needs the button and all its parents visible, so this waits until the product
        // screen has loaded its PayPal option.
        waitUntil("the PayPal button", button::isShown);
        drainStarted(product);
        tapText(button, "PayPal");
        // the PayPal order for the product opens PayPal's page through the PayPal screen
        Intent toPaypal = started(PaypalItemDetailsActivity.class);
        // Built through a controller rather than opened, so it can be paused, stopped and later
        // given a new intent and restarted.
        ActivityController<PaypalItemDetailsActivity> paypal = Robolectric.buildActivity(PaypalItemDetailsActivity.class, toPaypal).setup();
        // Setting up the PayPal screen starts the Custom Tab payment screen at once.
        Intent toCct = started(CCTPaymentPayPalActivity.class);
        paypal.pause().stop();
        // approved: the app link brings the buyer back to the PayPal screen, which ends with the result
        Activity back = payInCustomTab(toCct, "paid", CCTPaymentPayPalActivity.class);
        // The payment screen starts the PayPal screen again with the result; that intent goes to
        // the existing instance, which is then restarted and resumed and must finish.
        paypal.newIntent(started(PaypalItemDetailsActivity.class)).restart().resume();
        assertTrue(paypal.get().isFinishing());
        // (Android hands the result for the request code the product screen used; Robolectric's receiveResult would take
        // the code of the PayPal screen's last start, the app link's, which had none)
        ReflectionHelpers.callInstanceMethod(product, "onActivityResult",
                ClassParameter.from(int.class, toPaypal.getIntExtra(BaseActivity.REQUEST_CODE_OPENNING_REASON, -1)),
                ClassParameter.from(int.class, shadowOf(paypal.get()).getResultCode()),
                ClassParameter.from(Intent.class, shadowOf(paypal.get()).getResultIntent()));
        // the checkout of the PayPal order, with PayPal chosen; Place order captures it and places the order
        Intent toCheckout = started(CheckoutShoppingCartActivity.class);
        // The checkout opened after PayPal's approval carries the PayPal order id, which Place
        // order uses to capture the payment.
        String paypalOrderId = toCheckout.getStringExtra("PAYPAL_ORDER_ID");
        assertNotNull(paypalOrderId);
        // Replaces the shared checkoutController with this checkout for any later lifecycle steps.
        checkoutController = Robolectric.buildActivity(CheckoutShoppingCartActivity.class, toCheckout).setup();
        CheckoutShoppingCartActivity checkout = checkoutController.get();
        waitFor(checkout, "Trà ô long Lâm Đồng");
        settle();   // the checkout's other answers (the MISA flag, the billing-info row) land too
        assertTrue(texts(checkout), texts(checkout).contains("PayPal"));
        drainStarted(checkout);
        tapText(checkout.getWindow().getDecorView(), "Place order");
        Intent done = started(OrderCompleteActivity.class);
        // BC_ORDER_ID is a long extra while order complete gets a string; if the extra were
        // missing, the comparison would be against 0.
        assertEquals(String.valueOf(toCheckout.getLongExtra("BC_ORDER_ID", 0)), done.getStringExtra("BC_GROUP_ORDER_ID"));
        orderComplete(done, true);
        assertEquals("PAYPAL", GoSellApi.getOrderService3().getOrderDetail(done.getStringExtra("BC_GROUP_ORDER_ID")).blockingGet().body().getPaymentMethod());
    }

    @Test
    public void applyDiscountCode() {
        logIn();
        cartWith(new long[]{3002, 2001, 2});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        drainStarted(checkout);
        tapText(checkout.mRvCheckout, "Select discount code");
        Intent startedWith = started(CheckoutSelectDiscountCodeActivity.class);
        Activity codes = open(startedWith);
        waitFor(codes, "LOTUS10");   // the store's coupons
        EditText code = codes.findViewById(R.id.edtCouponCode);
        TextView error = codes.findViewById(R.id.tvErrorCode);

        // a code the store does not have is refused under the field
        code.setText("NOPE");
        // Applying a code the store lacks must show the app's invalid-code string under the field.
        tap(codes.findViewById(R.id.tvCouponApply));
        waitUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(codes.getString(R.string.code_is_invalid), error.getText().toString());
        // and the search of what was typed lists no code
        waitUntil("no code is listed", () -> codes.findViewById(R.id.llNoPromotionCode).isShown() && !texts(codes).contains("LOTUS10"));

        // the store's code is checked against the order by the server, then returned to the checkout with OK
        code.setText("LOTUS10");
        tap(codes.findViewById(R.id.tvCouponApply));
        // Either sign is taken as applied: the applied-successfully text, or a selected-code count
        // containing 1.
        waitUntil("the code is applied", () -> texts(codes).contains(codes.getString(R.string.applied_successfully))
                || ((TextView) codes.findViewById(R.id.tvCountSelectedDiscountCodes)).getText().toString().contains("1"));
        tap(codes.findViewById(R.id.tvOk));
        // The OK result carries the chosen codes in DISCOUNT_CODES; it is checked before it is
        // handed back.
        assertTrue(shadowOf(codes).getResultIntent().getStringExtra("DISCOUNT_CODES").contains("LOTUS10"));
        returnResult(codes, checkout, startedWith);
        // 10% off the 440,000 of items
        waitUntil("the discounted total", () -> checkout.tvTotalAmountValue.getText().toString().equals("396,000 đ"));
        assertTrue(texts(checkout), texts(checkout).contains("Applied discount codes") && texts(checkout).contains("44,000 đ"));
        settle();   // the code screen's search of what was typed (600 ms after the last key) ends within the test
    }

    @Test
    public void discountCodeDetailShowsItsConditions() {
        logIn();
        cartWith(new long[]{3002, 2001, 2});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        drainStarted(checkout);
        tapText(checkout.mRvCheckout, "Select discount code");
        FragmentActivity codes = (FragmentActivity) open(started(CheckoutSelectDiscountCodeActivity.class));
        waitFor(codes, "LOTUS10");
        // "View more" on the store's code: its campaign's detail with the discount and the minimum purchase
        tapText(codes.findViewById(R.id.rlvDiscountCodes), codes.getString(R.string.text_view_more));
        settle();
        // The conditions sheet is a dialog fragment tagged VIEW_CONDITION, and its views live in
        // the dialog's own window, not the activity's.
        View sheet = ((DialogFragment) codes.getSupportFragmentManager().findFragmentByTag("VIEW_CONDITION")).getDialog().getWindow().getDecorView();
        waitUntil("the code's detail", () -> texts(sheet).contains("10% off"));
        assertTrue(texts(sheet), texts(sheet).contains("LOTUS10") && texts(sheet).contains("Minimum purchase amount of 200,000 đ"));
    }

    @Test
    public void changeDeliveryAddress() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        drainStarted(checkout);
        // The saved street is the text of the address row in the checkout recycler.
        tapText(checkout.mRvCheckout, "88 Nguyễn Huệ");
        Intent toAddresses = started(DeliveryAddressesActivity.class);
        Activity addresses = open(toAddresses);
        waitFor(addresses, "88 Nguyễn Huệ");   // the customer's saved address

        // edit it: an empty name is refused, then a new street is saved for this order
        drainStarted(addresses);
        // performClick calls the edit link's click listener directly.
        addresses.findViewById(R.id.tvEditAddress).performClick();
        Intent toEdit = started(CheckoutCreateEditDeliveryAddressActivity.class);
        Activity edit = open(toEdit);
        // The form fills its fields after the screen opens; waiting for the street means it is
        // filled in before any field is changed.
        waitUntil("the address is filled in", () -> ((EditText) edit.findViewById(R.id.edtAddress1)).getText().toString().equals("88 Nguyễn Huệ"));
        ((EditText) edit.findViewById(R.id.edtName)).setText("");
        // Saving with an empty name must show the name error and keep the form open.
        edit.findViewById(R.id.action_bar_basic_tv_right).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvErrorName).getVisibility());
        assertTrue(!edit.isFinishing());
        ((EditText) edit.findViewById(R.id.edtName)).setText("Nguyễn An");

        // the area row opens the area picker on the saved area; reset clears it, and the shop's map key shows the map button
        drainStarted(edit);
        tap(edit.findViewById(R.id.tvLocation));
        Intent toArea = started(agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.SetAddressActivity.class);
        Activity area = open(toArea);
        // The area picker opens on the saved area, and its map button stays hidden until the area
        // is reset.
        waitFor(area, "Phường Bến Nghé");
        assertEquals(View.GONE, area.findViewById(R.id.llGoogleMapBtnContainer).getVisibility());
        tap(area.findViewById(R.id.tvReset));
        waitUntil("the map button", () -> area.findViewById(R.id.flGoogleMap).isShown());
        tap(area.findViewById(R.id.flGoogleMap));
        Intent toMap = started(agc.com.ui.modules.google_maps.GoogleMapActivity.class);
        Activity map = open(toMap);
        // no map without Google Play services; the shop's place search finds the street typed, and confirm returns the place
        EditText search = map.findViewById(R.id.activity_google_map_edt_search);
        search.setText("hai bà trưng");
        // The search runs on the editor's search action, as the keyboard's search key would send
        // it.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.widget.ListView places = map.findViewById(R.id.activity_google_map_lv_suggestions);
        waitUntil("the place suggestions", () -> places.getCount() > 0);
        // The place search must find exactly one place for the typed street.
        assertEquals(1, places.getCount());
        // performItemClick with a null view calls the list's item listener for position 0.
        places.performItemClick(null, 0, 0);
        waitFor(map, "12 Hai Bà Trưng, Hồ Chí Minh");
        tap(map.findViewById(R.id.activity_google_map_btn_confirm));
        assertTrue(map.isFinishing());
        // Results unwind one level at a time: the map's result goes to the area picker, whose own
        // result then goes to the edit form, each delivered with the intent that started the
        // child.
        shadowOf(area).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(area.isFinishing());
        shadowOf(edit).receiveResult(toArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The street part of the chosen place fills the first address line.
        assertEquals("12 Hai Bà Trưng", ((EditText) edit.findViewById(R.id.edtAddress1)).getText().toString());
        edit.findViewById(R.id.action_bar_basic_tv_right).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(addresses).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(addresses, "12 Hai Bà Trưng");

        // choosing it returns it to the checkout, which sends it with the order
        tapText(addresses.getWindow().getDecorView(), "12 Hai Bà Trưng");
        // Choosing an address finishes the list with it as the result, which returnResult hands to
        // the checkout.
        returnResult(addresses, checkout, toAddresses);
        waitFor(checkout, "12 Hai Bà Trưng");
        String groupId = groupId(checkout);
        // The server is polled until the order group's delivery address matches, since the screen
        // can show the change before the server holds it.
        waitUntil("the server has the order's new address", () -> "12 Hai Bà Trưng".equals(
                GoSellApi.getOrderService3().getOrderDetail(groupId).blockingGet().body().getDeliveryInfo().getAddress()));
    }

    @Test
    public void usePointsAtCheckout() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        // the points row (245 points held, at most 220 usable on 220,000 đ at 1,000 đ a point) opens the points dialog
        tapText(checkout.mRvCheckout, "Points used: 0");
        settle();
        // The dialog is found by its fragment tag after settling, once the fragment transaction
        // has run.
        AddUsePointDialog dialog = (AddUsePointDialog) checkout.getSupportFragmentManager().findFragmentByTag("addUsePointDialog");
        assertNotNull(dialog);
        View v = dialog.getView();
        assertTrue(texts(v), texts(v).contains("Available points: 245 points"));
        EditText points = v.findViewById(R.id.edtUsePoint);
        // more than the maximum is refused
        points.setText("300");
        // Typing 300, above the 220 usable, shows the error at once, before any confirm.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvErrorUsePoint).getVisibility());
        tap(v.findViewById(R.id.tvConfirmUsePoint));
        // Confirming too many points leaves the dialog added.
        assertTrue(dialog.isAdded());
        // 100 points: the server takes 100,000 đ off
        points.setText("100");
        tap(v.findViewById(R.id.tvConfirmUsePoint));
        // 100 points at 1,000 đ each take 100,000 off 220,000, leaving 120,000 đ.
        waitUntil("the total with the points", () -> checkout.tvTotalAmountValue.getText().toString().equals("120,000 đ"));
        assertTrue(texts(checkout), texts(checkout).contains("Points used: 100"));
    }

    @Test
    public void requestVatInvoiceAtCheckout() {
        logIn();
        cartWith(new long[]{3002, 2001, 1});
        CheckoutShoppingCartActivity checkout = checkoutFromCart("Trà ô long Lâm Đồng");
        String groupId = groupId(checkout);
        // MISA is connected: the invoice row is there; asking for an invoice without billing info warns before ordering
        tapText(checkout.mRvCheckout, "Request a VAT invoice");
        drainStarted(checkout);
        tapText(checkout.getWindow().getDecorView(), "Place order");
        settle();
        // Place order is stopped by a warning dialog under the cancel_checkout_dialog tag, and no
        // screen is started.
        assertNotNull(checkout.getSupportFragmentManager().findFragmentByTag("cancel_checkout_dialog"));
        assertEquals(null, shadowOf(checkout).getNextStartedActivity());
        ((DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("cancel_checkout_dialog")).dismissAllowingStateLoss();

        // the billing form: name, address, email; saved for the order group on the server and shown in the row
        tap(checkout.mRvCheckout.findViewById(R.id.tvIconNoBillingInfo));
        settle();
        View form = checkout.getSupportFragmentManager().findFragmentByTag("BILLING_INFO").getView();
        ((EditText) form.findViewById(R.id.buyerNameInputText)).setText("Nguyễn An");
        ((EditText) form.findViewById(R.id.buyerAddressInputText)).setText("88 Nguyễn Huệ, Quận 1");
        ((EditText) form.findViewById(R.id.buyerEmailInputText)).setText("an.nguyen@example.com");
        tap(form.findViewById(R.id.confirm_button));
        waitFor(checkout, "88 Nguyễn Huệ, Quận 1");
        // The buyer name is read back from the server's billing info for the order group.
        assertEquals("Nguyễn An", GoSellApi.getOrderService3().getBillingInfo(groupId).blockingGet().body().getBuyerName());

        // now the order is placed with the invoice request, and order complete gets the billing info
        tapText(checkout.getWindow().getDecorView(), "Place order");
        Intent done = started(OrderCompleteActivity.class);
        // Order complete is told the invoice service is connected and gets the billing info as a
        // string containing the buyer name.
        assertTrue(done.getBooleanExtra("IS_MISSA_CONNECTED", false));
        assertTrue(done.getStringExtra("BILLING_INFO"), done.getStringExtra("BILLING_INFO").contains("Nguyễn An"));
    }

    @Test
    public void chooseBuyXGetYPromotionInCart() {
        logIn();
        // A fourth entry gives the line a model, so this adds two of item 3001 with model 300101
        // at branch 2001.
        cartWith(new long[]{3001, 2001, 2, 300101});
        // The deal's name is the wait condition, since it appears only once the server has
        // attached the deal to the line.
        MainActivity main = openCart("Mua 2 hộp trà sen, tặng khay tre");   // the line's deal, from the server
        View cart = cartView(main);
        // the deal's name on the line opens the item's promotions with the line, its branch, item and the deal's id
        drainStarted(main);
        tapText(cartRow(cart, "Trà sen Tây Hồ"), "Mua 2 hộp trà sen, tặng khay tre");
        Intent toPromotions = started(ItemPromotionActivity.class);
        // The promotion screen gets branch, item and model as long extras and the deal's ids as a
        // string list; each must match the tapped line.
        assertEquals(2001L, toPromotions.getLongExtra("BRANCH_ID", 0));
        assertEquals(3001L, toPromotions.getLongExtra("ITEM_ID", 0));
        assertEquals(300101L, toPromotions.getLongExtra("MODEL_ID", 0));
        assertEquals(Collections.singletonList("9001"), toPromotions.getStringArrayListExtra("PROMO_IDS_PROMOTION"));

        // on the promotion screen the buyer ticks the deal's gift and confirms
        Activity promotions = open(toPromotions);
        waitFor(promotions, "Khay trà tre");
        View gift = findText(promotions.getWindow().getDecorView(), "Khay trà tre");
        while (gift.findViewById(R.id.iv_product_item_promotion_btn_select) == null) gift = (View) gift.getParent();
        tap(gift.findViewById(R.id.iv_product_item_promotion_btn_select));
        tapText(promotions.getWindow().getDecorView(), promotions.getString(R.string.btn_confirm));
        assertTrue(promotions.isFinishing());
        // The result goes to the main screen, the activity through which the cart fragment started
        // the promotion screen.
        shadowOf(main).receiveResult(toPromotions, shadowOf(promotions).getResultCode(), shadowOf(promotions).getResultIntent());

        // the cart sends the deal to the server: the tray is in the cart as the deal's free gift, the total is the tea's
        waitUntil("the gift in the cart", () -> texts(cart).contains("Khay trà tre"));
        assertTrue(texts(cart), texts(cart).contains("Total: 300,000 đ"));
        // Counts the free gift on the server: only lines of item 3004 with gift type BUY_X_GET_Y
        // that are tied to deal 9001 add to it.
        long gifts = 0;
        for (ProductShopCartDataV2 b : GoSellApi.getOrderService3().getShoppingCartData(1001L, null).blockingGet().body().getBranches()) {
            for (BaseItemOfCart.ProductCartItem i : b.getItems()) {
                // Long.valueOf(9001).equals gives false for a line without a deal id instead of
                // failing on null.
                if (i.getItemId() == 3004 && "BUY_X_GET_Y".equals(i.getGiftType()) && Long.valueOf(9001).equals(i.getBxgyId())) gifts += i.getQuantity();
            }
        }
        // Exactly one tray is given with the two teas bought.
        assertEquals(1, gifts);
    }
}
