/*
 * Function object that copies a string to the clipboard as plain text, getting the clipboard
 * service from the given view's context, then shows a short success snackbar.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.utils.GoSellStatusSnackbar
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

class ClipboardCopyAction(private val view: View) : (String) -> Unit {
    override fun invoke(linkView: String) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is only the clip's label, and the passed string is its content.
        val clip = ClipData.newPlainText("Copied Code", linkView)
        clipboard.setPrimaryClip(clip)
        GoSellStatusSnackbar.shortSuccess(R.string.copied)
    }
}
