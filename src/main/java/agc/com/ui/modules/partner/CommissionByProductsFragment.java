/*
 * Shows a partner's commission summary inside PartnerInfoActivity, sharing that activity's
 * PartnerViewModel for the profile, chosen dates and filter params. initView wires the views,
 * click actions and two LiveData observers, then shows the date label and zeroed totals. onResume,
 * every date change and every reload signal call reloadOrderSummary. Its result arrives through
 * liveDataPartnerOrderSummary and is bound by bindSummary. The report export hands this fragment
 * to MediaStoreService as its download delegate, which drives the progress label and re-enables
 * the button.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.service.MediaStoreService;
import agc.com.ui.modules.partner.bottom_sheet.GeneratePromotionLinkBottomSheet;
import agc.com.ui.modules.partner.bottom_sheet.PartnerCommissionRateBottomSheet;
import agc.com.ui.modules.partner.bottom_sheet.SelectDateRangeBottomSheet;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.partner.model.PartnerOrderSummaryInfo;
import agc.com.ui.modules.partner.orders.PartnerOrdersActivity;
import agc.com.ui.modules.partner.payout_history.PartnerPayoutHistoryActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.Date;

/**
 * Partner tab of the commissions earned on products: the partner code and commission rates, the
 * order summary of a date range (filtered by the screen's filter button), and the actions for
 * orders, create order, promotion link, payouts and report export.
 */
public class CommissionByProductsFragment extends BaseFragment implements MediaStoreService.FileDownloadingDelegate {

    /**
     * Root view kept by initView so that createOrderButtonVisible can reach the create-order
     * button later; it is null before that.
     */
    View mContentView;
    private TextView tvPartnerCode;
    private TextView tvDateRange;
    private TextView tvTotalOrder;
    private TextView tvTotalRevenue;
    private TextView tvTotalCommission;
    private TextView tvApprovedAmount;
    private TextView tvPaidAmount;
    private TextView tvUnpaidAmount;
    private View rlExportReport;
    private TextView tvExportReport;
    private ProgressBar pbLoadingExportReport;

    /**
     * Null unless the fragment sits in PartnerInfoActivity.
     */
    private PartnerViewModel partnerViewModel;

    /**
     * Starts false, so the create-order button stays hidden until the revenue setting allows it.
     */
    private Boolean isCreateOrderEnable = false;

    public boolean getIsCreateOrderEnable() {
        return isCreateOrderEnable;
    }

    /**
     * Only stores the flag; the button changes when initView runs or through
     * createOrderButtonVisible.
     */
    void setIsCreateOrderEnable(boolean bool) {
        isCreateOrderEnable = bool;
    }

    /**
     * Ignored until initView has stored the root view; initView applies the flag then.
     */
    void createOrderButtonVisible(boolean isVisible) {
        // Calls made before initView find no root and change nothing, and they don't store the
        // flag either.
        if (mContentView != null) {
            mContentView.findViewById(R.id.tv_create_order).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_commission_by_products;
    }

    @Override
    protected void initView(View view) {
        // Stored before the activity check, so createOrderButtonVisible works even when the rest
        // of the setup is skipped.
        mContentView = view;
        // Like the revenue tab, it works only inside the partner screen, whose view model it shares.
        if (!(getActivity() instanceof PartnerInfoActivity)) return;
        // Scoped to the activity, so the tabs read and write the same dates, profile and filter.
        partnerViewModel = new ViewModelProvider(getActivity()).get(PartnerViewModel.class);
        tvPartnerCode = view.findViewById(R.id.tvPartnerCode);
        tvDateRange = view.findViewById(R.id.tvDateRange);
        tvTotalOrder = view.findViewById(R.id.tvTotalOrder);
        tvTotalRevenue = view.findViewById(R.id.tvTotalRevenue);
        tvTotalCommission = view.findViewById(R.id.tvTotalCommission);
        tvApprovedAmount = view.findViewById(R.id.tvApprovedAmount);
        tvPaidAmount = view.findViewById(R.id.tvPaidAmount);
        tvUnpaidAmount = view.findViewById(R.id.tvUnpaidAmount);
        rlExportReport = view.findViewById(R.id.rlExportReport);
        tvExportReport = view.findViewById(R.id.tvExportReport);
        pbLoadingExportReport = view.findViewById(R.id.pbLoadingExportReport);

        // initActions needs tvDateRange and rlExportReport, which are looked up above.
        initActions(view);
        initAPI();
        if (partnerViewModel.mPartnerProfileModel != null) {
            tvPartnerCode.setText(partnerViewModel.mPartnerProfileModel.getPartnerCode());
        }
        ((TextView) view.findViewById(R.id.tv_view_order)).setTextColor(colorPrimaryConfig);
        view.findViewById(R.id.tv_create_order).setBackgroundColor(colorPrimaryConfig);
        // Applies whatever flag was set before the view existed.
        view.findViewById(R.id.tv_create_order).setVisibility(isCreateOrderEnable ? View.VISIBLE : View.GONE);
        updateTextDateRange();
        // Zeros show until the first summary arrives.
        bindSummary(null);
    }

    private void initActions(View view) {
        view.findViewById(R.id.tvCommissionRate).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Without a loaded profile or commission list, the tap does nothing.
                if (partnerViewModel.mPartnerProfileModel == null || partnerViewModel.mPartnerProfileModel.getCommissions() == null)
                    return;
                PartnerCommissionRateBottomSheet bottomSheet = new PartnerCommissionRateBottomSheet();
                bottomSheet.setData(partnerViewModel.mPartnerProfileModel.getCommissions());
                bottomSheet.show(getChildFragmentManager(), "PARTNER_COMMISSION_RATE");
            }
        });
        // Each tap builds a fresh bottom sheet with its own delegate.
        tvDateRange.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                SelectDateRangeBottomSheet bottomSheet = new SelectDateRangeBottomSheet();
                bottomSheet.setDelegate(new SelectDateRangeBottomSheet.SelectDateRangeDelegate() {
                    @Override
                    public void onDateRangeSelected(Date fromDate, Date toDate) {
                        // Both dates are stored on the shared view model first, so the label and
                        // the reload read the new range.
                        partnerViewModel.orderFromDate = fromDate;
                        partnerViewModel.orderToDate = toDate;
                        updateTextDateRange();
                        reloadOrderSummary();
                    }

                    @Override
                    public void onResetDate() {
                        // Clearing both dates switches the label back to the all-dates text before
                        // the reload.
                        partnerViewModel.orderFromDate = null;
                        partnerViewModel.orderToDate = null;
                        updateTextDateRange();
                        reloadOrderSummary();
                    }
                });
                bottomSheet.show(getChildFragmentManager(), "SelectDateRangeBottomSheet");
            }
        });
        view.findViewById(R.id.tv_view_order).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The order list opens with the same partner, dates and filter as the summary.
                Intent intent = new Intent(getActivity(), PartnerOrdersActivity.class);
                // The partner code extra is left out when no profile is loaded.
                if (partnerViewModel.mPartnerProfileModel != null) {
                    intent.putExtra("PARTNER_CODE", partnerViewModel.mPartnerProfileModel.getPartnerCode());
                }
                // A date that was not chosen goes as a null extra.
                intent.putExtra("FROM_DATE", formatServerDate(partnerViewModel.orderFromDate));
                intent.putExtra("TO_DATE", formatServerDate(partnerViewModel.orderToDate));
                // The view model's filterParams pass through as they are.
                intent.putExtra("PARTNER_ORDER_FILTER_PARAMS", partnerViewModel.filterParams);
                // Outside a BaseActivity the tap builds the intent but opens nothing.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
                }
            }
        });
        view.findViewById(R.id.tv_create_order).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (getActivity() instanceof BaseActivity) {
                    Intent intent = new Intent(requireContext(), PartnerCreateOrderActivity.class);
                    // The "From" extra carries the caller's name, PartnerInfoActivity.
                    intent.putExtra("From", "PartnerInfoActivity");
                    ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
                }
            }
        });
        view.findViewById(R.id.btnGeneratePromotionLink).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                GeneratePromotionLinkBottomSheet bottomSheet = new GeneratePromotionLinkBottomSheet();
                // Without a profile, the sheet opens with no partner code or id set.
                if (partnerViewModel.mPartnerProfileModel != null) {
                    bottomSheet.setPartnerCode(partnerViewModel.mPartnerProfileModel.getPartnerCode());
                    bottomSheet.setPartnerId(partnerViewModel.mPartnerProfileModel.getId());
                }
                bottomSheet.show(getChildFragmentManager(), "GENERATE_PROMOTION_LINK");
            }
        });
        view.findViewById(R.id.btnPayoutHistory).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(getContext(), PartnerPayoutHistoryActivity.class);
                if (partnerViewModel.mPartnerProfileModel != null) {
                    intent.putExtra("PARTNER_CODE", partnerViewModel.mPartnerProfileModel.getId());
                }
                startActivity(intent);
            }
        });
        rlExportReport.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Disabled until the download ends, so only one export runs at a time.
                rlExportReport.setEnabled(false);
                GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_downloading_report));
                // This fragment is the delegate, so the progress, finish and failure callbacks
                // below update the export button.
                MediaStoreService.downloadCommissionByProductReport(getActivity(), partnerViewModel.orderFromDate, partnerViewModel.orderToDate, CommissionByProductsFragment.this);
            }
        });
    }

    private void initAPI() {
        partnerViewModel.liveDataPartnerOrderSummary.observe(this, event -> {
            // An event already handled is skipped. Otherwise its content is taken and bound, and a
            // null content shows zeros.
            if (event.isHasBeenHandled()) return;
            bindSummary(event.getContentIfNotHandled());
        });
        // A new filter from the screen's filter button reloads the summary.
        partnerViewModel.reloadPartnerOrderInfo.observe(this, reload -> {
            // A null or false value does nothing.
            if (reload != null && reload) reloadOrderSummary();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when initView stopped early outside PartnerInfoActivity, so nothing is shown or
        // loaded.
        if (partnerViewModel == null) return;
        // Sets the shared filter flag to true through postValue, which delivers it on a later
        // main-thread pass.
        partnerViewModel.showHideFilterLiveData.postValue(true);
        // Reloads on every resume, not only on first display.
        reloadOrderSummary();
    }

    private void reloadOrderSummary() {
        // No request is made until the profile is loaded.
        if (partnerViewModel.mPartnerProfileModel == null) return;
        partnerViewModel.getPartnerOrderSummary(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                partnerViewModel.mPartnerProfileModel.getPartnerCode());
    }

    /**
     * A missing summary shows zeros.
     */
    private void bindSummary(PartnerOrderSummaryInfo summary) {
        // Each row fills one format string with a label and a value. The order count formats 0
        // when there is no summary, and the money rows pass null to the price formatter.
        tvTotalOrder.setText(getString(R.string.partner_summary_row, getString(R.string.partner_total_orders),
                BCNumberFormat.formatRoundNumber(false, summary != null ? summary.getTotalOrder() : 0)));
        tvTotalRevenue.setText(getString(R.string.partner_summary_row, getString(R.string.partner_total_revenue),
                BCNumberFormat.formatPriceWithCurrencySymbol(true, summary != null ? summary.getTotalRevenue() : null)));
        tvTotalCommission.setText(getString(R.string.partner_summary_row, getString(R.string.partner_total_commission),
                BCNumberFormat.formatPriceWithCurrencySymbol(true, summary != null ? summary.getTotalCommission() : null)));
        tvApprovedAmount.setText(getString(R.string.partner_summary_row, getString(R.string.partner_order_approved),
                BCNumberFormat.formatPriceWithCurrencySymbol(true, summary != null ? summary.getApprovedAmount() : null)));
        tvPaidAmount.setText(getString(R.string.partner_summary_row, getString(R.string.general_paid),
                BCNumberFormat.formatPriceWithCurrencySymbol(true, summary != null ? summary.getPaidAmount() : null)));
        tvUnpaidAmount.setText(getString(R.string.partner_summary_row, getString(R.string.payment_status_unpaid),
                BCNumberFormat.formatPriceWithCurrencySymbol(true, summary != null ? summary.getUnpaidAmount() : null)));
    }

    private void updateTextDateRange() {
        // A missing date on either side counts as no range and shows the all text. Otherwise both
        // dates are formatted as day/month/year, with a two-digit day and month.
        if (partnerViewModel.orderFromDate == null || partnerViewModel.orderToDate == null) {
            tvDateRange.setText(getString(R.string.text_all_only));
        } else {
            tvDateRange.setText(getString(R.string.date_range_format,
                    DateHelper.formatDateFromDate(partnerViewModel.orderFromDate, "dd/MM/yyyy"),
                    DateHelper.formatDateFromDate(partnerViewModel.orderToDate, "dd/MM/yyyy")));
        }
    }

    private static String formatServerDate(Date date) {
        // Null stays null, so an unset date becomes a missing value rather than text.
        return date == null ? null : DateHelper.formatDateToServerFormatEx(date);
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void updateDownloadProgressWith(long progress) {
        // Shows the spinner and a percent label on every update; for example, progress 42 gives "
        // 42%".
        pbLoadingExportReport.setVisibility(View.VISIBLE);
        tvExportReport.setText("  " + progress + "%");
    }

    @Override
    public void downloadFinished(String localFilePath) {
        pbLoadingExportReport.setVisibility(View.GONE);
        // Re-enabling here ends the one-export-at-a-time lock that the click set.
        rlExportReport.setEnabled(true);
        tvExportReport.setText(R.string.partner_filter_download_report);
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_download_report_success));
    }

    @Override
    public void downloadFailed(String error) {
        pbLoadingExportReport.setVisibility(View.GONE);
        // A failure also re-enables the button and restores the label, so the export can be
        // retried.
        rlExportReport.setEnabled(true);
        tvExportReport.setText(R.string.partner_filter_download_report);
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.partner_filter_download_report_failed));
    }
}
