/*
 * Runs a PayPal payment in a Chrome Custom Tab and turns the return deep link into shared static
 * payment flags. When the launching intent has no callback URI as data, initView opens the
 * "WebviewUrl" extra in a custom tab. When it is launched with a URI containing a PayPal callback
 * path, it reads resultCode and token, sets the flags, and forwards to the screen chosen by
 * itemType and checkoutFrom. Callers must set those two static fields before the callback arrives,
 * because routing reads them rather than intent extras. onStart marks the flow finished and closes
 * the activity.
 */
package agc.com.ui.modules.tabs.cart.checkout.paypal;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.PaypalItemDetailsActivity;
import agc.com.ui.modules.booking.service_booking.payment.ServiceBookingPaymentActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;

import java.util.concurrent.atomic.AtomicBoolean;

public class CCTPaymentPayPalActivity extends BaseActivity {
    @BindView(R.id.activity_payment_webview_action_bar) ActionBarBasic mActionBar;
    @BindView(R.id.rlActionBar) RelativeLayout rlActionBar;

    /**
     * Static, so the flags outlive this activity and stay set for later readers; nothing in this
     * class resets them to false.
     */
    public static AtomicBoolean IS_PAYMENT_HAS_JUST_FINISHED = new AtomicBoolean(false);
    public static AtomicBoolean IS_PAYMENT_SUCCESS = new AtomicBoolean(false);
    public static AtomicBoolean IS_PAYMENT_ERROR = new AtomicBoolean(false);
    /**
     * Holds the token query parameter of the last successful callback; failed or cancelled
     * callbacks leave the previous value in place.
     */
    public static String PAYPAL_TOKEN = "";
    /**
     * Routing input set from outside: only the exact value "ItemDetailsActivity" routes a product
     * back to PaypalItemDetailsActivity.
     */
    public static String checkoutFrom = "";
    /**
     * Only "PRODUCT" selects the product branches; any other value, including null, routes to
     * ServiceBookingPaymentActivity.
     */
    public static String itemType;

    public static final String RESULT_PARAM_IS_PAYPAL_SUCCESS = "is_PayPal_Success";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initActionBar();

        // Either callback path fragment selects the result branch, e.g.
        // ".../payment/result/paypal?resultCode=0&token=T" sets success and PAYPAL_TOKEN to "T".
        Uri data = this.getIntent().getData();
        if (data != null && (data.toString().contains("//shopping-cart/paypal-smart-checkout/create-order/callback")
                || data.toString().contains("payment/result/paypal"))) {
            String urlString = data.toString();
            if(isTransactionSuccess(urlString)){
                PAYPAL_TOKEN = Uri.parse(urlString).getQueryParameter("token");
                CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.set(true);
                CCTPaymentPayPalActivity.IS_PAYMENT_ERROR.set(false);
            }else {
                // resultCode "200" is treated as a cancel: neither success nor error. Any other
                // value, including a missing parameter, sets the error flag.
                if(isTransactionCancel(urlString)){
                    CCTPaymentPayPalActivity.IS_PAYMENT_ERROR.set(false);
                }else {
                    CCTPaymentPayPalActivity.IS_PAYMENT_ERROR.set(true);
                }
                CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.set(false);
            }
            // Set on every callback outcome, so readers must check IS_PAYMENT_SUCCESS and
            // IS_PAYMENT_ERROR to tell success, cancel and error apart.
            CCTPaymentPayPalActivity.IS_PAYMENT_HAS_JUST_FINISHED.set(true);

            if ("PRODUCT".equals(itemType)) {
                if ("ItemDetailsActivity".equals(checkoutFrom)) {
                    Intent intent = new Intent(this, PaypalItemDetailsActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target screen in
                    // the task and removes the activities stacked above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    setResult(RESULT_OK, intent);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CheckoutShoppingCartActivity.class);
                    intent.putExtra("IS_PAYMENT_SUCCESS", CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.get());
                    // RESULT_CODE is "0" on success and null otherwise, following the same
                    // resultCode convention as isTransactionSuccess.
                    intent.putExtra("RESULT_CODE", CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.get() ? "0" : null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    setResult(RESULT_OK, intent);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, ServiceBookingPaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            }
        } else {
            try {
                // Any exception while parsing or launching, such as a null URL extra or no app to
                // open the tab, ends the activity through onConfirmPaymentError.
                final String urlPayment = getIntent().getStringExtra("WebviewUrl");

                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // Hides the share action in the custom tab's toolbar.
                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                final CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(this, Uri.parse(urlPayment));
            } catch (Exception ignored) {
                onConfirmPaymentError();
            }
        }
    }

    private void initActionBar() {
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        mActionBar.setBackgroundColor(colorPrimaryConfig);
        mActionBar.setTitle(AppUtils.getString(R.string.title_payment_process));
        mActionBar.setBackBtnClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }


    /**
     * Exact string match on the resultCode query parameter; a missing parameter gives null and
     * therefore false.
     */
    private boolean isTransactionSuccess(String recentUrlCallBack) {
        return "0".equals(Uri.parse(recentUrlCallBack).getQueryParameter("resultCode"));
    }
    private boolean isTransactionCancel(String recentUrlCallBack) {
        return "200".equals(Uri.parse(recentUrlCallBack).getQueryParameter("resultCode"));
    }

    /**
     * Both result methods return RESULT_OK, so callers tell success from failure only by the
     * boolean extra.
     */
    public void onConfirmPaymentSuccess() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_PARAM_IS_PAYPAL_SUCCESS, true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void onConfirmPaymentError() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_PARAM_IS_PAYPAL_SUCCESS, false);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume: the window resizes for the keyboard, and the keyboard starts
        // hidden.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only after a callback, so the finished flag is set even when
        // the tab was just opened; finish is requested before the superclass start completes.
        CCTPaymentPayPalActivity.IS_PAYMENT_HAS_JUST_FINISHED.set(true);
        this.finish();
        super.onStart();
    }
}
