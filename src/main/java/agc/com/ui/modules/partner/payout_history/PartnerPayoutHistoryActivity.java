/*
 * Shows one partner's payout history as a paged, pull-to-refresh list with a filter sheet.
 * initView creates the view model with the partner code from the intent and builds the list. It
 * then observes three view-model streams: the paged list feeds the adapter, the paging state shows
 * or hides the bottom load-more spinner, and the initial-load state switches between the list and
 * the empty view and drives the loading dialog. Filter choices live in this activity's three
 * fields. refreshData copies them into the view model, and they reach the data source only when
 * the view model invalidates it.
 */
package agc.com.ui.modules.partner.payout_history;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.payout_history.adapter.PartnerPayoutHistoryAdapter;
import agc.com.ui.modules.partner.payout_history.filter.PartnerPayoutHistoryFilterBottomSheet;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FilterButtonView;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Date;

public class PartnerPayoutHistoryActivity extends BaseActivity {

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;

    @BindView(R.id.actionBar)
    ActionBarBasic actionBar;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.rlvPartnerPayoutHistory)
    RecyclerView rlvPartnerPayoutHistory;

    @BindView(R.id.pbLoadingMore)
    ProgressBar pbLoadingMore;

    @BindView(R.id.llPartnerPayoutContainer)
    LinearLayout llPartnerPayoutContainer;

    @BindView(R.id.llNoDataContainer)
    LinearLayout llNoDataContainer;

    @BindView(R.id.fbvFilter)
    FilterButtonView fbvFilter;

    private PartnerPayoutHistoryAdapter adapter;

    private PartnerPayoutHistoryViewModel viewModel;

    /**
     * Read once from the intent extra. It is -1 when the extra is absent, and is then passed on as
     * the string "-1".
     */
    private long partnerCode;

    /**
     * Current payment-term filter; null counts as unset when the filter badge is computed.
     */
    private Calendar paymentTerm = null;

    private Date fromDate = null;

    private Date toDate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists from API 21, and it only takes effect with system-bar
        // backgrounds drawn and translucent status cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_payout_history;
    }

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(PartnerPayoutHistoryViewModel.class);
        rlActionBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_f4f4f4, null));
        actionBar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_f4f4f4, null));
        actionBar.setTitleColor(ResourcesCompat.getColor(getResources(), R.color.colorBlack, null));
        actionBar.setTitle(getString(R.string.payout_history));
        actionBar.setBackIcon(R.mipmap.ic_partner_black_back);
        actionBar.setBackBtnClicked(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });

        fbvFilter.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // A new sheet is built on each tap and seeded with the current selections, so it
                // opens showing what is already applied.
                PartnerPayoutHistoryFilterBottomSheet partnerPayoutHistoryFilterBottomSheet = new PartnerPayoutHistoryFilterBottomSheet();
                partnerPayoutHistoryFilterBottomSheet.setPaymentTerm(paymentTerm);
                partnerPayoutHistoryFilterBottomSheet.setFromDate(fromDate);
                partnerPayoutHistoryFilterBottomSheet.setToDate(toDate);
                // Stores the three choices first, because both updateFilterNumber and refreshData
                // read these fields rather than the callback arguments.
                partnerPayoutHistoryFilterBottomSheet.setListener((calendar, selectedFromDate, selectedToDate) -> {
                    paymentTerm = calendar;
                    fromDate = selectedFromDate;
                    toDate = selectedToDate;
                    updateFilterNumber();
                    refreshData();
                });
                partnerPayoutHistoryFilterBottomSheet.show(getSupportFragmentManager(), "FILTER");
            }
        });

        partnerCode = getIntent().getLongExtra("PARTNER_CODE", -1L);

        // Must run before initObserver: getNetworkState and getRefreshState read the data source
        // factory that initData creates.
        viewModel.initData(String.valueOf(partnerCode));
        // Must precede initObserver, because the adapter::submitList method reference is evaluated
        // when observe is called and throws if adapter is still null.
        initRecyclerView();
        initObserver();
        // A pull reuses refreshData, so it reloads with whatever filters are currently set.
        srlRefresh.setOnRefreshListener(this::refreshData);
    }

    public void initObserver() {
        viewModel.getPartnerPayoutHistory().observe(this, adapter::submitList);

        // Any status other than SUCCESS or FAILED shows the bottom spinner; hiding it waits 500
        // ms.
        viewModel.getNetworkState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.SUCCESS || networkState.getStatus() == NetworkState.Status.FAILED)
                hideLoadingMorePrecessBar();
            else
                showLoadingMoreProcessBar();
        });

        // Tracks only the first page load. FAILED swaps in the empty view, while SUCCESS shows the
        // list container whether or not rows came back.
        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingProgress();
                showEmptyCase();
            } else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                showOrdersRecyclerView();
                hideLoadingProgress();
            } else {
                // The full-screen dialog appears only when the load was not started by a pull,
                // since the swipe layout then shows its own indicator.
                if (!srlRefresh.isRefreshing())
                    showLoadingDialog();
            }
        });
    }

    private void refreshData() {
        viewModel.setPaymentTerm(paymentTerm);
        viewModel.setFromDate(fromDate);
        viewModel.setToDate(toDate);
        viewModel.refresh();
    }

    private void showOrdersRecyclerView() {
        llPartnerPayoutContainer.setVisibility(View.VISIBLE);
        llNoDataContainer.setVisibility(View.GONE);
    }

    private void showEmptyCase() {
        llPartnerPayoutContainer.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
    }

    /**
     * After a 1000 ms delay, dismisses both the loading dialog and the swipe indicator, whichever
     * of them started the load.
     */
    private void hideLoadingProgress() {
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            srlRefresh.setRefreshing(false);
        }, 1000);
    }

    /**
     * Counts active filters for the badge. The payment term counts as one, and the date range
     * counts as one only when both ends are set. For example, a term plus only fromDate gives 1,
     * and all three set gives 2.
     */
    private void updateFilterNumber() {
        int i = 0;
        if (paymentTerm != null)
            i++;

        if (fromDate != null && toDate != null)
            i++;

        fbvFilter.setBadge(i);
    }

    private void showLoadingMoreProcessBar() {
        pbLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMorePrecessBar() {
        new Handler().postDelayed(() -> pbLoadingMore.setVisibility(View.GONE), 500);
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvPartnerPayoutHistory.setLayoutManager(linearLayoutManager);

        adapter = new PartnerPayoutHistoryAdapter();
        rlvPartnerPayoutHistory.setAdapter(adapter);
        // Adds 16 dp of vertical spacing between rows, converted to pixels for this screen.
        rlvPartnerPayoutHistory.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(16, this), true));
    }
}
