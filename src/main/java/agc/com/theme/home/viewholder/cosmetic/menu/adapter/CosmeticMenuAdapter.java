/*
 * Shows a horizontal list of collapsible menu items, each a title over a square image whose size
 * comes from a width given at construction, and reports taps to an optional listener. setMenu
 * supplies the list. The view holder is an inner class so that it can read the adapter's computed
 * image size when each row is inflated.
 */
package agc.com.theme.home.viewholder.cosmetic.menu.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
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

import java.util.List;

public class CosmeticMenuAdapter extends RecyclerView.Adapter<CosmeticMenuAdapter.CosmeticMenuViewHolder> {

    private List<CollapsibleMenuItem> data;
    private CosmeticMenuListener listener;

    private int imageWith = 0;
    private int imageHeight = 0;

    public CosmeticMenuAdapter(int itemWidth ){
        // Scales the width by 99/375 and uses the result for both sides; for example, itemWidth
        // 375 gives a 99x99 image and 750 gives 198x198, and the int cast truncates any fraction.
        this.imageWith = this.imageHeight = (int)(itemWidth * 99.0/375.0);
    }

    @Override
    public CosmeticMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cosmetic_menu, parent, false);
        return new CosmeticMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CosmeticMenuViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getName());
        holder.ivImage.loadImage(data.get(position).getCollectionImage());
        // The position is stored as the container's tag so that the click handler reads the
        // position from the latest bind rather than a captured one.
        holder.llContainer.setTag(position);
        holder.llContainer.setOnClickListener(v -> {
            if(listener != null){
                Integer index = (Integer) holder.llContainer.getTag();
                listener.onMenuClick(data.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setMenu is called, is shown as zero rows.
        return data == null ? 0 : data.size();
    }

    public void setMenu(List<CollapsibleMenuItem> data){
        this.data = data;
    }

    public void setListener(CosmeticMenuListener listener) {
        this.listener = listener;
    }

    class CosmeticMenuViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_cosmetic_menu_iv_image)
        ImageCardView ivImage;
        @BindView(R.id.item_cosmetic_menu_tv_name)
        TextView tvTitle;
        @BindView(R.id.item_cosmetic_menu_ll_container)
        LinearLayout llContainer;

        public CosmeticMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The container is given the same width as the image, so each row is exactly as wide
            // as its picture.
            this.llContainer.getLayoutParams().width = imageWith;
            ViewGroup.LayoutParams layoutParams = this.ivImage.getLayoutParams();
            layoutParams.width = imageWith;
            layoutParams.height = imageHeight;
            this.ivImage.setLayoutParams(layoutParams);
        }
    }

    public interface CosmeticMenuListener{
        void onMenuClick(CollapsibleMenuItem item);
    }
}
