/*
 * Renders a shopping cart grouped by branch as a RecyclerView list of header, product, gift and
 * footer rows, and turns taps and checkbox changes into ItemCartListener calls. Submitted lists
 * are diffed on a background thread. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills the row and attaches its listeners.
 * Selection state lives in the list items themselves: checkbox handlers change isSelected and
 * isChecked on the current items, then call notifyItemChanged so the affected rows rebind. A
 * branch header's checked state is recomputed on every bind by containItemSelected, which scans
 * the whole list.
 */
package agc.com.ui.modules.tabs.cart.product.adapter

import agc.com.databinding.ItemFooterBranchShopCartNewBinding
import agc.com.databinding.ItemGiftItemShopCartNewBinding
import agc.com.databinding.ItemHeaderBranchShopCartNewBinding
import agc.com.databinding.ItemProductItemShopCartNewBinding
import agc.com.theme.GoSellActionRedirectCenter
import agc.com.ui.modules.tabs.cart.product.adapter.ProductShoppingCartV2ViewHolder.ItemBranchFooter
import agc.com.ui.modules.tabs.cart.product.adapter.ProductShoppingCartV2ViewHolder.ItemBranchHeader
import agc.com.ui.modules.tabs.cart.product.adapter.ProductShoppingCartV2ViewHolder.ItemGift
import agc.com.ui.modules.tabs.cart.product.adapter.ProductShoppingCartV2ViewHolder.ItemProduct
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.concurrent.Executors

/**
 * The single-thread executor runs every diff one after another on the same background thread, so
 * the Gson serialization in areContentsTheSame happens off the main thread.
 */
class ProductShoppingCartV2Adapter(private val listener: ItemCartListener) :
    ListAdapter<BaseItemOfCart, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(
            ItemDiffCallback()
        ).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {

    /**
     * Set from the parent in onCreateViewHolder, so it is assigned before any row can be clicked;
     * handleClickWithDestination reads it.
     */
    private lateinit var context: Context

    /**
     * View types are the CartItemType values: BRANCH_HEADER, ITEM_PRODUCT, ITEM_GIFT and
     * BRANCH_FOOTER. onCreateViewHolder must use the same values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Gift products and regular products are both ProductCartItem and are told apart by
        // isGift(); any item that is neither a header nor a product becomes BRANCH_FOOTER.
        return when (item) {
            is BaseItemOfCart.BranchHeader -> BaseItemOfCart.CartItemType.BRANCH_HEADER
            is BaseItemOfCart.ProductCartItem -> if (item.isGift()) BaseItemOfCart.CartItemType.ITEM_GIFT else BaseItemOfCart.CartItemType.ITEM_PRODUCT
            else -> BaseItemOfCart.CartItemType.BRANCH_FOOTER
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<BaseItemOfCart>() {
        override fun areItemsTheSame(oldItem: BaseItemOfCart, newItem: BaseItemOfCart): Boolean {
            // Identity is by kind only: any two headers, any two footers or any two products count
            // as the same item, so whether a row is rebound is decided by areContentsTheSame.
            return (oldItem is BaseItemOfCart.BranchHeader && newItem is BaseItemOfCart.BranchHeader) ||
                    (oldItem is BaseItemOfCart.BranchFooter && newItem is BaseItemOfCart.BranchFooter) ||
                    (oldItem is BaseItemOfCart.ProductCartItem && newItem is BaseItemOfCart.ProductCartItem)
        }

        override fun areContentsTheSame(oldItem: BaseItemOfCart, newItem: BaseItemOfCart): Boolean {
            // Headers and footers are compared with their equals. Products are compared by
            // serializing both to JSON, so a difference in any serialized field makes the row
            // rebind.
            return if (oldItem is BaseItemOfCart.BranchHeader
                || oldItem is BaseItemOfCart.BranchFooter
            ) {
                oldItem == newItem
            } else {
                Gson().toJson(oldItem) == Gson().toJson(newItem)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            BaseItemOfCart.CartItemType.BRANCH_HEADER -> {
                val itemBranchHeaderShopCartBinding =
                    ItemHeaderBranchShopCartNewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                ItemBranchHeader(itemBranchHeaderShopCartBinding)
            }

            BaseItemOfCart.CartItemType.ITEM_PRODUCT -> {
                val itemProductCartBinding = ItemProductItemShopCartNewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // The strike-through is set once, when the holder is created. Recycled product
                // rows keep it without setting it again on bind.
                itemProductCartBinding.tvSellingPriceXQuantity.paintFlags =
                    itemProductCartBinding.tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                ItemProduct(itemProductCartBinding)
            }

            BaseItemOfCart.CartItemType.ITEM_GIFT -> {
                val itemProductCartBinding =
                    ItemGiftItemShopCartNewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                // The gift layout gets the same one-time strike-through as the product layout.
                itemProductCartBinding.tvSellingPriceXQuantity.paintFlags =
                    itemProductCartBinding.tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                ItemGift(itemProductCartBinding)
            }

            else -> {
                val itemBranchFooterShopCartBinding =
                    ItemFooterBranchShopCartNewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                ItemBranchFooter(itemBranchFooterShopCartBinding)
            }
        }
    }

    /**
     * Opens the product destination for the given item model id through
     * GoSellActionRedirectCenter, passing an empty first argument and the fixed type PRODUCT.
     */
    private fun handleClickWithDestination(itemModelId: String?) {
        GoSellActionRedirectCenter.getInstance(context)
            .clickWithDestination("", "PRODUCT", itemModelId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (data) {
            is BaseItemOfCart.BranchHeader -> {
                val header = holder as ItemBranchHeader
                // The header is shown as checked only when every product of its branch is
                // selected. A null branchId is looked up as 0.
                data.isChecked = containItemSelected(data.branchId ?: 0)
                header.bindData(data)
                // The listener reads the item again by bindingAdapterPosition because the row may
                // have moved since it was bound. The new state is then pushed down to the branch's
                // products.
                header.binding.cbxSelect.setOnCheckedChangeListener { _, isChecked ->
                    val item = getItem(holder.bindingAdapterPosition)
                    if (item is BaseItemOfCart.BranchHeader) {
                        item.isChecked = isChecked
                    }
                    listener.onItemsCheckChanged(item)
                    // Apply the branch selection to its products, stopping at this branch's footer
                    for (i in holder.bindingAdapterPosition until itemCount) {
                        if (getItem(i) is BaseItemOfCart.ProductCartItem) {
                            val item = getItem(i) as BaseItemOfCart.ProductCartItem
                            item.isSelected = isChecked
                            notifyItemChanged(i)
                        }
                        // Each product that changes is rebound on its own. If no footer with this
                        // branchId follows, the loop runs to the end of the list.
                        if (getItem(i) is BaseItemOfCart.BranchFooter) {
                            val item = getItem(i) as BaseItemOfCart.BranchFooter
                            if (item.branchId == data.branchId) {
                                break;
                            }
                        }
                    }
                }
            }

            is BaseItemOfCart.ProductCartItem -> {
                // Product rows and gift rows both hold ProductCartItem data. The holder type that
                // getItemViewType chose decides which set of controls is wired.
                if (holder is ItemProduct) {
                    val item = holder
                    item.bindData(data, listener)
                    item.binding.ivProductImage.setSafeOnClickListener {
                        listener.onOpenItemDetail(data)
                    }
                    item.binding.ivProductImage.setOnClickListener(object : OnOneClickListener() {
                        override fun onOneClick(v: View) {
                            handleClickWithDestination(data.itemModelId)
                        }
                    })
                    // A tap on the name opens the product destination, using the itemModelId
                    // captured when the row was bound.
                    item.binding.tvProductName.setOnClickListener(object : OnOneClickListener() {
                        override fun onOneClick(v: View) {
                            handleClickWithDestination(data.itemModelId)
                        }
                    })
                    // The header search walks from index 0 up to the position captured at bind
                    // time and stops at the first header with the same branchId. Unchecking
                    // recomputes the header with containItemSelected, while checking sets it to
                    // true directly. In both cases notifyItemChanged rebinds the header, and that
                    // bind recomputes isChecked again. Example: a branch with two unselected
                    // products; checking one sets the header to true, then the rebind makes it
                    // false because the other product is still unselected.
                    item.binding.cbxSelect.setOnCheckedChangeListener { _, isChecked ->
                        val item = getItem(holder.bindingAdapterPosition)
                        if (item is BaseItemOfCart.ProductCartItem) {
                            item.isSelected = isChecked
                        }
                        listener.onItemsCheckChanged(item)
                        if (!isChecked) {
                            for (i in 0 until position) {
                                val parent =
                                    getItem(i)
                                if (parent is BaseItemOfCart.BranchHeader && parent.branchId == data.branchId) {
                                    parent.isChecked = containItemSelected(parent.branchId ?: 0)
                                    notifyItemChanged(i)
                                    break
                                }
                            }
                        } else {
                            for (i in 0 until position) {
                                val parent =
                                    getItem(i)
                                if (parent is BaseItemOfCart.BranchHeader && parent.branchId == data.branchId) {
                                    parent.isChecked = true
                                    notifyItemChanged(i)
                                    break
                                }
                            }
                        }
                    }
                    // The new quantity is written into the item in place and reported to the
                    // listener, without notifying the adapter.
                    item.binding.qvQuantity.onQuantityChange = {
                        val get =
                            getItem(holder.bindingAdapterPosition)
                        if (get is BaseItemOfCart.ProductCartItem) {
                            get.quantity = it
                            listener.onItemsQuantityChanged(get)
                        }
                    }

                    // The delete, promo and BXGY taps each read the current item by
                    // bindingAdapterPosition and do nothing when it is not a product.
                    item.binding.ivDelete.setSafeOnClickListener {
                        val get =
                            getItem(holder.bindingAdapterPosition)
                        if (get is BaseItemOfCart.ProductCartItem) {
                            listener.onItemDelete(get)
                        }
                    }
                    item.binding.tvPromo.setSafeOnClickListener {
                        val get =
                            getItem(holder.bindingAdapterPosition)
                        if (get is BaseItemOfCart.ProductCartItem) {
                            listener.onShowItemDiscount(get.itemTotalDiscounts)
                        }
                    }
                    item.binding.llBxgyHeader.setSafeOnClickListener {
                        val get =
                            getItem(holder.bindingAdapterPosition)
                        if (get is BaseItemOfCart.ProductCartItem) {
                            listener.onSelectOrEditBxgyPromotion(get)
                        }
                    }
                } else if (holder is ItemGift) {
                    // Gift rows wire only the image, delete and promo controls. No checkbox,
                    // quantity or name handlers are attached here.
                    val item = holder
                    item.bindData(data, listener)
                    item.binding.ivProductImage.setSafeOnClickListener {
                        listener.onOpenItemDetail(data)
                    }
                    item.binding.ivDelete.setSafeOnClickListener {
                        val get =
                            getItem(holder.bindingAdapterPosition)
                        if (get is BaseItemOfCart.ProductCartItem) {
                            listener.onItemDelete(get)
                        }
                    }
                    item.binding.tvPromo.setSafeOnClickListener {
                        val get =
                            getItem(holder.bindingAdapterPosition)
                        if (get is BaseItemOfCart.ProductCartItem) {
                            listener.onShowItemDiscount(get.itemTotalDiscounts)
                        }
                    }
                }

            }

            is BaseItemOfCart.BranchFooter -> {
                // The cast assumes each footer item was given a footer holder, which follows from
                // getItemViewType mapping footers to BRANCH_FOOTER.
                val footer = holder as ItemBranchFooter
                // Footers carry no interactive controls here, so binding only fills their views.
                footer.bindData(data)
            }
        }
    }


    /**
     * Returns false as soon as any product of this branch is unselected, and true otherwise, which
     * includes a branch with no products. Products with a null branchId never match. Example:
     * branch 3 with products selected true and false gives false; with no products it gives true.
     */
    private fun containItemSelected(branchId: Long): Boolean {
        for (k in 0 until itemCount) {
            if (getItem(k) is BaseItemOfCart.ProductCartItem) {
                val item = getItem(k) as BaseItemOfCart.ProductCartItem
                if (item.branchId != null && item.branchId == branchId) {
                    if (!item.isSelected) {
                        return false
                    }
                }
            }
        }
        return true
    }
}
