/*
 * Shows shop photos as square thumbnails in a RecyclerView, one row per string in the list. Rows
 * come from MarketScreenHolderGenerator with the photo layout, and each bind loads one image into
 * the row's SquareImageView. The list is supplied through setData.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.general.viewholder.MarketScreenHolderGenerator;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ShopProfilePhotoAdapter extends RecyclerView.Adapter<ShopProfilePhotoAdapter.ItemViewHolder>{
    /**
     * Empty until setData is called, so the count starts at 0.
     */
    private List<String> mItems = new ArrayList<>();

    public static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_shop_profile_photot_img)
        SquareImageView imgView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(Object object) {
            String stringUrl = (String)object;
            // The suffix is appended to the stored string, so the list holds base values without
            // it; for example, a stored "abc" loads "abc_t.jpg".
            imgView.loadImage(stringUrl + "_t.jpg");
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder =
                (ItemViewHolder) MarketScreenHolderGenerator.getInstance()
                        .createHolderByLayout(parent, R.layout.item_shop_profile_photo, ItemViewHolder.class);
        return holder;
    }

    public void setData(List<String> data){
        // Only swaps the list reference; this method sends no change notification.
        mItems = data;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindView(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
