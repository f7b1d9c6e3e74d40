/*
 * Stand-in for com.savvi.rangedatepicker.CalendarPickerView (the rangepicker library is not served
 * here): a ListView of month grids from minDate to maxDate (maxDate itself excluded), each titled
 * with the given DateFormat. Tapping a day selects it; in RANGE mode a second tap on a later day
 * selects every day from the first one to it, and any other tap starts a new selection. SINGLE keeps
 * one day, MULTIPLE toggles days. getSelectedDates() lists the selected days in order.
 */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selected.clear();
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    private final MonthAdapter adapter = new MonthAdapter();
    private final List<Calendar> months = new ArrayList<>();
    private final List<Calendar> selected = new ArrayList<>();
    private Calendar minDay;
    private Calendar maxDay;
    private DateFormat monthFormat;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnDateSelectedListener listener;
    private final int selectedColor;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        // The library's tsquare_ styling attributes in attrs are ignored in this stub. The
        // selected colour comes only from the theme's colorAccent, with a fixed colour when that
        // attribute is missing or is not a colour.
        super(context, attrs);
        TypedValue value = new TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF2196F3;
        setDivider(null);
        setAdapter(adapter);
    }

    private static Calendar day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public FluentInitializer init(Date minDate, Date maxDate) {
        return init(minDate, maxDate, new SimpleDateFormat("MMMM yyyy", Locale.getDefault()));
    }

    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        // A null date throws NullPointerException from Calendar.setTime in this stub, and a
        // minDate after maxDate gives an empty month list without any error, whereas the library
        // rejects both with IllegalArgumentException.
        minDay = day(minDate);
        maxDay = day(maxDate);
        monthFormat = monthNameFormat;
        months.clear();
        selected.clear();
        Calendar month = (Calendar) minDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.before(maxDay)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /** Scrolls to the month of the date; false when it is outside the calendar. */
    public boolean scrollToDate(Date date) {
        Calendar d = day(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar m = months.get(i);
            if (m.get(Calendar.YEAR) == d.get(Calendar.YEAR) && m.get(Calendar.MONTH) == d.get(Calendar.MONTH)) {
                setSelection(i);
                return true;
            }
        }
        return false;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        for (Calendar c : selected) {
            dates.add(c.getTime());
        }
        return dates;
    }

    public Date getSelectedDate() {
        return selected.isEmpty() ? null : selected.get(0).getTime();
    }

    private boolean isSelectable(Calendar d) {
        return !d.before(minDay) && d.before(maxDay);
    }

    private void selectDay(Calendar d) {
        if (!isSelectable(d)) {
            return;
        }
        if (selectionMode == SelectionMode.MULTIPLE && selected.contains(d)) {
            selected.remove(d);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onDateUnselected(d.getTime());
            }
            return;
        }
        if (selectionMode == SelectionMode.RANGE && selected.size() == 1 && d.after(selected.get(0))) {
            Calendar next = (Calendar) selected.get(0).clone();
            next.add(Calendar.DAY_OF_MONTH, 1);
            while (!next.after(d)) {
                selected.add((Calendar) next.clone());
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else if (selectionMode == SelectionMode.MULTIPLE) {
            selected.add(d);
            selected.sort(Calendar::compareTo);
        } else {
            selected.clear();
            selected.add(d);
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onDateSelected(d.getTime());
        }
    }

    private final class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.bind(months.get(position));
            return view;
        }
    }

    /** A month: title, weekday names, then six rows of seven day cells. */
    private final class MonthView extends LinearLayout {
        private final TextView title;
        private final TextView[] cells = new TextView[42];

        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = dp(8);
            setPadding(padding, padding, padding, padding);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, padding, 0, padding);
            addView(title);
            String[] names = new DateFormatSymbols().getShortWeekdays();
            int first = Calendar.getInstance().getFirstDayOfWeek();
            LinearLayout header = row(context);
            for (int i = 0; i < 7; i++) {
                TextView name = cell(context);
                name.setText(names[(first - 1 + i) % 7 + 1]);
                header.addView(name);
            }
            for (int r = 0; r < 6; r++) {
                LinearLayout week = row(context);
                for (int c = 0; c < 7; c++) {
                    TextView cell = cell(context);
                    cell.setMinHeight(dp(40));
                    cells[r * 7 + c] = cell;
                    week.addView(cell);
                }
            }
        }

        private int dp(float value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
        }

        private LinearLayout row(Context context) {
            LinearLayout row = new LinearLayout(context);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return row;
        }

        private TextView cell(Context context) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return cell;
        }

        void bind(Calendar month) {
            title.setText(monthFormat.format(month.getTime()));
            Calendar d = (Calendar) month.clone();
            int offset = (d.get(Calendar.DAY_OF_WEEK) - d.getFirstDayOfWeek() + 7) % 7;
            d.add(Calendar.DAY_OF_MONTH, -offset);
            Calendar today = day(new Date());
            for (TextView cell : cells) {
                final Calendar current = (Calendar) d.clone();
                boolean inMonth = current.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                boolean isSelected = selected.contains(current);
                cell.setText(inMonth ? String.valueOf(current.get(Calendar.DAY_OF_MONTH)) : "");
                cell.setEnabled(inMonth && isSelectable(current));
                cell.setTypeface(current.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                cell.setTextColor(!cell.isEnabled() ? Color.LTGRAY : isSelected ? Color.WHITE : Color.DKGRAY);
                cell.setBackgroundColor(inMonth && isSelected ? (selected.size() > 1 && !current.equals(selected.get(0))
                        && !current.equals(selected.get(selected.size() - 1)) ? (selectedColor & 0x00FFFFFF) | 0x99000000
                        : selectedColor) : Color.TRANSPARENT);
                cell.setOnClickListener(cell.isEnabled() ? v -> selectDay(current) : null);
                d.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }
}
