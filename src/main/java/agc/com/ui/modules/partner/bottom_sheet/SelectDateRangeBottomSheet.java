/*
 * Lets the user pick a date range on a calendar that runs from 50 years back to tomorrow, and
 * shows the chosen start and end dates in two text views. Confirm passes the current range to the
 * delegate, and both dates are null if nothing was picked. Reset asks the delegate to clear its
 * dates. Both buttons then dismiss the sheet. setDelegate must be called before a button is
 * pressed, or the press only dismisses.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.DateHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectDateRangeBottomSheet extends BaseBottomSheetDialogFragment {

    private Date mFromDate = null, mToDate = null;

    private SelectDateRangeDelegate delegate = null;

    @BindView(R.id.tvFromDate) TextView tvFromDate;
    @BindView(R.id.tvToDate) TextView tvToDate;
    @BindView(R.id.btnConfirm) CardView btnConfirm;
    @BindView(R.id.btnReset) CardView btnReset;
    @BindView(R.id.cpvCalendarRangePicker) CalendarPickerView cpvCalendarRangePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The flag is set before the base class builds the dialog.
        setDisableFly(true);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected void initView() {
        setupDateRange();
        // Confirm sends whatever range was last selected.
        btnConfirm.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (delegate != null) {
                    delegate.onDateRangeSelected(mFromDate, mToDate);
                }
                // dismissAllowingStateLoss lets the sheet close even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });
        btnReset.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (delegate != null) {
                    delegate.onResetDate();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    private void setupDateRange() {
        // selectable range: 50 years back up to tomorrow
        Calendar prevYearCal = Calendar.getInstance();
        prevYearCal.add(Calendar.YEAR, -50);
        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
        // RANGE mode lets the picker hold a first and a last date, and the month headers show
        // month and year in the device locale.
        cpvCalendarRangePicker.init(prevYearCal.getTime(), tomorrowCal.getTime(),
                new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()))
                .inMode(CalendarPickerView.SelectionMode.RANGE);
        // Opens the calendar on today rather than at its start, 50 years back.
        cpvCalendarRangePicker.scrollToDate(Calendar.getInstance().getTime());
        cpvCalendarRangePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The first and last selected dates become the range, so a single tap gives the
                // same day for both; an empty list keeps the previous dates but still refreshes
                // the labels.
                List<Date> dates = cpvCalendarRangePicker.getSelectedDates();
                if (dates.size() > 0) {
                    mFromDate = dates.get(0);
                    mToDate = dates.get(dates.size() - 1);
                }
                fillDateData();
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    private void fillDateData() {
        // A missing date shows as the label followed by ': ' and nothing else.
        String fromDateText = mFromDate != null ?
                DateHelper.formatDateFromDate(mFromDate, getString(R.string.general_simple_date_format)) : "";
        String toDateText = mToDate != null ?
                DateHelper.formatDateFromDate(mToDate, getString(R.string.general_simple_date_format)) : "";
        tvFromDate.setText(getResources().getString(R.string.general_from_date) + ": " + fromDateText);
        tvToDate.setText(getResources().getString(R.string.general_to_date) + ": " + toDateText);
    }

    public void setDelegate(SelectDateRangeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_bottom_sheet_select_date_range;
    }

    public interface SelectDateRangeDelegate {
        void onDateRangeSelected(Date fromDate, Date toDate);
        void onResetDate();
    }
}
