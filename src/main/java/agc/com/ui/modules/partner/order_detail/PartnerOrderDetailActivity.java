/*
 * Shows one partner order in two stages. initView parses the order from the "OrderInfo" JSON extra
 * and fills in the title and commission straight away. loadOrderDetail then asks the server for
 * the full detail by that order's id in the user's language, and bindData fills in the status,
 * note, totals, payment method, customer and items. A missing or unparsable extra, or one without
 * an order id, closes the screen before any request is made. Every text goes through setText,
 * which hides views whose text is empty.
 */
package agc.com.ui.modules.partner.order_detail;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.partner.model.PartnerOrderModel;
import agc.com.ui.modules.partner.order_detail.adapter.PartnerOrderItemAdapter;
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderDetailModel;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Detail of a partner order placed before the current order screens (the newer detail screen
 * hands those over): the order's status, customer, items, totals, payment method and the
 * partner's commission. The order comes as JSON in the "OrderInfo" extra.
 */
public class PartnerOrderDetailActivity extends BaseActivity {

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Created with the activity; it shows no rows until bindData hands it the items.
     */
    private final PartnerOrderItemAdapter itemAdapter = new PartnerOrderItemAdapter();
    private PartnerOrderModel partnerOrder;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_order_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.rlPartnerOrderDetailActionBar).setBackgroundColor(colorPrimaryConfig);
        findViewById(R.id.ibPartnerOrderDetailBack).setOnClickListener(v -> onBackPressed());
        RecyclerView rlvItems = findViewById(R.id.rlvPartnerOrderItems);
        rlvItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItems.setAdapter(itemAdapter);
        // Parse errors are swallowed on purpose, leaving partnerOrder null for the check below.
        try {
            partnerOrder = new Gson().fromJson(getIntent().getStringExtra("OrderInfo"), PartnerOrderModel.class);
        } catch (Exception ignore) {
        }
        // The order id is needed for both the title and the request, so without it the screen
        // closes at once.
        if (partnerOrder == null || partnerOrder.getBcOrderId() == null) {
            finishActivityWithAnimation();
            return;
        }
        setText(R.id.tvPartnerOrderDetailTitle, getString(R.string.title_partner_order_detail, String.valueOf(partnerOrder.getBcOrderId())));
        // The commission comes from the list model passed in, not from the detail reply, so it
        // shows before the request finishes.
        setText(R.id.tvPartnerOrderCommission, getString(R.string.partner_summary_row, getString(R.string.partner_total_commission),
                BCNumberFormat.formatPriceWithCurrencySymbol(true, partnerOrder.getCommissionAmount())));
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        showLoadingDialog();
        // The request is added to disposable, so onDestroy cancels it if the screen closes while
        // it is still loading.
        disposable.add(GoSellApi.getGoSellService().getPartnerOrderDetail(
                        GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                        partnerOrder.getBcOrderId(), AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<PartnerOrderDetailModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerOrderDetailModel> response) {
                        // The dialog is hidden on both the success path and the error path.
                        hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            bindData(response.body());
                        } else {
                            // A non-2xx status or an empty body shows the same message as a
                            // network failure, and the screen keeps only what came from the extra.
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                }));
    }

    private void bindData(PartnerOrderDetailModel detail) {
        PartnerOrderDetailModel.OrderInfo orderInfo = detail.getOrderInfo();
        // Without orderInfo, these rows keep their layout state and nothing in them is set.
        if (orderInfo != null) {
            setText(R.id.tvPartnerOrderId, getString(R.string.text_order_id, orderInfo.getOrderId()));
            setText(R.id.tvPartnerOrderStatus, StringUtils.parseDeliveryStatus(orderInfo.getStatus(), this));
            setText(R.id.tvPartnerOrderNote, orderInfo.getNote());
            setText(R.id.tvPartnerOrderSubtotal, summaryRow(R.string.order_summary_subtotal, orderInfo.getSubTotal()));
            setText(R.id.tvPartnerOrderShippingFee, summaryRow(R.string.order_summary_shipping_fee, orderInfo.getOriginalShippingFee()));
            setText(R.id.tvPartnerOrderTax, summaryRow(R.string.order_summary_vat, orderInfo.getTotalTaxAmount()));
            setText(R.id.tvPartnerOrderTotal, summaryRow(R.string.order_summary_total, orderInfo.getTotalPrice()));
            setText(R.id.tvPartnerOrderPaymentMethod, getString(R.string.partner_summary_row, getString(R.string.title_payment_method),
                    StringUtils.renderPaymentMethod(orderInfo.getPaymentMethod(), this)));
        }
        // Set outside the orderInfo check, so the discount row always shows, as 0 when the total
        // is null.
        setText(R.id.tvPartnerOrderDiscount, summaryRow(R.string.order_summary_total_discount, detail.getTotalSummaryDiscounts()));
        if (detail.getCustomerInfo() != null) {
            // Shown as "name - phone"; if customerInfo is missing, the row is not set.
            setText(R.id.tvPartnerOrderCustomer, detail.getCustomerInfo().getName() + " - " + detail.getCustomerInfo().getPhone());
        }
        // The items are replaced and every row is redrawn.
        itemAdapter.setOrderItems(detail.getItems());
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * A null amount is shown as 0, so a missing shipping fee still gives a row with the label and
     * a zero price.
     */
    private String summaryRow(int labelRes, Double amount) {
        return getString(R.string.partner_summary_row, getString(labelRes), BCNumberFormat.formatPriceWithCurrencySymbol(true, amount != null ? amount : 0));
    }

    private void setText(int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        // Hides the view when StringUtils.isEmpty reports the text as empty, so a missing note or
        // status takes no space.
        textView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels the detail request if it is still running, so onSuccess or onError does not run
        // after the screen is gone.
        disposable.clear();
        super.onDestroy();
    }
}
