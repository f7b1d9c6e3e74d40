package agc.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;


import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ShopAppTest;
import agc.com.rest.GoSellApi;
import agc.com.ui.MainActivity;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.loyalty_points.GsRedeemGiftList;
import agc.com.ui.modules.loyalty_points.LoyaltyPointActivityV2;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.partner.CommissionByProductsFragment;
import agc.com.ui.modules.partner.PartnerInfoActivity;
import agc.com.ui.modules.partner.PartnerRegistrationActivity;
import agc.com.ui.modules.partner.PartnerStatusActivity;
import agc.com.ui.modules.partner.bottom_sheet.GeneratePromotionLinkBottomSheet;
import agc.com.ui.modules.partner.bottom_sheet.PartnerCommissionDetailBottomSheet;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.partner.create_order.SelectCustomerFragment;
import agc.com.ui.modules.partner.create_order.SelectProductFragment;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderFragment;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.partner.downline_partner.DownlinePartnersActivity;
import agc.com.ui.modules.partner.order_detail.PartnerOrderDetailV2Activity;
import agc.com.ui.modules.partner.orders.PartnerOrdersActivity;
import agc.com.ui.modules.partner.payout_history.PartnerPayoutHistoryActivity;
import agc.com.ui.modules.rewards.GiftFragment;
import agc.com.ui.modules.rewards.RewardActivity;
import agc.com.ui.modules.rewards.RewardDetailActivity;
import agc.com.ui.modules.splash.SplashScreenActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.me.change_currency.ChangeCurrencyActivity;
import agc.com.ui.modules.tabs.me.debt.DebtActivity;
import agc.com.ui.modules.tabs.me.debt.DebtFilterActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.GsConfirmDialogBottomSheet;
import agc.com.utils.AppUtils;

/** The loyalty, rewards, partner, settings, debt and background sync jobs of the shop app. */
@Config(qualifiers = "w411dp-h2000dp")
public class LoyaltyPartnerSettingsJobsTest extends ShopAppTest {

    /** A second sample account: an activated drop-ship partner (code BINHLE). */
    private static final String PARTNER_EMAIL = "binh.le@example.com";

    /** The main screen on its Me tab, as a tap on the bottom bar's "Me" shows it. */
    private static MainActivity meTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.bottom_navigation_tab_me));
        settle();
        return main;
    }

    /** A tap on a row of the screen once it shows; the screen the app starts from it, opened as Android opens it. */
    private static Activity tapAndOpen(Activity from, View row) {
        waitUntil("the row is shown", row::isShown);
        while (shadowOf(from).getNextStartedActivity() != null) { }
        tap(row);
        waitUntil("a screen is started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The label the Me tab shows in the row (a tap on it reaches the row as Android's touch dispatch does). */
    private static TextView label(Activity main, int row, int text) {
        android.view.ViewGroup group = main.findViewById(row);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && main.getString(text).contentEquals(((TextView) group.getChildAt(i)).getText())) {
                return (TextView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no label " + main.getString(text) + " in the row");
    }

    // ---------------------------------------------------------------------------------------------
    // I. Loyalty / rewards

    /** Me tab "Loyalty points": the overview, once it shows the customer's balance. */
    private static LoyaltyPointActivityV2 loyaltyPoints(String balance) {
        MainActivity main = meTab();
        LoyaltyPointActivityV2 screen = (LoyaltyPointActivityV2) tapAndOpen(main, main.findViewById(R.id.tvLoyaltyPoints));
        waitUntil("the overview shows the point balance " + balance, () -> screen.findViewById(R.id.tvAvailablePoint) != null
                && balance.equals(((TextView) screen.findViewById(R.id.tvAvailablePoint)).getText().toString()));
        return screen;
    }

    @Test
    public void viewLoyaltyPoints() {
        logIn();
        LoyaltyPointActivityV2 screen = loyaltyPoints("245");
        String overview = texts(screen);
        assertTrue(overview, overview.contains("310"));
        assertTrue(overview, overview.contains("65"));
        // two redeemable campaigns: the redeem-gifts banner shows and leads to the gift list
        assertTrue(tapAndOpen(screen, screen.findViewById(R.id.redeemBanner)) instanceof GsRedeemGiftList);

        // the history tab lists the earn and redeem entries
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.loyalty_history));
        waitUntil("the history lists the entries", () -> texts(screen).contains("810003"));
        String history = texts(screen);
        assertTrue(history, history.contains("810002") && history.contains("810001"));
    }

    @Test
    public void historyFilterShownWhileThePhoneTurns() {
        // the customer opens the history's filter, then turns the phone: the loyalty screen is built again
        logIn();
        LoyaltyPointActivityV2 screen = loyaltyPoints("245");
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.loyalty_history));
        waitUntil("the history lists the entries", () -> texts(screen).contains("810003"));
        tap(screen.findViewById(R.id.ivFilter));
        settle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag("LoyaltyHistoryFilter") != null));
        turnThePhone(screen);
    }

    @Test
    public void pointExpirySheetShownWhileThePhoneTurns() {
        // the customer opens when the available points expire, then turns the phone: the loyalty screen is built again
        logIn();
        LoyaltyPointActivityV2 screen = loyaltyPoints("245");
        tap(screen.findViewById(R.id.tvAvailablePoints));
        settle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag("AvailablePoints") != null));
        turnThePhone(screen);
    }

    @Test
    public void anotherCustomersHistoryIsTheirOwn() {
        logIn(PARTNER_EMAIL);
        LoyaltyPointActivityV2 screen = loyaltyPoints("40");
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.loyalty_history));
        settle();
        // Lê Bình has no orders: none of Nguyễn An's entries
        assertTrue(texts(screen), !texts(screen).contains("810003") && !texts(screen).contains("810001"));
    }

    @Test
    public void redeemGiftWithPoints() {
        logIn();
        LoyaltyPointActivityV2 loyalty = loyaltyPoints("245");
        GsRedeemGiftList screen = (GsRedeemGiftList) tapAndOpen(loyalty, loyalty.findViewById(R.id.redeemBanner));
        RecyclerView list = screen.findViewById(R.id.rv_redeemGiftList);
        waitUntil("the gifts are listed", () -> list.getChildCount() == 2);
        assertTrue(texts(list), texts(list).contains("Trà sen Tây Hồ"));

        // a gift that costs more points (500) than the customer has (245): refused, nothing added
        redeem(screen, list.getChildAt(1));
        waitUntil("the points-not-enough message", () -> texts(screen).contains(screen.getString(R.string.err38_points_not_enough)));
        assertEquals(0, cartItemCount());

        // the 100-point gift twice: validated, then added to the cart as redeemed gifts
        redeem(screen, list.getChildAt(0));
        waitUntil("the gift is in the cart", () -> cartItemCount() == 1);
        redeem(screen, list.getChildAt(0));
        waitUntil("the second gift is in the cart", () -> cartItemCount() == 2);
        // a third would need 300 of the 245 points: refused
        redeem(screen, list.getChildAt(0));
        settle();
        assertEquals(2, cartItemCount());

        // the gifts are checked out from the Cart tab (free): the customer's balance is 200 points lower
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.bottom_navigation_tab_cart));
        waitUntil("the cart shows the gifts", () -> texts(main).contains("Trà sen Tây Hồ"));
        settle();  // the cart's last answers (the lines' selection) before Continue
        CheckoutShoppingCartActivity checkout = (CheckoutShoppingCartActivity) tapAndOpen(main, main.findViewById(R.id.tvContinue));
        waitUntil("the checkout shows the gifts", () -> texts(checkout).contains("Trà sen Tây Hồ"));
        settle();   // the checkout's other answers (the MISA flag, the billing-info row) land too
        while (shadowOf(checkout).getNextStartedActivity() != null) { }
        tapText(checkout.getWindow().getDecorView(), "Place order");
        waitUntil("the order is placed", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        loyaltyPoints("45");
    }

    private static void redeem(GsRedeemGiftList screen, View giftRow) {
        tap(giftRow.findViewById(R.id.tv_redeem_item_add_to_cart));
        settle();
        GsConfirmDialogBottomSheet confirm = (GsConfirmDialogBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("confirm_dialog");
        tap(confirm.getDialog().findViewById(R.id.redeem_dialog_confirmation_tv_positive_action));
    }

    @Test
    public void viewRewardsAndGifts() {
        logIn();
        MainActivity main = meTab();
        RewardActivity screen = (RewardActivity) tapAndOpen(main, label(main, R.id.fragment_tab_account_user_profile_rl_rewards_container, R.string.reward_title));
        waitUntil("the active coupon is listed", () -> texts(screen).contains("Giảm 10% đơn từ 200.000đ"));

        // copy code puts the coupon code on the clipboard
        RecyclerView rewards = screen.findViewById(R.id.fragment_reward_rlv_rewards);
        tap(rewards.getChildAt(0).findViewById(R.id.item_reward_tv_use_now));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LOTUS10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a tap opens the reward's detail: its code, a copy button and a back button
        clipboard.clearPrimaryClip();
        RewardDetailActivity detail = (RewardDetailActivity) tapAndOpen(screen, rewards.getChildAt(0));
        assertTrue(texts(detail), texts(detail).contains("LOTUS10"));
        tap(detail.findViewById(R.id.copyCodeButton));
        assertEquals("LOTUS10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.rewardBackButton));
        assertTrue(detail.isFinishing());

        // the gifts tab lists the redeemed gift; a tap opens its product
        ((TabLayout) screen.findViewById(R.id.activity_reward_gift_tab_layout)).getTabAt(1).view.performClick();
        waitUntil("the redeemed gift is listed", () -> texts(screen).contains("Trà sen Tây Hồ"));
        RecyclerView gifts = fragment(screen, GiftFragment.class).getView().findViewById(R.id.fragment_reward_rlv_rewards);
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        tap(gifts.getChildAt(0));
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3001L, product.getLongExtra("Detail_ItemId", 0));
        assertEquals(300101L, product.getLongExtra("Detail_VariationModeId", 0));
    }

    // ---------------------------------------------------------------------------------------------
    // N. Settings

    @Test
    public void changeLanguage() {
        logIn();
        MainActivity main = meTab();
        GeneralFragmentContainerActivity screen = (GeneralFragmentContainerActivity) tapAndOpen(main,
                label(main, R.id.fragment_tab_account_user_profile_rl_language_container, R.string.fragment_first_launch_choose_language_guide));
        RecyclerView languages = screen.findViewById(R.id.fragment_profile_language_rv);
        waitUntil("the shop's languages are listed", () -> languages.getChildCount() == 2);
        assertTrue(texts(languages), texts(languages).contains("English"));

        languages.getChildAt(1).performClick();
        waitUntil("the confirmation dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the strings of the new language are loaded, then the screen returns the new language to the Me tab
        waitUntil("the screen closes with the new language", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("en", shadowOf(screen).getResultIntent().getStringExtra("CHANGED_LANG_KEY"));
        assertEquals("en", AppUtils.getUserChangedLang());
        assertEquals("en", AppUtils.getGoSellUserCache().getLangKey());
        // the server keeps the new language for the account
        waitUntil("the server has the new language", () -> "en".equals(
                GoSellApi.getSocialService().getCurrentUserProfile().blockingGet().body().getLangKey()));
    }

    @Test
    public void changeCurrency() {
        logIn();
        MainActivity main = meTab();
        ChangeCurrencyActivity screen = (ChangeCurrencyActivity) tapAndOpen(main, label(main, R.id.rlChangeCurrencyContainer, R.string.general_change_currency));
        RecyclerView currencies = screen.findViewById(R.id.rlvCurrency);
        waitUntil("the store's currencies are listed", () -> currencies.getChildCount() == 2);
        assertTrue(texts(currencies), texts(currencies).contains("USD"));

        tap(currencies.getChildAt(1));
        tap(screen.findViewById(R.id.action_bar_basic_tv_right));
        waitUntil("the screen closes after saving", screen::isFinishing);
        // prices show in dollars at the store's rate (25,641 đ a dollar): 150,000 đ is $5.85
        tap(main.findViewById(R.id.bottom_navigation_tab_product));
        waitUntil("the products show dollar prices", () -> texts(main).contains("$ 5.85"));
        assertEquals("USD", AppUtils.getUserCurrencyCode());
        long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        assertEquals("USD", GoSellApi.getGoSellService().getCustomerProfile(shopId, AppUtils.getGoSellUserCache().getId())
                .blockingGet().body().getCurrencyCode());
    }

    // ---------------------------------------------------------------------------------------------
    // O. Miscellaneous

    /** Taps a date field of the debt filter and turns the date sheet it opens to the day, then confirms it. */
    private static void pickDate(DebtFilterActivity filter, int field, int year, int month, int day) {
        tap(filter.findViewById(field));
        settle();
        Dialog sheet = ((DialogFragment) filter.getSupportFragmentManager().findFragmentByTag("select_date")).getDialog();
        ((DatePicker) sheet.findViewById(R.id.datePicker)).updateDate(year, month, day);
        tap(sheet.findViewById(R.id.tvChooseDate));
        settle();
    }

    /** The debt summary's entries as the user reads them, swiping its row from the first to the last. */
    private static String summaryTexts(RecyclerView summary) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < summary.getAdapter().getItemCount(); i++) {
            summary.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown.append(texts(summary));
        }
        return shown.toString();
    }

    @Test
    public void customerDebtList() {
        logIn();
        MainActivity main = meTab();
        DebtActivity screen = (DebtActivity) tapAndOpen(main, label(main, R.id.fragment_tab_account_user_profile_rl_debt_container, R.string.debt));
        RecyclerView debts = screen.findViewById(R.id.rvDebt);
        RecyclerView summary = screen.findViewById(R.id.rvSummary);
        // this month, the screen's first filter, has no debts; its opening is what June 2024's debt still owes
        waitUntil("this month's summary", () -> texts(summary).contains("590,000"));
        assertEquals(0, debts.getAdapter().getItemCount());

        // the filter screen: created from 1 to 30 June 2024, applied
        DebtFilterActivity filter = (DebtFilterActivity) tapAndOpen(screen, screen.findViewById(R.id.btnFilter));
        tapText(filter.getWindow().getDecorView(), filter.getString(R.string.custom));
        pickDate(filter, R.id.tvSelectedDateFrom, 2024, Calendar.JUNE, 1);
        pickDate(filter, R.id.tvSelectedDateTo, 2024, Calendar.JUNE, 30);
        tap(filter.findViewById(R.id.tvApply));
        returnResult(filter, screen);
        waitUntil("the debt history is listed", () -> debts.getAdapter().getItemCount() == 2);
        assertTrue(texts(debts), texts(debts).contains("810002"));
        assertTrue(texts(debts), texts(debts).contains("590,000"));
        // to collect 762,000 (both), collected 172,000 (810001), ending and overdue 590,000 (810002)
        String totals = summaryTexts(summary);
        assertTrue(totals, totals.contains("762,000") && totals.contains("172,000") && totals.contains("590,000"));

        // "overdue only" asks again with the filter: only the overdue order remains
        ((CompoundButton) screen.findViewById(R.id.scShowOption)).setChecked(true);
        waitUntil("only the overdue debt is listed", () -> debts.getAdapter().getItemCount() == 1);
        assertTrue(texts(debts), texts(debts).contains("810002"));

        // the reference opens the order
        debts.getChildAt(0).findViewById(R.id.tvReferenceValue).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("810002", order.getBundleExtra("OrderInfo").getString("OrderId"));
    }

    @Test
    public void dateSheetShownWhileThePhoneTurns() {
        // the customer opens a date of the debt filter, then turns the phone: the filter is built again
        logIn();
        MainActivity main = meTab();
        DebtActivity screen = (DebtActivity) tapAndOpen(main, label(main, R.id.fragment_tab_account_user_profile_rl_debt_container, R.string.debt));
        DebtFilterActivity filter = (DebtFilterActivity) tapAndOpen(screen, screen.findViewById(R.id.btnFilter));
        tapText(filter.getWindow().getDecorView(), filter.getString(R.string.custom));
        tap(filter.findViewById(R.id.tvSelectedDateFrom));
        settle();
        turnThePhone(filter);
    }

    @Test
    public void oneBranchsDebtsPastTheFirstPage() throws Exception {
        // this test's own data: eight more June 2024 debts at Quận 1 (ten there, a full first page), then one at Thảo Điền
        Path data = copyOfTheShopData();
        Path customer = data.resolve("customer.json");
        String json = new String(Files.readAllBytes(customer), StandardCharsets.UTF_8);
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            rows.append(",\n    {\"name\": \"DELIVERED_ORDER\", \"refId\": \"81020").append(i).append("\", \"refIdType\": \"ORDER\", \"customerUserId\": \"700001\", ")
                    .append("\"amount\": 10000, \"debt\": 10000, \"debtRemaining\": 10000, \"amountOverDue\": 0, \"overDueRemaining\": 3, ")
                    .append("\"createdDate\": \"2024-06-20T09:00:00.000000Z\", \"paymentDueDate\": \"2030-07-20T09:00:00.000000Z\", ")
                    .append(i < 9 ? "\"branchId\": 2001, \"branchName\": \"Lotus Tea House – Quận 1\"}" : "\"branchId\": 2002, \"branchName\": \"Lotus Tea House – Thảo Điền\"}");
        }
        int end = json.indexOf("\n  ],", json.indexOf("\"getDebtHistory\": ["));
        Files.write(customer, (json.substring(0, end) + rows + json.substring(end)).getBytes(StandardCharsets.UTF_8));
        settle();
        backend.ShopBackend.stop();
        backend.ShopBackend.start(URI.create(System.getProperty("gosell.api.url")).getPort(), data.toFile());
        startApp(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));

        logIn();
        MainActivity main = meTab();
        DebtActivity screen = (DebtActivity) tapAndOpen(main, label(main, R.id.fragment_tab_account_user_profile_rl_debt_container, R.string.debt));
        RecyclerView debts = screen.findViewById(R.id.rvDebt);
        settle();
        // the filter: created in June 2024, at Quận 1 only ("No branch" and Thảo Điền unticked in the branch sheet)
        DebtFilterActivity filter = (DebtFilterActivity) tapAndOpen(screen, screen.findViewById(R.id.btnFilter));
        tapText(filter.getWindow().getDecorView(), filter.getString(R.string.custom));
        pickDate(filter, R.id.tvSelectedDateFrom, 2024, Calendar.JUNE, 1);
        pickDate(filter, R.id.tvSelectedDateTo, 2024, Calendar.JUNE, 30);
        tapText(filter.getWindow().getDecorView(), filter.getString(R.string.select_branch));
        settle();
        View sheet = ((DialogFragment) filter.getSupportFragmentManager().findFragmentByTag("DebtFilterBranchFragment")).getDialog().getWindow().getDecorView();
        tapText(sheet, filter.getString(R.string.filter_non_branch));
        settle();
        tapText(sheet, "Thảo Điền");
        settle();
        tap(sheet.findViewById(R.id.tvCancel));
        settle();
        tap(filter.findViewById(R.id.tvApply));
        returnResult(filter, screen);
        waitUntil("the first page is listed", () -> debts.getAdapter().getItemCount() == 10);

        // scrolled to its end, the list asks for Quận 1's next page (empty): the ten stay listed, none of Thảo Điền
        debts.scrollToPosition(9);
        settle();
        assertEquals(10, debts.getAdapter().getItemCount());
        assertTrue(debts.isShown());
        assertFalse(screen.findViewById(R.id.llNoData).isShown());
        assertFalse(texts(debts), texts(debts).contains("Thảo Điền"));
    }

    // ---------------------------------------------------------------------------------------------
    // J. Partner

    /** Taps "Partner" on the Me tab once the shop's partner setting has shown it: the screen the app opens. */
    private static Activity tapPartnerOnMeTab(MainActivity main) {
        return tapAndOpen(main, label(main, R.id.fragment_tab_account_user_profile_rl_partner_container, R.string.txt_partner));
    }

    @Test
    public void registerAsPartner() {
        // a customer who is no partner is led to the registration, filled from the customer's profile
        logIn();
        MainActivity main = meTab();
        settle();   // the Me tab's customer profile, which the registration is filled from
        PartnerRegistrationActivity registration = (PartnerRegistrationActivity) tapPartnerOnMeTab(main);
        assertEquals("an.nguyen@example.com", ((EditText) registration.findViewById(R.id.edtPartnerEmail)).getText().toString());
        tap(registration.findViewById(R.id.tvPartnerRegistrationSubmit));
        waitUntil("the registration is sent", registration::isFinishing);

        // the Me tab's partner entry now shows the pending registration and how to reach the shop
        PartnerStatusActivity status = (PartnerStatusActivity) tapPartnerOnMeTab(main);
        String shown = texts(status);
        assertTrue(shown, shown.contains(status.getString(R.string.partner_status_pending)));
        assertTrue(shown, shown.contains("hello@lotus-tea.example"));
    }

    /** The partner dashboard as the Me tab opens it for the activated sample partner (code BINHLE). */
    private static PartnerInfoActivity openPartnerDashboard() {
        logIn(PARTNER_EMAIL);
        PartnerInfoActivity screen = (PartnerInfoActivity) tapPartnerOnMeTab(meTab());
        assertTrue(screen.getIntent().getStringExtra("PARTNER_PROFILE"), screen.getIntent().getStringExtra("PARTNER_PROFILE").contains("BINHLE"));
        waitUntil("the commission summary is shown", () -> texts(screen).contains("340,000"));
        return screen;
    }

    @Test
    public void partnerDashboard() {
        PartnerInfoActivity screen = openPartnerDashboard();
        String shown = texts(screen);
        assertTrue(shown, shown.contains("BINHLE"));
        assertTrue(shown, shown.contains("34,000"));
    }

    @Test
    public void commissionDetail() {
        // "Commission rate" lists the partner's commissions; a tap on one's rate lists the products it covers (the teas)
        PartnerInfoActivity screen = openPartnerDashboard();
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.partner_commission_rate));
        settle();
        View rates = ((androidx.fragment.app.DialogFragment) fragment(screen, CommissionByProductsFragment.class).getChildFragmentManager()
                .findFragmentByTag("PARTNER_COMMISSION_RATE")).getDialog().getWindow().getDecorView();
        tapText(rates, "10%");
        settle();
        View detail = fragment(screen, PartnerCommissionDetailBottomSheet.class).getDialog().getWindow().getDecorView();
        waitUntil("the covered products are listed", () -> texts(detail).contains("Trà sen Tây Hồ (250g)"));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("Trà sen Tây Hồ (100g)") && shown.contains("Trà ô long Lâm Đồng") && shown.contains("Hộp quà trà nhài"));
        assertFalse(shown, shown.contains("Ấm tử sa"));
    }

    @Test
    public void commissionDetailShownWhileThePhoneTurns() {
        // the partner opens a commission's detail, then turns the phone: the dashboard is built again, with the detail
        PartnerInfoActivity screen = openPartnerDashboard();
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.partner_commission_rate));
        settle();
        View rates = ((androidx.fragment.app.DialogFragment) fragment(screen, CommissionByProductsFragment.class).getChildFragmentManager()
                .findFragmentByTag("PARTNER_COMMISSION_RATE")).getDialog().getWindow().getDecorView();
        tapText(rates, "10%");
        settle();
        View detail = fragment(turnThePhone(screen), PartnerCommissionDetailBottomSheet.class).getDialog().getWindow().getDecorView();
        // the phone held sideways shows the first product the commission covers
        waitUntil("the commission and its first product", () -> texts(detail).contains("Hoa hồng trà") && texts(detail).contains("Trà sen Tây Hồ (100g)"));
    }

    @Test
    public void downloadReport() throws Exception {
        // "Download report": the app hands Android's download manager the address of the partner's report
        PartnerInfoActivity screen = openPartnerDashboard();
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.partner_filter_download_report));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil("the report is handed to the download manager", () -> downloads.getRequestCount() == 1);
        String address = shadowOf(downloads.getRequest(0)).getUri().toString();
        assertTrue(address, address.startsWith(System.getProperty("gosell.api.url")) && address.contains(".xlsx"));
        // what the shop serves there is the partner's spreadsheet, with the partner's order
        String report = spreadsheetTexts(address);
        assertTrue(report, report.contains("BINHLE") && report.contains("810101"));
    }

    @Test
    public void filterSheetShownWhileThePhoneTurns() {
        // the partner opens the orders filter, then turns the phone: the dashboard is built again, with the sheet
        PartnerInfoActivity screen = openPartnerDashboard();
        tap(screen.findViewById(R.id.activity_partner_info_btn_filter));
        settle();
        assertTrue(turnThePhone(screen).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG") != null);
    }

    /** The texts of the spreadsheet (xlsx) at the address, as a file downloaded from there holds them. */
    private static String spreadsheetTexts(String address) throws Exception {
        java.io.File file = java.io.File.createTempFile("report", ".xlsx");
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file)) {
            return new String(zip.getInputStream(zip.getEntry("xl/sharedStrings.xml")).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            file.delete();
        }
    }

    @Test
    public void generatePromotionLink() {
        // the shop owner has turned on the web storefront; the app, started again by its launcher, takes its address
        startWithStorefront(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        PartnerInfoActivity screen = openPartnerDashboard();
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.generate_promotion_link));
        settle();
        GeneratePromotionLinkBottomSheet sheet = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("GENERATE_PROMOTION_LINK") != null) {
                sheet = (GeneratePromotionLinkBottomSheet) f.getChildFragmentManager().findFragmentByTag("GENERATE_PROMOTION_LINK");
            }
        }
        View root = sheet.getDialog().getWindow().getDecorView();
        EditText storeUrl = root.findViewById(R.id.edtStoreUrl);
        EditText generated = root.findViewById(R.id.edtGenratedUrl);

        // what is no link is refused with the error under the field, and nothing is generated
        storeUrl.setText("tra sen");
        tap(root.findViewById(R.id.tvGenerateUrl));
        assertTrue(texts(root), texts(root).contains(screen.getString(R.string.general_invalid_url)));
        assertEquals("", generated.getText().toString());

        // a link to another shop is refused
        storeUrl.setText("https://other-shop.example/collection/tra-sen");
        tap(root.findViewById(R.id.tvGenerateUrl));
        assertTrue(texts(root), texts(root).contains(screen.getString(R.string.partner_url_error)));
        assertEquals("", generated.getText().toString());

        // a page of the shop gets the partner's referral code appended, and the error goes
        storeUrl.setText(SHOP_SITE + "/collection/tra-sen");
        tap(root.findViewById(R.id.tvGenerateUrl));
        assertEquals(SHOP_SITE + "/collection/tra-sen?ref=BINHLE", generated.getText().toString());
        assertFalse(texts(root), texts(root).contains(screen.getString(R.string.partner_url_error)));

        // no link given: the shop's own address with the code
        storeUrl.setText("");
        tap(root.findViewById(R.id.tvGenerateUrl));
        assertEquals(SHOP_SITE + "?ref=BINHLE", generated.getText().toString());

        // a product's link also shows the partner's commission rate on that product
        storeUrl.setText(SHOP_SITE + "/product/3001");
        tap(root.findViewById(R.id.tvGenerateUrl));
        TextView rate = root.findViewById(R.id.tvCommissionRate);
        waitUntil("the commission rate is shown", () -> rate.isShown() && rate.getText().toString().contains("10%"));
    }

    @Test
    public void partnerOrders() {
        PartnerInfoActivity screen = openPartnerDashboard();
        PartnerOrdersActivity orders = (PartnerOrdersActivity) tapAndOpen(screen, screen.findViewById(R.id.tv_view_order));
        assertEquals("BINHLE", orders.getIntent().getStringExtra("PARTNER_CODE"));
        waitUntil("the partner's orders are listed", () -> texts(orders).contains("810101"));
        assertTrue(texts(orders), texts(orders).contains("Phạm Chi"));

        // an order opens its detail
        PartnerOrderDetailV2Activity detail = (PartnerOrderDetailV2Activity) tapAndOpen(orders,
                ((RecyclerView) orders.findViewById(R.id.rlvPartnerOrders)).getChildAt(0));
        waitUntil("the order detail is shown", () -> texts(detail).contains(detail.getString(R.string.order_status_delivered)));
        assertTrue(texts(detail), texts(detail).contains("810101"));
    }

    @Test
    public void reorderToCreateOrder() {
        // the partner has opened "Create order" and gone back: partner ordering is on
        PartnerInfoActivity dashboard = openPartnerDashboard();
        tap(createOrderScreen(dashboard).findViewById(R.id.ib_left));
        // order 810101's detail shows its line; "Reorder" opens Create order with it
        PartnerOrdersActivity orders = (PartnerOrdersActivity) tapAndOpen(dashboard, dashboard.findViewById(R.id.tv_view_order));
        RecyclerView rows = orders.findViewById(R.id.rlvPartnerOrders);
        waitUntil("the partner's orders are listed", () -> rows.getChildCount() > 0);
        PartnerOrderDetailV2Activity detail = (PartnerOrderDetailV2Activity) tapAndOpen(orders, rows.getChildAt(0));
        waitUntil("the order's line is shown", () -> texts(detail).contains("Trà sen Tây Hồ"));
        assertTrue(texts(detail), texts(detail).contains("250g") && texts(detail).contains("340,000"));
        PartnerCreateOrderActivity screen = (PartnerCreateOrderActivity) tapAndOpen(detail, detail.findViewById(R.id.tvReOrder));
        waitUntil("the line is on the order, priced by the shop", () -> texts(screen).contains("Trà sen Tây Hồ") && texts(screen).contains("340,000"));
    }

    @Test
    public void partnerPayoutHistory() {
        PartnerInfoActivity screen = openPartnerDashboard();
        PartnerPayoutHistoryActivity payouts = (PartnerPayoutHistoryActivity) tapAndOpen(screen,
                findText(screen.getWindow().getDecorView(), screen.getString(R.string.payout_history)));
        assertEquals(5001L, payouts.getIntent().getLongExtra("PARTNER_CODE", 0));
        waitUntil("the payouts are listed", () -> texts(payouts).contains("34,000") && texts(payouts).contains("50,000"));

        // the filter's payment term: June 2024 keeps that month's payout only
        tap(payouts.findViewById(R.id.fbvFilter));
        settle();
        View sheet = ((androidx.fragment.app.DialogFragment) payouts.getSupportFragmentManager().findFragmentByTag("FILTER")).getDialog().getWindow().getDecorView();
        tap(sheet.findViewById(R.id.tvPaymentTerm));
        pickMonth(payouts, 2024, java.util.Calendar.JUNE);
        tap(sheet.findViewById(R.id.tvApply));
        waitUntil("only June's payout is listed", () -> texts(payouts).contains("34,000") && !texts(payouts).contains("50,000"));
    }

    /** Picks the month in the month picker the screen shows: back to the year with its arrow, then a tap on the month. */
    private static void pickMonth(androidx.fragment.app.FragmentActivity screen, int year, int month) {
        settle();
        View picker = fragment(screen, agc.com.ui.general.dialog.MonthPickerDialog.class).getDialog().getWindow().getDecorView();
        TextView shownYear = picker.findViewById(R.id.month_picker_tv_year);
        while (Integer.parseInt(shownYear.getText().toString()) > year) tap(picker.findViewById(R.id.month_picker_tv_prev_year));
        settle();  // the year's months laid out
        tapText(picker, java.text.DateFormatSymbols.getInstance().getShortMonths()[month]);
        settle();
    }

    @Test
    public void downlinePartners() {
        PartnerInfoActivity screen = openPartnerDashboard();
        // the revenue tab lists the partner's downline
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        settle();
        DownlinePartnersActivity partners = (DownlinePartnersActivity) tapAndOpen(screen, screen.findViewById(R.id.tvDownlinePartner));
        waitUntil("the downline partner is listed", () -> texts(partners).contains("VODUNG"));
        assertTrue(texts(partners), texts(partners).contains("Võ Dung"));
        assertTrue(texts(partners), texts(partners).contains("Đỗ Hà"));

        // the filter's type "Customer account" keeps the customer below Võ Dung only
        tap(partners.findViewById(R.id.btnDownlineFilter));
        settle();
        View sheet = ((androidx.fragment.app.DialogFragment) partners.getSupportFragmentManager().findFragmentByTag("DOWNLINE_PARTNER_FILTER")).getDialog().getWindow().getDecorView();
        tapText(sheet, partners.getString(R.string.txt_account_customer));
        tap(sheet.findViewById(R.id.tvBaseFilterApply));
        waitUntil("only the customer account is listed", () -> texts(partners).contains("Đỗ Hà") && !texts(partners).contains("VODUNG"));
    }

    @Test
    public void downlineOrders() {
        PartnerInfoActivity screen = openPartnerDashboard();
        // the revenue tab's "View order details": the orders of the partner's team, in the month the filter picks
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        settle();
        Activity orders = tapAndOpen(screen, fragment(screen, agc.com.ui.modules.partner.CommissionByRevenueFragment.class).getView().findViewById(R.id.tv_view_order));
        assertTrue(orders instanceof agc.com.ui.modules.partner.downline_partner_order.DownLinePartnerOrderListActivity);
        tap(orders.findViewById(R.id.btnDownlineOrderFilter));
        settle();
        View sheet = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) orders).getSupportFragmentManager()
                .findFragmentByTag("DOWNLINE_ORDER_FILTER")).getDialog().getWindow().getDecorView();
        tap(sheet.findViewById(R.id.tvFromDate));
        pickMonth((androidx.fragment.app.FragmentActivity) orders, 2024, java.util.Calendar.JUNE);
        tap(sheet.findViewById(R.id.tvApply));
        // Võ Dung's order beside the partner's own
        waitUntil("the team's orders are listed", () -> texts(orders).contains("810102"));
        assertTrue(texts(orders), texts(orders).contains("810101"));
    }

    /** The dashboard's "Create order": the drop-ship order screen. */
    private static PartnerCreateOrderActivity createOrderScreen(PartnerInfoActivity dashboard) {
        String word = dashboard.getString(R.string.create_order);
        waitUntil("create order is offered", () -> findText(dashboard.getWindow().getDecorView(), word) != null);
        PartnerCreateOrderActivity screen = (PartnerCreateOrderActivity) tapAndOpen(dashboard, findText(dashboard.getWindow().getDecorView(), word));
        settle();
        return screen;
    }

    /** Hands the result the finished screen set back to the screen that started it, as Android does. */
    private static void returnResult(Activity screen, Activity to) {
        assertTrue(screen.isFinishing());
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    @Test
    public void createPartnerOrder() {
        PartnerInfoActivity dashboard = openPartnerDashboard();
        PartnerCreateOrderActivity screen = createOrderScreen(dashboard);

        // an order without customer and products is not sent (the bar's "Create order", not the title)
        tapText(screen.findViewById(R.id.bottomView), screen.getString(R.string.create_order));
        settle();
        TextView customerError = screen.findViewById(R.id.tvCustomerError);
        assertEquals(View.VISIBLE, customerError.getVisibility());
        assertEquals(screen.getString(R.string.pls_select_customer), customerError.getText().toString());

        // choosing the customer: the shop's customers are searched by what the partner types
        tap(screen.findViewById(R.id.tvAddCustomer));
        waitUntil("the customers are listed", () -> texts(screen).contains("Phạm Chi"));
        View customerList = fragment(screen, SelectCustomerFragment.class).getView();
        RecyclerView customers = customerList.findViewById(R.id.rlv_products);
        ((SearchView) customerList.findViewById(R.id.search_view)).setQuery("Trần", false);
        waitUntil("no customer is named so", () -> customers.getAdapter().getItemCount() == 0);
        ((SearchView) customerList.findViewById(R.id.search_view)).setQuery("chi", false);
        waitUntil("the customer is found", () -> customers.getAdapter().getItemCount() == 1 && customers.getChildCount() == 1);
        tap(customers.getChildAt(0));
        waitUntil("the customer is on the order", () -> customerError.getVisibility() == View.GONE);
        assertTrue(texts(screen), texts(screen).contains("0907778899"));

        // a product from the shop's stock of the branch
        pickProduct(screen, "Trà ô long Lâm Đồng");
        androidx.fragment.app.Fragment form = fragment(screen, PartnerCreateOrderFragment.class);
        RecyclerView lines = form.getView().findViewById(R.id.rlv_products);
        waitUntil("the product is on the order, priced by the shop", () -> lines.getChildCount() == 1
                && texts(screen).contains(screen.getString(R.string.cart_item_quantity, "1")) && texts(screen).contains("220,000"));
        assertFalse(texts(screen), texts(screen).contains("%1$s"));
        // and a second: Trà sen Tây Hồ (150,000 đ)
        pickProduct(screen, "Trà sen Tây Hồ");
        waitUntil("both products are on the order", () -> lines.getChildCount() == 2 && texts(screen).contains("150,000"));
        // the draft is kept as the partner's order (partner-order mode is on)
        assertTrue(PartnerOrderManagement.getInstance().isEnablePartnerOrder());
        assertEquals(2, PartnerOrderManagement.getInstance().getShoppingCartData().getListProduct().size());

        // the shop's coupon LOTUS10 (10% from 200,000 đ) on 370,000 đ: promotions, select a code, type it, apply, OK, back
        Activity promotions = tapAndOpen(screen, screen.findViewById(R.id.tvTotalPromotion));
        Activity codes = tapAndOpen(promotions, promotions.findViewById(R.id.tvSelectDiscount));
        ((EditText) codes.findViewById(R.id.edtCouponCode)).setText("LOTUS10");
        tap(codes.findViewById(R.id.tvCouponApply));
        String applied = codes.getString(R.string.applied_successfully);
        waitUntil("the code is applied", () -> holdsText(codes.getWindow().getDecorView(), applied));
        tap(codes.findViewById(R.id.tvOk));
        returnResult(codes, promotions);
        tap(promotions.findViewById(R.id.activity_menu_collection_product_action_bar_basic_back));
        returnResult(promotions, screen);
        TextView promotion = screen.findViewById(R.id.tvTotalPromotion);
        waitUntil("the coupon takes 37,000 đ off", () -> promotion.getText().toString().contains("37,000"));

        // the customer's 50 points are offered and taken (1,000 đ each)
        CompoundButton usePoints = screen.findViewById(R.id.swEnableUsePoint);
        waitUntil("the points can be used", usePoints::isEnabled);
        assertTrue(texts(screen), texts(screen).contains(screen.getString(R.string.loyalty_available_points)) && texts(screen).contains("50"));
        usePoints.performClick();   // a switch answers through its checked-change listener
        assertTrue(usePoints.isChecked());
        waitUntil("the total less coupon and points", () -> texts(screen).contains("283,000"));

        // the shipping method: the shop's delivery is offered, the cheapest service is checked, a tap takes it
        tap(screen.findViewById(R.id.tvSelectShippingMethod));
        settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) form.getChildFragmentManager()
                .findFragmentByTag("ShippingService");
        RecyclerView services = sheet.getDialog().findViewById(R.id.rv_shipping_method);
        waitUntil("the shipping services are listed", () -> services.getChildCount() == 2);
        tap(services.getChildAt(1));
        settle();
        assertTrue(texts(screen), screen.findViewById(R.id.llShippingServiceWrapper).getVisibility() == View.VISIBLE
                && texts(screen).contains("20,000 đ"));
        waitUntil("the delivery fee is in the total", () -> texts(screen).contains("303,000"));
        // the payment method: the first the shop offers the partner
        assertTrue(texts(screen), texts(screen).contains(screen.getString(R.string.payment_method_cod)));

        // the order is sent: the screen closes with the success message, the draft and partner-order mode end
        tapText(screen.findViewById(R.id.bottomView), screen.getString(R.string.create_order));
        waitUntil("the order is created", screen::isFinishing);
        String success = screen.getString(R.string.create_order_success);
        waitUntil("the success message", () -> holdsText(GoSellApplication.getInstance().getTopActivity().getWindow().getDecorView(), success));
        assertNull(PartnerOrderManagement.getInstance().getShoppingCartData());
        assertFalse(PartnerOrderManagement.getInstance().isEnablePartnerOrder());

        // "View order details" now lists it first, made by the partner, to confirm: 370,000 đ less 37,000 and 50,000, plus 20,000 delivery
        PartnerOrdersActivity orders = (PartnerOrdersActivity) tapAndOpen(dashboard, dashboard.findViewById(R.id.tv_view_order));
        RecyclerView rows = orders.findViewById(R.id.rlvPartnerOrders);
        waitUntil("the new order is listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        String created = texts(rows.getChildAt(0));
        assertTrue(created, created.contains("Phạm Chi") && created.contains("Lê Bình") && created.contains("303,000") && created.contains(orders.getString(R.string.order_status_to_confirm)));
        // its detail, opened by a tap on the customer's name in its row, shows its two products
        PartnerOrderDetailV2Activity detail = (PartnerOrderDetailV2Activity) tapAndOpen(orders, findText(rows.getChildAt(0), "Phạm Chi"));
        waitUntil("the order's products are shown", () -> texts(detail).contains("Trà ô long Lâm Đồng") && texts(detail).contains("Trà sen Tây Hồ"));
        assertTrue(texts(detail), texts(detail).contains("303,000") && !texts(detail).contains("810101"));
    }

    /** "Search product" on the create-order screen, then a tap on the product's row in the branch's list. */
    private static void pickProduct(PartnerCreateOrderActivity screen, String name) {
        tapText(screen.getWindow().getDecorView(), screen.getString(R.string.search_product));
        settle();
        RecyclerView products = fragment(screen, SelectProductFragment.class).getView().findViewById(R.id.rlv_products);
        waitUntil("the branch's products are listed", () -> texts(products).contains(name));
        for (int i = 0; i < products.getChildCount(); i++) {
            if (texts(products.getChildAt(i)).contains(name)) tap(products.getChildAt(i));
        }
    }

    @Test
    public void paymentSheetShownWhileThePhoneTurns() {
        // the partner opens the payment methods of an order, then turns the phone: the order screen is built again
        PartnerCreateOrderActivity screen = createOrderScreen(openPartnerDashboard());
        pickProduct(screen, "Trà ô long Lâm Đồng");
        waitUntil("the payment methods are offered", () -> texts(screen).contains(screen.getString(R.string.payment_method_cod)));
        tap(screen.findViewById(R.id.tvPaymentMethod));
        settle();
        Activity turned = turnThePhone(screen);
        assertTrue(texts(turned), texts(turned).contains("Trà ô long Lâm Đồng"));
    }

    @Test
    public void shippingSheetShownWhileThePhoneTurns() {
        // the partner opens the shipping methods of an order, then turns the phone: the order screen is built again
        PartnerCreateOrderActivity screen = createOrderScreen(openPartnerDashboard());
        tap(screen.findViewById(R.id.tvAddCustomer));
        waitUntil("the customers are listed", () -> texts(screen).contains("Phạm Chi"));
        RecyclerView customers = fragment(screen, SelectCustomerFragment.class).getView().findViewById(R.id.rlv_products);
        for (int i = 0; i < customers.getChildCount(); i++) {
            if (texts(customers.getChildAt(i)).contains("Phạm Chi")) tap(customers.getChildAt(i));
        }
        waitUntil("the customer is on the order", () -> texts(screen).contains("0907778899"));
        pickProduct(screen, "Trà ô long Lâm Đồng");
        waitUntil("the product is on the order", () -> texts(screen).contains("220,000"));
        tap(screen.findViewById(R.id.tvSelectShippingMethod));
        settle();
        Activity turned = turnThePhone(screen);
        assertTrue(texts(turned), texts(turned).contains("Trà ô long Lâm Đồng"));
    }

    @Test
    public void newCustomerForOrder() {
        // the shop lets partners create customers: "+" on the customer list, name and phone, save
        PartnerCreateOrderActivity screen = createOrderScreen(openPartnerDashboard());
        tap(screen.findViewById(R.id.tvAddCustomer));
        tap(screen.findViewById(R.id.ib_right));
        settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) fragment(screen, SelectCustomerFragment.class)
                .getChildFragmentManager().findFragmentByTag("CreateCustomer");
        View form = sheet.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.edtCreateCustomerName)).setText("Trần Em");
        ((EditText) form.findViewById(R.id.edtCreateCustomerPhone)).setText("0911222333");
        tap(form.findViewById(R.id.tvCreateCustomerSave));
        // the new customer is on the order, and among the shop's customers
        waitUntil("the new customer is on the order", () -> texts(screen).contains("0911222333"));
        tap(screen.findViewById(R.id.tvAddCustomer));
        waitUntil("the customers are listed", () -> texts(screen).contains("Trần Em"));
    }

    @Test
    public void newCustomerSheetShownWhileThePhoneTurns() {
        // the partner opens the new-customer form of an order, then turns the phone: the order screen is built again
        PartnerCreateOrderActivity screen = createOrderScreen(openPartnerDashboard());
        tap(screen.findViewById(R.id.tvAddCustomer));
        tap(screen.findViewById(R.id.ib_right));
        settle();
        turnThePhone(screen);
    }

    /** Whether a text view under the view shows the text (a status snackbar may still be sliding in). */
    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void backgroundRetryOfFailedProfileUpdates() {
        logIn();
        // a language and a location change that could not reach the server were kept for later
        SPCache.getInstance().setString("changeLanguageFail", "en");
        SPCache.getInstance().setString("changeLocationFail", "VN-HN");
        // the app is opened without a connection: the splash screen listens for it to come back
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(SplashScreenActivity.class, new Intent());
        // the connection comes back: the pending updates are re-sent
        shadowOf(connectivity).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the pending updates are sent", () -> SPCache.getInstance().getString("changeLanguageFail", "").isEmpty()
                && SPCache.getInstance().getString("changeLocationFail", "").isEmpty());
        GoSellUser onServer = GoSellApi.getSocialService().getCurrentUserProfile().blockingGet().body();
        assertEquals("en", onServer.getLangKey());
        assertEquals("VN-HN", onServer.getLocationCode());
    }
}
