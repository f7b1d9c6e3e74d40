/*
 * Turns one order into the ordered list of typed rows the order detail screen draws. The id-based
 * load fetches the order for the shop in the theme config and hands a successful body to the
 * model-based overload, which builds every row synchronously and answers once through onSuccess;
 * request failures go to onError. cancelOrderImp and readOrder are independent single requests
 * that report only success or failure. Rows keep a fixed order, and conditional rows are skipped
 * when their data is absent.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.OrderActionHistoryModel;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.OrderItem;
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.BankTransferOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DebtHeaderOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DebtPaymentItemOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DescOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.HeaderOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.NoteOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.OrderActionItemOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ShippingInformationOrderHistoryModel;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.content.Context;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Loads an order of the legacy detail screen and turns it into its rows: header, status,
 * shipping address, items, note, payment, bank transfer, payment history, action history and,
 * while the order can still be cancelled, the cancel button.
 */
public class OrderHistoryDetailInteractorImp implements OrderHistoryDetailInteractor {

    /**
     * The screen that shows the rows; nothing of it is needed to load them.
     */
    public OrderHistoryDetailInteractorImp(Context context) {
    }

    @Override
    public void loadOrderDataImp(long orderId, OnLoadOrderData listener) {
        // The shop id comes from the mobile theme config and is sent as a string alongside the
        // numeric order id.
        GoSellApi.getMarketService().getMyOrder(String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()), orderId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<OrderDetailModel>>() {
                    @Override
                    public void onSuccess(Response<OrderDetailModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Delegates to the overload, so a fetched order and one passed in
                            // directly produce the same rows.
                            loadOrderDataImp(response.body(), listener);
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void loadOrderDataImp(OrderDetailModel order, OnLoadOrderData listener) {
        List<BaseOrderHistoryModel> rows = new ArrayList<>();
        String id = String.valueOf(order.getId());
        OrderDetailModel.DeliveryOrder delivery = order.getDeliveryOrder();
        // Without a delivery order, the provider is null and the delivery status is an empty
        // string, so later rows get "" rather than null for that status.
        String providerName = delivery != null ? delivery.getProviderName() : null;
        String deliveryStatus = delivery != null ? delivery.getStatus() : "";
        // Case is ignored, so "SelfDelivery" counts; a null provider is never self delivery.
        boolean isSelfDelivery = "selfdelivery".equalsIgnoreCase(providerName);

        // The header row is always first and carries the creation date as received, unlike the
        // formatted status date below.
        rows.add(new HeaderOrderHistoryModel(BaseOrderHistoryModel.HEADER, id, null, order.getCreatedDate()));
        // The seller gave the reason when the system left no note; the status date is shown as the header's date is.
        rows.add(new DescOrderHistoryModel(BaseOrderHistoryModel.DESC, id, order.getStatus(), providerName,
                DateHelper.formatDateFromStringDateUTC(order.getStatusUpdatedDate(), GoSellApplication.getInstance().getString(R.string.products_ordered_detail_format_date)),
                deliveryStatus, order.getSellerNote(), StringUtils.isEmpty(order.getSystemNote()), isSelfDelivery, order.getPaymentMethod()));
        // The shipping row needs both a delivery order and its delivery info.
        if (delivery != null && delivery.getDeliveryInfo() != null) {
            rows.add(new ShippingInformationOrderHistoryModel(BaseOrderHistoryModel.SHIPPING_INFORMATION, id, delivery.getDeliveryInfo()));
        }
        if (order.getOrderItems() != null) {
            for (OrderItem item : order.getOrderItems()) {
                // One product row per item, each also given the order and delivery status and the
                // item count, e.g. a 3-item order gives three rows each carrying 3; a missing
                // image gives an empty URL.
                rows.add(new ProdOrderHistoryModel(BaseOrderHistoryModel.PRODUCT, id, String.valueOf(item.getItemId()), item.getName(),
                        item.getImage() != null ? item.getImage().getFullUrl(200) : "",
                        BCNumberFormat.formatPriceWithCurrencySymbol(true, item.getPrice()), String.valueOf(item.getQuantity()),
                        item.getModelName(), String.valueOf(item.getModelId()), order.getStatus(), deliveryStatus,
                        order.getOrderItems().size(), item.canReview(), order.getCouponDiscountInfo(), null,
                        order.getMembershipDiscountInfo(), item.getFlashSaleAmount(), item.getInventoryManageType(), item.getOrderItemIMEIs()));
            }
        }
        // Only a non-empty note adds a row.
        if (!StringUtils.isEmpty(order.getNote())) {
            rows.add(new NoteOrderHistoryModel(BaseOrderHistoryModel.NOTE, id, order.getNote()));
        }
        // The delivery's original fee is passed as both fee arguments of the payment row; with no
        // delivery both are null and the service name is null too.
        Double shippingFee = delivery != null ? delivery.getOriginalFee() : null;
        // The payment row is always added, whatever the payment method.
        rows.add(new PaymentOrderHistoryModel(BaseOrderHistoryModel.PAYMENT,
                order.getStoreBranch() != null ? order.getStoreBranch().getName() : null, id,
                order.getSubtotal(), order.getTotalPrice(), order.getTotalSummaryDiscounts(), order.getTotalTaxAmount(),
                shippingFee, shippingFee, delivery != null ? delivery.getServiceName() : null, order.getPaymentMethod(),
                order.getCurrency(), order.isPaid(), isSelfDelivery, null, null));
        // The payment method check ignores case, and the bank info must be present; the phone
        // shown is the delivery contact's, null when there is no delivery info.
        if ("BANK_TRANSFER".equalsIgnoreCase(order.getPaymentMethod()) && order.getOrderBankInfo() != null) {
            String phone = delivery != null && delivery.getDeliveryInfo() != null ? delivery.getDeliveryInfo().getPhoneNumber() : null;
            rows.add(new BankTransferOrderHistoryModel(BaseOrderHistoryModel.BANK_TRANSFER, id, phone, order.getOrderBankInfo(), order.isPaid()));
        }

        List<PaymentHistoryModel> payments = order.getDebtPaymentHistory();
        if (payments != null && !payments.isEmpty()) {
            // The header carries the paid and total payable amounts and is added only when at
            // least one payment exists.
            rows.add(new DebtHeaderOrderHistoryModel(BaseOrderHistoryModel.DEBT_PAYMENT_HISTORY_HEADER, order.getPaidAmount(), order.getTotalPayableAmount()));
            for (int i = 0; i < payments.size(); i++) {
                DebtPaymentItemOrderHistoryModel row = new DebtPaymentItemOrderHistoryModel(BaseOrderHistoryModel.DEBT_PAYMENT_HISTORY_ITEM, payments.get(i), order.getCurrency());
                // Position flags shape each row: one payment is single; otherwise the first is
                // top, the last is bottom and the rest middle, e.g. three payments give top,
                // middle, bottom and two give top, bottom.
                if (payments.size() == 1) row.setIsSingleItem(true);
                else if (i == 0) row.setIsTopItem(true);
                else if (i == payments.size() - 1) row.setIdBottomItem(true);
                else row.setMiddleItem(true);
                rows.add(row);
            }
        }

        List<OrderActionHistoryModel> actions = order.getOrderActionHistory();
        if (actions != null && !actions.isEmpty()) {
            // The action history header is a plain BaseOrderHistoryModel with only the type and
            // order id.
            rows.add(new BaseOrderHistoryModel(BaseOrderHistoryModel.ORDER_ACTION_HISTORY_ITEM_HEADER, id));
            for (int i = 0; i < actions.size(); i++) {
                OrderActionItemOrderHistoryModel row = new OrderActionItemOrderHistoryModel(BaseOrderHistoryModel.ORDER_ACTION_HISTORY_ITEM, actions.get(i));
                // Same position rule as the payment rows above.
                if (actions.size() == 1) row.setIsSingleItem(true);
                else if (i == 0) row.setIsTopItem(true);
                else if (i == actions.size() - 1) row.setIdBottomItem(true);
                else row.setMiddleItem(true);
                rows.add(row);
            }
        }

        // Only an order not yet confirmed can be cancelled.
        if ("ORDERED".equals(order.getStatus())) {
            rows.add(new BaseOrderHistoryModel(BaseOrderHistoryModel.CANCEL_ORDERED, id));
        }
        // Called once, directly, after all rows are built.
        listener.onSuccess(rows);
    }

    @Override
    public void cancelOrderImp(long orderId, OnCancelOrderListener listener) {
        GoSellApi.getMarketService().cancelOrder(orderId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<OrderDetailModel>>() {
                    @Override
                    public void onSuccess(Response<OrderDetailModel> response) {
                        // Only the status code is checked; the returned order body is ignored.
                        if (response.isSuccessful()) {
                            listener.onSuccess();
                        } else {
                            listener.onError(R.string.toast_cannot_cancel_order);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error, not only a lost connection, shows the no-connection
                        // message.
                        listener.onError(R.string.error_no_connection);
                    }
                });
    }

    /**
     * Marks the order notification with this id as read.
     */
    @Override
    public void readOrder(OnReadOrder listener, String notificationId) {
        // Long.parseLong throws NumberFormatException for a non-numeric or null id before any
        // request is made, so neither listener method runs.
        GoSellApi.getMarketService().readOrder(Long.parseLong(notificationId))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The string body is ignored; only the status code decides.
                        if (response.isSuccessful()) {
                            listener.onReadSuccess();
                        } else {
                            listener.onReadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onReadError();
                    }
                });
    }
}
