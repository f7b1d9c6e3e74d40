/*
 * Supplies banner rows to a RecyclerView from a ThemeSchemaImage1 array given through setImages.
 * Every row gets the same pixel size, computed once in the constructor from the screen width and
 * applied when each holder is made. Each row's container holds its banner as a tag, and a tap
 * hands that banner to the listener if one is set.
 */
package agc.com.theme.home.viewholder.cosmetic.banner_scroll.adapter;

import agc.com.R;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CosmeticBannerScrollAdapter extends RecyclerView.Adapter<CosmeticBannerScrollAdapter.CosmeticBannerScrollViewHolder> {
    private int imageWidth;
    private int imageHeight;

    private ThemeSchemaImage1[] images;

    private OnCosmeticBannerScrollListener listener;

    public CosmeticBannerScrollAdapter(int phoneScreenWidth) {
        //Image height = 119, width = 213;
        imageWidth = (int) ((phoneScreenWidth * 213d)/375d);
        // Width is the screen width scaled by 213/375, and height keeps the 213:119 ratio. On a
        // 1080 px screen, 1080*213/375 = 613.44 truncates to 613, and 613*119/213 = 342.47
        // truncates to 342.
        imageHeight = (int) ((imageWidth * 119d)/213d);
    }

    @Override
    public CosmeticBannerScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_cosmetic_banner_scroll, parent, false);

        return new CosmeticBannerScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CosmeticBannerScrollViewHolder holder, final int position) {
        holder.ivImage.loadImage(images[position].getDataImage1());

        // The click reads the banner back from the tag, so a recycled row reports the item it was
        // last bound to.
        holder.llContainer.setTag(images[position]);
        holder.llContainer.setOnClickListener(v -> {
            if (listener != null) {
                ThemeSchemaImage1 tag = (ThemeSchemaImage1) v.getTag();
                listener.onBannerClick(tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array, as before the first setImages, gives zero rows, so onBindViewHolder never
        // indexes it.
        return images == null ? 0 : images.length;
    }

    public void setImages(ThemeSchemaImage1[] images) {
        this.images = images;
    }

    public void setListener(OnCosmeticBannerScrollListener listener) {
        this.listener = listener;
    }

    class CosmeticBannerScrollViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cosmetic_banner_scroll_ll_container)
        LinearLayout llContainer;

        @BindView(R.id.item_cosmetic_banner_scroll_iv_banner)
        ImageCardView ivImage;

        public CosmeticBannerScrollViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();

            // The holder is an inner class, so it reads the adapter's sizes directly.
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;

            llContainer.setLayoutParams(layoutParams);
        }
    }

    public interface OnCosmeticBannerScrollListener {
        void onBannerClick(ThemeSchemaImage1 image);
    }
}
