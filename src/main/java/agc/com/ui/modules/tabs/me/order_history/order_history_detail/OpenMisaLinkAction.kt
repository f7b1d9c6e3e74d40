/*
 * Function object that starts the order detail activity on a view intent whose URI is parsed from
 * the given string.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import android.content.Intent
import android.net.Uri

class OpenMisaLinkAction(private val activity: OrderDetailActivity) : (String) -> Unit {
    override fun invoke(linkView: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkView))
        activity.startActivity(intent)
    }
}
