/*
 * Shows a bottom sheet with a spinner-style DatePicker that starts at the given date, optionally
 * has minDate as its lower bound, and passes the chosen day to the callback before closing.
 * onViewCreated runs initView, which sets up the picker and the reset, close and choose buttons.
 * Every date change re-runs setNumericMonth, which replaces the month spinner's labels with a
 * string array. getMonthNumberPicker finds that spinner by walking the picker's child views.
 */
package agc.com.ui.general.dialog

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.BottomSheetSelectDateSpinnerBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.utils.ViewExtension.createButtonBackground
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date

class SelectDateSpinnerBottomSheet(
    private val date: Date,
    private val minDate: Date? = null,
    private val onDateSelected: ((Date) -> Unit)?
) : BaseBottomSheetDialogFragmentV2<BottomSheetSelectDateSpinnerBinding>() {

    // Used by the framework when it rebuilds the sheet; the callback is gone then, so it closes itself.
    constructor() : this(Date(), null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        if (onDateSelected == null) {
            dismiss()
            return
        }
        val selectedDate = Calendar.getInstance()
        selectedDate.time = date
        // minDate is applied before init, so the lower bound is already in place when the starting
        // date is set.
        minDate?.let {
            binding.datePicker.minDate = minDate.time
        }

        // Calendar.MONTH is zero-based, the same as DatePicker's month argument: 15 March passes
        // month 2. The listener re-applies the month labels after each change.
        binding.datePicker.init(
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        ) { view, year, monthOfYear, dayOfMonth ->
            setNumericMonth(view)
        }

        // The init listener fires only on later changes, so the labels for the starting date are
        // set here once.
        setNumericMonth(binding.datePicker)

        binding.tvReset.setSafeOnClickListener {
            val now = Calendar.getInstance()
            // updateDate fires the change listener, so the month labels refresh after a reset to
            // today.
            binding.datePicker.updateDate(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            )
        }

        binding.tvClose.setSafeOnClickListener {
            dismiss()
        }

        binding.tvChooseDate.setSafeOnClickListener {
            // Calendar.getInstance starts at the current moment and set replaces only year, month
            // and day, so the returned Date keeps the current time of day.
            val selectedDate = Calendar.getInstance()
            selectedDate.set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
            onDateSelected(selectedDate.time)
            dismiss()
        }

        // The choose button's background is built from the app theme's primary color.
        val primaryColor = GoSellApplication.getInstance().mobileThemeConfig.getColorPrimaryInt()
        binding.tvChooseDate.background = createButtonBackground(requireContext(), primaryColor, 12f)
    }

    /**
     * Uses R.array.months_array as the spinner labels. When the picker shows exactly minDate's day
     * and the spinner has fewer than 12 labels, only the entries from the current month on are
     * used: month index 9 gives entries 9, 10 and 11. Nothing changes if the spinner is not found.
     */
    private fun setNumericMonth(datePicker: DatePicker) {
        val monthArray = resources.getStringArray(R.array.months_array)
        val mNumberPicker = getMonthNumberPicker(datePicker)

        if (mNumberPicker != null) {
            minDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                if (datePicker.month == calendar.get(Calendar.MONTH) &&
                    datePicker.dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH) &&
                    datePicker.year == calendar.get(Calendar.YEAR) &&
                    mNumberPicker.displayedValues.size < 12
                ) {
                    mNumberPicker.displayedValues = monthArray.sliceArray(datePicker.month until 12)
                    return
                }
            }

            mNumberPicker.displayedValues = monthArray
        }
    }

    // Looks up the month spinner inside the DatePicker's internal view hierarchy
    private fun getMonthNumberPicker(mDatePicker: DatePicker?): NumberPicker? {
        try {
            // Expects the first child to be a ViewGroup whose own first child holds the spinners.
            // A maxValue of at most 12 selects the month spinner, because the day and year
            // spinners go higher. The first match is returned.
            if (mDatePicker != null && mDatePicker.childCount > 0 && mDatePicker.getChildAt(0) is ViewGroup) {
                val daySpinnerContainer = (mDatePicker.getChildAt(0) as ViewGroup).getChildAt(0)

                if (daySpinnerContainer is ViewGroup && daySpinnerContainer.childCount > 0) {

                    for (idx in 0 until daySpinnerContainer.childCount) {
                        if (daySpinnerContainer.getChildAt(idx) is NumberPicker && (daySpinnerContainer.getChildAt(idx) as NumberPicker).getMaxValue() <= 12) {
                            return daySpinnerContainer.getChildAt(idx) as NumberPicker
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }

        // Reached when the layout differs from the expected shape or the lookup throws.
        return null
    }

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetSelectDateSpinnerBinding {
        return BottomSheetSelectDateSpinnerBinding.inflate(layoutInflater)
    }

}
