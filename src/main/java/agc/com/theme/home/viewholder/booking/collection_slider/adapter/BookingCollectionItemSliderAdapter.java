/*
 * Horizontal slider adapter that shows one card per product, with an image, a name and either a
 * price or a contact-for-price label. The constructor derives fixed card image dimensions from a
 * base width. Each view holder applies those dimensions to its image container once, when it is
 * created. The list and click listener are injected through setters, and the caller must call
 * notifyDataSetChanged after setData. A click reads the position stored in the container's tag and
 * passes that product to the listener.
 */
package agc.com.theme.home.viewholder.booking.collection_slider.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.ImageCardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BookingCollectionItemSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GSProductModel> data;
    private OnBookingCollectionItemListener listener;
    private Context context = null;
    private int imageItemWidth =  0;
    private int imageItemHeight = 0;

    public BookingCollectionItemSliderAdapter(int baseWidth) {
        // The sizes scale from a 375-wide reference to 138 by 140. For example, a base width of
        // 1080 gives (int) 397.44 = 397 wide and (int) 403.2 = 403 high.
        this.imageItemWidth = (int) ((baseWidth * 138.0)/ 375.0);
        this.imageItemHeight = (int) (baseWidth * 140.0/ 375.0);
    }


    public void setData(List<GSProductModel> data) {
        this.data = data;
    }

    public void setListener(OnBookingCollectionItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here but is not read anywhere in this adapter.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_service_item, parent, false);
        return new BookingCollectionItemSliderViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((BookingCollectionItemSliderViewHolder)viewHolder, position);
    }

    private void bindItem(BookingCollectionItemSliderViewHolder viewHolder, int position) {
        // This is reached only when getItemCount is above zero, so data is non-null here.
        GSProductModel itemModel = data.get(position);
        // Bind images
        if (itemModel.getLstImages() != null && itemModel.getLstImages().size() > 0) {
            // Only the first image is shown.
            viewHolder.ivImages.loadImage(itemModel.getLstImages().get(0));
        } else {
            viewHolder.ivImages.setImageResource(R.drawable.place_holder_default_image);
        }
        // Bind name
        viewHolder.tvName.setText(itemModel.getName());

        // Bind price
        if (itemModel.isShowContactPrice()) {
            viewHolder.tvCurrentPrice.setText(R.string.label_price_contact);
            viewHolder.tvCurrentPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            // This clears the contact icon that a recycled view may still carry from the other
            // branch.
            viewHolder.tvCurrentPrice.setCompoundDrawables(null, null, null, null);
            viewHolder.tvCurrentPrice.setText(itemModel.getNewPriceString());
        }

        // Bind listener
        viewHolder.llContainer.setTag(position);
        viewHolder.llContainer.setOnClickListener(view -> {
            if (listener != null) {
                Integer selectedPosition = (Integer) viewHolder.llContainer.getTag();
                GSProductModel model = data.get(selectedPosition);
                listener.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the slider shows nothing instead of failing on a null list.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    class BookingCollectionItemSliderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_booking_service_item_ll_image_container)
        CardView llImageContainer;
        @BindView(R.id.item_booking_service_item_ll_container)
        LinearLayout llContainer;
        @BindView(R.id.item_booking_service_item_iv_image)
        ImageCardView ivImages;
        @BindView(R.id.item_booking_service_item_tv_name)
        TextView tvName;

        @BindView(R.id.item_booking_service_item_tv_current_price)
        TextView tvCurrentPrice;

        /**
         * As a non-static inner class, the holder reads the adapter's computed image size. The
         * cast assumes the image container's parent in the item layout is a LinearLayout.
         */
        public BookingCollectionItemSliderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams imgContainerLayoutParams = (LinearLayout.LayoutParams) llImageContainer.getLayoutParams();
            imgContainerLayoutParams.width = imageItemWidth;
            imgContainerLayoutParams.height = imageItemHeight;
            llImageContainer.setLayoutParams(imgContainerLayoutParams);
        }
    }

    public interface OnBookingCollectionItemListener {
        void onItemClick(GSProductModel model);
    }
}
