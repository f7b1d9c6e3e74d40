/*
 * Reuses the product-order presenter, interactor and view contract for a deal order. initView
 * builds the presenter around the order id and attaches this screen; loadMainData then asks the
 * presenter for the order, which arrives in onLoadMainContentResponse. Cancelling goes through the
 * presenter, and on success the screen sets RESULT_OK and reloads so the status and button
 * refresh.
 */
package agc.com.ui.general.module.list_ordered.order_success_deal;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.module.list_ordered.order_success_product.OrderProductSuccessInteractorImp;
import agc.com.ui.general.module.list_ordered.order_success_product.OrderProductSuccessPresenterImp;
import agc.com.ui.general.module.list_ordered.order_success_product.OrderProductSuccessView;
import agc.com.ui.modules.tabs.home.model.OrderModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.view.View;

/**
 * Shows one ordered deal (extra "OrderId"): its name, code, price, status and delivery address,
 * with a cancel button while it is still only ordered. Opened from a notification ("NotifId"), the
 * notification is marked read. "OrderStatus" tells who the screen is shown to.
 */
public class OrderDealSuccessActivity extends BaseActivity implements OrderProductSuccessView {

    /**
     * Who looks at the order: the buyer reviewing it, or the buyer told of a seller's change.
     */
    public enum OrderStatus {
        REVIEW_BY_BUYER,
        REVIEW_BY_SELLER
    }

    /**
     * Created after the cancel listener is set; the lambda reads the field only when clicked, by
     * which time it is assigned.
     */
    private OrderProductSuccessPresenterImp mPresenter;
    private long mOrderId;
    private FontTextView tvName;
    private FontTextView tvCode;
    private FontTextView tvPrice;
    private FontTextView tvStatus;
    private FontTextView tvAddress;
    private FontTextView btnCancel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_deal_success;
    }

    @Override
    protected void initView() {
        // -1 when the extra is missing; it is passed on as it is.
        mOrderId = getIntent().getLongExtra("OrderId", -1);
        View rlActionBar = findViewById(R.id.activity_order_deal_success_rl_action_bar);
        // Top padding by the status bar height keeps the bar's content below the status bar, while
        // the colour fills behind it.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        ActionBarBasic actionBar = findViewById(R.id.activity_order_deal_success_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.order_deal_success_title));
        actionBar.setBackBtnClicked(v -> onBackPressed());
        tvName = findViewById(R.id.activity_order_deal_success_tv_name);
        tvCode = findViewById(R.id.activity_order_deal_success_tv_code);
        tvPrice = findViewById(R.id.activity_order_deal_success_tv_price);
        tvStatus = findViewById(R.id.activity_order_deal_success_tv_status);
        tvAddress = findViewById(R.id.activity_order_deal_success_tv_address);
        btnCancel = findViewById(R.id.activity_order_deal_success_btn_cancel);
        btnCancel.setText(R.string.cancel_order);
        btnCancel.setBackgroundColor(colorPrimaryConfig);
        btnCancel.setOnClickListener(v -> mPresenter.cancelOrder(mOrderId));

        // The interactor is built around the order id, so loading acts on that order; cancelOrder
        // is also given the same id.
        mPresenter = new OrderProductSuccessPresenterImp(new OrderProductSuccessInteractorImp(mOrderId));
        mPresenter.attachView(this);
        // Only a positive id marks a notification read; a missing extra gives -1 and skips it.
        long notifId = getIntent().getLongExtra("NotifId", -1);
        if (notifId > 0) {
            mPresenter.readOrder(notifId);
        }
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.activity_order_deal_success_no_internet;
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        mPresenter.loadMainData();
    }

    @Override
    public void onLoadMainContentResponse(Object obj) {
        // The presenter hands back an Object and here it is always cast to OrderModel, so the
        // interactor must deliver that type.
        OrderModel order = (OrderModel) obj;
        tvName.setText(order.getName());
        tvCode.setText(order.getCode());
        tvPrice.setText(order.getTotalPrice());
        tvStatus.setText(order.getStatus());
        // Without delivery info the address view keeps its previous text.
        if (order.getDeliveryInfo() != null) {
            tvAddress.setText(order.getDeliveryInfo().getAddress());
        }
        // The cancel button shows only for status ORDERED in any letter case; after a successful
        // cancel the reload hides it.
        btnCancel.setVisibility("ORDERED".equalsIgnoreCase(order.getStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMainContentError() {
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
    }

    @Override
    public void onShowLoadingProgress() {
        showLoadingDialog();
    }

    @Override
    public void onHideLoadingProgress() {
        hideLoadingDialog();
    }

    @Override
    public void onShowDisconnection() {
        // The no-internet view shows only when the network is really down and the layout has that
        // view.
        if (!AppUtils.isNetworkAvailable(this) && mNoInternetView != null) {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideDisconnection() {
        if (mNoInternetView != null) {
            mNoInternetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelOrderSuccess() {
        // RESULT_OK tells the opening screen the order changed, and the reload then shows the new
        // status.
        setResult(RESULT_OK);
        mPresenter.loadMainData();
    }

    @Override
    public void onCancelOrderError() {
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
    }

    @Override
    public void onCannotCancel() {
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.order_deal_cannot_cancel));
    }

    /**
     * The read result needs no change on screen.
     */
    @Override
    public void onReadResponse(boolean b) {
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
