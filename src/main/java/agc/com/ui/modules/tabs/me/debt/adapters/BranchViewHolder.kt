/*
 * Holds the views of one branch row: the tappable container, the title and the check mark.
 */
package agc.com.ui.modules.tabs.me.debt.adapters

import agc.com.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class BranchViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        val layoutId = R.layout.layout_popup_list_payment_method_single_selection_item_v2
    }

    /**
     * Looked up once when the holder is created, so binding does not search the view tree.
     */
    val clContainer: ConstraintLayout = itemView.findViewById(R.id.clContainer)
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    val ivCheck: ImageView = itemView.findViewById(R.id.ivChecked)

}
