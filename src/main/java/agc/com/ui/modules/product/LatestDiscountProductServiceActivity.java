/*
 * Shows one of three paged product grids (latest products, latest services or discounted
 * products), chosen by the "PRODUCT_SERVICE_VIEW_TYPE" intent extra. initView wires the views, two
 * ViewModels and their LiveData observers, then requests page 0 and the user segment. getData
 * sends the request for the current page. Results come back through liveDataTotalItems and
 * liveDataProducts, and loadItems places them in the DealProductAdapter. The page, totalItems and
 * isLoading fields are shared by the scroll listener, refresh and the observers: scrolling to the
 * last item advances page, pull-to-refresh resets it, and isLoading blocks further requests until
 * a products event arrives.
 */
package agc.com.ui.modules.product;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.subs.segment.UserSegmentViewModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;
import java.util.Objects;

public class LatestDiscountProductServiceActivity extends BaseActivity {

    /**
     * These are the accepted values of the "PRODUCT_SERVICE_VIEW_TYPE" extra; any other value, or
     * a missing extra, is treated like TYPE_LATEST_PRODUCTS for both the title and the request.
     */
    public static final String TYPE_LATEST_PRODUCTS = "LATEST_PRODUCTS";
    public static final String TYPE_LATEST_SERVICES = "LATEST_SERVICES";
    public static final String TYPE_DISCOUNT_PRODUCTS = "DISCOUNT_PRODUCTS";

    @BindView(R.id.actionBarBasic)
    ActionBarBasic actionBarBasic;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rlvProductService)
    RecyclerView rlvProductService;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.pbLoadingMore)
    ProgressBar pbLoadingMore;


    private LatestDiscountProductServiceViewModel viewModel;
    private UserSegmentViewModel userSegmentViewModel;

    /**
     * initView overwrites this with the intent extra, so it can be null; it is only compared as
     * constant.equals(type), which returns false for null rather than throwing.
     */
    private String type = TYPE_LATEST_PRODUCTS;
    /**
     * This is the total reported by the server for the current list. It stays 0 until the first
     * response, and while it is 0 the scroll listener requests no further pages.
     */
    private long totalItems;
    /**
     * Zero-based page index passed to the ViewModel; page 0 replaces the grid and later pages
     * append to it.
     */
    private int page = 0;
    private final int pageSize = 20;
    /**
     * True from getData until the next products event; the scroll listener checks it so repeated
     * scroll callbacks do not fire several requests for successive pages.
     */
    private boolean isLoading = false;


    @Override
    protected void initView() {


        // Top padding equal to the status bar height keeps the action bar's content below the
        // status bar; both bars take the theme's primary colour.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBarBasic.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        // ViewModelProvider(this) scopes both ViewModels to this activity.
        viewModel = new ViewModelProvider(this).get(LatestDiscountProductServiceViewModel.class);
        userSegmentViewModel = new ViewModelProvider(this).get(UserSegmentViewModel.class);

        type = getIntent().getStringExtra("PRODUCT_SERVICE_VIEW_TYPE");
        if (TYPE_LATEST_SERVICES.equals(type)) {
            actionBarBasic.setTitle(getString(R.string.general_latest_services));
        } else if (TYPE_DISCOUNT_PRODUCTS.equals(type)) {
            actionBarBasic.setTitle(getString(R.string.general_discount_products));
        } else {
            actionBarBasic.setTitle(getString(R.string.general_latest_products));
        }

        actionBarBasic.setBackBtnClicked(v -> onBackPressed());
        initRecyclerView();
        srlRefresh.setOnRefreshListener(this::refreshData);
        // Loading events switch the indicators chosen by showLoading and hideLoading; only events
        // not yet marked handled are acted on.
        viewModel.liveDataLoading.observe(this, booleanMutableLiveDataEvent -> {
            if (!booleanMutableLiveDataEvent.isHasBeenHandled()) {
                if (booleanMutableLiveDataEvent.getContentIfNotHandled()) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });

        viewModel.liveDataTotalItems.observe(this, longMutableLiveDataEvent -> {
            if (!longMutableLiveDataEvent.isHasBeenHandled()) {
                totalItems = longMutableLiveDataEvent.getContentIfNotHandled();
            }
        });

        viewModel.liveDataProducts.observe(this, listMutableLiveDataEvent -> {
            if (!listMutableLiveDataEvent.isHasBeenHandled()) {
                loadItems(listMutableLiveDataEvent.getContentIfNotHandled());
                // isLoading is reset after every products event, including the null list posted on
                // failure, so a failed page does not block later scroll loads.
                isLoading = false;
            }
        });

        // When segment data arrives after the list is shown, the adapter's current items go
        // through updateWholeSalePriceAndDiscount again and are set back, so prices follow the
        // segment whichever response comes first.
        userSegmentViewModel.liveDataSegment.observe(this, segmentMutableLiveDataEvent -> {
            if (!segmentMutableLiveDataEvent.isHasBeenHandled()) {
                if (rlvProductService.getAdapter() == null || !(rlvProductService.getAdapter() instanceof DealProductAdapter)) {
                    return;
                }

                DealProductAdapter productAdapter = (DealProductAdapter) rlvProductService.getAdapter();
                List<GSProductModel> products = productAdapter.getData();
                userSegmentViewModel.updateWholeSalePriceAndDiscount(products);
                productAdapter.setData(products);
            }
        });

        // Both requests start together and may complete in either order.
        getData();
        getUserSegment();
    }

    private void initRecyclerView() {
        // Two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rlvProductService.setLayoutManager(gridLayoutManager);
        rlvProductService.setHasFixedSize(true);
        DealProductAdapter adapter = new DealProductAdapter();
        adapter.setViewType(DealProductAdapter.VIEW_TYPE_GRID);
        rlvProductService.setAdapter(adapter);
        rlvProductService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page only when the last item is visible and fewer items are shown
                // than the server total. For example, with 45 items in total and pages of 20,
                // requests fire at 20 and 40 items; at 45 the condition fails and loading stops.
                if (rlvProductService.getAdapter() != null && !isLoading) {
                    int itemCount = rlvProductService.getAdapter().getItemCount();
                    int lastVisiblePosition = ((GridLayoutManager) Objects.requireNonNull(rlvProductService.getLayoutManager())).findLastVisibleItemPosition();
                    if (lastVisiblePosition == itemCount - 1 && itemCount < totalItems) {
                        // The page is advanced before the request is made; a failed request rolls
                        // it back in loadItems, so the next attempt asks for the same page.
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_latest_discount_product_service;
    }

    /**
     * Marks loading before the request. The ViewModel method is picked by type and receives the
     * shop id from the theme config, the current page, pageSize and the user's language.
     */
    private void getData() {
        isLoading = true;
        if (TYPE_LATEST_SERVICES.equals(type)) {
            viewModel.getLatestService(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), page, pageSize, AppUtils.getUserChangedLang());
        } else if (TYPE_DISCOUNT_PRODUCTS.equals(type)) {
            viewModel.getDiscountProducts(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), page, pageSize, AppUtils.getUserChangedLang());
        } else {
            viewModel.getLatestProduct(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), page, pageSize, AppUtils.getUserChangedLang());
        }
    }


    /**
     * Starts again from the first page. Setting totalItems to 0 also stops scroll loading until
     * the new total arrives, and the segment is fetched again so the refreshed list gets current
     * prices.
     */
    private void refreshData() {
        page = 0;
        totalItems = 0;
        getData();
        getUserSegment();
    }

    private void getUserSegment() {
        userSegmentViewModel.getUserSegments(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    private void loadItems(List<GSProductModel> models) {
        // Stops the pull-to-refresh spinner whatever the result.
        srlRefresh.setRefreshing(false);
        if (rlvProductService.getAdapter() instanceof DealProductAdapter) {
            DealProductAdapter adapter = (DealProductAdapter) rlvProductService.getAdapter();
            // On the first page an empty or null result hides the grid; on later pages a null
            // result rolls the page back, and other models are passed to
            // updateWholeSalePriceAndDiscount and addMoreData as they are.
            if (page == 0) {
                if (models == null || models.isEmpty()) {
                    rlvProductService.setVisibility(View.GONE);
                } else {
                    rlvProductService.setVisibility(View.VISIBLE);
                    userSegmentViewModel.updateWholeSalePriceAndDiscount(models);
                    adapter.setData(models);
                }
            } else if (models == null) {
                page--;
            } else {
                userSegmentViewModel.updateWholeSalePriceAndDiscount(models);
                adapter.addMoreData(models);
            }
        }
    }


    /**
     * Page 0 uses the full-screen dialog and later pages use the footer progress bar.
     */
    private void showLoading() {
        if (page == 0) {
            // show the loading dialog unless pull-to-refresh is active
            if (!srlRefresh.isRefreshing()) {
                showLoadingDialog();
            }
        } else {
            pbLoadingMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three indicators after 500 ms on the calling thread's looper, which is the main
     * thread because LiveData observers run there; requireNonNull would throw on a thread without
     * a looper.
     */
    private void hideLoading() {
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
            pbLoadingMore.setVisibility(View.GONE);
            hideLoadingDialog();
            srlRefresh.setRefreshing(false);
        }, 500);
    }
}
