/*
 * Lists the items that blocked a buy-link checkout, one row per BuyLinkItemErrorModel. The
 * activity fills the list through setItems and then notifies the adapter. Each row binds through
 * BuyLinkItemViewHolder.bindItem, which takes name, image, variation, price and quantity from the
 * item's error parameters when present and from the item itself otherwise. It then maps the server
 * error key to a localized message and greys the row with the cover views whenever a message is
 * shown.
 */
package agc.com.ui.modules.tabs.cart.buy_link.adapter;

import agc.com.R;
import agc.com.ui.general.model.buy_link.BuyLinkItemErrorModel;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class BuyLinkItemAdapter extends RecyclerView.Adapter<BuyLinkItemAdapter.BuyLinkItemViewHolder> {
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so no outside list is
     * held.
     */
    private final List<BuyLinkItemErrorModel> items = new ArrayList<>();

    @Override
    public BuyLinkItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_link_item, parent, false);
        return new BuyLinkItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyLinkItemViewHolder holder, int position) {
        BuyLinkItemErrorModel buyLinkItemErrorModel = items.get(position);
        // Null entries are counted in getItemCount but skip binding.
        if (buyLinkItemErrorModel != null) {
            holder.bindItem(buyLinkItemErrorModel);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given list, which must not be null. The adapter is not notified here, so callers
     * must call notifyDataSetChanged afterwards.
     */
    public void setItems(List<BuyLinkItemErrorModel> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public class BuyLinkItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItemImage)
        ImageCardView ivItemImage;

        @BindView(R.id.tvItemName)
        TextView tvItemName;

        @BindView(R.id.tvItemVariation)
        TextView tvItemVariation;

        @BindView(R.id.tvItemPrice)
        TextView tvItemPrice;

        @BindView(R.id.tvItemQuantity)
        TextView tvItemQuantity;

        @BindView(R.id.tvItemDeleted)
        TextView tvItemError;

        @BindView(R.id.vCoverImage)
        View vCoverImage;

        @BindView(R.id.vCoverInfo)
        View vCoverInfo;

        public BuyLinkItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(BuyLinkItemViewHolder.this, itemView);
        }

        public void bindItem(BuyLinkItemErrorModel buyLinkItemErrorModel) {
            if (buyLinkItemErrorModel == null) {
                return;
            }
            // When the server attaches error parameters, their values win over the item's own
            // fields for every displayed value.
            if (buyLinkItemErrorModel.getItemErrorParam() != null) {
                ivItemImage.loadImage(buyLinkItemErrorModel.getItemErrorParam().getImageUrl());
                tvItemName.setText(buyLinkItemErrorModel.getItemErrorParam().getName());
                tvItemVariation.setText(buyLinkItemErrorModel.getItemErrorParam().getModelName());
                tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, buyLinkItemErrorModel.getItemErrorParam().getPrice()));
                tvItemQuantity.setText(String.valueOf(buyLinkItemErrorModel.getItemErrorParam().getQuantity()));
            } else {
                ivItemImage.loadImage(buyLinkItemErrorModel.getImageUrl());
                tvItemName.setText(buyLinkItemErrorModel.getName());
                tvItemVariation.setText(buyLinkItemErrorModel.getModelName());
                tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, buyLinkItemErrorModel.getPrice()));
                tvItemQuantity.setText(String.valueOf(buyLinkItemErrorModel.getQuantity()));
            }
            // Every branch below sets the error text's visibility explicitly, so a recycled row
            // never keeps a message from the item it showed before.
            if ("error.item.deleted".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.shopping_cart_checkout_item_error_deleted_1);
            } else if ("error.item.expired".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.shopping_cart_checkout_item_error_expired);
            } else if ("error.item.outOfStock".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                // With no conversion unit, only the remaining stock is shown. With a unit, both
                // the requested and the remaining quantity are shown; for example, quantity 5 and
                // remaining 2 fill the two placeholders with the formatted 5 and 2.
                if (TextUtils.isEmpty(buyLinkItemErrorModel.getConversionUnitName())) {
                    tvItemError.setText(tvItemError.getContext().getString(R.string.general_available_stock, BCNumberFormat.formatPriceWithCurrency(false, Long.valueOf(buyLinkItemErrorModel.getRemainingQuantity()))));
                } else {
                    // A null quantity is shown as 0 instead of failing.
                    long quantity = buyLinkItemErrorModel.getQuantity() != null ? buyLinkItemErrorModel.getQuantity().intValue() : 0L;
                    tvItemError.setText(tvItemError.getContext().getString(R.string.buy_link_error_out_of_stock_conversion_unit, BCNumberFormat.formatPriceWithCurrency(false, Long.valueOf(quantity)), BCNumberFormat.formatPriceWithCurrency(false, Long.valueOf(buyLinkItemErrorModel.getRemainingQuantity()))));
                }

            } else if ("error.item.insufficientStock".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.insufficient_stock);
            } else if ("error.item.notFound".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.shopping_cart_checkout_item_error_item_not_found);
            } else if ("error.item.invalidDimension".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.shopping_cart_checkout_item_error_item_no_dimension);
            } else if ("error.accessDenied.branch.inactive".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.flash_sale_shop_cart_error_branch_inactive);
            } else if ("error.item.coupon.invalid".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(R.string.text_invalid_code);
            } else if (!StringUtils.isEmpty(buyLinkItemErrorModel.getMessage())
                    && !"error.coupon.paymentMethod.invalid".equals(buyLinkItemErrorModel.getMessage())) {
                tvItemError.setVisibility(View.VISIBLE);
                tvItemError.setText(buyLinkItemErrorModel.getMessage());
            } else {
                tvItemError.setVisibility(View.GONE);
            }
            // The cover views follow the error text's visibility. An item with no shown error
            // hides the text, so the covers are hidden as well.
            if (tvItemError.getVisibility() == View.VISIBLE) {
                vCoverInfo.setVisibility(View.VISIBLE);
                vCoverImage.setVisibility(View.VISIBLE);
            } else {
                vCoverInfo.setVisibility(View.GONE);
                vCoverImage.setVisibility(View.GONE);
            }
        }
    }
}
