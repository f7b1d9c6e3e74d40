/*
 * Small helpers for parsing formatted numbers, removing collection items by predicate on any API
 * level, and copying lists.
 */
package agc.com.utils

import android.os.Build

object CommonExtensions {

    /**
     * Strips every comma and dot before parsing, so "1,234.50" gives 123450. Null or empty returns
     * default, but an unparsable string returns 0, not default.
     */
    fun String?.toLongEx(default: Long = 0): Long {
        if (this.isNullOrEmpty()) {
            return default
        }
        return this.replace(",", "")
            .replace(".", "").toLongOrNull() ?: 0
    }

    fun <T> MutableCollection<T>.removeItem(condition: (T) -> Boolean) {
        // removeIf needs API 24 (N); older devices remove matches through the iterator instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            removeIf { condition(it) }
        } else {
            val iterator: MutableIterator<T> = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (condition(item))
                    iterator.remove()
            }
        }
    }

    fun <T> List<T>.toArrayList() = ArrayList(this)
}
