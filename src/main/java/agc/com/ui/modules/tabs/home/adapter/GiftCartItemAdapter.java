/*
 * Shows a read-only list of gift items in a RecyclerView, one inflated row per entry. The adapter
 * keeps its own list, which the constructor fills and updateList replaces whole before redrawing
 * every row. Binding hands each entry's cart item to the holder. The holder loads the image with
 * Glide, picks either a promo-based price or the plain price, strips a marker from the model name,
 * and shows a unit label only when one is found.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GiftCartItemAdapter extends RecyclerView.Adapter<GiftCartItemAdapter.OrderHistoryGiftViewHolder> {

    /**
     * The adapter's own list of entries. Changes to a list passed in earlier are not seen until
     * updateList is called again.
     */
    private ArrayList<ShoppingCartListItemData> data = new ArrayList<>();

    /**
     * addAll copies the element references into the adapter's list, so a null argument throws
     * NullPointerException.
     */
    public GiftCartItemAdapter(ArrayList<ShoppingCartListItemData> data) {
        this.data.addAll(data);

    }

    @NonNull
    @Override
    public OrderHistoryGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_order_history_gift, parent, false);
        return new OrderHistoryGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryGiftViewHolder holder, int position) {
        // Entries without cart data are skipped, which leaves the holder's views as they were last
        // set.
        if (data.get(position).getCartData() != null) {
            holder.bindData(data.get(position).getCartData());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void updateList(ArrayList<ShoppingCartListItemData> listGift) {
        data.clear();
        data.addAll(listGift);
        // Notifies a full data change rather than per-item changes, because the whole list was
        // swapped.
        notifyDataSetChanged();
    }

    static class OrderHistoryGiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_history_prod_iv_product_avatar)
        ImageView mIvAvatar;

        @BindView(R.id.item_order_history_prod_tv_product_name)
        FontTextView mTvProductName;

        @BindView(R.id.item_order_history_prod_tv_price)
        FontTextView mTvPrice;

        @BindView(R.id.item_order_history_prod_tv_variation)
        FontTextView mTvVariation;

        @BindView(R.id.item_order_history_prod_tv_quantity)
        FontTextView mTvQuantity;

        @BindView(R.id.tvConversionUnit)
        TextView tvConversionUnit;

        public OrderHistoryGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ShoppingCartItem mData) {
            if (mData.getImage() != null) {
                // With no image there is no load call, so the view keeps whatever drawable it
                // already had.
                Glide.with(mIvAvatar.getContext()).load(mData.getImage().getFullUrl(512)).placeholder(R.drawable.place_holder_default_image).into(mIvAvatar);
            }
            mTvProductName.setText(mData.getName());
            // With a promo, the price is computed from the promo's gift info and formatted with
            // the currency symbol. Without a promo, the item's own price string is shown.
            String price = mData.getPromo() != null ? BCNumberFormat.formatPriceWithCurrencySymbol(true,
                    mData.calculateGiftPrice(mData.getPromo().getGiftInfo())) : mData.getPriceString();
            // Turns off all-caps so the formatted price keeps its letter case.
            mTvPrice.setAllCaps(false);
            mTvPrice.setText(price);
            mTvVariation.setText(mData.getModelName());

            // The full model name is set first and is replaced only when it contains the marker.
            // The removal targets the marker with a leading "|", so for example "Red|[100P3rc3nt]"
            // shows as "Red".
            if (mData.getModelName() != null && mData.getModelName().contains("[100P3rc3nt]")) {
                mTvVariation.setText(mData.getModelName().replace("|[100P3rc3nt]", ""));
            }

            // For example, a quantity of 3 shows as " x 3".
            mTvQuantity.setText(" x " + mData.getQuantity());

            // The item's own unit name wins, and the unit object's name is the fallback. When both
            // are empty, the label is hidden.
            String conversionUnitName = "";
            if (!StringUtils.isEmpty(mData.getConversionUnitName())) {
                conversionUnitName = mData.getConversionUnitName();
            } else if (mData.getConversionUnit() != null && !StringUtils.isEmpty(mData.getConversionUnit().conversionUnitName)) {
                conversionUnitName = mData.getConversionUnit().conversionUnitName;
            }

            if (!StringUtils.isEmpty(conversionUnitName)) {
                tvConversionUnit.setVisibility(View.VISIBLE);
                tvConversionUnit.setText(conversionUnitName);
            } else {
                // GONE rather than INVISIBLE, so the row takes no space when there is no unit.
                tvConversionUnit.setVisibility(View.GONE);
            }
        }
    }
}
