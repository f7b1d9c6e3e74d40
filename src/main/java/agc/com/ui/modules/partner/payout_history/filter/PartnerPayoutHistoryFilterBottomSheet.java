/*
 * A bottom sheet for picking a payment month and a payment date range for the payout history list.
 * It keeps the picks in its own fields until Apply hands them to the CallBackListener. The month
 * comes from MonthPickerDialog and the dates from SelectDateRangeBottomSheet; each writes back
 * into the fields and refreshes its label. Reset clears the fields without telling the listener.
 */
package agc.com.ui.modules.partner.payout_history.filter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.general.dialog.MonthPickerDialog;
import agc.com.ui.modules.partner.bottom_sheet.SelectDateRangeBottomSheet;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.DateHelper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;

public class PartnerPayoutHistoryFilterBottomSheet extends BaseBottomSheetDialogFragment {
    @BindView(R.id.tvPaymentTerm)
    TextView tvPaymentTerm;
    @BindView(R.id.tvPaymentDate)
    TextView tvPaymentDate;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * A null value in any of these three fields means that filter is off, and its label shows the
     * matching "all" text.
     */
    private Calendar paymentTerm = null;
    private Date fromDate = null;
    private Date toDate = null;
    private CallBackListener listener;
    /**
     * The theme's primary color, or the app resource color when there is no theme config; it tints
     * the Apply button and the month picker.
     */
    private int colorPrimaryConfig;


    public interface CallBackListener {
        void applyFilter(Calendar paymentTerm, Date fromDate, Date toDate);
    }

    @Override
    protected void initView() {
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorPrimaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
        } else {
            colorPrimaryConfig = getResources().getColor(R.color.colorPrimary);
        }

        // The Apply background must be a GradientDrawable from the layout, otherwise this cast
        // throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) tvApply.getBackground();
        drawable.setColor(colorPrimaryConfig);
        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        fillPaymentTerm();
        fillDateRange();
    }

    @OnClick(R.id.tvApply)
    void apply() {
        // With no listener set, the picks are dropped and the sheet just closes.
        if (listener != null) {
            listener.applyFilter(paymentTerm, fromDate, toDate);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tvReset)
    void reset() {
        // Only the local state is cleared; the list keeps its current filter until Apply is
        // pressed.
        paymentTerm = null;
        fromDate = null;
        toDate = null;
        fillDateRange();
        fillPaymentTerm();
    }

    @OnClick(R.id.llPaymentTermContainer)
    void onSelectRange(View view) {
        // The picker opens on the current month, if there is one, and its result replaces
        // paymentTerm.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(view, colorPrimaryConfig, paymentTerm, calendar -> {
            paymentTerm = calendar;
            fillPaymentTerm();
        });
        monthPickerDialog.show(requireActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.llPaymentDateContainer)
    void showSelectDateRangeBottomSheet() {
        SelectDateRangeBottomSheet bottomSheet = new SelectDateRangeBottomSheet();
        bottomSheet.setDelegate(new SelectDateRangeBottomSheet.SelectDateRangeDelegate() {
            @Override
            public void onDateRangeSelected(Date fromDate, Date toDate) {
                // The outer class name is needed because the callback parameters share the field
                // names.
                PartnerPayoutHistoryFilterBottomSheet.this.fromDate = fromDate;
                PartnerPayoutHistoryFilterBottomSheet.this.toDate = toDate;
                fillDateRange();
            }

            @Override
            public void onResetDate() {
                fromDate = null;
                toDate = null;
                fillDateRange();
            }
        });
        bottomSheet.show(getChildFragmentManager(), SelectDateRangeBottomSheet.class.getSimpleName());
    }


    private void fillDateRange() {
        String fromDateString = "";
        String toDateString = "";
        if (fromDate != null) {
            fromDateString = DateHelper.formatDateFromDate(fromDate, getString(R.string.general_simple_date_format));
        }
        if (toDate != null) {
            toDateString = DateHelper.formatDateFromDate(toDate, getString(R.string.general_simple_date_format));
        }
        // When both dates are null the joined text is exactly " - ", which is replaced by the
        // all-payment-date label; with only one date set, the other side of the dash stays blank.
        String date = fromDateString + " - " + toDateString;
        tvPaymentDate.setText(fromDateString + " - " + toDateString);
        if (" - ".equals(date)) {
            tvPaymentDate.setText(getString(R.string.all_payment_date));
        } else {
            tvPaymentDate.setText(date);
        }
    }

    private void fillPaymentTerm() {
        if (paymentTerm == null) {
            tvPaymentTerm.setText(getString(R.string.all_payment_term));
        } else {
            // The month is rendered by DateHelper.getMonthString from the chosen Calendar.
            tvPaymentTerm.setText(DateHelper.getMonthString(paymentTerm));
        }
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_partner_payout_history_filter;
    }

    public void setPaymentTerm(Calendar paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
