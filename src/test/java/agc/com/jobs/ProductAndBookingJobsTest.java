/*
 * Drives the shop app's product and service-booking screens end to end under Robolectric against a
 * stub backend, then checks both what the screens show and what the backend now holds. Each test
 * opens screens the way the app starts them: helpers wait for the next started intent, open it as
 * an activity, tap views found by exact text or id, and read the customer's cart or bookings back
 * over HTTP with the app's own access token. State that outlives a screen lives in the backend
 * (product cart, booking cart, bookings) and in the session logIn() creates. Intents from the
 * app's start are drained before each test, so next() only sees what a job's own screen starts.
 */
package agc.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ShopAppTest;
import agc.com.ui.MainActivity;
import agc.com.ui.modules.tabs.cart.checkout.momo.CCTPaymentMoMoActivity;
import agc.com.ui.modules.tabs.cart.checkout.paypal.CCTPaymentPayPalActivity;
import agc.com.ui.modules.tabs.cart.checkout.vnpay.WebViewVnPayActivity;
import agc.com.ui.modules.tabs.product.MainTabProductServiceFragment;
import agc.com.rest.GoSellApi;
import agc.com.ui.modules.booking.model.ServiceBookingCheckoutRequestModel;
import agc.com.ui.modules.booking.service_booking.ServiceBookingViewModel;
import agc.com.ui.modules.booking.service_booking.payment.ServiceBookingPaymentActivity;
import agc.com.ui.modules.booking.service_history.dialog.CancelBookingDialog;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import agc.com.ui.modules.booking.service_history.service_history_list.ServiceBookingHistoryListActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.ServiceBookingRequestModel;
import agc.com.utils.DateHelper;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.item_details.ItemPromotionActivity;
import agc.com.ui.general.item_details.video.VideoActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.booking.service_booking.ServiceBookingActivity;
import agc.com.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationActivity;
import agc.com.ui.modules.booking.service_booking_cart.ServiceBookingCartActivity;
import agc.com.ui.modules.booking.service_detail.ServiceDetailActivity;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.scanner.BarCodeScannerActivity;
import agc.com.ui.modules.scanner.BarCodeScannerFragment;
import agc.com.ui.modules.scanner.SearchProductModel;
import agc.com.ui.modules.review.product_review.ProductReviewListActivity;
import agc.com.ui.modules.review.write_review.WriteReviewActivity;
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.widget.RatingView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/** The product and service booking jobs of the shop app. */
@Config(qualifiers = "w411dp-h2000dp")  // a tall screen: lists lay out all their rows
public class ProductAndBookingJobsTest extends ShopAppTest {

    // ---------------------------------------------------------------------------------------------
    // C. Product

    @Test
    public void viewProductDetails() {
        // openProduct goes through the Products tab, so the detail opens from the intent the list
        // row builds, not from one made here.
        ItemDetailsActivity a = openProduct("Trà sen Tây Hồ");
        // texts(a) is read afresh on each poll. Waiting for both the product name and the
        // collection name means both have landed before the text is captured once below.
        waitUntil("the product and its collection are shown", () -> texts(a).contains("Trà sen Tây Hồ") && texts(a).contains("Trà ngon"));
        String shown = texts(a);
        assertTrue(shown, shown.contains("150,000 đ"));      // the first variation's price
        assertTrue(shown, shown.contains("180,000 đ"));      // the struck-out list price
        // The saving is worked from the two prices above: (180,000 − 150,000) / 180,000 = 16.7%,
        // shown on the screen as -17%.
        assertTrue(shown, shown.contains("-17%"));
        assertTrue(shown, shown.contains("128 sold"));
        assertFalse("no flash sale for this product: " + shown, shown.contains("Flash sale"));
    }

    /**
     * The detail's full-screen icon starts the video screen. Its player is moved to 42,000 ms, and
     * turnThePhone rebuilds the screen; the assertion reads the player of the rebuilt instance,
     * not the old one.
     */
    @Test
    public void productVideo_keepsItsPlaceWhenThePhoneTurns() {
        // the product's video, opened full screen from its detail, goes on from where it was after a turn
        ItemDetailsActivity tray = openProduct("Khay trà tre");
        waitUntil("the product is shown", () -> texts(tray).contains("Khay trà tre"));
        tap(tray.findViewById(R.id.ivIconFullScreen));
        VideoActivity video = (VideoActivity) open(next(tray));
        settle();
        ((PlayerView) video.findViewById(R.id.videoView)).getPlayer().seekTo(42_000);
        // After the turn, only the returned activity is live; `video` refers to the instance that
        // was torn down.
        Activity turned = turnThePhone(video);
        assertEquals(42_000, ((PlayerView) turned.findViewById(R.id.videoView)).getPlayer().getCurrentPosition());
    }

    @Test
    public void addToCart_loggedInCustomer() {
        // logIn() comes first because cart() reads the cart with the logged-in customer's token.
        logIn();
        // Opened straight by item id 3004, with no model or branch extras, so the screen chooses
        // the variation and the branch on its own.
        ItemDetailsActivity a = open(ItemDetailsActivity.class, new Intent().putExtra("Detail_ItemId", 3004L));
        waitUntil("the product is shown", () -> texts(a).contains("Khay trà tre"));
        // The first click opens the variation popup, and the second confirms inside it. No branch
        // sheet is answered here, unlike the other add-to-cart tests.
        a.findViewById(R.id.activity_item_details_btn_add_to_cart).performClick();
        a.findViewById(R.id.product_detail_content_popup_variation_btn_add_to_cart).performClick();
        // Only branch 2002 has the tray in stock, so it is added from there.
        waitUntil("the cart holds the tray", () -> cart().contains("\"itemId\":3004"));
        assertTrue(cart(), cart().contains("2002"));
        // Adding to the cart keeps the customer on the detail, so no screen may have been started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buyNow_opensCartListingWithTheItem() {
        logIn();
        // The model and branch extras preselect variation 300102 at branch 2001, and the
        // BuyNowItemData below must carry both through unchanged.
        ItemDetailsActivity a = open(ItemDetailsActivity.class, new Intent().putExtra("Detail_ItemId", 3001L)
                .putExtra("Detail_VariationModeId", 300102L).putExtra("BRANCH_ID", 2001L));
        waitUntil("the product is shown", () -> texts(a).contains("Trà sen Tây Hồ"));
        a.findViewById(R.id.activity_item_details_btn_buy_now).performClick();
        a.findViewById(R.id.product_detail_content_popup_variation_btn_buy_now).performClick();
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity on
        // the next line still returns it.
        waitUntil("the cart listing opens", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShoppingCartListingActivity.class.getName(), next.getComponent().getClassName());
        // The listing receives the chosen line as a parcelable list under "BUY_NOW_ITEMS", which
        // must hold exactly one item.
        ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData> items = next.getParcelableArrayListExtra("BUY_NOW_ITEMS");
        assertEquals(1, items.size());
        assertEquals(Long.valueOf(3001), items.get(0).getItemId());
        assertEquals(Long.valueOf(300102), items.get(0).getModelId());
        assertEquals(Long.valueOf(2001), items.get(0).getBranchId());
        // Buy now also writes the line into the server cart, not only into the intent.
        assertTrue(cart(), cart().contains("300102"));
    }

    @Test
    public void unitCarton_isAddedAsItsOwnItemAtItsPrice() {
        logIn();
        // openAddToCartPopup leaves the variation popup open, ready for a unit or variation to be
        // tapped.
        ItemDetailsActivity a = openAddToCartPopup("Trà sen Tây Hồ");
        // The unit row is found by its text inside the popup. The carton is added as a separate
        // item (3101) and model (310101), not as a variation of 3001.
        tapText(a.findViewById(R.id.activity_item_details_popup_variation), "Thùng 10 hộp");
        // The popup's price switches to the carton's price before anything is added.
        assertTrue(texts(a), texts(a).contains("1,450,000 đ"));
        tap(a.findViewById(R.id.product_detail_content_popup_variation_btn_add_to_cart));
        // The branch sheet opens only after the add tap, so pickBranch waits for it before
        // choosing.
        pickBranch(a, "Lotus Tea House – Quận 1");
        // the carton is its own item and model, at its price and with its unit name
        waitUntil("the cart holds the carton", () -> cart().contains("\"itemId\":3101"));
        // The price is matched as "1450000.0" because the cart JSON writes sellingPrice as a
        // floating-point number.
        assertTrue(cart(), cart().contains("\"modelId\":310101") && cart().contains("\"sellingPrice\":1450000.0") && cart().contains("Thùng 10 hộp"));
    }

    @Test
    public void variationPickedInThePopup_strikesItsOwnListPrice() {
        // The test runs without logIn(). Only the popup's prices are read, and nothing is added to
        // the cart.
        ItemDetailsActivity a = openAddToCartPopup("Trà sen Tây Hồ");
        View popup = a.findViewById(R.id.activity_item_details_popup_variation);
        // tapText searches only inside the popup, so the "250g" row on the page behind it can't be
        // tapped by mistake.
        tapText(popup, "250g");
        // the 250g box: 340,000 đ, off its own 400,000 đ
        assertTrue(texts(popup), texts(popup).contains("340,000 đ") && texts(popup).contains("400,000 đ"));
    }

    @Test
    public void moreThanTheBranchHas_showsTheQuantityLeft() {
        logIn();
        ItemDetailsActivity a = openAddToCartPopup("Ấm tử sa 200ml");
        ((EditText) a.findViewById(R.id.product_detail_content_popup_variation_edt_quantity)).setText("9");   // of the first colour, Nâu
        // Quantity 9 is typed for the preselected first colour. The branch picked next holds fewer
        // than that.
        tap(a.findViewById(R.id.product_detail_content_popup_variation_btn_add_to_cart));
        pickBranch(a, "Lotus Tea House – Thảo Điền");
        // The expected message is the out-of-stock string with "2" put in, so the check depends on
        // the Thảo Điền branch holding 2 of that colour. The cart must then still lack item 3003.
        waitUntil("'only 2 left' is shown", () -> snackbarShown(a, a.getString(R.string.message_out_of_stock_2, "2")));
        assertFalse(cart(), cart().contains("\"itemId\":3003"));
    }

    @Test
    public void productPromotions_listsTheBuyXGetYWithItsGift() {
        logIn();
        // As a cart row opens it: the cart item, its branch and the promotions tied to it.
        ShoppingCartItem row = new ShoppingCartItem();
        // The row is sent as Gson JSON under "CART_ITEM", the form the screen parses back.
        // Quantity 2 meets the "buy 2" condition of promotion 9001.
        row.setItemId(3001L);
        row.setModelId(300101L);
        row.setModelName("100g");
        row.setName("Trà sen Tây Hồ");
        row.setQuantity(2L);
        row.setPrice(150000d);
        ArrayList<String> promoIds = new ArrayList<>();
        promoIds.add("9001");
        // Every extra a cart row passes is set here, including the one promotion id, which goes as
        // a string list.
        ItemPromotionActivity a = open(ItemPromotionActivity.class, new Intent()
                .putExtra("CART_ITEM", new Gson().toJson(row)).putExtra("JUST_VIEW_PROMOTION", false)
                .putExtra("PREVENT_BACK_RETURN_RESULT", true).putExtra("BRANCH_ID", 2001L)
                .putExtra("ITEM_ID", 3001L).putExtra("MODEL_ID", 300101L)
                .putStringArrayListExtra("PROMO_IDS_PROMOTION", promoIds).putExtra("FROM_PRODUCT_DETAIL", true));
        waitUntil("the promotion is listed", () -> texts(a).contains("Mua 2 hộp trà sen, tặng khay tre"));
        assertTrue(texts(a), texts(a).contains("Khay trà tre"));
        // "(0/1)" counts gifts picked against gifts allowed: buying 2 earns one gift, and none is
        // picked yet.
        assertTrue("one gift for buying 2: " + texts(a), texts(a).contains("(0/1)"));

        // take the gift and confirm: the cart gets its item back with the promotion chosen
        RecyclerView gifts = a.findViewById(R.id.giftPromotionRecyclerView);
        // The first gift row's select button is pressed. settle() lets the counter redraw to
        // "(1/1)" before it is read.
        gifts.getChildAt(0).findViewById(R.id.iv_product_item_promotion_btn_select).performClick();
        settle();
        assertTrue(texts(a), texts(a).contains("(1/1)"));
        // Confirm finishes the screen with RESULT_OK and the updated item as JSON under
        // "CART_ITEM_PROMOTION", which is parsed back with Gson below.
        a.findViewById(R.id.ll_confirm_button_promotion_list).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ShoppingCartItem result = new Gson().fromJson(shadowOf(a).getResultIntent().getStringExtra("CART_ITEM_PROMOTION"), ShoppingCartItem.class);
        // The returned item now carries promotion 9001 and its single gift.
        assertEquals(9001, result.getPromo().getPromoId());
        assertEquals(1, result.getPromo().getGiftInfo().getTotalQuantityGift());
    }

    @Test
    public void promotionRowOfProductDetail_opensItsPromotionsWithTheStock() {
        // The test runs as a guest: the promotion row and the promotion list don't need a session.
        ItemDetailsActivity a = openProduct("Trà sen Tây Hồ");
        View row = a.findViewById(R.id.activity_item_details_tv_promotion);
        // The row is waited on until shown, because tapping a view that isn't shown yet would do
        // nothing.
        waitUntil("the promotion row shows", row::isShown);
        tap(row);
        Intent next = next(a);
        assertEquals(ItemPromotionActivity.class.getName(), next.getComponent().getClassName());
        // List.of equals the intent's ArrayList by content, so exactly one id, "9001", must be
        // passed.
        assertEquals(List.of("9001"), next.getStringArrayListExtra("PROMO_IDS_PROMOTION"));
        Activity promotions = open(next);
        waitUntil("the promotion is listed", () -> texts(promotions).contains("Mua 2 hộp trà sen, tặng khay tre"));
        // 25 of the 100g box in stock at the branch
        assertFalse(texts(promotions), texts(promotions).contains(promotions.getString(R.string.message_out_of_stock)));

        // a product without promotion shows no row
        ItemDetailsActivity tray = openProduct("Khay trà tre");
        waitUntil("the product is shown", () -> texts(tray).contains("Khay trà tre"));
        // settle() after the name appears lets the page's remaining answers land, so a row that
        // might appear late would already be visible when GONE is checked.
        settle();
        assertEquals(View.GONE, tray.findViewById(R.id.activity_item_details_tv_promotion).getVisibility());
    }

    @Test
    public void readProductReviews() {
        ItemDetailsActivity detail = openProduct("Trà sen Tây Hồ");
        // The link is found by the app's own "see all" string resource, so the test follows
        // whatever text the app shows.
        String seeAll = detail.getString(R.string.market_text_see_all);
        // find matches only shown text views whose text is exactly the given string, so the wait
        // ends once the preview's link is on screen.
        waitUntil("the reviews preview offers the full list", () -> find(detail, seeAll) != null);
        tap(find(detail, seeAll));
        Intent next = next(detail);
        assertEquals(ProductReviewListActivity.class.getName(), next.getComponent().getClassName());
        Activity a = open(next);
        waitUntil("the reviews are listed", () -> texts(a).contains("Thơm lắm") && texts(a).contains("Sẽ mua lại"));
        String shown = texts(a);
        assertTrue(shown, shown.contains("Minh Thư") && shown.contains("Ổn") && shown.contains("Quà biếu đẹp"));
        assertTrue(shown, shown.contains("Giao nhanh, vị hơi nhạt với mình."));
        // A review written for another product must not show in this product's list.
        assertFalse("a review of another product: " + shown, shown.contains("Ấm đẹp"));
    }

    @Test
    public void writeReview_fromADeliveredOrder() {
        logIn();
        MainActivity main = openMeTab();
        // The "products ordered" entry is looked up by its label inside its own container, so a
        // label elsewhere on the tab with the same text can't be tapped instead.
        tap(find(main.findViewById(R.id.fragment_tab_account_user_profile_rl_products_ordered_container),
                main.getString(R.string.fragment_general_more_settings_tv_products_ordered)));
        Activity orders = open(next(main));
        waitUntil("the orders are listed", () -> find(orders, "Khay trà tre") != null);
        tap(find(orders, "Khay trà tre"));
        // Tapping the order opens its detail, which in turn starts the screen opened on the next
        // line.
        Activity detail = open(next(orders));
        // an order of the old kind: its detail hands on to the legacy screen, which offers the review
        Activity legacy = open(next(detail));
        String write = legacy.getString(R.string.product_review_write_review);
        // The write-review link is waited for by its string resource on the legacy screen.
        waitUntil("the delivered item offers a review", () -> find(legacy, write) != null);
        tap(find(legacy, write));
        WriteReviewActivity a = (WriteReviewActivity) open(next(legacy));
        assertTrue(texts(a), texts(a).contains("Khay trà tre"));

        // no star: a warning, nothing sent
        tapText(a.getWindow().getDecorView(), a.getString(R.string.social_activity_chat_room_send));
        settle();
        // The warning is a DialogFragment tagged "empty_star_warning". It is dismissed afterwards
        // so later taps reach the screen.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("empty_star_warning"));
        assertFalse(a.isFinishing());
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("empty_star_warning")).dismiss();

        RatingView stars = a.findViewById(R.id.activity_write_review_rating_view);
        // a touch on the 4th star
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 3.5f / 5;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and at mid-height, act as one tap, which
        // must set the rating to exactly 4.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0));
        assertEquals(4f, stars.getRating(), 0f);
        ((EditText) a.findViewById(R.id.activity_write_review_edt_title)).setText("Tre chắc tay");
        ((EditText) a.findViewById(R.id.activity_write_review_edt_review_content)).setText("Khay đẹp, thoát nước tốt.");
        tapText(a.getWindow().getDecorView(), a.getString(R.string.social_activity_chat_room_send));
        // Sending finishes the screen once the backend has taken the review.
        waitUntil("the screen closes", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new review is read back from item 3004's reviews on the backend, which must hold its
        // text and a rate of 4.
        String reviews = backend("GET", "itemservice/api/item-reviews/item/3004?page=0&size=20");
        assertTrue(reviews, reviews.contains("Khay đẹp, thoát nước tốt.") && reviews.contains("\"rate\":4"));
    }

    /** The camera is the device's; the app's part is what it does with the decoded text. */
    @Test
    public void scannedProductBarcode_returnsTheProduct() {
        // In its default mode, the scanner looks a barcode up as a product for an order detail
        // rather than adding it to the cart.
        BarCodeScannerActivity a = openScanner();
        // An unknown code shows a snackbar and keeps the scanner open for the next scan.
        scanned(a, "0000000000000");
        waitUntil("'product does not exist' is shown", () -> snackbarShown(a, a.getString(R.string.bar_code_scanner_toast_product_does_not_exist)));
        assertFalse(a.isFinishing());
        scanned(a, "8930001000028");
        waitUntil("the scanner returns its result", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The found product comes back as a parcelable under the fragment's constant key, with its
        // id and the scanned code.
        SearchProductModel product = shadowOf(a).getResultIntent().getParcelableExtra(BarCodeScannerFragment.SCANNING_FOR_PRODUCT_ORDER_DETAIL);
        assertEquals(3002, product.getProductId());
        assertEquals("8930001000028", product.getBarcode());
    }

    /** The scanner, switched by the customer to the add-to-cart scan of that type (its "select type" list). */
    private static BarCodeScannerActivity addToCartScanner(int type) {
        // The scanner opens in its default mode, and the type list then switches it.
        BarCodeScannerActivity a = openScanner();
        tap(a.findViewById(R.id.cvSelectType));
        // The type list is a PopupWindow, not a view in the activity, so it is reached through the
        // application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(type));
        return a;
    }

    /** The branch sheet the scan asks with: Quận 1, applied. */
    private static void addFromQuan1(BarCodeScannerActivity a) {
        // Here the branch sheet lives in the scanner fragment's child fragment manager, whereas
        // pickBranch finds the product screen's sheet in the activity's own manager.
        BarCodeScannerFragment scanner = fragment(a, BarCodeScannerFragment.class);
        waitUntil("the branch is asked", () -> scanner.getChildFragmentManager().findFragmentByTag("SelectBranchBottomSheet") != null);
        // settle() lays the sheet out before its rows are searched by text.
        settle();
        View sheet = scanner.getChildFragmentManager().findFragmentByTag("SelectBranchBottomSheet").getView();
        tap(find(sheet, "Lotus Tea House – Quận 1"));
        tap(sheet.findViewById(R.id.btn_apply));
    }

    @Test
    public void addToCartScan_addsAProductWithoutVariation() {
        logIn();
        BarCodeScannerActivity a = addToCartScanner(R.id.tvAddToCartBarcode);
        scanned(a, "0000000000000");
        // In add-to-cart mode, an unknown code gives "not found" rather than the lookup mode's
        // "does not exist".
        waitUntil("'product not found' is shown", () -> snackbarShown(a, a.getString(R.string.bar_code_scanner_toast_product_not_found)));

        scanned(a, "8930001000028");   // Trà ô long: no variation
        addFromQuan1(a);
        waitUntil("the cart holds the tea", () -> cart().contains("\"itemId\":3002"));
        // After adding, the scanner stays open for further scans.
        assertFalse(a.isFinishing());
    }

    @Test
    public void addToCartScan_inAShopWithOneBranch() throws Exception {
        // this test's own data: the Thảo Điền branch is closed, Quận 1 is the shop's one branch
        Path data = Files.createTempDirectory("shop-data");
        // Every file of the stub data is copied into a fresh temp directory, so the edit below
        // changes only this test's copy.
        try (Stream<Path> files = Files.list(Paths.get("stubs/backend/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) Files.copy(file, data.resolve(file.getFileName()));
        }
        Path store = data.resolve("store.json");
        String config = new String(Files.readAllBytes(store), StandardCharsets.UTF_8);
        // This text has to appear in store.json, as the assertion checks. String.replace turns
        // every occurrence of it into an INACTIVE branch, which the existing comment describes as
        // closing Thảo Điền.
        String thaoDien = "\"isDefault\": false, \"branchStatus\": \"ACTIVE\"";
        assertTrue(config.contains(thaoDien));
        Files.write(store, config.replace(thaoDien, "\"isDefault\": false, \"branchStatus\": \"INACTIVE\"").getBytes(StandardCharsets.UTF_8));
        settle();
        // The backend is restarted on the port of the "gosell.api.url" property, so the app's
        // configured address reaches the backend that now reads the temp data.
        backend.ShopBackend.stop();
        backend.ShopBackend.start(URI.create(System.getProperty("gosell.api.url")).getPort(), data.toFile());
        // The app is started again through its launch intent so it loads the store with one
        // branch. The intents that start produces are then drained, as before each test.
        startApp(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        forgetTheStartsIntents();

        logIn();
        BarCodeScannerActivity a = addToCartScanner(R.id.tvAddToCartBarcode);
        scanned(a, "8930001000028");   // Trà ô long: no branch to pick, it goes to the cart at once
        waitUntil("the cart holds the tea", () -> cart().contains("\"itemId\":3002"));
        // With only one branch open, the line goes to branch 2001 without a sheet.
        assertTrue(cart(), cart().contains("2001"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void addToCartQrCode_findsTheProductModel() {
        logIn();
        BarCodeScannerActivity a = addToCartScanner(R.id.tvAddToCartQrCode);
        // A known item with an unknown model (300399) is reported as not found.
        scanned(a, "{\"itemId\":\"3003\",\"modelId\":\"300399\"}");
        waitUntil("'product not found' is shown", () -> snackbarShown(a, a.getString(R.string.bar_code_scanner_toast_product_not_found)));

        // The QR payload is JSON naming both the item and the model, so the exact variation goes
        // to the cart.
        scanned(a, "{\"itemId\":\"3003\",\"modelId\":\"300302\"}");   // the QR code of Ấm tử sa, Xanh ngọc
        addFromQuan1(a);
        waitUntil("the cart holds the teapot in that colour", () -> cart().contains("\"modelId\":300302"));
        assertTrue(cart(), cart().contains("\"itemId\":3003"));
    }

    // ---------------------------------------------------------------------------------------------
    // K. Service booking

    @Test
    public void viewServiceDetails() {
        // Opened directly by the service's item id, 3006.
        ServiceDetailActivity a = open(ServiceDetailActivity.class, new Intent().putExtra("Detail_ItemId", 3006L));
        waitUntil("the service is shown", () -> texts(a).contains("Buổi thưởng trà (60 phút)"));
        String shown = texts(a);
        assertTrue(shown, shown.contains("250,000 đ"));
        assertTrue(shown, shown.contains("Lotus Tea House – Quận 1") && shown.contains("Lotus Tea House – Thảo Điền"));
        // The similar services are waited for separately, as they may arrive after the service
        // itself.
        waitUntil("the similar services are shown", () -> texts(a).contains("Lớp trà đạo cơ bản"));
    }

    @Test
    public void bookNow_guestIsAskedToLogIn_customerStartsBooking() {
        ServiceDetailActivity a = open(ServiceDetailActivity.class, new Intent().putExtra("Detail_ItemId", 3006L));
        waitUntil("the service is shown", () -> texts(a).contains("Buổi thưởng trà (60 phút)"));
        a.findViewById(R.id.activity_service_detail_btn_book_now).performClick();
        settle();
        // A guest's tap on Book now shows the login-or-create dialog as a fragment rather than
        // starting a screen.
        View ask = fragment(a, AskForLoginOrCreateNewAccountDialogFragment.class).getView();
        View logInButton = find(ask, a.getString(R.string.login_title));
        assertNotNull("the dialog shows no \"Log in\":\n" + texts(ask), logInButton);
        tap(logInButton);
        // The login screen is only checked to be started in login mode. The test then logs in
        // through logIn() and taps Book now again.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginOrCreateAccountActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginOrCreateAccountActivity.SCREEN_TYPE_LOGIN, login.getIntExtra(LoginOrCreateAccountActivity.SCREEN_TYPE, -1));
        logIn();
        a.findViewById(R.id.activity_service_detail_btn_book_now).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceBookingActivity.class.getName(), next.getComponent().getClassName());
        // For a customer, Book now starts the booking with action type "BOOK_NOW".
        assertEquals("BOOK_NOW", next.getStringExtra("SERVICE_ACTION_TYPE"));
    }

    @Test
    public void bookAService_locationDateTimeInfo_toBookingCart() {
        logIn();
        // startBooking opens service 3006 and returns its first booking screen, the location list.
        ServiceBookingActivity booking = startBooking();

        // location
        settle();
        RecyclerView locations = booking.findViewById(R.id.fragment_choose_service_location_rlv_locations);
        // clickRow sees only attached rows. The tall screen set in @Config keeps every location
        // row attached.
        clickRow(locations, "Lotus Tea House – Thảo Điền");
        booking.findViewById(R.id.fragment_choose_service_location_rl_book_now).performClick();
        settle();
        // date and time: tomorrow at 15:00
        RecyclerView days = booking.findViewById(R.id.fragment_service_booking_choose_date_time_rlv_days);
        // The second day row (adapter position 1) is scrolled into view, so its view holder exists
        // when it is fetched two lines down.
        days.scrollToPosition(1);
        settle();
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        clickRow(booking.findViewById(R.id.fragment_service_booking_choose_date_time_rlv_time_slots), "15:00");
        booking.findViewById(R.id.fragment_service_booking_choose_date_time_rl_next).performClick();
        // The chosen location and time slot go to the info screen as string extras.
        Intent infoIntent = shadowOf(booking).getNextStartedActivity();
        assertEquals("Lotus Tea House – Thảo Điền", infoIntent.getStringExtra("SELECTED_LOCATION"));
        assertEquals("15:00", infoIntent.getStringExtra("SELECTED_TIME_SLOT"));

        // the booker's info (filled from the customer's profile) and confirm
        ServiceBookingParameterConfirmationActivity info = (ServiceBookingParameterConfirmationActivity) open(infoIntent);
        settle();
        assertTrue(texts(info), texts(info).contains("Buổi thưởng trà (60 phút)"));
        ((EditText) info.findViewById(R.id.activity_service_booking_parameter_confirmation_edt_phone)).setText("0901112233");
        info.findViewById(R.id.activity_service_booking_parameter_confirmation_btn_confirm).performClick();
        // Confirm first puts the booking in the backend's booking cart and then starts the booking
        // cart screen, checked below.
        waitUntil("the booking cart opens", () -> shadowOf(info).peekNextStartedActivity() != null);
        Intent cartIntent = shadowOf(info).getNextStartedActivity();
        assertEquals(ServiceBookingCartActivity.class.getName(), cartIntent.getComponent().getClassName());
        assertEquals(3006L, cartIntent.getLongExtra("SERVICE_ID", -1));
        // The booking cart of store 1001 must hold service 3006 at Thảo Điền.
        String bookingCart = backend("GET", "orderservices2/api/shop-carts-booking/my-shop-cart-by-store/1001");
        assertTrue(bookingCart, bookingCart.contains("3006") && bookingCart.contains("Thảo Điền"));
    }

    @Test
    public void bookingShownWhileThePhoneTurns() {
        // the customer starts booking the service, then turns the phone: the booking screen is built again
        logIn();
        ServiceBookingActivity booking = startBooking();
        settle();
        // The turned activity is a new instance that loads its locations again, so both branches
        // must show on it.
        Activity turned = turnThePhone(booking);
        assertTrue(texts(turned), texts(turned).contains("Lotus Tea House – Quận 1") && texts(turned).contains("Lotus Tea House – Thảo Điền"));
    }

    @Test
    public void bookingCart_listsTheBookingAndChecksOutToPayment() {
        logIn();
        // bookIntoCart writes the booking through the view model at 10:00 on the 10th, month 2,
        // year 2031, without going through the booking screens.
        bookIntoCart(3007L, "Lotus Tea House – Quận 1", 2031, 2, 10);
        ServiceBookingCartActivity a = open(ServiceBookingCartActivity.class, new Intent()
                .putExtra("SERVICE_ACTION_TYPE", "BOOK_NOW").putExtra("SERVICE_ID", 3007L));
        waitUntil("the booking cart shows the class", () -> texts(a).contains("Lớp trà đạo cơ bản"));
        // The class's price appears as the cart's amount.
        assertTrue(texts(a), texts(a).contains("800,000 đ"));
        a.findViewById(R.id.llContinue).performClick();
        waitUntil("the payment screen opens", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceBookingPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Checkout creates an order group, whose id must be positive.
        assertTrue(pay.getLongExtra(ServiceBookingPaymentActivity.KEY_BC_ORDER_GROUP_ID, -1) > 0);
        // The total is compared as a double within 0.5.
        assertEquals(800000, pay.getDoubleExtra(ServiceBookingPaymentActivity.KEY_TOTAL_PRICE, 0), 0.5);
        // After checkout, the class is no longer in the booking cart.
        assertFalse("checked out of the cart", backend("GET", "orderservices2/api/shop-carts-booking/my-shop-cart-by-store/1001").contains("3007"));
    }

    @Test
    public void checkout_booksOnlyTheTickedLineWithItsCoupon() {
        logIn();
        // Two lines go into the cart at different branches and months, so the checkout must tell
        // them apart.
        bookIntoCart(3006L, "Lotus Tea House – Thảo Điền", 2031, 2, 10);
        bookIntoCart(3007L, "Lotus Tea House – Quận 1", 2031, 2, 15);
        ServiceBookingCartActivity a = open(ServiceBookingCartActivity.class, new Intent());
        RecyclerView lines = a.findViewById(R.id.fragment_service_booking_cart_rlv_booking_cart);
        waitUntil("the booking cart shows both", () -> texts(a).contains("Buổi thưởng trà") && texts(a).contains("Lớp trà đạo cơ bản"));
        // the class is unticked, the coupon typed in
        tap(rowWith(lines, "Lớp trà đạo cơ bản").findViewById(R.id.item_service_booking_cart_iv_check));
        tapText(a.getWindow().getDecorView(), a.getString(R.string.service_booking_cart_coupon_code));
        // The coupon dialog is the latest AlertDialog, and its input is found by type, as it has
        // no id used here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findView(dialog.getWindow().getDecorView(), EditText.class).setText("LOTUS10");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(texts(a), texts(a).contains("LOTUS10"));
        // The shown total is the ticked tasting's 250,000 alone. The class's 800,000 is left out,
        // and the coupon isn't taken off this figure.
        assertEquals("250,000 đ", ((TextView) a.findViewById(R.id.fragment_product_shopping_cart_tv_total)).getText().toString());
        tap(a.findViewById(R.id.llContinue));
        assertEquals(ServiceBookingPaymentActivity.class.getName(), next(a).getComponent().getClassName());

        // only the tasting is booked, where and when it was chosen, less the coupon's 10%; the class stays in the cart
        List<String> booked = new ArrayList<>();
        // Bookings of store 1001 are read back, and each is reduced to "item location coupon
        // total" for one comparison.
        for (JsonElement e : JsonParser.parseString(backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0")).getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            // Bookings with ids of 830000 or more are left out, so the expected list names only
            // the line this checkout made.
            if (b.get("bookingId").getAsLong() < 830000) {
                booked.add(b.get("itemId").getAsLong() + " " + b.get("location").getAsString() + " " + b.get("couponCode").getAsString() + " " + b.get("totalPrice").getAsLong());
            }
        }
        // 225,000 is the tasting's 250,000 less the coupon's 10% (25,000).
        assertEquals(List.of("3006 Lotus Tea House – Thảo Điền LOTUS10 225000"), booked);
        String cart = backend("GET", "orderservices2/api/shop-carts-booking/my-shop-cart-by-store/1001");
        // The unticked class stays in the booking cart, and the booked tasting has left it.
        assertTrue(cart, cart.contains("3007") && !cart.contains("3006"));
    }

    @Test
    public void payBookingInCash_confirmsWithTheNoteAndOpensHistory() {
        logIn();
        // The booking is put in the cart for 09:00 on 10 March 2031, and openPayment then checks
        // it out to the payment screen.
        bookIntoCart(3006L, "Lotus Tea House – Quận 1", 2031, 3, 9);
        ServiceBookingPaymentActivity a = openPayment(3006L);
        assertTrue(texts(a), texts(a).contains("250,000 đ"));
        ((EditText) a.findViewById(R.id.activity_service_booking_payment_edt_note)).setText("Cho hai người");
        tap(a.findViewById(R.id.activity_service_booking_payment_btn_confirm));   // cash is preselected
        // Paying in cash starts the history list right away and finishes the payment screen.
        assertEquals(ServiceBookingHistoryListActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        String bookings = backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0");
        // The method and note are matched as adjacent JSON fields, as the backend writes them.
        assertTrue(bookings, bookings.contains("\"paymentMethod\":\"CASH\",\"note\":\"Cho hai người\""));
    }

    @Test
    public void payBookingOnline_paidOnlyWhenTheProviderSaysSo() {
        logIn();
        bookIntoCart(3006L, "Lotus Tea House – Quận 1", 2031, 3, 9);
        ServiceBookingPaymentActivity a = openPayment(3006L);
        a.findViewById(R.id.activity_service_booking_payment_rb_atm).performClick();   // a radio button checks itself
        ((EditText) a.findViewById(R.id.activity_service_booking_payment_edt_note)).setText("Thẻ ATM");

        // the customer leaves the provider's page without paying: failed, the booking stays unpaid
        payOnProviderPage(a, "cancel");
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).peekNextStartedActivity());
        String bookings = backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0");
        // The booking is recorded with the ATM method and its note but isn't marked paid.
        assertTrue(bookings, bookings.contains("\"paymentMethod\":\"ATM\",\"note\":\"Thẻ ATM\"") && !bookings.contains("\"isPaid\":true"));

        // then pays: the booking is paid and the history opens
        payOnProviderPage(a, "pay");
        assertEquals(ServiceBookingHistoryListActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0").contains("\"isPaid\":true"));
    }

    /**
     * Books the tea class, picks the provider on the payment screen and confirms; the provider's page (handed to the
     * browser) sends the browser to the app's return link with the outcome. The payment screen the app opens then.
     */
    private static Activity payAndReturn(int provider, Class<? extends Activity> pageType, String outcome) {
        logIn();
        bookIntoCart(3006L, "Lotus Tea House – Quận 1", 2031, 3, 9);
        ServiceBookingPaymentActivity a = openPayment(3006L);
        // The provider's radio button is clicked rather than tapped through tap(); the click alone
        // checks it.
        a.findViewById(provider).performClick();   // a radio button checks itself
        tap(a.findViewById(R.id.activity_service_booking_payment_btn_confirm));
        Intent page = next(a);
        assertEquals(pageType.getName(), page.getComponent().getClassName());
        // Opening the page activity hands the provider's address to the browser; nothing is loaded
        // in the test.
        open(page);   // hands the page to the browser
        // A new instance of the page activity is opened with ACTION_VIEW on the return link, as
        // the system delivers an app link. That instance starts the payment screen, which next()
        // picks up and open() returns.
        Activity back = open(pageType, new Intent(Intent.ACTION_VIEW, Uri.parse(returnLink(page, outcome))));
        return open(next(back));
    }

    @Test
    public void payBookingWithPayPal_returnsThroughTheAppLinkAndIsCaptured() {
        // the customer pays on the provider's page, which sends the browser to the app's return link
        Activity payment = payAndReturn(R.id.activity_service_booking_payment_rb_paypal, CCTPaymentPayPalActivity.class, "pay");
        // After a paid return, the payment screen moves on to the booking history.
        assertEquals(ServiceBookingHistoryListActivity.class.getName(), next(payment).getComponent().getClassName());
        // The booking must record the provider method, an empty note, a PAID result and isPaid
        // true, in that field order.
        assertTrue(backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0").contains("\"paymentMethod\":\"PAYPAL\",\"note\":\"\",\"paymentResult\":\"PAID\",\"isPaid\":true"));
    }

    @Test
    public void paymentCancelledOnMoMo_leavingCancelsTheBooking() {
        // the customer cancels on MoMo's page, which sends the browser to the app's return link; then leaves the payment
        Activity payment = payAndReturn(R.id.activity_service_booking_payment_rb_momo, CCTPaymentMoMoActivity.class, "cancel");
        // The action bar's back button leaves the payment screen after the cancelled return.
        tap(payment.findViewById(R.id.activity_menu_collection_product_action_bar_basic_back));
        waitUntil("the booking is cancelled", () -> backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0").contains("\"status\":\"cancelled\""));
        String upcoming = backend("GET", "orderservices2/api/my/upcoming-bookings/1001");
        // The upcoming list keeps booking 830001 but no longer holds any booking in 2031, the one
        // just cancelled.
        assertTrue(upcoming, upcoming.contains("830001") && !upcoming.contains("2031"));
    }

    @Test
    public void bookingHistory_listsBookingsShowsOneAndCancelsOne() {
        logIn();
        bookIntoCart(3007L, "Lotus Tea House – Quận 1", 2031, 4, 20);
        // Checking out through the API turns the cart line into a real booking that the history
        // can list and cancel.
        checkOutBookingCart(3007L);
        MainActivity main = openMeTab();
        tap(find(main.findViewById(R.id.fragment_tab_account_user_profile_rl_my_booking_container),
                main.getString(R.string.service_booking_list_title)));
        ServiceBookingHistoryListActivity a = (ServiceBookingHistoryListActivity) open(next(main));
        RecyclerView list = a.findViewById(R.id.activity_service_history_list_rlv_services);
        // At least 3 rows are awaited: the one just booked plus those already in the backend data.
        waitUntil("the bookings are listed", () -> list.getAdapter().getItemCount() >= 3);

        // a booking's detail shows its service, quantity and amount
        tap(find(rowWith(list, "Buổi thưởng trà (60 phút)"), "Buổi thưởng trà (60 phút)"));
        Activity detail = open(next(a));
        waitUntil("the booked service is shown", () -> texts(detail).contains("Buổi thưởng trà (60 phút)") && texts(detail).contains("250,000 đ"));

        // The new booking is picked out by its year, 2031, which no other row is expected to show.
        View row = rowWith(list, "2031");
        assertTrue(texts(row), texts(row).contains("Lớp trà đạo cơ bản"));
        // The row's cancel link opens CancelBookingDialog, whose OK button is pressed once
        // settle() has shown it.
        tap(row.findViewById(R.id.item_service_booking_history_list_2_tv_cancel));
        settle();
        CancelBookingDialog confirm = fragment(a, CancelBookingDialog.class);
        tap(confirm.getView().findViewById(R.id.fragment_dialog_cancel_service_booking_tv_ok));
        waitUntil("the booking is cancelled", () -> backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0").contains("\"status\":\"cancelled\""));
        // rowWith scans the list again on each poll because the list reloads after the cancel.
        waitUntil("the list shows it cancelled", () -> rowWith(list, "2031") != null
                && texts(rowWith(list, "2031")).contains(a.getString(R.string.order_status_cancel)));
    }

    @Test
    public void completedBookingCanNotBeCancelled() {
        logIn();
        MainActivity main = openMeTab();
        tap(find(main.findViewById(R.id.fragment_tab_account_user_profile_rl_my_booking_container),
                main.getString(R.string.service_booking_list_title)));
        ServiceBookingHistoryListActivity a = (ServiceBookingHistoryListActivity) open(next(main));
        RecyclerView list = a.findViewById(R.id.activity_service_history_list_rlv_services);
        // The class's booking here comes from the backend data, which has it as completed.
        waitUntil("the bookings are listed", () -> rowWith(list, "Lớp trà đạo cơ bản") != null);
        tap(find(rowWith(list, "Lớp trà đạo cơ bản"), "Lớp trà đạo cơ bản"));
        ServiceBookingHistoryDetailActivity detail = (ServiceBookingHistoryDetailActivity) open(next(a));
        waitUntil("the booked service is shown", () -> texts(detail).contains("800,000 đ"));

        tapText(detail.getWindow().getDecorView(), detail.getString(R.string.service_booking_cancel_title));
        settle();
        tapText(fragment(detail, CancelBookingDialog.class).getView(), detail.getString(R.string.cancel_order_dialog_text_yes));
        // The refusal is looked for in any fragment with a view, by the failed-cancel title.
        waitUntil("the cancel is refused", () -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && texts(f.getView()).contains(detail.getString(R.string.service_booking_cancel_failed_title))));
        // The backend still reports the booking as completed after the refused cancel.
        assertTrue(backend("GET", "orderservices2/api/my/storefront-booking/1001?size=50&page=0").contains("\"status\":\"completed\""));
    }

    @Test
    public void emailLogin_schedulesTheUpcomingBookingReminders() {
        // Logging in triggers the scheduling of reminders for upcoming bookings.
        logIn();   // through the email login screen
        // an hour before the tasting booked for 2030-01-15 09:00 UTC
        long reminderAt = 1894698000000L - 3600000L;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        waitUntil("a reminder is scheduled for the tasting",
                () -> alarms.getScheduledAlarms().stream().anyMatch(alarm -> alarm.getTriggerAtMs() == reminderAt));
        // a served booking (2024) gets none
        assertFalse(alarms.getScheduledAlarms().stream().anyMatch(alarm -> alarm.getTriggerAtMs() < System.currentTimeMillis()));
    }

    // ---------------------------------------------------------------------------------------------
    // helpers

    /** Puts a service booking in the customer's booking cart as the booking info screen does. */
    private static void bookIntoCart(long serviceId, String location, int year, int month, int hour) {
        // The request carries what the booking info screen sends: store, service, quantity 1,
        // branch, time and contact.
        ServiceBookingRequestModel request = new ServiceBookingRequestModel();
        request.setStoreId(1001L);
        request.setItemId(serviceId);
        request.setQuantity(1);
        request.setLocation(location);
        Calendar time = Calendar.getInstance();
        // Calendar months start at 0, so month 2 becomes set(…, 1, …), February. The day is fixed
        // at 10, with minute and second at 0.
        time.set(year, month - 1, 10, hour, 0, 0);
        // The time is formatted with DateHelper, which gives the server's date format.
        request.setBookingTime(DateHelper.formatDateToServerFormatEx(time.getTime()));
        request.setContactName("Nguyễn An");
        request.setPhoneNumber("0901112233");
        // The view model is built outside any screen, and its status LiveData is polled directly.
        ServiceBookingViewModel viewModel = new ServiceBookingViewModel();
        viewModel.addServiceBookingToCart(request);
        // The status holds a value once the call has answered. peekContent reads it without
        // consuming it, and it must not be null.
        waitUntil("the booking is in the cart", () -> viewModel.getMakeServiceBookingStatus().getValue() != null);
        assertNotNull(viewModel.getMakeServiceBookingStatus().getValue().peekContent());
    }

    /** The branch sheet the product screen asks with: the branch tapped, then Apply. */
    private static void pickBranch(ItemDetailsActivity a, String branch) {
        // Unlike the scanner's sheet, the product screen's sheet is in the activity's own fragment
        // manager.
        waitUntil("the branch is asked", () -> a.getSupportFragmentManager().findFragmentByTag("SelectBranchBottomSheet") != null);
        settle();
        // settle() above lays the sheet out before its view is searched.
        View sheet = a.getSupportFragmentManager().findFragmentByTag("SelectBranchBottomSheet").getView();
        tap(find(sheet, branch));
        tap(sheet.findViewById(R.id.btn_apply));
    }

    /** The booking cart's checkout call, as its Continue button makes it; returns the order group. */
    private static long checkOutBookingCart(long serviceId) {
        // One line for the service with quantity 1. The store is 1001, and the coupon is null.
        ArrayList<ServiceBookingCheckoutRequestModel.Item> lines = new ArrayList<>();
        lines.add(new ServiceBookingCheckoutRequestModel.Item(serviceId, null, 1L));
        // blockingGet waits for the call on the test thread. The returned order group id comes
        // from the response body.
        return GoSellApi.getGoSellService().checkoutServiceBookingWithCoupon(new ServiceBookingCheckoutRequestModel(1001L, null, lines))
                .blockingGet().body().getBcOrderGroupId();
    }

    /** The list row showing this text, scrolled into view. */
    private static View rowWith(RecyclerView list, String text) {
        // Each adapter position is scrolled to and laid out in turn, because
        // findViewHolderForAdapterPosition returns null for rows not laid out. If no row holds the
        // text, the method returns null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) return row.itemView;
        }
        return null;
    }

    /** Taps the list row showing this text. */
    private static void clickRow(RecyclerView list, String text) {
        // Only attached children are checked. A row scrolled out of view isn't found, which
        // rowWith handles by scrolling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        // The failure lists the list's whole text, so a wrong label can be seen.
        throw new AssertionError("no row '" + text + "' in:\n" + texts(list));
    }

    /** Whether the app's status snackbar with this message was put on the screen (it may still be sliding in). */
    private static boolean snackbarShown(Activity a, String message) {
        // A breadth-first walk from the decor view. Unlike find, it doesn't check isShown, so a
        // snackbar still sliding in counts.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(a.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            // contentEquals compares the text whatever CharSequence type the view holds, styled
            // text included.
            if (v instanceof TextView && message.contentEquals(((TextView) v).getText())) return true;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    /** What the camera hands the scanner's decode callback. */
    private static void scanned(BarCodeScannerActivity a, String text) {
        settle();
        // settle() above lets the scanner fragment attach in its container before it is looked up.
        BarCodeScannerFragment scanner = (BarCodeScannerFragment) a.getSupportFragmentManager().findFragmentById(R.id.activity_bar_code_scanner_fl_container);
        // The decode callback is the fragment's private field "callback", read by reflection and
        // then called as the camera view would call it.
        BarcodeCallback callback = ReflectionHelpers.getField(scanner, "callback");
        // The same EAN_13 format is given for every text, the JSON QR payloads included. Raw
        // bytes, result points and the source image are null.
        callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.EAN_13), null));
    }

    /** The start's hand-over to MainActivity is not what a job's screen starts. */
    @Before
    public void forgetTheStartsIntents() {
        // Pulls the application's started intents until none is left. The start's hand-over to the
        // main screen would otherwise be the first thing next() or getNextStartedActivity returns.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** The main screen as the start hands on to it. */
    private static MainActivity openMain() {
        // A plain intent with no extras opens the main screen, and settle() lets its tabs load.
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        return main;
    }

    private static MainActivity openMeTab() {
        MainActivity main = openMain();
        // The Me tab holds the account rows that lead to orders and bookings.
        main.moveToTab(MainActivity.TAB_ME_INDEX);
        settle();
        return main;
    }

    /** Taps the product on the Products tab; its detail opens as the app starts it. */
    /** The service's detail → Book now: the booking's first screen. */
    private static ServiceBookingActivity startBooking() {
        // Opened with the tasting, service 3006, whose name is awaited before Book now is pressed.
        ServiceDetailActivity detail = open(ServiceDetailActivity.class, new Intent().putExtra("Detail_ItemId", 3006L));
        waitUntil("the service is shown", () -> texts(detail).contains("Buổi thưởng trà (60 phút)"));
        detail.findViewById(R.id.activity_service_detail_btn_book_now).performClick();
        // Book now starts the booking screen, which is opened from the intent it produced.
        return (ServiceBookingActivity) open(shadowOf(detail).getNextStartedActivity());
    }

    /** The product's page, its "add to cart" tapped once the page's last answers have landed. */
    private static ItemDetailsActivity openAddToCartPopup(String name) {
        ItemDetailsActivity a = openProduct(name);
        // The add button is awaited as shown, so the page has answered before the tap.
        waitUntil("the product is shown", () -> a.findViewById(R.id.activity_item_details_btn_add_to_cart).isShown());
        settle();   // the page's last answers (its wholesale prices fill the popup afresh)
        tap(a.findViewById(R.id.activity_item_details_btn_add_to_cart));
        return a;
    }

    private static ItemDetailsActivity openProduct(String name) {
        // The main screen is switched to the Products tab, and the product is tapped by its exact
        // name once listed.
        MainActivity main = openMain();
        main.moveToTab(MainActivity.TAB_PRODUCT_INDEX);
        View tab = fragment(main, MainTabProductServiceFragment.class).getView();
        waitUntil("the products are listed", () -> find(tab, name) != null);
        tap(find(tab, name));
        // next(main) skips intents without a component and returns the detail's intent.
        return (ItemDetailsActivity) open(next(main));
    }

    /** Products tab → scan icon. */
    private static BarCodeScannerActivity openScanner() {
        MainActivity main = openMain();
        // settle() lets the tab lay out before its scan button is tapped.
        main.moveToTab(MainActivity.TAB_PRODUCT_INDEX);
        settle();
        tap(main.findViewById(R.id.btn_scan_barcode));
        return (BarCodeScannerActivity) open(next(main));
    }

    /** The booking cart (as the booking info screen opens it) → Continue → the payment screen. */
    private static ServiceBookingPaymentActivity openPayment(long serviceId) {
        // The extras are those the booking info screen sets. The wait accepts either service's
        // name, so both 3006 and 3007 work.
        ServiceBookingCartActivity cart = open(ServiceBookingCartActivity.class, new Intent()
                .putExtra("SERVICE_ACTION_TYPE", "BOOK_NOW").putExtra("SERVICE_ID", serviceId));
        waitUntil("the booking cart is shown", () -> texts(cart).contains("Buổi thưởng trà") || texts(cart).contains("Lớp trà đạo"));
        // Continue checks the cart out and starts the payment screen.
        tap(cart.findViewById(R.id.llContinue));
        return (ServiceBookingPaymentActivity) open(next(cart));
    }

    /**
     * Confirms the chosen online payment; on the provider's page (the web view) the customer pays or cancels, and the
     * page sends the web view to its return link, whose result the payment screen gets.
     */
    private static void payOnProviderPage(ServiceBookingPaymentActivity a, String action) {
        // Confirming with an online method starts the web view page, whose class is checked next.
        tap(a.findViewById(R.id.activity_service_booking_payment_btn_confirm));
        Intent page = next(a);
        assertEquals(WebViewVnPayActivity.class.getName(), page.getComponent().getClassName());
        WebViewVnPayActivity web = (WebViewVnPayActivity) open(page);
        WebView view = findView(web.getWindow().getDecorView(), WebView.class);
        // The provider's page isn't loaded. Instead, the web view's client is handed the return
        // link as a navigation, which makes the page screen finish with a result.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, returnLink(page, action));
        assertTrue(web.isFinishing());
        // Robolectric doesn't pass the finished screen's result back by itself, so receiveResult
        // delivers it to the payment screen.
        shadowOf(a).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        settle();
    }

    /** Where the provider's page (the payment address the app opens) sends the customer after "pay" or "cancel". */
    private static String returnLink(Intent page, String action) {
        try {
            // The address under "WebviewUrl" gets "?action=" plus the action appended. With
            // redirects not followed, the Location header is where the page would send the
            // customer.
            HttpURLConnection c = (HttpURLConnection) new URL(page.getStringExtra("WebviewUrl") + "?action=" + action).openConnection();
            c.setInstanceFollowRedirects(false);
            // Returns null if the page answers without a redirect.
            return c.getHeaderField("Location");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The app screen the activity starts next (a system request, such as a permission's, passes by). */
    private static Intent next(Activity from) {
        waitUntil("the next screen starts", () -> {
            // Intents without a component, such as system requests, are dropped until an app
            // screen's intent is next or none is left.
            while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // The intent the wait stopped on is consumed and returned.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The shown text view with exactly this text, or null. */
    private static View find(Activity a, String text) {
        // Searches the whole window from its decor view.
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        // Breadth-first, so among several matches the one nearest the root is returned.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    private static <T extends View> T findView(View root, Class<T> type) {
        // Depth-first, and the root itself counts, so the first match in child order is returned.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String cart() {
        // The product cart is read with POST, which backend() sends with an empty JSON object as
        // its body.
        return backend("POST", "orderservice3/api/shop-carts/get-my-shop-cart-by-store/1001");
    }

    /** What the backend answers the logged-in customer (the app's own token) on a path. */
    private static String backend(String verb, String path) {
        try {
            // The base address comes from the "gosell.api.url" system property, and the path is
            // joined with a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gosell.api.url") + "/" + path).openConnection();
            c.setRequestMethod(verb);
            // The app's current access token is sent, so the backend answers for the customer
            // logIn() signed in.
            c.setRequestProperty("Authorization", "Bearer " + TokenAuthenticator.getInstance().getAccessToken());
            if (verb.equals("POST")) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                // Writing the body opens the connection. The response code is read only
                // afterwards.
                c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
            }
            // From 400 up, the error stream is read, so error bodies come back as text to assert
            // on rather than as exceptions.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // A missing stream gives an empty string.
                if (in != null) in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped so callers and lambdas needn't declare them.
            throw new AssertionError(e);
        }
    }
}
