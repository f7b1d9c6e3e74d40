/*
 * Shows the products of a buy-X-get-Y promotion on an order's detail screen, reusing the row
 * layout and base binding of OrderItemAdapter's view holder. setData replaces the whole list and
 * redraws every row, and onBindViewHolder hands each item to OrderBxgyItemViewHolder.bindData.
 * That method first runs the base binding and then restyles the row as a gift or a regular item.
 * The current listener is passed into each holder when the holder is created, so setListener
 * should be called before rows are first laid out.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter

import agc.com.R
import agc.com.databinding.ItemOrderDetailItemBinding
import agc.com.ui.modules.tabs.home.model.order_history.ProductOrderItemModel
import agc.com.utils.AppUtils
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * colorPrimary is used only to fill the add-to-cart button background, which is built once per
 * inflated row.
 */
class OrderBxgyItemAdapter(val colorPrimary: Int) :
    RecyclerView.Adapter<OrderBxgyItemAdapter.OrderBxgyItemViewHolder>() {

    private val bxgyItems = mutableListOf<ProductOrderItemModel>()
    private var listener: OrderItemAdapter.CallBackListener? = null


    fun setData(items: List<ProductOrderItemModel>) {
        bxgyItems.clear()
        bxgyItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(listener: OrderItemAdapter.CallBackListener?) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBxgyItemViewHolder {
        val binding = ItemOrderDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        //Cut price
        binding.tvSellingPriceXQuantity.paintFlags =
            binding.tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The strike-through flag and the button background are set here rather than on each bind,
        // because both stay on the view when RecyclerView recycles it.
        binding.tvAddToCart.background =
            ViewExtension.createButtonBackground(parent.context, colorPrimary, 8f)

        return OrderBxgyItemViewHolder(
            binding, listener
        )
    }

    override fun getItemCount(): Int {
        return bxgyItems.size
    }

    override fun onBindViewHolder(holder: OrderBxgyItemViewHolder, position: Int) {
        holder.bindData(bxgyItems[position])
    }

    inner class OrderBxgyItemViewHolder(
        binding: ItemOrderDetailItemBinding,
        listener: OrderItemAdapter.CallBackListener?
    ) :
        OrderItemAdapter.OrderItemViewHolder(binding, listener) {

        override fun bindData(item: ProductOrderItemModel) {
            super.bindData(item)
            // Gift rows get a tinted background, a fixed-size image indented by 18dp, a 13dp item
            // name and a visible gift label.
            if (item.type == "BXGY_GIFT") {
                binding.llContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        binding.llContainer.resources,
                        R.color.color_fffbf4, null
                    )
                )
                val paramLeft =
                    binding.ivItemImage.layoutParams as LinearLayout.LayoutParams
                paramLeft.width =
                    binding.ivItemImage.context.resources.getDimensionPixelSize(R.dimen.image_gift_size)
                paramLeft.height =
                    binding.ivItemImage.context.resources.getDimensionPixelSize(R.dimen.image_gift_size)
                paramLeft.marginStart =
                    AppUtils.dpToPixel(
                        (18f),
                        binding.ivItemImage.context
                    )

                binding.tvLabelGift.visibility = View.VISIBLE
                // A gift method of FREE reads as a gift, and any other gift method is labelled as
                // a promotional discount.
                binding.tvLabelGift.text =
                    if (item.giftMethod == "FREE") {
                        binding.tvLabelGift.context.getString(R.string.gifts)
                    } else {
                        binding.tvLabelGift.context.getString(R.string.promotional_discount)
                    }
                binding.tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else {

                // The promotion label is hidden only when the buy-X-get-Y discount is the item's
                // single discount. With two discounts, or one discount of another type, the label
                // stays as the base binding left it.
                if (item.itemTotalDiscounts.size == 1 && item.itemTotalDiscounts[0].discountType == "BUY_X_GET_Y") {
                    binding.llPromotionLabel.visibility = View.GONE
                }
                // A recycled row may have shown a gift before, so the gift label and the white
                // background are reset here.
                binding.tvLabelGift.visibility = View.GONE
                binding.llContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        binding.llContainer.resources,
                        R.color.colorWhite, null
                    )
                )
            }

            binding.tvAddToCart.setSafeOnClickListener {
                listener?.onReOrder(item)
            }

            // The error text is looked up from its error code. When there is no error the line is
            // hidden, so a recycled row does not keep an old message.
            if (item.reOrderItemError != null) {
                binding.tvErrorReOrder.visibility = View.VISIBLE
                binding.tvErrorReOrder.text =
                    StringUtils.parseItemError(
                        item.reOrderItemError!!.errorCode, binding.tvErrorReOrder.context
                    )
            } else {
                binding.tvErrorReOrder.visibility = View.GONE
            }
        }
    }
}
