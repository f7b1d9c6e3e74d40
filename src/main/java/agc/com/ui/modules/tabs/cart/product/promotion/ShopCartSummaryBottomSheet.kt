/*
 * Shows a price breakdown of the cart, passed in as a parcelled ShopCartSummaryData. initData adds
 * the rows from top to bottom: the subtotal, the total discount, each othersDiscounts entry
 * indented under it, and then the total, whose amount takes colorPrimary. Every figure is shown
 * exactly as passed in. Nothing is added up here, so the caller must pass a total that matches the
 * subtotal and discounts.
 */
package agc.com.ui.modules.tabs.cart.product.promotion

import agc.com.R
import agc.com.databinding.ItemOrderDiscountDetailBinding
import agc.com.ui.general.base.BaseSimpleBottomSheetFragment
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.utils.BCNumberFormat

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater

import kotlinx.parcelize.Parcelize

/**
 * The totals of the priced cart: subtotal of the items, the discounts (in all and one by one) and
 * the total, in the shop colour.
 */
class ShopCartSummaryBottomSheet : BaseSimpleBottomSheetFragment() {

    /**
     * Parcelable so it can travel in the fragment arguments; every field is nullable, and any null
     * amount is shown as 0.
     */
    @Parcelize
    data class ShopCartSummaryData(
        val totalPriceItemOnly: Double? = null,
        val totalDiscounts: Double? = null,
        val total: Double? = null,
        val othersDiscounts: ArrayList<ItemTotalDiscount>? = null
    ) : Parcelable

    override fun initData() {
        getBinding().tvTitle.setText(R.string.order_summary_title)
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<ShopCartSummaryData>(DATA) ?: return
        val colorPrimary = arguments?.getInt(COLOR_PRIMARY) ?: 0
        addRow(getString(R.string.order_summary_subtotal), BCNumberFormat.formatPriceWithCurrencySymbol(true, data.totalPriceItemOnly ?: 0.0))
        addRow(getString(R.string.order_summary_total_discount), "-${BCNumberFormat.formatPriceWithCurrencySymbol(true, data.totalDiscounts ?: 0.0)}")
        data.othersDiscounts?.forEach {
            // Two leading spaces indent each discount under the total discount row; its label is
            // used unless null or empty, in which case the name is used.
            addRow("  ${if (it.label.isNullOrEmpty()) it.name else it.label}", "-${BCNumberFormat.formatPriceWithCurrencySymbol(true, it.value ?: 0.0)}")
        }
        // The total is added last so it closes the list, and its returned binding lets only this
        // amount take colorPrimary.
        addRow(getString(R.string.order_summary_total), BCNumberFormat.formatPriceWithCurrencySymbol(true, data.total ?: 0.0))
            .tvDiscountAmount.setTextColor(colorPrimary)
    }

    /**
     * Returns the row binding so the total row can be recoloured after it has been added.
     */
    private fun addRow(name: String?, amount: String): ItemOrderDiscountDetailBinding {
        val row = ItemOrderDiscountDetailBinding.inflate(LayoutInflater.from(context), getBinding().contentWrapper, false)
        row.tvDiscountName.text = name
        row.tvDiscountAmount.text = amount
        getBinding().contentWrapper.addView(row.root)
        return row
    }

    override fun provideFilterData(): List<SimpleData> = arrayListOf()

    override fun onItemSelected(itemSelected: Any, pos: Int) {
    }

    override fun onEditVale(itemChanged: Any) {
    }

    companion object {
        private const val DATA = "DATA"
        private const val COLOR_PRIMARY = "COLOR_PRIMARY"

        fun newInstance(colorPrimary: Int, data: ShopCartSummaryData): ShopCartSummaryBottomSheet {
            return ShopCartSummaryBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA, data)
                    putInt(COLOR_PRIMARY, colorPrimary)
                }
            }
        }
    }
}
