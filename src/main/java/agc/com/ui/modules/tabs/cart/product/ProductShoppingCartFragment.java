/*
 * Binds the cart layout's views and, through ProductShoppingCartViewModel, loads the customer
 * order summary that fills the debt row. initView wires pull-to-refresh and the observer, then
 * makes the first load. Every load ends by stopping the refresh spinner, either in the observer
 * or, for guests, right away. The observer reacts to each event once, so an event already handled
 * does not redraw the row.
 */
package agc.com.ui.modules.tabs.cart.product;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.debt.CustomerOrderSummaryModel;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import agc.com.ui.widget.HomeActionBar;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

/**
 * The first product cart screen (the cart tab now uses ProductShoppingCartV2Fragment). It keeps its
 * view set and shows the signed-in customer's debt to the shop; a pull reloads it.
 */
public class ProductShoppingCartFragment extends BaseFragment {

    /**
     * ButterKnife fills these by id from fragment_product_shopping_cart; each id must exist there
     * with a matching view type, or binding throws.
     */
    @BindView(R.id.fragment_product_shopping_cart_action_bar)
    HomeActionBar mActionBarHome;
    @BindView(R.id.fragment_product_shopping_cart_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_product_shopping_cart_rc_list)
    RecyclerView rcList;
    @BindView(R.id.fragment_product_shopping_cart_layout_checkout)
    RelativeLayout rlLayoutCheckout;
    @BindView(R.id.llContinue)
    LinearLayout btnCheckout;
    @BindView(R.id.rlSmartPayPal)
    RelativeLayout rlSmartPayPal;
    @BindView(R.id.btnSmartPayPal)
    ImageButton btnSmartPayPal;
    @BindView(R.id.fragment_product_shopping_cart_tv_total)
    TextView tvTotal;
    @BindView(R.id.fragment_product_shopping_cart_no_internet_connection_view)
    NoInternetConnectionView noInternetConnectionView;
    @BindView(R.id.fragment_product_shopping_cart_group_checkout_price)
    RelativeLayout groupCheckoutPrice;
    /**
     * Must be an OrderSummaryView2 in the layout, since the field has that type.
     */
    @BindView(R.id.fragment_product_shopping_cart_order_summary_view)
    OrderSummaryView2 orderSummaryView;
    @BindView(R.id.fragment_product_shopping_cart_iv_toggle_order_summary)
    ImageView ivToggleOrderSummaryView;
    @BindView(R.id.rlToggleOrderSummary)
    RelativeLayout rlToggleOrderSummary;
    @BindView(R.id.cart_empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.llDiscountContainer)
    LinearLayout llDiscountContainer;
    @BindView(R.id.fragment_product_shopping_cart_group_earning_point)
    RelativeLayout layoutEarningPoint;
    @BindView(R.id.fragment_product_shopping_cart_tv_earning_point)
    TextView tvEarningPoint;
    @BindView(R.id.llRedeemPointContainer)
    LinearLayout llRedeemPointContainer;
    @BindView(R.id.vCoverUsePointContainer)
    View vCoverUsePointContainer;
    @BindView(R.id.tvAvailablePoints)
    TextView tvAvailablePoints;
    @BindView(R.id.tvAppliedCoupon)
    TextView tvAppliedCoupon;
    @BindView(R.id.ivDiscountIcon)
    ImageView ivDiscountIcon;
    @BindView(R.id.llWholesaleContainer)
    LinearLayout llWholesaleContainer;
    @BindView(R.id.tvWholesale)
    TextView tvWholesale;
    @BindView(R.id.ivUsePointArrow)
    ImageView ivUsePointArrow;
    @BindView(R.id.ivIconUsePoint)
    ImageView ivIconUsePoint;
    @BindView(R.id.tvAvailablePointLabel)
    TextView tvAvailablePointLabel;
    @BindView(R.id.tvUsePoint)
    TextView tvUsePoint;
    @BindView(R.id.tvDiscountTitle)
    TextView tvDiscountTitle;
    @BindView(R.id.llCouponContainer)
    LinearLayout llCouponContainer;
    @BindView(R.id.flClearCoupon)
    FrameLayout flClearCoupon;
    @BindView(R.id.ivDiscountArrow)
    ImageView ivDiscountArrow;
    @BindView(R.id.tvDebtAmount)
    TextView tvDebtAmount;
    @BindView(R.id.rlDebtContainer)
    RelativeLayout rlDebtContainer;
    @BindView(R.id.ivIconDebt)
    ImageView ivIconDebt;
    @BindView(R.id.tvCoupon)
    TextView tvSelectOrInputCode;

    /**
     * Created in initView, before any observer or load uses it.
     */
    private ProductShoppingCartViewModel viewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_product_shopping_cart;
    }

    @Override
    protected void initView(View rootView) {
        // Scoped to this fragment, so it outlives a view that is rebuilt on a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(ProductShoppingCartViewModel.class);
        btnCheckout.setBackgroundColor(colorPrimaryConfig);
        swipeRefreshLayout.setColorSchemeColors(colorPrimaryConfig);
        swipeRefreshLayout.setOnRefreshListener(this::loadCustomerDebt);
        // Bound to the view lifecycle, so updates stop when the view is destroyed. The spinner is
        // cleared before the handled check, so even an event that was already seen stops it.
        viewModel.liveDataCustomerOrderSummary.observe(getViewLifecycleOwner(), event -> {
            swipeRefreshLayout.setRefreshing(false);
            if (event.isHasBeenHandled()) return;
            CustomerOrderSummaryModel summary = event.getContentIfNotHandled();
            Double debt = summary != null ? summary.debtAmount : null;
            // Only an actual debt is shown.
            rlDebtContainer.setVisibility(debt != null && debt != 0 ? View.VISIBLE : View.GONE);
            // The amount is written even when the row is hidden, and null is formatted as 0. A
            // debt of 150000 shows that amount with the currency symbol, while 0 hides the row.
            tvDebtAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, debt != null ? debt : 0));
        });
        loadCustomerDebt();
    }

    /**
     * The debt is the signed-in user's; guests have none.
     */
    private void loadCustomerDebt() {
        // Only a cached, logged-in user triggers a request; the shop id comes from the theme
        // config, and both user ids are sent as strings.
        if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged()) {
            viewModel.getCustomerOrderSummary(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                    String.valueOf(AppUtils.getCustomerId()),
                    String.valueOf(AppUtils.getGoSellUserCache().getId()));
        } else {
            // Without a request there is no event to stop the spinner, so it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
