/*
 * Builds [start, end] Date pairs for the preset analytics periods and turns a period key into its
 * label. Each public range function picks a first and a last calendar day from a fresh Calendar
 * for now, using the private helpers, and range widens them to the first millisecond of the first
 * day and the last millisecond of the last day. All work happens in the default time zone, so the
 * bounds are local midnights.
 */
package agc.com.utils

import agc.com.R

import android.content.Context

import java.util.Calendar
import java.util.Date

/**
 * The start of the date's day, 00:00:00.000.
 */
fun Date.fromDate(): Date = Calendar.getInstance().apply {
    // The work is done on a new Calendar, so the receiver Date is left unchanged and a new Date is
    // returned.
    time = this@fromDate
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * The end of the date's day, 23:59:59 with the given milliseconds (toDate(999) is the last moment).
 */
fun Date.toDate(millisecond: Int = 0): Date = Calendar.getInstance().apply {
    // With the default of 0 the result is 23:59:59.000, so a moment inside the day's final second
    // falls after it; range passes 999 to take it in.
    time = this@toDate
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, millisecond)
}.time

/**
 * from and to may hold any time of day, because only their dates are kept; index 0 is the start
 * and index 1 is the end.
 */
private fun range(from: Calendar, to: Calendar): Array<Date> = arrayOf(from.time.fromDate(), to.time.toDate(999))

/**
 * Every call makes a new Calendar, so callers can shift it with apply without affecting any other
 * bound.
 */
private fun today(): Calendar = Calendar.getInstance()

/**
 * Adding to DAY_OF_YEAR carries across month and year ends: daysAgo(1) on 1 January gives 31
 * December of the year before.
 */
private fun daysAgo(days: Int): Calendar = today().apply { add(Calendar.DAY_OF_YEAR, -days) }

/**
 * Monday of the week that is weeksAgo weeks before this one.
 */
private fun startOfWeek(weeksAgo: Int): Calendar = today().apply {
    // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and MONDAY is 2, so Monday gives 0 and
    // Sunday gives (1 - 2 + 7) % 7 = 6; the +7 keeps the value non-negative before the modulo,
    // whatever the locale's first weekday.
    val daysSinceMonday = (get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
    // A Wednesday with weeksAgo 1 goes back 2 + 7 = 9 days, to the Monday of the week before.
    add(Calendar.DAY_OF_YEAR, -daysSinceMonday - 7 * weeksAgo)
}

private fun startOfMonth(monthsAgo: Int): Calendar = today().apply {
    set(Calendar.DAY_OF_MONTH, 1)
    // The day is already 1, so the result is the first of the earlier month, and the shift carries
    // into the year: in January, monthsAgo 1 gives 1 December of the year before.
    add(Calendar.MONTH, -monthsAgo)
}

private fun startOfYear(yearsAgo: Int): Calendar = today().apply {
    set(Calendar.DAY_OF_YEAR, 1)
    // The same carry applies here: yearsAgo 1 gives 1 January of the year before.
    add(Calendar.YEAR, -yearsAgo)
}

// Each range is [first day 00:00:00.000, last day 23:59:59.999]; the current periods end today.

fun getDateRangeForToDay(): Array<Date> = range(today(), today())

fun getDateRangeForYesterday(): Array<Date> = range(daysAgo(1), daysAgo(1))

fun getDateRangeForThisWeek(): Array<Date> = range(startOfWeek(0), today())

/**
 * startOfWeek is called twice because apply changes the calendar it is given; shifting a shared
 * calendar would move the start to Sunday as well. The end is Monday plus 6 days, which is Sunday.
 */
fun getDateRangeForLastWeek(): Array<Date> = range(startOfWeek(1), startOfWeek(1).apply { add(Calendar.DAY_OF_YEAR, 6) })

fun getDateRangeForThisMonth(): Array<Date> = range(startOfMonth(0), today())

/**
 * getActualMaximum gives the true length of that month, for example 28 or 29 for February, and a
 * separate calendar keeps the start on day 1.
 */
fun getDateRangeForLastMonth(): Array<Date> =
    range(startOfMonth(1), startOfMonth(1).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) })

/**
 * 6 days back plus today makes 7 calendar days; in the same way, 29 days back plus today makes 30
 * days for the next range.
 */
fun getDateRangeForLast7Days(): Array<Date> = range(daysAgo(6), today())

fun getDateRangeForLast30Days(): Array<Date> = range(daysAgo(29), today())

fun getDateRangeForThisYear(): Array<Date> = range(startOfYear(0), today())

/**
 * getActualMaximum of DAY_OF_YEAR is 365 or 366, so the end is 31 December of last year.
 */
fun getDateRangeForLastYear(): Array<Date> =
    range(startOfYear(1), startOfYear(1).apply { set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR)) })

/**
 * The label of an AnalyticTime range key; "NONE" is the "all" choice.
 */
fun parseAnalyticTime(context: Context, type: String): String {
    // Any key not listed here falls to the "all" label, not only NONE but also an unknown or
    // misspelled key.
    return when (type) {
        AnalyticTime.TODAY -> context.getString(R.string.today)
        AnalyticTime.YESTERDAY -> context.getString(R.string.yesterday)
        AnalyticTime.THIS_WEEK -> context.getString(R.string.this_week)
        AnalyticTime.LAST_WEEK -> context.getString(R.string.last_week)
        AnalyticTime.THIS_MONTH -> context.getString(R.string.this_month)
        AnalyticTime.LAST_MONTH -> context.getString(R.string.last_month)
        AnalyticTime.THIS_YEAR -> context.getString(R.string.this_year)
        AnalyticTime.LAST_YEAR -> context.getString(R.string.last_year)
        AnalyticTime.LAST_7_DATE -> context.getString(R.string.last_7_days)
        AnalyticTime.LAST_30_DATE -> context.getString(R.string.last_30_days)
        AnalyticTime.CUSTOM_RANGE -> context.getString(R.string.custom)
        else -> context.getString(R.string.text_all_only)
    }
}
