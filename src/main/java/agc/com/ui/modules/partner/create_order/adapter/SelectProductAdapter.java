/*
 * Binds paged ProductData rows for choosing a product while creating an order, and passes the
 * tapped product to an OnProductSelected. Whether modelId is set decides if a row is a model or a
 * plain item. That choice changes the variation text and which stock count is shown. DIFF_CALLBACK
 * identifies rows by getCompareId and redraws them when the price or either stock changes.
 */
package agc.com.ui.modules.partner.create_order.adapter;

import agc.com.R;
import agc.com.databinding.ItemSelectProductBinding;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The paged product search of a partner order: image, name, model, unit, code, price and stock of
 * each product (or model); a tap picks it.
 */
public class SelectProductAdapter extends PagedListAdapter<ProductData, SelectProductAdapter.ProductViewHolder> {

    private static final DiffUtil.ItemCallback<ProductData> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductData>() {
        @Override
        public boolean areItemsTheSame(@NonNull ProductData oldItem, @NonNull ProductData newItem) {
            // getCompareId must not return null, since equals is called on it. Items with the same
            // compare id are treated as the same row across page loads.
            return oldItem.getCompareId().equals(newItem.getCompareId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ProductData oldItem, @NonNull ProductData newItem) {
            // Name, image and codes are not compared, so a row is redrawn only when its price or
            // one of the stocks differs.
            return oldItem.getCompareId().equals(newItem.getCompareId())
                    && oldItem.getPrice() == newItem.getPrice()
                    && oldItem.getItemStock() == newItem.getItemStock()
                    && oldItem.getModelStock() == newItem.getModelStock();
        }
    };

    /**
     * May be null; a tap then does nothing.
     */
    private final OnProductSelected listener;

    public SelectProductAdapter(OnProductSelected listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(ItemSelectProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductData data = getItem(position);
        // A null item is a placeholder that is not loaded yet and is left unbound.
        if (data != null) holder.bindData(data);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemSelectProductBinding binding;

        ProductViewHolder(ItemSelectProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindData(ProductData data) {
            binding.ivProductImage.loadImage(data.itemImage);
            binding.tvProductName.setText(data.getItemName());
            // A model is recognised only by a non-empty modelId; a modelName on its own is
            // ignored.
            boolean hasModel = !StringUtils.isEmpty(data.getModelId());
            binding.tvVariations.setVisibility(hasModel && !StringUtils.isEmpty(data.getModelName()) ? View.VISIBLE : View.GONE);
            // Model names keep their parts separated by '|'. Spacing them turns "Red|XL" into "Red
            // | XL".
            binding.tvVariations.setText(hasModel && data.getModelName() != null ? data.getModelName().replace("|", " | ") : "");
            binding.tvConversionUnit.setVisibility(StringUtils.isEmpty(data.conversionUnitName) ? View.GONE : View.VISIBLE);
            binding.tvConversionUnit.setText(data.conversionUnitName);
            // The SKU wins over the barcode. With sku "A1" and barcode "893" the row shows A1;
            // with an empty sku it shows the barcode, and the view is hidden when both are empty.
            String code = !StringUtils.isEmpty(data.sku) ? data.sku : data.barcode;
            binding.tvProductCode.setVisibility(StringUtils.isEmpty(code) ? View.GONE : View.VISIBLE);
            binding.tvProductCode.setText(code);
            binding.tvProductPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, data.getPrice()));
            // A model shows its own stock, an item without models the item stock.
            long stock = hasModel ? data.getModelStock() : data.getItemStock();
            // The stock is formatted as a rounded number and put into the available-stock string.
            binding.tvStock.setText(binding.tvStock.getContext().getString(R.string.general_available_stock, BCNumberFormat.formatRoundNumber(false, stock)));
            binding.tvBuyXGetY.setVisibility(View.GONE);
            // The click captures this row's data, so rebinding the holder to another product
            // replaces what a tap reports.
            binding.getRoot().setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (listener != null) listener.onSelected(data);
                }
            });
        }
    }

    public interface OnProductSelected {
        void onSelected(ProductData data);
    }
}
