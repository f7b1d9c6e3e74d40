/*
 * Shows a partner's monthly revenue-commission figures as a two-column card grid, with actions
 * around it: promotion link, payout history, downline partners, creating and viewing orders, a
 * month filter and a report export. Shared state lives in a PartnerViewModel scoped to the host
 * activity: the partner profile, the selected month, and LiveData for loading, commission figures
 * and commission settings. initView wires the listeners and the adapter, subscribes to the
 * ViewModel, then fills the static views. onResume and a month change each ask the ViewModel to
 * refetch. The observed result is flattened by parseListData into adapter rows. The fragment also
 * acts as the delegate for report download progress, completion and failure.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.commission.RevenueCommissionPartnerModel;
import agc.com.shared.model.commission.RevenueCommissionSettingModel;
import agc.com.theme.home.viewholder.jewelry.collection_grid.adapter.DividerItemDecoration;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.dialog.MonthPickerDialog;
import agc.com.ui.general.service.MediaStoreService;
import agc.com.ui.modules.partner.bottom_sheet.GeneratePromotionLinkBottomSheet;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.partner.downline_partner.DownlinePartnersActivity;
import agc.com.ui.modules.partner.downline_partner_order.DownLinePartnerOrderListActivity;
import agc.com.ui.modules.partner.payout_history.PartnerPayoutHistoryActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.CustomGridLayoutManager;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CommissionByRevenueFragment extends BaseFragment implements MediaStoreService.FileDownloadingDelegate {

    /**
     * Shared by the grid layout manager and the spacing decoration, so both lay out the same
     * number of columns.
     */
    public static final int COL_COUNT = 2;

    View mContentView;
    /**
     * Set only when the downline partner screen is opened, from the settings LiveData.
     */
    RevenueCommissionSettingModel revenueCommissionSettingModel = null;
    @BindView(R.id.rvCommission)
    RecyclerView rvCommission;
    @BindView(R.id.tvPartnerCode)
    FontTextView tvPartnerCode;
    @BindView(R.id.tv_view_order)
    TextView tvViewOrder;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.btnGeneratePromotionLink)
    CardView btnGeneratePromotionLink;
    @BindView(R.id.btnDownlinePartner)
    CardView btnDownlinePartner;
    @BindView(R.id.btnPayoutHistory)
    CardView btnPayoutHistory;

    @BindView(R.id.rlExportReport)
    RelativeLayout rlExportReport;
    @BindView(R.id.tvExportReport)
    FontTextView tvExportReport;
    @BindView(R.id.pbLoadingExportReport)
    ProgressBar pbLoadingExportReport;

    @BindView(R.id.tvTimeFilter)
    TextView tvTimeFilter;

    private PartnerViewModel partnerViewModel;
    private CommissionByRevenueAdapter adapter;

    /**
     * Read once in initView to set the create-order button's visibility. Later changes reach the
     * screen only through createOrderButtonVisible.
     */
    private Boolean isCreateOrderEnable = false;

    public boolean getIsCreateOrderEnable() {
        return isCreateOrderEnable;
    }

    void setIsCreateOrderEnable(boolean bool) {
        isCreateOrderEnable = bool;
    }

    /**
     * Has no effect until initView has stored the content view.
     */
    void createOrderButtonVisible(boolean isVisible) {
        if(mContentView != null) {
            mContentView.findViewById(R.id.tv_create_order).setVisibility(isVisible? View.VISIBLE: View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        mContentView = view;
        // With any other host the method stops here, leaving the ViewModel, listeners, adapter and
        // observers unset.
        if (!(getActivity() instanceof PartnerInfoActivity)) return;
        // Getting the ViewModel from the activity lets this fragment share the profile and
        // selected month with anything else that uses the same activity's ViewModel.
        partnerViewModel = new ViewModelProvider(getActivity()).get(PartnerViewModel.class);
        initView();
        initAPI();
        bindData();
        // Applies a create-order flag that may have been set before the view existed.
        mContentView.findViewById(R.id.tv_create_order).setVisibility(isCreateOrderEnable? View.VISIBLE: View.GONE);
    }

    private void initView() {
        btnGeneratePromotionLink.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showGeneratePromotionLinkBottomSheet();
            }
        });

        btnPayoutHistory.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                final Intent intent = new Intent(getContext(), PartnerPayoutHistoryActivity.class);
                // The payout history screen receives the partner id under PARTNER_CODE, and only
                // when a profile is loaded.
                if (partnerViewModel.mPartnerProfileModel != null) {
                    intent.putExtra("PARTNER_CODE", partnerViewModel.mPartnerProfileModel.getId());
                }
                startActivity(intent);
            }
        });

        final CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getActivity(), COL_COUNT);
        rvCommission.setLayoutManager(layoutManager);
        rvCommission.setHasFixedSize(true);

        // 10 dp converted to pixels is the gap the decoration leaves between cards across the two
        // columns.
        final int spacing = AppUtils.dpToPixel(10f, getActivity());
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(spacing, COL_COUNT, false);

        rvCommission.addItemDecoration(itemDecoration);
        adapter = new CommissionByRevenueAdapter(requireContext());
        rvCommission.setAdapter(adapter);
    }

    private void initAPI() {
        // Observing with the fragment as lifecycle owner delivers updates only while it is active
        // and drops the observer when it is destroyed.
        partnerViewModel.getLiveDataLoading().observe(CommissionByRevenueFragment.this, isLoading -> {
            if (isLoading) {
                showLoadingDialog();
                return;
            }
            hideLoadingDialog();
        });

        partnerViewModel.liveDataRevenueCommissionPartner.observe(CommissionByRevenueFragment.this, revenueCommissionEvent -> {
            // Each result is applied once. An event already handled, for example one replayed to a
            // new observer, is skipped, and getContentIfNotHandled marks a fresh one as handled.
            if (revenueCommissionEvent.isHasBeenHandled()) return;
            final RevenueCommissionPartnerModel model = revenueCommissionEvent.getContentIfNotHandled();
            // A null model is replaced by an empty one, so the grid still shows every fixed card
            // with default values.
            adapter.updateData(parseListData(model == null ? new RevenueCommissionPartnerModel() : model));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, passing false for the loading flag.
        reloadRevenueCommission(false);

        // The posted value reaches the observers of this LiveData on the main thread.
        partnerViewModel.showHideFilterLiveData.postValue(false);
    }

    private void reloadRevenueCommission(boolean isLoading) {
        // No request is made without a profile or with an id of zero or less.
        if (partnerViewModel.mPartnerProfileModel == null || partnerViewModel.mPartnerProfileModel.getId() <=0 )
            return;

        // The shop id comes from the application's mobile theme config. The result arrives through
        // liveDataRevenueCommissionPartner, which is observed in initAPI.
        partnerViewModel.getRevenueCommission(isLoading, GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), partnerViewModel.mPartnerProfileModel.getId());

    }

    private void bindData() {
        if (partnerViewModel.mPartnerProfileModel != null) {
            tvPartnerCode.setText(partnerViewModel.mPartnerProfileModel.getPartnerCode());
        }

        tvViewOrder.setTextColor(colorPrimaryConfig);
        btnDownlinePartner.setCardBackgroundColor(colorPrimaryConfig);
        // Requires the create-order background to be a GradientDrawable, otherwise the cast
        // throws. Tinting it keeps the button's shape while applying the theme colour.
        GradientDrawable gradientDrawable = (GradientDrawable) tvCreateOrder.getBackground();
        gradientDrawable.setColor(colorPrimaryConfig);

        updateTextDateFilter();
    }

    private void showGeneratePromotionLinkBottomSheet() {
        GeneratePromotionLinkBottomSheet bottomSheet = new GeneratePromotionLinkBottomSheet();
        // Without a profile, the sheet opens with neither code nor id set.
        if (partnerViewModel.mPartnerProfileModel != null) {
            bottomSheet.setPartnerCode(partnerViewModel.mPartnerProfileModel.getPartnerCode());
            bottomSheet.setPartnerId(partnerViewModel.mPartnerProfileModel.getId());
        }

        bottomSheet.show(getChildFragmentManager(), "GENERATE_PROMOTION_LINK");
    }

    @OnClick(R.id.tv_create_order)
    void onCreateOrderClicked() {
        if (getActivity() instanceof BaseActivity) {
            Intent intent = new Intent(requireContext(), PartnerCreateOrderActivity.class);
            // Marks the launch source under the key From with the value PartnerInfoActivity.
            intent.putExtra("From", "PartnerInfoActivity");
            ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    @OnClick(R.id.tv_view_order)
    void onViewOrderClicked() {
        Intent intent = new Intent(getActivity(), DownLinePartnerOrderListActivity.class);
        // The intent is started only when the host is a BaseActivity; otherwise the click does
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    @OnClick(R.id.btnDownlinePartner)
    void onClickDownlinePartner() {
        final Intent intent = new Intent(getActivity(), DownlinePartnersActivity.class);

        // Sends the selected month's date formatted as yyyy-MM-dd.
        intent.putExtra("FROM_DATE", DateHelper.formatDateFromDate(partnerViewModel.revenueCommissionDate.getTime(), "yyyy-MM-dd"));

        // Requires the settings LiveData to already hold an event, otherwise getValue returns null
        // and this line throws. peekContent reads the content without marking it handled.
        revenueCommissionSettingModel = partnerViewModel.liveDataRevenueCommissionSetting.getValue().peekContent();
        // The settings travel to the next screen as a Gson JSON string.
        intent.putExtra("REVENUE_COMMISSION_SETTING", new Gson().toJson(revenueCommissionSettingModel));

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    @OnClick(R.id.tvTimeFilter)
    void onSelectRange(View filterView) {
        // The dialog opens on the current selection. Its callback stores the chosen date in the
        // shared ViewModel, refreshes the label, then refetches with the loading flag set.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(filterView, colorPrimaryConfig, partnerViewModel.revenueCommissionDate, date -> {
            partnerViewModel.revenueCommissionDate = date;
            updateTextDateFilter();

            reloadRevenueCommission(true);
        });
        monthPickerDialog.show(requireActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.rlExportReport)
    void onDownloadReport() {
        // Disabled until downloadFinished or downloadFailed re-enables it, so a second export
        // cannot start during a download.
        rlExportReport.setEnabled(false);
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_downloading_report));

        // Casts the host to PartnerInfoActivity and requests the report for the selected month
        // with period MONTHLY, passing this fragment as the delegate.
        MediaStoreService.downloadDownlineReport((PartnerInfoActivity) getActivity(), partnerViewModel.revenueCommissionDate.getTime(), "MONTHLY", this);
    }

    private void updateTextDateFilter(){
        tvTimeFilter.setText(DateHelper.getMonthString(partnerViewModel.revenueCommissionDate));
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_commission_by_revenue;
    }

    private ArrayList<CommissionByRevenueAdapter.RevenueCommissionDataItem> parseListData(RevenueCommissionPartnerModel model) {
        // Builds the grid in a fixed order: five summary cards with tooltips, one card per sub
        // income, then five income and payout cards without tooltips. For example, two sub incomes
        // give 5 + 2 + 5 = 12 cards.
        return new ArrayList<CommissionByRevenueAdapter.RevenueCommissionDataItem>() {{
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.potential_revenue), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.potentialRevenue), R.drawable.ic_revenue_potential, getString(R.string.txt_revenue_potential_description), true));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.individual_revenue), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.individualRevenue), R.drawable.ic_individual_revenue, getString(R.string.txt_individual_revenue_description), true));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.team_revenue), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.teamRevenue), R.drawable.ic_team_revenue, getString(R.string.txt_team_revenue_description), true));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.commission_revenue), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.commissionRevenue), R.drawable.ic_commission_revenue, getString(R.string.txt_commission_revenue_description), true));
            // Rate and tax are formatted as percentages with a literal % appended, instead of as
            // currency.
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.commission_rate), BCNumberFormat.formatDiscountPercent(model.commissionRate)+"%", R.drawable.ic_commission_rate, getString(R.string.txt_commission_rate_description), true));

            // An empty subIncomes list adds no cards, so income follows the commission rate
            // directly.
            for (RevenueCommissionPartnerModel.SubIncomeCommissionModel subIncome : model.subIncomes) {
                // Sub-income cards pass an empty message and false, so their tooltip area stays
                // hidden.
                add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(subIncome.incomeName, BCNumberFormat.formatPriceWithCurrencySymbol(true, subIncome.amount), R.drawable.ic_sub_income, "", false));
            }

            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.income), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.totalIncome), R.drawable.ic_income, "", false));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.tax), BCNumberFormat.formatDiscountPercent(model.tax)+"%", R.drawable.ic_tax, "", false));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.income_after_tax), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.incomeAfterTax), R.drawable.ic_income_after_tax, "", false));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.title_paid_amount_1), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.paidAmount), R.drawable.ic_paid_amount, "", false));
            add(new CommissionByRevenueAdapter.RevenueCommissionDataItem(getString(R.string.title_payable_amount_1), BCNumberFormat.formatPriceWithCurrencySymbol(true, model.payableAmount), R.drawable.ic_payable_amount, "", false));
        }};
    }

    @Override
    public void updateDownloadProgressWith(long progress) {
        pbLoadingExportReport.setVisibility(View.VISIBLE);
        // Progress replaces the label text with two spaces before the figure. For example, 40
        // shows as "  40%".
        tvExportReport.setText("  " + progress + "%");
    }

    @Override
    public void downloadFinished(String localFilePath) {
        pbLoadingExportReport.setVisibility(View.GONE);
        // Re-enables export and restores the label so another download can start.
        rlExportReport.setEnabled(true);
        tvExportReport.setText(R.string.partner_filter_download_report);
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_download_report_success));
    }

    @Override
    public void downloadFailed(String error) {
        pbLoadingExportReport.setVisibility(View.GONE);
        // Failure resets the same views as success; only the snackbar differs.
        rlExportReport.setEnabled(true);
        tvExportReport.setText(R.string.partner_filter_download_report);
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.partner_filter_download_report_failed));
    }

}
