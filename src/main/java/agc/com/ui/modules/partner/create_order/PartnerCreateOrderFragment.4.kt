package agc.com.ui.modules.partner.create_order

import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.messenger.model.event.ReloadDataEvent
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.create_order.adapter.ProductPartnerCreateOrderAdapter
import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel
import agc.com.ui.modules.partner.create_order.model.StoreCouponModel
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem
import agc.com.ui.widget.KeyboardVisibilityEvent
import agc.com.utils.BCNumberFormat
import agc.com.utils.FontHelper
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.LogUtils
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.highlightSubString
import agc.com.utils.ViewExtension.visibleWithFadeAnimation
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Partner create-order screen. [initObserver] wires up the activity result
 * launchers and the view-model observers that drive the order screen.
 */
class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {

    lateinit var mViewModel: PartnerCreateOrderViewModel

    private lateinit var adapter: ProductPartnerCreateOrderAdapter

    var activityListener: PartnerCreateOrderListener? = null

    private lateinit var promotionCodeActivityIntent: ActivityResultLauncher<Intent>
    private lateinit var viewBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    private lateinit var editDeliveryInfoActivityIntent: ActivityResultLauncher<Intent>
    private lateinit var editBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    private val mPublishCallApiApply: PublishSubject<Boolean> = PublishSubject.create()

    private fun initObserver() {
        // Bound to viewLifecycleOwner so the callback is removed with the view and back is not
        // handled twice after re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A sticky post lets a screen that subscribes later still receive the
                        // reload after the customer was changed.
                        if (PartnerOrderManagement.getInstance().isChangeUser) {
                            EventBus.getDefault().postSticky(ReloadDataEvent())
                        }
                        // Back finishes this screen with editDelivery = true and closeParent =
                        // false, unlike a successful create, which closes the parent.
                        activityListener?.finishActivity(editDelivery = true, closeParent = false)
                    }
                })
        viewBxgyPromotionActivityIntent = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Parse or update failures are swallowed, so a malformed result leaves the cart
                // unchanged with no message.
                try {
                    val cartItemAsString = result.data?.getStringExtra("CART_ITEM_PROMOTION")
                    val shoppingCartItem = Gson().fromJson(cartItemAsString, ShoppingCartItem::class.java)
                    val productData = shoppingCartItem.mapToProductData()
                    productData.promo = shoppingCartItem.promo
                    // Only a result that still carries a promo changes the cart; a null promo
                    // leaves the order as it was.
                    if (productData.promo != null) {
                        mViewModel.shoppingCartData.updateBxGyPromo(shoppingCartItem)
                        // Save before revalidating so the stored partner order matches the cart
                        // with the new promotion.
                        mViewModel.savePartnerOrder(mViewModel.note)
                        // Any cart change clears the chosen shipping method, since the selection
                        // may no longer apply to the changed cart.
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                    }
                } catch (e: Exception) {
                }
            }
        }

        editBxgyPromotionActivityIntent = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                try {
                    val cartItemAsString = result.data?.getStringExtra("BXGY_SELECTED_PROMOTION")
                    val promotion = Gson().fromJson(cartItemAsString, BxgyCartItemModel::class.java)
                    // Only the exact action "REMOVE_PROMOTION" removes the promotion; any other or
                    // missing action edits it.
                    val isRemove = "REMOVE_PROMOTION" == result.data?.getStringExtra("BXGY_EDIT_ACTION")
                    if (isRemove)
                        mViewModel.shoppingCartData.removeAppliedBxgyPromotion(promotion)
                    else
                        mViewModel.shoppingCartData.editBxGyPromotion(promotion)
                    mViewModel.refreshListData()
                    clearShippingMethod()
                    mViewModel.validateShoppingCartData()
                    updateDataOrderSummary()
                } catch (e: Exception) {
                    LogUtils.d("ABX")
                }
            }
        }

        editDeliveryInfoActivityIntent =
                registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                ) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        // Unlike the other result handlers this one has no try, so a malformed
                        // address string throws here.
                        val addressAsString = result.data?.getStringExtra("ADDRESS_FULL_DATA")
                        val address = Gson().fromJson(addressAsString, CustomerProfileAddressModel::class.java)
                        binding.subViewCustomer.tvCustomerError.visibility = View.GONE
                        mViewModel.updateCustomerDeliveryInfo(address)
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                    }
                }

        // Debounce collapses rapid triggers so only the last one within 500 ms runs
        // validateShoppingCartData; e.g. three emissions 100 ms apart cause one validation, 500 ms
        // after the last.
        mPublishCallApiApply
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    mViewModel.validateShoppingCartData()
                }

        mViewModel.updateListData.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            adapter.submitList(rs.contentIfNotHandled)
        }
        mViewModel.showHideEmptyViewObserver.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            // Only an explicit false shows the list; null or true shows the empty-cart image.
            if (it.contentIfNotHandled == false) {
                binding.ivEmptyCart.visibility = View.GONE
                binding.rlvProducts.visibility = View.VISIBLE
            } else {
                binding.ivEmptyCart.visibility = View.VISIBLE
                binding.rlvProducts.visibility = View.GONE
            }
        }
        mViewModel.updateCustomerInfo.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val customerData = it.contentIfNotHandled
            fillDataCustomer(customerData)
            mViewModel.validateShoppingCartData()
            // Customer changes are persisted straight away, after revalidating the cart for the
            // new customer.
            mViewModel.savePartnerOrder(mViewModel.note)
        }
        mViewModel.updateOrderSummaryData.observe(viewLifecycleOwner) {
            updateDataOrderSummary()
        }
        mViewModel.validateMaxUsePoint.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            val maxPoint = rs.contentIfNotHandled
            val usePoint = mViewModel.getUsePoint().toLong()
            // Clamp typed points down to the server maximum; e.g. typing 500 with a max of 300
            // rewrites the field to "300". The !! throws if the event carries null content.
            if (usePoint > maxPoint!!) {
                binding.subviewPromotionPoint.edtUsePoint.setText(maxPoint.toString())
            }
        }
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val isShow = it.contentIfNotHandled!!
            if (isShow)
                showLoadingDialog()
            else
                hideLoadingDialog()
        }
        mViewModel.createOrderObserver.observe(viewLifecycleOwner) { event ->
            if (event.isHasBeenHandled) return@observe
            // The !! throws if the event content is null.
            val result = event.contentIfNotHandled!!
            if (result) {
                hideLoadingDialog()
                // The stored draft is cleared only on success, so a failed create keeps the
                // partner order.
                mViewModel.clearPartnerOrder()
                GoSellStatusSnackbar.shortSuccess(getString(R.string.create_order_success), delayTime = 300L)
                activityListener?.finishActivity(editDelivery = false, closeParent = true)
            } else {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
            }
        }
        mViewModel.errorServerTranslated.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                GoSellStatusSnackbar.shortError(message)
            }
        }
        mViewModel.errorInSufficient.observe(viewLifecycleOwner) { msg ->
            GoSellStatusSnackbar.shortError(getString(R.string.error_insufficient_stock))
        }
        mViewModel.listPaymentMethodObserver.observe(viewLifecycleOwner) {
            binding.subviewPaymentMethod.tvPaymentMethod.text = StringUtils.renderPaymentMethodForPartner(mViewModel.selectedPaymentMethod, context)
            if (!TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) {
                binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.GONE
            }
        }

        mViewModel.errorCustomerNoDebt.observe(viewLifecycleOwner) { msg ->
            GoSellStatusSnackbar.shortError(getString(R.string.customer_not_valid_for_debt))
        }
        mViewModel.errorBxgy.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            val promotionId = rs.contentIfNotHandled
            if (!promotionId.isNullOrEmpty()) {
                // A single id uses the single-promotion popup; several ids use the list overload.
                if (promotionId.size == 1)
                    showErrorInvalidBxgyPromotionPopup(promotionId[0])
                else
                    showErrorInvalidBxgyPromotionPopup(promotionId)
            }
        }

        mViewModel.checkValidAppliedBxgyPromoResult.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val data = it.contentIfNotHandled
            if (data != null) {
                if (data.items != null && data.items!!.size > 0) {
                    // One selected promo carrying an error code is enough to ask for confirmation;
                    // the early return skips clearing the customer until the user decides.
                    data.items!!.forEach{item->
                        if(item.selectedPromoInfo != null && !StringUtils.isEmpty(item.selectedPromoInfo!!.errorCode)){
                            showConfirmationForBreakingBxgyPromotionWhenRemovingCustomer()
                            return@observe
                        }
                    }
                    // No applied buy-x-get-y promotion reports an error, so the customer can be
                    // cleared without breaking any promotion.
                    onClearCustomer()
                } else {
                    onClearCustomer()
                }
            }
        }

        mViewModel.updateShippingMethod.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val shippingMethod = it.contentIfNotHandled
            if (shippingMethod != null)
                setShippingMethod(shippingMethod)
            else
                clearShippingMethod()
            updateDataOrderSummary()
        }

        mViewModel.liveDataErrorDiscountCheckout.observe(viewLifecycleOwner) { rs ->
            hideLoadingImmediately()
            if (rs.isHasBeenHandled) return@observe
            val errorParams = rs.contentIfNotHandled
            if (errorParams == null) {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
            } else {
                showErrorDiscountDialog(errorParams)
            }
        }

        mViewModel.liveDataErrorItemCheckout.observe(viewLifecycleOwner) { rs ->
            hideLoadingImmediately()
            if (rs.isHasBeenHandled) return@observe
            // An empty or null list of failed items means nothing to revalidate.
            if (rs.contentIfNotHandled.isNullOrEmpty()) return@observe
            mViewModel.validateShoppingCartData()
        }

        mViewModel.liveDataErrorCheckout.observe(viewLifecycleOwner) { rs ->
            hideLoadingImmediately()
            if (rs.isHasBeenHandled) return@observe
            val code = rs.contentIfNotHandled
            when (code) {
                "error.order.tax.amount.notMatch" -> {
                    showTaxChangedPopup()
                }
                "error.customer.not.available" -> {
                    GoSellStatusSnackbar.shortError(R.string.error_customer_is_not_available)
                }
            }
        }

        promotionCodeActivityIntent =
                registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                ) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        try {
                            val listType = object : TypeToken<ArrayList<StoreCouponModel>>() {}.type
                            val codes = result.data?.getStringExtra("DISCOUNT_CODES")
                            val discountCodesList: ArrayList<StoreCouponModel> = Gson().fromJson(codes, listType)
                            mViewModel.updateSelectedDiscountCodes(discountCodesList)
                            mViewModel.validateShoppingCartData()
                            // Registers a further observer on every successful return, adding to
                            // the one registered above, so each later summary update calls
                            // updateDataOrderSummary once more per return.
                            mViewModel.updateOrderSummaryData.observe(viewLifecycleOwner) {
                                updateDataOrderSummary()
                            }
                        } catch (ex: Exception) {
                        }
                    }
                }

        mViewModel.liveDataAvailablePoints.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val result = it.contentIfNotHandled
            var points = 0L
            // Negative or missing balances are treated as zero points.
            if (result != null && result.value > 0) {
                points = result.value
            }
            mViewModel.setCustomerAvailablePoints(points)
            // The same balance is stored twice, once as Long and once as Double, before
            // handleUsePoint reads it.
            mViewModel.setAvailablePoint(points.toDouble())
            handleUsePoint()
        }
        mViewModel.liveDataTotalEarningPoint.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val earningPoint = it.contentIfNotHandled ?: 0.0
            // Zero or negative earnings hide the line instead of showing "earn 0 points".
            if (earningPoint > 0) {
                binding.tvEarningPoint.visibleWithFadeAnimation(binding.root)
                val earningPointText = BCNumberFormat.formatRoundIntegerNumber(isAlwaysShowDecimal = false, amount = earningPoint)
                val earnString = getString(R.string.shopping_cart_you_will_earn_point_2, earningPointText)
                binding.tvEarningPoint.text = StringUtils.makeHighlightText(textComplete = SpannableStringBuilder(earnString),
                        textNeedChange = earnString,
                        textCut = earningPointText,
                        typeFace = 1,
                        colorHighLight = "#FEA832")
            } else {
                binding.tvEarningPoint.visibility = View.GONE
            }
        }

        mViewModel.liveDataBuyMoreToGetPoint.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val buyMoreToGetPoint = it.contentIfNotHandled
            if (buyMoreToGetPoint != null) {
                binding.tvEarningPoint.visibleWithFadeAnimation(binding.root)
                val formatPoint = BCNumberFormat.formatRoundIntegerNumber(isAlwaysShowDecimal = false, amount = buyMoreToGetPoint.toGetPoint
                        ?: 0.0)
                val formatStoreCurrency = BCNumberFormat.formatPriceWithCurrencySymbol(isAlwaysShowDecimal = true, amount = buyMoreToGetPoint.needToBuy
                        ?: 0.0)
                val spannable = SpannableStringBuilder(binding.root.context.getString(R.string.buy_more_y_storecurrency_to_earn_p_point_s,
                        formatStoreCurrency, formatPoint))
                val positionStoreCurrency = spannable.indexOf(formatStoreCurrency)
                // Search for the point text only after the currency text so a point value that
                // also appears inside the formatted price is not highlighted in the wrong place.
                val positionPoint = spannable.indexOf(formatPoint, positionStoreCurrency + formatStoreCurrency.length)

                binding.tvEarningPoint.text = spannable
                        .highlightSubString(start = positionStoreCurrency,
                                end = positionStoreCurrency + formatStoreCurrency.length,
                                typeface = FontHelper.getInstance().getTypeface("bold"),
                                color = ContextCompat.getColor(binding.tvEarningPoint.context, R.color.colorBlack))
                        .highlightSubString(start = positionPoint,
                                end = positionPoint + formatPoint.length,
                                typeface = FontHelper.getInstance().getTypeface("bold"),
                                color = Color.parseColor("#FEA832"))
            } else {
                binding.tvEarningPoint.visibility = View.GONE
            }
        }

        mViewModel.updateSelectedBranch.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            // The selected branch wins; the store default is only a fallback, and with neither the
            // label keeps its old text.
            if (mViewModel.selectedBranch != null)
                binding.tvBranches.text = mViewModel.selectedBranch?.name
            else if (mViewModel.storeDefaultBranch != null)
                binding.tvBranches.text = mViewModel.storeDefaultBranch!!.name
        }

        mViewModel.liveDataErrorDebt.observe(viewLifecycleOwner) { event ->
            if (event.isHasBeenHandled) return@observe
            val errorCode = event.contentIfNotHandled
            // A null error code has no detail to show, so the generic error is used and the debt
            // message is hidden.
            if (errorCode == null) {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                binding.subViewOrderSummary.tvDebtError.visibility = View.GONE
            } else {
                if (errorCode.errorKey == "error.order.customer.debt.overdue.validation") {
                    binding.subViewOrderSummary.tvDebtError.visibility = View.VISIBLE
                    binding.subViewOrderSummary.tvDebtError.text =
                            getString(R.string.partner_create_order_overdue_debt, BCNumberFormat.formatPriceWithCurrencySymbol(isAlwaysShowDecimal = true, amount = errorCode.overdueDebt))
                    scrollToDebtError()
                } else {
                    binding.subViewOrderSummary.tvDebtError.visibility = View.VISIBLE
                    // Any key other than the overdue and exceed keys falls back to the combined
                    // overdue-and-exceed message.
                    binding.subViewOrderSummary.tvDebtError.text = if (errorCode.errorKey == "error.order.customer.debt.exceed.validation") getString(R.string.partner_create_order_exceed_debt) else getString(R.string.partner_create_order_overdue_exceed_debt)
                    scrollToDebtError()
                }
            }
        }

        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            if (!isOpen) {
                // When the keyboard closes, focus is dropped from a text field so it stops showing
                // as focused.
                if (activity?.currentFocus is EditText) {
                    activity?.currentFocus?.clearFocus()
                }
            }
        }
    }
}
