/*
 * Binds the rows of a shopping cart list to their views: a branch header with a select checkbox, a
 * product row, a gift row and a branch footer with loyalty point messages. Each nested holder
 * wraps a generated view binding and has a bindData method that takes one BaseItemOfCart subtype.
 * RecyclerView reuses holders, so most views are set on both branches of their condition instead
 * of only when a value is present. Product and gift rows share the same price, image and error
 * logic, and the product row also clears its listeners first and handles promotion headers,
 * selection and redeem gifts. Taps on insufficient stock errors go to
 * ItemCartListener.onShowDetailInsufficientStock.
 */
package agc.com.ui.modules.tabs.cart.product.adapter

import agc.com.R
import agc.com.databinding.ItemFooterBranchShopCartNewBinding
import agc.com.databinding.ItemGiftItemShopCartNewBinding
import agc.com.databinding.ItemHeaderBranchShopCartNewBinding
import agc.com.databinding.ItemProductItemShopCartNewBinding
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.Constants
import agc.com.utils.FontHelper
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.highlightSubString
import agc.com.utils.ViewExtension.setAlphaForChildren
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * Holds no state of its own and only groups the nested holder classes.
 */
class ProductShoppingCartV2ViewHolder {

    class ItemBranchHeader(val binding: ItemHeaderBranchShopCartNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(branch: BaseItemOfCart.BranchHeader) {
            // Removing the listener before setting isChecked stops a listener left from an earlier
            // bind of this reused view from firing on the programmatic change. No new listener is
            // attached in this method.
            binding.cbxSelect.setOnCheckedChangeListener(null)
            binding.cbxSelect.isChecked = branch.isChecked
            binding.tvBranchName.text = branch.branchName
        }

    }

    class ItemProduct(var binding: ItemProductItemShopCartNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners are cleared first, so setting the checkbox and quantity below cannot reach
         * handlers that belong to another item.
         */
        fun bindData(product: BaseItemOfCart.ProductCartItem, listener: ItemCartListener) {
            val context = binding.root.context
            clearAllListener()
            binding.llBxgyHeader.setSafeOnClickListener {  }
            when {
                // && binds tighter than ||, so this reads (in group and main item) or (not in
                // group and exactly one promotion). With availablePromotion 1 the header shows
                // bxgyName, with 3 the next branch shows the mega deal label, and with 0 it is
                // hidden. Non-main items inside a group also fall to GONE.
                product.inBxgyPromotion() && product.isMainBxGyItem || (!product.inBxgyPromotion() && product.availablePromotion == 1L) -> {
                    binding.llBxgyHeader.visibility = View.VISIBLE
                    binding.tvBxGyName.text = product.bxgyName
                }
                !product.inBxgyPromotion() && product.availablePromotion > 1L -> {
                    binding.llBxgyHeader.visibility = View.VISIBLE
                    binding.tvBxGyName.text = binding.tvBxGyName.context.getString(R.string.bxgy_mega_deal)
                }
                else -> {
                    binding.llBxgyHeader.visibility = View.GONE
                }
            }
            // Items already in a buy-x-get-y group get an edit action. All others get a more
            // action.
            binding.tvAddEditPromotion.text = if (product.inBxgyPromotion()) {
                binding.tvAddEditPromotion.context.getString(R.string.edit)
            } else {
                binding.tvAddEditPromotion.context.getString(R.string.general_more)
            }

            // checkbox
            if (product.deleted == true
                || (product.inBxgyPromotion() && !product.isMainBxGyItem)) {
                // Deleted items and non-main group members use INVISIBLE rather than GONE, so the
                // checkbox keeps its space and the row stays aligned. isChecked is left as it was
                // in this case.
                binding.cbxSelect.visibility = View.INVISIBLE
            } else {
                binding.cbxSelect.isChecked = product.isSelected
                binding.cbxSelect.visibility = View.VISIBLE
            }

            binding.tvProductName.text = product.name
            // An empty model name removes the variation line from the layout.
            binding.tvVariation.visibility = if (product.getModelName().isEmpty()) View.GONE else View.VISIBLE
            binding.tvVariation.text = product.getModelName()

            val itemTotalDiscounts = product.itemTotalDiscounts
            // The label is the generic promotion text whenever any discount exists. The discount
            // values themselves are not shown here.
            binding.tvPromo.visibility = if (itemTotalDiscounts.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPromo.text = context.getString(R.string.general_promotion)

            binding.tvPrice.text = product.totalAmount_2
            binding.tvSellingPrice.text = product.sellingPrice_2
            // With sellingPrice 100 and sellingPriceAfterDiscount 80, the 100 is struck through
            // and the 80 is shown. The else branch removes the flag again, because a reused view
            // may still carry the strike from an earlier item.
            if (product.sellingPrice != product.sellingPriceAfterDiscount) {
                binding.tvSellingPriceAfterDiscount.text = product.sellingPriceAfterDiscount_2
                binding.tvSellingPriceAfterDiscount.visibility = View.VISIBLE
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvSellingPriceAfterDiscount.visibility = View.GONE
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            binding.tvSellingPriceXQuantity.text = product.sellingPriceXQuantity

            // A null sellingPrice counts as 0.0. With price 50 and quantity 3, a total of 150
            // hides the "price x quantity" line and a total of 120 shows it. The comparison is
            // exact Double equality.
            val isTotalAndSingleEqual = product.totalAmount == (product.sellingPrice?.times(product.quantity) ?: 0.0)
            binding.tvSellingPriceXQuantity.visibility = if (isTotalAndSingleEqual) View.GONE else View.VISIBLE

            // onQuantityChange was nulled in clearAllListener, so this update cannot reach a
            // handler from a previous bind.
            binding.qvQuantity.updateQuantity(product.quantity, true)

            binding.tvUnit.visibility =
                if (product.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvUnit.text = product.conversionUnitName

            // The image URL is built for an 80dp target converted to pixels. The same placeholder
            // serves while loading and on error.
            product.imageDTO?.let {
                Glide
                    .with(binding.ivProductImage.context)
                    .load(
                        it.getFullUrl(
                            AppUtils.dpToPixel(
                                80f,
                                binding.ivProductImage.context
                            )
                        )
                    )
                    .placeholder(R.drawable.place_holder_default_image)
                    .error(R.drawable.place_holder_default_image)
                    .into(binding.ivProductImage)
            } ?: run {
                // Clearing cancels any pending Glide request, so an image still loading for the
                // item this view showed before cannot land here later.
                Glide.with(binding.ivProductImage.context).clear(binding.ivProductImage)
                binding.ivProductImage.setImageResource(R.drawable.place_holder_default_image)
            }

            // When the list is empty the view is hidden, but its earlier text and icon are not
            // reset.
            binding.tvInsufficientError.visibility = if (product.itemErrors.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Only the last error in the list decides the text and icon, because each one
            // overwrites the previous. ERROR_INSUFFICIENT_STOCK adds a tooltip icon and a tap that
            // opens stock details. Other codes clear the icon, but a click listener set by an
            // earlier bind is not removed here.
            product.itemErrors?.forEach { error ->
                if (error.code == BaseItemOfCart.ItemError.ERROR_INSUFFICIENT_STOCK) {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tooltip_new, 0)
                    binding.tvInsufficientError.setSafeOnClickListener {
                        listener.onShowDetailInsufficientStock(error.details)
                    }
                } else {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            binding.tvUnit.visibility =
                if (product.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A null deleted flag counts as not deleted, so the quantity control stays visible.
            binding.qvQuantity.visibility = if (product.deleted == true) View.GONE else View.VISIBLE
            // Rows flagged as deleted get alpha 0.3 and all others get 1. The three ids are passed
            // through to the extension together with the alpha.
            binding.dragView.setAlphaForChildren(
                if (product.deleted == true) 0.3f else 1f,
                binding.tvItemDeleted.id,
                binding.ivDelete.id,
                binding.llContent.id
            )
            binding.tvItemDeleted.visibility =
                if (product.deleted == true) View.VISIBLE else View.GONE

            // Redeem gifts show the redeem row and hide all four price views. A deleted redeem
            // gift then hides the row again, so it shows neither prices nor the row.
            if (Constants.RedeemGift.REDEEM_GIFT == product.giftType) {
                setVisibility(View.VISIBLE, binding.rlRedeemGift)
                setVisibility(
                    View.GONE,
                    binding.tvSellingPrice,
                    binding.tvSellingPriceXQuantity,
                    binding.tvSellingPriceAfterDiscount,
                    binding.tvPrice
                )
                if (product.deleted == true) {
                    setVisibility(View.GONE, binding.rlRedeemGift)
                }
            } else {
                // Only the selling price and total are restored here. The after-discount and
                // "price x quantity" views keep the visibility chosen earlier in this bind.
                setVisibility(View.GONE, binding.rlRedeemGift)
                setVisibility(
                    View.VISIBLE,
                    binding.tvSellingPrice,
                    binding.tvPrice
                )
            }
            // The title is set even when the redeem row is hidden.
            binding.tvRedeemGift.text =
                context.getString(R.string.loyalty_point_redeem_gift_title)
        }

        /**
         * Applies one visibility value to any number of views. It is used to switch the price
         * group and the redeem row together.
         */
        fun setVisibility(visibility: Int, vararg views: View) {
            views.forEach {
                it.visibility = visibility
            }
        }

        /**
         * Only the quantity callback and the checkbox listener are removed. Click handlers set
         * with setSafeOnClickListener stay in place.
         */
        private fun clearAllListener() {
            binding.qvQuantity.onQuantityChange = null
            binding.cbxSelect.setOnCheckedChangeListener(null)
        }

    }

    class ItemGift(var binding: ItemGiftItemShopCartNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike the product row, this bind removes no listeners first. The listener is used only
         * for taps on insufficient stock errors.
         */
        fun bindData(
            gift: BaseItemOfCart.ProductCartItem,
            listener: ItemCartListener
        ) {
            val context = binding.root.context
            binding.tvProductName.text = gift.name
            binding.tvVariation.visibility = if (gift.getModelName().isEmpty()) View.GONE else View.VISIBLE

            // A "FREE" method shows the gifts label, and any other non-empty method shows the
            // promotional discount label. Null or empty gives empty text with INVISIBLE, so the
            // space is kept.
            binding.tvGift.text = if (gift.giftMethod == "FREE") {
                binding.tvGift.visibility = View.VISIBLE
                binding.tvGift.context.getString(R.string.gifts)
            } else if (gift.giftMethod.isNullOrEmpty()) {
                binding.tvGift.visibility = View.INVISIBLE
                ""
            } else {
                binding.tvGift.visibility = View.VISIBLE
                binding.tvGift.context.getString(R.string.promotional_discount)
            }

            binding.tvVariation.text = gift.getModelName()
            binding.tvSellingPrice.text = gift.sellingPrice_2

            // Uses the same strike-through rule as the product row. The flag is removed on the
            // else branch because views are reused.
            if (gift.sellingPrice != gift.sellingPriceAfterDiscount) {
                binding.tvSellingPriceAfterDiscount.text = gift.sellingPriceAfterDiscount_2
                binding.tvSellingPriceAfterDiscount.visibility = View.VISIBLE
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvSellingPriceAfterDiscount.visibility = View.GONE
                binding.tvSellingPrice.paintFlags =
                    binding.tvSellingPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            binding.tvSellingPriceXQuantity.text = gift.sellingPriceXQuantity

            // A null sellingPrice counts as 0.0. With price 20 and quantity 2, a total of 40 hides
            // the breakdown line.
            val isTotalAndSingleEqual = gift.totalAmount == (gift.sellingPrice?.times(gift.quantity) ?: 0.0)
            binding.tvSellingPriceXQuantity.visibility =
                if (isTotalAndSingleEqual) View.GONE else View.VISIBLE

            binding.tvPrice.text = gift.totalAmount_2
            // Quantity 3 is shown as "x3". Gift rows show a plain count instead of the quantity
            // control.
            binding.tvQuantity.text = "x" + gift.quantity

            binding.tvUnit.visibility =
                if (gift.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvUnit.text = gift.conversionUnitName

            // Loads the image in the same way as the product row, including the clear that stops
            // an old request from landing on a reused view.
            gift.imageDTO?.let {
                Glide
                    .with(binding.ivProductImage.context)
                    .load(
                        it.getFullUrl(
                            AppUtils.dpToPixel(
                                80f,
                                binding.ivProductImage.context
                            )
                        )
                    )
                    .placeholder(R.drawable.place_holder_default_image)
                    .error(R.drawable.place_holder_default_image)
                    .into(binding.ivProductImage)
            } ?: run {
                Glide.with(binding.ivProductImage.context).clear(binding.ivProductImage)
                binding.ivProductImage.setImageResource(R.drawable.place_holder_default_image)
            }

            val itemTotalDiscounts = gift.itemTotalDiscounts
            binding.tvPromo.visibility =
                if (itemTotalDiscounts.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPromo.text = context.getString(R.string.general_promotion)

            binding.tvItemDeleted.visibility =
                if (gift.deleted == true) View.VISIBLE else View.GONE

            binding.dragView.setAlphaForChildren(
                if (gift.deleted == true) 0.3f else 1f,
                binding.tvItemDeleted.id,
                binding.ivDelete.id,
                binding.llMainData.id
            )

            binding.tvInsufficientError.visibility = if (gift.itemErrors.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Handles errors as the product row does: the last error in the list sets the text and
            // icon.
            gift.itemErrors?.forEach { error ->
                if (error.code == BaseItemOfCart.ItemError.ERROR_INSUFFICIENT_STOCK) {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tooltip_new, 0)
                    binding.tvInsufficientError.setSafeOnClickListener {
                        listener.onShowDetailInsufficientStock(error.details)
                    }
                } else {
                    binding.tvInsufficientError.text = error.message
                    binding.tvInsufficientError.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }

    }

    class ItemBranchFooter(val binding: ItemFooterBranchShopCartNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(branchFooter: BaseItemOfCart.BranchFooter) {
            // A null earningPoint counts as 0.0, so this message appears only for a positive point
            // value. Otherwise the buy-more hint is tried next.
            if ((branchFooter.earningPoint ?: 0.0) > 0.0) {
                binding.tvEarningPoint.visibility = View.VISIBLE
                val getPointStr = BCNumberFormat.formatRoundIntegerNumber(
                    false,
                    branchFooter.earningPoint
                )
                val content = binding.root.context.getString(R.string.earning_points, getPointStr)
                // Only the formatted point number inside the sentence is made bold and coloured.
                // The rest of the text stays plain.
                binding.tvEarningPoint.text =
                    StringUtils.makeHighlightText(
                        SpannableStringBuilder(content),
                        content,
                        getPointStr,
                        Typeface.BOLD,
                        "#FEA832",
                        null
                    )
            } else if (branchFooter.buyMoreToGetPoint != null) {
                // Missing toGetPoint or needToBuy values are formatted as 0.0 instead of hiding
                // the message.
                binding.tvEarningPoint.visibility = View.VISIBLE
                val getPointStr = BCNumberFormat.formatRoundIntegerNumber(
                    false,
                    branchFooter.buyMoreToGetPoint?.toGetPoint ?: 0.0
                )
                val minPurchaseStr = BCNumberFormat.formatPriceWithCurrencySymbol(
                    true,
                    branchFooter.buyMoreToGetPoint?.needToBuy ?: 0.0
                )
                val content = SpannableStringBuilder(
                    binding.root.context.getString(
                        R.string.buy_more_y_storecurrency_to_earn_p_point_s, minPurchaseStr, getPointStr
                    )
                )
                // The highlight ranges come from where the formatted strings appear in the final
                // text, so they still match however the translated template orders its words.
                val indexOfMinPurchase = content.indexOf(minPurchaseStr)
                // The points are searched for only after the end of the price, so digits inside
                // the price text are not taken as the point number.
                val indexOfGetPoint = content.indexOf(getPointStr, indexOfMinPurchase + minPurchaseStr.length)
                // The price is highlighted in black bold and the points in bold with the same
                // colour as the earning message. The second call works on the result of the first.
                binding.tvEarningPoint.text = content.highlightSubString(
                        indexOfMinPurchase,
                        indexOfMinPurchase + minPurchaseStr.length,
                        ContextCompat.getColor(binding.tvEarningPoint.context, R.color.colorBlack),
                        FontHelper.getInstance().getTypeface("bold")
                    ).highlightSubString(
                    indexOfGetPoint,
                    indexOfGetPoint + getPointStr.length,
                    Color.parseColor("#FEA832"),
                    FontHelper.getInstance().getTypeface("bold")
                )
            } else {
                // With no points earned and no buy-more offer, the footer line is removed.
                binding.tvEarningPoint.visibility = View.GONE
            }
        }
    }

}
