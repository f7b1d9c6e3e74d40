/*
 * Shows a row of image thumbnails loaded with Glide and keeps one index as the selected one.
 * selectedPosition starts from the constructor argument, and onBindViewHolder uses it to set the
 * selected state of each row's root frame. A tap on a different thumbnail rebinds the old and new
 * selected rows and reports the new index to the listener. A tap on the thumbnail that is already
 * selected does nothing.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ThumbImageAdapter extends RecyclerView.Adapter<ThumbImageAdapter.ThumbImageViewHolder> {


    private final OnThumbImageListener listener;

    private final List<AmazonImageModel> listData;

    /**
     * Index of the highlighted thumbnail; the constructor turns negative input into 0.
     */
    private int selectedPosition = 0;


    public ThumbImageAdapter(OnThumbImageListener listener,
                             List<AmazonImageModel> listData,
                             int selectedImagePos) {
        this.listener = listener;
        this.listData = listData;

        // A negative start index such as -1 becomes 0, so the first image is highlighted; values
        // of 0 or more are kept as given.
        if (selectedImagePos < 0) {
            this.selectedPosition = 0;
        } else {
            this.selectedPosition = selectedImagePos;
        }
    }

    @Override
    public ThumbImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb_image, parent, false);
        return new ThumbImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbImageViewHolder holder, int position) {

        // Glide shows the placeholder drawable while the full URL loads, and loading into a
        // recycled view replaces the earlier request for that view.
        Glide.with(holder.imageView.getContext())
                .load(listData.get(position).getFullUrl())
                .placeholder(R.drawable.place_holder_default_image)
                .into(holder.imageView);

        // Only the row whose position equals selectedPosition is marked as selected.
        holder.flRoot.setSelected(holder.getBindingAdapterPosition() == selectedPosition);

        holder.itemView.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {

                // clicked same image
                if (selectedPosition == holder.getBindingAdapterPosition()) {
                    // Returning early skips the rebinds and the listener call when the same image
                    // is tapped again.
                    return;
                }

                // With thumbnail 0 selected and thumbnail 3 tapped, row 0 rebinds as unselected,
                // selectedPosition becomes 3, and row 3 rebinds as selected before the listener
                // receives 3.
                notifyItemChanged(selectedPosition);

                selectedPosition = holder.getBindingAdapterPosition();

                notifyItemChanged(selectedPosition);

                if (listener != null) {
                    listener.onImageClicked(selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ThumbImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        SquareImageView imageView;

        @BindView(R.id.fl_root)
        FrameLayout flRoot;

        public ThumbImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it to learn the newly
     * selected index.
     */
    interface OnThumbImageListener {
        void onImageClicked(int position);
    }
}
