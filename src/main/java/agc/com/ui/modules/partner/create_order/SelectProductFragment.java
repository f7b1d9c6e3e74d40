/*
 * Shows a searchable, paged product list for building an order and hands the tapped product back
 * to the parent fragment manager as a fragment result. initView builds SelectProductViewModel,
 * seeded with the branch id from the arguments, and a UserSegmentViewModel, wires the observers,
 * then starts the first load. That load either fetches the customer's segments, whose later
 * emission triggers a refresh, or refreshes at once without segments. Typed search text,
 * pull-to-refresh, a search-type change and segment updates all end in mViewModel.refresh with the
 * current query and segment list. The view model's network and refresh states drive the spinners
 * and the empty-result text.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.adapter.PopupListSingleSelectionAdapter;
import agc.com.ui.modules.partner.create_order.adapter.SelectProductAdapter;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.home.subs.segment.UserSegmentViewModel;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelectProductFragment extends BaseFragment {
    /**
     * Argument keys read in initView and getViewModel; PRODUCT_DATA is also the key of the picked
     * product inside the result bundle.
     */
    public static String BRANCH_ID = "BRANCH_ID";
    public static String USER_ID = "USER_ID";
    public static String CUSTOMER_ID = "CUSTOMER_ID";
    public static String PRODUCT_DATA = "PRODUCT_DATA";

    @BindView(R.id.tv_search_by)
    TextView tvSearchBy;
    @BindView(R.id.tv_no_product)
    TextView tvNoProductFound;
    @BindView(R.id.rlv_products)
    RecyclerView rlvProducts;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.pb_loading_more)
    ProgressBar pbLoadingMore;

    private SelectProductAdapter adapter;
    private SelectProductViewModel mViewModel;
    private UserSegmentViewModel userSegmentViewModel;

    private PartnerCreateOrderListener activityListener;


    /**
     * Receives every keystroke from the SearchView; the debounced subscription in initView turns
     * bursts of typing into a single refresh.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activityListener = (PartnerCreateOrderListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement " + PartnerCreateOrderListener.class.getName());
        }
    }

    private void initObserver() {
        mViewModel.getProductDataList().observe(getViewLifecycleOwner(), (PagedList<ProductData> pagedList) -> {
            // submitList hands each new PagedList to the paging adapter, which replaces the shown
            // rows when a refresh produces a fresh list.
            adapter.submitList(pagedList);
        });

        mViewModel.getNetworkState().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // Tracks loading of further pages: SUCCESS or FAILED hides the bottom load-more
                // bar after the 500 ms delay in hideLoadingMorePrecessBar, and any other status
                // shows it.
                if (networkState.getStatus() == NetworkState.Status.SUCCESS || networkState.getStatus() == NetworkState.Status.FAILED) {
                    hideLoadingMorePrecessBar();
                } else {
                    showLoadingMoreProcessBar();
                }
            }
        });

        mViewModel.getRefreshState().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // Tracks the initial load of each new data source: FAILED hides the spinner and
                // shows the no-product text, SUCCESS shows the list, and any other status shows
                // the spinner.
                if (networkState.getStatus() == NetworkState.Status.FAILED) {
                    hideLoadingProgress();
                    showEmptyCase();
                } else {
                    if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                        showProductsRecyclerView();
                        hideLoadingProgress();
                    } else {
                        // When the user pulled to refresh, the SwipeRefreshLayout already shows
                        // its spinner, so it is only switched on here for loads started in code.
                        if (!swipeRefreshLayout.isRefreshing()) {
                            showLoadingProcess();
                        }
                    }
                }
            }
        });

        userSegmentViewModel.liveDataSegment.observe(getViewLifecycleOwner(), listMutableLiveDataEvent -> {
            // Events that were already consumed are skipped; getContentIfNotHandled below consumes
            // this one, so each segment list causes one refresh with the current query.
            if (listMutableLiveDataEvent.isHasBeenHandled()) {
                return;
            }
            mViewModel.refresh(searchView.getQuery().toString(), listMutableLiveDataEvent.getContentIfNotHandled());
        });
    }

    private void showProductsRecyclerView() {
        tvNoProductFound.setVisibility(View.GONE);
        rlvProducts.setVisibility(View.VISIBLE);
    }

    private void showEmptyCase() {
        tvNoProductFound.setVisibility(View.VISIBLE);
        rlvProducts.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_select_product;
    }

    @Override
    protected void initView(View view) {
        // Both view models must exist before initObserver, because the observers read their
        // LiveData and the listeners below call them.
        mViewModel = getViewModel();
        userSegmentViewModel = new ViewModelProvider(this).get(UserSegmentViewModel.class);
        initObserver();

        activityListener.changeTitle(getString(R.string.search_product));
        adapter = new SelectProductAdapter((ProductData data) -> {
            // A product is rejected only when both its item stock and its model stock are 0; then
            // a snackbar is shown and the screen stays open.
            if (data.getItemStock() == 0 && data.getModelStock() == 0) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_out_of_stock));
                return;
            }

            // The result carries the branch id from the arguments (-1 when none was given) before
            // it is posted under the key "SelectProductFragment" and this screen is popped.
            data.setBranchId(mViewModel.getBranchId());
            Bundle bundle = new Bundle();
            bundle.putParcelable(PRODUCT_DATA, data);

            getParentFragmentManager().setFragmentResult("SelectProductFragment", bundle);
            getParentFragmentManager().popBackStack();
        });

        rlvProducts.setHasFixedSize(true);
        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(getContext(), R.drawable.line_devider_grey);
        listDividerItemDecoration.setHorizontalPadding(R.dimen.menu_item_padding);
        rlvProducts.addItemDecoration(listDividerItemDecoration);
        rlvProducts.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh reloads with the text currently in the search box and the segments
            // already loaded.
            mViewModel.refresh(searchView.getQuery().toString(), userSegmentViewModel.getSegmentList());
        });
        pbLoadingMore.setProgressTintList(ColorStateList.valueOf(colorPrimaryConfig));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; loading is driven only
                // by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                SelectProductFragment.this.searchSubject.onNext(newText);
                return false;
            }
        });

        // debounce emits a query only after 300 ms without a new keystroke, so typing "abc"
        // quickly causes one refresh for "abc". observeOn moves that refresh to the main thread.
        searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((keySearch) -> {
                    mViewModel.refresh(keySearch, userSegmentViewModel.getSegmentList());
                });
        // check if is get userId then get segment.
        if(getArguments() != null && StringUtils.isNumeric(getArguments().getString(USER_ID))){
            // fetch userSegment
            userSegmentViewModel.getUserSegments(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), Long.parseLong(getArguments().getString(USER_ID)));
        }else if (getArguments() != null &&  getArguments().getLong(CUSTOMER_ID, -1) != -1){
            userSegmentViewModel.getUserSegmentsByCustomerId(
                    GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                    getArguments().getLong(CUSTOMER_ID, -1)
            );
        } else{
            mViewModel.refresh(searchView.getQuery().toString(), null);
        }
    }

    @OnClick(R.id.tv_search_by)
    void showSortByList(View v) {
        if (getContext() == null) {
            return;
        }
        // The labels are added in the same order as SelectProductViewModel.getSearchTypes
        // (BARCODE, PRODUCT_NAME, SKU), so a popup position maps straight to a search type in the
        // click handler.
        ArrayList<String> searchBy = new ArrayList<>();
        searchBy.add(getString(R.string.search_product_by_barcode));
        searchBy.add(getString(R.string.search_product_by_name));
        searchBy.add(getString(R.string.search_product_by_sku));

        // Highlights the current search type; the view model returns 0 when the type is not in its
        // list.
        int searchIndex = mViewModel.getCurrentIndexOfSearchType();
        PopupListSingleSelectionAdapter searchByAdapter = new PopupListSingleSelectionAdapter(getContext(), R.layout.layout_popup_list_single_selection_item_right, searchBy, colorPrimaryConfig);
        searchByAdapter.setSelectedPosition(searchIndex);
        final ListPopupWindow popUpSearchBy = new ListPopupWindow(getContext());
        popUpSearchBy.setAdapter(searchByAdapter);
        popUpSearchBy.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Each case updates the label, the query hint and the view model's search type
            // together. setSearchType already invalidates the data source, and the refresh below
            // stores the current query and segments and invalidates again.
            switch (mViewModel.getSearchTypes().get(position)) {
                case "PRODUCT_NAME":
                    tvSearchBy.setText(getString(R.string.search_product_by_name));
                    searchView.setQueryHint(getString(R.string.search_product_by_name_hint));
                    mViewModel.setSearchType("PRODUCT_NAME");
                    break;
                case "SKU":
                    tvSearchBy.setText(getString(R.string.search_product_by_sku));
                    searchView.setQueryHint(getString(R.string.search_product_by_sku_hint));
                    mViewModel.setSearchType("SKU");
                    break;
                case "BARCODE":
                    tvSearchBy.setText(getString(R.string.search_product_by_barcode));
                    searchView.setQueryHint(getString(R.string.search_product_by_barcode_hint));
                    mViewModel.setSearchType("BARCODE");
                    break;
            }
            popUpSearchBy.dismiss();
            mViewModel.refresh(searchView.getQuery().toString(), userSegmentViewModel.getSegmentList());
        });
        popUpSearchBy.setAnchorView(v);
        // The popup is made as wide as the label it is anchored to.
        popUpSearchBy.setContentWidth(v.getWidth());
        popUpSearchBy.show();
    }

    @Override
    public boolean onFragmentBackPress() {
        return true;
    }

    private void showLoadingProcess() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoadingProgress() {
        // Both spinners are cleared after a 500 ms delay; hideLoadingDialog also closes the base
        // class's loading dialog.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            swipeRefreshLayout.setRefreshing(false);
        }, 500);
    }

    private void showLoadingMoreProcessBar() {
        pbLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMorePrecessBar() {
        new Handler().postDelayed(() -> pbLoadingMore.setVisibility(View.GONE), 500);
    }

    private SelectProductViewModel getViewModel() {
        // A custom factory is needed because SelectProductViewModel takes the branch id in its
        // constructor. The provider keeps the view model for this fragment, so the factory runs
        // only when none exists yet.
        return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // -1 stands for "no branch", both when the arguments are missing and when
                // BRANCH_ID is absent.
                long branchId = getArguments() != null ?
                        getArguments().getLong(BRANCH_ID, -1)
                        : -1;

                return (T) new SelectProductViewModel(branchId);
            }
        }).get(SelectProductViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Puts back the host title that initView replaced with the product-search title.
        if (activityListener != null)
            activityListener.changeTitle(getString(R.string.create_order));
        super.onDestroy();
    }
}
