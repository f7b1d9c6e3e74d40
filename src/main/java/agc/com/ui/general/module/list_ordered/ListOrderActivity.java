/*
 * Shows a list of product or deal orders with a dropdown filter above it. The order type comes
 * from the launching intent and decides the title, the filter labels and which presenter call is
 * made. The chosen filter is kept in status or dealStatus, and every reload starts again from page
 * 0. The presenter answers through the ListOrderView callbacks, which fill or clear the adapter
 * and switch the empty and no-internet views. Tapping an order opens its detail screen for a
 * result, and an OK result clears the presenter's data and reloads.
 */
package agc.com.ui.general.module.list_ordered;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.module.list_ordered.order_success_deal.OrderDealSuccessActivity;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.IMarketItem;
import agc.com.ui.general.viewholder.ScreenHolderGenerator;
import agc.com.ui.modules.tabs.home.adapter.ListNotificationAdapter;
import agc.com.ui.modules.tabs.home.adapter.MarketMainAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ListOrderActivity extends BaseActivity implements ListOrderView {

    private static ListOrderActivity instance;
    @BindView(R.id.fragment_user_profile_product_order_list)
    RecyclerView mRvOders;

    @BindView(R.id.fragment_user_profile_product_order_menu_dropdown)
    View menuDropDown;

    @BindView(R.id.fragment_user_profile_product_order_bg_overlay)
    View bgOverlay;

    @BindView(R.id.fragment_user_profile_product_order_ic_arrow)
    ImageView mImgArrow;

    @BindView(R.id.fragment_user_profile_product_order_menu_dropdown_content)
    MaxHeightRecyclerView mRecyclerViewFilter;

    @BindView(R.id.fragment_user_profile_product_order_filter_selected)
    FontTextView mTvFilterSelected;

    @BindView(R.id.fragment_user_profile_product_order_no_order)
    RelativeLayout mLayoutNoOrder;

    @BindView(R.id.fragment_user_profile_product_order_action_bar)
    ActionBarBasic mActionBar;

    private ListNotificationAdapter mRvOdersAdapter;
    private String[] mTextFilters;
    private MarketMainAdapter mAdapterFilter;
    private ListOrderPresenterImp mPresenter;
    private boolean isFilterShow = false;
    /**
     * Used only when orderType is PRODUCT; ALL matches the filter row selected at start, position
     * 0.
     */
    private PRODUCT_FILTER status = PRODUCT_FILTER.ALL;
    /**
     * The default is replaced in loadDataIntent by the intent extra before anything reads it.
     */
    private ORDER_TYPE orderType = ORDER_TYPE.DEAL;
    private String countryCode;
    /**
     * Page of the latest request; the callbacks treat 0 as "replace the list" and any other page
     * as "append".
     */
    private int currentPage;

    @Override
    protected void initView() {
        // Must run first because orderType feeds initActionBar and addDataFilter; initFilter must
        // also run before addDataFilter, which uses the adapter it creates.
        loadDataIntent();
        mPresenter = new ListOrderPresenterImp(new ListOrderInteractorImp());
        mPresenter.attachView(this);
        initActionBar();
        initListProduct();
        initFilter();
        addDataFilter();
    }

    @Override
    public void loadMainData() {
        // Always page 0, so a filter change or a reload after the detail screen replaces the list.
        loadProductOrder(0);
    }

    private void initActionBar() {
        if (orderType.equals(ORDER_TYPE.DEAL)) {
            mActionBar.setTitle(AppUtils.getString(R.string.fragment_general_more_settings_tv_deals_ordered));
        } else {
            mActionBar.setTitle(AppUtils.getString(R.string.fragment_general_more_settings_tv_products_ordered));
        }
        mActionBar.setBackBtnClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadDataIntent() {
        // The "OrderType" extra must hold an ORDER_TYPE value.
        orderType = (ORDER_TYPE) getIntent().getSerializableExtra("OrderType");
        // Kept so onLoadOrderSuccess can stamp it onto each loaded OrderModel.
        countryCode = AppUtils.getGoSellUserCache().getCountryCode();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_user_profile_product_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void addDataFilter() {
        if (orderType == ORDER_TYPE.PRODUCT) {
            mTextFilters = AppUtils.getStringArray(R.array.filter_product_order);
        } else {
            mTextFilters = AppUtils.getStringArray(R.array.filter_deal_order);
        }
        List<IBaseItem> filterItems = new ArrayList<>();
        // One PROFILE_FILTER row per label, in array order, so a row's position is also its index
        // into mTextFilters.
        for (int i = 0; i < mTextFilters.length; i++) {
            BaseMarketModel filterModel = new BaseMarketModel();
            filterModel.setType(IMarketItem.PROFILE_FILTER);
            filterModel.setSingleData(mTextFilters[i]);
            filterItems.add(filterModel);
        }
        mAdapterFilter.setData(filterItems);
        // Position 0 is preselected to agree with the initial ALL values of status and dealStatus.
        mAdapterFilter.setSelectedPosition(0);
        mAdapterFilter.notifyDataSetChanged();
    }

    private void initFilter() {
        ListDividerItemDecoration decoration = new ListDividerItemDecoration(
                this, R.drawable.market_sub_category_line_devider);
        decoration.setLeftPadding(R.dimen.left_padding_divider_filter_orders);
        mAdapterFilter = new MarketMainAdapter(this, ScreenHolderGenerator.SCREEN_MARKET_USER_PROFILE);
        mAdapterFilter.setItemSelectedListener(itemFilterSelected);
        mRecyclerViewFilter.setAdapter(mAdapterFilter);
        mRecyclerViewFilter.setLayoutManager(
                new LinearLayoutManager(this));
        // Five, the same count as the filter positions handled in itemFilterSelected.
        mRecyclerViewFilter.setTotalLinesVisible(5);
        mRecyclerViewFilter.addItemDecoration(decoration);
    }

    /**
     * Used only when orderType is DEAL.
     */
    private DEAL_FILTER dealStatus = DEAL_FILTER.ALL;

    MultipleTypesAdapter.ItemSelected itemFilterSelected = new MultipleTypesAdapter.ItemSelected() {
        @Override
        public void onItemSelected(View view, int position) {
            // The row position picks the label and the filter value, so the switches assume the
            // label arrays list filters in this order. For example, position 3 gives IN_DELIVERY
            // for products and EXPIRED for deals; a position above 4 changes the label but keeps
            // the previous filter.
            hideFilter();
            mTvFilterSelected.setText(mTextFilters[position]);
            if (orderType == ORDER_TYPE.PRODUCT) {
                switch (position) {
                    case 0:
                        status = PRODUCT_FILTER.ALL;
                        break;
                    case 1:
                        status = PRODUCT_FILTER.ORDERED;
                        break;
                    case 2:
                        status = PRODUCT_FILTER.CANCELLED;
                        break;
                    case 3:
                        status = PRODUCT_FILTER.IN_DELIVERY;
                        break;
                    case 4:
                        status = PRODUCT_FILTER.DELIVERED;
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        dealStatus = DEAL_FILTER.ALL;
                        break;
                    case 1:
                        dealStatus = DEAL_FILTER.NOT_SHIP;
                        break;
                    case 2:
                        dealStatus = DEAL_FILTER.AVAILABLE;
                        break;
                    case 3:
                        dealStatus = DEAL_FILTER.EXPIRED;
                        break;
                    case 4:
                        dealStatus = DEAL_FILTER.USED;
                        break;

                }
            }
            // Reloads from page 0 with the new filter.
            loadMainData();
        }
    };

    private void loadProductOrder(int pag) {
        // Stored before the request so the success and error callbacks know whether this is the
        // first page.
        currentPage = pag;
        if (orderType == ORDER_TYPE.PRODUCT) {
            mPresenter.loadProductOrder(status, pag);
        } else {
            mPresenter.loadDealOrder(dealStatus, pag);
        }
    }

    private MultipleTypesAdapter.ItemSelected itemOrderSelected = new MultipleTypesAdapter.ItemSelected() {
        @Override
        public void onItemSelected(View view, int position) {
            // Each row is a BaseMarketModel wrapping an OrderModel, as built in
            // onLoadOrderSuccess.
            OrderModel orderModel = (OrderModel) ((BaseMarketModel) mRvOdersAdapter.getItem(position)).getSingleData();
            Intent intent = new Intent(ListOrderActivity.this, OrderDetailActivity.class);
            intent.putExtra("OrderInfo", orderModel);
            // The detail screen gets REVIEW_BY_BUYER for both product and deal orders.
            intent.putExtra("OrderStatus", OrderDealSuccessActivity.OrderStatus.REVIEW_BY_BUYER);
            // This request code is the one onActivityResult checks before reloading.
            openOtherActivityForResult(intent, Constants.REQUEST_CODE.PRODUCT_ORDER);
        }
    };

    private void initListProduct() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(this, R.drawable.line_divider_10dp);
        mRvOdersAdapter = new ListNotificationAdapter(this, ScreenHolderGenerator.SCREEN_MARKET_USER_PROFILE);
        mRvOdersAdapter.setItemSelectedListener(itemOrderSelected);
        mRvOders.setLayoutManager(linearLayoutManager);
        mRvOders.setAdapter(mRvOdersAdapter);
        mRvOders.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload the list after returning from the order detail screen
        if (requestCode == Constants.REQUEST_CODE.PRODUCT_ORDER) {
            if (resultCode == RESULT_OK) {
                // Presenter data is cleared before the page-0 reload so the list is rebuilt from
                // scratch.
                mPresenter.clearData();
                loadMainData();
            }
        }
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.fragment_user_profile_product_order_no_internet;
    }

    @OnClick(R.id.fragment_user_profile_product_order_bg_overlay)
    public void overlayClicked() {
        hideFilter();
    }

    private void hideFilter() {
        // The flag flips at once, so a tap during the animation shows the filter again.
        isFilterShow = false;
        Animation dropUp = AnimationUtils.loadAnimation(this, R.anim.menu_drop_up);
        dropUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The views are hidden only when the drop-up ends, so the animation can be seen.
                menuDropDown.setVisibility(View.GONE);
                bgOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        Animation collapse = AnimationUtils.loadAnimation(this,
                R.anim.anim_arrow_collapse);
        // Overlay, menu and arrow animations start together.
        bgOverlay.startAnimation(fadeOut);
        menuDropDown.startAnimation(dropUp);
        mImgArrow.startAnimation(collapse);
    }

    @OnClick(R.id.fragment_user_profile_product_order_filter_selected)
    public void allCategoryClicked() {
        // The filter label toggles the dropdown open or closed according to isFilterShow.
        if (isFilterShow) {
            hideFilter();
        } else {
            showFilter();
        }
    }

    private void showFilter() {
        isFilterShow = true;
        Animation dropDown = AnimationUtils.loadAnimation(this, R.anim.menu_drop_down);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation extend = AnimationUtils.loadAnimation(this,
                R.anim.anim_arrow_expand);
        // The overlay is made visible before its fade-in starts, or the animation would not show.
        bgOverlay.setVisibility(View.VISIBLE);
        bgOverlay.startAnimation(fadeIn);
        menuDropDown.startAnimation(dropDown);
        menuDropDown.setVisibility(View.VISIBLE);
        mImgArrow.startAnimation(extend);
    }

    @Override
    public void onLoadOrderSuccess(Object mData) {
        // On the first page the old rows are removed, so the addMoreData below replaces the list
        // rather than extending it.
        if (currentPage == 0) {
            mRvOdersAdapter.clearData();
            mRvOdersAdapter.notifyDataSetChanged();
        }
        // The payload is expected to be a List of OrderModel; any other type fails here.
        List<OrderModel> orders = (List<OrderModel>) mData;
        List<IBaseItem> iBaseItemList = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            OrderModel orderModel = orders.get(i);
            orderModel.setCountryCode(countryCode);
            BaseMarketModel baseMarketModel = new BaseMarketModel();
            baseMarketModel.setType(IMarketItem.PROFILE_PRODUCT_ORDER);
            baseMarketModel.setSingleData(orderModel);
            iBaseItemList.add(baseMarketModel);
        }
        mRvOdersAdapter.addMoreData(iBaseItemList);
        mLayoutNoOrder.setVisibility(View.GONE);
        mNoInternetView.setVisibility(View.GONE);
        // After each load, the first page or a later one, the list scrolls back to the top.
        mRvOders.scrollToPosition(0);
    }

    @Override
    public void onLoadOrderError() {
        // With a network and page 0 the list is emptied and the no-order view shown; with a
        // network and a later page the rows stay and that view is hidden; with no network only the
        // inherited no-internet view is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            if (currentPage == 0) {
                mRvOdersAdapter.clearData();
                mRvOdersAdapter.notifyDataSetChanged();
                mLayoutNoOrder.setVisibility(View.VISIBLE);
            } else {
                mLayoutNoOrder.setVisibility(View.GONE);
            }
            mNoInternetView.setVisibility(View.GONE);
        } else {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowProgressBar() {
        showLoadingDialog();
    }

    @Override
    public void onHideProgressBar() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it no longer calls back
        // into it.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The filter values the presenter receives for product orders; the dropdown handles positions
     * 0 to 4.
     */
    public enum PRODUCT_FILTER {
        ALL,
        ORDERED,
        CANCELLED,
        IN_DELIVERY,
        DELIVERED,
        REJECTED
    }


    public enum ORDER_TYPE {
        PRODUCT,
        DEAL
    }

    /**
     * The filter values the presenter receives for deal orders; the dropdown handles positions 0
     * to 4.
     */
    public enum DEAL_FILTER {
        ALL,
        AVAILABLE,
        USED,
        EXPIRED,
        NOT_SHIP,
        DELIVERED
    }
}
