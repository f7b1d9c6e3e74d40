package agc.com.ui.modules.partner.create_order

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.dialog.NewOkDialog
import agc.com.ui.general.item_details.ItemPromotionActivity
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.partner.create_order.adapter.ItemCartListener
import agc.com.ui.modules.partner.create_order.adapter.ProductPartnerCreateOrderAdapter
import agc.com.ui.modules.partner.create_order.edit_selected_bxgy.BxgySelectedPromotionActivity
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.tabs.cart.product.error.ProductStockErrorBottomSheet
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.utils.AppUtils
import agc.com.utils.CommonExtensions.toArrayList
import agc.com.utils.ViewExtension
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.google.gson.Gson

class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {

    lateinit var mViewModel : PartnerCreateOrderViewModel
    private lateinit var adapter : ProductPartnerCreateOrderAdapter
    private var editBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>? = null
    private var viewBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>? = null
    /**
     * Posted to the main looper so the position is read after the current layout pass; reading it
     * immediately can return a stale or zero location for a view that was just made visible.
     */
    private fun scrollToDebtError() {
        Handler(Looper.getMainLooper()).post {
            val location = IntArray(2)
            binding.subViewOrderSummary.tvDebtError.getLocationOnScreen(location)
            // The y is the on-screen coordinate, not an offset inside the scroll view, so the
            // scroll target includes whatever sits above the scroll view on screen.
            val y = location[1]
            binding.scrollView.smoothScrollTo(0, y)
        }
    }
    private fun showTaxChangedPopup(){
        val dialog = NewOkDialog()
        ResourcesCompat.getDrawable(resources, R.drawable.ic_alert, null)?.let {
            dialog.setIcon(icon = it)
        }
        dialog.setTitle(getString(R.string.main_tab_notification))
        dialog.setDescription(getString(R.string.create_order_error_tax_changed))
        context?.let { ctx ->
            ViewExtension.createButtonBackground(ctx, colorPrimaryConfig, 8f)?.let { dialog.setBtnBackground(bg = it) }
        }
        dialog.setListener(object : NewOkDialog.OkDialogListener {
            override fun onOkClicked() {
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "Confirm")

    }
    private fun fillDataCustomer(customer: CustomerProfileListModel?) {
        // The same visibility is applied to every customer field, so a null customer hides the
        // info row, clear button, phone and name together.
        val isVisible = if (customer != null) View.VISIBLE else View.GONE
        binding.subViewCustomer.rlCustomerInfo.visibility = isVisible
        binding.subViewCustomer.ivClearCustomer.visibility = isVisible
        binding.subViewCustomer.tvCustomerPhone.visibility = isVisible
        binding.subViewCustomer.tvCustomerName.visibility = isVisible
        if (customer != null) {
            // With no preformatted address string, the label is first cleared and then filled only
            // if the stored address is a valid shipping address and loadFullAddress succeeds; on
            // error it stays empty.
            if (TextUtils.isEmpty(customer.customerAddressString)) {
                binding.subViewCustomer.tvDeliveryInfo.text = ""
                mViewModel.customerData?.let { customerData ->
                    customerData.customerAddress?.let { address ->
                        if (address.isValidShippingAddress()) {
                            AddressUtils.loadFullAddress(address, object :
                                AddressUtils.OnGroupISO3166ModelResponse {
                                // Only the combined address string is used, so the per-level
                                // region callbacks are left empty.
                                override fun onSuccessInsideVietnam(city: ISO3166Model, district: ISO3166Model, ward: ISO3166Model) {
                                    //do nothing
                                }

                                override fun onSuccessOutsideVietnam(country: ISO3166Model, state: ISO3166Model) {
                                    //do nothing
                                }

                                override fun onSuccess(addressStr: String?) {
                                    binding.subViewCustomer.tvDeliveryInfo.text = addressStr
                                }

                                override fun onError() {
                                    binding.subViewCustomer.tvDeliveryInfo.text = ""
                                }
                            })
                        } else {
                            binding.subViewCustomer.tvDeliveryInfo.text = ""
                        }
                    }
                }
            } else {
                binding.subViewCustomer.tvDeliveryInfo.text = customer.customerAddressString
            }
            binding.subViewCustomer.tvCustomerPhone.text = customer.phone
            binding.subViewCustomer.tvAddCustomer.text = getString(R.string.general_choose_photo_btn_change)
            binding.subViewCustomer.tvAddCustomer.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_select_text))
            binding.subViewCustomer.tvCustomerName.text = customer.fullName
            // Points are fetched only for customers with a userId; otherwise a null event is
            // posted so observers clear any points shown for a previous customer.
            if (customer.userId != null) {
                mViewModel.getCustomerAvailablePoints(GoSellApplication.getInstance().mobileThemeConfig.shopId, customer.userId!!)
            } else {
                mViewModel.liveDataAvailablePoints.postValue(MutableLiveDataEvent(null))
            }
        } else {
            // Clearing sets the texts to null and resets the label and color of the add-customer
            // button.
            binding.subViewCustomer.tvDeliveryInfo.text = null
            binding.subViewCustomer.tvCustomerPhone.text = null
            binding.subViewCustomer.tvAddCustomer.text = getString(R.string.add_customer)
            binding.subViewCustomer.tvAddCustomer.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        }
        // The disclosure arrow is set in both branches, so the button looks the same whether a
        // customer is chosen or not.
        binding.subViewCustomer.tvAddCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_disclosure_arrow, 0)
    }
    private fun initListProduct() {
        adapter = ProductPartnerCreateOrderAdapter(object : ItemCartListener {
            override fun onItemsQuantityChanged(data: BaseItemOfCart.ProductCartItem) {
                val newQuantity = data.quantity.toInt()
                // Only items with a positive bxgyId belong to a buy-x-get-y promotion; null or
                // zero skips the check and updates the quantity directly.
                if (data.bxgyId != null && data.bxgyId!! > 0) {
                    // When the new quantity would break the promotion's condition the user must
                    // confirm first, so the early return keeps updateQuantity from running here.
                    if (mViewModel.shoppingCartData.isBrokenConditionBxgyPromotion(data, data.quantity)) {
                        showConfirmationForBreakingBxgyPromotionWhenChangingQuantity(data, newQuantity)
                        return
                    }
                }
                updateQuantity(data)
            }

            override fun onItemDelete(data: BaseItemOfCart.ProductCartItem) {
                if (data.bxgyId != null && data.bxgyId!! > 0) {
                    // Deletion is checked as a quantity of 0, so removing a combo item goes
                    // through the same condition test as lowering its quantity.
                    if (mViewModel.shoppingCartData.isBrokenConditionBxgyPromotion(data, 0L)) {
                        showConfirmationForBreakingBxgyPromotionWhenRemovingComboItem(data)
                        return
                    }
                }
                onDeleteItem(data)
            }

            override fun onShowItemDiscount(data: ArrayList<ItemTotalDiscount>?) {
                data?.let {
                    val dialog = ItemPromotionDetailBottomSheet.newInstance(data)
                    dialog.show(childFragmentManager, "DiscountItem")
                }
            }

            override fun onSelectOrEditBxgyPromotion(data: BaseItemOfCart.ProductCartItem) {
                if (data.inBxgyPromotion()) {
                    val cartItem = mViewModel.shoppingCartData.generateDataForEditBxgyPromotion(data)
                    cartItem?.let {
                        val intent = Intent(context, BxgySelectedPromotionActivity::class.java)
                        intent.putExtra("BXGY_SELECTED_PROMOTION", Gson().toJson(it))
                        // Both launchers are nullable and forced here, so they must be registered
                        // before any item callback can fire, or this throws.
                        editBxgyPromotionActivityIntent!!.launch(intent)
                    }
                } else {
                    val intent = Intent(
                        activity,
                        ItemPromotionActivity::class.java
                    )
                    val cartItem = mViewModel.shoppingCartData.convertProductCartItemIntoShopCartItem(data)
                    intent.putExtra("CART_ITEM", Gson().toJson(cartItem))
                    // The promotion screen is opened for selection rather than read-only viewing,
                    // and is told not to return a result on back.
                    intent.putExtra("JUST_VIEW_PROMOTION", false)
                    intent.putExtra("PREVENT_BACK_RETURN_RESULT", true)
                    intent.putExtra("BRANCH_ID", data.branchId)
                    intent.putExtra("CUSTOMER_ID", mViewModel.customerData?.id)
                    // itemId and modelId are forced non-null, so the converted cart item must
                    // carry both or the launch throws.
                    intent.putExtra("ITEM_ID", cartItem.itemId!!)
                    intent.putExtra("MODEL_ID", cartItem.modelId!!)
                    // Promotion ids are looked up by the item's compare id and passed as strings;
                    // an item with no entry sends a null list.
                    intent.putStringArrayListExtra("PROMO_IDS_PROMOTION", mViewModel.promoIdsMap.getOrElse(data.getCompareId(true)) { null }?.map { e: Long -> e.toString() }?.toArrayList())
                    intent.putExtra("FROM_PRODUCT_DETAIL", true)
                    viewBxgyPromotionActivityIntent!!.launch(intent)
                }
            }

            override fun onShowDetailInsufficientStock(details: BaseItemOfCart.StockInsufficientDetail?) {
                details?.let { info ->
                    val dialog = ProductStockErrorBottomSheet.newInstance(colorPrimaryConfig, info)
                    dialog.show(childFragmentManager, "InsufficientStockError")
                }
            }
        })
        binding.rlvProducts.adapter = adapter
        // The item animator is removed so that quantity and promotion refreshes redraw rows in
        // place without change animations.
        binding.rlvProducts.itemAnimator = null
    }

    private fun updateBtnsColor() {
        binding.tvCancelOrder.setTextColor(colorPrimaryConfig)
        val bgBtnSeeProducts = binding.btnSeeProducts.background
        val bgBtnCreateOrder = binding.tvCreateOrder.background
        AppUtils.updateDrawableColor(context, bgBtnSeeProducts, colorPrimaryConfig)
        AppUtils.updateDrawableColor(context, bgBtnCreateOrder, colorPrimaryConfig)
        // Below API 23 the branch icon is tinted by a multiply color filter on the left compound
        // drawable; newer versions use the compound drawable tint list.
        if (Build.VERSION.SDK_INT  < Build.VERSION_CODES.M) {
              val drawables = binding.tvBranches.compoundDrawables
              drawables.getOrNull(0)?.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.MULTIPLY)
        } else {
            TextViewCompat.setCompoundDrawableTintList(binding.tvBranches, ColorStateList.valueOf(colorPrimaryConfig))
        }
    }
}
