/*
 * Drives the app's order history, order detail, login, sign-up, password reset, profile, bank
 * details, membership, barcode, logout and hotline screens end to end on top of ShopAppTest. Each
 * test logs in or stays a guest, opens screens with open(), picks up the intents the app fires
 * with started() or startedAction(), and waits on text the views show. It also reads the backend
 * back through the app's own API services with blockingGet(). The private helpers find a view by
 * exact text, a list row by contained text, and a status tab's count in the dump that texts()
 * builds.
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
import agc.com.ui.MainActivity;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.dialog.ConfirmationDialog;
import agc.com.ui.general.enums.OrderType;
import agc.com.ui.general.fragment.ChooseCountryCodeListDialogFragment;
import agc.com.ui.general.setting.model.CustomerBankInfoModel;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.barcode.MyBarcodeActivity;
import agc.com.ui.modules.messenger.model.MembershipInformation;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.profile.account.login.email.LoginEmailActivity;
import agc.com.ui.modules.profile.account.resetpass.ForgotPassEmailActivity;
import agc.com.ui.modules.profile.account.userinfo.UpdateUserInfomationActivity;
import agc.com.ui.modules.profile.account.verifycode.VerifyCodeActivity;
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.OrderCompleteActivity;
import agc.com.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.cart.product.model.ProductShopCartDataV2;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.home.model.AddCartRequest;
import agc.com.ui.modules.tabs.me.membership_information.MembershipInformationActivity;
import agc.com.ui.modules.tabs.me.order_history.OrderHistoryListActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderHistoryDetailActivity;
import agc.com.ui.modules.tabs.product.MainTabProductServiceFragment;
import agc.com.utils.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The orders, account, profile and login jobs of the shop app. */
public class AccountAndOrdersJobsTest extends ShopAppTest {

    /** Waits for the app to start an intent with this action (for another app) and gives it. */
    private static Intent startedAction(String action) {
        // Each poll drains the application's started-activity queue. Intents ahead of the wanted
        // one are consumed, so a later started() can no longer see them.
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        // started() in the base class matches on the component class. This method matches on the
        // action instead, because intents meant for a browser or dialer name no component.
        waitUntil(action + " is started", () -> {
            for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
                if (action.equals(next.getAction())) {
                    // A lambda may only capture effectively final locals, so the one-cell array
                    // carries the match out of it.
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The shown text view with exactly this text, or null. */
    private static TextView textView(View root, String text) {
        // Visibility is checked on each view as the walk goes down. Text that sits only under a
        // GONE or INVISIBLE branch is not found.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is exact, unlike findText's contains(). A search for "5" does not stop on a
        // calendar cell reading "15".
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // The walk is depth-first in child order, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown row (a list item) whose texts contain the text, or null. */
    private static View row(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // The direct children of a RecyclerView are its bound item views. The whole item is
        // returned, not the inner label, so the caller gets the row it should click. Only items
        // laid out now are seen.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        // A RecyclerView with no matching item falls through to here and is searched as a plain
        // group. A list nested inside a row can then give its own row.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens an order's detail the way the order history list does (the id in a bundle under "OrderInfo"). */
    private static OrderDetailActivity openOrder(String orderId, String expectedText) {
        Bundle info = new Bundle();
        // The "OrderId" key inside the "OrderInfo" bundle is the shape viewOrderHistory sees the
        // list's row click send.
        info.putString("OrderId", orderId);
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("OrderInfo", info));
        try {
            waitUntil("the order detail shows " + expectedText, () -> texts(detail).contains(expectedText));
        } catch (AssertionError e) {
            // The timeout message is rebuilt with everything the screen shows, so a failure tells
            // what appeared instead of the expected text.
            throw new AssertionError(e.getMessage() + " in\n" + texts(detail));
        }
        return detail;
    }

    /** The count under a tab's title in the texts of the order history. */
    private static int tabCount(String texts, String title) {
        // (?m) lets ^ and $ match at each line of the one-text-per-line dump. The title line must
        // be followed by a line of digits only, so "To confirm\n2\n" gives 2.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?m)^" + title + "\n(\\d+)$").matcher(texts);
        // This fails with the whole dump when the title, or the number under it, is absent.
        assertTrue(title + " in\n" + texts, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void viewOrderHistory() {
        logIn();
        OrderHistoryListActivity list = myOrders();
        // (?s) lets .* cross newlines. The check needs all five titles, each followed by a number
        // line, in this order, so the counts have loaded before they are parsed.
        waitUntil("the orders are listed with each tab's count", () -> texts(list).contains("Trà sen Tây Hồ") && texts(list).contains("Ấm tử sa 200ml")
                && texts(list).matches("(?s).*Total orders\n\\d+\n.*To confirm\n\\d+\n.*Shipped\n\\d+\n.*Delivered\n\\d+\n.*Cancelled\n\\d+\n.*"));
        // the tabs' counts (other tests of the run may add or cancel orders of this customer; none delivers one)
        String shown = texts(list);
        int total = tabCount(shown, "Total orders"), toConfirm = tabCount(shown, "To confirm"),
                shipped = tabCount(shown, "Shipped"), delivered = tabCount(shown, "Delivered"), cancelled = tabCount(shown, "Cancelled");
        // Other tests may add orders, so the total is only bounded from below, while the delivered
        // count is exact.
        assertTrue(shown, total >= 4);
        assertEquals(3, delivered);
        // The four status tabs split the total between them. For example, 5 total with 1 to
        // confirm, 1 shipped, 3 delivered and 0 cancelled gives 1+1+3+0 = 5.
        assertEquals(total, toConfirm + shipped + delivered + cancelled);

        // the Delivered tab lists the delivered orders only
        tap(textView(list.findViewById(R.id.activity_order_history_list_tl_titles), "Delivered"));
        androidx.viewpager.widget.ViewPager pages = list.findViewById(R.id.activity_order_history_list_vp_pages);
        // Delivered is the fifth title, after Total orders, To confirm and Shipped, so tapping its
        // tab moves the pager to index 3.
        assertEquals(3, pages.getCurrentItem());
        // The page's view is reached through the pager adapter's getItem(3), and the wait gives
        // that page time to load its own orders.
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(3).getView();
        waitUntil("the delivered orders", () -> texts(page).contains("Trà sen Tây Hồ"));
        // The delivered page must leave out the undelivered second order and show no "To confirm"
        // label.
        assertTrue(texts(page), !texts(page).contains("Ấm tử sa 200ml") && !texts(page).contains("To confirm"));
        tap(textView(list.findViewById(R.id.activity_order_history_list_tl_titles), "Total orders"));

        // The search starts at the window's decor view, so it looks through every laid-out pager
        // page for the row.
        View row = row(list.getWindow().getDecorView(), "Ấm tử sa 200ml");
        assertNotNull("a row for the second order", row);
        // performClick() is called directly, so unlike tap() it makes no visible-size check on the
        // row.
        row.performClick();
        Intent next = started(OrderDetailActivity.class);
        // The row hands on the order id in the same bundle shape that openOrder builds.
        assertEquals("810002", next.getBundleExtra("OrderInfo").getString("OrderId"));
    }

    @Test
    public void dateRangeNarrowsTheOrders() {
        logIn();
        OrderHistoryListActivity list = myOrders();
        waitUntil("the orders are listed", () -> texts(list).contains("Ấm tử sa 200ml"));
        tap(list.findViewById(R.id.ll_select_date_container));
        // The range picker is a DialogFragment found by its tag, and its Dialog holds the calendar
        // view.
        android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag("SelectDateRangeBottomSheet")).getDialog();
        com.savvi.rangedatepicker.CalendarPickerView calendar = sheet.findViewById(R.id.cpvCalendarRangePicker);
        // The calendar is scrolled to the month of the test orders so that month's view gets laid
        // out.
        calendar.scrollToDate(new java.util.GregorianCalendar(2024, java.util.Calendar.JUNE, 15).getTime());  // scrolled to June 2024
        settle();
        // The adapter holds one Calendar per month. Comparing year*12+month indexes counts the
        // months before the target, so the loop ends on the target's adapter position; if the list
        // starts eleven months earlier, month ends at 11.
        int month = 0;
        while (((java.util.Calendar) calendar.getAdapter().getItem(month)).get(java.util.Calendar.YEAR) * 12
                + ((java.util.Calendar) calendar.getAdapter().getItem(month)).get(java.util.Calendar.MONTH) < 2024 * 12 + java.util.Calendar.JUNE) month++;
        // A list view's child index is the adapter position minus the first visible position. The
        // result is null if that month is not laid out, and the next assertion then reports both
        // numbers.
        View june = calendar.getChildAt(month - calendar.getFirstVisiblePosition());
        assertNotNull(calendar.getFirstVisiblePosition() + "/" + month + " of " + calendar.getChildCount(), june);
        // The exact-text lookup picks that day's cell, not another day whose number contains it.
        // The first tap sets the range's start and the second sets its end.
        tap(textView(june, "15"));
        tap(textView(june, "19"));
        // The confirm button is found by its shown label, taken from the app's own string
        // resource.
        tapText(sheet.getWindow().getDecorView(), list.getString(R.string.btn_confirm));
        // orders of 16 and 18 June (to confirm); the delivered ones of 10 and 20 June are left out
        // each status page reloads and reports its own count, so wait for all of them
        waitUntil("the range's orders", () -> tabCount(texts(list), "Total orders") == 2
                && tabCount(texts(list), "Delivered") == 0 && tabCount(texts(list), "To confirm") == 2);
    }

    @Test
    public void viewOrderDetail() {
        logIn();
        // openOrder returns only once the order id is shown, so the texts read next come from the
        // loaded order.
        OrderDetailActivity detail = openOrder("810002", "Order ID: 810002");
        String shown = texts(detail);
        // The expected strings come from different sections of the screen: the line item, the
        // branch, the bank transfer details and the total.
        for (String part : new String[]{"Ấm tử sa 200ml", "Lotus Tea House – Thảo Điền", "Vietcombank", "0071000123456", "CONG TY LOTUS TEA", "590,000"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        // isShown() is false if the view or any of its ancestors is not visible, so hiding the
        // whole section also passes.
        assertTrue("the e-invoice section of an undelivered order is hidden", !detail.findViewById(R.id.icInvoiceDownload).isShown());
    }

    @Test
    public void oldOrderOpensTheLegacyDetail() {
        logIn();
        Bundle info = new Bundle();
        info.putString("OrderId", "810001");
        // The order is opened without waiting for its text, because this detail screen hands off
        // to the legacy screen and finishes itself.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("OrderInfo", info));
        Intent next = started(OrderHistoryDetailActivity.class);
        assertEquals("810001", next.getBundleExtra("OrderInfo").getString("OrderId"));
        assertTrue(detail.isFinishing());
        // open(Intent) loads the activity class from the intent's component name and builds it
        // with that intent.
        Activity legacy = open(next);
        waitUntil("the legacy detail shows the order", () -> texts(legacy).contains("Order ID: 810001") && texts(legacy).contains("Trà sen Tây Hồ"));
        // The expected status is the app's delivered-status string formatted with the order's
        // delivery date.
        assertTrue(texts(legacy), texts(legacy).contains(legacy.getString(R.string.text_content_status_delivered, "12/06/2024")));
    }

    @Test
    public void cancelOrder() {
        logIn();
        OrderDetailActivity detail = openOrder("810003", "Order ID: 810003");
        View cancel = detail.findViewById(R.id.clCancelButtonContainer);
        // The cancel button must be visible before cancelling, which checks that this order counts
        // as cancellable.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // settle() lets the confirmation DialogFragment commit before it is looked up by its tag.
        settle();
        ConfirmationDialog confirm = (ConfirmationDialog) detail.getSupportFragmentManager().findFragmentByTag("confirmation_dialog");
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.dialog_confirmation_tv_positive).performClick();
        // The cancel button going GONE is the screen's sign that the cancel finished; the backend
        // is then read back directly.
        waitUntil("the order shows cancelled", () -> cancel.getVisibility() == View.GONE);
        // blockingGet() runs the app's own order service call on the test thread and waits for its
        // answer.
        assertEquals("CANCELLED", GoSellApi.getOrderService3().getOrderDetail("810003", "vi").blockingGet().body().getStatus());
        // the order's history shows the cancel by the buyer, with the buyer's name
        View history = detail.findViewById(R.id.rlvOrderHistory);
        waitUntil("the history shows the cancel", () -> texts(history).contains(detail.getString(R.string.action_order_history_cancel_by_buyer)));
        assertTrue(texts(history), texts(history).contains("Nguyễn An"));
    }

    @Test
    public void reOrderTheWholeOrder() {
        logIn();
        // The cart's line count is read from the backend before the re-order, so the test measures
        // the change rather than an absolute count.
        int before = cartItemCount();
        OrderDetailActivity detail = openOrder("810002", "Ấm tử sa 200ml");
        tapText(detail.getWindow().getDecorView(), detail.getString(R.string.re_order));
        Intent cart = started(ShoppingCartListingActivity.class);
        ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData> items = cart.getParcelableArrayListExtra("BUY_NOW_ITEMS");
        // The cart screen receives the order's one line as a single BuyNowItemData, carrying the
        // same branch and item ids that quantityInCart takes. The list equality relies on
        // BuyNowItemData's equals.
        assertEquals(List.of(new ProductShoppingCartV2Fragment.BuyNowItemData(2002L, 3003L, 300301L)), items);
        // A re-order of the order's one line adds exactly one line to the backend cart.
        assertEquals(before + 1, cartItemCount());
    }

    @Test
    public void reOrderOneItem_toItsBranchWhileThereIsStock() {
        logIn();
        OrderDetailActivity detail = openOrder("810002", "Ấm tử sa 200ml");
        View items = detail.findViewById(R.id.rlvOrderItems);
        String addToCart = detail.getString(R.string.market_footer_add_to_card);
        // Thảo Điền, where the teapot was bought, has two of it left: each "Add to cart" puts one in the cart there
        for (long n = 1; n <= 2; n++) {
            tapText(row(items, "Ấm tử sa 200ml"), addToCart);
            // n changes on each loop, so the lambda captures this effectively final copy.
            long added = n;
            waitUntil("the teapot in the cart under Thảo Điền", () -> quantityInCart(2002, 3003) == added);
            // The row's last answers finish before the next tap, so the taps do not overlap.
            settle();
        }
        // a third finds none left there
        tapText(row(items, "Ấm tử sa 200ml"), addToCart);
        String outOfStock = detail.getString(R.string.product_out_of_stock);
        waitUntil("the line says it is out of stock", () -> texts(row(items, "Ấm tử sa 200ml")).contains(outOfStock));
        // The refused third tap leaves the cart at two, not three.
        assertEquals(2, quantityInCart(2002, 3003));
    }

    /** How many of the item the customer's cart holds under the branch, as the app's cart call reads it back. */
    private static long quantityInCart(long branchId, long itemId) {
        long qty = 0;
        // The first argument is passed to the app's cart call as given. The loop sums every item
        // line matching both ids, so two lines of the same item under the branch add up.
        for (ProductShopCartDataV2 b : GoSellApi.getOrderService3().getShoppingCartData(1001L, null).blockingGet().body().getBranches()) {
            // equals() on a boxed Long returns false for a null branch id instead of failing on
            // unboxing.
            for (BaseItemOfCart.ProductCartItem i : b.getItems()) if (Long.valueOf(branchId).equals(b.getBranchId()) && i.getItemId() == itemId) qty += i.getQuantity();
        }
        return qty;
    }

    @Test
    public void viewAndDownloadTheEInvoice() throws Exception {
        logIn();
        // openOrder waits for the invoice number, so the invoice section has loaded before its
        // views are read.
        OrderDetailActivity detail = openOrder("810004", "00000123");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llMisaContainer).getVisibility());
        assertEquals("1C24TLT", ((TextView) detail.findViewById(R.id.tvMisaInvoiceSerial)).getText().toString());
        assertEquals("Code assigned", ((TextView) detail.findViewById(R.id.tvInvoiceStatus)).getText().toString());

        // the invoice number opens the invoice's page in the browser
        detail.findViewById(R.id.tvMisaInvoiceNumber).performClick();
        // The invoice page opens in another app, so it is found by its ACTION_VIEW action rather
        // than by a class.
        Intent view = startedAction(Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link must end in the order id's view path.
        assertTrue(view.getDataString(), view.getDataString().endsWith("/invoices/810004/view"));

        // download as PDF: the file lands in Downloads
        detail.findViewById(R.id.icInvoiceDownload).performClick();
        // settle() lets the download bottom sheet commit before it is found by its tag.
        settle();
        Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag("MisaInvoiceDownloadBottomSheet");
        assertNotNull(sheet);
        sheet.getView().findViewById(R.id.rbMisaInvoiceDownloadRadioPdf).performClick();
        sheet.getView().findViewById(R.id.btnMisaInvoiceDownload).performClick();
        // The file is expected in the shared Downloads directory.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The expected file name is "HD_" followed by the invoice number, the order id, and
        // today's date as ddMMyyyy in the default locale, ending in ".pdf".
        String name = "HD_00000123_810004_" + new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date()) + ".pdf";
        // The wait needs a non-empty file, not just an existing one, so a file still being written
        // is not read early.
        waitUntil("the invoice is saved", () -> new File(downloads, name).length() > 0);
        // The saved bytes must decode as UTF-8 to exactly the content the backend serves for this
        // invoice.
        assertEquals("invoice 00000123 of order 810004", new String(Files.readAllBytes(new File(downloads, name).toPath()), "UTF-8"));
    }

    /** The order shows the company's billing info, and not the personal one's. */
    private static boolean companyBillingShown(Activity detail) {
        TextView company = detail.findViewById(R.id.billingCompanyName);
        // All three checks must hold at once: the company name is shown, the tax code matches, and
        // the personal name row is hidden.
        return company.isShown() && company.getText().toString().equals("Công ty Trà Sen")
                && ((TextView) detail.findViewById(R.id.billingCompanyTaxCode)).getText().toString().equals("0312345678")
                && !detail.findViewById(R.id.billingPersonName).isShown();
    }

    @Test
    public void updateBillingInfoAfterOrdering() {
        logIn();
        OrderDetailActivity detail = openOrder("810002", "Ấm tử sa 200ml");
        waitUntil("the billing section shows (MISA connected)", () -> detail.findViewById(R.id.billingInfoSection).getVisibility() == View.VISIBLE);
        // The checkbox asks for an invoice, and saving the billing info also saves this request,
        // as the read-back confirms.
        detail.findViewById(R.id.billingIssuanceRequestCheckbox).performClick();
        // The edit button opens the billing form as a fragment tagged "BILLING_INFO", which
        // settle() lets commit.
        detail.findViewById(R.id.billingInfoEditButton).performClick();
        settle();
        Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag("BILLING_INFO");
        View form = sheet.getView();
        tap(form.findViewById(R.id.radio_company));
        // The company choice must show the company name field and uncheck the personal option
        // before the form is filled.
        assertTrue(form.findViewById(R.id.companyNameInputText).isShown() && !((android.widget.RadioButton) form.findViewById(R.id.radio_personal)).isChecked());
        ((EditText) form.findViewById(R.id.buyerNameInputText)).setText("Nguyễn An");
        ((EditText) form.findViewById(R.id.companyNameInputText)).setText("Công ty Trà Sen");
        ((EditText) form.findViewById(R.id.taxCodeInputText)).setText("0312345678");
        ((EditText) form.findViewById(R.id.buyerAddressInputText)).setText("88 Nguyễn Huệ, Quận 1");
        ((EditText) form.findViewById(R.id.buyerEmailInputText)).setText("an.nguyen@example.com");
        // tap() walks up to the first clickable view and idles the main looper so the confirm's
        // work starts.
        tap(form.findViewById(R.id.confirm_button));
        waitUntil("the saved billing info is shown", () -> companyBillingShown(detail));

        // a new visit of the order reads it back from the shop
        OrderDetailActivity again = openOrder("810002", "Ấm tử sa 200ml");
        // The second screen loads the order from the backend again, so seeing the company billing
        // here shows it was stored, not just kept on the first screen.
        waitUntil("the billing info is read back", () -> companyBillingShown(again));
        // The invoice request checkbox must come back checked too.
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.billingIssuanceRequestCheckbox)).isChecked());
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")  // the checkout lays out its invoice row
    public void billingInfoGivenAtCheckoutShowsOnTheOrder() {
        logIn();
        AddCartRequest line = new AddCartRequest();
        line.setItemId(3002L);
        line.setBranchId(2001L);
        line.setQuantity(1L);
        // The line is put in the cart through the app's market service rather than the UI.
        // isSuccessful() requires an HTTP 2xx answer.
        assertTrue(GoSellApi.getMarketService().addToCartPromotion(Collections.singletonList(line)).blockingGet().isSuccessful());
        // Cart tab → Checkout: an invoice asked for, with the buyer's billing info; paid on delivery
        MainActivity main = open(MainActivity.class, new Intent());
        // tap() checks that the cart tab is shown and has a size, then clicks it.
        tap(main.findViewById(R.id.bottom_navigation_tab_cart));
        View cart = fragment(main, MainTabCartFragment.class).getView();
        waitUntil("the cart shows the tea", () -> texts(cart).contains("Trà ô long Lâm Đồng"));
        settle();   // the cart's last answers before Continue
        tap(cart.findViewById(R.id.tvContinue));
        // The checkout intent that Continue fired is opened as the activity it names.
        CheckoutShoppingCartActivity checkout = open(CheckoutShoppingCartActivity.class, started(CheckoutShoppingCartActivity.class));
        waitUntil("the checkout shows the tea", () -> texts(checkout).contains("Trà ô long Lâm Đồng"));
        settle();
        // The invoice request is searched for only inside the checkout's list, where it appears as
        // a row label.
        tapText(checkout.mRvCheckout, checkout.getString(R.string.billing_request_invoice));
        tap(checkout.mRvCheckout.findViewById(R.id.tvIconNoBillingInfo));
        settle();
        // The billing form is the same "BILLING_INFO" fragment that the order detail uses.
        View form = checkout.getSupportFragmentManager().findFragmentByTag("BILLING_INFO").getView();
        ((EditText) form.findViewById(R.id.buyerNameInputText)).setText("Phạm Thu Trang");
        ((EditText) form.findViewById(R.id.buyerAddressInputText)).setText("21 Pasteur, Quận 3");
        ((EditText) form.findViewById(R.id.buyerEmailInputText)).setText("trang.pham@example.com");
        tap(form.findViewById(R.id.confirm_button));
        // The row shows the saved address once the form's confirm has gone through.
        waitUntil("the billing info is in its row", () -> texts(checkout).contains("21 Pasteur, Quận 3"));
        tapText(checkout.getWindow().getDecorView(), checkout.getString(R.string.shopping_cart_place_order));
        // The completion screen's intent carries the group order id, which is then used to look up
        // the placed order.
        String groupId = started(OrderCompleteActivity.class).getStringExtra("BC_GROUP_ORDER_ID");

        // the placed order's detail reads it by the order's id
        long orderId = GoSellApi.getOrderService3().getOrderDetail(groupId).blockingGet().body().getOrders().get(0).getOrderId();
        // The group's first order is opened by its numeric id as a string, the way openOrder takes
        // it.
        OrderDetailActivity detail = openOrder(String.valueOf(orderId), "Trà ô long Lâm Đồng");
        TextView buyer = detail.findViewById(R.id.billingPersonName);
        // Once loaded, the order shows the personal buyer name that was entered at checkout.
        waitUntil("the billing info is shown", () -> buyer.isShown() && buyer.getText().toString().equals("Phạm Thu Trang"));
        assertTrue(((android.widget.CheckBox) detail.findViewById(R.id.billingIssuanceRequestCheckbox)).isChecked());
    }

    @Test
    public void tabTappedAfterThePhoneTurns() {
        // the screen built again after the turn shows its status tabs before their counts
        logIn();
        OrderHistoryListActivity list = myOrders();
        waitUntil("the orders are listed", () -> texts(list).contains("Ấm tử sa 200ml"));
        // settle() lets the tab counts finish loading before the turn, so the rebuilt screen
        // starts fresh.
        settle();
        // turnThePhone fails unless a new instance of the same screen is built, and returns that
        // new screen.
        OrderHistoryListActivity turned = turnThePhone(list);
        com.google.android.material.tabs.TabLayout tabs = turned.findViewById(R.id.activity_order_history_list_tl_titles);
        tap(textView(tabs, "Delivered"));
        androidx.viewpager.widget.ViewPager pages = turned.findViewById(R.id.activity_order_history_list_vp_pages);
        // The tap on the rebuilt screen's tab must still move its pager to Delivered, index 3.
        assertEquals(3, pages.getCurrentItem());
    }

    /** The main screen on its Me tab (the last tab). */
    private static MainActivity openMeTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.activity_main_pager);
        // The Me tab is the last page, so its index is the count minus one.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        return main;
    }

    /** A tap on the label the Me tab shows in the row. */
    private static void tapRow(Activity main, int row, int label) {
        // The label is matched exactly inside the row container. tap() then walks up to the first
        // clickable ancestor, so the row's own listener gets the click.
        TextView text = textView(main.findViewById(row), main.getString(label));
        assertNotNull(main.getString(label) + " in the row", text);
        tap(text);
    }

    /** The customer's orders, as the Me tab's "My orders" opens them. */
    private static OrderHistoryListActivity myOrders() {
        MainActivity main = openMeTab();
        tapRow(main, R.id.fragment_tab_account_user_profile_rl_products_ordered_container, R.string.fragment_general_more_settings_tv_products_ordered);
        // The order history intent that the row fired is opened, and that open screen is returned.
        return open(OrderHistoryListActivity.class, started(OrderHistoryListActivity.class));
    }

    @Test
    public void meTabOverview() {
        logIn("binh.le@example.com");  // the second account: its own points and tier
        MainActivity main = openMeTab();
        TextView name = main.findViewById(R.id.fragment_tab_account_tv_user_name);
        TextView points = main.findViewById(R.id.tvLoyaltyPoints);
        TextView tier = main.findViewById(R.id.fragment_tab_account_tv_membership_level);
        // The regex needs 40 to be the only digits in the points text. "40 points" passes, while
        // "140" and "40/100" do not.
        waitUntil("the customer's header", () -> name.getText().toString().contains("Lê Bình") && tier.getText().toString().equals("Thành viên")
                && points.getText().toString().matches("\\D*40\\D*"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_tab_account_user_profile_cl_user_container).getVisibility());
        // Logged in, the Me tab shows the customer block and hides the sign-in block.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_tab_account_user_profile_ll_login_container).getVisibility());

        // the rows open their jobs
        tapRow(main, R.id.fragment_tab_account_user_profile_rl_products_ordered_container, R.string.fragment_general_more_settings_tv_products_ordered);
        // The row opens the order history for product orders, by the "OrderType" extra.
        assertEquals(OrderType.PRODUCT, started(OrderHistoryListActivity.class).getSerializableExtra("OrderType"));
        tapRow(main, R.id.rl_bank_info, R.string.partner_registration_bank_account_number);
        // The container screen picks what to show from the "action_when_open" int extra. -1 is the
        // default for an absent extra, so a missing extra fails these checks.
        assertEquals(12, started(GeneralFragmentContainerActivity.class).getIntExtra("action_when_open", -1));
        main.findViewById(R.id.ivAccountSettings).performClick();
        assertEquals(0, started(GeneralFragmentContainerActivity.class).getIntExtra("action_when_open", -1));
    }

    private static void type(Activity screen, int limitEditTextId, String text) {
        ((LimitEditTextView) screen.findViewById(limitEditTextId)).getEditText().setText(text);
    }

    @Test
    public void logInFromTheMeTab() {
        MainActivity main = openMeTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_tab_account_user_profile_ll_login_container).getVisibility());
        tap(main.findViewById(R.id.fragment_tab_account_user_profile_tv_sign_in));
        Intent intent = started(LoginOrCreateAccountActivity.class);
        // The Me tab's sign-in opens this screen with "screen_type" 0, while sign-up opens the
        // register form.
        assertEquals(0, intent.getIntExtra("screen_type", -1));

        LoginOrCreateAccountActivity login = open(LoginOrCreateAccountActivity.class, intent);
        // The phone login fields are found by their hint strings from the app's resources.
        findHint(login.getWindow().getDecorView(), login.getString(R.string.login_phone_number)).setText("0901112233");
        findHint(login.getWindow().getDecorView(), login.getString(R.string.login_password)).setText("Lotus@123");
        login.findViewById(R.id.fragment_social_login_phone_submit).performClick();
        waitUntil("the login closes the screen", login::isFinishing);
        // The login screen returns RESULT_OK to whoever started it before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppUtils.getGoSellUserCache().isLogged());
        assertEquals(700001L, AppUtils.getGoSellUserCache().getId());
    }

    @Test
    public void phoneCodeIsChosenFromTheList() {
        MainActivity main = openMeTab();
        tap(main.findViewById(R.id.fragment_tab_account_user_profile_tv_sign_in));
        LoginOrCreateAccountActivity login = open(LoginOrCreateAccountActivity.class, started(LoginOrCreateAccountActivity.class));
        tap(login.findViewById(R.id.fragment_social_login_phone_choose_country_name));
        // The country picker is a dialog fragment, so its rows are under the dialog window's decor
        // view, not the activity's.
        View list = fragment(login, ChooseCountryCodeListDialogFragment.class).getDialog().getWindow().getDecorView();
        waitUntil("the codes are listed", () -> findText(list, "Singapore (+65)") != null);
        tapText(list, "Singapore (+65)");
        settle();
        // Picking a row puts just its dialling code into the code field.
        assertEquals("+65", ((TextView) login.findViewById(R.id.fragment_social_login_phone_country_code)).getText().toString());
    }

    @Test
    public void badInputAndWrongPasswordAreRefused() {
        LoginEmailActivity login = open(LoginEmailActivity.class, new Intent());
        TextView emailError = login.findViewById(R.id.fragment_social_login_email_tv_error_email);
        TextView passwordError = login.findViewById(R.id.fragment_social_login_email_tv_error_password);
        type(login, R.id.fragment_social_login_email_email_field, "an.nguyen@");
        type(login, R.id.fragment_social_login_email_password_field, "Lotus@123");
        // The email error is checked right after the click with no wait, so the malformed address
        // must be refused on the spot, without a backend call.
        login.findViewById(R.id.fragment_social_login_email_check_email).performClick();
        assertEquals(View.VISIBLE, emailError.getVisibility());
        assertEquals(login.getString(R.string.social_invalid_email), emailError.getText().toString());

        type(login, R.id.fragment_social_login_email_email_field, "an.nguyen@example.com");
        type(login, R.id.fragment_social_login_email_password_field, "Wrong@123");
        // settle() lets the first attempt's effects finish before the second click.
        settle();
        login.findViewById(R.id.fragment_social_login_email_check_email).performClick();
        waitUntil("the wrong password is reported", () -> passwordError.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.login_wrong_account), passwordError.getText().toString());
        // The refused password leaves the session a guest and keeps the login screen open.
        assertTrue(!AppUtils.getGoSellUserCache().isLogged());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void createAnAccountAndActivateIt() {
        MainActivity main = openMeTab();
        tap(main.findViewById(R.id.fragment_tab_account_user_profile_tv_sign_up));
        LoginOrCreateAccountActivity register = open(LoginOrCreateAccountActivity.class, started(LoginOrCreateAccountActivity.class));
        assertEquals(View.VISIBLE, register.findViewById(R.id.activity_login_or_create_account_ll_register).getVisibility());
        type(register, R.id.activity_login_or_create_account_et_display_name, "Trần Mai");
        // The email typed first belongs to an existing sample account, so the backend must refuse
        // it.
        type(register, R.id.activity_login_or_create_account_et_account, "an.nguyen@example.com");
        type(register, R.id.activity_login_or_create_account_et_password, "Sen@2024");
        register.findViewById(R.id.activity_login_or_create_account_btn_register).performClick();
        waitUntil("a taken email is refused", () -> texts(register).contains(register.getString(R.string.social_email_exists)));
        type(register, R.id.activity_login_or_create_account_et_account, "mai.tran@example.com");
        // The same form is sent again with a fresh email, keeping the name and password already
        // typed.
        register.findViewById(R.id.activity_login_or_create_account_btn_register).performClick();
        Intent intent = started(VerifyCodeActivity.class);
        assertEquals("VERIFY_ACTIVATE_ACCOUNT", intent.getStringExtra("type"));
        assertEquals("mai.tran@example.com", intent.getStringExtra("email"));

        VerifyCodeActivity verify = open(VerifyCodeActivity.class, intent);
        // The code typed is chosen to differ from the one sent: if the sent code is "000000" the
        // test types "000001", otherwise "000000".
        type(verify, R.id.activity_verify_code_et_code, "000000".equals(backend.ShopBackend.codeSentTo("mai.tran@example.com")) ? "000001" : "000000");
        verify.findViewById(R.id.activity_verify_code_btn_continue).performClick();
        settle();
        // A wrong code must leave the verify screen open.
        assertTrue("a wrong code is refused", !verify.isFinishing());
        // the code the shop mailed (the stand-in backend prints it)
        type(verify, R.id.activity_verify_code_et_code, backend.ShopBackend.codeSentTo("mai.tran@example.com"));
        verify.findViewById(R.id.activity_verify_code_btn_continue).performClick();
        // The right code activates the account and logs it in, and the verify screen finishes.
        waitUntil("the activation logs the new customer in", () -> verify.isFinishing() && AppUtils.getGoSellUserCache().isLogged());
        assertEquals("mai.tran@example.com", AppUtils.getGoSellUserCache().getEmail());
        // Activation also finishes the sign-up screen that started the flow.
        waitUntil("the sign-up screen closes too", register::isFinishing);
    }

    /** Logs in with the email login's own code and says whether the shop accepted the password. */
    private static boolean passwordAccepted(String email, String password) {
        LoginEmailActivity login = open(LoginEmailActivity.class, new Intent());
        type(login, R.id.fragment_social_login_email_email_field, email);
        type(login, R.id.fragment_social_login_email_password_field, password);
        login.findViewById(R.id.fragment_social_login_email_check_email).performClick();
        View error = login.findViewById(R.id.fragment_social_login_email_tv_error_password);
        // The login either succeeds and finishes the screen, or shows the password error, and the
        // wait stops on whichever comes first. A success leaves that account logged in.
        waitUntil("the login answers", () -> login.isFinishing() || error.getVisibility() == View.VISIBLE);
        return login.isFinishing();
    }

    @Test
    public void forgotPasswordByEmail() {
        MainActivity main = openMeTab();
        tap(main.findViewById(R.id.fragment_tab_account_user_profile_tv_sign_in));
        LoginOrCreateAccountActivity signIn = open(LoginOrCreateAccountActivity.class, started(LoginOrCreateAccountActivity.class));
        tap(signIn.findViewById(R.id.activity_login_or_create_account_tv_login_email));
        LoginEmailActivity login = open(LoginEmailActivity.class, started(LoginEmailActivity.class));
        type(login, R.id.fragment_social_login_email_email_field, "binh.le@example.com");
        login.findViewById(R.id.fragment_social_login_email_forgot_pass).performClick();
        Intent intent = started(ForgotPassEmailActivity.class);
        // The forgot-password screen receives the email already typed on the login screen.
        assertEquals("binh.le@example.com", intent.getStringExtra(ForgotPassEmailActivity.EMAIL));

        ForgotPassEmailActivity forgot = open(ForgotPassEmailActivity.class, intent);
        // The forgot-password layout reuses the login's field id for the new password.
        type(forgot, R.id.fragment_social_login_email_password_field, "Sen@2025");
        forgot.findViewById(R.id.fragment_social_login_email_check_email).performClick();
        Intent verifyIntent = started(VerifyCodeActivity.class);
        assertEquals("VERIFY_RESET_PASS_EMAIL_ACCOUNT", verifyIntent.getStringExtra("type"));
        assertEquals("binh.le@example.com", verifyIntent.getStringExtra("email"));
        // The new password travels in the verify intent and is only applied once the code is
        // accepted.
        assertEquals("Sen@2025", verifyIntent.getStringExtra("password"));

        // as for a new account: the code sets the new password and logs the customer in
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, verifyIntent);
        type(verify, R.id.activity_verify_code_et_code, backend.ShopBackend.codeSentTo("binh.le@example.com"));
        verify.findViewById(R.id.activity_verify_code_btn_continue).performClick();
        waitUntil("the reset logs the customer in", () -> verify.isFinishing() && AppUtils.getGoSellUserCache().isLogged());
        assertEquals(700002L, AppUtils.getGoSellUserCache().getId());
        // Both logins go through the real email login. The second leaves the other account logged
        // in, and it shows the reset changed only one account's password.
        assertTrue("the new password logs in", passwordAccepted("binh.le@example.com", "Sen@2025"));
        assertTrue("the other account keeps its password", passwordAccepted("an.nguyen@example.com", "Lotus@123"));
    }

    @Test
    public void forgotPassword_captchaThatCannotLoadIsReported() {
        MainActivity main = openMeTab();
        tap(main.findViewById(R.id.fragment_tab_account_user_profile_tv_sign_in));
        LoginOrCreateAccountActivity signIn = open(LoginOrCreateAccountActivity.class, started(LoginOrCreateAccountActivity.class));
        tap(signIn.findViewById(R.id.activity_login_or_create_account_tv_login_email));
        LoginEmailActivity login = open(LoginEmailActivity.class, started(LoginEmailActivity.class));
        login.findViewById(R.id.fragment_social_login_email_forgot_pass).performClick();
        Intent intent = started(ForgotPassEmailActivity.class);
        // settle() lets the earlier answers finish before the backend goes away.
        settle();
        backend.ShopBackend.stop();  // the network is lost: the captcha can't be fetched
        ForgotPassEmailActivity forgot = open(ForgotPassEmailActivity.class, intent);
        // With the backend down, the forgot-password screen must show the generic failure text
        // rather than hang on the captcha.
        waitUntil("the failure is shown", () -> textView(forgot.getWindow().getDecorView(), forgot.getString(R.string.error_toast_something_went_wrong)) != null);
    }

    @Test
    public void editPersonalProfile() {
        logIn();
        MainActivity main = openMeTab();
        tapRow(main, R.id.fragment_tab_account_user_profile_rl_edit_profile_btn, R.string.edit);
        // The edit row opens a container screen, which forwards to the profile editor and finishes
        // itself.
        Activity container = open(started(GeneralFragmentContainerActivity.class));
        Intent intent = started(UpdateUserInfomationActivity.class);
        assertTrue(container.isFinishing());

        UpdateUserInfomationActivity edit = open(UpdateUserInfomationActivity.class, intent);
        LimitEditTextView first = edit.findViewById(R.id.activity_social_update_user_first_name);
        // The form opens filled with the customer's current first name.
        assertEquals("An", first.getEditText().getText().toString());
        first.getEditText().setText("Bình An");
        // settle() lets the form finish its loading before Done is pressed.
        settle();
        edit.findViewById(R.id.activity_social_update_user_info_done).performClick();
        waitUntil("the profile is saved", edit::isFinishing);
        assertEquals("Bình An", AppUtils.getGoSellUserCache().getFirstName());
        // The new name is checked twice: in the app's local user cache and on the backend profile.
        assertEquals("Bình An", GoSellApi.getSocialService().getCurrentUserProfile().blockingGet().body().getFirstName());
        // the birthday the form showed, not picked again, is kept
        assertTrue(GoSellApi.getSocialService().getCurrentUserProfile().blockingGet().body().getBirthday().startsWith("1992-08-15"));
    }

    @Test
    public void unchangedProfileIsSavedWithItsGender() {
        logIn("binh.le@example.com");  // a male customer with a birthday
        MainActivity main = openMeTab();
        tapRow(main, R.id.fragment_tab_account_user_profile_rl_edit_profile_btn, R.string.edit);
        open(started(GeneralFragmentContainerActivity.class));
        UpdateUserInfomationActivity edit = open(UpdateUserInfomationActivity.class, started(UpdateUserInfomationActivity.class));
        settle();
        // Done is pressed without changing anything, which checks that saving does not drop the
        // stored gender.
        edit.findViewById(R.id.activity_social_update_user_info_done).performClick();
        waitUntil("the profile is saved", edit::isFinishing);
        assertEquals("MALE", GoSellApi.getSocialService().getCurrentUserProfile().blockingGet().body().getGender());
    }

    private static long shopId() {
        // The shop id comes from the theme config that the splash screen loaded.
        return GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
    }

    /** Me tab → bank details: the form, once its domestic (VN) part shows. */
    private static GeneralFragmentContainerActivity openBankForm(MainActivity main) {
        tapRow(main, R.id.rl_bank_info, R.string.partner_registration_bank_account_number);
        GeneralFragmentContainerActivity screen = open(GeneralFragmentContainerActivity.class, started(GeneralFragmentContainerActivity.class));
        // The form shows its domestic part once it has loaded the customer's country, so the wait
        // keeps callers from filling a half-built form.
        waitUntil("the domestic (VN) form", () -> screen.findViewById(R.id.layoutBankInfoVietNam).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void editBankInformation() {
        logIn();
        MainActivity main = openMeTab();
        GeneralFragmentContainerActivity screen = openBankForm(main);
        Fragment[] sheet = new Fragment[1];
        // The click is repeated inside the wait because the bank list opens only after the banks
        // have loaded. idle() runs the posted fragment transaction before the child fragment is
        // looked up.
        waitUntil("the bank list opens", () -> {
            screen.findViewById(R.id.tvSelectBank).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.activity_left_menu_subscreen_container_fl);
            // The list is a child fragment of the form fragment in the container, not of the
            // activity.
            sheet[0] = form.getChildFragmentManager().findFragmentByTag("BankList");
            return sheet[0] != null && sheet[0].getView() != null;
        });
        textView(sheet[0].getView(), "Techcombank").performClick();
        // Choosing a bank puts its name into the select row.
        assertEquals("Techcombank", ((TextView) screen.findViewById(R.id.tvSelectBank)).getText().toString());
        ((EditText) screen.findViewById(R.id.edtAccountHolderName)).setText("NGUYEN AN");
        ((EditText) screen.findViewById(R.id.edtBankAccountNumber)).setText("19033344455566");
        ((EditText) screen.findViewById(R.id.edtBranchName)).setText("Quận 1");
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.partner_registration_save));
        // Saving closes the screen, and the backend is then read back through the customer profile
        // call.
        waitUntil("the bank details are saved and the screen closes", screen::isFinishing);

        CustomerBankInfoModel saved = GoSellApi.getGoSellService().getCustomerProfile(shopId(), AppUtils.getGoSellUserCache().getId())
                .blockingGet().body().getBankInfos().get(0);
        // The backend stores the bank by its id string, not by the name shown.
        assertEquals("2", saved.bankId);
        assertEquals("19033344455566", saved.bankAccountNumber);
        assertEquals("NGUYEN AN", saved.bankHolderName);
        // The domestic form saves the country code "VN".
        assertEquals("VN", saved.countryCode);

        // shown again on the next visit
        tapRow(main, R.id.rl_bank_info, R.string.partner_registration_bank_account_number);
        GeneralFragmentContainerActivity again = open(GeneralFragmentContainerActivity.class, started(GeneralFragmentContainerActivity.class));
        waitUntil("the saved details are shown", () -> ((TextView) again.findViewById(R.id.edtBankAccountNumber)).getText().toString().equals("19033344455566")
                && ((TextView) again.findViewById(R.id.tvSelectBank)).getText().toString().equals("Techcombank"));
    }

    @Test
    public void countryListShownWhileThePhoneTurns() {
        // the customer opens the bank form's country list, then turns the phone: the form is built again
        logIn();
        MainActivity main = openMeTab();
        GeneralFragmentContainerActivity screen = openBankForm(main);
        tap(screen.findViewById(R.id.tvSelectCountry));
        settle();
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.activity_left_menu_subscreen_container_fl);
        // The country picker is a child dialog fragment of the form fragment, found by its tag.
        assertTrue(form.getChildFragmentManager().findFragmentByTag("SelectRegionDialogFragment") != null);
        // The test passes if rebuilding the screen with the picker open neither throws nor leaves
        // the old instance on top.
        turnThePhone(screen);
    }

    /** A tap on the form's bank row, once the banks have loaded: the list of banks. */
    private static Fragment openBankList(GeneralFragmentContainerActivity screen) {
        Fragment[] sheet = new Fragment[1];
        waitUntil("the bank list opens", () -> {
            // tap() checks that the bank row is shown and idles the looper itself, unlike the
            // performClick loop in editBankInformation.
            tap(screen.findViewById(R.id.tvSelectBank));
            Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.activity_left_menu_subscreen_container_fl);
            sheet[0] = form.getChildFragmentManager().findFragmentByTag("BankList");
            return sheet[0] != null && sheet[0].getView() != null;
        });
        return sheet[0];
    }

    @Test
    public void bankListShownWhileThePhoneTurns() {
        // the customer opens the bank form's list of banks, then turns the phone: the form is built again
        logIn();
        MainActivity main = openMeTab();
        GeneralFragmentContainerActivity screen = openBankForm(main);
        openBankList(screen);
        GeneralFragmentContainerActivity turned = turnThePhone(screen);
        // The rebuilt form has to load its domestic part again before the list can be opened.
        waitUntil("the domestic (VN) form", () -> turned.findViewById(R.id.layoutBankInfoVietNam).getVisibility() == View.VISIBLE);
        // The list is opened again on the rebuilt screen, and a pick there must land in that
        // screen's row.
        tap(textView(openBankList(turned).getView(), "Techcombank"));
        assertEquals("Techcombank", ((TextView) turned.findViewById(R.id.tvSelectBank)).getText().toString());
    }

    @Test
    public void viewMembershipTiers() {
        logIn();
        MainActivity main = openMeTab();
        View membership = main.findViewById(R.id.fragment_tab_account_user_profile_rl_membership_information_container);
        // The membership row becomes visible only after the customer's membership data loads.
        waitUntil("the membership row", () -> membership.getVisibility() == View.VISIBLE);
        tapRow(main, R.id.fragment_tab_account_user_profile_rl_membership_information_container, R.string.fragment_tab_account_label_membership_information);
        Intent intent = started(MembershipInformationActivity.class);
        ArrayList<MembershipInformation> tiers = intent.getParcelableArrayListExtra("MembershipList");
        // The screen receives all three tiers in "MembershipList" and the customer's own tier in
        // "MembershipLevel".
        assertEquals(3, tiers.size());
        assertEquals("Bạc", ((MembershipInformation) intent.getParcelableExtra("MembershipLevel")).getName());

        MembershipInformationActivity screen = open(MembershipInformationActivity.class, intent);
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.activity_membership_information_tl_membership_information);
        String shown = texts(tabs);
        assertTrue(shown, shown.contains("Thành viên") && shown.contains("Bạc") && shown.contains("Vàng"));
        // The customer's tier is the second of the three, so the tabs must open at index 1.
        assertEquals("opens on the customer's tier", 1, tabs.getSelectedTabPosition());
    }

    @Test
    public void showMyBarcode() {
        logIn();
        MainActivity main = openMeTab();
        tapRow(main, R.id.fragment_tab_account_user_profile_ll_my_barcode_container, R.string.my_barcode_title);
        MyBarcodeActivity screen = open(MyBarcodeActivity.class, started(MyBarcodeActivity.class));
        TextView code = screen.findViewById(R.id.activity_my_barcode_tv_code);
        // The code text fills in once the barcode screen has its data, and then both images must
        // have drawables.
        waitUntil("the customer's code", () -> code.getText().length() > 0);
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.activity_my_barcode_iv_barcode)).getDrawable());
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.activity_my_barcode_iv_qr_code)).getDrawable());
        // the shop's scanner finds this customer by the code
        assertEquals(String.valueOf(AppUtils.getGoSellUserCache().getId()),
                GoSellApi.getGoSellService().searchCustomerProfileByBarCode(shopId(), code.getText().toString()).blockingGet().body().getUserId());
    }

    @Test
    public void logOut() {
        logIn();
        MainActivity main = openMeTab();
        long customer = AppUtils.getGoSellUserCache().getId();
        View logout = main.findViewById(R.id.rlLogout);
        waitUntil("the logout row", logout::isShown);
        tapRow(main, R.id.rlLogout, R.string.fragment_general_more_settings_tv_logout_title);
        // The logout confirmation is a plain AlertDialog, reached through Robolectric's record of
        // the latest dialog.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // settle() lets the logout and the new guest session's calls finish before the Me tab is
        // checked.
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_tab_account_user_profile_ll_login_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_tab_account_user_profile_cl_user_container).getVisibility());
        // A new guest session means not logged in and a user id that differs from the customer's.
        waitUntil("a new guest session", () -> !AppUtils.getGoSellUserCache().isLogged() && AppUtils.getGoSellUserCache().getId() != customer);
        // A guest still holds an access token, so the app keeps calling the backend after logout.
        assertTrue(AppUtils.getGoSellUserCache().getAccessToken() != null);
    }

    @Test
    public void logOut_withoutAPushToken() {
        logIn();
        MainActivity main = openMeTab();
        long customer = AppUtils.getGoSellUserCache().getId();
        waitUntil("the logout row", main.findViewById(R.id.rlLogout)::isShown);
        // now Play services can't give the push token (it can't reach Google's servers, say)
        Object messaging = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        // The messaging instance's "iid" field is swapped for a proxy. Its getTokenTask returns a
        // failed task, and every other method returns null.
        org.robolectric.util.ReflectionHelpers.setField(messaging, "iid", java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{com.google.firebase.iid.internal.FirebaseInstanceIdInternal.class}, (proxy, method, args) ->
                        method.getName().equals("getTokenTask") ? com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE")) : null));
        try {
            tapRow(main, R.id.rlLogout, R.string.fragment_general_more_settings_tv_logout_title);
            androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            waitUntil("a new guest session", () -> !AppUtils.getGoSellUserCache().isLogged() && AppUtils.getGoSellUserCache().getId() != customer);
        } finally {
            // The finally block clears the swapped field whether the test passes or fails.
            org.robolectric.util.ReflectionHelpers.setField(messaging, "iid", null);
        }
    }

    @Test
    public void callTheShopHotline() {
        MainActivity main = openMeTab();
        tapRow(main, R.id.fragment_tab_account_user_profile_rl_support_container, R.string.service_booking_history_call);
        // The dialer is another app, so it is found by ACTION_DIAL, with the shop's number as a
        // tel: URI.
        Intent dial = startedAction(Intent.ACTION_DIAL);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+84901234567", dial.getDataString());

        // a product's floating contact button: its phone channel opens the dialer
        tap(main.findViewById(R.id.bottom_navigation_tab_product));
        View products = fragment(main, MainTabProductServiceFragment.class).getView();
        waitUntil("the products are listed", () -> findText(products, "Trà sen Tây Hồ") != null);
        tapText(products, "Trà sen Tây Hồ");
        ItemDetailsActivity product = open(ItemDetailsActivity.class, started(ItemDetailsActivity.class));
        View contact = product.findViewById(R.id.fabMain);
        waitUntil("the contact button", contact::isShown);
        tap(contact);
        ListView channels = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup list lays out its rows asynchronously, so the test waits for both channel
        // rows.
        waitUntil("the channels are listed", () -> channels.getChildCount() == 2);
        channels.performItemClick(channels.getChildAt(0), 0, 0);  // the phone channel's image, as the list's touch handling delivers it
        Intent call = startedAction(Intent.ACTION_VIEW);
        // The phone channel opens ACTION_VIEW on the same tel: URI as the Me tab's hotline row.
        assertEquals("tel:+84901234567", call.getDataString());
    }
}
