/*
 * Builds the insufficient-stock sheet from the StockInsufficientDetail that newInstance puts in
 * its arguments. initData sets the title first and returns early when the detail is missing, so
 * such a sheet shows only the title. It then adds one row per value to the shared content
 * container. addRow inflates the discount-detail row layout and reuses its name and amount fields
 * as label and value.
 */
package agc.com.ui.modules.tabs.cart.product.error

import agc.com.R
import agc.com.databinding.ItemOrderDiscountDetailBinding
import agc.com.ui.general.base.BaseSimpleBottomSheetFragment
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.utils.BCNumberFormat

import android.os.Bundle
import android.view.LayoutInflater

/**
 * Why a cart line cannot be bought: how many were asked for against the stock left, in the main
 * unit, and the stock left in each conversion unit.
 */
class ProductStockErrorBottomSheet : BaseSimpleBottomSheetFragment() {

    override fun initData() {
        getBinding().tvTitle.setText(R.string.insufficient_stock)
        @Suppress("DEPRECATION")
        val detail = arguments?.getParcelable<BaseItemOfCart.StockInsufficientDetail>(DETAIL) ?: return
        // A missing colour gives 0, which setTextColor treats as fully transparent.
        val colorPrimary = arguments?.getInt(COLOR_PRIMARY) ?: 0
        detail.summary?.let {
            // trim drops the trailing space when the main unit name is null, e.g. a quantity of 5
            // with no unit shows "5" instead of "5 ".
            addRow(getString(R.string.stock_error_requested_quantity), "${BCNumberFormat.formatRoundNumber(false, it.totalQuantityRequest)} ${it.conversionMainName ?: ""}".trim())
            // Only the remaining-quantity row is coloured with colorPrimary, so it stands apart
            // from the requested amount above it.
            addRow(getString(R.string.stock_error_remaining_quantity), "${BCNumberFormat.formatRoundNumber(false, it.totalQuantity)} ${it.conversionMainName ?: ""}".trim())
                .tvDiscountAmount.setTextColor(colorPrimary)
        }
        // The per-unit rows come after the summary rows, in list order; a null list adds none, and
        // a null summary leaves only these rows.
        detail.quantityList?.forEach {
            addRow(it.conversionName, BCNumberFormat.formatRoundNumber(false, it.quantity))
        }
    }

    /**
     * Returns the binding so the caller can restyle the row after it has been added, as the
     * remaining-quantity row does.
     */
    private fun addRow(name: String?, value: String): ItemOrderDiscountDetailBinding {
        val row = ItemOrderDiscountDetailBinding.inflate(LayoutInflater.from(context), getBinding().contentWrapper, false)
        row.tvDiscountName.text = name
        row.tvDiscountAmount.text = value
        getBinding().contentWrapper.addView(row.root)
        return row
    }

    override fun provideFilterData(): List<SimpleData> = arrayListOf()

    override fun onItemSelected(itemSelected: Any, pos: Int) {
    }

    override fun onEditVale(itemChanged: Any) {
    }

    companion object {
        private const val DETAIL = "DETAIL"
        private const val COLOR_PRIMARY = "COLOR_PRIMARY"

        fun newInstance(colorPrimary: Int, detail: BaseItemOfCart.StockInsufficientDetail): ProductStockErrorBottomSheet {
            return ProductStockErrorBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(DETAIL, detail)
                    putInt(COLOR_PRIMARY, colorPrimary)
                }
            }
        }
    }
}
