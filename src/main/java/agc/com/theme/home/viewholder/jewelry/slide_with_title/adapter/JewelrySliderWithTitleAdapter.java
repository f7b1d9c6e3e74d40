/*
 * Supplies a RecyclerView with one row per ThemeSchemaImage1 entry; each row shows the entry's
 * title and loads its image, and taps are passed to an optional listener. Callers provide the data
 * with setImages and the listener with setListener. The constructor sets the image size once from
 * the screen width, and every view holder shares that size. Each bound row stores its position in
 * its view tag, so the click handler finds the array entry through that tag when the tap happens.
 */
package agc.com.theme.home.viewholder.jewelry.slide_with_title.adapter;

import agc.com.R;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class JewelrySliderWithTitleAdapter extends RecyclerView.Adapter<JewelrySliderWithTitleAdapter.JewelryMenuViewHolder> {
    
    private ThemeSchemaImage1[] images;
    
    private OnJewelryMenuListener listener;
    private LinearLayout.LayoutParams imageParam;
    
    public JewelrySliderWithTitleAdapter(int screenWidth) {
        super();
        // The width is 240/375 of the screen and the height is half of the width. For a 750 px
        // screen, w = 480 and h = 240.
        int w = (int) (screenWidth * 240.0 / 375.0);
        int h = (int) (w / 2.0);
        this.imageParam = new LinearLayout.LayoutParams(w, h);
    }
    
    @NonNull
    @Override
    public JewelryMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_jewelry_slider_with_title, parent, false);
        return new JewelryMenuViewHolder(rootView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull JewelryMenuViewHolder holder, int position) {
        holder.tvTitle.setText(images[position].getDataTitle1());
        holder.ivImage.loadImage(images[position].getDataImage1());
    
        // The tag is set again on every bind, so a recycled row's click finds the item that the
        // row shows now.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view->{
            if (listener != null) {
                int pos = (int) holder.itemView.getTag();
                listener.OnMenuClick(images[pos]);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // If no array has been set yet, the list is empty and no error is raised.
        return images == null ? 0 : images.length;
    }
    
    class JewelryMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_jewelry_slider_with_title_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_jewelry_slider_with_title_iv_image)
        ImageCardView ivImage;
    
        public JewelryMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All holders use the same LayoutParams object built in the constructor.
            ivImage.setLayoutParams(imageParam);
        }
    }
    
    public void setImages(ThemeSchemaImage1[] images) {
        this.images = images;
    }
    
    public void setListener(OnJewelryMenuListener listener) {
        this.listener = listener;
    }
    
    public interface OnJewelryMenuListener {
        void OnMenuClick(ThemeSchemaImage1 image);
    }
}
