/*
 * Lists one user's orders as rows of a shared market adapter inside the profile. initView reads
 * the order type from the arguments, builds the list, attaches a presenter and asks for every
 * order of that type from page 0. The presenter answers through the view callbacks, which wrap
 * each OrderModel in a BaseMarketModel row and toggle the empty-state view. A tap on a row opens
 * OrderDetailActivity with that order's id.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order;

import agc.com.R;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.IMarketItem;
import agc.com.ui.general.viewholder.ScreenHolderGenerator;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.tabs.home.adapter.ListNotificationAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile tab listing the user's product or deal orders (ORDER_TYPE in the "OrderType" argument),
 * all statuses; a row opens the order detail. The status enums name the server's order statuses.
 */
public class ProfileProductOrderFragment extends BaseFragment implements ProfileProductOrderView {

    /**
     * Names other than ALL are matched, ignoring case, against each order's status by the
     * interactor, so they must keep the server's spelling; ALL skips the check.
     */
    public enum PRODUCT_FILTER {
        ALL,
        ORDERED,
        CANCELLED,
        IN_DELIVERY,
        DELIVERED,
        REJECTED
    }

    /**
     * Selects which load the presenter is asked for in initView.
     */
    public enum ORDER_TYPE {
        PRODUCT,
        DEAL
    }

    /**
     * Matched the same way as PRODUCT_FILTER, but against deal order statuses; ALL keeps every
     * order.
     */
    public enum DEAL_FILTER {
        ALL,
        AVAILABLE,
        USED,
        EXPIRED,
        NOT_SHIP,
        DELIVERED
    }

    private RecyclerView mRvOrders;
    private View mLayoutNoOrder;
    private ListNotificationAdapter mAdapter;
    private ProfileProductOrderPresenterImp mPresenter;
    private ORDER_TYPE orderType = ORDER_TYPE.PRODUCT;

    public static ProfileProductOrderFragment newInstance(ORDER_TYPE orderType) {
        ProfileProductOrderFragment fragment = new ProfileProductOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("OrderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_user_profile_product_order;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        // Both checks are needed: a fragment created without newInstance has no arguments, and
        // then the PRODUCT default stays.
        if (getArguments() != null && getArguments().getSerializable("OrderType") != null) {
            orderType = (ORDER_TYPE) getArguments().getSerializable("OrderType");
        }
        // The screen's own action bar and filter belong to the order list screen.
        rootView.findViewById(R.id.fragment_user_profile_product_order_action_bar).setVisibility(View.GONE);
        rootView.findViewById(R.id.fragment_user_profile_product_order_filter_selected).setVisibility(View.GONE);
        mLayoutNoOrder = rootView.findViewById(R.id.fragment_user_profile_product_order_no_order);
        mRvOrders = rootView.findViewById(R.id.fragment_user_profile_product_order_list);
        mRvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ListNotificationAdapter(mActivity, ScreenHolderGenerator.SCREEN_MARKET_USER_PROFILE);
        mAdapter.setItemSelectedListener((view, position) -> {
            // Each row holds its OrderModel as the single data of a BaseMarketModel, as built in
            // onLoadOrderSuccess; the detail screen receives the id as a string inside an
            // "OrderInfo" bundle.
            OrderModel orderModel = (OrderModel) ((BaseMarketModel) mAdapter.getItem(position)).getSingleData();
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OrderId", String.valueOf(orderModel.getId()));
            intent.putExtra("OrderInfo", bundle);
            mActivity.openOtherActivityWithAnimation(intent);
        });
        mRvOrders.setAdapter(mAdapter);

        mPresenter = new ProfileProductOrderPresenterImp(new ProfileProductOrderInteractorImp());
        // attachView comes before the first load request, and detachView in onDestroyView ends the
        // pairing.
        mPresenter.attachView(this);
        if (orderType == ORDER_TYPE.PRODUCT) {
            mPresenter.loadProductOrder(PRODUCT_FILTER.ALL, 0);
        } else {
            mPresenter.loadDealOrder(DEAL_FILTER.ALL, 0);
        }
    }

    @Override
    public void onShowProgressBar() {
        showLoadingDialog();
    }

    @Override
    public void onLoadOrderSuccess(Object data) {
        List<IBaseItem> items = new ArrayList<>();
        // The payload is cast unchecked to a list of OrderModel; each order takes the cached
        // user's country code before it becomes a row.
        for (OrderModel orderModel : (List<OrderModel>) data) {
            orderModel.setCountryCode(AppUtils.getGoSellUserCache().getCountryCode());
            BaseMarketModel baseMarketModel = new BaseMarketModel();
            // PROFILE_PRODUCT_ORDER is the order row of this adapter.
            baseMarketModel.setType(IMarketItem.PROFILE_PRODUCT_ORDER);
            baseMarketModel.setSingleData(orderModel);
            items.add(baseMarketModel);
        }
        // Clearing first means each result replaces the list instead of appending; zero orders
        // leave the list empty and show the no-order view.
        mAdapter.clearData();
        mAdapter.addMoreData(items);
        mLayoutNoOrder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadOrderError() {
        // On error the old rows stay in the adapter while the no-order view is shown over them.
        mLayoutNoOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgressBar() {
        hideLoadingDialog();
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base class tears the view down.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
