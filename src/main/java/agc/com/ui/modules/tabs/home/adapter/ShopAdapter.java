/*
 * Shows shops in a RecyclerView, one row per ShopModel, with the store image and name. Every
 * holder is created with the same row layout and content description. bindView fills the row and
 * records that shop's id and store type on the holder.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.modules.tabs.home.model.ShopModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ItemViewHolder> {

    /**
     * Starts empty. getItemCount reads its size directly, so setData must not be given null.
     */
    private List<ShopModel> mItems = new ArrayList<>();
    private BaseActivity mContext;

    public ShopAdapter(BaseActivity context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        // Every row gets the same content description.
        view.setContentDescription("ListShopMain");
        return new ItemViewHolder(mContext, view);
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a redraw for new data to
     * appear.
     */
    public void setData(List<ShopModel> items) {
        mItems = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindView(mItems.get(position));
    }

    @Override
    public int getItemCount() {

        return mItems.size();
    }

    public static class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.item_shop_img_shop)
        protected ImageCardView imgView;
        @BindView(R.id.item_shop_shop_name)
        protected FontTextView tvName;
        private long shopId;
        private String shopType;

        public ItemViewHolder(BaseActivity context, View view) {
            super(context, view);
            // The holder itself handles taps on the whole row.
            view.setOnClickListener(this);
        }

        @Override
        public void bindView(Object item) {
            ShopModel model = (ShopModel) item;
            this.imgView.loadImage(model.getStoreImage());
            this.tvName.setText(model.getName());
            // Overwritten on every bind, so a recycled holder holds the id and type of the shop it
            // currently shows.
            this.shopId = model.getId();
            this.shopType = model.getStoreType();
        }

        @Override
        public void onClick(View v) {
        }
    }
}
