package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BankTransferContentOrderDetailBottomSheet
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import agc.com.utils.StringUtils
import android.graphics.Color
import androidx.core.view.isVisible

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {

    var orderDetail: OrderDetailModel? = null

    private fun renderEarningPoints() {
        val earnLoyaltyPointModel = orderDetail ?: return
        // Hidden first so that any status not listed, or a zero or missing point count, leaves the
        // line hidden.
        binding.tvLoyaltyPoints.isVisible = false
        when (earnLoyaltyPointModel.status) {
            "ORDERED", "IN_DELIVERY" -> {
                // A null earnPoint counts as 0.0, so the message shows only when the order earns a
                // positive number of points.
                if ((earnLoyaltyPointModel.earnPoint ?: 0.0) > 0) {
                    binding.tvLoyaltyPoints.isVisible = true

                    // Loyalty order confirmation message earn {point} points
                    var message = getString(R.string.loyalty_order_confirmation_message, BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint))

                    binding.tvLoyaltyPoints.setTextColor(Color.parseColor("#000000"))
                    binding.tvLoyaltyPoints.text = message

                    // The formatted point count is passed again so the same string that went into
                    // the message is the one highlighted.
                    StringUtils.makeHighlightTextEx(
                        binding.tvLoyaltyPoints,
                        BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint),
                        1,
                        "#D34547",
                        null
                    )
                }
            }
            "DELIVERED" -> {
                if ((earnLoyaltyPointModel.earnPoint ?: 0.0) > 0) {
                    binding.tvLoyaltyPoints.isVisible = true

                    // Loyalty order delivered message earn {point} points
                    var message = getString(R.string.loyalty_order_delivered_message, BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint))

                    // Append the expiry date of the earned points
                    if (!StringUtils.isEmpty(orderDetail?.expiredDateLoyaltyPoint)) {
                        // The expiry sentence is appended only when an expiry date is present, so
                        // the delivered message can stand without it.
                        message += " " + getString(R.string.loyalty_expired_message, DateHelper.formatDateFromStringDateUTC(
                            orderDetail?.expiredDateLoyaltyPoint, getString(R.string.products_ordered_detail_format_date)
                        )
                        )
                    }

                    binding.tvLoyaltyPoints.setTextColor(Color.parseColor("#000000"))
                    binding.tvLoyaltyPoints.text = message

                    // The congratulation text is highlighted before the point count, so both spans
                    // end up on the message; each call works on the text already set above.
                    StringUtils.makeHighlightTextEx(
                        binding.tvLoyaltyPoints,
                        getString(R.string.general_congratulation),
                        1,
                        "#1B908B",
                        null
                    )

                    StringUtils.makeHighlightTextEx(
                        binding.tvLoyaltyPoints,
                        BCNumberFormat.formatRoundIntegerNumber(true, orderDetail!!.earnPoint),
                        1,
                        "#D34547",
                        null
                    )
                }
            }
            "CANCELLED", "REJECTED" -> {
                // Cancelled and rejected orders show the line whatever earnPoint is, in red
                // instead of black.
                binding.tvLoyaltyPoints.isVisible = true
                binding.tvLoyaltyPoints.text = getString(R.string.loyalty_order_cancelled_message)
                binding.tvLoyaltyPoints.setTextColor(Color.parseColor("#D34547"))
            }
            else -> {
            }
        }
    }

    private fun showBankTransferContentPopup() {
        // order detail
        val orderDetailModel = binding.tvViewMore.tag as OrderDetailModel
        // The tag must already hold an OrderDetailModel; the cast throws if it holds anything else
        // or is empty.
        val phoneNumber = orderDetailModel.deliveryOrder.deliveryInfo.phoneNumber.toString()

        BankTransferContentOrderDetailBottomSheet().apply {
            // A missing group id becomes the text "null" here, because toString is called on a
            // nullable value.
            bcGroupId = orderDetail?.bcOrderGroupId.toString()
            orderIds = orderDetail?.bcOrderGroup?.orderIds
            this.phoneNumber = phoneNumber
            totalAmountAllOrder = orderDetail?.bcOrderGroup?.totalPrice
            totalAmountThisOrder = orderDetail?.totalPrice
            currentId = orderDetail?.id
        }.run {
            // The tag names this bottom sheet in the fragment manager.
            show(supportFragmentManager, "BANK_TRANSFER_CONTENT")
        }
    }
}
