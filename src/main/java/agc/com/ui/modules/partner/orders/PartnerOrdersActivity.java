/*
 * Lists a partner's orders page by page, with swipe-to-refresh. Intent extras give the partner
 * code, date range and filter, which are passed to the view model before initData builds the paged
 * source. Two observed states drive the screen: the initial-load state switches between the list,
 * the empty view and the loading dialog, and the paging state shows or hides the bottom progress
 * bar. Tapping an order opens the detail screen with the order sent as JSON.
 */
package agc.com.ui.modules.partner.orders;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.bottom_sheet.PartnerFilterOrderBottomSheet;
import agc.com.ui.modules.partner.order_detail.PartnerOrderDetailV2Activity;
import agc.com.ui.modules.partner.orders.adapter.PartnerOrderPagedListAdapter;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;

public class PartnerOrdersActivity extends BaseActivity {

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.actionBar)
    ActionBarBasic actionBar;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.llPartnerOrdersContainer)
    LinearLayout llPartnerOrdersContainer;
    @BindView(R.id.rlvPartnerOrders)
    RecyclerView rlvPartnerOrders;
    @BindView(R.id.pbLoadingMore)
    ProgressBar pbLoadingMore;
    @BindView(R.id.rlNoOrders)
    RelativeLayout rlNoOrders;
    /**
     * Assigned in initRecyclerView, which must run before initObserver hands it each new paged
     * list.
     */
    PartnerOrderPagedListAdapter adapter;
    private PartnerOrdersViewModel viewModel;
    private String partnerCode;
    private String fromDate;
    private String toDate;
    private PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams;

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(PartnerOrdersViewModel.class);
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(PartnerOrdersActivity.this), 0, 0);
        rlActionBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_f4f4f4, null));
        actionBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_f4f4f4, null));
        actionBar.setTitleColor(ResourcesCompat.getColor(getResources(), R.color.colorBlack, null));
        actionBar.setTitle(getString(R.string.order));
        actionBar.setBackIcon(R.mipmap.ic_partner_black_back);
        actionBar.setBackBtnClicked(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra leaves the value null, and null is passed on to the view model as is.
        partnerCode = getIntent().getStringExtra("PARTNER_CODE");
        fromDate = getIntent().getStringExtra("FROM_DATE");
        toDate = getIntent().getStringExtra("TO_DATE");
        filterParams = getIntent().getParcelableExtra("PARTNER_ORDER_FILTER_PARAMS");
        viewModel.setPartnerCode(partnerCode);
        viewModel.setFromDate(fromDate);
        viewModel.setToDate(toDate);
        viewModel.setFilterParams(filterParams);
        // Must come after the four setters, because it copies their values into the factory, and
        // before initObserver, whose state getters read the factory it creates.
        viewModel.initData();
        initSwipeDownToRefresh();
        // Must run before initObserver, because adapter::submitList captures the adapter when it
        // is evaluated and would throw if the adapter were still null.
        initRecyclerView();
        initObserver();
    }

    private void initObserver() {
        viewModel.getPartnerOrders().observe(this, adapter::submitList);
        // SUCCESS or FAILED hides the bottom bar after 500 ms; any other status shows it at once.
        viewModel.getNetworkState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.SUCCESS
                    || networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingMorePrecessBar();
            } else {
                showLoadingMoreProcessBar();
            }
        });
        // FAILED shows the empty view even if orders were on screen before; while loading, the
        // dialog is skipped when the swipe spinner is already showing, so only one indicator
        // appears.
        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingProgress();
                showEmptyCase();
            } else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                showOrdersRecyclerView();
                hideLoadingProgress();
            } else {
                if (!srlRefresh.isRefreshing()) {
                    showLoadingDialog();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PartnerOrdersActivity.this, RecyclerView.VERTICAL, false);
        rlvPartnerOrders.setLayoutManager(layoutManager);
        adapter = new PartnerOrderPagedListAdapter();
        adapter.setListener(model -> {
            Intent intent = new Intent(PartnerOrdersActivity.this, PartnerOrderDetailV2Activity.class);
            // The whole order goes to the detail screen as a Gson JSON string under the
            // "OrderInfo" key.
            intent.putExtra("OrderInfo", new Gson().toJson(model));
            openOtherActivityWithAnimation(intent);
        });
        rlvPartnerOrders.setAdapter(adapter);
        // Adds a 16 dp vertical gap between order cards.
        rlvPartnerOrders.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(16, PartnerOrdersActivity.this), true));
    }

    /**
     * Same effect as a swipe, but without the swipe spinner, so the refresh state observer shows
     * the loading dialog instead.
     */
    public void refreshData() {
        viewModel.refresh();
    }

    /**
     * Swipe down here to reload the orders
     */
    private void initSwipeDownToRefresh() {
        srlRefresh.setOnRefreshListener(() -> {
            viewModel.refresh();
        });
    }

    private void hideLoadingProgress() {
        // Clears both the dialog and the swipe spinner, since either may be showing, and keeps
        // them up one more second after the result arrives.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            srlRefresh.setRefreshing(false);
        }, 1000);
    }

    private void showLoadingMoreProcessBar() {
        pbLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMorePrecessBar() {
        new Handler().postDelayed(() -> pbLoadingMore.setVisibility(View.GONE), 500);
    }

    private void showOrdersRecyclerView() {
        llPartnerOrdersContainer.setVisibility(View.VISIBLE);
        rlNoOrders.setVisibility(View.GONE);
    }

    private void showEmptyCase() {
        llPartnerOrdersContainer.setVisibility(View.GONE);
        rlNoOrders.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyShopThemeMobileConfigs() {
        // The status bar colour changes only when a theme config exists and on API 21 or later,
        // where setStatusBarColor is available.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            // Change theme here
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.color_f4f4f4, null));
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_orders;
    }
}
