/*
 * Shows a list of ItemTotalDiscount entries in a bottom sheet, one row each, built by initData
 * from the arguments that newInstance stores. The isShippingFee flag changes only the title; rows
 * are built the same way in both cases. Each row reuses the discount-detail row layout and is
 * added to the shared content container in list order.
 */
package agc.com.ui.modules.tabs.cart.product.promotion

import agc.com.R
import agc.com.databinding.ItemOrderDiscountDetailBinding
import agc.com.ui.general.base.BaseSimpleBottomSheetFragment
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.utils.BCNumberFormat

import android.os.Bundle
import android.view.LayoutInflater

/**
 * Lists the discounts of a cart line or an order (name and amount taken off), or, with
 * isShippingFee, the free-shipping discounts of its shipping fee.
 */
class ItemPromotionDetailBottomSheet : BaseSimpleBottomSheetFragment() {

    override fun initData() {
        // Defaults to false when no arguments are set, which gives the promotional discount title.
        val isShippingFee = arguments?.getBoolean(IS_SHIPPING_FEE) ?: false
        getBinding().tvTitle.text = getString(if (isShippingFee) R.string.order_summary_shipping_fee else R.string.promotional_discount)
        @Suppress("DEPRECATION")
        val discounts = arguments?.getParcelableArrayList<ItemTotalDiscount>(DISCOUNTS) ?: arrayListOf()
        discounts.forEach { discount ->
            val row = ItemOrderDiscountDetailBinding.inflate(LayoutInflater.from(context), getBinding().contentWrapper, false)
            // A discount without a label is shown by its name.
            row.tvDiscountName.text = if (discount.label.isNullOrEmpty()) discount.name else discount.label
            // Every amount is shown as a deduction with a leading minus sign; a null value is
            // formatted as 0.0 and keeps the sign.
            row.tvDiscountAmount.text = "-${BCNumberFormat.formatPriceWithCurrencySymbol(true, discount.value ?: 0.0)}"
            getBinding().contentWrapper.addView(row.root)
        }
    }

    override fun provideFilterData(): List<SimpleData> = arrayListOf()

    override fun onItemSelected(itemSelected: Any, pos: Int) {
    }

    override fun onEditVale(itemChanged: Any) {
    }

    companion object {
        private const val DISCOUNTS = "DISCOUNTS"
        private const val IS_SHIPPING_FEE = "IS_SHIPPING_FEE"

        /** isShowExpireText: the order detail passes false; the discounts carry no expiry date, so no row shows one. */
        fun newInstance(discounts: List<ItemTotalDiscount>, isShippingFee: Boolean = false, isShowExpireText: Boolean = true): ItemPromotionDetailBottomSheet {
            return ItemPromotionDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    // Copied into a new ArrayList because putParcelableArrayList takes an
                    // ArrayList, and the List parameter need not be one.
                    putParcelableArrayList(DISCOUNTS, ArrayList(discounts))
                    putBoolean(IS_SHIPPING_FEE, isShippingFee)
                }
            }
        }
    }
}
