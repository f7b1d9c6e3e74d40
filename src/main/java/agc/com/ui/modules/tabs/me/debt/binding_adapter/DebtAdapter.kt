/*
 * Data-binding adapters that fill debt-summary and debt-item text and image views from layout
 * attributes. Each one runs when its bound value changes, and none shares state with the others.
 * Several treat null or empty input as a cue to call gone() and skip the text. Two others rely on
 * the files beside them: titleDebtItem passes raw debt-type codes to parseSelectNameDebt, and the
 * price text takes its currency from the store's base currency code.
 */
package agc.com.ui.modules.tabs.me.debt.binding_adapter

import agc.com.R
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.ViewExtension.gone
import agc.com.utils.ViewExtension.visible
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A null or empty string calls gone(); any other value is written as the text.
 */
@BindingAdapter(value = ["showTextItem"])
fun TextView.setShowTextItem(showTextItem: String?) {
    if (showTextItem.isNullOrEmpty()) {
        gone()
    } else {
        visible()
        this.text = showTextItem
    }
}

/**
 * The value must be a drawable resource id.
 */
@BindingAdapter(value = ["imageDebtSummary"])
fun ImageView.setImageDebtSummary(value: Int) {
    setImageResource(value)
}

/**
 * A count of zero still shows as "0"; only null calls gone().
 */
@BindingAdapter(value = ["debtSummaryCountText"])
fun TextView.setDebtSummaryCountText(value: Long?) {
    if (value == null) {
        gone()
    } else {
        visible()
        this.text = value.toString()
    }
}

/**
 * The value must be a string resource id, not literal text.
 */
@BindingAdapter(value = ["titleDebtSummary"])
fun TextView.setTitleDebtSummary(value: Int) {
    this.text = this.context.getString(value)
}

/**
 * The price is converted to Double before formatting, so very precise BigDecimal values may lose
 * digits.
 */
@BindingAdapter("updatePriceBigDecimal")
fun TextView.updatePriceBigDecimal(price: BigDecimal?) {
    if (price == null) {
        visible(false)
    } else {
        visible(true)
        this.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(price.toDouble(), AppUtils.getStoreBaseCurrencyCode())
    }
}

/**
 * Days remaining appear with the localized word for days, and the sign picks both colours. For
 * example, -3 gives "-3 days" in the first (negative) colour pair, 0 uses the neutral pair, and 5
 * uses the positive pair.
 */
@BindingAdapter("paymentDueDateDebtSummary")
fun TextView.setPaymentDueDate(overDueRemaining: Int?) {
    overDueRemaining.let { overdue ->
        if (overdue == null) {
            gone()
        } else {
            visible()
            this.text = "$overdue ${this.context.getString(R.string.days)}"
            this.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    when {
                        overdue < 0 -> {
                            R.color.color_FC0606
                        }
                        overdue > 0 -> {
                            R.color.color_70B230
                        }
                        else -> {
                            R.color.color_415A88
                        }
                    }
                )
            )

            // mutate() gives this view its own drawable state, so recolouring it leaves other
            // views that use the same resource unchanged. If the resource is not a
            // GradientDrawable, the cast yields null, no colour is set and the background becomes
            // null.
            val drawable =
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.bg_f1f0f1_rounded_4dp
                )?.mutate() as? GradientDrawable
            val bgColor = when {
                overdue < 0 -> {
                    R.color.color_top_staff_3_bg
                }
                overdue > 0 -> {
                    R.color.color_F4FBEA
                }
                else -> {
                    R.color.color_F6F6F6
                }
            }
            drawable?.setColor(ContextCompat.getColor(context, bgColor))
            background = drawable
        }
    }
}

@BindingAdapter("amountTextColor")
fun TextView.setAmountTextColor(data: BigDecimal?) {
    // Null is treated as zero, so null and 0 show black and only strictly negative amounts show
    // red.
    val colorRes = if ((data?.compareTo(BigDecimal.ZERO) ?: 0) >= 0) R.color.colorBlack else R.color.colorRed
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            colorRes
        )
    )
}

/**
 * The id must be a colour resource id, which is resolved against the view's context.
 */
@BindingAdapter("textColor")
fun TextView.setTextColorWithResId(id: Int) {
    this.setTextColor(
        ContextCompat.getColor(this.context, id)
    )
}

@BindingAdapter("formatDateDebtItem")
fun TextView.formatDateDebtItem(dateString: String?) {
    if (dateString.isNullOrEmpty()) {
        gone()
    } else {
        visible()
        // The input must match this exact pattern, with six fractional digits and a literal Z.
        // SimpleDateFormat.parse throws ParseException for other strings, and nothing here catches
        // it.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date: Date? = inputFormat.parse(dateString)
        // When the date parses, it is written as two-digit day, two-digit month and four-digit
        // year; otherwise the raw string is shown.
        this.text = if (date != null)
            outputFormat.format(date) else
            dateString
    }
}

/**
 * Known debt-type codes become localized labels, and any other string is shown as given.
 */
@BindingAdapter("titleDebtItem")
fun TextView.setTitleDebtItem(value: String) {
    this.text = value.parseSelectNameDebt(this.context)
}
