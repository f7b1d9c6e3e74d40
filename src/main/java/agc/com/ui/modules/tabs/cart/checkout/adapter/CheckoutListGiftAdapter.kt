/*
 * Binds a fixed list of gift order items into read-only rows showing an image, name, price or a
 * free label, variant name, quantity and an optional conversion unit. The adapter only forwards
 * each position to the holder's bindData. The holder looks up its views once when it is created
 * and then sets each text field again on every bind, because holders are reused.
 */
package agc.com.ui.modules.tabs.cart.checkout.adapter

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.model.UpdateDeliveryInfoOrderItem
import agc.com.ui.widget.FontTextView
import agc.com.utils.StringUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class CheckoutListGiftAdapter(val data: List<UpdateDeliveryInfoOrderItem> = arrayListOf()) : RecyclerView.Adapter<CheckoutListGiftAdapter.CheckoutGiftViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutGiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_history_gift, parent, false)
        return CheckoutGiftViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CheckoutGiftViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    class CheckoutGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mIvAvatar = view.findViewById<ImageView>(R.id.item_order_history_prod_iv_product_avatar)
        var mTvProductName = view.findViewById<FontTextView>(R.id.item_order_history_prod_tv_product_name)
        var mTvPrice = view.findViewById<FontTextView>(R.id.item_order_history_prod_tv_price)
        var mTvVariation = view.findViewById<FontTextView>(R.id.item_order_history_prod_tv_variation)
        var mTvQuantity = view.findViewById<FontTextView>(R.id.item_order_history_prod_tv_quantity)
        var tvConversionUnit = view.findViewById<TextView>(R.id.tvConversionUnit)
        fun bindData(mData: UpdateDeliveryInfoOrderItem) {
            // load image
            if (mData.image != null) {
                // Loads the 512-size image URL through Glide with a default placeholder; this step
                // is skipped when the item has no image.
                Glide.with(mIvAvatar.context).load(mData.image!!.getFullUrl(512))
                        .placeholder(R.drawable.place_holder_default_image).into(mIvAvatar)
            }


            //name
            mTvProductName.text = mData.name

            //price
            if (mData.price != null && mData.price!! > 0) {
                val priceStr = mData.priceString
                // All-caps is set on both branches because a recycled holder may still carry the
                // setting from its previous row.
                mTvPrice.isAllCaps = false
                mTvPrice.text = priceStr
            } else {
                // A null, zero or negative price shows the localized free label in capitals
                // instead of priceString.
                mTvPrice.isAllCaps = true
                mTvPrice.text = mTvPrice.context.getString(R.string.general_free)
            }

            //modelName
            mTvVariation.text = mData.modelName
            // When the variant name contains the marker, only the marker preceded by a pipe is
            // removed, so "Red|[100P3rc3nt]" becomes "Red". Otherwise the raw model name set just
            // above stays.
            mData.modelName?.apply {
                if (contains("[100P3rc3nt]")) {
                    mTvVariation.text = this.replace("|[100P3rc3nt]", "")
                }
            }


            //quantity
            mTvQuantity.text = " x ${mData.quantity}"

            // The unit row is shown only when a conversion unit name is non-empty. It is hidden
            // with GONE so it takes up no space.
            if (!StringUtils.isEmpty(mData.conversionUnitName)) {
                tvConversionUnit.visibility = View.VISIBLE
                tvConversionUnit.text = mData.conversionUnitName
            } else {
                tvConversionUnit.visibility = View.GONE
            }
        }

    }
}
