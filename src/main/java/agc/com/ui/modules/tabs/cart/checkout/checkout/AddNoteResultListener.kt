/*
 * Writes a note from the add-note dialog into the last note row for the given branch and redraws
 * that row if it is on screen. If no note row has that branch, nothing changes.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutMainAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_add_note.AddNoteDialog
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutNoteModel

class AddNoteResultListener(private val activity: CheckoutShoppingCartActivity) : AddNoteDialog.AddNoteListener {
    override fun onResultCallBack(note: String, branchId: Long) {
        val findNote = activity.mCheckoutMainAdapter.data.findLast {
            it is CheckoutNoteModel && it.branchId == branchId
        } as? CheckoutNoteModel
        findNote?.note = note
        findNote?.let {
            val index = activity.mCheckoutMainAdapter.data.indexOfLast {
                it is CheckoutNoteModel && it.branchId == branchId
            }

            // The adapter index is used as the layout position. If the row is off screen, no
            // holder is returned and the row shows the new note when it is next bound.
            val vh = activity.mRvCheckout.findViewHolderForLayoutPosition(index)
            (vh as? CheckoutMainAdapter.CheckoutViewHolder.NoteViewHolder)?.bindData(findNote)
        }
    }

}
