/*
 * One-button message dialog configured through setters that only store values in fields. initView
 * reads those fields when the view is created, so the setters must run before the dialog is shown,
 * and later calls don't reach the screen. Empty text hides its view and a null icon hides the
 * image. The fields are not kept in the arguments bundle.
 */
package agc.com.ui.general.dialog

import agc.com.databinding.FragmentNewDialogOkBinding
import agc.com.ui.general.base.BaseDialogFragmentV2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class NewOkDialog() : BaseDialogFragmentV2<FragmentNewDialogOkBinding>() {

    private var icon: Drawable? = null
    private var title = ""
    private var description = ""
    private var btnText = ""
    private var listener: OkDialogListener? = null
    private var btnBackgroundDrawable: Drawable? = null
    /**
     * -1 means keep the layout's own gravity.
     */
    private var descriptionGravity: Int = -1

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewDialogOkBinding {
        return FragmentNewDialogOkBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        if (icon != null) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(icon)
        } else {
            binding.ivIcon.visibility = View.GONE
        }

        if (title.isNotEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (description.isNotEmpty()) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = description
        } else {
            binding.tvDescription.visibility = View.GONE
        }

        if (descriptionGravity != -1) {
            // Requires the description's parent to be a LinearLayout, or the cast throws
            // ClassCastException.
            val params = binding.tvDescription.layoutParams as LinearLayout.LayoutParams
            params.gravity = descriptionGravity
            binding.tvDescription.layoutParams = params
            // Gravity is set twice: layout gravity places the view within its parent, and view
            // gravity aligns the text inside it, so Gravity.CENTER centers both.
            binding.tvDescription.gravity = descriptionGravity
        }


        // An empty btnText keeps the button label from the layout.
        if (btnText.isNotEmpty()) {
            binding.tvOkButton.text = btnText
        }

        if (btnBackgroundDrawable != null) {
            binding.tvOkButton.setBackgroundDrawable(btnBackgroundDrawable)
        }

        binding.tvOkButton.setOnClickListener {
            // The listener runs before the dismiss; with a null listener the click only closes the
            // dialog.
            listener?.onOkButtonClick()
            dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: OkDialogListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setBtnText(text: String) {
        btnText = text
    }

    fun setBtnBackground(drawable: Drawable) {
        btnBackgroundDrawable = drawable
    }

    fun setDescriptionGravity(gravity: Int) {
        descriptionGravity = gravity
    }

    fun setIcon(drawable: Drawable) {
        icon = drawable
    }

    interface OkDialogListener {
        fun onOkButtonClick()
    }
}
