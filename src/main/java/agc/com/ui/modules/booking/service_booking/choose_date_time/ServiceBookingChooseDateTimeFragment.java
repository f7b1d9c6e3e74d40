/*
 * Day and time-slot picker for a booking. initView seeds the earlier pick from either
 * ServiceBookingActivity or the shared ServiceBookingParameterConfirmationViewModel and builds the
 * month list. loadDaysOfMonth then fills the days of the chosen month and refreshes the slot grid.
 * Months, days and selectedDay are all midnight calendars, so two days compare equal by their
 * millis. A slot is available when its start time on the selected day is after now, and this is
 * rechecked whenever the day changes. The three inner adapters read the fragment's lists and
 * selection directly and redraw with notifyDataSetChanged after every pick.
 */
package agc.com.ui.modules.booking.service_booking.choose_date_time;

import agc.com.R;
import agc.com.databinding.ItemServiceChooseDayBinding;
import agc.com.databinding.ItemServiceChooseMonthBinding;
import agc.com.databinding.ItemServiceChooseTimeSlotBinding;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.booking.service_booking.ServiceBookingActivity;
import agc.com.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationViewModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picks the day (from today, over the next MONTH_COUNT months) and the time slot of a booking. The
 * slots are those of the chosen location, e.g. "09:00 - 10:00"; today's slots that have started
 * cannot be picked. Inside ServiceBookingActivity the pick goes to the activity and the flow moves
 * on; elsewhere it goes to the shared view model and the screen closes.
 */
public class ServiceBookingChooseDateTimeFragment extends BaseFragment {

    /**
     * Number of months offered, counted from the current month; for example, in May the list is
     * May, June and July.
     */
    private static final int MONTH_COUNT = 3;

    /**
     * Slot labels for the chosen location. They come from setTimeSlots before the view is built,
     * or are looked up from the view model's service when still null. Null or empty shows the
     * no-slot message.
     */
    private List<String> timeSlots;
    /**
     * Always a start-of-day calendar, and never earlier than today once initView has run.
     */
    private Calendar selectedDay;
    /**
     * Kept only while it is still in the future on selectedDay; selectDay clears it otherwise.
     */
    private String selectedTimeSlot;
    /**
     * Index into months of the month whose days are listed.
     */
    private int selectedMonthIndex = 0;

    private final List<Calendar> months = new ArrayList<>();
    private final List<Calendar> days = new ArrayList<>();
    private RecyclerView rlvMonths;
    private RecyclerView rlvDays;
    private RecyclerView rlvTimeSlots;
    private FontTextView tvNoTimeSlot;

    /**
     * Must be called before initView. Inside ServiceBookingActivity this is the only source of
     * slots, because the lookup below runs only in the other branch.
     */
    public void setTimeSlots(List<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_choose_date_time;
    }

    private boolean isInBookingActivity() {
        return getActivity() instanceof ServiceBookingActivity;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        ActionBarBasic actionBar = rootView.findViewById(R.id.fragment_service_booking_choose_date_time_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.service_choose_date_time_title));
        actionBar.setBackBtnClicked(v -> selfBackPress());
        rlvMonths = rootView.findViewById(R.id.fragment_service_booking_choose_date_time_rlv_months);
        rlvDays = rootView.findViewById(R.id.fragment_service_booking_choose_date_time_rlv_days);
        rlvTimeSlots = rootView.findViewById(R.id.fragment_service_booking_choose_date_time_rlv_time_slots);
        tvNoTimeSlot = rootView.findViewById(R.id.fragment_service_booking_choose_date_time_tv_no_time_slot);
        tvNoTimeSlot.setText(R.string.service_choose_date_time_no_time_slot);
        TextView tvNext = rootView.findViewById(R.id.fragment_service_booking_choose_date_time_tv_next);
        tvNext.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
        rootView.findViewById(R.id.fragment_service_booking_choose_date_time_rl_next).setOnClickListener(v -> onNextClick());

        Date preselectedDay;
        // The host decides where the earlier pick is read from and, in onNextClick, where the new
        // pick is written.
        if (isInBookingActivity()) {
            ServiceBookingActivity activity = (ServiceBookingActivity) getActivity();
            preselectedDay = activity.getSelectedDay();
            selectedTimeSlot = activity.getSelectedTimeSlot();
        } else {
            ServiceBookingParameterConfirmationViewModel viewModel = new ViewModelProvider(requireActivity()).get(ServiceBookingParameterConfirmationViewModel.class);
            GSProductModel service = viewModel.getService().getValue();
            // The slots are the service's map entry for the selected location; an unknown or null
            // location gives null, which is shown as no slots.
            if (timeSlots == null && service != null && service.getServiceLocationTimeSlots() != null) {
                timeSlots = service.getServiceLocationTimeSlots().get(viewModel.getSelectedLocation().getValue());
            }
            preselectedDay = viewModel.getSelectedDate().getValue();
            selectedTimeSlot = viewModel.getSelectedTimeSlot().getValue();
        }

        // today is a midnight calendar; selectedDay falls back to it when nothing was picked
        // before.
        Calendar today = startOfDay(Calendar.getInstance());
        selectedDay = today;
        if (preselectedDay != null) {
            Calendar preselected = Calendar.getInstance();
            preselected.setTime(preselectedDay);
            preselected = startOfDay(preselected);
            // A preselected day earlier than today is ignored; for example, a date kept from
            // yesterday reopens on today.
            if (!preselected.before(today)) {
                selectedDay = preselected;
            }
        }
        for (int i = 0; i < MONTH_COUNT; i++) {
            // Each month is today's clone set to day 1 and shifted by i months, so the day walk
            // starts on the first. When selectedDay lies past the last month, selectedMonthIndex
            // stays 0 and loadDaysOfMonth moves the selection into that first month.
            Calendar month = (Calendar) today.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, i);
            months.add(month);
            if (month.get(Calendar.MONTH) == selectedDay.get(Calendar.MONTH) && month.get(Calendar.YEAR) == selectedDay.get(Calendar.YEAR)) {
                selectedMonthIndex = i;
            }
        }

        rlvMonths.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rlvMonths.setAdapter(new MonthAdapter());
        rlvDays.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rlvDays.setAdapter(new DayAdapter());
        // Slots are laid out three per row.
        rlvTimeSlots.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvTimeSlots.setAdapter(new TimeSlotAdapter());
        // Must run after all three adapters are set, because it notifies each of them.
        loadDaysOfMonth();
    }

    /**
     * Changes and returns the calendar it is given, so callers pass a fresh instance or a clone.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The days of the selected month from today on; the selected day moves into the month when it
     * is not in it.
     */
    private void loadDaysOfMonth() {
        days.clear();
        Calendar today = startOfDay(Calendar.getInstance());
        Calendar day = (Calendar) months.get(selectedMonthIndex).clone();
        int month = day.get(Calendar.MONTH);
        // Walks from the first of the month until the month field changes, keeping only days not
        // before today. For the current month on 20 May that gives 20 to 31 May; for later months
        // it gives every day.
        while (day.get(Calendar.MONTH) == month) {
            if (!day.before(today)) {
                days.add((Calendar) day.clone());
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // If the selected day is outside the shown month, or earlier than its first listed day,
        // the first listed day becomes selected, which can also clear the slot. An empty list
        // leaves the selection as it is.
        if (!days.isEmpty() && (selectedDay.get(Calendar.MONTH) != month || selectedDay.before(days.get(0)))) {
            selectDay(days.get(0));
        }
        // Both lists redraw so that the month highlight and the day highlight follow the new
        // state.
        rlvMonths.getAdapter().notifyDataSetChanged();
        rlvDays.getAdapter().notifyDataSetChanged();
        refreshTimeSlots();
    }

    private void selectDay(Calendar day) {
        selectedDay = day;
        // A slot that has already started on the new day is cleared. For example, picking 09:00 on
        // a future day and then switching to today at 10:30 drops that slot.
        if (selectedTimeSlot != null && !isTimeSlotAvailable(selectedTimeSlot)) {
            selectedTimeSlot = null;
        }
    }

    private void refreshTimeSlots() {
        // Switches between the grid and the no-slot message, and rebinds the grid so availability
        // is recomputed for selectedDay.
        boolean empty = timeSlots == null || timeSlots.isEmpty();
        tvNoTimeSlot.setVisibility(empty ? View.VISIBLE : View.GONE);
        rlvTimeSlots.setVisibility(empty ? View.GONE : View.VISIBLE);
        rlvTimeSlots.getAdapter().notifyDataSetChanged();
    }

    /**
     * The moment the slot starts on the selected day, from its leading "HH:mm".
     */
    private Date slotStart(String timeSlot) {
        // Starts from a clone of selectedDay at midnight, so the slot time is applied to the
        // picked day without changing it.
        Calendar start = (Calendar) selectedDay.clone();
        try {
            // Takes the first five characters after trimming; for example, "09:00 - 10:00" gives
            // "09:00", which splits into 9 and 0. "9:00-10:00" sets hour 9 and then fails on
            // "00-", leaving 09:00. A label shorter than five characters throws before anything is
            // set, leaving midnight.
            String[] parts = timeSlot.trim().substring(0, 5).split(":");
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            start.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        } catch (RuntimeException ignored) {
            // A slot without a leading time counts from the start of the day.
        }
        return start.getTime();
    }

    private boolean isTimeSlotAvailable(String timeSlot) {
        // Compared with the current moment, so today a slot starting at 09:00 is unavailable from
        // 09:00 on, while on any later day every slot is available. A slot that resolves to
        // midnight on today counts as past.
        return slotStart(timeSlot).after(new Date());
    }

    private void onNextClick() {
        // The day always has a value, so only the slot needs checking.
        if (selectedTimeSlot == null) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_choose_date_time_pick_time_slot));
            return;
        }
        // The chosen day is handed on with the slot's start hour and minute set, not as midnight.
        Date bookingTime = slotStart(selectedTimeSlot);
        if (isInBookingActivity()) {
            ServiceBookingActivity activity = (ServiceBookingActivity) getActivity();
            activity.setSelectedDay(bookingTime);
            activity.setTimeSlot(selectedTimeSlot);
            // The activity keeps the pick and moves on to the next step of its own flow.
            activity.loadServiceBookingInputInformationFragment();
        } else if (getActivity() != null) {
            ServiceBookingParameterConfirmationViewModel viewModel = new ViewModelProvider(requireActivity()).get(ServiceBookingParameterConfirmationViewModel.class);
            viewModel.setSelectedDate(bookingTime);
            viewModel.setSelectedTimeSlot(selectedTimeSlot);
            // Goes back through the host. ServiceBookingParameterConfirmationActivity pops its
            // back stack there, which removes this picker and leaves its observers showing the new
            // pick.
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    private void styleSelected(View container, TextView text, boolean selected) {
        container.setBackgroundColor(selected ? colorPrimaryConfig : 0xFFF2F2F2);
        text.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
        @NonNull
        @Override
        public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthViewHolder(ItemServiceChooseMonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
            holder.binding.itemServiceChooseMonthTvDay.setText(DateHelper.formatDateFromDate(months.get(position).getTime(), "MM/yyyy"));
            styleSelected(holder.binding.itemServiceChooseMonthRlContainer, holder.binding.itemServiceChooseMonthTvDay, position == selectedMonthIndex);
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, since the position captured at bind
                // time can be stale. Changing the month reloads the days and can move the selected
                // day.
                selectedMonthIndex = holder.getBindingAdapterPosition();
                loadDaysOfMonth();
            });
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        class MonthViewHolder extends RecyclerView.ViewHolder {
            final ItemServiceChooseMonthBinding binding;

            MonthViewHolder(ItemServiceChooseMonthBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder(ItemServiceChooseDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            Calendar day = days.get(position);
            holder.binding.itemServiceChooseDayTvDay.setText(DateHelper.formatDateFromDate(day.getTime(), "dd"));
            holder.binding.itemServiceChooseDayTvWeekday.setText(DateHelper.formatDateFromDate(day.getTime(), "EEE"));
            // Both calendars are at midnight, so equal millis means the same day.
            boolean selected = day.getTimeInMillis() == selectedDay.getTimeInMillis();
            styleSelected(holder.binding.itemServiceChooseDayRlContainer, holder.binding.itemServiceChooseDayTvDay, selected);
            holder.binding.itemServiceChooseDayTvWeekday.setTextColor(selected ? 0xFFFFFFFF : 0xFF777777);
            holder.itemView.setOnClickListener(v -> {
                // Picking a day rebinds both the days and the slot grid, because slot availability
                // depends on the day.
                selectDay(days.get(holder.getBindingAdapterPosition()));
                notifyDataSetChanged();
                refreshTimeSlots();
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        class DayViewHolder extends RecyclerView.ViewHolder {
            final ItemServiceChooseDayBinding binding;

            DayViewHolder(ItemServiceChooseDayBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    private class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {
        @NonNull
        @Override
        public TimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TimeSlotViewHolder(ItemServiceChooseTimeSlotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TimeSlotViewHolder holder, int position) {
            String timeSlot = timeSlots.get(position);
            // Availability is computed at bind time; the grid is rebound on every day change, so
            // it follows the selected day.
            boolean available = isTimeSlotAvailable(timeSlot);
            holder.binding.itemServiceChooseTimeSlotTvTimeSlot.setText(timeSlot);
            holder.binding.itemServiceChooseTimeSlotIvIcon.setVisibility(View.GONE);
            // Selection shows only through the text and background, and the icon is always hidden.
            // Unavailable slots are dimmed but keep their selection style.
            styleSelected(holder.binding.itemServiceChooseTimeSlotLlContainer, holder.binding.itemServiceChooseTimeSlotTvTimeSlot, timeSlot.equals(selectedTimeSlot));
            holder.itemView.setAlpha(available ? 1f : 0.4f);
            holder.itemView.setOnClickListener(v -> {
                // Taps on slots that have already started do nothing.
                if (!available) {
                    return;
                }
                selectedTimeSlot = timeSlot;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Null slots give an empty grid rather than failing.
            return timeSlots == null ? 0 : timeSlots.size();
        }

        class TimeSlotViewHolder extends RecyclerView.ViewHolder {
            final ItemServiceChooseTimeSlotBinding binding;

            TimeSlotViewHolder(ItemServiceChooseTimeSlotBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
