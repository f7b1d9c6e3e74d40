/*
 * Shows the line items of one partner order as rows in a RecyclerView. The adapter keeps its own
 * list, filled through setOrderItems, inflates one row layout per item and passes each non-null
 * item to the view holder. The holder fills the image, name, formatted price and quantity, and
 * shows the variation and conversion unit only when they have text. Divider visibility depends on
 * the row position, so the last row has no divider.
 */
package agc.com.ui.modules.partner.order_detail.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.partner_order.PartnerOrderItemModel;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PartnerOrderItemAdapter extends RecyclerView.Adapter<PartnerOrderItemAdapter.PartnerOrderItemViewHolder> {

    /**
     * Created once in the constructor and refilled in place, so it is never null and the reference
     * never changes.
     */
    private List<PartnerOrderItemModel> orderItems;

    public PartnerOrderItemAdapter() {
        orderItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public PartnerOrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_order_detail_item, parent, false);
        return new PartnerOrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerOrderItemViewHolder holder, int position) {
        // A null entry is skipped and that row is not bound.
        if (orderItems.get(position) != null) {
            holder.bindData(orderItems.get(position));
            // With three items, positions 0 and 1 show the divider and position 2 hides it; the
            // else branch must set VISIBLE again because a recycled holder may have been the last
            // row before.
            if (position == orderItems.size() - 1) {
                holder.vLineDivider.setVisibility(View.GONE);
            } else {
                holder.vLineDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    /**
     * Clears the owned list, then copies the given references into it, so later changes to the
     * caller's list do not reach the adapter; null leaves the list empty.
     */
    public void setOrderItems(List<PartnerOrderItemModel> orderItems) {
        this.orderItems.clear();
        if (orderItems != null) {
            this.orderItems.addAll(orderItems);
        }
    }

    class PartnerOrderItemViewHolder extends RecyclerView.ViewHolder {

        ImageCardView ivProductImage;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductQuantity;
        TextView tvConversionUnit;
        TextView tvProductVariation;
        View vLineDivider;

        public PartnerOrderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductPrice = itemView.findViewById(R.id.tvProductPrice);
            tvProductQuantity = itemView.findViewById(R.id.tvProductQuantity);
            tvConversionUnit = itemView.findViewById(R.id.tvConversionUnit);
            tvProductVariation = itemView.findViewById(R.id.tvProductVariation);
            vLineDivider = itemView.findViewById(R.id.vLineDivider);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each optional field sets its visibility in both branches, because a recycled holder
         * keeps whatever visibility the previous item left.
         */
        public void bindData(PartnerOrderItemModel orderItem) {
            ivProductImage.loadImage(orderItem.getImageUrl());
            tvProductName.setText(orderItem.getName());
            // The price is turned into a Double before formatting with a currency symbol.
            tvProductPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(orderItem.getPrice())));
            if (!StringUtils.isEmpty(orderItem.getVariationName())) {
                tvProductVariation.setVisibility(View.VISIBLE);
                // For "Red|L|[100P3rc3nt]" the marker and its leading pipe are removed, giving
                // "Red|L", and the next line makes it "Red | L"; a marker without a pipe before it
                // is not removed.
                String orderVariationName = orderItem.getVariationName().contains("[100P3rc3nt]") ? orderItem.getVariationName().replace("|[100P3rc3nt]", "") : orderItem.getVariationName();
                tvProductVariation.setText(orderVariationName.replace("|", " | "));
            } else {
                tvProductVariation.setVisibility(View.GONE);
            }
            tvProductQuantity.setText(String.valueOf(orderItem.getQuantity()));
            // An empty unit name hides the unit view, so only the quantity shows.
            if (!StringUtils.isEmpty(orderItem.getConversionUnitName())) {
                tvConversionUnit.setVisibility(View.VISIBLE);
                tvConversionUnit.setText(orderItem.getConversionUnitName());
            } else {
                tvConversionUnit.setVisibility(View.GONE);
            }
        }
    }
}
