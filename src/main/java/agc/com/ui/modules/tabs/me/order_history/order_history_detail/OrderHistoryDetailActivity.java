/*
 * Shows one order's detail as a list of typed rows and lets the user refresh, cancel, write a
 * review, and open item, IMEI, discount, cost and bank-transfer views. initView creates the view
 * models, presenter and adapter, then reads the launch intent, which either asks the presenter to
 * load by order id or hands it an order decoded from JSON. Results arrive through the view
 * callbacks: onLoadOrderDataSuccess fills mData, gives it to the adapter, and starts PayPal
 * transaction and full-address lookups that later patch rows in place. mData, debtAmount and
 * isLoading are shared by the load, refresh and LiveData paths, and isLoading blocks a second
 * refresh while one is running.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.PayPalTransactionModel;
import agc.com.shared.model.debt.CustomerOrderSummaryModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.dialog.ConfirmationDialog;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.event.UpdateNotificationEvent;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.general.viewholder.order_history.BaseOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.CancelButtonOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.ShippingInformationViewHolder;
import agc.com.ui.modules.address.AddressUtils;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailViewModel;
import agc.com.ui.modules.review.write_review.WriteReviewActivity;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartViewModel;
import agc.com.ui.modules.tabs.home.adapter.OrderHistoryAdapter;
import agc.com.ui.modules.tabs.home.model.DeliveryInfo;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.order_history.BCOrderGroupModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ShippingInformationOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.me.order_history.ListImeiActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BankTransferContentOrderCompleteBottomSheet;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.CostListBottomSheet;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.DiscountDetailBottomSheet;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderHistoryDetailActivity extends BaseActivity implements OrderHistoryDetailView, CancelButtonOrderHistoryViewHolder.OnCancelOrderListener {

    @BindView(R.id.rv_order_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.action_bar_order_detail)
    ActionBarBasic mActionBar;

    private OrderHistoryAdapter mAdapter;
    private OrderHistoryDetailPresenterImp mPresenter;
    private long mOrderId;
    /**
     * Rows currently shown. Each successful load clears and refills it, and the PayPal observer
     * scans it to find the payment row to patch.
     */
    private List<BaseOrderHistoryModel> mData = new ArrayList<>();
    /**
     * Customer debt from the order summary, or null when no summary has arrived. It stays null for
     * a logged-out user because the summary is never requested. It is passed to the adapter after
     * every load and again whenever a summary event comes in.
     */
    private Double debtAmount = null;

    /**
     * Set once a cancel succeeds. After that, every onStop posts a CANCEL_ORDER event on the
     * default EventBus.
     */
    private boolean mCancelOrderSuccessfully = false;

    /**
     * True from loadOrderData until handleAfterLoaded runs. Swipe refreshes and post-cancel
     * reloads are skipped while it is set. The JSON launch path never sets it.
     */
    private boolean isLoading;
    /**
     * Timer behind the scroll that follows a delivery-header toggle; onDestroy disposes it if it
     * is still pending.
     */
    private Disposable scrollDownDisposable;

    ProductShoppingCartViewModel productShoppingCartViewModel;
    /**
     * Used here only to fetch this order's PayPal transaction and to observe the result.
     */
    private ServiceBookingHistoryDetailViewModel viewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_history_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShowLoading(boolean isShowLoading) {
        if (isShowLoading)
            showLoadingDialog();
        else
            hideLoadingDialog();
    }

    // region cancel order
    @Override
    public void onCancelOrderSuccess() {
        // A reload starts only when no load is running; the success flag is recorded either way so
        // onStop still posts its event.
        mCancelOrderSuccessfully = true;
        if (!isLoading)
            refreshData();
    }

    /**
     * Empties mData and the adapter first, then loads again; the success handler refills both from
     * the new response.
     */
    private void refreshData() {
        mData.clear();
        mAdapter.clearData();
        loadOrderData();
    }

    @Override
    public void onCancelOrderError(int errorResId) {
        // An id below zero means there is no message to show. A failure while resolving the string
        // or showing the snackbar is caught and dropped.
        if (errorResId > -1)
            try {
                GoSellStatusSnackbar.INSTANCE.longError(getString(errorResId));
            } catch (Exception ex) {
            }
    }
    // endregion

    // region implement onLoadOrderDataSuccess
    @Override
    public void onLoadOrderDataSuccess(List<BaseOrderHistoryModel> data) {

        // A null list keeps the rows already shown but still falls through to handleAfterLoaded.
        if (data != null) {

            // mData is cleared before copying, so a repeated success replaces the backing list
            // instead of growing it.
            mData.clear();
            mData.addAll(data);

            mAdapter.addMoreData(mData);
            mAdapter.loadDebt(debtAmount);

            // i is each row's index in mData. It is handed to getFullAddress as the adapter
            // position whose view holder will receive the resolved address.
            int i = -1;
            for (BaseOrderHistoryModel itemData : mData) {
                i++;
                // Every PAYPAL payment row triggers a transaction fetch for this order. The result
                // comes back through liveDataPayPalTransaction, observed in initView.
                if (itemData instanceof PaymentOrderHistoryModel &&
                        "PAYPAL".equalsIgnoreCase(((PaymentOrderHistoryModel) itemData).getPaymentMethod())) {
                    viewModel.getPayPalTransaction(String.valueOf(mOrderId));
                }
                if (itemData instanceof ShippingInformationOrderHistoryModel) {
                    getFullAddress( (ShippingInformationOrderHistoryModel) itemData, i);
                }
            }

        }
        // Runs whether or not data was null, so the swipe spinner stops and isLoading resets on
        // every success callback.
        handleAfterLoaded();
    }

    /**
     * Copies the row's delivery fields into a CustomerProfileAddressModel and asks AddressUtils
     * for a full address string. On success it writes the string into deliveryInfo and rebinds the
     * visible holder at that position. The error callback and the two region-specific callbacks do
     * nothing, so the row keeps the address it was loaded with.
     */
    void getFullAddress(ShippingInformationOrderHistoryModel shippingInformationOrderHistoryModel, int position) {
        CustomerProfileAddressModel model = new CustomerProfileAddressModel();
        DeliveryInfo deliveryInfo = shippingInformationOrderHistoryModel.getDeliveryInfo();
        model.setAddress(deliveryInfo.getAddress());
        model.setAddress2(deliveryInfo.getAddress2());
        model.setCountryCode(deliveryInfo.getCountryCode());
        model.setDistrictCode(deliveryInfo.getDistrictCode());
        model.setLocationCode(deliveryInfo.getLocationCode());
        model.setWardCode(deliveryInfo.getWardCode());
        model.setZipCode(deliveryInfo.getZipCode());
        model.setCity(deliveryInfo.getCity());

        AddressUtils.loadFullAddress(model, false, new AddressUtils.OnGroupISO3166ModelResponse() {
            @Override
            public void onSuccessInsideVietnam(ISO3166Model city, ISO3166Model district, ISO3166Model ward) {

            }

            @Override
            public void onSuccessOutsideVietnam(ISO3166Model country, ISO3166Model state) {

            }

            @Override
            public void onSuccess(String address) {
                deliveryInfo.setAddress(address);
                findViewHolderAndUpdateAddress(position, deliveryInfo);
            }

            @Override
            public void onError() {

            }
        });
    }

    void findViewHolderAndUpdateAddress(int position, DeliveryInfo  deliveryInfo){
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, such as
        // one scrolled off screen. The instanceof check then skips the update.
        BaseOrderHistoryViewHolder  holder = (BaseOrderHistoryViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof ShippingInformationViewHolder) {
            ((ShippingInformationViewHolder)holder).bindDataWith(deliveryInfo);
        }
    }

    @Override
    public void onLoadOrderDataError() {

        // Only ends the loading state. After refreshData the list stays empty until a later load
        // succeeds.
        handleAfterLoaded();
    }

    @Override
    public void onReadResponse(boolean isSuccess) {
        // Posts MARK_AS_READ_NOTIFICATION whether isSuccess is true or false.
        UpdateNotificationEvent updateNotificationEvent = new UpdateNotificationEvent("MARK_AS_READ_NOTIFICATION");
        EventBus.getDefault().post(updateNotificationEvent);
    }

    // endregion
    private void handleAfterLoaded() {
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        isLoading = false;
    }

    @Override
    protected void initView() {

        // The view models and presenter must exist before setupList and loadDataIntent run,
        // because the first load calls both mPresenter and productShoppingCartViewModel.
        productShoppingCartViewModel = new ViewModelProvider(this).get(ProductShoppingCartViewModel.class);
        viewModel = new ViewModelProvider(this).get(ServiceBookingHistoryDetailViewModel.class);

        // Attaching the view is what lets the presenter deliver its loading, load, cancel and read
        // callbacks to this activity.
        mPresenter = new OrderHistoryDetailPresenterImp(new OrderHistoryDetailInteractorImp(this));
        mPresenter.attachView(this);

        setupList();

        initActionBar();

        // Starts the first load before the observers below are registered. LiveData hands a new
        // observer its latest value, so a result posted earlier is still delivered.
        loadDataIntent();

        viewModel.liveDataPayPalTransaction.observe(this, mPayPalTransactionEvent -> {
            // Events already consumed are skipped, so one transaction result is applied once.
            if (mPayPalTransactionEvent.isHasBeenHandled()) {
                return;
            }
            PayPalTransactionModel payPalTransactionModel = mPayPalTransactionEvent.getContentIfNotHandled();
            // With a transaction, the first PAYPAL payment row in mData gets its id and details.
            // Rows with other payment methods are left alone.
            if (payPalTransactionModel != null) {
                PaymentOrderHistoryModel mPaymentOrderHistoryModel = null;
                for (BaseOrderHistoryModel itemData : mData) {
                    if (itemData instanceof PaymentOrderHistoryModel &&
                            "PAYPAL".equalsIgnoreCase(((PaymentOrderHistoryModel) itemData).getPaymentMethod())) {
                        mPaymentOrderHistoryModel = (PaymentOrderHistoryModel)itemData;
                        break;
                    }
                }
                if (mPaymentOrderHistoryModel != null) {
                    mPaymentOrderHistoryModel.setTransactionId(payPalTransactionModel.getTransactionId());
                    mPaymentOrderHistoryModel.setPayPalTransaction(payPalTransactionModel);
                }

            } else {
                // No transaction came back, so the first PAYPAL row's transaction id and details
                // are reset to null.
                PaymentOrderHistoryModel mPaymentOrderHistoryModel = null;
                for (BaseOrderHistoryModel itemData : mData) {
                    if (itemData instanceof PaymentOrderHistoryModel &&
                            "PAYPAL".equalsIgnoreCase(((PaymentOrderHistoryModel) itemData).getPaymentMethod())) {
                        mPaymentOrderHistoryModel = (PaymentOrderHistoryModel)itemData;
                        break;
                    }
                }

                if (mPaymentOrderHistoryModel != null) {
                    mPaymentOrderHistoryModel.setTransactionId(null);
                    mPaymentOrderHistoryModel.setPayPalTransaction(null);
                }
            }
            // The payment row was changed in place, so the whole list is handed back to the
            // adapter and redrawn.
            if (mAdapter != null) {
                mAdapter.switchData(mData);
                mAdapter.notifyDataSetChanged();
            }
        });

        productShoppingCartViewModel.liveDataCustomerOrderSummary.observe(this, customerOrderSummaryModelEvent -> {
            if (customerOrderSummaryModelEvent.isHasBeenHandled()) {
                return;
            }
            CustomerOrderSummaryModel customerOrderSummaryModel = customerOrderSummaryModelEvent.getContentIfNotHandled();
            // Reset before reading so an event with no summary clears a previous debt instead of
            // keeping it.
            debtAmount = null;
            if (customerOrderSummaryModel != null) {
                debtAmount = customerOrderSummaryModel.debtAmount;
            }
            if (mAdapter != null) {
                mAdapter.loadDebt(debtAmount);
            }
        });

    }

    private void showCancelOrderConfirmDialog() {

        // Only the positive button calls the presenter to cancel mOrderId. Its outcome comes back
        // through onCancelOrderSuccess or onCancelOrderError. Both buttons close the dialog with
        // dismissAllowingStateLoss, which does not throw if state has already been saved.
        ConfirmationDialog dialog = ConfirmationDialog.getInstance(getString(R.string.market_text_confirmation),
                getString(R.string.market_text_are_you_sure_cancel_order),
                getString(R.string.cancel_order_dialog_text_no),
                getString(R.string.cancel_order_dialog_text_yes));

        dialog.setListener(new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onPositiveClick() {
                mPresenter.cancelOrder(mOrderId);
                if (dialog != null)
                    dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onNegativeClick() {
                if (dialog != null)
                    dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onSingleActionClick() {

            }
        });
        dialog.show(getSupportFragmentManager(), "confirmation_dialog");
    }

    private View.OnClickListener btnBackClicked = view -> {
        finishActivityWithAnimation();
    };

    private void initActionBar() {
        // Top padding equal to the status bar height keeps the action bar content below the status
        // bar. The background takes the shop theme's primary color.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        mActionBar.setTitle(AppUtils.getString(R.string.title_order_details));
        mActionBar.setVisibleBackBtn(View.VISIBLE);
        mActionBar.setBackBtnClicked(btnBackClicked);
    }

    private void loadDataIntent() {
        // Two launch shapes are accepted. An "OrderInfo" bundle with an "OrderId" string loads by
        // id, and also marks a notification read when "NotificationId" is non-empty. Otherwise an
        // "ORDER_DETAIL" JSON string is decoded and given to the presenter directly. The bundle
        // wins when both are present; with neither, nothing loads.
        Bundle bundle = getIntent().getParcelableExtra("OrderInfo");
        String notificationContentSerialized = null;
        if (getIntent().hasExtra("ORDER_DETAIL"))
            notificationContentSerialized = getIntent().getStringExtra("ORDER_DETAIL");

        if (bundle != null && bundle.getString("OrderId") != null) {
            // Long.valueOf throws NumberFormatException for a non-numeric id; for example "123"
            // becomes 123L.
            mOrderId = Long.valueOf(Objects.requireNonNull(bundle.getString("OrderId")));

            loadOrderData();

            String notificationId = bundle.getString("NotificationId", "");
            if (!StringUtils.isEmpty(notificationId))
                mPresenter.readOrder(notificationId);

        } else if (!TextUtils.isEmpty(notificationContentSerialized)) {

            // This path bypasses loadOrderData, so isLoading stays false and no debt summary is
            // requested.
            OrderDetailModel orderDetailModel = new Gson().fromJson(notificationContentSerialized, OrderDetailModel.class);
            mOrderId = orderDetailModel.getId();
            mPresenter.loadOrderData(orderDetailModel);
        }

    }

    private void loadOrderData() {
        // Set before the request so swipe and post-cancel refreshes wait until handleAfterLoaded
        // clears it.
        isLoading = true;
        mPresenter.loadOrderData(mOrderId);

        // The debt summary is requested only for a logged-in user, keyed by shop id, customer id
        // and user id. Its result arrives through liveDataCustomerOrderSummary.
        if (AppUtils.getGoSellUserCache().isLogged()) {
            productShoppingCartViewModel.getCustomerOrderSummary(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                    String.valueOf(AppUtils.getCustomerId()),
                    String.valueOf(AppUtils.getGoSellUserCache().getId()));
        }
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is built over mData itself, and this activity is registered as its cancel
        // listener, so the cancel row's button ends in onCancelOrder.
        mAdapter = new OrderHistoryAdapter(this, mData);
        mAdapter.setOnCancelOrderListener(this);
        mAdapter.setOnItemClickListener(new ProductOrderHistoryViewHolder.OnItemClickListener() {
            @Override
            public void onItemClickLister(ProdOrderHistoryModel data) {

                if (OrderHistoryDetailActivity.this != null) {
                    Intent intent = new Intent(OrderHistoryDetailActivity.this, ItemDetailsActivity.class);

                    // Long.parseLong throws NumberFormatException if the item or variation id is
                    // not a plain decimal number.
                    intent.putExtra("Detail_ItemId", Long.parseLong(data.getItemId()));
                    intent.putExtra("Detail_VariationModeId", Long.parseLong(data.getVariationId()));
                    intent.putExtra("From", OrderHistoryDetailActivity.class.toString());
                    openOtherActivityWithAnimation(intent);
                }
            }

            @Override
            public void onWriteReviewClick(ProdOrderHistoryModel data) {
                Intent intent = new Intent(OrderHistoryDetailActivity.this, WriteReviewActivity.class);
                intent.putExtra("OrderInfo", data);
                // WRITE_REVIEW matches onActivityResult, where a successful review reloads the
                // order.
                openOtherActivityForResult(intent, Constants.REQUEST_CODE.WRITE_REVIEW);
            }

            @Override
            public void onSelectedImeiClick(ProdOrderHistoryModel data) {
                Intent intent = new Intent(OrderHistoryDetailActivity.this, ListImeiActivity.class);
                // The row's IMEI entries are passed under "LIST_IMEI" as a parcelable list.
                intent.putParcelableArrayListExtra("LIST_IMEI", data.getOrderItemImeis());
                openOtherActivityWithAnimation(intent);
            }

            @Override
            public void onShowDiscountDetail(PaymentOrderHistoryModel data) {

                DiscountDetailBottomSheet newInstance = new DiscountDetailBottomSheet();
                newInstance.setData(data);
                newInstance.setOrderHistory(true);
                newInstance.show(getSupportFragmentManager(), "DISCOUNT_DETAIL");
            }

            @Override
            public void onShowCostList(List<OrderCostModel> data) {
                CostListBottomSheet costListBottomSheet = new CostListBottomSheet();
                Bundle bundle = new Bundle();

                // Bundle.putParcelableArrayList accepts only an ArrayList, so the incoming List is
                // copied into one.
                ArrayList<OrderCostModel> arrayList = new ArrayList<>(data);

                bundle.putParcelableArrayList(CostListBottomSheet.COST_LIST, arrayList);
                costListBottomSheet.setArguments(bundle);
                costListBottomSheet.show(getSupportFragmentManager(), "COST_LIST");
            }

            @Override
            public void onShowBankTransferContent(BCOrderGroupModel bcOrderGroupModel, String phoneNumber) {

                // A null group opens no sheet.
                if(bcOrderGroupModel != null) {
                    BankTransferContentOrderCompleteBottomSheet bankTransferContentOrderCompleteBottomSheet = new BankTransferContentOrderCompleteBottomSheet();
                    bankTransferContentOrderCompleteBottomSheet.setBcGroupId(String.valueOf(bcOrderGroupModel.getId()));
                    bankTransferContentOrderCompleteBottomSheet.setOrderIds(bcOrderGroupModel.getOrderIds());
                    bankTransferContentOrderCompleteBottomSheet.setPhoneNumber(phoneNumber);
                    bankTransferContentOrderCompleteBottomSheet.show(getSupportFragmentManager(), "BANK_TRANSFER_CONTENT");
                }
            }
        });
        // Toggling the delivery header changes whether partial delivery rows are shown and
        // rebuilds the rows from mData. After 300 ms the list scrolls down by 300 px. The scroll
        // is posted to the RecyclerView because Completable.timer fires on RxJava's computation
        // thread, not the main thread.
        mAdapter.setOnHeaderDeliveryListener(isShow -> {
            mAdapter.setShowPartialOrderDeliveryList(isShow);
            mAdapter.switchData(mData);

            scrollDownDisposable = Completable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribe(() -> {
                        mRecyclerView.post(() -> mRecyclerView.smoothScrollBy(0, 300));
                    });
        });
        // The adapter gets a WeakReference to the list rather than a strong one.
        mAdapter.setRecyclerView(new WeakReference<>(mRecyclerView));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A swipe during a running load does nothing extra; that load's handleAfterLoaded
            // stops the spinner.
            if (!isLoading) {
                refreshData();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a saved review (result OK from request WRITE_REVIEW) triggers a reload.
        if (requestCode == Constants.REQUEST_CODE.WRITE_REVIEW && resultCode == RESULT_OK) {
            refreshData();
        }
        // The super call runs for every result, including the review reload case.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and cancels a pending scroll timer before the base class tears
        // the screen down.
        if (mPresenter != null)
            mPresenter.detachView();

        if (scrollDownDisposable != null && !scrollDownDisposable.isDisposed())
            scrollDownDisposable.dispose();

        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (mCancelOrderSuccessfully)
            EventBus.getDefault().post(new BaseEvent("CANCEL_ORDER"));
        super.onStop();
    }

    @Override
    protected void applyShopThemeMobileConfigs() {
        super.applyShopThemeMobileConfigs();

        // Also paints the action bar itself with the theme's primary color, beyond what the base
        // class applies.
        mActionBar.setBackgroundColor(colorPrimaryConfig);
    }

    @Override
    public void onCancelOrder() {
        // Cancellation goes through the confirmation dialog; nothing is sent until the user
        // confirms.
        showCancelOrderConfirmDialog();

    }
}
