package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderItemAdapter
import agc.com.utils.GoSellStatusSnackbar
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    override fun getBinding(layoutInflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    private lateinit var viewModel: OrderDetailViewModel

    private var orderId: Long? = null
    private var orderDetail: OrderDetailModel? = null
    private var billingInfoModel: BillingInfoModel? = null
    private var showToast = true

    // Binds the view model's live data to the UI.
    private fun initObserver() {
        viewModel.liveDataLoading.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        viewModel.liveDataOrderDetail.observe(this) {
            // Each event is consumed once through contentIfNotHandled, so a redelivered value,
            // such as after a configuration change, does not render or fetch the PayPal
            // transaction again.
            if (!it.isHasBeenHandled) {
                val orderDetailModel = it.contentIfNotHandled
                orderDetail = orderDetailModel
                renderOrderDetail()

                // get paypal transaction if payment method is paypal.
                if ("PAYPAL".equals(orderDetailModel?.paymentMethod, ignoreCase = true)) {
                    // The stored orderId is used, not the id in the received model. If orderId is
                    // null, this sends the string "null".
                    viewModel.getPayPalTransaction(orderId.toString())
                }
            }
        }

        viewModel.liveDataOldOrder.observe(this) {
            // The single read of contentIfNotHandled marks the event handled, so a false value is
            // consumed too and never opens the other screen.
            if (!it.isHasBeenHandled && it.contentIfNotHandled == true) {
                val bundle = Bundle()
                bundle.putString("OrderId", orderId?.toString())

                // This screen is replaced by OrderHistoryDetailActivity, with the id passed inside
                // a nested bundle under "OrderInfo".
                val intent = Intent(this, OrderHistoryDetailActivity::class.java).apply {
                    putExtra("OrderInfo", bundle)
                }

                startActivity(intent)
                finish()
            }
        }

        viewModel.liveDataCancelOrderResult.observe(this) {
            if (!it.isHasBeenHandled) {
                if (it.contentIfNotHandled == true) {
                    // After a successful cancel, the detail is fetched again so the UI shows the
                    // new status. Nothing is fetched when orderId is null.
                    orderId?.also { orderId ->
                        viewModel.getOrderDetail(orderId)
                    }
                } else {
                    GoSellStatusSnackbar.shortError(
                        getString(R.string.toast_cannot_cancel_order)
                    )
                }
            }
        }

        viewModel.liveDataPayPalTransaction.observe(this) {
            if (!it.isHasBeenHandled) {
                renderPaypalTransaction(it.contentIfNotHandled)
            }
        }

        viewModel.liveDataReOrder.observe(this) {
            if (!it.isHasBeenHandled) {
                // For buy again and add to cart
                val itemList = it.contentIfNotHandled
                if (itemList == null) {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                    return@observe
                }
                // The same reorder result either stays here with a success message, when
                // isReOrderItem is true, or opens the cart with the items passed as BUY_NOW_ITEMS.
                if (viewModel.isReOrderItem()) {
                    GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_successfully)
                } else {
                    // Open shopping cart with the re-ordered items
                    val intent = Intent(this, ShoppingCartListingActivity::class.java)
                    intent.putParcelableArrayListExtra("BUY_NOW_ITEMS", itemList)
                    openOtherActivityWithAnimation(intent)
                }
            }
        }

        viewModel.liveDataReOrderPartnerCart.observe(this) {
            if (!it.isHasBeenHandled) {
                // For buy again and add to cart
                val itemList = it.contentIfNotHandled
                if (itemList == null) {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                    return@observe
                }

                // Items are added to the partner cart before either branch, so the partner
                // create-order screen opens with them already in the cart.
                viewModel.addToPartnerCartItem(itemList)

                if (viewModel.isReOrderItem()) {
                    GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_successfully)
                } else {
                    // Open partner create order
                    openOtherActivityWithAnimation(this, PartnerCreateOrderActivity::class.java)
                }
            }
        }


        viewModel.liveDataReOrderItemErrors.observe(this) {
            // For showing errors
            if (!it.isHasBeenHandled) {
                // The read only marks the event handled. The adapter is assumed to show errors it
                // already holds.
                it.contentIfNotHandled
                // The cast throws if the list adapter is not an OrderItemAdapter.
                val adapter = binding.rlvOrderItems.adapter as OrderItemAdapter
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.liveDataReOrderAllItemErrors.observe(this) {
            // For showing errors
            if (!it.isHasBeenHandled) {
                val adapter = binding.rlvOrderItems.adapter as OrderItemAdapter
                adapter.updateErrorForItem(it.contentIfNotHandled)
                // Scroll to first item has error
                val firstErrorPos = adapter.getFirstErrorPos()
                // getFirstErrorPos returns -1 when no item has an error, and then nothing scrolls.
                if(firstErrorPos > -1) {
                    // Scroll offset is estimated at 500 pixels per row below the list's top, so
                    // row 3 targets rlvOrderItems.y + 1500. Real row heights are not measured.
                    val scrollY = binding.rlvOrderItems.y + (firstErrorPos * 500)
                    binding.nestedScrollView.smoothScrollTo(0, scrollY.toInt())
                }
            }
        }

        viewModel.liveDataIsMisaEnabled.observe(this) {
            if (!it.isHasBeenHandled) {
                val enabled = it.contentIfNotHandled
                // The non-null assertion throws if the event carries a null flag.
                binding.billingInfoSection.visibility = if (enabled!!) View.VISIBLE else View.GONE
            }
        }

        viewModel.liveDataBillingInfo.observe(this) {
            when {
                // A null event is reported as an error on every delivery, unlike a handled event,
                // which is ignored.
                it == null -> {
                    GoSellStatusSnackbar.shortError(
                        getString(R.string.error_toast_something_went_wrong)
                    )
                    return@observe
                }
                it.isHasBeenHandled -> {
                    return@observe
                }
                else -> {
                    // Billing info saved
                    val model = it.contentIfNotHandled
                    if (model == null) {
                        GoSellStatusSnackbar.shortError(
                            getString(R.string.error_toast_something_went_wrong)
                        )
                    } else {
                        // Show toast when update success
                        if (showToast) {
                            GoSellStatusSnackbar.shortSuccess(
                                getString(R.string.billing_info_save_successfully)
                            )
                        }

                        // bind billing info
                        orderDetail?.billingInfoModel = model
                        // The non-null assertion throws when orderDetail is null, because the
                        // safe-call assignment above then stores nothing. The local copy keeps
                        // edits to billingInfoModel apart from the instance held by orderDetail.
                        billingInfoModel = orderDetail?.billingInfoModel!!.copy()
                        renderBillingInfoByCheckbox(model)
                    }
                }
            }
        }
    }

}
