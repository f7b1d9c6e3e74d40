/*
 * Shows a product's wholesale price tiers in a bottom sheet. Each row gives the minimum quantity
 * of a tier, its price per item and, when the tier is cheaper, what it saves per item against the
 * retail price. newInstance keeps the tiers and retail price on the sheet. initView then hands
 * them to WholesalePricingAdapter, which the variation popup also reuses on its own.
 */
package agc.com.ui.general.item_details.bottom_sheet;

import agc.com.R;
import agc.com.databinding.ItemListWholesalePricingBinding;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.cart.checkout.model.ProductWholesalePricingItem;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the wholesale price tiers of a product: from how many items each applies, the price per
 * item and what it saves against the retail price.
 */
public class WholesalePricingInformationBottomSheet extends BaseBottomSheetDialogFragment {

    RecyclerView rcWholesalePricing;
    ImageView btnClose;

    /**
     * Owned by the sheet: newInstance copies the caller's entries into it, so later adds or
     * removes on the caller's list do not reach the rows.
     */
    private final List<ProductWholesalePricingItem> items = new ArrayList<>();
    private double retailPrice;

    /**
     * A null list leaves the sheet with no tiers, so it opens with an empty list rather than
     * failing.
     */
    public static WholesalePricingInformationBottomSheet newInstance(List<ProductWholesalePricingItem> items, double retailPrice) {
        WholesalePricingInformationBottomSheet sheet = new WholesalePricingInformationBottomSheet();
        if (items != null) {
            sheet.items.addAll(items);
        }
        sheet.retailPrice = retailPrice;
        return sheet;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_wholesale_pricing_information;
    }

    @Override
    protected void initView() {
        btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Dereferences rcWholesalePricing and btnClose, so both must already be bound to the
        // layout from getLayoutDialog before this runs.
        rcWholesalePricing.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        WholesalePricingAdapter adapter = new WholesalePricingAdapter();
        // Passes the retail price with the tiers because each row works out its saving from both.
        adapter.setData(items, retailPrice);
        rcWholesalePricing.setAdapter(adapter);
    }

    /**
     * Rows of item_list_wholesale_pricing; also used by the variation popup of the product detail.
     */
    public static class WholesalePricingAdapter extends RecyclerView.Adapter<WholesalePricingAdapter.TierViewHolder> {
        private final List<ProductWholesalePricingItem> tiers = new ArrayList<>();
        private double retailPrice;

        /**
         * Replaces the rows rather than adding to them; a null list empties the adapter.
         */
        public void setData(List<ProductWholesalePricingItem> tiers, double retailPrice) {
            this.tiers.clear();
            if (tiers != null) {
                this.tiers.addAll(tiers);
            }
            this.retailPrice = retailPrice;
            // A full refresh is needed because any number of rows may have changed at once.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TierViewHolder(ItemListWholesalePricingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TierViewHolder holder, int position) {
            ProductWholesalePricingItem tier = tiers.get(position);
            holder.binding.tvBuyFrom.setText(AppUtils.getString(R.string.minimum_requirement_quantity, String.valueOf(tier.getMinQuantity())));
            holder.binding.tvPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, tier.getPrice()));
            // For example, a retail price of 120,000 and a tier price of 100,000 give a saving of
            // 20,000, shown per item; a tier priced at or above retail gives 0 or less and hides
            // the saving.
            double saving = retailPrice - tier.getPrice();
            if (saving > 0) {
                holder.binding.tvSavingByItem.setVisibility(View.VISIBLE);
                holder.binding.tvSavingByItem.setText(AppUtils.getString(R.string.fix_amount_1, BCNumberFormat.formatPriceWithCurrencySymbol(false, saving)));
            } else {
                // Hiding has to be explicit because a recycled row may still show the saving of
                // the tier it was bound to before.
                holder.binding.tvSavingByItem.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return tiers.size();
        }

        /**
         * Keeps the row binding so that binding a recycled row does no view lookups.
         */
        static class TierViewHolder extends RecyclerView.ViewHolder {
            final ItemListWholesalePricingBinding binding;

            TierViewHolder(ItemListWholesalePricingBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
