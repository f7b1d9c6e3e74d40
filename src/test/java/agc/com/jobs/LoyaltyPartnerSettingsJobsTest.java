package agc.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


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
import agc.com.ui.modules.partner.PartnerInfoActivity;
import agc.com.ui.modules.partner.PartnerRegistrationActivity;
import agc.com.ui.modules.partner.PartnerStatusActivity;
import agc.com.ui.modules.partner.bottom_sheet.GeneratePromotionLinkBottomSheet;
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
import agc.com.ui.modules.tabs.me.change_currency.ChangeCurrencyActivity;
import agc.com.ui.modules.tabs.me.debt.DebtActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.GsConfirmDialogBottomSheet;
import agc.com.utils.AppUtils;

/** Jobs I (loyalty, rewards), J (partner), N (settings) and O (debt, background sync). */
public class LoyaltyPartnerSettingsJobsTest extends ShopAppTest {

    /** A second sample account: an activated drop-ship partner (code BINHLE). */
    private static final String PARTNER_EMAIL = "binh.le@example.com";

    // ---------------------------------------------------------------------------------------------
    // I. Loyalty / rewards

    @Test
    public void i1_viewLoyaltyPoints() {
        logIn();
        LoyaltyPointActivityV2 screen = open(LoyaltyPointActivityV2.class, new Intent());
        waitUntil("the overview shows the point balance", () -> texts(screen).contains("245"));
        String overview = texts(screen);
        assertTrue(overview, overview.contains("310"));
        assertTrue(overview, overview.contains("65"));
        // two redeemable campaigns: the redeem-gifts banner shows and leads to the gift list
        waitUntil("the redeem banner shows", () -> screen.findViewById(R.id.redeemBanner).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.redeemBanner).performClick();
        assertEquals(GsRedeemGiftList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the history tab lists the earn and redeem entries
        screen.findViewById(R.id.tvHistory).performClick();
        waitUntil("the history lists the entries", () -> texts(screen).contains("810003"));
        String history = texts(screen);
        assertTrue(history, history.contains("810002") && history.contains("810001"));
    }

    @Test
    public void i2_redeemGiftWithPoints() {
        logIn();
        GsRedeemGiftList screen = open(GsRedeemGiftList.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_redeemGiftList);
        waitUntil("the gifts are listed", () -> list.getChildCount() == 2);
        assertTrue(texts(list), texts(list).contains("Trà sen Tây Hồ"));

        // a gift that costs more points (500) than the customer has (245): refused, nothing added
        redeem(screen, list.getChildAt(1));
        waitUntil("the points-not-enough message", () -> texts(screen).contains(screen.getString(R.string.err38_points_not_enough)));
        assertEquals(0, cartItemCount());

        // the 100-point gift: validated, then added to the cart as a redeem gift
        redeem(screen, list.getChildAt(0));
        waitUntil("the gift is in the cart", () -> cartItemCount() == 1);
    }

    private static void redeem(GsRedeemGiftList screen, View giftRow) {
        giftRow.findViewById(R.id.tv_redeem_item_add_to_cart).performClick();
        settle();
        GsConfirmDialogBottomSheet confirm = (GsConfirmDialogBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("confirm_dialog");
        confirm.getDialog().findViewById(R.id.redeem_dialog_confirmation_tv_positive_action).performClick();
    }

    @Test
    public void i3_viewRewardsAndGifts() {
        logIn();
        RewardActivity screen = open(RewardActivity.class, new Intent());
        waitUntil("the active coupon is listed", () -> texts(screen).contains("Giảm 10% đơn từ 200.000đ"));

        // copy code puts the coupon code on the clipboard
        RecyclerView rewards = screen.findViewById(R.id.fragment_reward_rlv_rewards);
        rewards.getChildAt(0).findViewById(R.id.item_reward_tv_use_now).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LOTUS10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a tap opens the reward detail with the reward
        rewards.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RewardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("IsActiveReward", false));

        // the gifts tab lists the redeemed gift; a tap opens its product
        ((TabLayout) screen.findViewById(R.id.activity_reward_gift_tab_layout)).getTabAt(1).select();
        waitUntil("the redeemed gift is listed", () -> texts(screen).contains("Trà sen Tây Hồ"));
        RecyclerView gifts = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftFragment) gifts = f.getView().findViewById(R.id.fragment_reward_rlv_rewards);
        }
        gifts.getChildAt(0).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3001L, product.getLongExtra("Detail_ItemId", 0));
        assertEquals(300101L, product.getLongExtra("Detail_VariationModeId", 0));
    }

    // ---------------------------------------------------------------------------------------------
    // N. Settings

    @Test
    public void n1_changeLanguage() {
        logIn();
        // Me tab "Language" → MainActivity.handleRequestChangeLanguage
        Intent intent = new Intent();
        intent.putExtra(GeneralFragmentContainerActivity.ACTION_WHEN_OPEN, GeneralFragmentContainerActivity.ACTION_CHANGE_LANGUAGE);
        GeneralFragmentContainerActivity screen = open(GeneralFragmentContainerActivity.class, intent);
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
    public void n2_changeCurrency() {
        logIn();
        ChangeCurrencyActivity screen = open(ChangeCurrencyActivity.class, new Intent());
        RecyclerView currencies = screen.findViewById(R.id.rlvCurrency);
        waitUntil("the store's currencies are listed", () -> currencies.getChildCount() == 2);
        assertTrue(texts(currencies), texts(currencies).contains("USD"));

        currencies.getChildAt(1).performClick();
        screen.findViewById(R.id.action_bar_basic_tv_right).performClick();
        waitUntil("the screen closes after saving", screen::isFinishing);
        assertEquals("USD", AppUtils.getUserCurrencyCode());
        long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        assertEquals("USD", GoSellApi.getGoSellService().getCustomerProfile(shopId, AppUtils.getGoSellUserCache().getId())
                .blockingGet().body().getCurrencyCode());
    }

    // ---------------------------------------------------------------------------------------------
    // O. Miscellaneous

    @Test
    public void o1_customerDebtList() {
        logIn();
        DebtActivity screen = open(DebtActivity.class, new Intent());
        RecyclerView debts = screen.findViewById(R.id.rvDebt);
        waitUntil("the debt history is listed", () -> debts.getAdapter().getItemCount() == 2);
        assertTrue(texts(debts), texts(debts).contains("810002"));
        assertTrue(texts(debts), texts(debts).contains("590,000"));
        RecyclerView summary = screen.findViewById(R.id.rvSummary);
        assertTrue(summary.getAdapter().getItemCount() > 0);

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

    // ---------------------------------------------------------------------------------------------
    // J. Partner

    /** Taps "Partner" on the Me tab of the main screen once the shop's partner setting has shown it. */
    private static Intent tapPartnerOnMeTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.moveToTab(MainActivity.TAB_ME_INDEX);
        settle();
        View partner = main.findViewById(R.id.fragment_tab_account_user_profile_rl_partner_container);
        waitUntil("the Me tab shows the partner entry", () -> partner.getVisibility() == View.VISIBLE);
        partner.performClick();
        waitUntil("the partner screen opens", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void j1_openPartnerArea() {
        // a customer who is no partner is led to the registration
        logIn();
        assertEquals(PartnerRegistrationActivity.class.getName(), tapPartnerOnMeTab().getComponent().getClassName());

        // an activated partner gets the partner dashboard with the profile
        logIn(PARTNER_EMAIL);
        Intent info = tapPartnerOnMeTab();
        assertEquals(PartnerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("PARTNER_PROFILE"), info.getStringExtra("PARTNER_PROFILE").contains("BINHLE"));
    }

    @Test
    public void j1_partnerStatusScreen() {
        // a partner whose request was rejected sees the status and how to reach the shop
        logIn(PARTNER_EMAIL);
        Intent intent = new Intent();
        intent.putExtra("PARTNER_STATUS", "REJECTED");
        PartnerStatusActivity screen = open(PartnerStatusActivity.class, intent);
        String shown = texts(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.partner_status_rejected)));
        assertTrue(shown, shown.contains("hello@lotus-tea.example"));
    }

    /** The partner dashboard as the Me tab opens it for the activated sample partner. */
    private static PartnerInfoActivity openPartnerDashboard() {
        logIn(PARTNER_EMAIL);
        PartnerInfoActivity screen = (PartnerInfoActivity) open(tapPartnerOnMeTab());
        waitUntil("the commission summary is shown", () -> texts(screen).contains("340,000"));
        return screen;
    }

    @Test
    public void j2_partnerDashboard() {
        PartnerInfoActivity screen = openPartnerDashboard();
        String shown = texts(screen);
        assertTrue(shown, shown.contains("BINHLE"));
        assertTrue(shown, shown.contains("34,000"));
        // the shop lets partners create orders: the button leads to the drop-ship order screen
        View createOrder = screen.findViewById(R.id.tv_create_order);
        waitUntil("create order is offered", () -> createOrder.getVisibility() == View.VISIBLE);
        createOrder.performClick();
        assertEquals(PartnerCreateOrderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j3_generatePromotionLink() {
        PartnerInfoActivity screen = openPartnerDashboard();
        screen.findViewById(R.id.btnGeneratePromotionLink).performClick();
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

        // a shop page gets the partner's referral code appended
        storeUrl.setText("https://lotus-tea.example/collection/tra-sen");
        root.findViewById(R.id.tvGenerateUrl).performClick();
        assertEquals("https://lotus-tea.example/collection/tra-sen?ref=BINHLE", generated.getText().toString());

        // no link given: the shop's own address with the code
        storeUrl.setText("");
        root.findViewById(R.id.tvGenerateUrl).performClick();
        String shop = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup();
        assertEquals(shop + "?ref=BINHLE", generated.getText().toString());
    }

    @Test
    public void j5_partnerOrders() {
        PartnerInfoActivity screen = openPartnerDashboard();
        screen.findViewById(R.id.tv_view_order).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("BINHLE", intent.getStringExtra("PARTNER_CODE"));
        PartnerOrdersActivity orders = (PartnerOrdersActivity) open(intent);
        waitUntil("the partner's orders are listed", () -> texts(orders).contains("810101"));
        assertTrue(texts(orders), texts(orders).contains("Phạm Chi"));

        // an order opens its detail
        ((RecyclerView) orders.findViewById(R.id.rlvPartnerOrders)).getChildAt(0).performClick();
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        assertEquals(PartnerOrderDetailV2Activity.class.getName(), detailIntent.getComponent().getClassName());
        PartnerOrderDetailV2Activity detail = (PartnerOrderDetailV2Activity) open(detailIntent);
        waitUntil("the order detail is shown", () -> texts(detail).contains(detail.getString(R.string.order_status_delivered)));
        assertTrue(texts(detail), texts(detail).contains("810101"));
    }

    @Test
    public void j6_partnerPayoutHistory() {
        PartnerInfoActivity screen = openPartnerDashboard();
        screen.findViewById(R.id.btnPayoutHistory).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(5001L, intent.getLongExtra("PARTNER_CODE", 0));
        PartnerPayoutHistoryActivity payouts = (PartnerPayoutHistoryActivity) open(intent);
        waitUntil("the payouts are listed", () -> texts(payouts).contains("34,000"));
    }

    @Test
    public void j7_downlinePartners() {
        PartnerInfoActivity screen = openPartnerDashboard();
        // the revenue tab lists the partner's downline
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        View downline = screen.findViewById(R.id.tvDownlinePartner);
        waitUntil("the revenue tab is shown", () -> downline != null && downline.isShown());
        downline.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(DownlinePartnersActivity.class.getName(), intent.getComponent().getClassName());
        DownlinePartnersActivity partners = (DownlinePartnersActivity) open(intent);
        waitUntil("the downline partner is listed", () -> texts(partners).contains("VODUNG"));
        assertTrue(texts(partners), texts(partners).contains("Võ Dung"));
    }

    @Test
    public void j4_createPartnerOrder() {
        logIn(PARTNER_EMAIL);
        // "Create order" on the partner dashboard
        Intent intent = new Intent();
        intent.putExtra("From", "PartnerInfoActivity");
        PartnerCreateOrderActivity screen = open(PartnerCreateOrderActivity.class, intent);
        settle();

        // an order without customer and products is not sent
        screen.findViewById(R.id.tv_create_order).performClick();
        settle();
        TextView customerError = screen.findViewById(R.id.tvCustomerError);
        assertEquals(View.VISIBLE, customerError.getVisibility());
        assertEquals(screen.getString(R.string.pls_select_customer), customerError.getText().toString());

        // choosing the customer: the partner's customers are searched on the shop
        screen.findViewById(R.id.tvAddCustomer).performClick();
        waitUntil("the customers are listed", () -> texts(screen).contains("Phạm Chi"));
        RecyclerView customers = fragment(screen, SelectCustomerFragment.class).getView().findViewById(R.id.rlv_products);
        customers.getChildAt(0).performClick();
        waitUntil("the customer is on the order", () -> customerError.getVisibility() == View.GONE);
        assertTrue(texts(screen), texts(screen).contains("0907778899"));

        // a product from the shop's stock of the branch
        screen.findViewById(R.id.tv_search).performClick();
        settle();
        RecyclerView products = fragment(screen, SelectProductFragment.class).getView().findViewById(R.id.rlv_products);
        waitUntil("the branch's products are listed", () -> products.getChildCount() > 0);
        assertTrue(texts(products), texts(products).contains("Trà sen Tây Hồ"));
        products.getChildAt(0).performClick();
        androidx.fragment.app.Fragment form = fragment(screen, PartnerCreateOrderFragment.class);
        RecyclerView lines = form.getView().findViewById(R.id.rlv_products);
        waitUntil("the product is on the order, priced by the shop", () -> lines.getChildCount() == 1
                && texts(screen).contains(screen.getString(R.string.cart_item_quantity, "1")));
        assertTrue(texts(lines), texts(lines).contains("Trà sen Tây Hồ"));
        // the draft is kept as the partner's order (partner-order mode is on)
        assertTrue(PartnerOrderManagement.getInstance().isEnablePartnerOrder());
        assertEquals(1, PartnerOrderManagement.getInstance().getShoppingCartData().getListProduct().size());

        // the shipping method: the shop's delivery is offered, the cheapest service is checked, a tap takes it
        screen.findViewById(R.id.tvSelectShippingMethod).performClick();
        settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) form.getChildFragmentManager()
                .findFragmentByTag("ShippingService");
        RecyclerView services = sheet.getDialog().findViewById(R.id.rv_shipping_method);
        waitUntil("the shipping services are listed", () -> services.getChildCount() == 2);
        services.getChildAt(1).performClick();
        settle();
        assertTrue(texts(screen), screen.findViewById(R.id.llShippingServiceWrapper).getVisibility() == View.VISIBLE
                && texts(screen).contains("20,000"));
        // the payment method: the first the shop offers the partner
        assertTrue(texts(screen), texts(screen).contains(screen.getString(R.string.payment_method_cod)));

        // the order is sent: the screen closes with the success message, the draft and partner-order mode end
        screen.findViewById(R.id.tv_create_order).performClick();
        waitUntil("the order is created", screen::isFinishing);
        String success = screen.getString(R.string.create_order_success);
        waitUntil("the success message", () -> holdsText(screen.getWindow().getDecorView(), success));
        assertNull(PartnerOrderManagement.getInstance().getShoppingCartData());
        assertFalse(PartnerOrderManagement.getInstance().isEnablePartnerOrder());

        // the partner's order list (J5) now holds it first: 150,000 đ and the shop's 20,000 đ delivery
        Intent list = new Intent();
        list.putExtra("PARTNER_CODE", "BINHLE");
        PartnerOrdersActivity orders = open(PartnerOrdersActivity.class, list);
        RecyclerView rows = orders.findViewById(R.id.rlvPartnerOrders);
        waitUntil("the new order is listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        String created = texts(rows.getChildAt(0));
        assertTrue(created, created.contains("Phạm Chi") && created.contains("170,000"));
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
    public void o2_backgroundRetryOfFailedProfileUpdates() {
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
