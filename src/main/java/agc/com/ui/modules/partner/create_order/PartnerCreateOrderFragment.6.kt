package agc.com.ui.modules.partner.create_order

import agc.com.R as Rr
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.general.adapter.TwoSidesDataAdapter
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.modules.partner.create_order.adapter.ProductPartnerCreateOrderAdapter
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.utils.BCNumberFormat
import android.view.View

/**
 * Cart edits that would break a buy-X-get-Y promotion ask for confirmation first, and each
 * accepted change clears the shipping method and refreshes the order summary.
 */
class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {
    private var adapter: ProductPartnerCreateOrderAdapter? = null
    private var isShowingPopupConfirm = false
    private var isExpandPromotions = false
    private lateinit var mViewModel: PartnerCreateOrderViewModel

    private fun updateDataOrderSummary() {
        binding.subViewOrderSummary.tvQuantity.text =
            getString(Rr.string.cart_item_quantity, BCNumberFormat.formatRoundIntegerNumber(true, mViewModel.shoppingCartData.totalItems))
        binding.subViewOrderSummary.tvSubtotal.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, mViewModel.shoppingCartData.subtotal)
        binding.subViewOrderSummary.tvTotal.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                mViewModel.shoppingCartData.totalAmount
            )
        binding.subViewOrderSummary.tvVat.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, mViewModel.shoppingCartData.totalTaxAmount)

        binding.subViewOrderSummary.tvDiscountValue.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, mViewModel.shoppingCartData.totalDiscount)

        if (mViewModel.shoppingCartData.allDiscounts.isEmpty()) {
            binding.subViewOrderSummary.rlPromotions.visibility = View.GONE
        }
        else {
            binding.subViewOrderSummary.rlPromotions.visibility = View.VISIBLE
            // The discount list follows the expand flag each time the summary is refreshed, so a
            // refresh keeps the user's expand or collapse choice.
            binding.subViewOrderSummary.rvTotalDiscount.visibility = if (isExpandPromotions) View.VISIBLE else View.GONE
            (binding.subViewOrderSummary.rvTotalDiscount.adapter as TwoSidesDataAdapter).updateData(
                mViewModel.shoppingCartData.allDiscounts.map {
                    TwoSidesDataAdapter.Data(
                        title = it.label ?: "",
                        info = BCNumberFormat.formatPriceWithCurrencySymbol(true, it.value)
                    )
                }
            )
        }

        // The free-shipping row depends on coupons for the selected branch. A null branch id is
        // passed through as is.
        binding.subViewOrderSummary.tvShippingFeeDiscount.visibility =
            if (mViewModel.shoppingCartData.getFreeShippingCoupons(mViewModel.selectedBranch?.id).isNotEmpty())
                View.VISIBLE
            else View.GONE

        // Total of free-shipping, coupon and direct discounts shown as the promotion amount
        val totalDiscountAmountUseToEarnPoint = mViewModel.shoppingCartData.allDiscounts
            .filter {
                it.discountType == "FREE_SHIPPING" ||
                        it.discountType == "COUPON" ||
                        it.discountType == "DIRECT_DISCOUNT"
            }.takeIf { it.isNotEmpty() }
            ?.map { it.value ?: 0.0 }
            ?.sum() ?: 0.0

        // Only a nonzero promotion total is recolored. The branch never resets the color, so a
        // view that once showed a nonzero amount keeps the primary color after the total returns
        // to zero.
        if (totalDiscountAmountUseToEarnPoint != 0.0) {
            binding.subviewPromotionPoint.tvTotalPromotion.setTextColor(getColorPrimaryConfig())
        }
        binding.subviewPromotionPoint.tvTotalPromotion.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                totalDiscountAmountUseToEarnPoint
            )

        handleUsePoint()
    }

    private fun showConfirmationForBreakingBxgyPromotionWhenChangingQuantity(item: BaseItemOfCart.ProductCartItem, newQuantity: Int) {
        // A second BXGY confirmation is ignored while one is open. The flag is cleared only in the
        // positive and negative handlers, so a dialog closed by any other path keeps later prompts
        // from opening.
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true

            val confirmDialog = ConfirmationDialog.getInstance(
                getString(Rr.string.bxgy_promotion_alert),
                getString(Rr.string.bxgy_promotion_alert_body_1,
                    item.name,
                    mViewModel.shoppingCartData.getSelectedBxgyPromoName(item.bxgyId ?: 0L)),
                getString(Rr.string.item_text_cancel),
                getString(Rr.string.agree)
            )
            confirmDialog.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClick() {
                    // The new quantity is written only after the user agrees. Applying it earlier
                    // would break the BXGY condition even when the user cancels.
                    item.quantity = newQuantity
                    // The cart is adjusted for the broken promotion before validation and the
                    // summary redraw, so both see the new quantities.
                    mViewModel.shoppingCartData.handleCartItemsQuantityAfterBreakBxGyCondition(item)
                    clearShippingMethod()
                    mViewModel.validateShoppingCartData()
                    updateDataOrderSummary()
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onNegativeClick() {
                    // Declining reloads the list so that the row shows its quantity from before
                    // the change.
                    mViewModel.refreshListData()
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onSingleActionClick() {
                    // Do nothing
                }
            })
            confirmDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
        }
    }

    private fun showConfirmationForBreakingBxgyPromotionWhenRemovingComboItem(item: BaseItemOfCart.ProductCartItem) {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true

            val confirmDialog = ConfirmationDialog.getInstance(
                getString(Rr.string.bxgy_promotion_alert),
                getString(Rr.string.bxgy_promotion_alert_body_1,
                    item.name,
                    mViewModel.shoppingCartData.getSelectedBxgyPromoName(item.bxgyId ?: 0L)),
                getString(Rr.string.item_text_cancel),
                getString(Rr.string.agree)
            )
            confirmDialog.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClick() {
                    // The item is removed first, so the BXGY cleanup that follows works on a cart
                    // that no longer holds it.
                    mViewModel.removeProductInCart(item)
                    // The cleanup is scoped to this item's BXGY id and branch. Its other items are
                    // adjusted while the rest of the cart is left alone.
                    mViewModel.shoppingCartData.handleCartItemsAfterBreakBxGyCondition(
                        breakBxgyId = item.bxgyId,
                        breakBranchId = item.branchId
                    )
                    // The order is saved with the current note before the list reloads, so the
                    // reload reflects the cart without the combo item.
                    mViewModel.savePartnerOrder(note = mViewModel.note)
                    mViewModel.refreshListData()
                    clearShippingMethod()
                    mViewModel.validateShoppingCartData()
                    updateDataOrderSummary()
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onNegativeClick() {
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onSingleActionClick() {
                    // Do nothing
                }
            })
            confirmDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
        }
    }
}
