/*
 * Renders the order complete screen as a single RecyclerView of mixed rows (header, order id,
 * shipping, payment, branch, products, shipping plan, summary and billing info) taken from a list
 * of BaseModel items that the caller supplies. Each model reports its own view type.
 * onCreateViewHolder maps that type to a layout and holder, and onBindViewHolder casts the row
 * back to the model that holder expects. Clicks are forwarded to nullable callback properties set
 * by the owner, and a click does nothing while its callback is unset. Click handlers look up the
 * row at click time by layout position instead of holding the model from bind time.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.adapter

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.BaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteBillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteBranchModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteHeaderModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteIdInformationModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteItemProductModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompletePaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteShippingInformationModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteShippingPlanModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteSummaryModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteViewType
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteBillingInfoViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteBranchViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteHeaderViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteIdInformationViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteItemProductViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompletePaymentMethodViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteShippingInformationViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteShippingPlanViewHolder
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders.OrderCompleteSummaryViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * data is public and mutable, and getItemCount and getItemViewType read it live. After changing
 * it, the caller must notify the adapter so the list stays consistent.
 */
class OrderCompleteAdapter constructor(
    val data: MutableList<BaseModel> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fired by the promo label on a product row. The argument is nullable because the row found at
     * click time may not be a product model.
     */
    var onDiscountDetailClick: ((OrderCompleteItemProductModel?) -> Unit)? = null

    /**
     * Fired by the view more label on the order id row, with that row's model.
     */
    var onViewMoreClick: ((OrderCompleteIdInformationModel) -> Unit)? = null

    var onDiscountDetailOrderSummaryClick: ((OrderCompleteSummaryModel) -> Unit)? = null

    /**
     * Fired by the free shipping promotion label in the summary row.
     */
    var onShippingFeeDetailOrderSummaryClick: ((OrderCompleteSummaryModel) -> Unit)? = null

    /**
     * viewType comes from getItemViewType, so each model's getViewType must return one of the
     * OrderCompleteViewType codes matched here. For example, a model reporting BILLING_INFO.type
     * gets the item_checkout_invoice_info layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderCompleteViewType.HEADER.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_header, parent, false)
                OrderCompleteHeaderViewHolder(view)
            }
            OrderCompleteViewType.ORDER_ID.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_id_info, parent, false)
                OrderCompleteIdInformationViewHolder(view)
            }
            OrderCompleteViewType.SHIPPING_INFO.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_shipping_information, parent, false)
                OrderCompleteShippingInformationViewHolder(view)
            }
            OrderCompleteViewType.PAYMENT_METHOD.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_payment_method, parent, false)
                OrderCompletePaymentMethodViewHolder(view)
            }
            OrderCompleteViewType.BRANCH.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_branch, parent, false)
                OrderCompleteBranchViewHolder(view)
            }
            OrderCompleteViewType.ITEM.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_item_product, parent, false)
                OrderCompleteItemProductViewHolder(view)
            }
            OrderCompleteViewType.SHIPPING_PLAN.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_shipping_plan, parent, false)
                OrderCompleteShippingPlanViewHolder(view)
            }
            OrderCompleteViewType.SUMMARY.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_summary, parent, false)
                OrderCompleteSummaryViewHolder(view)
            }
            OrderCompleteViewType.BILLING_INFO.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_invoice_info, parent, false)
                OrderCompleteBillingInfoViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_complete_header, parent, false)
                OrderCompleteHeaderViewHolder(view)
            }
        }
    }

    /**
     * List order alone decides which row type appears where. For example, models reporting HEADER,
     * ORDER_ID, ITEM and ITEM produce four rows in that order.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].getViewType()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder. Each branch uses a safe cast,
     * so a model of the wrong class leaves the holder unbound instead of crashing, and a recycled
     * holder then keeps its previous row's content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderCompleteHeaderViewHolder -> {
                (data[position] as? OrderCompleteHeaderModel)?.let {
                    holder.bindView(it)
                }
            }
            is OrderCompleteIdInformationViewHolder -> {
                (data[position] as? OrderCompleteIdInformationModel)?.let {
                    holder.bindView(it)
                }

                // The listener is replaced on every bind. It reads the row through layoutPosition
                // when clicked, so it follows the row after moves that did not trigger a rebind.
                holder.tvViewMore.setOnClickListener {
                    (data[holder.layoutPosition] as? OrderCompleteIdInformationModel)?.let {
                        onViewMoreClick?.invoke(it)
                    }
                }
            }
            is OrderCompleteShippingInformationViewHolder -> {
                (data[position] as? OrderCompleteShippingInformationModel)?.let {
                    holder.bindView(it)
                }
            }
            is OrderCompleteBillingInfoViewHolder -> {
                (data[holder.layoutPosition] as? OrderCompleteBillingInfoModel)?.let {
                    holder.bindView(it)
                }
            }
            is OrderCompletePaymentMethodViewHolder -> {
                (data[position] as? OrderCompletePaymentMethodModel)?.let {
                    holder.bindView(it)
                }
            }
            is OrderCompleteBranchViewHolder -> {
                (data[position] as? OrderCompleteBranchModel)?.let {
                    holder.bindView(it)
                }
            }
            is OrderCompleteItemProductViewHolder -> {
                (data[position] as? OrderCompleteItemProductModel)?.let {
                    holder.bindView(it)
                }

                // Tapping the promo label always invokes the callback when one is set, even when
                // the cast below yields null.
                holder.tvPromoCheckoutComplete.setOnClickListener {
                    // The callback also receives null when the row is not a product model
                    val model = (data[holder.layoutPosition] as? OrderCompleteItemProductModel)
                    onDiscountDetailClick?.invoke(model)
                }
            }
            is OrderCompleteShippingPlanViewHolder -> {
                (data[position] as? OrderCompleteShippingPlanModel)?.let {
                    holder.bindView(it)
                }
            }
            is OrderCompleteSummaryViewHolder -> {
                (data[position] as? OrderCompleteSummaryModel)?.let {
                    holder.bindView(it)
                }

                // The promotion expanded state is stored on the model and applied by rebinding
                // only this holder, without notifying the adapter. Because the flag lives on the
                // model, a later ordinary rebind shows the same state. Two clicks flip it from
                // false to true and back to false.
                holder.tvDiscountLabel.setOnClickListener {
                    (data[holder.layoutPosition] as? OrderCompleteSummaryModel)?.let {
                        it.isPromotionExpanded = !it.isPromotionExpanded
                        holder.bindView(it)
                    }
                }

                // This passes the whole summary model, and the callback decides what to show from
                // it.
                holder.tvFreeShippingPromotion.setOnClickListener {
                    (data[holder.layoutPosition] as? OrderCompleteSummaryModel)?.let {
                        onShippingFeeDetailOrderSummaryClick?.invoke(it)
                    }
                }
            }
        }
    }
}
