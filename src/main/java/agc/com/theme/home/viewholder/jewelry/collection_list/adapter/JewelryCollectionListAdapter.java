/*
 * Shows a list of GSProductModel items as cells with a square image, a name and a price. A cell
 * shows either a contact-price label or the current price, plus a sale badge and a struck-through
 * original price when there is a discount. Callers supply the list through setData and click
 * handling through setListener. setData only swaps the list reference, so the RecyclerView
 * refreshes only when one of its notify methods is called. The Context captured in
 * onCreateViewHolder is reused by onBindViewHolder, which RecyclerView always calls after a holder
 * exists.
 */
package agc.com.theme.home.viewholder.jewelry.collection_list.adapter;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class JewelryCollectionListAdapter extends RecyclerView.Adapter<JewelryCollectionListAdapter.JewelryCollectionListViewHolder> {
    private OnJewelryCollectionListListener listener;
    private List<GSProductModel> data;
    private Context context;

    @NonNull
    @Override
    public JewelryCollectionListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Kept in a field because onBindViewHolder has no parent view to take a Context from; it
        // is overwritten on every holder creation.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jewelry_collection_list, viewGroup, false);
        return new JewelryCollectionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JewelryCollectionListViewHolder viewHolder, int i) {
        // The image side is 23% of screen width, truncated to an int, and applied as both width
        // and height: a 1080 px wide screen gives (int) 248.4 = 248 px square.
        int size = (int) (AppUtils.getScreenWidth(context) * 0.23);
        ViewGroup.LayoutParams params = viewHolder.ivImage.getLayoutParams();
        params.width = size;
        params.height = size;
        viewHolder.ivImage.setLayoutParams(params);

        GSProductModel product = data.get(i);
        // Without images the cell's pending request is cleared and the placeholder is shown.
        if (product.getLstImages() != null && product.getLstImages().size() > 0) {
            // Only the first image is loaded, using a URL sized for the full screen width; the
            // placeholder shows until it arrives.
            Glide.with(context)
                    .load(product.getLstImages().get(0).getFullUrl(AppUtils.getScreenWidth(context)))
                    .placeholder(R.drawable.place_holder_default_image)
                    .dontTransform()
                    .dontAnimate()
                    .into(viewHolder.ivImage.getImageView());
        } else {
            Glide.with(context).clear(viewHolder.ivImage.getImageView());
            viewHolder.ivImage.getImageView().setImageResource(R.drawable.place_holder_default_image);
        }
        viewHolder.tvName.setText(product.getName());
        // A contact-price product hides both the sale badge and the original price and shows a
        // label with an icon to its left in place of a number.
        if (product.isShowContactPrice()) {
            viewHolder.tvSale.setVisibility(View.GONE);
            viewHolder.tvOriginalPrice.setVisibility(View.GONE);
            viewHolder.tvCurrentPrice.setText(R.string.label_price_contact);
            viewHolder.tvCurrentPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            // Removes the contact icon that a recycled cell may still carry from an earlier
            // contact-price bind.
            viewHolder.tvCurrentPrice.setCompoundDrawables(null, null, null, null);
            viewHolder.tvCurrentPrice.setText(product.getNewPriceString());
            // A discount of zero or less counts as no sale, so both discount views are hidden.
            if (product.getDiscount() <= 0) {
                viewHolder.tvSale.setVisibility(View.GONE);
                viewHolder.tvOriginalPrice.setVisibility(View.GONE);
            } else {
                viewHolder.tvSale.setVisibility(View.VISIBLE);
                viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                viewHolder.tvOriginalPrice.setText(product.getUnitPriceString());
                // This replaces all of the original price's paint flags with strike-through alone,
                // rather than adding to them.
                viewHolder.tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // The tag records the position of the latest bind, and the click handler reads it when
        // tapped, so a recycled cell reports the item it currently shows.
        viewHolder.llContainer.setTag(i);
        viewHolder.llContainer.setOnClickListener(view -> {
            // Clicks do nothing until setListener has supplied a non-null listener.
            if (listener != null) {
                int position = (int) viewHolder.llContainer.getTag();
                GSProductModel model = data.get(position);
                listener.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind, and no data.get call, happens before setData.
        return data == null ? 0 : data.size();
    }

    public void setListener(OnJewelryCollectionListListener listener) {
        this.listener = listener;
    }

    public void setData(List<GSProductModel> data) {
        this.data = data;
    }

    public interface OnJewelryCollectionListListener {
        void onItemClick(GSProductModel product);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    class JewelryCollectionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_jewelry_collection_list_ll_container)
        LinearLayout llContainer;
        @BindView(R.id.item_jewelry_collection_list_iv_image)
        ImageCardView ivImage;
        @BindView(R.id.item_jewelry_collection_list_tv_name)
        TextView tvName;
        @BindView(R.id.item_jewelry_collection_list_tv_sale)
        TextView tvSale;
        @BindView(R.id.item_jewelry_collection_list_tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.item_jewelry_collection_list_tv_original_price)
        TextView tvOriginalPrice;

        public JewelryCollectionListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
