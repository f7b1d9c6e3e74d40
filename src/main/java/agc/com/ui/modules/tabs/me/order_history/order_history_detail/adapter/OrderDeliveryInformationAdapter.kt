/*
 * Lists the partial deliveries of an order, one row per delivery. Each row shows the delivery id,
 * status, product count, delivery method, cash-on-delivery amount, last update time and tracking
 * code. setData copies the given list into the adapter's own list, and each bind formats the
 * fields through the app's string, number and date helpers. Tapping the status opens a tooltip
 * that explains that status. Tapping a tracking code, when one is shown, copies it to the
 * clipboard and confirms with a success snackbar.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ItemOrderPartialDeliveryInfoBinding
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import agc.com.ui.modules.tabs.me.order_history.model.PartialDeliveryInfoModel
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.StringUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class OrderDeliveryInformationAdapter :
    RecyclerView.Adapter<OrderDeliveryInformationAdapter.OrderDeliveryInformationViewHolder>() {

    private val listDeliveryInfo = mutableListOf<PartialDeliveryInfoModel>()

    private var activity: WeakReference<BaseActivity>? = null

    /**
     * This only swaps the backing list and calls no notify method. New rows therefore appear only
     * once the adapter is refreshed by other means, or when it is first attached.
     */
    fun setData(data: List<PartialDeliveryInfoModel>) {
        listDeliveryInfo.clear()
        listDeliveryInfo.addAll(data)
    }

    fun setActivity(activity: BaseActivity) {
        this.activity = WeakReference(activity)
    }

    override fun getItemCount(): Int {
        return listDeliveryInfo.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderDeliveryInformationViewHolder {
        val binding = ItemOrderPartialDeliveryInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )

        return OrderDeliveryInformationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDeliveryInformationViewHolder, position: Int) {
        holder.bindData(listDeliveryInfo[position])
    }


    inner class OrderDeliveryInformationViewHolder(val binding: ItemOrderPartialDeliveryInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(deliveryInfo: PartialDeliveryInfoModel) {

            // Delivery ids are shown with a D prefix, so id 42 is displayed as D42.
            binding.tvDeliveryId.text = "D${deliveryInfo.id}"

            binding.tvDeliveryStatus.text =
                StringUtils.renderDeliveryStatus(deliveryInfo.status, binding.tvDeliveryStatus.context)

            // The status color comes from the mobile theme config held by the application
            // instance, not from the layout.
            binding.tvDeliveryStatus.setTextColor(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)

            binding.tvDeliveryStatus.setOnClickListener(object : OnOneClickListener() {
                override fun onOneClick(v: View) {
                    // The tooltip text comes from getDeliveryTooltip for the raw status key. The
                    // tooltip is built with the factor 0.55 and shown aligned below the status
                    // view.
                    AppUtils.getToolTipInfo(
                        binding.tvDeliveryStatus.context,
                        getDeliveryTooltip(binding.tvDeliveryStatus.context, deliveryInfo.status),
                        0.55
                    )!!.showAlignBottom(
                        binding.tvDeliveryStatus
                    )
                }
            })

            binding.tvProducts.text =
                BCNumberFormat.formatNumber(deliveryInfo.products)

            binding.tvDeliveryBy.text =
                StringUtils.renderOrderDeliveryMethod(deliveryInfo.deliveryBy, binding.tvDeliveryBy.context)

            binding.tvCODAmount.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(
                    true,
                    deliveryInfo.codAmount
                )

            // updateDate is parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and rewritten in the
            // app's localized simple date format.
            binding.tvUpdatedDate.text = DateHelper.formatDateStrToStr(
                deliveryInfo.updateDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                binding.tvUpdatedDate.context.getString(R.string.general_simple_date_format)
            )


            // TextUtils.isEmpty is true for both null and empty strings, so either case hides the
            // tracking code view.
            if (!TextUtils.isEmpty(deliveryInfo.trackingCode)) {
                binding.tvTrackingCode.visibility = View.VISIBLE
                binding.tvTrackingCode.text = deliveryInfo.trackingCode
                // The click handler copies the value stored in this tag, which is overwritten on
                // every bind together with the text.
                binding.tvTrackingCode.tag = deliveryInfo.trackingCode
                binding.tvTrackingCode.setOnClickListener(object : OnOneClickListener() {
                    override fun onOneClick(v: View) {
                        try {
                            val clip: ClipData = ClipData.newPlainText(
                                "Copied Tracking Code",
                                binding.tvTrackingCode.tag.toString()
                            )
                            val clipboard: ClipboardManager =
                                binding.tvTrackingCode.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Any exception thrown while copying is caught and dropped, and in
                            // that case the success snackbar is not shown.
                            clipboard.setPrimaryClip(clip)
                            val message: String = binding.tvTrackingCode.context.getString(R.string.copied)
                            GoSellStatusSnackbar.shortSuccess(message)
                        } catch (e: Exception) {
                        }
                    }
                })
            } else {
                binding.tvTrackingCode.visibility = View.GONE
            }
        }

        /**
         * Maps a delivery status key to its tooltip text. A key outside the listed statuses is
         * returned unchanged, so an input of LOST would show LOST as the tooltip.
         */
        private fun getDeliveryTooltip(context: Context, key: String): String {
            return when (key) {
                "DELIVERED" -> {
                    context.getString(R.string.delivery_status_delivered_tooltip)
                }
                "ON_RETURN" -> {
                    context.getString(R.string.delivery_status_on_return_tooltip)
                }
                "CANCELLED" -> {
                    context.getString(R.string.delivery_status_cancelled_tooltip)
                }
                "ON_HOLD" -> {
                    context.getString(R.string.delivery_status_on_hold_tooltip)
                }
                "ARRIVED" -> {
                    context.getString(R.string.delivery_status_arrived_tooltip)
                }
                "SHIPPING" -> {
                    context.getString(R.string.delivery_status_shipping_tooltip)
                }
                "RETURNED" -> {
                    context.getString(R.string.delivery_status_returned_tooltip)
                }
                "PICKUP_PENDING" -> {
                    context.getString(R.string.delivery_status_pick_up_pending_tooltip)
                }
                "PICKED_UP" -> {
                    context.getString(R.string.delivery_status_picked_up_tooltip)
                }
                "DEPARTURE" -> {
                    context.getString(R.string.delivery_status_departure_tooltip)
                }
                else -> {
                    key
                }
            }
        }
    }
}
