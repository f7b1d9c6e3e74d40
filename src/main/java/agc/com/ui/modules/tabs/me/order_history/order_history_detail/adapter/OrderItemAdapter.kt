/*
 * A RecyclerView adapter that shows the rows of an order's detail screen. Each row is either a
 * single product or a buy-X-get-Y group, and a group draws its combo and gift products in two
 * nested OrderBxgyItemAdapter lists. The caller loads rows with setData and sets callbacks with
 * setListener. The listener is copied into each view holder when that holder is created.
 * updateErrorForItem writes re-order errors into the product models, including those inside
 * groups, and then rebinds every row. getFirstErrorPos, getAllProductItem and
 * getAvailableProductItem read that same shared state back.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter

import agc.com.GoSellApplication
import agc.com.databinding.ItemOrderDetailBxgyBinding
import agc.com.databinding.ItemOrderDetailItemBinding
import agc.com.shared.model.ReOrderItemError
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderItemModel
import agc.com.ui.modules.tabs.home.model.order_history.OrderBxgyModel
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * colorPrimary tints the add-to-cart button background and is also handed to the nested group
 * adapters.
 */
class OrderItemAdapter(val colorPrimary: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's model objects by reference, so the error fields that updateErrorForItem
     * sets are the same ones bindData reads.
     */
    private val orderItems = ArrayList<BaseOrderItemModel>()
    /**
     * Replaces the list contents but does not notify the RecyclerView, so the caller triggers the
     * refresh.
     */
    fun setData(orderItems: List<BaseOrderItemModel>) {
        this.orderItems.clear()
        this.orderItems.addAll(orderItems)
    }

    /**
     * Row events go out through these callbacks; isAllReOrderItemError is called only from
     * updateErrorForItem.
     */
    interface CallBackListener {
        fun isAllReOrderItemError(isAllItemError: Boolean)
        fun onReOrder(item: ProductOrderItemModel)
        fun onSelectedImeiClick(item: ProductOrderItemModel)
        fun onWriteReviewClick(item: ProductOrderItemModel)
        fun onItemClickLister(item: ProductOrderItemModel)
        fun showPromotionDetail(item: ProductOrderItemModel)
    }

    /**
     * View holders copy this reference in onCreateViewHolder, so setListener must be called before
     * rows are created for clicks to reach it.
     */
    private var listener: CallBackListener? = null

    fun setListener(listener: CallBackListener) {
        this.listener = listener
    }

    companion object {
        const val TYPE_ITEM = 100
        const val TYPE_BXGY = 101
    }

    override fun getItemCount(): Int = orderItems.size
    /**
     * Only the exact type string "BXGY" selects the group layout; any other value, including null,
     * gets the plain product layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = orderItems[position]
        return if (item.type == "BXGY") {
            TYPE_BXGY
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_BXGY) {
            val binding = ItemOrderDetailBxgyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BxgyViewHolder(binding, listener)
        } else {
            val binding = ItemOrderDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Background and strikethrough styling are applied once per created view rather than
            // on every bind, since neither depends on the item.
            binding.tvAddToCart.background = with(ViewExtension) {
                parent.context.createButtonBackground(colorPrimary, 8f)
            }
            binding.tvSellingPriceXQuantity.paintFlags =
                binding.tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            return OrderItemViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = orderItems[position]
        // Both the type string and the model class must match. A "BXGY" row whose model is not an
        // OrderBxgyModel falls to the else branch and binds only if it is a ProductOrderItemModel
        // in an OrderItemViewHolder; otherwise the recycled view keeps its old contents.
        if (item.type == "BXGY" && item is OrderBxgyModel) {
            if (holder is BxgyViewHolder) {
                holder.bindData(item)
            }
        } else if (holder is OrderItemViewHolder && item is ProductOrderItemModel) {
            holder.bindData(item)
        }
    }

    /**
     * Binds one product row and sets every optional view's visibility in both directions, because
     * recycled views keep the state of the last item they showed.
     */
    open class OrderItemViewHolder(
        val binding: ItemOrderDetailItemBinding,
        val listener: CallBackListener? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        open fun bindData(item: ProductOrderItemModel) {
            // Storing the item in the tag lets the click handler read whichever item is bound at
            // click time.
            binding.root.tag = item
            binding.root.setOnClickListener {
                listener?.onItemClickLister(it.tag as ProductOrderItemModel)
            }
            binding.ivItemImage.loadImage(item.avatarUrl)
            binding.tvItemName.text = item.name
            // The variation text shows only when variationId parses to a positive number; for
            // example "0", "" or "abc" all become 0 and clear the text.
            val variationIdLong = item.variationId.toLongOrNull() ?: 0L
            if (variationIdLong > 0) {
                binding.tvItemVariation.text = item.variation
            } else {
                binding.tvItemVariation.text = null
            }
            binding.tvItemPrice.text = item.price
            // This compares the formatted price strings. When they differ, the discounted price is
            // shown and the original price is struck through; otherwise the flag is masked off so
            // a recycled view loses the strike.
            if (item.price != item.priceAfterDiscount) {
                binding.tvItemPriceAfterDiscount.text = item.priceAfterDiscount
                binding.tvItemPriceAfterDiscount.visibility = View.VISIBLE
                binding.tvItemPrice.paintFlags = binding.tvItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvItemPriceAfterDiscount.visibility = View.GONE
                binding.tvItemPrice.paintFlags = binding.tvItemPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            binding.tvItemQuantity.text = " x ${item.quantity}"
            binding.tvGiftQuantity.text = " x ${item.quantity}"
            // Null discount values count as 0. For example, discounts of 5.0 and -5.0 sum to 0,
            // which hides the pre-discount total even though the promotion label below still
            // shows.
            val discountsList = item.itemTotalDiscounts
            if (!discountsList.isNullOrEmpty()) {
                var totalDiscount = 0.0
                for (d in discountsList) {
                    totalDiscount += d.value ?: 0.0
                }
                if (totalDiscount != 0.0) {
                    binding.tvSellingPriceXQuantity.visibility = View.VISIBLE
                    binding.tvSellingPriceXQuantity.text = item.priceXQuantity
                } else {
                    binding.tvSellingPriceXQuantity.visibility = View.GONE
                }
            } else {
                binding.tvSellingPriceXQuantity.visibility = View.GONE
            }
            binding.tvTotalAmount.text = item.totalAmount
            // The label depends only on whether the list has entries, not on the discount sum.
            if (!discountsList.isNullOrEmpty()) {
                binding.llPromotionLabel.visibility = View.VISIBLE
            } else {
                binding.llPromotionLabel.visibility = View.GONE
            }
            binding.llPromotionLabel.tag = item
            binding.llPromotionLabel.setOnClickListener {
                listener?.showPromotionDetail(it.tag as ProductOrderItemModel)
            }
            if (!StringUtils.isEmpty(item.conversionUnitName)) {
                binding.tvItemConversionUnit.visibility = View.VISIBLE
                binding.tvItemConversionUnit.text = item.conversionUnitName
            } else {
                binding.tvItemConversionUnit.visibility = View.GONE
            }
            if (item.orderStatus == "DELIVERED" && item.inventoryManageType == "IMEI_SERIAL_NUMBER") {
                binding.tvSelectedImei.visibility = View.VISIBLE
            } else {
                binding.tvSelectedImei.visibility = View.GONE
            }
            // This click handler captures the item directly instead of reading the tag, and it is
            // re-created on every bind.
            binding.tvSelectedImei.setOnClickListener(object : OnOneClickListener() {
                override fun onOneClick(v: View) {
                    listener?.onSelectedImeiClick(item)
                }
            })
            // The review entry needs a delivered order, a reviewable item and review enabled
            // app-wide; if any one is false, it is hidden.
            if ("DELIVERED" == item.orderStatus && item.canReview() && GoSellApplication.getInstance().isEnableReview) {
                binding.rlWriteReview.visibility = View.VISIBLE
                binding.rlWriteReview.tag = item
                binding.rlWriteReview.setOnClickListener {
                    listener?.onWriteReviewClick(it.tag as ProductOrderItemModel)
                }
            } else {
                binding.rlWriteReview.visibility = View.GONE
            }
            with(ViewExtension) {
                binding.tvAddToCart.setSafeOnClickListener {
                    listener?.onReOrder(item)
                }
            }
            // reOrderItemError is set by updateErrorForItem, and the shown text comes from mapping
            // its errorCode.
            if (item.reOrderItemError != null) {
                binding.tvErrorReOrder.visibility = View.VISIBLE
                val error = StringUtils.parseItemError(
                    item.reOrderItemError?.errorCode,
                    binding.tvErrorReOrder.context
                )
                binding.tvErrorReOrder.text = error
            } else {
                binding.tvErrorReOrder.visibility = View.GONE
            }
            // This runs last so that for redeemed gifts it overrides the price and promotion-label
            // visibility set above; moving it earlier would let those steps show them again.
            if ("REDEEM_GIFT" == item.giftType) {
                binding.tvRedeemGift.visibility = View.VISIBLE
                binding.tvGiftQuantity.visibility = View.VISIBLE
                binding.llPrice.visibility = View.GONE
                binding.llPromotionLabel.visibility = View.GONE
            } else {
                binding.tvRedeemGift.visibility = View.GONE
                binding.tvGiftQuantity.visibility = View.GONE
                binding.llPrice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Declared inner so it can read the outer adapter's colorPrimary when it builds nested
     * adapters.
     */
    inner class BxgyViewHolder(
        val binding: ItemOrderDetailBxgyBinding,
        val listener: CallBackListener? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(bxgyItem: OrderBxgyModel) {
            binding.tvBxgyName.text = bxgyItem.bxgyName
            // Each holder builds its nested adapter once; later binds reuse it through setData.
            // The listener is passed only at creation.
            if (binding.rlvBxgyComboItems.adapter == null) {
                val adapter = OrderBxgyItemAdapter(colorPrimary)
                adapter.setListener(listener)
                adapter.setData(bxgyItem.comboItems)
                binding.rlvBxgyComboItems.adapter = adapter
            } else {
                (binding.rlvBxgyComboItems.adapter as OrderBxgyItemAdapter).setData(bxgyItem.comboItems)
            }

            if (binding.rlvBxgyGiftItems.adapter == null) {
                val adapter = OrderBxgyItemAdapter(colorPrimary)
                adapter.setListener(listener)
                adapter.setData(bxgyItem.giftItems)
                binding.rlvBxgyGiftItems.adapter = adapter
            } else {
                (binding.rlvBxgyGiftItems.adapter as OrderBxgyItemAdapter).setData(bxgyItem.giftItems)
            }
        }
    }

    /**
     * Matches errors to products by compareId and takes the first match. Any product, single or
     * inside a group, without a match makes the flag false; with no rows at all, it stays true.
     * Example: three products with errors for two gives false.
     */
    fun updateErrorForItem(errors: List<ReOrderItemError>) {
        var isAllReOrderItemError = true
        // Products with no matching error keep whatever reOrderItemError they already had.
        for (item in orderItems) {
            if (item is ProductOrderItemModel) {
                val itemError = errors.firstOrNull { item.compareId == it?.getCompareId() }
                if (itemError != null) {
                    item.reOrderItemError = itemError
                } else {
                    isAllReOrderItemError = false
                }
            } else if (item is OrderBxgyModel) {
                for (comboItem in item.comboItems) {
                    val itemError = errors.firstOrNull { comboItem.compareId == it?.getCompareId() }
                    if (itemError != null) {
                        comboItem.reOrderItemError = itemError
                    } else {
                        isAllReOrderItemError = false
                    }
                }
                for (giftItem in item.giftItems) {
                    val itemError = errors.firstOrNull { giftItem.compareId == it?.getCompareId() }
                    if (itemError != null) {
                        giftItem.reOrderItemError = itemError
                    } else {
                        isAllReOrderItemError = false
                    }
                }
            }
        }
        // A full rebind is needed because any row, including nested group items, may have changed.
        notifyDataSetChanged()
        listener?.isAllReOrderItemError(isAllReOrderItemError)
    }

    // Returns -1 when no item carries a re-order error
    fun getFirstErrorPos(): Int {
        // count follows adapter positions. A group returns its own position when any combo or gift
        // item inside it has an error. Example: a product, then a group with an erroring gift,
        // returns 1.
        var count = 0
        for (item in orderItems) {
            if (item is ProductOrderItemModel) {
                if (item.reOrderItemError != null) {
                    return count
                }
            } else if (item is OrderBxgyModel) {
                val comboIndex = item.comboItems.indexOfFirst { it.reOrderItemError != null }
                val giftIndex = item.giftItems.indexOfFirst { it.reOrderItemError != null }
                if (comboIndex > -1) {
                    return count
                }
                if (giftIndex > -1) {
                    return count
                }
            }
            count++
        }
        return -1
    }

    /**
     * Flattens the rows in display order, with each group contributing its combo items and then
     * its gift items. The list is new, but the models are the shared ones.
     */
    fun getAllProductItem(): ArrayList<ProductOrderItemModel> {
        val items = ArrayList<ProductOrderItemModel>()
        for (item in orderItems) {
            if (item is ProductOrderItemModel) {
                items.add(item)
            } else if (item is OrderBxgyModel) {
                items.addAll(item.comboItems)
                items.addAll(item.giftItems)
            }
        }
        return items
    }

    /**
     * Keeps only the flattened products whose reOrderItemError is still null.
     */
    fun getAvailableProductItem(): List<ProductOrderItemModel> {
        return getAllProductItem().filter { it.reOrderItemError == null }
    }

}
