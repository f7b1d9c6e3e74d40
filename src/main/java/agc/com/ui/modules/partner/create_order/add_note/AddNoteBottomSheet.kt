/*
 * Edits an order note in a bottom sheet. Before it is shown, the caller sets the listener, the
 * current note and an optional length limit, and onViewCreated applies them to the text field.
 * Confirm passes the trimmed text, which may be empty, to the listener and closes the sheet.
 * Cancel only closes it.
 */
package agc.com.ui.modules.partner.create_order.add_note

import agc.com.databinding.BottomSheetAddNoteBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Bottom sheet for the note of a partner order, limited to noteMaxLength characters. Confirm hands
 * the typed note (trimmed) to the listener; cancel closes it without a result.
 */
class AddNoteBottomSheet : BaseBottomSheetDialogFragmentV2<BottomSheetAddNoteBinding>() {

    interface AddNoteBottomSheetListener {
        fun onSubmitNote(note: String?)
    }

    /**
     * The setters must be called before the view is created. Later calls do not reach the field
     * that is already shown.
     */
    private var listener: AddNoteBottomSheetListener? = null
    private var note: String? = null
    private var noteMaxLength = 0

    fun setListener(listener: AddNoteBottomSheetListener) {
        this.listener = listener
    }

    fun setNote(note: String?) {
        this.note = note
    }

    /**
     * 0 (the default) leaves the note unlimited.
     */
    fun setNoteMaxLength(noteMaxLength: Int) {
        this.noteMaxLength = noteMaxLength
    }

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): BottomSheetAddNoteBinding {
        return BottomSheetAddNoteBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A limit set here replaces any input filters the field already had.
        if (noteMaxLength > 0) binding.edtNote.filters = arrayOf(InputFilter.LengthFilter(noteMaxLength))
        binding.edtNote.setText(note)
        binding.tvCancelAddNote.setOnClickListener { dismiss() }
        binding.tvConfirmAddNote.setOnClickListener {
            listener?.onSubmitNote(binding.edtNote.text.toString().trim())
            dismiss()
        }
    }
}
