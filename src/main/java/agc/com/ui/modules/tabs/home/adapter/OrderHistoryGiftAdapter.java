/*
 * Lists an order's gift products as simple rows showing image, name, price, variation, quantity
 * and an optional conversion unit. The adapter copies the models it is given and replaces them all
 * through updateList. Each holder binds its views through ButterKnife at construction, and
 * bindData then fills those views from one model.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.widget.FontTextView;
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

public class OrderHistoryGiftAdapter extends RecyclerView.Adapter<OrderHistoryGiftAdapter.OrderHistoryGiftViewHolder> {
    /**
     * Holds a copy, so the caller's list can change without affecting the rows shown.
     */
    private ArrayList<ProdOrderHistoryModel> data = new ArrayList<>();

    public OrderHistoryGiftAdapter(ArrayList<ProdOrderHistoryModel> data) {
        this.data.addAll(data);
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
            // Fills the @BindView fields through the generated binding class; bindData depends on
            // this having run.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ProdOrderHistoryModel mData) {
            Glide.with(mIvAvatar.getContext()).load(mData.getAvatarUrl()).into(mIvAvatar);
            mTvProductName.setText(mData.getName());
            String price = mData.getPrice();
            // Turns off all-caps so the price text appears exactly as the model gives it.
            mTvPrice.setAllCaps(false);
            mTvPrice.setText(price);
            mTvVariation.setText(mData.getVariation());
            // When the variation contains the bracketed marker, only the marker joined by a pipe
            // is removed. For example, "Red|" followed by the marker becomes "Red"; a marker
            // without a leading pipe stays.
            if (mData.getVariation() != null && mData.getVariation().contains("[100P3rc3nt]")) {
                mTvVariation.setText(mData.getVariation().replace("|[100P3rc3nt]", ""));
            }
            // Shows quantity 3 as " x 3".
            mTvQuantity.setText(" x " + mData.getQuantity());

            // An empty conversion unit hides the view with GONE, so it takes no space in the row.
            if (!StringUtils.isEmpty(mData.getConversionUnitName())) {
                tvConversionUnit.setVisibility(View.VISIBLE);
                tvConversionUnit.setText(mData.getConversionUnitName());
            } else {
                tvConversionUnit.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public OrderHistoryGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history_gift, parent, false);
        return new OrderHistoryGiftViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryGiftViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces all rows; listGift must not be null, because addAll on null throws a
     * NullPointerException.
     */
    public void updateList(ArrayList<ProdOrderHistoryModel> listGift) {
        this.data.clear();
        this.data.addAll(listGift);
        notifyDataSetChanged();
    }
}
