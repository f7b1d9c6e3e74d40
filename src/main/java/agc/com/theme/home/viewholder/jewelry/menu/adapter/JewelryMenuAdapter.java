/*
 * A recycler adapter that shows each CollapsibleMenuItem's name in an item_jewelry_menu row and
 * reports taps to an optional OnJewelryMenuListener. The list is held by reference through
 * setMenus. Callers must trigger a refresh themselves after setting it, as the menu holder does
 * with notifyDataSetChanged.
 */
package agc.com.theme.home.viewholder.jewelry.menu.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class JewelryMenuAdapter extends RecyclerView.Adapter<JewelryMenuAdapter.JewelryMenuViewHolder> {

    private List<CollapsibleMenuItem> menus;
    private OnJewelryMenuListener listener;

    @NonNull
    @Override
    public JewelryMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jewelry_menu, parent, false);

        return new JewelryMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JewelryMenuViewHolder holder, int position) {
        holder.tvMenu.setText(menus.get(position).getName());
        // The bound position is kept in the view's tag and read back when clicked, so the click
        // reports the item bound into this row at that moment.
        holder.tvMenu.setTag(position);
        holder.tvMenu.setOnClickListener(view -> {
            // With no listener set, taps do nothing.
            if (listener == null) return;

            int index = (int) holder.tvMenu.getTag();
            listener.OnMenuClick(menus.get(index));
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMenus is called.
        return menus == null ? 0 : menus.size();
    }

    public void setMenus(List<CollapsibleMenuItem> menus) {
        this.menus = menus;
    }

    public void setListener(OnJewelryMenuListener listener) {
        this.listener = listener;
    }

    class JewelryMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_jewelry_menu_tv_name) TextView tvMenu;

        public JewelryMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnJewelryMenuListener {
        void OnMenuClick(CollapsibleMenuItem menu);
    }
}
