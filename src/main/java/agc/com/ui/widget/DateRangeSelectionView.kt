/*
 * A ConstraintLayout widget that builds one chip per id passed in and lets the user pick a date
 * range type, with "from" and "to" fields for a custom range. The constructor inflates the layout,
 * binds the child views, creates the chips and ties them to a Flow and a Group, then reads the XML
 * attributes. Chip taps rewrite _selectedDateRangeType and show or hide the custom fields.
 * getSelectedDateInRange turns the stored type into a pair of dates. The chips stay hidden until
 * showCustomRangeDateTime is called, and taps on the date fields go to the host through
 * onCustomRangeFieldSelect.
 */
package agc.com.ui.widget

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.modules.tabs.me.debt.DebtActivity
import agc.com.utils.*
import agc.com.utils.ViewExtension.gone
import agc.com.utils.ViewExtension.setSafeOnClickListener
import agc.com.utils.ViewExtension.visible

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.StringDef
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * ids become the view ids of the chips, in the order they appear in the Flow; each should be an
 * R.id value known to parseIdToEnumString so it maps to a range type.
 */
class DateRangeSelectionView constructor(
    context: Context, private val attrs: AttributeSet? = null,
    private var ids: List<Int> = arrayListOf()
) : ConstraintLayout(context, attrs) {

    private val TAG = DateRangeSelectionView::class.java.simpleName

    private var selectedDateRangeTypeValue: String = DateRangeType.NONE

    lateinit var tvSelectedDateFrom: TextView
    lateinit var tvSelectedDateTo: TextView
    lateinit var tvTitle: TextView

    lateinit var groupDateRangeType: Group
    lateinit var groupCustomDateRange: Group
    lateinit var flowDateRangeType: Flow
    /**
     * The initializer bypasses the setter, so initView writes the first label. Setting a "from"
     * date later than the current "to" date replaces the "to" date with value.toDate(), so "to" is
     * recomputed from the new start.
     */
    var selectFromDate: Date = Date().fromDate()
        set(value) {
            tvSelectedDateFrom.text =
                SimpleDateFormat(context.getString(R.string.reservation_date_format)).format(value)
            field = value
            if (value.after(selectToDate)) {
                selectToDate = value.toDate()
            }
        }
    /**
     * Unlike selectFromDate, this setter does not compare against the other date, so setting an
     * earlier "to" is kept as given.
     */
    var selectToDate: Date = Date().toDate(999)
        set(value) {
            tvSelectedDateTo.text =
                SimpleDateFormat(context.getString(R.string.reservation_date_format)).format(value)
            field = value
        }
    /**
     * An empty title hides tvTitle (GONE); any other text shows it.
     */
    var title = ""
        set(value) {
            tvTitle.visibility  = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            tvTitle.text = value
            field = value
        }
    /**
     * The value is also written as the title text, but visibility is left as it is, so a title
     * hidden by an empty title stays hidden.
     */
    var titleStyle = ""
        set(value) {
            tvTitle.text = value
            tvTitle.setTypeface(ResourcesCompat.getFont(context, R.font.nunito_bold));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            field = value
        }

    /**
     * Setting the type clicks the matching chip only if that chip exists and is not already
     * selected, so its click listener handles deselection and the custom group. The stored value
     * is then overwritten with the requested one.
     */
    @DateRangeType
    var selectedDateRangeType: String
        get() {
            return _selectedDateRangeType
        }
        set(value) {
            if (value == DateRangeType.NONE) {
                // NONE also resets both dates to the defaults the fields start with.
                selectFromDate = Date().fromDate()
                selectToDate = Date().toDate(999)
                // An id of -1 (an unmapped type) or a chip not created from ids gives null here,
                // so only the stored type changes.
                val chip = findViewById<TextView>(parseEnumStringToId(value))
                if (chip != null && !chip.isSelected()) {
                    chip.performClick()
                }
            } else {
                val chip = findViewById<TextView>(parseEnumStringToId(value))
                if (chip != null && !chip.isSelected()) {
                    chip.performClick()
                }
            }


            selectedDateRangeTypeValue = value
            // Assigned after the click so the final value is always the requested one, whatever
            // the listener stored.
            this._selectedDateRangeType = value
        }

    @DateRangeType
    private var _selectedDateRangeType: String = DateRangeType.NONE

    /**
     * Receives the field's current date and true for the "from" field, false for the "to" field,
     * so the host can open a picker and write back through selectFromDate or selectToDate.
     */
    var onCustomRangeFieldSelect: ((Date, Boolean) -> Unit)? = null

    /**
     * Order matters: the layout must be inflated before bindView can find children, and bindView
     * must fill the lateinit fields before initView uses them.
     */
    init {

        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        inflater.inflate(R.layout.layout_select_date_range, this)

        bindView()
        initView(inflater)

        applyAttributes()
    }

    /**
     * NONE and any unmapped value give an empty array. CUSTOM_RANGE returns the two stored dates,
     * and the other types come from date helpers in the utils package.
     */
    fun getSelectedDateInRange(): Array<Date> {
        return when (_selectedDateRangeType) {
            DateRangeType.TODAY -> getDateRangeForToDay()
            DateRangeType.YESTERDAY -> getDateRangeForYesterday()
            DateRangeType.LAST_WEEK -> getDateRangeForLastWeek()
            DateRangeType.THIS_WEEK -> getDateRangeForThisWeek()
            DateRangeType.LAST_MONTH -> getDateRangeForLastMonth()
            DateRangeType.THIS_MONTH -> getDateRangeForThisMonth()
            DateRangeType.LAST_7_DAYS -> getDateRangeForLast7Days()
            DateRangeType.LAST_30_DAYS -> getDateRangeForLast30Days()
            DateRangeType.LAST_YEAR -> getDateRangeForLastYear()
            DateRangeType.THIS_YEAR -> getDateRangeForThisYear()
            DateRangeType.CUSTOM_RANGE -> arrayOf(selectFromDate, selectToDate)
            else -> arrayOf()
        }

    }


    /**
     * Public, so calling it again re-reads the same child ids and replaces the field references.
     */
    fun bindView() {
        tvSelectedDateFrom = findViewById<TextView>(R.id.tvSelectedDateFrom)
        tvSelectedDateTo = findViewById<TextView>(R.id.tvSelectedDateTo)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        groupDateRangeType = findViewById<Group>(R.id.groupDateRangeType)
        groupCustomDateRange = findViewById(R.id.groupCustomDateRange)
        flowDateRangeType = findViewById(R.id.flowDateRangeType)
    }


    /**
     * The selector background lets the isSelected flags set in the click listeners below show
     * which field is active.
     */
    private fun initView(inflater: LayoutInflater) {

        initRangeTypeViews(inflater)
        tvSelectedDateTo.text = SimpleDateFormat(context.getString(R.string.reservation_date_format)).format(selectToDate)
        tvSelectedDateFrom.text = SimpleDateFormat(context.getString(R.string.reservation_date_format)).format(selectFromDate)

        tvSelectedDateTo.setBackgroundResource(R.drawable.selector_bg_date_range_type)
        tvSelectedDateFrom.setBackgroundResource(R.drawable.selector_bg_date_range_type)

        // Selecting one field clears the other, so at most one of the two is highlighted when the
        // callback fires.
        tvSelectedDateFrom.setSafeOnClickListener {
            it.isSelected = true
            tvSelectedDateTo.isSelected = false
            onCustomRangeFieldSelect?.invoke(selectFromDate, true)
        }

        tvSelectedDateTo.setSafeOnClickListener {
            it.isSelected = true
            tvSelectedDateFrom.isSelected = false
            onCustomRangeFieldSelect?.invoke(selectToDate, false)
        }

    }

    /**
     * flowIds and groupIds hold the same ids in the same order: the Flow lays the chips out and
     * the Group lets one call hide or show them all.
     */
    private fun initRangeTypeViews(inflater: LayoutInflater) {

        val flowIds = IntArray(ids.size)
        val groupIds = IntArray(ids.size)

        ids.forEachIndexed { index, intValue ->
            val textView =
                inflater.inflate(R.layout.item_date_range_type, null) as TextView //use LayoutInflater to create the content

            // The chip's view id is the passed id itself, which is how parseEnumStringToId and
            // findViewById find it later.
            textView.id = intValue
            textView.text = parseStringDateRangeType(intValue)
            flowIds.set(index, intValue)

            // The chip is inflated without a parent, so addView gives it default ConstraintLayout
            // params. The cast on the next line depends on that, and width 0 lets the Flow size
            // the chip.
            addView(textView)
            textView.layoutParams = (textView.layoutParams as LayoutParams).apply {
                width = 0
            }

            // The selected-state background is built from the app-wide theme's primary colour, so
            // every chip follows the current theme.
            val colorPrimaryInt = GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
            textView.background = context?.let {
                ViewExtension.createButtonSelectedBackground(
                    it,
                    colorPrimaryInt,
                    16f
                )
            }
            textView.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_1e1e1e,
                    null
                )
            )

            textView.setSafeOnClickListener {
                // Each chip's listener keeps one chip selected at a time and keeps
                // _selectedDateRangeType in step with it.
                if (textView.isSelected) {
                    // Tapping the selected item clears it; the debt screen falls back to this month
                    textView.isSelected = !textView.isSelected
                    // Inside DebtActivity the stored type falls back to THIS_MONTH, while
                    // elsewhere it becomes NONE. In both cases the custom fields are hidden if
                    // they were showing.
                    if (context is DebtActivity) {
                        if (_selectedDateRangeType == DateRangeType.CUSTOM_RANGE) {
                            groupCustomDateRange.gone()
                        }
                        _selectedDateRangeType = DateRangeType.THIS_MONTH
                    } else {
                        if (_selectedDateRangeType == DateRangeType.CUSTOM_RANGE) {
                            groupCustomDateRange.gone()
                        }
                        _selectedDateRangeType = DateRangeType.NONE
                    }
                } else {

                    // Clears the chip of the previous type before switching, since chips are
                    // independent views with no shared selection state.
                    this.findViewById<View>(parseEnumStringToId(this._selectedDateRangeType)).isSelected =
                        false

                    // For example, tapping the chip whose id is R.id.last_week stores LAST_WEEK.
                    _selectedDateRangeType = parseIdToEnumString(intValue)

                    textView.isSelected = !textView.isSelected
                    // The custom date fields are shown only when the chip just chosen is the
                    // custom one, and hidden otherwise.
                    groupCustomDateRange.visible(_selectedDateRangeType == DateRangeType.CUSTOM_RANGE);

                    // Clears both field highlights so a new custom selection starts with neither
                    // field active.
                    tvSelectedDateFrom.isSelected = false
                    tvSelectedDateTo.isSelected = false
                }
            }
            groupIds.set(index, intValue)

        }
        flowDateRangeType.setReferencedIds(flowIds)

        groupDateRangeType.setReferencedIds(groupIds)
        // The chips start hidden; showCustomRangeDateTime reveals them.
        groupDateRangeType.gone()
    }

    /**
     * Only custom, last 30 days and last 7 days use this widget's own strings; every other type is
     * labelled by parseAnalyticTime with its type string.
     */
    private fun parseStringDateRangeType(type: Int): String {

        return when (parseIdToEnumString(type)) {
            DateRangeType.CUSTOM_RANGE -> context.getString(R.string.custom)
            DateRangeType.LAST_30_DAYS -> context.getString(R.string.last_30_days)
            DateRangeType.LAST_7_DAYS -> context.getString(R.string.last_7_days)
            else -> parseAnalyticTime(context, parseIdToEnumString(type))
        }
    }

    @StringDef(
        DateRangeType.NONE,
        DateRangeType.THIS_WEEK,
        DateRangeType.THIS_YEAR,
        DateRangeType.LAST_MONTH,
        DateRangeType.CUSTOM_RANGE,
        DateRangeType.TODAY,
        DateRangeType.LAST_WEEK,
        DateRangeType.LAST_YEAR,
        DateRangeType.YESTERDAY,
        DateRangeType.THIS_MONTH,
        DateRangeType.LAST_30_DAYS,
        DateRangeType.LAST_7_DAYS
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class DateRangeType {
        companion object {
            const val NONE = "NONE"
            const val THIS_WEEK = "THIS_WEEK"
            const val THIS_YEAR = "THIS_YEAR"
            const val LAST_MONTH = "LAST_MONTH"
            const val CUSTOM_RANGE = "CUSTOM_RANGE"
            const val TODAY = "TODAY"
            const val LAST_WEEK = "LAST_WEEK"
            const val LAST_YEAR = "LAST_YEAR"
            const val YESTERDAY = "YESTERDAY"
            const val THIS_MONTH = "THIS_MONTH"
            const val LAST_30_DAYS = "LAST_30_DAYS"
            const val LAST_7_DAYS = "LAST_7_DAYS"

        }
    }

    /**
     * An unknown id maps to "", which matches no case in getSelectedDateInRange and so yields an
     * empty array there.
     */
    internal fun parseIdToEnumString(type: Int): String {

        return when (type) {
            R.id.all -> DateRangeType.NONE
            R.id.this_week -> DateRangeType.THIS_WEEK
            R.id.this_year -> DateRangeType.THIS_YEAR
            R.id.last_month -> DateRangeType.LAST_MONTH
            R.id.custom -> DateRangeType.CUSTOM_RANGE
            R.id.today -> DateRangeType.TODAY
            R.id.last_week -> DateRangeType.LAST_WEEK
            R.id.last_year -> DateRangeType.LAST_YEAR
            R.id.yesterday -> DateRangeType.YESTERDAY
            R.id.this_month -> DateRangeType.THIS_MONTH
            R.id.last_30_date -> DateRangeType.LAST_30_DAYS
            R.id.last_7_date -> DateRangeType.LAST_7_DAYS
            else -> ""
        }
    }

    /**
     * An unmapped string gives -1, which is View.NO_ID, so findViewById returns null for it.
     */
    internal fun parseEnumStringToId(@DateRangeType type: String): Int {

        return when (type) {
            DateRangeType.NONE -> R.id.all
            DateRangeType.THIS_WEEK -> R.id.this_week
            DateRangeType.THIS_YEAR -> R.id.this_year
            DateRangeType.LAST_MONTH -> R.id.last_month
            DateRangeType.CUSTOM_RANGE -> R.id.custom
            DateRangeType.TODAY -> R.id.today
            DateRangeType.LAST_WEEK -> R.id.last_week
            DateRangeType.LAST_YEAR -> R.id.last_year
            DateRangeType.YESTERDAY -> R.id.yesterday
            DateRangeType.THIS_MONTH -> R.id.this_month
            DateRangeType.LAST_30_DAYS -> R.id.last_30_date
            DateRangeType.LAST_7_DAYS -> R.id.last_7_date
            else -> -1

        }

    }

    /**
     * With no attrs it returns at once. Otherwise the styled array is obtained and recycled, and
     * any exception is logged under TAG instead of failing construction.
     */
    private fun applyAttributes() {
        try {
            if (attrs == null) return
            context.obtainStyledAttributes(
                attrs,
                R.styleable.DateRangeSelectionView,
                0,
                0
            )?.let { obtainStyledAttributes ->
                obtainStyledAttributes.recycle()
            }
        } catch (e: Exception) {
            e.message?.let { Log.e(TAG, it) }
        }
    }


    /**
     * Reveals the chip row and shows the custom date fields only if CUSTOM_RANGE is the current
     * type.
     */
    fun showCustomRangeDateTime() {
        groupDateRangeType.visible()
        groupCustomDateRange.visible(_selectedDateRangeType == DateRangeType.CUSTOM_RANGE);
    }
}
