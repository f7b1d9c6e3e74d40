/*
 * Binds a partner order's cart lines to RecyclerView rows. ItemProduct draws a buyable product
 * with its promotion header, prices, quantity stepper, stock errors and deleted state. ItemGift
 * draws a gift or promotional-discount line, with the quantity shown as plain text. Both read a
 * BaseItemOfCart.ProductCartItem and send taps on a code-0 error to
 * ItemCartListener.onShowDetailInsufficientStock with that error's details. Rows are recycled, so
 * most views are set explicitly in both the shown and hidden cases.
 */
package agc.com.ui.modules.partner.create_order.adapter.view_holder

import agc.com.R
import agc.com.databinding.ItemGiftItemPartnerOrderNewBinding
import agc.com.databinding.ItemProductItemPartnerNewOrderBinding
import agc.com.ui.modules.partner.create_order.adapter.ItemCartListener
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.utils.ViewExtension.setAlphaForChildren
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * Holds no state and only groups the two view holder classes.
 */
class ProductPartnerCreateOrderViewHolder {
    class ItemProduct(var binding: ItemProductItemPartnerNewOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null product returns before any view is touched, so the row keeps whatever an earlier
         * binding drew.
         */
        fun bindData(product: BaseItemOfCart.ProductCartItem?, listener: ItemCartListener) {
            product ?: return
            // Detaches the quantity view's change callback first, so a callback from an earlier
            // binding does not stay on a recycled row.
            this.clearAllListener()
            binding.llBxgyHeader.setSafeOnClickListener {
                // Consumes clicks on the header without any action
            }
            // && binds tighter than ||. A main BxGy item, or a non-BxGy item with
            // availablePromotion 1, shows bxgyName. A non-BxGy item with availablePromotion 3
            // shows the mega-deal string. A non-main BxGy item, or availablePromotion 0, hides the
            // header.
            if (product.inBxgyPromotion() && product.isMainBxGyItem ||
                !product.inBxgyPromotion() && product.availablePromotion == 1L) {
                binding.llBxgyHeader.visibility = View.VISIBLE
                binding.tvBxGyName.text = product.bxgyName
            } else if (!product.inBxgyPromotion() && product.availablePromotion > 1L) {
                binding.llBxgyHeader.visibility = View.VISIBLE
                binding.tvBxGyName.text =  binding.tvBxGyName.context.getString(R.string.bxgy_mega_deal)
            } else {
                binding.llBxgyHeader.visibility = View.GONE
            }

            // The action label reads "edit" once the item is in a BxGy promotion and "more"
            // otherwise.
            binding.tvAddEditPromotion.text =
                if (product.inBxgyPromotion()) binding.tvAddEditPromotion.context.getString(R.string.edit) else binding.tvAddEditPromotion.context.getString(
                    R.string.general_more)
            binding.tvProductName.text = product.name
            binding.tvVariation.visibility =
                if (product.getModelName().isEmpty()) View.GONE else View.VISIBLE
            binding.tvVariation.text = product.getModelName()
            binding.tvPromo.visibility =
                if (product.itemTotalDiscounts.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The fields ending in _2 hold display strings, while the price comparison below uses
            // the raw fields.
            binding.tvPrice.text = product.totalAmount_2
            binding.tvSellingPrice.text = product.sellingPrice_2
            // When the raw selling price differs from the after-discount price, both are shown and
            // the original is struck through. For example, 100 vs 80 shows 80 next to a struck
            // 100. The else branch clears the strike flag because a recycled TextView keeps paint
            // flags from its previous row.
            if (product.sellingPrice != product.sellingPriceAfterDiscount) {
                binding.tvSellingPriceAfterDiscount.let {
                    it.text = product.sellingPriceAfterDiscount_2
                    it.visibility = View.VISIBLE
                }
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvSellingPriceAfterDiscount.visibility = View.GONE
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            binding.tvSellingPriceXQuantity.text = product.sellingPriceXQuantity
            // This compares formatted strings, so the price-times-quantity line appears only when
            // its text differs from the total amount text.
            binding.tvSellingPriceXQuantity.visibility =
                if (product.sellingPriceXQuantity != product.totalAmount_2) View.VISIBLE else View.GONE
            binding.qvQuantity.updateQuantity(product.quantity, true)
            binding.tvUnit.visibility =
                if (product.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvUnit.text = product.conversionUnitName
            // With no imageDTO, Glide is not called and the ImageView keeps its current drawable.
            product.imageDTO?.let {
                Glide.with(binding.ivProductImage.context)
                    .load(it.fullUrl)
                    .placeholder(R.drawable.place_holder_default_image)
                    .into(binding.ivProductImage)
            }
            binding.tvInsufficientError.visibility =
                if (product.itemErrors.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Each error overwrites the same TextView, so the last error in the list is the one
            // left showing. Code 0 adds a tooltip icon and a tap that opens the error details. Any
            // other code, including null, removes the icon.
            product.itemErrors?.forEach { error ->
                if(error.code != null && error.code ==0L) {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_tooltip_new, 0
                    )
                    binding.tvInsufficientError.setSafeOnClickListener {
                        listener.onShowDetailInsufficientStock(error.details)
                    }
                } else {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0
                    )
                }
            }
            binding.tvUnit.visibility =
                if (product.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // deleted is nullable, so only an explicit true counts as deleted; null leaves the
            // stepper visible.
            binding.qvQuantity.visibility = if (product.deleted == true) View.GONE else View.VISIBLE
            // Passes 0.3 alpha for deleted rows and full alpha otherwise to setAlphaForChildren,
            // together with the three child ids listed.
            binding.dragView.setAlphaForChildren(if(product.deleted == true) 0.3f else 1f,
                binding.tvItemDeleted.id,
                binding.ivDelete.id,
                binding.llMainData.id,

            )
            binding.tvItemDeleted.visibility = if (product.deleted == true) View.VISIBLE else View.GONE
            binding.tvInsufficientError.visibility =
                if (product.itemErrors.isNullOrEmpty()) View.GONE else View.VISIBLE

            product.itemErrors?.forEach { error ->
                if(error.code != null && error.code ==0L) {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_tooltip_new, 0
                    )
                    binding.tvInsufficientError.setSafeOnClickListener {
                        listener.onShowDetailInsufficientStock(error.details)
                    }
                } else {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0
                    )
                }
            }

            // The SKU view is hidden for a null or empty SKU.
            binding.tvSKu.visibility = if (product.sku.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvSKu.text = product.sku
        }


        /**
         * Only the quantity change callback is reset here; bindData calls this before setting any
         * view.
         */
        private fun clearAllListener() {
            binding.qvQuantity.onQuantityChange = null
        }
    }


    /**
     * Unlike ItemProduct, this holder has no quantity stepper and no promotion header, and it does
     * not clear any listener before binding.
     */
    class ItemGift(var binding: ItemGiftItemPartnerOrderNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null gift returns at once and leaves the recycled row unchanged.
         */
        fun bindData(gift: BaseItemOfCart.ProductCartItem?, listener: ItemCartListener) {
            gift ?: return

            binding.tvProductName.text = gift.name
            binding.tvVariation.visibility =
                if (gift.getModelName().isEmpty()) View.GONE else View.VISIBLE
            binding.tvVariation.text = gift.getModelName()
            binding.tvPrice.text = gift.discountPrice_2
            binding.tvSellingPriceXQuantity.text = gift.sellingPriceXQuantity
            binding.tvSellingPrice.text = gift.sellingPrice_2
            // Same rule as the product row: the original price is struck through only when it
            // differs from the after-discount price, and the flag is cleared otherwise.
            if (gift.sellingPrice != gift.sellingPriceAfterDiscount) {
                binding.tvSellingPriceAfterDiscount.let {
                    it.text = gift.sellingPriceAfterDiscount_2
                    it.visibility = View.VISIBLE
                }
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvSellingPriceAfterDiscount.visibility = View.GONE
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            // The price view ends up showing totalAmount_2, which replaces the discount price
            // written to the same view above.
            binding.tvPrice.text = gift.totalAmount_2
            // Quantity is shown as text with an x prefix; for example, quantity 3 reads "x3".
            binding.tvQuantity.text = "x${gift.quantity}"
            binding.tvUnit.visibility =
                if (gift.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvUnit.text = gift.conversionUnitName
            // The error drawable is the same placeholder, so a failed load looks the same as a
            // pending one.
            gift.imageDTO?.let {
                Glide.with(binding.ivProductImage.context)
                    .load(it.fullUrl)
                    .placeholder(R.drawable.place_holder_default_image)
                    .error(R.drawable.place_holder_default_image)
                    .into(binding.ivProductImage)
            }
            binding.tvPromo.visibility =
                if (gift.itemTotalDiscounts.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.tvGift.apply {
                // The match on "FREE" is exact and case-sensitive. Any other value, including
                // null, gets the promotional-discount label. The view is made visible in both
                // branches.
                text = if (gift.giftMethod == "FREE") {
                    visibility = View.VISIBLE
                    this.context.getString(R.string.gifts)
                } else {
                    visibility = View.VISIBLE
                    this.context.getString(R.string.promotional_discount)
                }
            }

            // Deleted gifts are dimmed the same way as products, but the gift row has no stepper
            // to hide.
            binding.dragView.setAlphaForChildren(if (gift.deleted == true) 0.3f else 1f,
                binding.tvItemDeleted.id,
                binding.ivDelete.id,
                binding.llMainData.id,
            )

            binding.tvItemDeleted.visibility = if (gift.deleted == true) View.VISIBLE else View.GONE

            // Errors are handled as in the product row: the last error's message stays, and only
            // code 0 gets the tooltip icon and the details tap.
            binding.tvInsufficientError.visibility =
                if (gift.itemErrors.isNullOrEmpty()) View.GONE else View.VISIBLE
            gift.itemErrors?.forEach { error ->
                if(error.code != null && error.code ==0L) {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_tooltip_new, 0
                    )
                    binding.tvInsufficientError.setSafeOnClickListener {
                        listener.onShowDetailInsufficientStock(error.details)
                    }
                } else {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0
                    )
                }
            }
        }
    }
}
