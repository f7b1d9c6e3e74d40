/*
 * The note and branch id travel in the fragment arguments, so they survive recreation of the
 * dialog. The edit field is prefilled from the arguments, and on confirm the branch id is read
 * back from them. The listener is a plain field set through setListener and is not saved anywhere.
 * After recreation it is null unless set again, and confirm then only dismisses.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_add_note

import agc.com.databinding.BottomSheetAddNoteBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Bottom sheet for the note of one branch's order at checkout. Confirm hands the typed note
 * (trimmed) and the branch id to the listener; cancel closes it without a result.
 */
class AddNoteDialog : BaseBottomSheetDialogFragmentV2<BottomSheetAddNoteBinding>() {

    fun interface AddNoteListener {
        fun onResultCallBack(note: String, branchId: Long)
    }

    companion object {
        private const val NOTE = "NOTE"
        private const val BRANCH_ID = "BRANCH_ID"

        /**
         * A null note is stored as is; setText(null) then leaves the field empty.
         */
        fun newInstance(note: String?, branchId: Long): AddNoteDialog {
            val dialog = AddNoteDialog()
            dialog.arguments = Bundle().apply {
                putString(NOTE, note)
                putLong(BRANCH_ID, branchId)
            }
            return dialog
        }
    }

    private var listener: AddNoteListener? = null

    fun setListener(listener: AddNoteListener) {
        this.listener = listener
    }

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): BottomSheetAddNoteBinding {
        return BottomSheetAddNoteBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtNote.setText(arguments?.getString(NOTE))
        binding.tvCancelAddNote.setOnClickListener { dismiss() }
        binding.tvConfirmAddNote.setOnClickListener {
            // getLong returns 0 when the key is missing, and the elvis covers null arguments, so a
            // dialog not made by newInstance reports branch 0.
            listener?.onResultCallBack(binding.edtNote.text.toString().trim(), arguments?.getLong(BRANCH_ID) ?: 0L)
            dismiss()
        }
    }
}
