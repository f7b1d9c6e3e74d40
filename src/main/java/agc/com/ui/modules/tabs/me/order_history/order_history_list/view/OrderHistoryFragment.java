/*
 * Shows a paged list of product orders filtered by one order status, and switches between list,
 * empty and no-connection views as loading proceeds. initView builds the list adapter first, then
 * observes three streams from the order view model: page data, load-more state and refresh state.
 * Reloads come from pull-to-refresh, the no-connection retry button, a CANCEL_ORDER event on the
 * default EventBus, or an activity-scoped shared view model that carries a date range. Each
 * delivered page also publishes an order count through getApiResultLiveData, and tapping an order
 * opens its detail screen with the order id.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.view;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.enums.OrderStatus;
import agc.com.ui.general.enums.OrderType;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistorySecondaryViewHolder;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistoryViewHolder;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;
import agc.com.ui.modules.tabs.home.model.order_history.BCOrderGroupModel;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.me.order_history.SharedViewModel;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_list.adapter.OrderHistoryPagedListAdapter;
import agc.com.ui.modules.tabs.me.order_history.order_history_list.view_model.OrderHistoryViewModel;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryFragment extends BaseFragment {

    @BindView(R.id.fragment_order_history_ll_recycler_view_container)
    LinearLayout mLlRecyclerViewContainer;
    @BindView(R.id.fragment_order_history_rlv_products_ordered)
    RecyclerView mRlvProductsOrdered;

    @BindView(R.id.fragment_order_history_rl_no_order)
    RelativeLayout mRlNoOrder;
    @BindView(R.id.fragment_order_history_widget_no_internet)
    NoInternetConnectionView mNoInternetWidget;

    @BindView(R.id.fragment_order_history_pb_loading_more)
    ProgressBar mPbLoadingMore;
    @BindView(R.id.fragment_order_history_rfl_refresh)
    SwipeRefreshLayout mRflRefresh;
    private OrderHistoryPagedListAdapter mOrderHistoryAdapter;

    private OrderHistoryViewModel mViewModel;

    /**
     * Status filter handed to the view model factory; it only takes effect if setOrderHistoryType
     * is called before initView creates the view model, and it defaults to ORDERED.
     */
    private OrderStatus mOrderHistoryType = OrderStatus.ORDERED;

    private SharedViewModel sharedViewModel;

    /**
     * Holds the order count taken from the loaded list; the type is Object, but only Integer
     * values are set here, always from the list observer on the main thread.
     */
    private final MutableLiveData<Object> apiResultLiveData = new MutableLiveData<>();

    private void onApiComplete(Integer orderCount) {
        apiResultLiveData.setValue(orderCount);
    }

    public LiveData<Object> getApiResultLiveData() {
        return apiResultLiveData;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_history;
    }

    @Override
    protected void initView(View view) {
        // The adapter must exist before the order-list observer below calls submitList on it.
        initOrderList();

        mViewModel = getViewModel();

        // Scoped to the host activity, so every fragment in that activity reads the same date
        // range and update flag.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        initRetryListenerForNoConnection();

        initSwipeDownToRefresh();

        mViewModel.getOrderList().observe(this, data -> {
            mOrderHistoryAdapter.submitList(data);
            // The count comes from the first item only: a null first item publishes nothing, while
            // an empty list publishes 0.
            if (data.size() > 0) {
                ProdOrderHistoryModel prodOrderHistoryModel = data.get(0);
                if (prodOrderHistoryModel != null) {
                    onApiComplete(prodOrderHistoryModel.getOrderCount());
                }
            } else {
                onApiComplete(0);
            }
        });

        mViewModel.getNetworkState().observe(this, networkState -> {
            // Only SUCCESS and FAILED end the load-more indicator; any other status shows it.
            if (networkState.getStatus() == NetworkState.Status.SUCCESS || networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingMorePrecessBar();
            } else {
                showLoadingMoreProcessBar();
            }
        });

        mViewModel.getRefreshState().observe(this, networkState -> {
            // A failed refresh counts as 'no orders' when the context is null or the network is
            // available; only a failed refresh while offline shows the no-connection widget.
            if (networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingProgress();
                if (getContext() == null || AppUtils.isNetworkAvailable(getContext())) {
                    showEmptyCase();
                } else {
                    showErrorNetwork();
                }
            } else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                showProductsRecyclerView();
                hideLoadingProgress();
            } else {
                // After a pull-to-refresh the swipe spinner already shows that loading is under
                // way, so the blocking dialog is skipped.
                if (!mRflRefresh.isRefreshing()) {
                    showLoadingProcess();
                }
            }
        });

        // Bound to the view lifecycle, while the three observers above use the fragment itself as
        // owner.
        sharedViewModel.getUpdateOrderHistory().observe(getViewLifecycleOwner(), value -> {
            // The null check avoids unboxing a null Boolean; a true flag copies the shared from
            // and to dates into the list view model and then reloads.
            if (value != null && value) {
                mViewModel.setFilterDate(sharedViewModel.getSelectedFromDate(), sharedViewModel.getSelectedToDate());
                mViewModel.refresh();
            }
        });
    }

    private void initOrderList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRlvProductsOrdered.setLayoutManager(linearLayoutManager);
        mOrderHistoryAdapter = new OrderHistoryPagedListAdapter();
        mOrderHistoryAdapter.setOnItemClickListener(new ProductOrderHistoryViewHolder.OnItemClickListener() {
            @Override
            public void onSelectedImeiClick(ProdOrderHistoryModel prodOrderHistoryModel) {

            }

            @Override
            public void onWriteReviewClick(ProdOrderHistoryModel productOrderHistoryModel) {

            }

            @Override
            public void onItemClickLister(ProdOrderHistoryModel prodOrderHistoryModel) {
                handleOnClickItemHistory(prodOrderHistoryModel);
            }

            @Override
            public void onShowBankTransferContent(BCOrderGroupModel bcOrderGroupModel, String phoneNumber) {

            }

            @Override
            public void onShowCostList(List<OrderCostModel> listGroupOrderCost) {
            }

            @Override
            public void onShowDiscountDetail(PaymentOrderHistoryModel lstDiscountCost) {
            }
        });
        mOrderHistoryAdapter.setOnItemClickListenerV2(new ProductOrderHistorySecondaryViewHolder.OnItemClickListener() {

            @Override
            public void onSelectedImeiClick(ProdOrderHistoryModel productOrderHistoryModel) {

            }

            @Override
            public void onWriteReviewClick(ProdOrderHistoryModel productOrderHistoryModel) {

            }

            @Override
            public void onItemClickLister(ProdOrderHistoryModel prodOrderHistoryModel) {
                handleOnClickItemHistory(prodOrderHistoryModel);
            }
        });
        mRlvProductsOrdered.setAdapter(mOrderHistoryAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRlvProductsOrdered.getContext(),
                LinearLayoutManager.VERTICAL);
        // Rows are separated by the 8dp divider drawable instead of the default list divider.
        Drawable verticalDivider = getResources().getDrawable(R.drawable.vertical_divider_8dp);
        dividerItemDecoration.setDrawable(verticalDivider);
        mRlvProductsOrdered.addItemDecoration(dividerItemDecoration);
    }

    private void handleOnClickItemHistory(ProdOrderHistoryModel modelGroup) {
        // Returns quietly when there is no model or the fragment is not attached to an activity.
        if (modelGroup == null || getActivity() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The order id travels inside a nested bundle stored under the extra key OrderInfo, not as
        // a top-level extra.
        bundle.putString("OrderId", modelGroup.getOrderId());

        // The host activity must be a BaseActivity, since it is cast to one to open the detail
        // screen with an animation.
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("OrderInfo", bundle);
        ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        // Only events whose target name is CANCEL_ORDER reload the list; every other event is
        // ignored.
        if (event.getTargetName().equals("CANCEL_ORDER")) {
            refreshData();
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Returns false for every back press and does no handling of its own.
        return false;
    }

    public void setOrderHistoryType(OrderStatus orderHistoryType) {
        this.mOrderHistoryType = orderHistoryType;
    }

    private void showLoadingProcess() {
        // Only a fragment whose user-visible hint is set shows the blocking dialog.
        if (getUserVisibleHint()) {
            showLoadingDialog();
        }
    }

    @Override
    public void refreshData() {
        mViewModel.refresh();
    }

    private void hideLoadingProgress() {
        // The dialog and the swipe spinner stay up for another 1000 ms and are then cleared
        // together.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            mRflRefresh.setRefreshing(false);
        }, 1000);
    }

    private void showLoadingMoreProcessBar() {
        mPbLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMorePrecessBar() {
        // The load-more bar stays visible for 500 ms after a page finishes.
        new Handler().postDelayed(() -> mPbLoadingMore.setVisibility(View.GONE), 500);
    }

    private void showEmptyCase() {
        // Each of the three state methods sets all four views, so exactly one state shows; here
        // the refresh layout stays visible while the no-order panel replaces the list.
        mRflRefresh.setVisibility(View.VISIBLE);
        mLlRecyclerViewContainer.setVisibility(View.GONE);
        mRlNoOrder.setVisibility(View.VISIBLE);
        mNoInternetWidget.setVisibility(View.GONE);
    }

    private void showErrorNetwork() {
        // Hiding the refresh layout turns off pull-to-refresh while offline, leaving the widget's
        // retry listener as the way to reload.
        mRflRefresh.setVisibility(View.GONE);
        mLlRecyclerViewContainer.setVisibility(View.GONE);
        mRlNoOrder.setVisibility(View.GONE);
        mNoInternetWidget.setVisibility(View.VISIBLE);
    }

    private void showProductsRecyclerView() {
        mRflRefresh.setVisibility(View.VISIBLE);
        mLlRecyclerViewContainer.setVisibility(View.VISIBLE);
        mRlNoOrder.setVisibility(View.GONE);
        mNoInternetWidget.setVisibility(View.GONE);
    }

    private void initSwipeDownToRefresh() {
        mRflRefresh.setOnRefreshListener(() -> mViewModel.refresh());
    }

    private void initRetryListenerForNoConnection() {
        mNoInternetWidget.setListener(() -> mViewModel.refresh());
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so CANCEL_ORDER events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private OrderHistoryViewModel getViewModel() {
        return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {

                // Called only when no view model is stored for this fragment yet, so
                // mOrderHistoryType is read once and later calls reuse the stored instance.
                return (T) new OrderHistoryViewModel(OrderType.PRODUCT, mOrderHistoryType);
            }
        }).get(OrderHistoryViewModel.class);
    }
}
