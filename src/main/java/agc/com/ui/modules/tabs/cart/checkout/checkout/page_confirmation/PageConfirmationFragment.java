/*
 * Lists mItems through CheckoutListingAdapter and turns confirm into one presenter call per
 * payment method. Results come back through the PageConfirmationView callbacks. Every success ends
 * in completeOrder, which passes mBcOrderGroupId to ShoppingCartCheckoutActivity. Confirmation
 * failures show a snackbar, while online payment failures go to the activity's
 * onOnlinePaymentFailed. An online method moves through two fields: mPendingOnlinePaymentType is
 * set when confirm runs and copied to mOnlinePaymentType only once the payment URL opens in a
 * Custom Tab. The next onResume consumes it once to finish the payment. Both activity calls do
 * nothing when the host is another activity.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.tabs.cart.checkout.adapter.CheckoutListingAdapter;
import agc.com.ui.modules.tabs.cart.checkout.checkout.ShoppingCartCheckoutActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutConfirmModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutListItemData;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutPaypalResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;
import agc.com.utils.GoSellStatusSnackbar;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

/**
 * Last page of the legacy checkout: lists the items of the order and confirms it with the chosen
 * payment method. COD, bank transfer and debt complete at once; an online method opens its payment
 * page, and the payment is finished when the user comes back.
 */
public class PageConfirmationFragment extends BaseFragment implements PageConfirmationView {

    @BindView(R.id.fragment_page_shopping_cart_confirmation_rc_list)
    RecyclerView rcList;

    /**
     * Passed to the adapter by reference, so setItems must refill this same list in place instead
     * of replacing it.
     */
    private final ArrayList<CheckoutListItemData> mItems = new ArrayList<>();
    private PageConfirmationPresenterImp mPresenter;
    /**
     * Set by confirm and by the smart PayPal result, and read by completeOrder and by the finish
     * call in onResume.
     */
    private Long mBcOrderGroupId;
    /** Online method being confirmed, until its payment page opens. */
    private String mPendingOnlinePaymentType;
    /** Online method whose payment page is open, until the user comes back. */
    private String mOnlinePaymentType;

    /**
     * Safe before initView: rcList is still null then, so the items wait in mItems until the
     * adapter is created over them.
     */
    public void setItems(ArrayList<CheckoutListItemData> items) {
        mItems.clear();
        mItems.addAll(items);
        if (rcList != null && rcList.getAdapter() != null) {
            rcList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_page_shopping_cart_confirmation;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        rcList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcList.setAdapter(new CheckoutListingAdapter(getContext(), rcList, mItems));
        mPresenter = new PageConfirmationPresenterImp(new PageConfirmationInteractorImp());
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Relies on initView having created mPresenter; initView makes a new presenter and
        // attaches it each time the view is created again.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the online payment page: ask the server how the payment ended.
        if (mOnlinePaymentType != null) {
            String paymentType = mOnlinePaymentType;
            mOnlinePaymentType = null;
            mPresenter.finisOnlinePayment(String.valueOf(mBcOrderGroupId), paymentType);
        }
    }

    /**
     * Confirms the order group with paymentMethod (COD, BANK_TRANSFER, DEBT or an online method).
     */
    public void confirm(Long bcOrderGroupId, String paymentMethod, String note) {
        mBcOrderGroupId = bcOrderGroupId;
        CheckoutConfirmModel requestModel = new CheckoutConfirmModel(bcOrderGroupId, note);
        // A Java switch on a null String throws NullPointerException, so paymentMethod must be
        // non-null. Matching is exact and case-sensitive, and any other value takes the online
        // path.
        switch (paymentMethod) {
            case "COD":
                mPresenter.checkoutConfirmCod(requestModel);
                break;
            case "BANK_TRANSFER":
                mPresenter.checkoutConfirmBankTransfer(requestModel);
                break;
            case "DEBT":
                mPresenter.checkoutConfirmDebt(requestModel);
                break;
            default:
                // Stored before the request so onConfirmOnlineSuccess knows which method's page it
                // opens.
                mPendingOnlinePaymentType = paymentMethod;
                mPresenter.checkoutConfirmOnline(requestModel, paymentMethod, true);
                break;
        }
    }

    private void completeOrder() {
        if (mActivity instanceof ShoppingCartCheckoutActivity) {
            ((ShoppingCartCheckoutActivity) mActivity).onOrderCompleted(mBcOrderGroupId);
        }
    }

    private void showError() {
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onConfirmCodSuccess(ConfirmOrderCompletedResponseModel responseModel) {
        completeOrder();
    }

    @Override
    public void onConfirmCodFailed(RestError restError) {
        showError();
    }

    @Override
    public void onConfirmBankTransferSuccess(ConfirmOrderCompletedResponseModel responseModel) {
        completeOrder();
    }

    @Override
    public void onConfirmBankTransferFailed(RestError restError) {
        showError();
    }

    @Override
    public void onConfirmOnlineSuccess(ConfirmOnlineResponse responseModel) {
        // With no response or URL, mOnlinePaymentType stays unset, so onResume will not try to
        // finish a payment whose page never opened.
        if (responseModel == null || responseModel.getPaymentUrl() == null) {
            showError();
            return;
        }
        // Set before launching the Custom Tab, so the onResume that follows its closing sees the
        // pending type.
        mOnlinePaymentType = mPendingOnlinePaymentType;
        new CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(responseModel.getPaymentUrl()));
    }

    @Override
    public void onConfirmOnlineFailed(RestError restError) {
        showError();
    }

    @Override
    public void onConfirmDebtSuccess(ConfirmOrderCompletedResponseModel responseModel) {
        completeOrder();
    }

    @Override
    public void onConfirmDebtFailed(RestError restError) {
        showError();
    }

    @Override
    public void onCheckStatusPayPalOrderSuccess(ResponsePaypalCaptureResult responseModel) {
        // Only a completed capture completes the order; a null response or any other state counts
        // as a failed payment.
        if (responseModel != null && responseModel.isCompleted()) {
            completeOrder();
        } else {
            showPaymentFailed();
        }
    }

    @Override
    public void onCheckStatusPayPalOrderFailed(RestError restError) {
        showPaymentFailed();
    }

    @Override
    public void onCheckoutSmartPaypalSuccess(CheckoutPaypalResponse responseModel) {
        // The group id is taken from the response before completing, so the activity receives that
        // id rather than one left by confirm.
        mBcOrderGroupId = responseModel.getBcOrderGroupId();
        completeOrder();
    }

    @Override
    public void onCheckoutSmartPaypalFailed(RestError restError) {
        showError();
    }

    @Override
    public void onFinishOnlinePaymentSuccess(ConfirmOrderCompletedResponseModel responseModel) {
        completeOrder();
    }

    @Override
    public void onFinishOnlinePaymentFailed(RestError restError) {
        showPaymentFailed();
    }

    private void showPaymentFailed() {
        if (mActivity instanceof ShoppingCartCheckoutActivity) {
            ((ShoppingCartCheckoutActivity) mActivity).onOnlinePaymentFailed();
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
