/*
 * Walks up from a view to pick a host for a transient bar. The first CoordinatorLayout, or the
 * FrameLayout with id android.R.id.content, ends the search. Otherwise the outermost other
 * FrameLayout seen is returned, or null if there was none.
 */
@file:JvmName("StatusSnackbarKt")

package agc.com.ui.widget.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            if (view.id != android.R.id.content) {
                fallback = view
            } else {
                return view
            }
        }

        if (view != null) {
            val parent = view.parent
            // The walk stops once a parent is not a View, as at the top of the hierarchy.
            view = if (parent is View) parent else null
        }
    } while (view != null)

    return fallback
}
