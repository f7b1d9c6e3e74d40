/*
 * Shows the user's service booking history as a paged list, with pull-to-refresh, a load-more bar,
 * empty and offline views, and row actions to open details, dial the service or cancel a booking.
 * initView builds the list, gets the ViewModel and then observes its streams. Page data goes to
 * the adapter, and the paging network state drives the load-more bar. The initial-load state picks
 * which content view is shown, and the cancel streams drive a loading dialog and then a refresh or
 * an error dialog. A successful cancel, a swipe and the offline retry button all end in
 * viewModel.refresh(), which rebuilds the paged list.
 */
package agc.com.ui.modules.booking.service_history.service_history_list;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.home.viewholder.jewelry.collection_grid.adapter.DividerItemDecoration;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.ui.modules.booking.service_history.dialog.CancelBookingDialog;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import agc.com.ui.modules.booking.service_history.service_history_list.adapter.ServiceBookingHistoryPagedListAdapter;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

public class ServiceBookingHistoryListActivity extends BaseActivity {
    @BindView(R.id.rlActionBar) RelativeLayout rlActionBar;
    @BindView(R.id.activity_service_history_list_action_bar) ActionBarBasic actionBar;
    @BindView(R.id.activity_service_history_list_rfl_refresh) SwipeRefreshLayout swpRefresh;
    @BindView(R.id.activity_service_history_list_ll_recycler_view_container) LinearLayout llServicesContainer;
    @BindView(R.id.activity_service_history_list_rlv_services) RecyclerView rlvServices;
    @BindView(R.id.activity_service_history_list_pb_loading_more) ProgressBar pbLoadingMore;
    @BindView(R.id.activity_service_history_list_rl_no_service_booking) RelativeLayout rlNoServiceBooking;
    @BindView(R.id.activity_service_history_list_widget_no_internet) NoInternetConnectionView noInternetConnectionView;


    private ServiceBookingHistoryListViewModel viewModel;
    private ServiceBookingHistoryPagedListAdapter adapter;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_history_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Pads the action bar container down by the status bar height, so its content sits below
        // the status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBar.setTitle(getString(R.string.service_booking_list_title));
        actionBar.setBackBtnClicked(view -> onBackPressed());

        // Must run before the list observer below is registered, because adapter::submitList
        // evaluates adapter at that point and would throw a NullPointerException if it were still
        // null.
        initRecyclerView();

        viewModel = ViewModelProviders.of(this).get(ServiceBookingHistoryListViewModel.class);


        initRetryListenerForNoConnection();
        initSwipeDownToRefresh();


        viewModel.getServiceBookingList().observe(this, adapter::submitList);

        viewModel.getNetworkState().observe(this, networkState -> {
            // Any status other than SUCCESS or FAILED counts as a page still loading, so the bar
            // stays visible while a later page is fetched.
            if (networkState.getStatus() != NetworkState.Status.SUCCESS && networkState.getStatus() != NetworkState.Status.FAILED) {

                showLoadingMoreProcessBar();
            } else {

                hideLoadingMorePrecessBar();
            }
        });


        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.FAILED) {
                // Hiding is delayed by a second (see hideLoadingProgress), and it also stops the
                // swipe spinner.
                hideLoadingProgress();

                // A failed load with no connection shows the offline view, while a failed load
                // with a connection shows the empty-history view rather than an error.
                if (!AppUtils.isNetworkAvailable(this)) {

                    showErrorNetwork();
                } else {

                    showEmptyCase();
                }

            } else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                showProductsRecyclerView();
                hideLoadingProgress();
            } else {
                // During a pull-to-refresh the swipe spinner already shows progress, so the
                // blocking dialog is only shown for loads started another way, such as the first
                // load or a retry.
                if (!swpRefresh.isRefreshing())
                    showLoadingProcess();
            }

        });


        viewModel.getCancelServiceBookingNetworkState().observe(this, networkState -> {
            if (NetworkState.Status.RUNNING.equals(networkState.getStatus()))
                showLoadingDialog();
            else
                hideLoadingDialog();
        });


        viewModel.getCancelServiceBookingStatus().observe(this, result -> {
            // Only results not yet marked handled are acted on, and getContentIfNotHandled marks
            // them, so a later delivery of the same result does not repeat the refresh or the
            // error dialog.
            if (!result.isHasBeenHandled()) {
                // True means the server accepted the cancel, so the list is reloaded to show it.
                // False covers both an error response and a failed request.
                if (result.getContentIfNotHandled()) {
                    viewModel.refresh();
                } else {
                    showErrorCancelServiceDialog();
                }
            }
        });


    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rlvServices.setLayoutManager(linearLayoutManager);

        adapter = new ServiceBookingHistoryPagedListAdapter();

        adapter.setServiceBookingListener(new ServiceBookingHistoryPagedListAdapter.ServiceBookingListener() {
            @Override
            public void onServiceClick(ServiceBookingListModel serviceBooking) {
                Intent intent = new Intent(ServiceBookingHistoryListActivity.this, ServiceBookingHistoryDetailActivity.class);
                // The booking id travels under the "BOOKING_ID" extra key, which the detail screen
                // has to read with the same key.
                intent.putExtra("BOOKING_ID", serviceBooking.getBookingId());
                openOtherActivityWithAnimation(intent);
            }

            @Override
            public void onServiceCancel(ServiceBookingListModel serviceBooking) {
                showConfirmCancelServiceDialog(serviceBooking);
            }

            @Override
            public void onServiceCall(ServiceBookingListModel serviceBooking) {
                try {
                    // Nothing happens for a booking without a phone number. ACTION_DIAL only opens
                    // the dialer with the number filled in, so no call permission is needed.
                    if (!StringUtils.isEmpty(serviceBooking.getServicePhoneNumber())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceBooking.getServicePhoneNumber()));
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // No app available to handle the dial intent
                }
            }
        });

        rlvServices.setAdapter(adapter);

        // The spacing argument is 16dp converted to pixels for the current screen density.
        rlvServices.addItemDecoration(new DividerItemDecoration(AppUtils.dpToPixel(16f, this), 1, true));

    }

    private void initSwipeDownToRefresh() {
        // A swipe invalidates the current data source. The spinner is stopped later by
        // hideLoadingProgress, once the refresh state reports SUCCESS or FAILED.
        swpRefresh.setOnRefreshListener(() -> viewModel.refresh());
    }

    private void initRetryListenerForNoConnection() {
        // The retry button triggers the same reload as a swipe. This matters because the offline
        // state hides the swipe layout.
        noInternetConnectionView.setListener(() -> {

            viewModel.refresh();
        });
    }

    private void showLoadingProcess() {
        showLoadingDialog();
    }

    private void hideLoadingProgress() {
        // These methods run from LiveData observers on the main thread, so new Handler() posts to
        // the main looper. The dialog and spinner stay up for one more second after the load ends.
        new Handler()
                .postDelayed(() -> {
                    hideLoadingDialog();
                    swpRefresh.setRefreshing(false);
                }, 1000);

    }

    private void showLoadingMoreProcessBar() {
        pbLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMorePrecessBar() {
        // Hides the load-more bar 500 ms after the page load finishes.
        new Handler().postDelayed(() -> pbLoadingMore.setVisibility(View.GONE), 500);

    }

    /**
     * Each of the three view states shows exactly one of the list container, the empty-history
     * view and the offline view.
     */
    private void showEmptyCase() {
        swpRefresh.setVisibility(View.VISIBLE);
        llServicesContainer.setVisibility(View.GONE);
        rlNoServiceBooking.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
    }

    private void showErrorNetwork() {
        // The offline state also hides the swipe layout, so pull-to-refresh is unavailable until a
        // retry from the offline view succeeds.
        swpRefresh.setVisibility(View.GONE);
        llServicesContainer.setVisibility(View.GONE);
        rlNoServiceBooking.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.VISIBLE);
    }

    private void showProductsRecyclerView() {
        swpRefresh.setVisibility(View.VISIBLE);
        llServicesContainer.setVisibility(View.VISIBLE);
        rlNoServiceBooking.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
    }


    private void showErrorCancelServiceDialog() {
        // Built with false for the failed-cancel case, unlike the confirmation dialog below, which
        // passes true.
        new CancelBookingDialog(false).showDialog(getSupportFragmentManager());
    }

    private void showConfirmCancelServiceDialog(ServiceBookingListModel serviceBooking) {
        CancelBookingDialog dialog = new CancelBookingDialog(true);
        // Confirming only starts the request. The outcome arrives later through the cancel status
        // observer in initView.
        dialog.setCancelBookingDialogListener(() -> {
            viewModel.cancelServiceBooking(serviceBooking);
        });
        dialog.showDialog(getSupportFragmentManager());
    }
}
