/*
 * Renders a flat list of ShoppingCartListItemData as a RecyclerView with three row kinds chosen by
 * getItemType. Branch headers, product lines drawn by CheckoutListingAdapter.ItemHolder, and a
 * nested RecyclerView of gifts fed to GiftCartItemAdapter. updateList copies the given rows into
 * the adapter's own list and redraws everything. onBindViewHolder picks the binding by the
 * holder's class, so it follows whatever onCreateViewHolder built for that view type.
 */
package agc.com.ui.modules.tabs.cart.checkout.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import agc.com.ui.modules.tabs.home.adapter.GiftCartItemAdapter;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * The cart as a list of rows (ShoppingCartListItemData): a branch header, a product line, or the
 * gift lines a promotion gives with it.
 */
public class ShoppingCartListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: updateList copies the rows in, so the caller may change its own list
     * afterwards without affecting what is shown.
     */
    private final ArrayList<ShoppingCartListItemData> mItems = new ArrayList<>();

    public void updateList(ArrayList<ShoppingCartListItemData> items) {
        mItems.clear();
        mItems.addAll(items);
        // notifyDataSetChanged rebinds every visible row; no item-level difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ShoppingCartListItemData.ITEM_TYPE_HEADER:
                return new BranchHeaderHolder(inflater.inflate(R.layout.layout_shopping_cart_branch_header, parent, false));
            case ShoppingCartListItemData.ITEM_TYPE_GIFT_LIST:
                return new ItemGiftListHolder(inflater.inflate(R.layout.item_order_history_gift_list, parent, false));
            // Every type other than header and gift list, including unknown values, gets a
            // product-line row.
            default:
                return new CheckoutListingAdapter.ItemHolder(inflater.inflate(R.layout.item_order_history_gift, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShoppingCartListItemData item = mItems.get(position);
        if (holder instanceof BranchHeaderHolder) {
            ((BranchHeaderHolder) holder).tvBranchName.setText(item.getBranchName());
        } else if (holder instanceof ItemGiftListHolder) {
            ((ItemGiftListHolder) holder).bindData(item.getGifts());
        } else if (item.getCartData() != null) {
            ((CheckoutListingAdapter.ItemHolder) holder).bindData(item.getCartData());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class BranchHeaderHolder extends RecyclerView.ViewHolder {
        FontTextView tvBranchName;

        BranchHeaderHolder(View itemView) {
            super(itemView);
            tvBranchName = itemView.findViewById(R.id.layout_shopping_cart_branch_header_tv_branch_name);
        }
    }

    static class ItemGiftListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_gifts)
        RecyclerView rvGifts;

        ItemGiftListHolder(View itemView) {
            super(itemView);
            // ButterKnife fills rvGifts from the @BindView id, so this call must come before
            // rvGifts is used on the next line.
            ButterKnife.bind(this, itemView);
            rvGifts.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        void bindData(ArrayList<ShoppingCartListItemData> gifts) {
            // A recycled gift holder keeps its nested adapter and only swaps the list; the first
            // bind creates the adapter.
            if (rvGifts.getAdapter() instanceof GiftCartItemAdapter) {
                ((GiftCartItemAdapter) rvGifts.getAdapter()).updateList(gifts);
            } else {
                rvGifts.setAdapter(new GiftCartItemAdapter(gifts));
            }
        }
    }
}
