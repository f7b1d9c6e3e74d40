/*
 * Adapts a list of collapsible menu items into fixed-size horizontal cards. Each card shows the
 * item name in the theme's primary color over its collection image, and a tap reports that item to
 * an optional listener. Card sizes are computed once from the screen width and applied to each
 * holder when it is created. setMenu only stores the list, so callers must notify the adapter
 * themselves.
 */
package agc.com.theme.home.viewholder.milktea.menu.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MilkTeaMenuAdapter extends RecyclerView.Adapter<MilkTeaMenuAdapter.MilkTeaMenuViewHolder> {

    public interface CosmeticMenuListener {
        void onMenuClick(CollapsibleMenuItem menuItem);
    }

    private int imageWith = 0;
    private int imageHeight = 0;
    private List<CollapsibleMenuItem> data;
    private CosmeticMenuListener listener;

    public MilkTeaMenuAdapter(int screenWidth) {
        // A 375px screen gives cards 128 wide and 213 tall; a 750px screen gives 256 by 426.
        imageWith = (int) (screenWidth * 128.0 / 375.0);
        imageHeight= (int) (imageWith * 213.0 / 128.0);
    }

    @Override
    public MilkTeaMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_milktea_menu, viewGroup, false);
        return new MilkTeaMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MilkTeaMenuViewHolder milkTeaMenuViewHolder, int position) {
        milkTeaMenuViewHolder.tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        milkTeaMenuViewHolder.tvTitle.setText(data.get(position).getName());
        milkTeaMenuViewHolder.ivImage.loadImage(data.get(position).getCollectionImage());
        // The position is kept in the tag and read at tap time. Each rebind overwrites it, so a
        // recycled card always reports the item it currently shows.
        milkTeaMenuViewHolder.llContainer.setTag(position);
        milkTeaMenuViewHolder.llContainer.setOnClickListener(v -> {
            if(listener != null) {
                int currentPos = (int) milkTeaMenuViewHolder.llContainer.getTag();
                listener.onMenuClick(data.get(currentPos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list yet, the count is 0, so onBindViewHolder is never reached before setMenu.
        return data == null ? 0 : data.size();
    }

    /**
     * The given list itself is kept and nothing is notified here.
     */
    public void setMenu(List<CollapsibleMenuItem> menus) {
        this.data = menus;
    }

    class MilkTeaMenuViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.item_milktea_menu_ll_container)
        LinearLayout llContainer;

        @BindView(R.id.item_milktea_menu_tv_name)
        TextView tvTitle;

        @BindView(R.id.item_milktea_menu_iv_image)
        ImageCardView ivImage;


        /**
         * Binding runs first because the sizing steps below read the bound container and image
         * views.
         */
        public MilkTeaMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The container is fixed to the image width, so every card has the same width whatever
            // the length of its name.
            llContainer.getLayoutParams().width = imageWith;

            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            layoutParams.width = imageWith;
            layoutParams.height = imageHeight;
            ivImage.setLayoutParams(layoutParams);
        }
    }

    public void setListener(CosmeticMenuListener listener) {
        this.listener = listener;
    }
}
