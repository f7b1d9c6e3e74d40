/*
 * Shows one purchased cart line on the order-complete list, reading the image, name, variation,
 * prices, quantity, unit and gift or promo data from the model's shoppingCartModel. The holder
 * looks up its views once and snapshots the layout's constraints at construction. Each bindView
 * call restores that snapshot before binding, so constraint edits made for a redeem-gift row do
 * not carry over when the view is recycled. Redeem-gift rows hide every price and promo view, show
 * rlRedeemGift and re-anchor tvQuantity. Other rows show prices with strike-throughs, and
 * BUY_X_GET_Y rows also get a tinted background and a gift label.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteItemProductModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.Constants

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class OrderCompleteItemProductViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_item_product

    val ivProduct: ImageView = itemView.findViewById(R.id.ivProduct)
    val ivFlashSale: ImageView = itemView.findViewById(R.id.ivFlashSale)
    val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
    val tvVariation: TextView = itemView.findViewById(R.id.tvVariation)
    /**
     * Both this field and tvPrice point to the same view, so text set through one and visibility
     * set through the other act on a single TextView.
     */
    val tvTotalAmount: TextView = itemView.findViewById(R.id.tvPrice)
    val tvSellingPrice: TextView = itemView.findViewById(R.id.tvSellingPrice)
    val tvSellingPriceXQuantity: TextView = itemView.findViewById(R.id.tvSellingPriceXQuantity)
    val tvQuantity: TextView = itemView.findViewById(R.id.tvQuantity)
    val tvProductConversionUnitName: TextView = itemView.findViewById(R.id.tvProductConversionUnitName)
    val tvGiftLabel: TextView = itemView.findViewById(R.id.tvGiftLabel)
    val tvPromoCheckoutComplete: TextView = itemView.findViewById(R.id.tvPromo)
    val tvSellingPriceAfterDiscount: TextView = itemView.findViewById(R.id.tvSellingPriceAfterDiscount)
    val rlRedeemGift: RelativeLayout = itemView.findViewById(R.id.rlRedeemGift)
    val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
    val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayoutComplete)
    /**
     * Cloned at construction, before any binding, so it holds the constraints exactly as inflated
     * from XML.
     */
    private val defaultConstraintSet = ConstraintSet().apply { clone(constraintLayout) }

    fun bindView(model: OrderCompleteItemProductModel) {
        val shoppingCartModel = model.shoppingCartModel
        // Resets the layout to the inflated constraints, undoing the tvQuantity re-anchoring a
        // previous redeem-gift binding may have applied to this recycled view.
        defaultConstraintSet.applyTo(constraintLayout)

        // image
        Glide.with(ivProduct.context).load(shoppingCartModel?.imageDTO?.fullUrl)
            .placeholder(R.drawable.place_holder_default_image)
            .into(ivProduct)

        tvProductName.text = shoppingCartModel?.name

        tvVariation.text = shoppingCartModel?.modelName
        // A null totalAmount is shown as the formatted 0.0.
        tvTotalAmount.text = shoppingCartModel?.totalAmount.let { BCNumberFormat.formatPriceWithCurrencySymbol(true, it ?: 0.0) }


        tvSellingPrice.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, shoppingCartModel?.sellingPrice ?: 0.0)

        // Compares the nullable prices directly. If both are null there is no discount. If only
        // the discounted price is null, the row counts as discounted and shows 0.0. For example,
        // 100.0 against 80.0 shows 80.0 and strikes through 100.0.
        val hasDiscountedPrice = shoppingCartModel?.sellingPrice != shoppingCartModel?.sellingPriceAfterDiscount
        if (hasDiscountedPrice) {
            tvSellingPriceAfterDiscount.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, shoppingCartModel?.sellingPriceAfterDiscount ?: (0.0))
            tvSellingPrice.paintFlags = (tvSellingPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            // The flag must be cleared explicitly because a recycled TextView keeps the
            // strike-through from its last binding.
            tvSellingPrice.paintFlags = (tvSellingPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }



        // For example, sellingPrice 50.0 times quantity 3 gives 150.0. If totalAmount is 120.0,
        // the struck-through 150.0 is shown as the undiscounted line total. A null quantity makes
        // the product 0.0, which hides the view.
        val sellingPriceXQuantity = (shoppingCartModel?.sellingPrice ?: 0.0) * (shoppingCartModel?.quantity ?: 0)
        if (sellingPriceXQuantity > (shoppingCartModel?.totalAmount ?: 0.0)) {
            tvSellingPriceXQuantity.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, sellingPriceXQuantity)
            tvSellingPriceXQuantity.visibility = View.VISIBLE
            tvSellingPriceXQuantity.paintFlags = (tvSellingPriceXQuantity.paintFlags
                    or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            tvSellingPriceXQuantity.visibility = View.GONE
        }

        tvQuantity.text = "x${shoppingCartModel?.quantity}"
        tvProductConversionUnitName.text = shoppingCartModel?.conversionUnitName


        val isVisibleSellingPriceAfterDiscount = if (hasDiscountedPrice) View.VISIBLE else View.GONE
        // if conversionUnitName is null or empty then visibility gone
        val isVisibleConversionUnitName =
            if (!shoppingCartModel?.conversionUnitName.isNullOrEmpty()) View.VISIBLE else View.GONE

        // if modelName is null or empty then visibility gone
        val isVisibleVariation =
            if (!shoppingCartModel?.modelName.isNullOrEmpty()) View.VISIBLE else View.GONE

        // A null flashSale is treated as false, so the badge is hidden.
        val isVisibleFlashSale = if (shoppingCartModel?.flashSale == true) View.VISIBLE else View.GONE

        tvVariation.visibility = isVisibleVariation
        tvProductConversionUnitName.visibility = isVisibleConversionUnitName
        ivFlashSale.visibility = isVisibleFlashSale

        val isBuyXGetY = shoppingCartModel?.giftType == "BUY_X_GET_Y"
        val isGiftVisibility = if (isBuyXGetY) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Both branches set a colour, so a recycled row never keeps the tint from a BUY_X_GET_Y
        // item.
        if (isBuyXGetY) {
            itemView.setBackgroundColor(Color.parseColor("#FFFBF4"))
        } else {
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        if (Constants.RedeemGift.REDEEM_GIFT == shoppingCartModel?.giftType) {
            setVisibility(View.VISIBLE, rlRedeemGift)
            // All price, promo and gift views are hidden, leaving only the redeem-gift block and
            // the quantity for this row.
            setVisibility(
                View.GONE,
                tvSellingPrice,
                tvPrice,
                tvSellingPriceAfterDiscount,
                tvSellingPriceXQuantity,
                tvPromoCheckoutComplete,
                tvGiftLabel
            )

            val constraintSet = ConstraintSet()
            constraintSet.clear(R.id.tvProductConversionUnitName, ConstraintSet.TOP)
            // clone copies the layout's current constraints, which are the defaults restored
            // earlier, into this set before tvQuantity is rewired.
            constraintSet.clone(constraintLayout)

            // tvSellingPriceAfterDiscount is GONE at this point, so ConstraintLayout treats it as
            // a zero-size anchor for tvQuantity's bottom.
            constraintSet.connect(
                tvQuantity.id,
                ConstraintSet.BOTTOM,
                tvSellingPriceAfterDiscount.id,
                ConstraintSet.TOP
            )

            constraintSet.connect(tvQuantity.id, ConstraintSet.START, ivProduct.id, ConstraintSet.END);

            constraintSet.connect(tvQuantity.id, ConstraintSet.TOP, tvVariation.id, ConstraintSet.BOTTOM);


            // ConstraintSet margins are in pixels, so these values do not scale with screen
            // density.
            constraintSet.setMargin(tvQuantity.id, ConstraintSet.START, 26)
            constraintSet.setMargin(tvQuantity.id, ConstraintSet.TOP, 16);
            constraintSet.setMargin(tvQuantity.id, ConstraintSet.BOTTOM, 16);

            // Stays in effect until the next bindView restores defaultConstraintSet.
            constraintSet.applyTo(constraintLayout)

        } else {
            setVisibility(View.GONE, rlRedeemGift)

            tvSellingPrice.visibility = View.VISIBLE
            tvPrice.visibility = View.VISIBLE
            tvSellingPriceAfterDiscount.visibility = isVisibleSellingPriceAfterDiscount
            // Overrides the visibility chosen for the quantity total above, so for non-redeem rows
            // it follows hasDiscountedPrice instead.
            tvSellingPriceXQuantity.visibility = isVisibleSellingPriceAfterDiscount
            tvGiftLabel.visibility = isGiftVisibility
            // The promo text is shown whenever the item has at least one discount entry.
            tvPromoCheckoutComplete.visibility =
                if (shoppingCartModel?.itemTotalDiscounts.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            if (isBuyXGetY) {
                // label follows the first BUY_X_GET_Y discount
                shoppingCartModel?.itemTotalDiscounts?.forEach { discount ->
                    if (discount.discountType == Constants.BuyXGetY.BUY_X_GET_Y) {
                        // A giftMethod of "FREE" shows the gifts string, and any other value shows
                        // the promotional-discount string.
                        tvGiftLabel.text = if (discount.giftMethod == "FREE") {
                            tvGiftLabel.context.getString(R.string.gifts)
                        } else {
                            tvGiftLabel.context.getString(R.string.promotional_discount)
                        }
                        // Because forEach is inline, this return exits bindView itself and not
                        // only the lambda. Nothing else in bindView follows, so no binding step is
                        // skipped.
                        return
                    }
                }
            }

        }
    }

    /**
     * Applies one visibility value to each given view, and does nothing when no views are passed.
     */
    fun setVisibility(visibility: Int, vararg views: View) {
        views.forEach { view ->
            view.visibility = visibility
        }
    }
}
