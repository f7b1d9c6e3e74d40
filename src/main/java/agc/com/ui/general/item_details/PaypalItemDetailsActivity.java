/*
 * Hands a payment URL to CCTPaymentPayPalActivity and closes itself once that activity's shared
 * IS_PAYMENT_HAS_JUST_FINISHED flag is set. The static itemType and checkoutFrom fields are
 * written just before the launch.
 */
package agc.com.ui.general.item_details;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.cart.checkout.paypal.CCTPaymentPayPalActivity;

import android.content.Intent;

public class PaypalItemDetailsActivity extends BaseActivity {
    @Override
    protected void initView() {
        // The flag check keeps a recreated activity from starting a second payment after one has
        // already finished.
        if (!CCTPaymentPayPalActivity.IS_PAYMENT_HAS_JUST_FINISHED.get()) {
            String urlPayment = getIntent().getStringExtra("WebviewUrl");
            Intent intent = new Intent(PaypalItemDetailsActivity.this, CCTPaymentPayPalActivity.class);
            intent.putExtra("WebviewUrl", urlPayment);
            CCTPaymentPayPalActivity.itemType = "PRODUCT";
            CCTPaymentPayPalActivity.checkoutFrom = "ItemDetailsActivity";
            openOtherActivityWithAnimation(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*Handle when payment has just finished (success or failed) and this activity is resumed*/
        if (CCTPaymentPayPalActivity.IS_PAYMENT_HAS_JUST_FINISHED.get()) {
            setResult(RESULT_OK);
            finishActivityWithAnimation();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_paypal_item_detail;
    }
}
