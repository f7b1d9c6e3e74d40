/*
 * Feeds an array of address strings into a RecyclerView, one row per element. Each row inflates
 * the item layout, fills its TextView through ButterKnife and shows the string at its position. A
 * null array gives an empty list rather than a failure.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_address.adapter;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShopAddressAdapter extends RecyclerView.Adapter<ShopAddressAdapter.ShopAddressViewHolder> {
    private String[] addresses = null;

    public ShopAddressAdapter(String[] addresses) {
        this.addresses = addresses;
    }

    @Override
    public ShopAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_address, parent, false);
        return new ShopAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopAddressViewHolder holder, int position) {
        holder.tvAddress.setText(addresses[position]);
    }

    @Override
    public int getItemCount() {
        // Null counts as zero rows, so onBindViewHolder never indexes a null array.
        return null == addresses ? 0 : addresses.length;
    }

    class ShopAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_address_tv_address)
        TextView tvAddress;

        public ShopAddressViewHolder(View itemView) {
            super(itemView);
            // Fills tvAddress from itemView. Without this, onBindViewHolder would call setText on
            // a null field.
            ButterKnife.bind(this, itemView);
        }
    }
}
