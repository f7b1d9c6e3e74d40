/*
 * Shows the cart line of each CheckoutListItemData in a RecyclerView, with one
 * item_order_history_gift row per entry. onBindViewHolder hands the entry's ShoppingCartItem to
 * ItemHolder.bindData, which fills the image, name, price, model, quantity and unit. ItemHolder
 * depends only on the row layout and a ShoppingCartItem, not on this adapter's list.
 */
package agc.com.ui.modules.tabs.cart.checkout.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutListItemData;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists the product lines of an order (image, name, model, price, quantity, unit). The list given
 * is kept as it is, so later changes to it show once the adapter is notified.
 */
public class CheckoutListingAdapter extends RecyclerView.Adapter<CheckoutListingAdapter.ItemHolder> {

    private final Context mContext;
    private final ArrayList<CheckoutListItemData> mItems;

    public CheckoutListingAdapter(Context context, RecyclerView recyclerView, ArrayList<CheckoutListItemData> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent
        // only supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_gift, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // getCartData is passed on unchecked, and bindData dereferences it at once, so every entry
        // needs a cart item.
        holder.bindData(mItems.get(position).getCartData());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * One product line; also used by ShoppingCartListingAdapter.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView mIvAvatar;
        FontTextView mTvProductName;
        FontTextView mTvPrice;
        FontTextView mTvVariation;
        FontTextView mTvQuantity;
        TextView tvConversionUnit;

        /**
         * The views are found once per holder and reused for every row the holder binds.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.item_order_history_prod_iv_product_avatar);
            mTvProductName = itemView.findViewById(R.id.item_order_history_prod_tv_product_name);
            mTvPrice = itemView.findViewById(R.id.item_order_history_prod_tv_price);
            mTvVariation = itemView.findViewById(R.id.item_order_history_prod_tv_variation);
            mTvQuantity = itemView.findViewById(R.id.item_order_history_prod_tv_quantity);
            tvConversionUnit = itemView.findViewById(R.id.tvConversionUnit);
        }

        public void bindData(ShoppingCartItem item) {
            if (item.getImage() != null) {
                // The placeholder shows while Glide loads, and Glide.with on the view's context
                // ties the request to that context's lifecycle.
                Glide.with(mIvAvatar.getContext()).load(item.getImage().getFullUrl(512)).placeholder(R.drawable.place_holder_default_image).into(mIvAvatar);
            }
            mTvProductName.setText(item.getName());
            mTvPrice.setText(item.getPriceString());
            mTvVariation.setText(item.getModelName());
            // For example, a quantity of 3 shows as " x 3".
            mTvQuantity.setText(" x " + item.getQuantity());
            // Both branches set the visibility because holders are recycled: a row without a unit
            // must hide the label that an earlier row showed.
            if (!StringUtils.isEmpty(item.getConversionUnitName())) {
                tvConversionUnit.setVisibility(View.VISIBLE);
                tvConversionUnit.setText(item.getConversionUnitName());
            } else {
                tvConversionUnit.setVisibility(View.GONE);
            }
        }
    }
}
