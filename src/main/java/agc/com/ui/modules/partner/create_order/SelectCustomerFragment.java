/*
 * Lets the user pick a customer from a paged, searchable list, by scanning a barcode, or by
 * creating one in a bottom sheet, then hands that customer back to the parent fragment manager.
 * initView builds the view models, wires the observers, adapter, pull-to-refresh and a debounced
 * search stream, and starts the first load. Every selection path ends in
 * sendDataBackToCreateOrder, which posts a fragment result and pops the back stack. The host
 * activity must implement PartnerCreateOrderListener: the title and add-customer button are set
 * while this fragment is shown and reset in onDestroy.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.adapter.SelectCustomerAdapter;
import agc.com.ui.modules.partner.create_order.create_customer.PartnerCreateCustomerBottomSheet;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;
import agc.com.ui.modules.scanner.BarCodeScannerActivity;
import agc.com.ui.modules.scanner.BarCodeScannerFragment;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.utils.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SelectCustomerFragment extends BaseFragment {

    /**
     * Argument key; when true in the arguments, the host's add-customer button is shown, otherwise
     * it is hidden.
     */
    public static String ALLOW_CREATE_CUSTOMER = "ALLOW_CREATE_CUSTOMER";
    /**
     * Bundle key under which the chosen customer is put into the fragment result.
     */
    public static String CUSTOMER_DATA = "CUSTOMER_DATA";

    private PartnerCreateOrderListener activityListener;
    private SelectCustomerViewModel mViewModel;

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
    private SelectCustomerAdapter adapter;
    /**
     * Receives every query text change; initView debounces this stream before it triggers a
     * refresh.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * Activity-scoped view model shared with the host; it carries the add-customer button click
     * events observed in initObserver.
     */
    private PartnerCreateOrderMainViewModel mainViewModel;
    /**
     * Registered in initView and launched by the scan icon click; its callback delivers the
     * scanned customer.
     */
    ActivityResultLauncher<Intent> getCustomerByBarcodeActivityIntent;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_select_customer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here, and the exception is
            // rethrown with a message naming the context.
            activityListener = (PartnerCreateOrderListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement " + PartnerCreateOrderListener.class.getName());
        }
    }

    private void initObserver() {
        mViewModel.getCustomerDataList().observe(getViewLifecycleOwner(), customerList -> {
            adapter.submitList(customerList);
        });

        // Load-more state: SUCCESS and FAILED hide the bottom progress bar after a delay, and any
        // other status shows it.
        mViewModel.getNetworkState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.SUCCESS || networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingMorePrecessBar();
            } else {
                showLoadingMoreProcessBar();
            }
        });

        // First-page state: FAILED shows the "no result" text, SUCCESS shows the list, and
        // anything else counts as loading.
        mViewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingProgress();
                showEmptyCase();
            } else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                showProductsRecyclerView();
                hideLoadingProgress();
            } else {
                // A user pull already shows the spinner, so only loads started in code turn it on
                // here.
                if (!swipeRefreshLayout.isRefreshing()) {
                    showLoadingProcess();
                }
            }
        });

        // LiveData hands its latest value to each new observer, so an event that was already
        // handled is skipped to avoid opening a second sheet.
        this.mainViewModel.getButtonAddCustomerClickObserver().observe(this.getViewLifecycleOwner(), customerProfileListModelEvent -> {
            if (customerProfileListModelEvent.isHasBeenHandled()) {
                return;
            }
            // Mark the event as handled
            customerProfileListModelEvent.getContentIfNotHandled();
            // A customer created in the sheet is returned exactly like one picked from the list.
            PartnerCreateCustomerBottomSheet fragment = new PartnerCreateCustomerBottomSheet(this::sendDataBackToCreateOrder);
            fragment.setExpand(true);
            fragment.show(getChildFragmentManager(), "CreateCustomer");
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
    public void onDestroy() {
        // Restores the host's title and hides its add-customer button once this screen is gone.
        if (activityListener != null) {
            activityListener.changeTitle(getString(R.string.create_order));
            activityListener.showAddCustomerButton(false);
        }
        super.onDestroy();
    }

    @Override
    public boolean onFragmentBackPress() {
        return true;
    }

    @Override
    protected void initView(View view) {
        mViewModel = new ViewModelProvider(this).get(SelectCustomerViewModel.class);
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(PartnerCreateOrderMainViewModel.class);
        }

        // initObserver uses both view models, so they are assigned above before it runs.
        initObserver();

        activityListener.changeTitle(getString(R.string.add_customer));
        // Missing arguments are treated the same as false.
        if (getArguments() != null && getArguments().getBoolean(ALLOW_CREATE_CUSTOMER)) {
            activityListener.showAddCustomerButton(true);
        } else {
            activityListener.showAddCustomerButton(false);
        }

        // Tapping a row passes that customer straight to sendDataBackToCreateOrder.
        adapter = new SelectCustomerAdapter(this::sendDataBackToCreateOrder);
        rlvProducts.setHasFixedSize(true);
        ListDividerItemDecoration dividerItemDecoration = new ListDividerItemDecoration(getContext(), R.drawable.line_devider_grey);
        dividerItemDecoration.setHorizontalPadding(R.dimen.menu_item_padding);
        rlvProducts.addItemDecoration(dividerItemDecoration);
        rlvProducts.setAdapter(adapter);

        // A pull reloads using the query text currently in the search box.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewModel.refresh(searchView.getQuery().toString());
        });
        pbLoadingMore.setProgressTintList(ColorStateList.valueOf(colorPrimaryConfig));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because each keystroke has already been fed to
                // searchSubject.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                searchSubject.onNext(query);
                return false;
            }
        });
        // The 300 ms debounce collapses fast typing: "a", "ab", "abc" typed quickly produce one
        // refresh with "abc". The subscription is held in the view model's disposable container.
        mViewModel.addToDisposable(searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyword -> {
                    mViewModel.refresh(keyword);
                }));
        // The first load starts immediately with the current query, without waiting for the
        // debounce.
        mViewModel.refresh(searchView.getQuery().toString());

        // Only RESULT_OK with non-null data and a parcelable customer under the scanner's
        // CUSTOMER_DATA key is passed on, and all other results are ignored.
        getCustomerByBarcodeActivityIntent = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            CustomerProfileListModel resultCustomer = data.getParcelableExtra(BarCodeScannerFragment.CUSTOMER_DATA);
                            if (resultCustomer != null) {
                                this.sendDataBackToCreateOrder(resultCustomer);
                            }
                        }
                    }
                });
    }

    /**
     * The parent receives the customer under the request key "SelectCustomerFragment". Popping the
     * back stack then removes this fragment, which leads to the resets in onDestroy.
     */
    private void sendDataBackToCreateOrder(CustomerProfileListModel customerProfileListModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CUSTOMER_DATA, customerProfileListModel);
        getParentFragmentManager().setFragmentResult("SelectCustomerFragment", bundle);
        getParentFragmentManager().popBackStack();
    }

    private void showLoadingProcess() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoadingProgress() {
        // Waits 500 ms, then hides the base loading dialog and stops the swipe spinner, so very
        // fast loads do not just flicker.
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            swipeRefreshLayout.setRefreshing(false);
        }, 500);
    }

    private void showLoadingMoreProcessBar() {
        pbLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMorePrecessBar() {
        // Uses the same 500 ms delay before hiding the load-more bar.
        new Handler().postDelayed(() -> {
            pbLoadingMore.setVisibility(View.GONE);
        }, 500);
    }

    @OnClick(R.id.iv_scan_barcode)
    void onScanBarcodeCustomerClicked() {
        Intent barCodeScannerActivityIntent = new Intent(mActivity, BarCodeScannerActivity.class);
        // Tells the scanner the scan is for adding a customer to the cart. The result returns
        // through getCustomerByBarcodeActivityIntent.
        barCodeScannerActivityIntent.putExtra(BarCodeScannerFragment.KEY_PARAM_REASON, BarCodeScannerFragment.SCANNING_FOR_ADD_CUSTOMER_TO_CART);
        getCustomerByBarcodeActivityIntent.launch(barCodeScannerActivityIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard and clears focus when the screen is paused.
        if (getActivity() != null) {
            AppUtils.hideKeyboardClearFocus(getActivity());
        }
    }
}
