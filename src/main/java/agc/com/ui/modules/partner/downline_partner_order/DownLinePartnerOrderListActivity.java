/*
 * Lists downline orders page by page with the Paging library: a LivePagedListBuilder over
 * OrderDataSourceFactory feeds PartnerOrderPagedListAdapter. Each new OrderDataSource captures the
 * month, the chosen partner and the search text at the moment it is created. Pull-to-refresh, the
 * keyboard search action and a filter choice all call refresh, which invalidates the current
 * source so the factory builds a new one from the new values. The factory's two LiveData report
 * the first-page load (loading dialog, empty view) and later pages (bottom spinner) to the
 * activity. All requests share one CompositeDisposable, which is cleared in onDestroy.
 */
package agc.com.ui.modules.partner.downline_partner_order;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.downline_partner_order.filter.DownLinePartnerOrderListFilterBottomSheet;
import agc.com.ui.modules.partner.model.PartnerOrderModel;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.partner.order_detail.PartnerOrderDetailV2Activity;
import agc.com.ui.modules.partner.orders.adapter.PartnerOrderPagedListAdapter;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FilterButtonView;
import agc.com.utils.DateHelper;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.List;

/**
 * Orders of the signed-in partner's downline in a month, paged: all of them, or those of one
 * partner picked in the filter, searchable by order id. A row opens the order detail.
 */
public class DownLinePartnerOrderListActivity extends BaseActivity {

    /**
     * Rows asked for per request, both for the first page and for each later one; a reply shorter
     * than this ends paging.
     */
    private static final int PAGE_SIZE = 20;

    private SwipeRefreshLayout srlRefresh;
    private RecyclerView rlvOrders;
    private TextView tvNoData;
    private View pbLoadingMore;
    private EditText edtSearch;
    private FilterButtonView btnFilter;

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final OrderDataSourceFactory dataSourceFactory = new OrderDataSourceFactory();
    /**
     * Month of the orders (this month at first; null for all months) and the partner whose orders
     * are shown (the signed-in partner at first).
     */
    private Calendar fromDate = Calendar.getInstance();
    private PartnerProfileModel partner = GoSellApplication.getInstance().getPartnerProfile();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_downline_partner_order_list;
    }

    @Override
    protected void initView() {
        srlRefresh = findViewById(R.id.srlDownlineOrderRefresh);
        rlvOrders = findViewById(R.id.rlvDownlineOrders);
        tvNoData = findViewById(R.id.tvDownlineOrderNoData);
        pbLoadingMore = findViewById(R.id.pbDownlineOrderLoadingMore);
        edtSearch = findViewById(R.id.edtDownlineOrderSearch);
        btnFilter = findViewById(R.id.btnDownlineOrderFilter);

        findViewById(R.id.rlDownlineOrderActionBar).setBackgroundColor(colorPrimaryConfig);
        ((TextView) findViewById(R.id.tvDownlineOrderTitle)).setText(R.string.downline_partner_order_title);
        findViewById(R.id.ibDownlineOrderBack).setOnClickListener(v -> onBackPressed());

        PartnerOrderPagedListAdapter adapter = new PartnerOrderPagedListAdapter();
        adapter.setListener(model -> {
            Intent intent = new Intent(this, PartnerOrderDetailV2Activity.class);
            // The detail screen reads the order back from the "OrderInfo" extra as JSON, so the
            // key and the Gson form must match on both sides.
            intent.putExtra("OrderInfo", new Gson().toJson(model));
            openOtherActivityWithAnimation(intent);
        });
        rlvOrders.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvOrders.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(this::refresh);
        // Only the keyboard's search action reloads; for any other action, returning false leaves
        // the default handling in place.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh();
                return true;
            }
            return false;
        });
        btnFilter.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                DownLinePartnerOrderListFilterBottomSheet bottomSheet = new DownLinePartnerOrderListFilterBottomSheet();
                bottomSheet.setFromDate(fromDate);
                bottomSheet.setPartner(partner);
                // Both values are replaced before refresh, because the next data source reads them
                // when it is built; a null date means all months.
                bottomSheet.setListener((date, selectedPartner) -> {
                    fromDate = date;
                    partner = selectedPartner;
                    refresh();
                });
                bottomSheet.show(getSupportFragmentManager(), "DOWNLINE_ORDER_FILTER");
            }
        });

        // The first load asks for PAGE_SIZE rows, the same as later pages, so pages line up with
        // page numbers. With a larger first load, for example 60 rows as page 0, the next request
        // (page 1 of 20) would return rows 20–39 again. A prefetch distance of 1 requests the next
        // page when the row one before the end is bound. With placeholders off, the list grows
        // only by loaded rows.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPrefetchDistance(1)
                .setEnablePlaceholders(false)
                .build();
        // Each invalidation produces a new PagedList, and this observer submits it to the adapter
        // for as long as the activity is alive.
        new LivePagedListBuilder<>(dataSourceFactory, config).build().observe(this, adapter::submitList);
        // The bottom spinner shows only while a later page is loading.
        dataSourceFactory.networkState.observe(this, state ->
                pbLoadingMore.setVisibility(state.getStatus() == NetworkState.Status.RUNNING ? View.VISIBLE : View.GONE));
        dataSourceFactory.initialLoad.observe(this, state -> {
            if (state.getStatus() == NetworkState.Status.RUNNING) {
                // When the swipe spinner is already running, the loading dialog is skipped so two
                // indicators are not shown at once.
                if (!srlRefresh.isRefreshing()) showLoadingDialog();
                return;
            }
            // FAILED covers both request errors and an empty first page, because loadInitial
            // reports an empty page as an error; both cases show the no-data view.
            boolean isEmpty = state.getStatus() == NetworkState.Status.FAILED;
            tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            rlvOrders.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            // The dialog and the swipe spinner are both hidden 500 ms after the outcome, whichever
            // of them was showing.
            new Handler().postDelayed(() -> {
                hideLoadingDialog();
                srlRefresh.setRefreshing(false);
            }, 500);
        });
    }

    private void refresh() {
        // current is null until the first create; after an invalidation, LivePagedListBuilder
        // calls create again, which takes a fresh snapshot of the filter.
        if (dataSourceFactory.current != null) dataSourceFactory.current.invalidate();
    }

    @Override
    protected void onDestroy() {
        // Disposes in-flight requests so their callbacks no longer post states for this screen.
        disposable.clear();
        super.onDestroy();
    }

    /**
     * The factory owns the two state LiveData, so the observers registered once in initView keep
     * receiving states from every source it creates after a refresh.
     */
    private class OrderDataSourceFactory extends DataSource.Factory<Integer, PartnerOrderModel> {
        final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
        final MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();
        OrderDataSource current;

        @NonNull
        @Override
        public DataSource<Integer, PartnerOrderModel> create() {
            // Keeps the newest source so refresh can invalidate it.
            current = new OrderDataSource(this);
            return current;
        }
    }

    /**
     * Pages of the downline orders with the month, partner and search as they are when it is built.
     */
    private class OrderDataSource extends PageKeyedDataSource<Integer, PartnerOrderModel> {
        private final OrderDataSourceFactory factory;
        /**
         * These initializers run when the source is built, which freezes the filter for its
         * lifetime. The month is sent as the yyyy-MM-dd text of the calendar's day, or null for
         * all months.
         */
        private final String monthText = fromDate == null ? null : DateHelper.formatDateFromDate(fromDate.getTime(), "yyyy-MM-dd");
        private final String downlinePartnerId = partner == null ? null : String.valueOf(partner.getId());
        /**
         * Blank or whitespace-only search text becomes null instead of an empty keyword.
         */
        private final String keyword = edtSearch.getText().toString().trim().isEmpty() ? null : edtSearch.getText().toString().trim();

        OrderDataSource(OrderDataSourceFactory factory) {
            this.factory = factory;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, PartnerOrderModel> callback) {
            // postValue is used because load callbacks are not guaranteed to run on the main
            // thread.
            factory.initialLoad.postValue(NetworkState.LOADING);
            disposable.add(load(0, params.requestedLoadSize).subscribe(response -> {
                List<PartnerOrderModel> orders = response.body();
                // Only a successful, non-empty first page is handed to the list; anything else is
                // reported as FAILED.
                if (response.isSuccessful() && orders != null && !orders.isEmpty()) {
                    factory.initialLoad.postValue(NetworkState.LOADED);
                    // The previous key is null because paging only goes forward. The next key is
                    // page 1, unless the first page came back short (for example 12 of 20 rows),
                    // in which case it is null and no more pages are loaded.
                    callback.onResult(orders, null, orders.size() < params.requestedLoadSize ? null : 1);
                } else {
                    factory.initialLoad.postValue(NetworkState.error("Get no item"));
                }
            }, e -> factory.initialLoad.postValue(NetworkState.error(e.getMessage()))));
        }

        /**
         * Left empty because the list only ever grows at the end.
         */
        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerOrderModel> callback) {
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerOrderModel> callback) {
            factory.networkState.postValue(NetworkState.LOADING);
            // The key is the page number sent to the server, starting at 1 after the first page
            // (page 0).
            disposable.add(load(params.key, params.requestedLoadSize).subscribe(response -> {
                factory.networkState.postValue(NetworkState.LOADED);
                List<PartnerOrderModel> orders = response.body();
                if (response.isSuccessful() && orders != null) {
                    // A full page moves on to the next key, for example page 3 with 20 rows leads
                    // to key 4; a short page such as 7 rows gives a null key, which ends paging.
                    callback.onResult(orders, orders.size() < params.requestedLoadSize ? null : params.key + 1);
                }
            }, e -> factory.networkState.postValue(NetworkState.error(e.getMessage()))));
        }

        /**
         * The request combines the shop id and the signed-in partner's id from the application
         * with the source's captured month, keyword and filter partner id, and is run through
         * RxFunctions.applyIOSchedulersSingle.
         */
        private io.reactivex.Single<retrofit2.Response<List<PartnerOrderModel>>> load(int page, int size) {
            return GoSellApi.getGoSellService().getDownLinePartnerOrderList(
                            GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                            GoSellApplication.getInstance().getPartnerProfile().getId(),
                            monthText, page, size, keyword, downlinePartnerId)
                    .compose(RxFunctions.applyIOSchedulersSingle());
        }
    }
}
