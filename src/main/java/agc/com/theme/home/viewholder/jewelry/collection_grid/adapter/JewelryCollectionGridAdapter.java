/*
 * Shows a grid of product cards sized from the screen width. Each card shows the first product
 * image, the name, and either a contact-price label or a current price, plus a struck-through
 * original price when discounted. The owner supplies the list with setData and a click handler
 * with setListener. onCreateViewHolder inflates an item and captures the context; onBindViewHolder
 * fills it and wires a click that passes the product at the bound position to the listener. With
 * no list set, the grid shows no items.
 */
package agc.com.theme.home.viewholder.jewelry.collection_grid.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class JewelryCollectionGridAdapter extends RecyclerView.Adapter<JewelryCollectionGridAdapter.JewelryCollectionGridViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for the screen
     * width and image loading. A bind always follows a create, so it is set by then.
     */
    private Context context;

    /**
     * Held by reference as passed to setData. setData does not notify the adapter, so the caller
     * must refresh it after changing the list.
     */
    private List<GSProductModel> data;

    /**
     * May be null, in which case clicks do nothing.
     */
    private OnJewelryCollectionGridListener listener;

    public JewelryCollectionGridAdapter() {
    }

    @Override
    public JewelryCollectionGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jewelry_collection_grid, parent, false);
        return new JewelryCollectionGridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final JewelryCollectionGridViewHolder holder, int position) {
        final GSProductModel item = this.data.get(position);

        // The square image box and the card width are 29% of the screen width, truncated to int.
        // On a 1080-pixel-wide screen, 1080 * 0.29 = 313.2, so 313 pixels.
        int wSpace = (int) (AppUtils.getScreenWidth(context) * 0.29);

        // set width, height for RelativeLayout
        ViewGroup.LayoutParams params = holder.rlImageContainer.getLayoutParams();
        params.width = wSpace;
        params.height = wSpace;
        holder.rlImageContainer.setLayoutParams(params);

        // set width for LinearLayout
        params = holder.llContainer.getLayoutParams();
        params.width = wSpace;
        holder.llContainer.setLayoutParams(params);

        // load ivImage
        if (item.getLstImages() != null && item.getLstImages().size() > 0) {
            // Only the first image is shown, with its URL requested for the full screen width
            // rather than the card width.
            String path = item.getLstImages().get(0).getFullUrl(AppUtils.getScreenWidth(context));

            Glide.with(context)
                    .load(path)
                    .placeholder(R.drawable.place_holder_default_image)
                    .dontTransform()
                    .dontAnimate()
                    .into(holder.ivImage.getImageView());
        } else {
            // No image: drop any earlier load on this view and show the placeholder.
            Glide.with(context)
                    .load((String) null)
                    .placeholder(R.drawable.place_holder_default_image)
                    .dontTransform()
                    .dontAnimate()
                    .into(holder.ivImage.getImageView());
        }

        // load name
        holder.tvName.setText(item.getName());

        // set price
        if (item.isShowContactPrice()) {
            holder.tvSale.setVisibility(View.GONE);
            holder.tvOriginalPrice.setVisibility(View.GONE);

            holder.tvCurrentPrice.setText(R.string.label_price_contact);
            // Puts the contact-price icon at the left of the label.
            holder.tvCurrentPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            // Views are recycled, so the contact icon from an earlier bind must be removed here.
            holder.tvCurrentPrice.setCompoundDrawables(null, null, null, null);

            holder.tvCurrentPrice.setText(item.getNewPriceString());
            // A zero or negative discount hides the sale badge and the original price, leaving
            // only the current price.
            if (item.getDiscount() <= 0) {
                holder.tvSale.setVisibility(View.GONE);
                holder.tvOriginalPrice.setVisibility(View.GONE);
            } else {
                holder.tvSale.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText(item.getUnitPriceString());
                // Draws the original price with a line through it.
                holder.tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // add onClick
        holder.llContainer.setTag(position);
        // The tag stores the position at bind time, and the click reads it back to fetch the
        // product. The list must still hold that index when the card is tapped.
        holder.llContainer.setOnClickListener(v -> {
            if (listener != null) {
                int pos = (int) holder.llContainer.getTag();
                GSProductModel productModel = data.get(pos);
                listener.onItemClick(productModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setListener(OnJewelryCollectionGridListener listener) {
        this.listener = listener;
    }

    public void setData(List<GSProductModel> data) {
        this.data = data;
    }

    /**
     * Holds the seven views of one card, filled by ButterKnife.bind in the constructor.
     */
    class JewelryCollectionGridViewHolder extends RecyclerView.ViewHolder {

        // butterknife views
        @BindView(R.id.item_jewelry_collection_grid_ll_container)
        LinearLayout llContainer;
        @BindView(R.id.item_jewelry_collection_grid_rl_image_container)
        RelativeLayout rlImageContainer;
        @BindView(R.id.item_jewelry_collection_grid_iv_image)
        ImageCardView ivImage;
        @BindView(R.id.item_jewelry_collection_grid_tv_name)
        TextView tvName;
        @BindView(R.id.item_jewelry_collection_grid_tv_sale)
        TextView tvSale;
        @BindView(R.id.item_jewelry_collection_grid_tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.item_jewelry_collection_grid_tv_original_price)
        TextView tvOriginalPrice;

        public JewelryCollectionGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the product of a tapped card.
     */
    public interface OnJewelryCollectionGridListener {
        void onItemClick(GSProductModel item);
    }
}
