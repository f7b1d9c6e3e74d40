/*
 * Shows a bottom sheet that collects billing details for a person or a company, checks them and
 * passes a new BillingInfoModel to a listener. Callers set the listener and any existing model
 * through the chained setters before the sheet is shown. When the view is created, the sheet
 * builds its input groups, attaches its click and focus handlers, then prefills the fields.
 * Prefilling clicks a radio button, and that click switches the labels and which fields are
 * visible. On confirm, every field for the chosen type is checked, and any failing field is marked
 * with an error frame and message.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet

import agc.com.R
import agc.com.databinding.BottomSheetBillingInfoBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.widget.FontEditText
import agc.com.ui.widget.FontTextView
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.showRequire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.regex.Pattern

class BillingInfoBottomSheet :
    BaseBottomSheetDialogFragmentV2<BottomSheetBillingInfoBinding>() {

    companion object {
        private val EMAIL_PATTERN: Pattern =
            Pattern.compile(
                "^[a-zA-Z0-9._%+-]+@" +
                        "[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
            )

        private fun isValidEmail(email: String): Boolean {
            if (StringUtils.isEmpty(email)) return false
            val regex = EMAIL_PATTERN.matcher(email.trim()).matches()
            val doubleDot = email.contains("..")
            val badHyphen = email.startsWith("-") || email.endsWith("-")
            return regex && !doubleDot && !badHyphen
        }

        fun newInstance(): BillingInfoBottomSheet {
            return BillingInfoBottomSheet()
        }
    }


    // UI / Data
    private var actionListener: ActionListener? = null
    /**
     * Read only by initData to prefill the form; when null, the form starts empty in personal
     * mode.
     */
    private var billingInfoModel: BillingInfoModel? = null

    // Input group
    private data class InputGroup(
        val frame: ViewGroup,
        val input: FontEditText,
        val error: FontTextView
    )

    // Resolved on first use, once the fragment has a context
    private val requireColor: Int by lazy {
        /**
         * Lazy, so requireContext is not called before the fragment is attached; the first use is
         * in onViewCreated.
         */
        ContextCompat.getColor(
            requireContext(),
            R.color.color_DC0000
        )
    }

    /**
     * Assigned in initMembers during onViewCreated; validate reads these groups, so calling it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var buyerNameInputGroup: InputGroup
    private lateinit var buyerAddressInputGroup: InputGroup
    private lateinit var buyerEmailInputGroup: InputGroup
    private lateinit var companyNameInputGroup: InputGroup
    private lateinit var taxCodeInputGroup: InputGroup

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetBillingInfoBinding {
        return BottomSheetBillingInfoBinding.inflate(
            layoutInflater, container, false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // --- Peek height of the sheet = full screen height ---
        val displayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels

        // The peek height is applied only once the dialog is shown, when its behavior exists, so
        // the collapsed sheet takes the full screen height.
        dialog
            ?.setOnShowListener { _ ->
                (dialog as BottomSheetDialog).behavior.apply {
                    peekHeight = height
                }
            }
        binding.lblBuyerName.showRequire(requireColor)
        binding.lblCompanyName.showRequire(requireColor)
        binding.lblTaxNumber.showRequire(requireColor)
        binding.lblEmail.showRequire(requireColor)

        // initData must run after initListener, because its performClick calls the radio handlers
        // that set the address label and show or hide the company fields.
        initMembers()
        initListener()
        initData()
    }

    private fun initMembers() {
        buyerNameInputGroup = InputGroup(
            frame = binding.buyerNameInputWrapper,
            input = binding.buyerNameInputText,
            error = binding.buyerNameInputError
        )

        buyerAddressInputGroup = InputGroup(
            frame = binding.buyerAddressInputWrapper,
            input = binding.buyerAddressInputText,
            error = binding.buyerAddressInputError
        )

        buyerEmailInputGroup = InputGroup(
            frame = binding.buyerEmailInputWrapper,
            input = binding.buyerEmailInputText,
            error = binding.buyerEmailInputError
        )

        companyNameInputGroup = InputGroup(
            frame = binding.companyNameInputWrapper,
            input = binding.companyNameInputText,
            error = binding.companyNameInputError
        )

        taxCodeInputGroup = InputGroup(
            frame = binding.taxCodeInputWrapper,
            input = binding.taxCodeInputText,
            error = binding.taxCodeInputError
        )

        clearErrorOnFocus(buyerNameInputGroup)
        clearErrorOnFocus(buyerAddressInputGroup)
        clearErrorOnFocus(buyerEmailInputGroup)
        clearErrorOnFocus(companyNameInputGroup)
        clearErrorOnFocus(taxCodeInputGroup)
    }

    private fun initListener() {
        // Personal mode uses the buyer address texts and hides the company name and tax code
        // fields, which validate then skips.
        binding.radioPersonal.setOnClickListener {
            binding.buyerAddressInputLabel.text =
                getString(R.string.billing_buyer_address)
            binding.buyerAddressInputLabel.showRequire(requireColor)
            binding.buyerAddressInputText.hint =
                getString(R.string.billing_buyer_address_input_hint)
            binding.companyNameLayout.visibility = View.GONE
            binding.taxCodeLayout.visibility = View.GONE
        }

        // Company mode switches the address to company texts and shows the two company fields,
        // which validate then requires.
        binding.radioCompany.setOnClickListener {
            binding.buyerAddressInputLabel.text =
                getString(R.string.billing_company_address)
            binding.buyerAddressInputLabel.showRequire(requireColor)
            binding.buyerAddressInputText.hint =
                getString(R.string.billing_company_address_input_hint)

            binding.companyNameLayout.visibility = View.VISIBLE
            binding.taxCodeLayout.visibility = View.VISIBLE
        }

        binding.cancelButton.setOnClickListener {
            // The listener is told before the sheet closes.
            actionListener?.onCancel()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // A failed check leaves the sheet open with the bad fields marked.
            if (!validate()) return@setOnClickListener
            // With no listener set, a valid confirm does nothing and the sheet stays open, because
            // dismiss sits inside this let. Company name and tax code are read even in personal
            // mode, so any text left in those hidden fields is passed on.
            actionListener?.let { listener ->
                listener.onConfirm(
                    BillingInfoModel(
                        null,
                        null,
                        "",
                        billingType = if (binding.radioPersonal.isChecked)
                            BillingInfoModel.BillingType.PERSONAL
                        else
                            BillingInfoModel.BillingType.COMPANY,
                        buyerName = binding.buyerNameInputText.text.toString(),
                        buyerAddress = binding.buyerAddressInputText.text.toString(),
                        companyName = binding.companyNameInputText.text.toString(),
                        buyerTaxIdentificationNumber = binding.taxCodeInputText.text.toString(),
                        buyerEmail = binding.buyerEmailInputText.text.toString()
                    )
                )
                dismiss()
            }
        }
    }

    private fun initData() {
        // Any billing type other than PERSONAL, including null, selects company mode.
        if (billingInfoModel != null) {
            val billingType = billingInfoModel?.billingType

            binding.buyerNameInputText.setText(billingInfoModel!!.buyerName)
            binding.buyerAddressInputText.setText(billingInfoModel!!.buyerAddress)
            binding.buyerEmailInputText.setText(billingInfoModel!!.buyerEmail)
            binding.companyNameInputText.setText(billingInfoModel!!.companyName)
            binding.taxCodeInputText.setText(billingInfoModel!!.buyerTaxIdentificationNumber)

            if (billingType == BillingInfoModel.BillingType.PERSONAL) {
                binding.radioPersonal.performClick()
            } else {
                binding.radioCompany.performClick()
            }
        } else {
            binding.radioPersonal.performClick()
        }
    }

    /**
     * The error is cleared only when the field gains focus, not while the user types.
     */
    private fun clearErrorOnFocus(group: InputGroup) {
        group.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                group.frame.setBackgroundResource(R.drawable.background_border_r8_normal)
                group.error.visibility = View.GONE
            }
        }
    }


    /**
     * The trimmed text is written back into the field, so "  Ann " becomes "Ann". Whitespace-only
     * input becomes empty and fails. The frame and error are reset first, so a field fixed since
     * the last check loses its old error.
     */
    private fun checkNotBlank(group: InputGroup): Boolean {
        group.frame.setBackgroundResource(R.drawable.background_border_r8_normal)
        group.error.visibility = View.GONE
        group.input.setText(group.input.text?.trim())
        val content = group.input.text
        if (content.isNullOrEmpty()) {
            group.frame.setBackgroundResource(R.drawable.background_border_r8_error)
            group.error.setText(R.string.error_this_field_must_not_be_empty)
            group.error.visibility = View.VISIBLE
            return false
        }
        return true
    }

    /**
     * Works like checkNotBlank, then adds a format check with its own message, so an empty field
     * and a malformed address show different errors.
     */
    private fun checkEmail(group: InputGroup): Boolean {
        group.frame.setBackgroundResource(R.drawable.background_border_r8_normal)
        group.error.visibility = View.GONE
        group.input.setText(group.input.text?.trim())

        val content = group.input.text
        if (content.isNullOrEmpty()) {
            group.frame.setBackgroundResource(R.drawable.background_border_r8_error)
            group.error.setText(R.string.error_this_field_must_not_be_empty)
            group.error.visibility = View.VISIBLE
            return false
        }
        if (!isValidEmail(group.input.text.toString())) {
            group.frame.setBackgroundResource(R.drawable.background_border_r8_error)
            group.error.setText(R.string.wrong_email_format)
            group.error.visibility = View.VISIBLE
            return false
        }

        return true
    }

    /**
     * listOf evaluates every check before all runs, so every invalid field is marked at once
     * instead of only the first.
     */
    private fun validate(): Boolean {
        return if (binding.radioPersonal.isChecked) {
            listOf(
                checkNotBlank(buyerNameInputGroup),
                checkNotBlank(buyerAddressInputGroup),
                checkEmail(buyerEmailInputGroup),
            ).all { it }
        } else {
            listOf(
                checkNotBlank(buyerNameInputGroup),
                checkEmail(buyerEmailInputGroup),
                checkNotBlank(buyerAddressInputGroup),
                checkNotBlank(companyNameInputGroup),
                checkNotBlank(taxCodeInputGroup),
            ).all { it }
        }
    }


    /* ===========================
     * Public API
     * =========================== */
    fun setActionListener(listener: ActionListener): BillingInfoBottomSheet {
        // Returns the sheet so the setters can be chained after newInstance.
        this.actionListener = listener
        return this
    }

    /**
     * Takes effect only if set before onViewCreated, since initData reads it there once.
     */
    fun setBillingInfoModel(billingInfoModel: BillingInfoModel?): BillingInfoBottomSheet {
        this.billingInfoModel = billingInfoModel
        return this
    }


    /* ===========================
     * Callback
     * =========================== */
    interface ActionListener {
        /**
         * Called when the user cancels, just before the sheet dismisses itself.
         */
        fun onCancel()
        /**
         * Receives a newly built model from the current field texts, never the one passed to
         * setBillingInfoModel.
         */
        fun onConfirm(data: BillingInfoModel)
    }

    /**
     * Every sheet uses the same fixed style resource.
     */
    override fun getTheme(): Int {
        return R.style.BillingInfoBottomSheetTheme
    }
}
