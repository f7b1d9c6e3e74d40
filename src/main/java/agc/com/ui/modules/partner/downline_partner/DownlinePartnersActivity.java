/*
 * Shows the downline list for one month and lets the user change the month and the filters, each
 * change refreshing the list. Two activity-scoped ViewModels split the work.
 * DownlinePartnerViewModel holds the month date, the filter and the revenue setting, and exposes
 * the list and its load states. DownLinePartnerFilterViewModel loads the level and title choices
 * and emits applied filters as events. The month lives in one Calendar that the picker, the label
 * and the request date all read. The bottom sheet edits copies of the selections and hands them
 * back only when the filter is applied.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.R;
import agc.com.shared.model.commission.RevenueCommissionSettingModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.dialog.MonthPickerDialog;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.bottom_sheet.BaseFilterBottomSheet;
import agc.com.ui.modules.partner.create_order.model.PartnerTitleResponse;
import agc.com.ui.modules.partner.model.FilterDownlinePartnerTypeModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FilterButtonView;
import agc.com.utils.DateHelper;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.greenfrvr.hashtagview.HashtagView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The partners (and customers) below the signed-in partner, with their revenue of a month
 * ("FROM_DATE", yyyy-MM-dd). The month can be changed, and the list filtered by level, title and
 * type; team revenue shows when the store's revenue setting ("REVENUE_COMMISSION_SETTING") has a
 * team formula.
 */
public class DownlinePartnersActivity extends BaseActivity {

    /**
     * Used both to read FROM_DATE and to format the date sent to the ViewModel, so both sides
     * share one format.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private SwipeRefreshLayout srlRefresh;
    private RecyclerView rlvPartners;
    private TextView tvNoData;
    private TextView tvTimeFilter;
    private View pbLoadingMore;
    private FilterButtonView btnFilter;

    private DownlinePartnerViewModel viewModel;
    private DownLinePartnerFilterViewModel filterViewModel;
    private DownlinePartnerAdapter adapter;
    /**
     * Starts at the current time and stays there when FROM_DATE is missing or cannot be read.
     */
    private final Calendar month = Calendar.getInstance();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_downline_partners;
    }

    @Override
    protected void initView() {
        // Both ViewModels are scoped to this activity; the bottom sheet gets the same filter
        // ViewModel instance through setData.
        viewModel = new ViewModelProvider(this).get(DownlinePartnerViewModel.class);
        filterViewModel = new ViewModelProvider(this).get(DownLinePartnerFilterViewModel.class);
        srlRefresh = findViewById(R.id.srlDownlineRefresh);
        rlvPartners = findViewById(R.id.rlvDownlinePartners);
        tvNoData = findViewById(R.id.tvDownlineNoData);
        tvTimeFilter = findViewById(R.id.tvDownlineTimeFilter);
        pbLoadingMore = findViewById(R.id.pbDownlineLoadingMore);
        btnFilter = findViewById(R.id.btnDownlineFilter);

        findViewById(R.id.rlDownlineActionBar).setBackgroundColor(colorPrimaryConfig);
        ((TextView) findViewById(R.id.tvDownlineTitle)).setText(R.string.downline_partner_title);
        findViewById(R.id.ibDownlineBack).setOnClickListener(v -> onBackPressed());

        String fromDate = getIntent().getStringExtra("FROM_DATE");
        // A missing extra makes parse throw, which is ignored, so month keeps its current value.
        try {
            month.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(fromDate));
        } catch (Exception ignore) {
        }
        try {
            // A missing extra gives Gson null input and so a null setting. Malformed JSON throws
            // and is ignored, and then the setter is never called.
            viewModel.setRevenueCommissionSettingModel(new Gson().fromJson(
                    getIntent().getStringExtra("REVENUE_COMMISSION_SETTING"), RevenueCommissionSettingModel.class));
        } catch (Exception ignore) {
        }
        // The date is rebuilt from month rather than copied from the extra, so an unreadable extra
        // still yields the current date.
        viewModel.setFromDate(DateHelper.formatDateFromDate(month.getTime(), DATE_PATTERN));
        // Picks up whatever filter is already applied before the first load.
        viewModel.updateFilter(filterViewModel.getAppliedFilter());
        updateTimeFilter();

        adapter = new DownlinePartnerAdapter();
        // Read once, after the setting has been given to the ViewModel; moving this above that
        // call would read the flag without the setting.
        adapter.setTeamRevSettingsEnable(viewModel.getTeamRevenueSettingEnable());
        rlvPartners.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvPartners.setAdapter(adapter);
        // A swipe reloads the list with the same month and filter.
        srlRefresh.setOnRefreshListener(viewModel::refresh);

        tvTimeFilter.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                new MonthPickerDialog(v, colorPrimaryConfig, month, date -> {
                    // month is final and was handed to the picker, so the picked time is copied
                    // into it in place.
                    month.setTime(date.getTime());
                    updateTimeFilter();
                    // The date must be set before refresh, or the reload would still use the old
                    // month.
                    viewModel.setFromDate(DateHelper.formatDateFromDate(month.getTime(), DATE_PATTERN));
                    viewModel.refresh();
                }).show(getSupportFragmentManager(), "");
            }
        });
        btnFilter.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showFilter();
            }
        });

        initObserver();
        filterViewModel.loadFilterData();
    }

    private void initObserver() {
        // Each new list replaces the adapter's list through submitList.
        viewModel.getDownlinePartnerLiveData().observe(this, adapter::submitList);
        viewModel.getNetworkState().observe(this, networkState ->
                pbLoadingMore.setVisibility(networkState.getStatus() == NetworkState.Status.RUNNING ? View.VISIBLE : View.GONE));
        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.RUNNING) {
                // During a swipe the swipe spinner is already showing, so the dialog is skipped.
                if (!srlRefresh.isRefreshing()) showLoadingDialog();
                return;
            }
            // An empty first page comes as a failure, so both show the empty view.
            boolean isEmpty = networkState.getStatus() == NetworkState.Status.FAILED;
            tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            rlvPartners.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            // The list and the empty view change at once, but both loading indicators are hidden
            // 500 ms later through a new Handler on this thread.
            new Handler().postDelayed(() -> {
                hideLoadingDialog();
                srlRefresh.setRefreshing(false);
            }, 500);
        });
        filterViewModel.liveDataUpdateFilter.observe(this, event -> {
            // A replayed event that was already handled is skipped, so one apply does not reload
            // the list twice.
            if (event.isHasBeenHandled()) return;
            viewModel.updateFilter(event.getContentIfNotHandled());
            // The badge is counted after updateFilter so that it reflects the new filter.
            btnFilter.setBadge(viewModel.countFilter());
            viewModel.refresh();
        });
    }

    private void updateTimeFilter() {
        tvTimeFilter.setText(DateHelper.getMonthString(month));
    }

    private void showFilter() {
        DownlinePartnerFilterBottomSheet bottomSheet = new DownlinePartnerFilterBottomSheet();
        bottomSheet.setColorTagSelected(colorPrimaryConfig);
        bottomSheet.setData(filterViewModel);
        bottomSheet.show(getSupportFragmentManager(), "DOWNLINE_PARTNER_FILTER");
    }

    /**
     * Level (1 to the deepest level of the partner's tree), title and type of the downline; the
     * partner picked as manager is kept as it is.
     */
    public static class DownlinePartnerFilterBottomSheet extends BaseFilterBottomSheet {

        /**
         * Indexes match typeNames below: 0 is "all" and has no id, and 1 to 3 are the ids sent for
         * each label.
         */
        private static final String[] TYPES = {null, "PARTNER", "ACCOUNT_CUSTOMER", "CONTACT_CUSTOMER"};

        private DownLinePartnerFilterViewModel filterViewModel;
        private int level;
        private PartnerTitleResponse title;
        private FilterDownlinePartnerTypeModel typeModel;
        private final ArrayList<String> levelNames = new ArrayList<>();
        private final ArrayList<String> titleNames = new ArrayList<>();
        private final ArrayList<String> typeNames = new ArrayList<>();
        private HashtagView htvLevel;
        private HashtagView htvTitle;
        private HashtagView htvType;

        public void setData(DownLinePartnerFilterViewModel filterViewModel) {
            this.filterViewModel = filterViewModel;
            // These are working copies; edits reach the ViewModel only through applyFilter, so
            // closing the sheet any other way discards them.
            this.level = filterViewModel.selectedLevel;
            this.title = filterViewModel.selectedTitle;
            this.typeModel = filterViewModel.filterDownlinePartnerTypeModel;
        }

        @Override
        protected void initView() {
            // Without setData, for example when the fragment manager rebuilds the sheet on its
            // own, there is nothing to show, so the sheet closes.
            if (filterViewModel == null) {
                dismissAllowingStateLoss();
                return;
            }
            String all = getString(R.string.text_all_only);
            levelNames.add(all);
            // The position equals the level number. With a deepest level of 3, the list is All,
            // Level 1, Level 2, Level 3, and picking position 2 sets level 2.
            for (int i = 1; i <= filterViewModel.getPartnerLevelData(); i++) {
                levelNames.add(getString(R.string.level) + " " + i);
            }
            // A stored level beyond the list, for example 5 when only 3 levels exist now, shows
            // All instead of failing.
            htvLevel = createSingleSelectHashtagView(getString(R.string.level), levelNames,
                    position -> level = position, levelNames.get(level < levelNames.size() ? level : 0));

            titleNames.add(all);
            for (PartnerTitleResponse item : filterViewModel.getPartnerTitleData()) {
                titleNames.add(item.name);
            }
            // Position 0 is "all", so title i of the list is at i + 1.
            htvTitle = createSingleSelectHashtagView(getString(R.string.downline_partner_title_filter), titleNames,
                    position -> title = position <= 0 ? null : filterViewModel.getPartnerTitleData().get(position - 1),
                    titleNames.get(filterViewModel.getSelectedTitlePosition()));

            typeNames.add(all);
            typeNames.add(getString(R.string.txt_partner));
            typeNames.add(getString(R.string.txt_account_customer));
            typeNames.add(getString(R.string.txt_contact_customer));
            int typePosition = 0;
            for (int i = 1; i < TYPES.length; i++) {
                // The loop starts at 1 because TYPES[0] is null; with no type chosen, the position
                // stays 0, which is All.
                if (typeModel != null && TYPES[i].equals(typeModel.getId())) typePosition = i;
            }
            // Picking a type builds a new model from the fixed id and its label, and position 0
            // clears it.
            htvType = createSingleSelectHashtagView(getString(R.string.downline_partner_type), typeNames,
                    position -> typeModel = position <= 0 ? null : new FilterDownlinePartnerTypeModel(TYPES[position], typeNames.get(position)),
                    typeNames.get(typePosition));
        }

        @Override
        public void reset() {
            // Resets only the sheet's copies and marks All in each view; nothing takes effect
            // until applyFilter.
            level = 0;
            title = null;
            typeModel = null;
            String all = getString(R.string.text_all_only);
            handleSingleSelect(htvLevel, all);
            handleSingleSelect(htvTitle, all);
            handleSingleSelect(htvType, all);
        }

        @Override
        public void applyFilter() {
            // The sheet closes first, and then the new filter goes to the ViewModel, whose event
            // makes the activity refresh.
            dismissAllowingStateLoss();
            // The manager and manager title are passed through from the ViewModel, since this
            // sheet has no control for them.
            filterViewModel.updateFilter(new DownLinePartnerFilterViewModel.DownlinePartnerFilter(
                    level, filterViewModel.selectedPartner, filterViewModel.selectedManagerTitle, title, typeModel));
        }
    }
}
