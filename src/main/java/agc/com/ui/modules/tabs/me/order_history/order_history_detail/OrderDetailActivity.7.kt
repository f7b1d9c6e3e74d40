package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.databinding.ItemOrderDiscountDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.StringUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {

    private var orderDetail: OrderDetailModel? = null

    private fun renderOrderNote() {
        binding.tvOrderNote.text = orderDetail?.note
    }

    private fun renderOderSummary() {
        // A null quantity is passed straight to the formatter; the first argument is false here
        // but true for every price.
        binding.tvTotalQuantity.text = getString(R.string.x_product, BCNumberFormat.formatRoundIntegerNumber(false,
                amount = orderDetail?.totalQuantity))
        binding.tvSubTotal.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, amount = orderDetail?.subtotal)
        // Tax at zero or below, or null, hides the VAT row and clears its text.
        if(orderDetail?.totalTaxAmount != null && orderDetail?.totalTaxAmount!! > 0){
            binding.rlVat.visibility = View.VISIBLE
            binding.tvVat.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, amount = orderDetail?.totalTaxAmount)
        }
        else{
            binding.rlVat.visibility = View.GONE
            binding.tvVat.text = ""
        }
        // The original fee before any free-shipping coupon is shown, and a missing delivery order
        // shows as 0.0.
        binding.tvShippingFee.text = BCNumberFormat
                .formatPriceWithCurrencySymbol(true, amount = orderDetail?.deliveryOrder?.originalFee ?: 0.0)

        // Only the presence of a FREE_SHIPPING coupon decides the link; the click handler filters
        // the list again, so the sheet may list several such coupons.
        val discountFreeShipping = orderDetail?.couponDiscounts?.firstOrNull{ discount -> (discount.discountType ?: "") == "FREE_SHIPPING" }
        if(discountFreeShipping != null){
            binding.tvShippingFeePromotions.isVisible = true
            binding.tvShippingFeePromotions.setOnClickListener{
                ItemPromotionDetailBottomSheet
                        .newInstance(orderDetail?.couponDiscounts?.filter { discount -> (discount.discountType ?: "") == "FREE_SHIPPING" } ?: arrayListOf(), isShowExpireText = false)
                        .show(supportFragmentManager,"PROMOTION")
            }
        } else{
            binding.tvShippingFeePromotions.isVisible = false
        }

        binding.tvTotal.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, amount = orderDetail?.totalPrice)
        // The section needs a non-empty list and a non-zero total; a null total counts as 0.0 and
        // hides it even when the list has entries.
        if(orderDetail?.summaryDiscounts != null
                && orderDetail?.summaryDiscounts?.isNotEmpty() == true
                && (orderDetail?.totalSummaryDiscounts ?: 0.0) != 0.0){
            binding.rlDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, amount = orderDetail?.totalSummaryDiscounts)

            binding.rlDiscount.visibility = View.VISIBLE
            // Rows are appended without clearing llDiscountDetailContainer, so each call of
            // renderOderSummary adds another full set of discount rows.
            orderDetail?.summaryDiscounts!!.forEach { discount ->
                val discountDetailView = ItemOrderDiscountDetailBinding.inflate(LayoutInflater.from(this))
                // With no label and a type other than FLASH_SALE, the name keeps the layout's
                // default text.
                if(discount.label.isNullOrEmpty()){
                    if(discount.discountType == "FLASH_SALE") {
                        discountDetailView.tvDiscountName.text = getString(R.string.flash_sale)
                    }
                }
                else{
                    discountDetailView.tvDiscountName.text = discount.label
                }
                discountDetailView.tvDiscountAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, amount = discount.value ?: 0.0)
                binding.llDiscountDetailContainer.addView(discountDetailView.root)
            }

            // Each tap flips the detail container and turns the arrow to match: 180 degrees when
            // open, 0 when closed.
            binding.rlDiscount.setOnClickListener {
                if(binding.flDiscountDetailContainer.visibility == View.VISIBLE){
                    binding.flDiscountDetailContainer.visibility = View.GONE
                    binding.ivDiscountArrow.rotation = 0f
                }
                else{
                    binding.flDiscountDetailContainer.visibility = View.VISIBLE
                    binding.ivDiscountArrow.rotation = 180f
                }
            }
        }
        else{
            binding.rlDiscount.visibility = View.GONE
        }
    }

    private fun renderPaymentMethod() {
        binding.tvPaymentMethod.text = StringUtils.renderPaymentMethod(orderDetail?.paymentMethod, context = this)
        binding.tvPaymentStatus.text = StringUtils.renderPaymentStatus(orderDetail?.paymentMethod, orderDetail?.isPaid ?: false, context = this)
        // Zero or negative total, or a null total read as 0.0, overrides whatever status
        // StringUtils returned with "paid", since nothing is left to collect.
        if(orderDetail?.totalPrice ?: 0.0 <= 0 ){
            binding.tvPaymentStatus.setText(R.string.general_paid)
        }
    }

    private fun renderBillingInfoByCustomerRequest() {
        // A delivered order locks the checkbox and hides the edit button here, while
        // renderBillingInfoByCheckbox only disables the button.
        if(orderDetail?.status == "DELIVERED") {
            binding.billingIssuanceRequestCheckbox.isEnabled = false
            binding.billingInfoEditButton.visibility = View.GONE
        }
        renderBillingInfoByCustomerRequest(orderDetail?.billingInfoModel)
    }
    private fun renderBillingInfoByCustomerRequest(billingModel: BillingInfoModel?) {
        // Checked only when the customer asked for an invoice and a buyer name exists; a request
        // with no buyer name leaves the box unchecked, so the details stay hidden here.
        binding.billingIssuanceRequestCheckbox.isChecked = (billingModel?.buyerName != null) && (billingModel?.isCustomerRequestInvoice == true)
        renderBillingInfo(billingInfo = billingModel, isShow = binding.billingIssuanceRequestCheckbox.isChecked)
    }

    private fun renderBillingInfo(billingInfo: BillingInfoModel?, isShow: Boolean){
        // A null model changes no view, so sections keep whatever visibility they had before.
        if(billingInfo != null){
            if(isShow){
                if(billingInfo.buyerName == null){
                    binding.billingInfoEmptyMessage.visibility = View.VISIBLE
                    binding.billingInfoBodySection.visibility = View.VISIBLE
                }
                else{
                    binding.billingInfoBodySection.visibility = View.VISIBLE
                    binding.billingInfoEmptyMessage.visibility = View.GONE
                    if(billingInfo.billingType == BillingInfoModel.BillingType.PERSONAL){
                        binding.billingCompanySection.visibility = View.GONE
                        binding.billingPersonSection.visibility = View.VISIBLE
                        binding.billingPersonName.text = billingInfo.buyerName
                        binding.billingPersonEmail.text = billingInfo.buyerEmail
                        binding.billingPersonAddress.text = billingInfo.buyerAddress
                    }
                    else{
                        binding.billingPersonSection.visibility = View.GONE
                        binding.billingCompanySection.visibility = View.VISIBLE
                        binding.billingCompanyName.text = billingInfo.companyName
                        binding.billingCompanyTaxCode.text = billingInfo.buyerTaxIdentificationNumber
                        binding.billingCompanyBuyerName.text = billingInfo.buyerName
                        binding.billingCompanyEmail.text = billingInfo.buyerEmail
                        binding.billingCompanyAddress.text = billingInfo.buyerAddress
                    }
                }
            }
            else{
                binding.billingInfoBodySection.visibility = View.GONE
                binding.billingInfoEmptyMessage.visibility = View.GONE
                binding.billingCompanySection.visibility = View.GONE
                binding.billingPersonSection.visibility = View.GONE
            }
        }
    }

    internal fun renderBillingInfoByCheckbox(billingInfo: BillingInfoModel?){
        // ORDER DELIVERED => DISABLE CHECKBOX AND EDIT BUTTON
        if(orderDetail?.status == "DELIVERED") {
            binding.billingIssuanceRequestCheckbox.isEnabled = false
            binding.billingInfoEditButton.isEnabled = false
        }

        if(billingInfo != null){
            // The checkbox state is written back into the passed model, so the caller's
            // BillingInfoModel is changed, not just the view.
            billingInfo.isCustomerRequestInvoice = binding.billingIssuanceRequestCheckbox.isChecked
            renderBillingInfo(billingInfo = billingInfo, isShow = binding.billingIssuanceRequestCheckbox.isChecked)

            // Runs after renderBillingInfo to force the empty message and body visible for a
            // requested invoice with no buyer name, the same state renderBillingInfo gives when
            // shown.
            if(billingInfo.isCustomerRequestInvoice == true && billingInfo.buyerName == null){
                binding.billingInfoEmptyMessage.visibility = View.VISIBLE
                binding.billingInfoBodySection.visibility = View.VISIBLE
            }
        }
    }

}
