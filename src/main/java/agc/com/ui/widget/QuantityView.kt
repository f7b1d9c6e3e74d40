/*
 * Stepper for a whole-number quantity, with plus and minus buttons and an editable field bounded
 * by minQuantityValue and maxQuantityValue. The buttons parse the field, step the value, write it
 * back through BCNumberFormat and call onQuantityChange at once. Typed values are reported only
 * when the field loses focus, which the IME Done action forces. The capping text watcher is not
 * attached at construction: only updateQuantity with preventCallback attaches it, and it stays
 * attached afterwards.
 */
package agc.com.ui.widget

import agc.com.R
import agc.com.databinding.QuantityViewBinding
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.CommonExtensions.toLongEx
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class QuantityView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Called after each button press and on focus loss; updateQuantity and the text watcher never
     * call it.
     */
    var onQuantityChange: ((Long) -> Unit)? = null

    // Caps typed input at the maximum and reformats it while the field has focus
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (binding.edtQuantity.isFocused) {
                if (!s.isNullOrBlank()) {
                    // Detaching first stops the setText below from re-entering this watcher; it is
                    // reattached after the cursor moves to the end.
                    binding.edtQuantity.removeTextChangedListener(this)
                    var quantity = s.toString().toLongEx(minQuantityValue)
                    // For example, 250000 is capped to 100000.
                    quantity = if (quantity <= maxQuantityValue) quantity else maxQuantityValue
                    binding.edtQuantity.setText(BCNumberFormat.formatNumber(quantity))
                    binding.edtQuantity.setSelection(binding.edtQuantity.text.toString().length)
                    binding.edtQuantity.addTextChangedListener(this)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private var minQuantityValue: Long = 1
    private var maxQuantityValue: Long = 100000
    private var binding: QuantityViewBinding

    init {
        binding = QuantityViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        background =
            ContextCompat.getDrawable(context, R.drawable.bg_quantity_view)
        initView()
    }

    private fun initView() {
        binding.btnPlus.setOnClickListener {
            var newTotal =
                binding.edtQuantity.text.toString().toLongEx(minQuantityValue)
            // At the maximum the value stays, so 100000 stays 100000, yet the text is rewritten
            // and the callback still fires.
            if (newTotal < maxQuantityValue) {
                newTotal++
            }
            binding.edtQuantity.setText(BCNumberFormat.formatNumber(newTotal))
            onQuantityChange?.invoke(newTotal)
        }
        binding.btnMinus.setOnClickListener {
            val currentTotal =
                binding.edtQuantity.text.toString().toLongEx(1)
            var newTotal = 1L
            // Values at or below the minimum become 1, so 1 stays 1 and 3 becomes 2.
            if (currentTotal > minQuantityValue) {
                newTotal = currentTotal - 1
            }
            binding.edtQuantity.setText(BCNumberFormat.formatNumber(newTotal))
            onQuantityChange?.invoke(newTotal)
        }
        binding.edtQuantity.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus listener below, which reports the value and
                    // hides the keyboard; returning true consumes the action.
                    binding.edtQuantity.clearFocus()
                    return@OnEditorActionListener true
                }
                false
            }
        )

        binding.edtQuantity.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onQuantityChange?.invoke(binding.edtQuantity.text.toString().toLongEx())
                AppUtils.hideKeyboard(binding.edtQuantity)
            }
        }
    }

    private fun removeTextWatcher() {
        binding.edtQuantity.removeTextChangedListener(textWatcher)
    }

    private fun addTextWatcher() {
        binding.edtQuantity.addTextChangedListener(textWatcher)
    }

    fun updateQuantity(quantity: Long?, preventCallback: Boolean = false) {
        if (preventCallback) {
            removeTextWatcher()
            // Null falls back to minQuantityValue; with the watcher detached, this write is
            // neither capped nor reformatted.
            binding.edtQuantity.setText(BCNumberFormat.formatNumber(quantity ?: minQuantityValue))
            addTextWatcher()
        } else {
            // Writes the number unformatted; a watcher attached earlier still handles this change
            // if the field has focus.
            binding.edtQuantity.setText(quantity.toString())
        }
    }
}
