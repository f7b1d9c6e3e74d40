package agc.com.ui.modules.partner.create_order

import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.OrderInfo
import agc.com.ui.modules.tabs.cart.product.model.OrderItemInfo
import agc.com.utils.BCNumberFormat
import agc.com.utils.StringUtils
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import io.reactivex.subjects.BehaviorSubject

class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {
    private lateinit var mViewModel: PartnerCreateOrderViewModel

    private var isShowingPopupConfirm = false

    private val triggerCalculatePriceAndDiscount = BehaviorSubject.create<String>()

    /**
     * Shared with the other confirmation popups through isShowingPopupConfirm, so a second request
     * while any of them is open is dropped rather than stacking dialogs. Every button path must
     * reset the flag, or no popup of this kind can open again.
     */
    private fun showErrorInvalidBxgyPromotionPopup(bxgyId: Long) {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true
            val bxgyPromotionAlert = getString(R.string.bxgy_promotion_alert)
            val bxgyPromotionAlertBody =
                getString(
                    R.string.bxgy_promotion_alert_body_3,
                    mViewModel.shoppingCartData.getSelectedBxgyPromoName(bxgyId),
                )
            val cancel = getString(R.string.item_text_cancel)
            val confirm = getString(R.string.agree)

            val confirmationDialog =
                ConfirmationDialog.getInstance(
                    bxgyPromotionAlert,
                    bxgyPromotionAlertBody,
                    cancel,
                    confirm,
                )

            confirmationDialog.setListener(
                object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onNegativeClick() {
                        isShowingPopupConfirm = false
                        confirmationDialog.dismiss()
                    }

                    override fun onPositiveClick() {
                        // Order matters here: the cart is adjusted for the broken promotion first,
                        // then saved, then the list and summary are rebuilt from the changed cart.
                        // The chosen shipping method is cleared because its fee was picked for the
                        // previous cart contents.
                        mViewModel.shoppingCartData.handleCartItemsAfterBreakBxGyCondition(
                            bxgyId,
                            null,
                        )
                        mViewModel.savePartnerOrder(mViewModel.note)
                        mViewModel.refreshListData()
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                        isShowingPopupConfirm = false
                        confirmationDialog.dismiss()
                    }

                    override fun onSingleActionClick() {}
                },
            )

            confirmationDialog.show(parentFragmentManager, "ERROR BXGY")
        }
    }

    /**
     * Batch variant for several failing promotions at once; the body only reports how many there
     * are, not their names.
     */
    private fun showErrorInvalidBxgyPromotionPopup(errorBxgyIds: List<Long>) {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true
            val promotionAlert = getString(R.string.bxgy_promotion_alert)
            val promotionAlertBody =
                getString(R.string.bxgy_promotion_alert_body_4, errorBxgyIds.size.toString())
            val cancel = getString(R.string.item_text_cancel)
            val confirm = getString(R.string.agree)

            val confirmationDialog =
                ConfirmationDialog.getInstance(
                    promotionAlert,
                    promotionAlertBody,
                    cancel,
                    confirm,
                )

            confirmationDialog.setListener(
                object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onNegativeClick() {
                        isShowingPopupConfirm = false
                        // Uses dismissAllowingStateLoss so a click arriving after the state is
                        // saved does not throw, unlike the single-promotion popup, which uses
                        // plain dismiss.
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onPositiveClick() {
                        // Each promotion is handled in turn against the same cart; only after all
                        // of them is the order saved once. An empty list still saves and
                        // refreshes.
                        for (bxgyId in errorBxgyIds) {
                            mViewModel.shoppingCartData.handleCartItemsAfterBreakBxGyCondition(
                                bxgyId,
                                null,
                            )
                        }
                        mViewModel.savePartnerOrder(mViewModel.note)
                        mViewModel.refreshListData()
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                        isShowingPopupConfirm = false
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onSingleActionClick() {}
                },
            )

            confirmationDialog.show(parentFragmentManager, "ERROR BXGY")
        }
    }

    /**
     * Removing the customer can break a promotion, so the clear only happens after the user
     * agrees; cancelling leaves the customer in place.
     */
    private fun showConfirmationForBreakingBxgyPromotionWhenRemovingCustomer() {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true
            val breakBxgyPromoTitle = getString(R.string.bxgy_promotion_alert)
            val breakBxgyPromoBody = getString(R.string.bxgy_promotion_alert_body_2)
            val cancel = getString(R.string.item_text_cancel)
            val confirm = getString(R.string.agree)

            val confirmationDialog =
                ConfirmationDialog.getInstance(
                    breakBxgyPromoTitle,
                    breakBxgyPromoBody,
                    cancel,
                    confirm,
                )

            confirmationDialog.setListener(
                object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onNegativeClick() {
                        isShowingPopupConfirm = false
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onPositiveClick() {
                        onClearCustomer()
                        isShowingPopupConfirm = false
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onSingleActionClick() {}
                },
            )

            confirmationDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
        }
    }

    /**
     * Clearing the customer also drops the shipping choice and used points, and hides any customer
     * error, before the summary is recalculated.
     */
    private fun onClearCustomer() {
        mViewModel.addCustomerToCart(null)
        clearShippingMethod()
        resetUsePoint()
        updateDataOrderSummary()
        binding.subViewCustomer.tvCustomerError.visibility = View.GONE
    }

    private fun setShippingMethod(data: ShippingMethodAdapter.ShippingMethodData) {
        // Returns early when detached, since the resource and color lookups below need a context.
        if (context == null) return
        binding.subViewShippingMethod.tvNoAvailableShippingMethod.visibility = View.GONE
        binding.subViewShippingMethod.llShippingServiceWrapper.visibility = View.VISIBLE
        binding.subViewShippingMethod.tvSelectShippingMethod.text =
            StringUtils.getPartnerProviderNameLocalized(context, data.parentName)
        val service = ShippingMethodAdapter.ShippingService.fromServiceName(data.serviceName)
        binding.subViewShippingMethod.tvServiceName.text =
            if (service != null) service.getDisplayName(requireContext()) else data.serviceName
        // Without a currency the fee is formatted with the default currency symbol
        if (!TextUtils.isEmpty(data.currency)) {
            binding.subViewShippingMethod.tvServiceFee.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(data.fee, data.currency)
            binding.subViewOrderSummary.tvShippingFeeValue.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(data.fee, data.currency)
        } else {
            binding.subViewShippingMethod.tvServiceFee.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, data.fee)
            binding.subViewOrderSummary.tvShippingFeeValue.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, data.fee)
        }
        binding.subViewShippingMethod.tvSelectShippingMethod.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_blue_primary,
            ),
        )
    }

    /**
     * Puts the shipping section back to its unselected look: placeholder text in grey, zero fee in
     * the summary, service details hidden, and no selected service in the view model.
     */
    internal fun clearShippingMethod() {
        binding.subViewShippingMethod.tvSelectShippingMethod.setText(R.string.create_order_select_shipping_method)
        binding.subViewOrderSummary.tvShippingFeeValue.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
        binding.subViewShippingMethod.tvSelectShippingMethod.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_c1c1c1,
            ),
        )
        binding.subViewShippingMethod.llShippingServiceWrapper.visibility = View.GONE
        mViewModel.selectedShippingService = null
    }

    /**
     * The trigger only emits a signal; its empty string value carries no meaning. Recalculation is
     * signalled before the order is saved.
     */
    private fun updateQuantity(item: BaseItemOfCart.ProductCartItem) {
        mViewModel.updateProductInCart(item)
        triggerCalculatePriceAndDiscount.onNext("")
        mViewModel.savePartnerOrder(mViewModel.note)
    }

    /**
     * Builds a single order for the selected branch holding every cart product with its price and
     * quantity. The branch id is null when no branch is selected.
     */
    private fun createItemModelForPromotionSelection(): ArrayList<OrderInfo> {
        val list: ArrayList<OrderInfo> = ArrayList()
        val item = OrderInfo()
        item.branchId = mViewModel.selectedBranch?.id
        item.orderItems = ArrayList()
        mViewModel.shoppingCartData.listProduct.forEach {
            val orderItem = OrderItemInfo()
            orderItem.itemId = it.itemId
            orderItem.modelId = it.modelId
            orderItem.sellingPrice = it.sellingPrice
            orderItem.quantity = it.quantity
            item.orderItems?.add(orderItem)
        }
        list.add(item)
        return list
    }
}
