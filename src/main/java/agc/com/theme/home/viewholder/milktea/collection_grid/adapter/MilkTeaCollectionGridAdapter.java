/*
 * Feeds a RecyclerView with product cells for the milk tea collection grid. Each cell gets a
 * square image sized from the screen width, the product name and its price, and taps go to a
 * listener the caller sets. The list comes in through setData and is kept as the same list object,
 * and the caller triggers the refresh.
 */
package agc.com.theme.home.viewholder.milktea.collection_grid.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MilkTeaCollectionGridAdapter extends RecyclerView.Adapter<MilkTeaCollectionGridAdapter.MilkTeaCollectionGridViewHolder> {

    /**
     * Captured in onCreateViewHolder and reused in onBindViewHolder for the screen size and for
     * image loading.
     */
    private Context context;

    private List<GSProductModel> data;

    private OnJewelryCollectionGridListener listener;

    @NonNull
    @Override
    public MilkTeaCollectionGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_milktea_collection_grid, viewGroup, false);
        return new MilkTeaCollectionGridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MilkTeaCollectionGridViewHolder holder, int i) {
        GSProductModel productModel = data.get(i);

        // Item is sized to 117/375 of the screen width
        int maxWidthImage = (int) (AppUtils.getScreenWidth(context) * 117.0 / 375);
        // Example: on a 1080-pixel-wide screen, 1080 * 117 / 375 = 336.96, truncated to 336. The
        // image box is then 336 by 336 and the cell is 336 wide.
        ViewGroup.LayoutParams layoutParams = holder.rlImageContainer.getLayoutParams();
        layoutParams.width = maxWidthImage;
        layoutParams.height = maxWidthImage;
        holder.rlImageContainer.setLayoutParams(layoutParams);

        layoutParams = holder.llContainer.getLayoutParams();
        layoutParams.width = maxWidthImage;
        holder.llContainer.setLayoutParams(layoutParams);

        // Without images the cell's pending request is cleared and the placeholder is shown.
        if (productModel.getLstImages() != null && productModel.getLstImages().size() > 0) {
            // The placeholder shows while the image loads, and no transform or crossfade is
            // applied to the loaded image.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.place_holder_default_image);
            requestOptions = requestOptions.dontTransform();
            requestOptions = requestOptions.dontAnimate();
            Glide.with(context)
                    .load(productModel.getLstImages().get(0).getFullUrl(AppUtils.getScreenWidth(context)))
                    .apply(requestOptions)
                    .into(holder.ivImage.getImageView());
        } else {
            Glide.with(context).clear(holder.ivImage.getImageView());
            holder.ivImage.getImageView().setImageResource(R.drawable.place_holder_default_image);
        }

        holder.tvName.setText(productModel.getName());

        // Contact-price products hide the original price and show a contact label with its icon
        // instead of an amount.
        if (productModel.isShowContactPrice()) {
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.tvNewPrice.setText(R.string.label_price_contact);
            holder.tvNewPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            // Clears the contact icon that a recycled cell may still carry.
            holder.tvNewPrice.setCompoundDrawables(null, null, null, null);
            holder.tvNewPrice.setText(productModel.getNewPriceString());
            // The struck-through unit price appears only for a positive discount; a zero or
            // negative discount hides it.
            if (productModel.getDiscount() <= 0) {
                holder.tvOriginalPrice.setVisibility(View.GONE);
            } else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText(productModel.getUnitPriceString());
                holder.tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // The tag keeps the position from the latest bind, and the click reads it to pick the
        // product from the current list.
        holder.llContainer.setTag(i);
        holder.llContainer.setOnClickListener(view -> {
            // Without a listener, taps do nothing.
            if (listener != null) {
                int position = (int) holder.llContainer.getTag();
                GSProductModel item = data.get(position);
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is zero until setData supplies a list, so no cell is bound before data
        // arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the views of one product cell; ButterKnife fills them from the layout in the
     * constructor.
     */
    class MilkTeaCollectionGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_milktea_collection_grid_rl_image_container)
        RelativeLayout rlImageContainer;

        @BindView(R.id.item_milktea_collection_grid_iv_image)
        ImageCardView ivImage;

        @BindView(R.id.item_milktea_collection_grid_tv_name)
        TextView tvName;

        @BindView(R.id.item_milktea_collection_grid_tv_new_price)
        TextView tvNewPrice;

        @BindView(R.id.item_milktea_collection_grid_tv_original_price)
        TextView tvOriginalPrice;

        @BindView(R.id.item_milktea_collection_grid_ll_container)
        LinearLayout llContainer;

        public MilkTeaCollectionGridViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the product of the tapped cell.
     */
    public interface OnJewelryCollectionGridListener {
        void onItemClick(GSProductModel item);
    }

    public void setListener(OnJewelryCollectionGridListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh by itself; the caller must notify the adapter after swapping the list.
     */
    public void setData(List<GSProductModel> data) {
        this.data = data;
    }
}
