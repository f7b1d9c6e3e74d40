/*
 * Shows a paged list of GSProductModel products as cards, and DiffUtil decides which cards change
 * when a new paged list arrives. updateConfig sets three flags that every bind reads, then redraws
 * all cards. Each bind fills the image, name, price, sold count and buttons, and routes taps to
 * the OnCollectionItemListener. colorPrimary is given once; it tints the price and fills the
 * buy-now background, which is built when each holder is made. Rows whose page has not loaded yet
 * are hidden but keep their space.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.widget.FontTextView;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paged product cards of a collection. The collection config decides whether the image, the sold
 * count and the buy-now button are shown; every card has an add-to-cart button.
 */
public class CollectionItemsAdapter extends PagedListAdapter<GSProductModel, CollectionItemsAdapter.CollectionItemViewHolder> {

    /**
     * Items match by id. Contents also compare the new and unit price, so among items with the
     * same id only a price change rebinds the card.
     */
    private static final DiffUtil.ItemCallback<GSProductModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<GSProductModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull GSProductModel oldItem, @NonNull GSProductModel newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GSProductModel oldItem, @NonNull GSProductModel newItem) {
            return oldItem.getId() == newItem.getId()
                    && oldItem.getNewPrice() == newItem.getNewPrice()
                    && oldItem.getUnitPrice() == newItem.getUnitPrice();
        }
    };

    private final int colorPrimary;
    private final OnCollectionItemListener listener;
    /**
     * Defaults until updateConfig runs: the image is shown, and the sold count and buy now are
     * hidden.
     */
    private boolean showImage = true;
    private boolean showSoldCount = false;
    private boolean showBuyNow = false;

    public CollectionItemsAdapter(int colorPrimary, OnCollectionItemListener listener) {
        super(DIFF_CALLBACK);
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    /**
     * A null config keeps the image and hides the sold count and buy now.
     */
    public void updateConfig(CollectionConfigModel config) {
        showImage = config == null || config.isProductImage();
        showSoldCount = config != null && config.isSoldCount();
        showBuyNow = config != null && config.isBuyNow();
        // Every card reads these flags, so the whole list is redrawn rather than single items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_product, parent, false);
        return new CollectionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionItemViewHolder holder, int position) {
        GSProductModel product = getItem(position);
        // A page that is not loaded yet gives a placeholder row.
        if (product == null) {
            // INVISIBLE rather than GONE, so the placeholder keeps the card's size in the grid.
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // A recycled holder may have been hidden by an earlier placeholder, so visibility is
        // restored on every real bind.
        holder.itemView.setVisibility(View.VISIBLE);

        holder.ivImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (showImage) {
            // The image source is chosen in order: itemImage, then the first of lstImages, then
            // the default placeholder drawable. An empty image list falls through to the
            // placeholder.
            if (product.getItemImage() != null) {
                holder.ivImage.loadImage(product.getItemImage());
            } else if (product.getLstImages() != null && !product.getLstImages().isEmpty()) {
                holder.ivImage.loadImage(product.getLstImages().get(0));
            } else {
                holder.ivImage.setImageResource(R.drawable.place_holder_default_image);
            }
        }

        holder.tvName.setText(product.getName());
        holder.tvPrice.setTextColor(colorPrimary);
        // A contact-price product shows the contact label and no original price. Otherwise the
        // original price is shown struck through only when the discount is above 0.
        if (product.isShowContactPrice()) {
            holder.tvPrice.setText(R.string.label_price_contact);
            holder.tvOriginalPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setText(product.getNewPriceString());
            if (product.getDiscount() > 0) {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText(product.getUnitPriceString());
                // OR keeps the view's other paint flags and adds the strike-through.
                holder.tvOriginalPrice.setPaintFlags(holder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvOriginalPrice.setVisibility(View.GONE);
            }
        }

        holder.tvSold.setVisibility(showSoldCount ? View.VISIBLE : View.GONE);
        // The sold text is filled even while hidden, so it is already correct when updateConfig
        // turns it on.
        holder.tvSold.setText(holder.itemView.getContext().getString(R.string.collection_item_sold, product.getSoldStringFormatOnly()));

        holder.btnBuyNow.setVisibility(showBuyNow ? View.VISIBLE : View.GONE);

        // Each of the three tap targets reports the product bound here to the listener.
        holder.itemView.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                listener.onItemClicked(product);
            }
        });
        holder.btnBuyNow.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                listener.onBuyNowBtnClicked(product);
            }
        });
        holder.btnAddToCart.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                listener.onAddToCartBtnClicked(product);
            }
        });
    }

    /**
     * An inner, non-static class so the constructor can read colorPrimary. The corner radius is 4
     * times the display density, so a density of 3.0 gives 12 px.
     */
    class CollectionItemViewHolder extends RecyclerView.ViewHolder {
        final SquareImageView ivImage;
        final FontTextView tvName;
        final FontTextView tvPrice;
        final FontTextView tvOriginalPrice;
        final FontTextView tvSold;
        final FontTextView btnBuyNow;
        final ImageView btnAddToCart;

        CollectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.item_collection_product_iv_image);
            tvName = itemView.findViewById(R.id.item_collection_product_tv_name);
            tvPrice = itemView.findViewById(R.id.item_collection_product_tv_price);
            tvOriginalPrice = itemView.findViewById(R.id.item_collection_product_tv_original_price);
            tvSold = itemView.findViewById(R.id.item_collection_product_tv_sold);
            btnBuyNow = itemView.findViewById(R.id.item_collection_product_btn_buy_now);
            btnAddToCart = itemView.findViewById(R.id.item_collection_product_btn_add_to_cart);

            GradientDrawable buyNowBackground = new GradientDrawable();
            buyNowBackground.setCornerRadius(itemView.getResources().getDisplayMetrics().density * 4);
            buyNowBackground.setColor(colorPrimary);
            btnBuyNow.setBackground(buyNowBackground);
        }
    }

    /**
     * Callbacks for the three tap targets of a card, each given that card's product.
     */
    public interface OnCollectionItemListener {
        void onBuyNowBtnClicked(GSProductModel product);

        void onAddToCartBtnClicked(GSProductModel product);

        void onItemClicked(GSProductModel product);
    }
}
