/*
 * Lists cart items in a RecyclerView, with one row layout for gift items and another for all other
 * items, and passes row actions to an ItemCartListener. submitList replaces the whole internal
 * list and redraws every row. Each click or quantity handler looks up its item from the holder's
 * current bindingAdapterPosition when the event fires, not from the item it was bound with.
 * getItem returns null for out-of-range positions, so an event that fires after a row is removed
 * or recycled does nothing.
 */
package agc.com.ui.modules.partner.create_order.adapter

import agc.com.databinding.ItemGiftItemPartnerOrderNewBinding
import agc.com.databinding.ItemProductItemPartnerNewOrderBinding
import agc.com.ui.modules.partner.create_order.adapter.view_holder.ProductPartnerCreateOrderViewHolder
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart.ProductCartItem
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class ProductPartnerCreateOrderAdapter(val listener: ItemCartListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The view-type values only need to differ from each other; onCreateViewHolder treats any
         * value other than ITEM_PRODUCT as a gift.
         */
        private const val ITEM_PRODUCT = 2
        private const val ITEM_GIFT = 3
    }

    /**
     * submitList fills this list with the caller's item objects, so quantity edits made here
     * change those same objects.
     */
    private var listData: ArrayList<ProductCartItem> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)!!
        return if (item.isGift()) {
            ITEM_GIFT
        } else {
            ITEM_PRODUCT
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_PRODUCT) {
            ItemProductItemPartnerNewOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Paint flags stay on the view across rebinds, so strike-through is set once when
                // the holder is created rather than on every bind.
                tvSellingPriceXQuantity.paintFlags =
                    tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }.run {
                ProductPartnerCreateOrderViewHolder.ItemProduct(this)
            }
        } else {
            ItemGiftItemPartnerOrderNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                tvSellingPriceXQuantity.paintFlags =
                    tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }.run {
                ProductPartnerCreateOrderViewHolder.ItemGift(this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ProductPartnerCreateOrderViewHolder.ItemProduct) {
            // Clearing the callback first means anything bindData triggers on the quantity view
            // cannot reach the lambda left over from the item this recycled holder showed before.
            holder.binding.qvQuantity.onQuantityChange = null
            holder.bindData(item, listener)
            holder.binding.qvQuantity.onQuantityChange = { quantity ->
                if (holder.bindingAdapterPosition > -1 && holder.bindingAdapterPosition < itemCount) {
                    getItem(holder.bindingAdapterPosition)?.let {
                        // Example: at position 2, changing the quantity to 5 sets
                        // listData[2].quantity to 5, then passes that same updated object to the
                        // listener.
                        it.quantity = quantity
                        listener.onItemsQuantityChanged(it)
                    }
                }
            }
            holder.binding.ivDelete.setSafeOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { item ->
                        listener.onItemDelete(item)
                }
            }
            holder.binding.tvPromo.setSafeOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { item ->
                    listener.onShowItemDiscount(item.itemTotalDiscounts)
                }
            }
            holder.binding.llBxgyHeader.setSafeOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { item ->
                    listener.onSelectOrEditBxgyPromotion(item)
                }
            }
        } else if (holder is ProductPartnerCreateOrderViewHolder.ItemGift) {
            // Gift rows get only delete and promo handlers, with no quantity or bxgy callbacks.
            holder.bindData(item, listener)
            holder.binding.ivDelete.setSafeOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { item ->
                    listener.onItemDelete(item)
                }
            }
            holder.binding.tvPromo.setSafeOnClickListener {
                getItem(holder.bindingAdapterPosition)?.let { item ->
                    listener.onShowItemDiscount(item.itemTotalDiscounts)
                }
            }
        }
    }

    fun getItem(bindingAdapterPosition: Int): ProductCartItem? {
        // With 3 items, position -1 (RecyclerView's NO_POSITION) or 3 gives null, and the calling
        // handler then skips the listener.
        return if (bindingAdapterPosition > -1 && bindingAdapterPosition < itemCount) {
            listData[bindingAdapterPosition]
        } else {
            null
        }
    }

    fun submitList(products: ArrayList<ProductCartItem>?) {
        listData.clear()
        products?.let { listData.addAll(it) }
        // Every row is rebound without item animations, because no per-item change information is
        // given.
        notifyDataSetChanged()
    }
}
