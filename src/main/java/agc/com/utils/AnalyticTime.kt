/*
 * String keys for reporting periods, from single days to years, plus rolling windows and a custom
 * range.
 */
package agc.com.utils

object AnalyticTime {
    const val TODAY = "TODAY"
    const val YESTERDAY = "YESTERDAY"
    const val THIS_WEEK = "THIS_WEEK"
    const val LAST_WEEK = "LAST_WEEK"
    const val THIS_MONTH = "THIS_MONTH"
    const val LAST_MONTH = "LAST_MONTH"
    const val THIS_YEAR = "THIS_YEAR"
    const val LAST_YEAR = "LAST_YEAR"
    /**
     * The names use DATE but the values use DAYS, so compare by the constants, not by spelled-out
     * text.
     */
    const val LAST_7_DATE = "LAST_7_DAYS"
    const val LAST_30_DATE = "LAST_30_DAYS"
    const val CUSTOM_RANGE = "CUSTOM_RANGE"
}
