/*
 * Screen that lists the store's currencies and lets the user choose one. The ViewModel fetches the
 * list, and the RecyclerView shows it with the user's current currency marked. Tapping a row only
 * changes `selectedCurrency` and the mark. Save does the rest: a logged-in user's choice is sent
 * to the server, and it is stored locally and the screen closes only after a non-null response. A
 * guest's choice is stored locally at once. Storing writes the code and posts
 * `ChangeCurrencyEvent`. If fetching the list fails, the copy saved in storage is shown instead.
 */
package agc.com.ui.modules.tabs.me.change_currency;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.currency.CurrencyRateModel;
import agc.com.shared.model.currency.StoreCurrenciesModel;
import agc.com.theme.home.viewholder.jewelry.collection_grid.adapter.DividerItemDecoration;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.me.change_currency.adapter.ChangeCurrencyAdapter;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeCurrencyActivity extends BaseActivity {
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.actionBar)
    ActionBarBasic actionBar;
    @BindView(R.id.rlvCurrency)
    RecyclerView rlvCurrency;
    private ChangeCurrencyViewModel viewModel;
    /**
     * Starts as the stored user currency and changes on each row tap; Save reads its code.
     */
    private CurrencyRateModel selectedCurrency;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_currency;
    }

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(ChangeCurrencyViewModel.class);
        // Top padding equal to the status bar height keeps the action bar below it.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.general_change_currency));
        actionBar.setBackBtnClicked(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                onBackPressed();
            }
        });
        actionBar.hideRightButton();
        actionBar.setRightButtonText(getString(R.string.social_save), new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                // update currency
                if(AppUtils.getGoSellUserCache().isLogged()) {
                    // Logged in: the server is updated first, and local storage changes only when
                    // `liveDataUpdateCurrencyResult` delivers success.
                    viewModel.updateCurrency(
                            GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                            AppUtils.getGoSellUserCache().getId(),
                            selectedCurrency.getCode()
                    );
                } else {
                    // Guest: nothing is sent to the server, so the choice is stored and the screen
                    // closes immediately.
                    updateUserCurrency();
                    finishActivityWithAnimation();
                }
            }
        });

        initRecyclerView();
        // Set before the list arrives so `loadCurrencies` can mark the current currency.
        selectedCurrency = AppUtils.getUserCurrency();
        viewModel.liveDataStoreCurrencies.observe(this, mutableLiveDataEventDetail -> {
            // LiveData delivers its last value again to a new observer; events already consumed
            // are skipped so the list is not reloaded twice.
            if(!mutableLiveDataEventDetail.isHasBeenHandled()) {
                StoreCurrenciesModel data = mutableLiveDataEventDetail.getContentIfNotHandled();
                // A null payload means the request failed or returned no body; fall back to the
                // list saved by an earlier success.
                if(data == null) {
                    // error
                    data = AppUtils.getStoreCurrencies();
                }
                // With no saved list either, the RecyclerView stays empty.
                if (data != null) {
                    loadCurrencies(data.getRateList());
                }
            }
        });

        viewModel.liveDataUpdateCurrencyResult.observe(this, mutableLiveDataEventCustomerProfileModel -> {
            if(!mutableLiveDataEventCustomerProfileModel.isHasBeenHandled()) {
                CustomerProfileModel data = mutableLiveDataEventCustomerProfileModel.getContentIfNotHandled();
                // A null payload means the update failed; the snackbar shows and the screen stays
                // open so the user can retry.
                if(data != null) {
                    updateUserCurrency();
                    finishActivityWithAnimation();
                } else {
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                }
            }
        });

        viewModel.getStoreCurrencies(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    /**
     * Saves only the currency code, then posts the event on the default EventBus for any
     * subscribers.
     */
    private void updateUserCurrency() {
        AppUtils.setUserCurrencyCode(selectedCurrency.getCode());
        EventBus.getDefault().post(new ChangeCurrencyEvent());
    }

    private void updateSelectedCurrency(CurrencyRateModel currencyRateModel) {
        selectedCurrency = currencyRateModel;
        ((ChangeCurrencyAdapter)rlvCurrency.getAdapter()).setSelectedCurrency(currencyRateModel);
        rlvCurrency.getAdapter().notifyDataSetChanged();
    }

    private void loadCurrencies(List<CurrencyRateModel> data) {
        // Rebuilds the list setup if no currency adapter is installed, so the casts below hold.
        if(!(rlvCurrency.getAdapter() instanceof ChangeCurrencyAdapter)) {
            initRecyclerView();
        }
        ((ChangeCurrencyAdapter)rlvCurrency.getAdapter()).setSelectedCurrency(selectedCurrency);
        ((ChangeCurrencyAdapter)rlvCurrency.getAdapter()).setCurrencies(data);
        rlvCurrency.getAdapter().notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvCurrency.setLayoutManager(layoutManager);
        ChangeCurrencyAdapter changeCurrencyAdapter = new ChangeCurrencyAdapter();
        changeCurrencyAdapter.setListener(new ChangeCurrencyAdapter.CallBackListener() {
            @Override
            public void onSelectCurrency(CurrencyRateModel currencyRateModel) {
                updateSelectedCurrency(currencyRateModel);
            }
        });
        rlvCurrency.setAdapter(changeCurrencyAdapter);
        // Vertical divider of 8 dp, converted to pixels for this screen's density.
        rlvCurrency.addItemDecoration(new DividerItemDecoration(AppUtils.dpToPixel(8f, this), LinearLayoutManager.VERTICAL, true));
    }
}
