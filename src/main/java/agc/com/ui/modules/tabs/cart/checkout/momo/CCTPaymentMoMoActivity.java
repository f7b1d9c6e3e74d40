/*
 * Sends the user to a payment page in a Custom Tab and, when the return link reopens this
 * activity, forwards that link's resultCode to the screen that started the payment. initView picks
 * the path from the intent data alone: no data, or data without "payment/result/momo", means an
 * outgoing launch. onStart finishes the activity in either case, so neither the launch nor the
 * return leaves this screen in the back stack. The static itemType is shared across instances, so
 * the value set before the outgoing launch is the one the returning instance reads.
 */
package agc.com.ui.modules.tabs.cart.checkout.momo;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.booking.service_booking.payment.ServiceBookingPaymentActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Pays with MoMo in a Custom Tab. Started with the payment page ("WebviewUrl"), it opens the page
 * and closes. MoMo comes back through the app link
 * shop-momo-app.example://orderservices2/api/payment/result/momo?...&resultCode=..., which starts
 * this screen again with that URI as data: the result code (MoMo's "0" is a success) is then handed
 * as "RESULT_CODE" to the screen that asked for the payment, the checkout for a product order
 * (itemType "PRODUCT"), the booking payment otherwise.
 */
public class CCTPaymentMoMoActivity extends BaseActivity {

    /**
     * "PRODUCT" sends the result to the checkout; any other value, null included, sends it to the
     * booking payment.
     */
    public static String itemType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_webview;
    }

    @Override
    protected void initView() {
        RelativeLayout rlActionBar = findViewById(R.id.rlActionBar);
        ActionBarBasic actionBar = findViewById(R.id.activity_payment_webview_action_bar);
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(AppUtils.getString(R.string.title_payment_process));
        actionBar.setBackBtnClicked(v -> onBackPressed());

        Uri data = getIntent().getData();
        if (data != null && data.toString().contains("payment/result/momo")) {
            Intent intent;
            if ("PRODUCT".equals(itemType)) {
                intent = new Intent(this, CheckoutShoppingCartActivity.class);
            } else {
                intent = new Intent(this, ServiceBookingPaymentActivity.class);
            }
            // A link ending in "&resultCode=0" puts "0" here; a link without that parameter puts
            // null.
            intent.putExtra("RESULT_CODE", data.getQueryParameter("resultCode"));
            // With both flags, an instance already in the task receives this intent through
            // onNewIntent and the screens above it close, instead of a second copy starting.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                builder.build().launchUrl(this, Uri.parse(getIntent().getStringExtra("WebviewUrl")));
            } catch (Exception ignored) {
                // No browser can show the page: back to the checkout, which keeps its order.
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing is shown here: the Custom Tab (or the screen that gets the result) is on top.
        finish();
    }
}
