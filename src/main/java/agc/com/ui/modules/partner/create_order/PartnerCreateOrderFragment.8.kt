package agc.com.ui.modules.partner.create_order

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.modules.partner.bottom_sheet.CustomerPointInfoBottomSheet
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter
import agc.com.ui.modules.partner.create_order.model.DeliveryMethodRequestModel
import agc.com.ui.modules.partner.create_order.model.ItemRequest
import agc.com.ui.modules.partner.create_order.select_promotion.SelectDiscountTypeActivity
import agc.com.ui.modules.tabs.cart.product.DiscountErrorDialog
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.utils.BCNumberFormat
import agc.com.utils.DialogFactory
import agc.com.utils.GoSellStatusSnackbar
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus

class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>(){

    lateinit var mViewModel: PartnerCreateOrderViewModel
    var preTotalOld = 0.0

    private var promotionCodeActivityIntent: ActivityResultLauncher<Intent>? = null
    private val mPublishCallApiApply: PublishSubject<Boolean> = PublishSubject.create<Boolean>()


    private fun handleSelectDeliveryMethod() {
        val model = DeliveryMethodRequestModel()
        val customer = mViewModel.shoppingCartData.customer
        if (customer != null) {
            model.deliveryInfo = customer.deliveryInfoModel
        }
        // With no branch selected, the request carries branch id 0 instead of null.
        model.branchId = mViewModel.selectedBranch?.id ?: 0L
        model.paymentMethod = mViewModel.selectedPaymentMethod.toString()
        model.preTotalPrice = mViewModel.shoppingCartData.preTotalPrice
        for (item in mViewModel.shoppingCartData.listProduct) {
            val i = ItemRequest()
            // A missing item id becomes 0, a missing name becomes an empty string and a missing
            // selling price becomes 0.0. Every cart line therefore still produces a request item.
            i.id = item.itemId?.toLong() ?: 0
            i.name = item.name ?: ""
            i.quantity = item.quantity
            i.price = item.sellingPrice?.toDouble() ?: 0.0
            i.height = item.height
            i.length = item.length
            i.weight = item.weight
            i.width = item.width
            model.items.add(i)
            model.storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId
        }

        // The shipping sheet opens only when the cart has items and the customer has delivery
        // info. Otherwise a snackbar asks the user to fill them in, and no request is built.
        if (model.items.size != 0 && model.deliveryInfo != null) {
            // The sheet gets the current service id so it can mark it as selected. When no service
            // has been chosen yet, it gets -1.
            val dialog = ShippingMethodBottomSheet(
                object : ShippingMethodAdapter.OnShippingServiceClickListener {
                    override fun onClick(data: ShippingMethodAdapter.ShippingMethodData?) {
                        // The selection is stored before validating, so the validation and the
                        // summary refresh below both see the new shipping service.
                        mViewModel.selectedShippingService = data
                        setShippingMethod(data!!)
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                    }
                },
                mViewModel.selectedShippingService?.id ?: -1,
                model
            )
            dialog.show(this.childFragmentManager, "ShippingService")
        } else {
            GoSellStatusSnackbar.longError(
                getString(R.string.please_make_sure_cart_not_empty_fill_delivery_information)
            )
        }
    }

    private fun showPointsInformation(){
        // The available points are truncated to a whole number for display, for example 12.7 shows
        // as 12.
        CustomerPointInfoBottomSheet(
            mViewModel.availablePoint.toLong().toString(),
            mViewModel.maxUsePoint.toString()
        ).show(childFragmentManager, "Shipping")
    }
    private fun handlePromotionCodeSelection() {
        val cartItem = Intent(requireActivity(), SelectDiscountTypeActivity::class.java)
        cartItem.putExtra("CART_ITEM", Gson().toJson(createItemModelForPromotionSelection()))
        cartItem.putExtra(
            "DISCOUNT_CODES",
            Gson().toJson(mViewModel.selectedDiscountCodes)
        )
        cartItem.putExtra("PAYMENT_METHOD", mViewModel.selectedPaymentMethod)
        mViewModel.customerData?.let { cartItem.putExtra("CUSTOMER_FROM_PARTNER", Gson().toJson(it)) }
        cartItem.putExtra(
            "IS_FROM_PARTNER",
            true
        )
        cartItem.putExtra("SHIPPING_PROVIDER", mViewModel.selectedShippingService?.parentName)
        cartItem.putExtra("PLATFORM", "APP")
        // Records the pre-total as it was when the promotion screen opened.
        preTotalOld = mViewModel.shoppingCartData.preTotalPrice
        // The launcher must be registered before this runs, or the non-null assertion throws.
        promotionCodeActivityIntent!!.launch(cartItem)
    }

    private fun showErrorDiscountDialog(errorParams: ArrayList<CheckoutErrorResponse.Params.PromoError>) {
        DiscountErrorDialog(
            errorParams
        ) {
            mViewModel.clearAllCouponError(errorParams)
            mViewModel.validateShoppingCartData()
        }.apply {
            // The dialog cannot be dismissed by tapping outside it, so its callback always runs.
            // That callback clears the listed coupon errors and then revalidates the cart.
            isCancelable = false
            show(childFragmentManager, "DiscountError")
        }
    }

    private fun askingForDelete(product: BaseItemOfCart.ProductCartItem) {
        context?.let {
            DialogFactory.newInstance(it)
                .setTitle(getString(R.string.dialog_title_confirm))
                .setMessage(
                    getString(
                        R.string.dialog_delete_cart_item_message,
                        product.name
                    )
                )
                .setNegativeButton(getString(R.string.dialog_button_cancel)) { di, _ -> di.dismiss() }
                .setPositiveButton(getString(R.string.market_text_delete)) { di, _ ->
                    di.dismiss()
                    onDeleteItem(product)
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun onDeleteItem(data: BaseItemOfCart.ProductCartItem) {
        mViewModel.removeProductInCart(data)
        // The shipping quote was requested with the old item list, so it is dropped when an item
        // is removed. The cart is then revalidated and the order saved with the current note.
        clearShippingMethod()
        mViewModel.validateShoppingCartData()
        mViewModel.savePartnerOrder(mViewModel.note)
    }

    private fun handleUsePoint() {
        // The error text is hidden when the error is null or empty and shown otherwise.
        binding.subviewPromotionPoint.tvErrorUsePoint.visibility =
            if (mViewModel.usePointError.isNullOrEmpty()) View.GONE else View.VISIBLE

        // câp nhật error nếu có
        binding.subviewPromotionPoint.tvErrorUsePoint.text = mViewModel.usePointError

        // cập nhật available điểm của user có
        binding.subviewPromotionPoint.tvAvailablePoints.text =
            mViewModel.availablePoint.toLong().toString()

        // số điểm user đã nhập
        binding.subviewPromotionPoint.edtUsePoint.setText(
            mViewModel.usePoint.toLong().toString()
        )

        // số điểm tối đa có thể dùng
        binding.subviewPromotionPoint.tvPointToAmount.text =
            "/ ${
                getString(
                    R.string.return_order_earned_points,
                    mViewModel.maxUsePoint.toString()
                )
            }"

        // kiểm tra có đủ điểm để dùng ko
        // update UI
        binding.subviewPromotionPoint.swEnableUsePoint.isEnabled =
            mViewModel.customerAvailablePoints > 0 && mViewModel.shoppingCartData.listProduct.size > 0 && mViewModel.maxUsePoint > 0
    }
    /**
     * Unchecks the switch and hides the input before the view model value is reset, so the UI and
     * the stored value agree.
     */
    internal fun resetUsePoint() {
        binding.subviewPromotionPoint.swEnableUsePoint.isChecked = false
        binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.GONE
        mViewModel.resetUsePointValue()
    }

    internal fun resetPromotionCode() {
        // Shows a zero amount with the currency symbol. The selected codes are then cleared to
        // match it.
        val totalAndCurrency = BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
        binding.subviewPromotionPoint.tvTotalPromotion.text = totalAndCurrency
        mViewModel.selectedDiscountCodes = arrayListOf()
    }


    override fun onPause() {
        super.onPause()
        // Unregisters on every pause, so this fragment receives no bus events while paused.
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        // The subject is completed before the view is torn down, ending its stream together with
        // the view.
        mPublishCallApiApply.onComplete()
        super.onDestroyView()
    }
}
