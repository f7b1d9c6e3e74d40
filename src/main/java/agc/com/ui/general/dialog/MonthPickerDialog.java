/*
 * Shows a month grid anchored below a view and reports the picked month as the first day of that
 * month. The constructor stores the anchor, highlight colour, current selection and listener, and
 * chooses the first year to show. onCreateView wires the year arrows, which change mDisplayYear
 * and call showYear to rebuild all twelve cells. onStart places the window right under the anchor,
 * or dismisses when there is no anchor or listener. A tap builds a cleared Calendar on day 1 of
 * the shown year and month, hands it to the listener and dismisses.
 */
package agc.com.ui.general.dialog;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Popup under the view that opened it for picking a month: a year that the arrows change and the
 * twelve months of it, the selected one filled with the given colour. A tap on a month reports the
 * first day of that month to the listener and closes the popup.
 */
public class MonthPickerDialog extends DialogFragment {

    private final View mAnchorView;
    private final int mColor;
    private final Calendar mSelected;
    private final OnMonthSelectedListener mListener;
    /**
     * Year whose months are on screen. It starts at the selected year, or the current one, and
     * changes by one per arrow tap with no bounds.
     */
    private int mDisplayYear;

    private TextView mTvYear;
    private GridLayout mGlMonths;

    /**
     * Used by the framework when it rebuilds the popup; the anchor and listener are gone then, so it
     * closes itself once started.
     */
    public MonthPickerDialog() {
        this(null, 0, null, null);
    }

    /**
     * selected may be null when no month is chosen yet; the current year is shown then.
     */
    public MonthPickerDialog(View anchorView, int color, Calendar selected, OnMonthSelectedListener listener) {
        mAnchorView = anchorView;
        mColor = color;
        mSelected = selected;
        mListener = listener;
        // Only the year is taken from the selection here; whether a cell is highlighted is worked
        // out again for each cell in showYear.
        mDisplayYear = (selected != null ? selected : Calendar.getInstance()).get(Calendar.YEAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme but drops the title bar, so
        // the inflated layout fills the window.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_month_picker, container, false);
        mTvYear = view.findViewById(R.id.month_picker_tv_year);
        mGlMonths = view.findViewById(R.id.month_picker_gl_months);
        view.findViewById(R.id.month_picker_tv_prev_year).setOnClickListener(v -> {
            mDisplayYear--;
            showYear();
        });
        view.findViewById(R.id.month_picker_tv_next_year).setOnClickListener(v -> {
            mDisplayYear++;
            showYear();
        });
        showYear();
        return view;
    }

    private void showYear() {
        mTvYear.setText(String.valueOf(mDisplayYear));
        // The grid is emptied on every call, so an arrow tap replaces the twelve cells instead of
        // adding twelve more.
        mGlMonths.removeAllViews();
        // Short month names in the default locale; the array is indexed by the Calendar month
        // constants, where JANUARY is 0, which is why monthNames[month] matches.
        String[] monthNames = DateFormatSymbols.getInstance().getShortMonths();
        float density = getResources().getDisplayMetrics().density;
        for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
            final int selectedMonth = month;
            // A cell is highlighted only when both year and month match. For example, a selection
            // of March 2023 highlights the third cell while 2023 is shown and none while 2024 is
            // shown.
            boolean isSelected = mSelected != null && mSelected.get(Calendar.YEAR) == mDisplayYear
                    && mSelected.get(Calendar.MONTH) == month;
            FontTextView tvMonth = new FontTextView(requireContext());
            tvMonth.setText(monthNames[month]);
            tvMonth.setGravity(Gravity.CENTER);
            tvMonth.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            tvMonth.setBackgroundColor(isSelected ? mColor : Color.TRANSPARENT);
            // mDisplayYear is read when the tap happens, not captured. It still equals the year
            // the cell was built for, because every year change rebuilds the cells.
            tvMonth.setOnClickListener(v -> {
                Calendar date = Calendar.getInstance();
                // clear() drops the time fields that getInstance filled in, so the result is
                // midnight on day 1 with no leftover hours or milliseconds.
                date.clear();
                date.set(mDisplayYear, selectedMonth, 1);
                mListener.onMonthSelected(date);
                dismissAllowingStateLoss();
            });
            // Three columns: month / 3 gives the row and month % 3 the column, so August (7) lands
            // in row 2, column 1. Width 0 with weight 1 splits the row evenly.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(month / 3), GridLayout.spec(month % 3, 1f));
            params.width = 0;
            // A 40dp row height converted to pixels with the screen density.
            params.height = (int) (40 * density);
            mGlMonths.addView(tvMonth, params);
        }
    }

    /**
     * Places the popup right below the anchor view, 90% of the screen wide.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mAnchorView == null || mListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        Window window = getDialog().getWindow();
        // Transparent window background, so only the layout's own background shows around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // With TOP gravity, y is measured from the top of the screen. Adding the anchor's height
        // to its top puts the popup's top edge at the anchor's bottom edge.
        attributes.y = location[1] + mAnchorView.getHeight();
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(Calendar date);
    }
}
