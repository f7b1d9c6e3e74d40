/*
 * Shows a horizontal row of product cards, where one list can also hold see-more entries drawn
 * with their own layout. The caller sets the product list and the listener; the adapter then picks
 * a view type per row from a marker in the product description, inflates the matching layout and
 * fills it. Each card's width and minimum height come from the screen width given to the
 * constructor. Taps on a product or on the see-more tile go back through the listener interface.
 */
package agc.com.theme.home.viewholder.cosmetic.product_slider.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.ImageCardView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CosmeticProductSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    /**
     * These two values are returned by getItemViewType and compared in onCreateViewHolder; only
     * the see-more value is tested, and any other value inflates a product card.
     */
    private static final int VIEW_TYPE_ITEM = 100;
    private static final int VIEW_TYPE_SEE_MORE = 101;
    private List<GSProductModel> data;
    private OnCosmeticCarouselListener listener;

    private int imageItemWidth = 0;
    private int imageItemHeight = 0;

    public CosmeticProductSliderAdapter(int screenWidth) {
        // Scales a 127 by 240 card against a 375-wide screen. For a 1080 px screen, width is 127 *
        // 1080 / 375 = 365.76, cast to 365, and height is 1080 * 240 / 375 = 691.2, cast to 691.
        this.imageItemWidth = (int)(127.0 * screenWidth / 375.0);
        this.imageItemHeight = (int)(screenWidth * 240.0 / 375.0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();

        if (viewType == VIEW_TYPE_SEE_MORE) {
            View seeMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cosmetic_product_slider_see_more, parent, false);
            return new CosmeticProductSliderSeeMoreViewHolder(seeMoreView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cosmetic_product_slider, parent, false);

        return new CosmeticProductSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class rather than the view type, so each holder always
        // gets the binder that matches its fields.
        if (holder instanceof CosmeticProductSliderViewHolder) {
            bindCosmeticProduct((CosmeticProductSliderViewHolder) holder, position);

            return;
        }

        if (holder instanceof CosmeticProductSliderSeeMoreViewHolder) {
            bindCosmeticSeeMore((CosmeticProductSliderSeeMoreViewHolder) holder, position);

            return;
        }
    }

    private void bindCosmeticProduct(CosmeticProductSliderViewHolder holder, int position) {
        // Position indexes straight into the list, so setData must have supplied a list with at
        // least this many entries.
        final GSProductModel gsProductModel = this.data.get(position);

        // Only the first image is shown; a null or empty image list falls back to the default
        // placeholder.
        if (gsProductModel.getLstImages() != null && gsProductModel.getLstImages().size() > 0) {
            holder.ivImages.loadImage(gsProductModel.getLstImages().get(0));
        } else {
            holder.ivImages.setImageResource(R.drawable.place_holder_default_image);
        }

        holder.tvName.setText(gsProductModel.getName());

        // A contact-price product hides both the sale label and the original price and shows a
        // label with an icon in place of the price.
        if (gsProductModel.isShowContactPrice()){
            holder.tvSale.setVisibility(View.GONE);
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.tvCurrentPrice.setText(R.string.label_price_contact);
            holder.tvCurrentPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            // Holders are recycled, so the contact icon that an earlier binding may have set is
            // removed here.
            holder.tvCurrentPrice.setCompoundDrawables(null, null, null, null);
            holder.tvCurrentPrice.setText(gsProductModel.getNewPriceString());
            // With no discount the original price is INVISIBLE rather than GONE, so it keeps its
            // space and cards stay aligned; the sale label is removed entirely.
            if (gsProductModel.getDiscount() <= 0) {
                holder.tvSale.setVisibility(View.GONE);
                holder.tvOriginalPrice.setVisibility(View.INVISIBLE);
            } else {
                holder.tvSale.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText(gsProductModel.getUnitPriceString());
                // This replaces all of the paint flags with strikethrough alone, instead of adding
                // it to the flags already set.
                holder.tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // The click handler reads the position back from the tag when the tap happens, so a
        // recycled holder reports the product it was last bound to.
        holder.llContainer.setTag(position);
        holder.llContainer.setOnClickListener(view -> {
            if (listener != null) {
                final int tag = (Integer) holder.llContainer.getTag();
                GSProductModel item = this.data.get(tag);
                listener.onItemClick(item);
            }
        });
    }

    private void bindCosmeticSeeMore(CosmeticProductSliderSeeMoreViewHolder holder, int position) {
        final GSProductModel gsProductModel = this.data.get(position);
        // The see-more entry's id and name are sent as the sub-collection id and the title.
        holder.llContainer.setOnClickListener(view -> listener.onSeeMoreClick(gsProductModel.getId(), gsProductModel.getName()));
        // The icon is tinted with the theme's secondary color, which covers the drawable's own
        // colors.
        holder.ivIconSeeMore.setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt(), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as empty, so getItemViewType and the binders never
        // run on null data.
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry counts as a see-more tile only when its description equals this marker exactly;
        // any other value, including null, gives a product card.
        if ("SEE_MORE".equals(this.data.get(position).getDescription())) {
            return VIEW_TYPE_SEE_MORE;
        }
        return VIEW_TYPE_ITEM;
    }

    public void setData(List<GSProductModel> data) {
        this.data = data;
    }

    public void setListener(OnCosmeticCarouselListener listener) {
        this.listener = listener;
    }

    class CosmeticProductSliderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cosmetic_carousel_ll_container)
        LinearLayout llContainer;
        @BindView(R.id.item_cosmetic_carousel_iv_image)
        ImageCardView ivImages;
        @BindView(R.id.item_cosmetic_carousel_tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.item_cosmetic_carousel_tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.item_cosmetic_carousel_tv_sale)
        TextView tvSale;
        @BindView(R.id.item_cosmetic_carousel_tv_name)
        TextView tvName;

        public CosmeticProductSliderViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


            // Size the item to the width and minimum height computed from the screen width

            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            // Both holder types take their width from the outer adapter, so product cards and
            // see-more tiles have the same width.
            layoutParams.width = CosmeticProductSliderAdapter.this.imageItemWidth;
            llContainer.setLayoutParams(layoutParams);

            llContainer.setMinimumHeight(imageItemHeight);
        }


    }

    class CosmeticProductSliderSeeMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cosmetic_product_slider_ll_see_more_container)
        LinearLayout llContainer;
        @BindView(R.id.item_cosmetic_product_slider_iv_icon_see_more)
        ImageView ivIconSeeMore;

        public CosmeticProductSliderSeeMoreViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Size the item to the width and minimum height computed from the screen width
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            layoutParams.width = CosmeticProductSliderAdapter.this.imageItemWidth;
            llContainer.setLayoutParams(layoutParams);

            llContainer.setMinimumHeight(imageItemHeight);
        }
    }

    /**
     * The owner of the slider supplies this listener; it handles product taps and see-more taps.
     */
    public interface OnCosmeticCarouselListener {
        void onItemClick(GSProductModel productModel);

        void onSeeMoreClick(long subCollectionId, String title);
    }
}
