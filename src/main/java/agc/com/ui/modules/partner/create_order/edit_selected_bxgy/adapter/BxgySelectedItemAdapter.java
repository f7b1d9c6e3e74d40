/*
 * Edits the rows of a buy-x-get-y promotion in a RecyclerView, changing the ProductData objects in
 * place and reporting each change to a CallBackListener. setData supplies the rows and
 * setBxgyPromo the promotion used to find variations. setMaxGiftQuantity sets the limit, which is
 * checked against getSelectedGiftQuantity, the sum of the quantities of ticked gifts. bindData
 * wires each row's checkbox, variation text and minus and plus buttons. After the listener changes
 * a variation, updateUI redraws that row.
 */
package agc.com.ui.modules.partner.create_order.edit_selected_bxgy.adapter;

import agc.com.R;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a buy-x-get-y promotion being edited: the items bought for it (BXGY_ITEM) or the gifts
 * (BXGY_GIFT). Gifts can be ticked; a row whose item has variations shows the chosen one and opens
 * the picker; quantities go up and down by one, at least 1, and ticked gifts together not above the
 * gift limit.
 */
public class BxgySelectedItemAdapter extends RecyclerView.Adapter<BxgySelectedItemAdapter.ItemViewHolder> {

    /**
     * The list given to setData is kept as it is, so later changes the caller makes to it show
     * here.
     */
    private List<ProductData> data = new ArrayList<>();
    private Promo bxgyPromo;
    private CallBackListener listener;
    /**
     * Integer.MAX_VALUE leaves gifts unlimited until setMaxGiftQuantity is called.
     */
    private int maxGiftQuantity = Integer.MAX_VALUE;

    /**
     * Does not redraw; the caller must notify the adapter or set the data before the list is
     * shown.
     */
    public void setData(List<ProductData> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setBxgyPromo(Promo bxgyPromo) {
        this.bxgyPromo = bxgyPromo;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws all rows. Ticks that already exceed a lower limit stay; the limit only stops further
     * ticks and increases.
     */
    public void setMaxGiftQuantity(int maxGiftQuantity) {
        this.maxGiftQuantity = maxGiftQuantity;
        notifyDataSetChanged();
    }

    /**
     * Redraws the row of this product, e.g. after its variation was picked.
     */
    public void updateUI(ProductData item) {
        // indexOf uses ProductData's equals; an item not in the list is ignored.
        int index = data.indexOf(item);
        if (index >= 0) notifyItemChanged(index);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bxgy_selected_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private boolean isGift(ProductData item) {
        // Any other bxgyType, null included, counts as a bought item.
        return "BXGY_GIFT".equals(item.bxgyType);
    }

    /**
     * Ticked gifts with quantities 2 and 1 plus an unticked gift of 5 give 3.
     */
    private long getSelectedGiftQuantity() {
        long quantity = 0;
        for (ProductData item : data) {
            if (isGift(item) && item.isSelected) quantity += item.getBuyingQuantity();
        }
        return quantity;
    }

    /**
     * Gifts take their variations from the promo's gift list, bought items from its combo list.
     */
    private List<ItemModel> getVariations(ProductData item) {
        // Without a promo or an item id no variations are found, so the variation text stays
        // hidden.
        if (bxgyPromo == null || StringUtils.isEmpty(item.getItemId())) return new ArrayList<>();
        if (isGift(item)) return bxgyPromo.getAllVariationsOfGiftItem(item.getItemId());
        if (bxgyPromo.getComboInfo() != null) {
            for (ComboInfo combo : bxgyPromo.getComboInfo()) {
                // The first combo with the same item id and non-null models wins.
                if (item.getItemId().equals(combo.getItemId()) && combo.getItemModels() != null) return combo.getItemModels();
            }
        }
        return new ArrayList<>();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox cbSelected;
        private final ImageCardView ivImage;
        private final TextView tvName;
        private final TextView tvVariation;
        private final TextView tvPrice;
        private final ImageView ivMinus;
        private final TextView tvQuantity;
        private final ImageView ivPlus;

        ItemViewHolder(View itemView) {
            super(itemView);
            cbSelected = itemView.findViewById(R.id.cbBxgyItemSelected);
            ivImage = itemView.findViewById(R.id.ivBxgyItemImage);
            tvName = itemView.findViewById(R.id.tvBxgyItemName);
            tvVariation = itemView.findViewById(R.id.tvBxgyItemVariation);
            tvPrice = itemView.findViewById(R.id.tvBxgyItemPrice);
            ivMinus = itemView.findViewById(R.id.ivBxgyItemMinus);
            tvQuantity = itemView.findViewById(R.id.tvBxgyItemQuantity);
            ivPlus = itemView.findViewById(R.id.ivBxgyItemPlus);
        }

        void bindData(ProductData item) {
            boolean gift = isGift(item);
            ivImage.loadImage(item.itemImage);
            tvName.setText(item.getItemName());
            // A chosen variation's price overrides the item's own price.
            double price = item.selectedItemModel != null ? item.selectedItemModel.getPrice() : item.getPrice();
            tvPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, price));
            tvQuantity.setText(String.valueOf(item.getBuyingQuantity()));

            cbSelected.setVisibility(gift ? View.VISIBLE : View.GONE);
            // The old listener is removed before setChecked. Otherwise, restoring the tick of a
            // recycled row would run the check logic of the item it showed before.
            cbSelected.setOnCheckedChangeListener(null);
            cbSelected.setChecked(item.isSelected);
            cbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // A gift may not be ticked if it would take the gifts above the promotion's limit.
                if (isChecked && !item.isSelected
                        && getSelectedGiftQuantity() + item.getBuyingQuantity() > maxGiftQuantity) {
                    // With a limit of 3 and ticked gifts totalling 2, ticking a gift of quantity 2
                    // gives 4 > 3, so the box is unticked again. That unticking calls this
                    // listener once more with isChecked false, which sets isSelected false and
                    // notifies the listener.
                    buttonView.setChecked(false);
                    return;
                }
                item.isSelected = isChecked;
                if (listener != null) listener.onUpdateSelectedItem(item);
            });

            // Variations are looked up again through getVariations on every bind.
            boolean hasVariations = !getVariations(item).isEmpty();
            tvVariation.setVisibility(hasVariations ? View.VISIBLE : View.GONE);
            String variationName = item.selectedItemModel != null ? item.selectedItemModel.getModelName() : item.getModelName();
            // With no name the select-variation prompt is shown; names with '|' are spaced, as in
            // "Red | XL".
            tvVariation.setText(StringUtils.isEmpty(variationName)
                    ? itemView.getContext().getString(R.string.select_variation)
                    : variationName.replace("|", " | "));
            tvVariation.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (listener != null) listener.onSelectVariation(item);
                }
            });

            ivMinus.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // This button never takes the quantity below 1.
                    if (item.getBuyingQuantity() <= 1) return;
                    item.setBuyingQuantity(item.getBuyingQuantity() - 1);
                    changeQuantity(item);
                }
            });
            ivPlus.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // A ticked gift may not take the gifts above the promotion's limit.
                    if (gift && item.isSelected && getSelectedGiftQuantity() >= maxGiftQuantity) return;
                    // With a limit of 3 and ticked gifts totalling 3 the plus is blocked. Unticked
                    // gifts and bought items have no upper bound here.
                    item.setBuyingQuantity(item.getBuyingQuantity() + 1);
                    changeQuantity(item);
                }
            });
        }

        private void changeQuantity(ProductData item) {
            // Only the quantity text is updated, not the whole row, and the listener hears of
            // every change.
            tvQuantity.setText(String.valueOf(item.getBuyingQuantity()));
            if (listener != null) listener.onUpdateQuantity(item);
        }
    }

    public interface CallBackListener {
        void onSelectVariation(ProductData bxgyItem);

        void onUpdateQuantity(ProductData bxgyItem);

        void onUpdateSelectedItem(ProductData bxgyItem);
    }
}
