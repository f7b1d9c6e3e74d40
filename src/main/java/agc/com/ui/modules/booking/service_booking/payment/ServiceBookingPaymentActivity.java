/*
 * Confirm reads the method code from the checked radio button's tag and sends it to the view
 * model. Cash, bank transfer and the finishing call of an online payment all end in
 * onConfirmResult. The online confirm instead yields a provider URL, which openProviderPage
 * launches. The static pendingOrderGroupId and pendingProvider carry the order and the chosen
 * provider across the provider round trip, and are reset once paid or cancelled. PayPal takes one
 * more step: its capture is checked through checkStatusPayPalOrder before the payment is finished.
 */
package agc.com.ui.modules.booking.service_booking.payment;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.RequestServiceConfirmPayment;
import agc.com.ui.modules.booking.model.ServiceBookingCompleteResponseModel;
import agc.com.ui.modules.booking.service_history.service_history_list.ServiceBookingHistoryListActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.momo.CCTPaymentMoMoActivity;
import agc.com.ui.modules.tabs.cart.checkout.paypal.CCTPaymentPayPalActivity;
import agc.com.ui.modules.tabs.cart.checkout.vnpay.WebViewVnPayActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import retrofit2.Response;

/**
 * Pays a checked-out booking order group (extras KEY_BC_ORDER_GROUP_ID, KEY_TOTAL_PRICE) by cash,
 * bank transfer or an online provider. Online payments open the provider's page; the provider
 * comes back here (VNPay by result, MoMo and PayPal through a new intent, as this screen is
 * single-top) and the payment is then finished with the server. A paid booking opens the booking
 * history; leaving without paying cancels the checkout session.
 */
public class ServiceBookingPaymentActivity extends BaseActivity {

    public static final String KEY_BC_ORDER_GROUP_ID = "BC_ORDER_GROUP_ID";
    public static final String KEY_TOTAL_PRICE = "TOTAL_PRICE";
    /**
     * Used as the request code for every provider page, but onActivityResult acts only on results
     * that carry the VNPay success extra.
     */
    private static final int REQUEST_VNPAY = 1032;

    /**
     * Kept across the provider round trip, since the screen can be re-created by it.
     */
    private static long pendingOrderGroupId = -1;
    /**
     * Set by confirm just before an online request, and read by openProviderPage,
     * handleProviderReturn and onActivityResult. It stays null until an online method is
     * confirmed.
     */
    private static String pendingProvider;

    private ServiceBookingPaymentViewModel viewModel;
    /**
     * A value of 0 or less makes confirm do nothing and stops back from cancelling the checkout
     * session.
     */
    private long bcOrderGroupId;
    private RadioGroup rgMethods;
    private EditText edtNote;
    private boolean isPaid = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_booking_payment;
    }

    @Override
    protected void initView() {
        // When the intent has no id, for example when the screen is re-created from a provider's
        // return intent, this falls back to the remembered id. The id is then stored back so a
        // later re-creation still finds it. If neither is set, the id is -1 and confirm does
        // nothing.
        bcOrderGroupId = getIntent().getLongExtra(KEY_BC_ORDER_GROUP_ID, pendingOrderGroupId);
        pendingOrderGroupId = bcOrderGroupId;
        double total = getIntent().getDoubleExtra(KEY_TOTAL_PRICE, 0);

        View rlActionBar = findViewById(R.id.activity_service_booking_payment_rl_action_bar);
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        ActionBarBasic actionBar = findViewById(R.id.activity_service_booking_payment_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.title_payment_method));
        actionBar.setBackBtnClicked(v -> onBackPressed());

        FontTextView tvTotal = findViewById(R.id.activity_service_booking_payment_tv_total);
        tvTotal.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, total));
        // A total of 0, or a missing extra, hides the total.
        tvTotal.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        rgMethods = findViewById(R.id.activity_service_booking_payment_rg_methods);
        // The tag of each radio button holds the method code that selectedMethod reads back; the
        // label is the rendered form of the same code.
        label(R.id.activity_service_booking_payment_rb_cash, "CASH");
        label(R.id.activity_service_booking_payment_rb_bank_transfer, "BANK_TRANSFER");
        label(R.id.activity_service_booking_payment_rb_atm, "ATM");
        label(R.id.activity_service_booking_payment_rb_visa, "VISA");
        label(R.id.activity_service_booking_payment_rb_momo, "MOMO");
        label(R.id.activity_service_booking_payment_rb_paypal, "PAYPAL");
        // Cash is checked by default, so selectedMethod is normally non-null.
        rgMethods.check(R.id.activity_service_booking_payment_rb_cash);
        edtNote = findViewById(R.id.activity_service_booking_payment_edt_note);
        edtNote.setHint(R.string.add_note);
        FontTextView btnConfirm = findViewById(R.id.activity_service_booking_payment_btn_confirm);
        btnConfirm.setText(R.string.confirm_payment_order);
        btnConfirm.setBackgroundColor(colorPrimaryConfig);
        btnConfirm.setOnClickListener(v -> confirm());

        viewModel = new ViewModelProvider(this).get(ServiceBookingPaymentViewModel.class);
        viewModel.getNetworkState().observe(this, event -> {
            // peekContent reads the status without consuming the event, so every update toggles
            // the dialog.
            if (event.peekContent().getStatus() == NetworkState.Status.RUNNING) showLoadingDialog();
            else hideLoadingDialog();
        });
        viewModel.getLiveDataConfirmPaymentCashResult().observe(this, event -> {
            // The handled check stops a re-delivered event, such as the latest value replayed to a
            // new observer, from opening the booking history twice.
            if (!event.isHasBeenHandled()) onConfirmResult(event.getContentIfNotHandled());
        });
        viewModel.getLiveDataConfirmPaymentBankTransferResult().observe(this, event -> {
            if (!event.isHasBeenHandled()) onConfirmResult(event.getContentIfNotHandled());
        });
        viewModel.getLiveDataFinishConfirmPaymentOnlineResult().observe(this, event -> {
            if (!event.isHasBeenHandled()) onConfirmResult(event.getContentIfNotHandled());
        });
        viewModel.getLiveDataConfirmPaymentOnlineResult().observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            Response<ConfirmOnlineResponse> response = event.getContentIfNotHandled();
            // A failed call, an empty body or an empty payment URL all count as a failed payment.
            if (response != null && response.isSuccessful() && response.body() != null && !StringUtils.isEmpty(response.body().getPaymentUrl())) {
                openProviderPage(response.body().getPaymentUrl());
            } else {
                showPaymentFailed();
            }
        });
        viewModel.liveDataPaypalCaptureResult.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            // getContentIfNotHandled marks the event handled, and peekContent then reads the same
            // capture. Only a completed capture finishes the booking.
            if (event.getContentIfNotHandled() != null && event.peekContent().isCompleted()) {
                viewModel.finishServiceBookingConfirmOnline(bcOrderGroupId, "PAYPAL");
            } else {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_paypal_try_other_payment));
            }
        });
        // Covers the case where the provider's return creates this screen anew instead of reaching
        // onNewIntent.
        handleProviderReturn(getIntent());
    }

    private void label(int radioButtonId, String paymentMethod) {
        RadioButton radioButton = findViewById(radioButtonId);
        radioButton.setText(StringUtils.renderPaymentMethod(paymentMethod, this));
        radioButton.setTag(paymentMethod);
    }

    private String selectedMethod() {
        // With nothing checked, the id is -1, findViewById returns null and no method is returned.
        View checked = findViewById(rgMethods.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private void confirm() {
        String method = selectedMethod();
        if (method == null || bcOrderGroupId <= 0) {
            return;
        }
        // The note is trimmed before it is sent with the order group id.
        RequestServiceConfirmPayment request = new RequestServiceConfirmPayment(bcOrderGroupId, edtNote.getText().toString().trim());
        switch (method) {
            case "CASH":
                viewModel.confirmPaymentByCash(request);
                break;
            case "BANK_TRANSFER":
                viewModel.confirmPaymentByBankTransfer(request);
                break;
            // ATM, VISA, MOMO and PAYPAL all land here. The provider is remembered before the
            // request so that the returned URL opens the matching screen.
            default:
                pendingProvider = method;
                viewModel.confirmPaymentOnline(request, method);
                break;
        }
    }

    private void openProviderPage(String url) {
        Intent intent;
        // MoMo and PayPal have their own screens; ATM and VISA fall through to the VNPay web view.
        switch (pendingProvider) {
            case "MOMO":
                intent = new Intent(this, CCTPaymentMoMoActivity.class);
                // These static fields on the provider screens are set before launch and tell them
                // the payment is for a service.
                CCTPaymentMoMoActivity.itemType = "SERVICE";
                break;
            case "PAYPAL":
                intent = new Intent(this, CCTPaymentPayPalActivity.class);
                CCTPaymentPayPalActivity.itemType = "SERVICE";
                CCTPaymentPayPalActivity.checkoutFrom = "ServiceBookingPaymentActivity";
                break;
            default:
                intent = new Intent(this, WebViewVnPayActivity.class);
                break;
        }
        intent.putExtra("WebviewUrl", url);
        openOtherActivityForResult(intent, REQUEST_VNPAY);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleProviderReturn(intent);
    }

    /**
     * MoMo comes back with its "RESULT_CODE" ("0" is paid); PayPal through the flags of
     * CCTPaymentPayPalActivity, whose capture is checked before finishing.
     */
    private void handleProviderReturn(Intent intent) {
        if (intent.hasExtra("RESULT_CODE") && "MOMO".equals(pendingProvider)) {
            if ("0".equals(intent.getStringExtra("RESULT_CODE"))) {
                viewModel.finishServiceBookingConfirmOnline(bcOrderGroupId, "MOMO");
            } else {
                showPaymentFailed();
            }
        } else if ("PAYPAL".equals(pendingProvider) && CCTPaymentPayPalActivity.IS_PAYMENT_HAS_JUST_FINISHED.getAndSet(false)) {
            if (CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.get()) {
                // The capture result arrives in the liveDataPaypalCaptureResult observer, which
                // finishes the booking or shows an error.
                viewModel.checkStatusPayPalOrder(CCTPaymentPayPalActivity.PAYPAL_TOKEN);
            } else if (CCTPaymentPayPalActivity.IS_PAYMENT_ERROR.get()) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_paypal_try_other_payment));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the page closes without a result, and the extra must be present for
        // the result to count.
        if (requestCode == REQUEST_VNPAY && data != null && data.hasExtra(WebViewVnPayActivity.RESULT_PARAM_IS_VN_PAY_SUCCESS)) {
            if (data.getBooleanExtra(WebViewVnPayActivity.RESULT_PARAM_IS_VN_PAY_SUCCESS, false)) {
                // pendingProvider is sent, so an ATM or VISA payment finishes under its own method
                // name.
                viewModel.finishServiceBookingConfirmOnline(bcOrderGroupId, pendingProvider);
            } else {
                showPaymentFailed();
            }
        }
    }

    private void onConfirmResult(Response<ServiceBookingCompleteResponseModel> response) {
        if (response == null || !response.isSuccessful()) {
            showPaymentFailed();
            return;
        }
        // The pending statics are cleared so the next payment screen does not reuse this order id
        // or provider.
        isPaid = true;
        pendingOrderGroupId = -1;
        pendingProvider = null;
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.service_booking_result_success));
        Intent intent = new Intent(this, ServiceBookingHistoryListActivity.class);
        // CLEAR_TOP brings back an existing history screen, removing the screens above it, instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openOtherActivityWithAnimation(intent);
        finish();
    }

    private void showPaymentFailed() {
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_booking_payment_failed));
    }

    @Override
    public void onBackPressed() {
        // The session is cancelled only for an unpaid order with a valid id. The statics are
        // cleared with it.
        if (!isPaid && bcOrderGroupId > 0) {
            viewModel.cancelCheckoutSession(bcOrderGroupId);
            pendingOrderGroupId = -1;
            pendingProvider = null;
        }
        finishActivityWithAnimation();
    }
}
