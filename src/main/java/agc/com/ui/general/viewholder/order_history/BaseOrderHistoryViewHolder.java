/*
 * Shared base for the order-history row holders: fillData stores the bound model, and one click
 * listener set in the constructor reads that model at tap time to decide where to go. Product and
 * deal rows open the item details screen, debt-payment rows open a payment info dialog, and other
 * types open the order detail screen. Navigation casts the stored context to BaseActivity, so
 * holders must be created with such an activity as context.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DealOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DebtPaymentItemOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderHistoryDetailActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderPaymentItemInfoDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseOrderHistoryViewHolder extends RecyclerView.ViewHolder {

    public BaseOrderHistoryViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;

        // Because the listener reads mData only when tapped, a recycled holder needs no new
        // listener per bind; before the first fillData a tap does nothing.
        itemView.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (mData == null)
                    return;

                switch (mData.getViewType()) {
                    case BaseOrderHistoryModel.PRODUCT: {
                        // Product taps navigate only inside the order history detail screen;
                        // elsewhere they are ignored.
                        if (!(mContext instanceof OrderHistoryDetailActivity))
                            return;
                        ProdOrderHistoryModel model = (ProdOrderHistoryModel) mData;
                        navigateToMarketProductDetail(model.getItemId(),
                                model.getVariationId());
                    }
                    break;
                    case BaseOrderHistoryModel.DEAL: {
                        DealOrderHistoryModel item = (DealOrderHistoryModel) mData;
                        navigateToMarketProductDetail(item.getId(), null);
                    }
                    break;
                    case BaseOrderHistoryModel.DEBT_PAYMENT_HISTORY_ITEM: {
                        final DebtPaymentItemOrderHistoryModel item = (DebtPaymentItemOrderHistoryModel) mData;
                        navigateToPaymentDetail(item.getPaymentHistoryModel(), item.getCurrency());
                    }
                    break;
                    // Every other view type opens the order detail screen with the order id in an
                    // "OrderInfo" bundle, unless it is inside the order history detail screen or
                    // the id is null.
                    default:
                        // Go to Order detail
                        if (mContext instanceof OrderHistoryDetailActivity ||
                                mData.getId() == null) {
                            return;
                        }

                        Bundle orderInfo = new Bundle();
                        orderInfo.putString("OrderId", mData.getId());

                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("OrderInfo", orderInfo);
                        ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
                        break;
                }
            }
        });
    }

    /**
     * Subclasses call this before their own binding so the click listener sees the current model;
     * passing null clears it and turns taps into no-ops.
     */
    public void fillData(BaseOrderHistoryModel data) {
        this.mData = data;
    }

    /*
     * NAVIGATION
     * */
    private void navigateToMarketProductDetail(String productId, String variationId) {
        // Ids arrive as text and are parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException. A null product id does nothing, and a null variation id just
        // omits that extra.
        if (productId != null) {
            Intent intent = new Intent(mContext, ItemDetailsActivity.class);
            intent.putExtra("From", "OrderHistoryAdapter");
            intent.putExtra("Detail_ItemId", Long.valueOf(productId));

            if (variationId != null) {
                intent.putExtra("Detail_VariationModeId", Long.valueOf(variationId));
            }

            ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
        }
    }

    private void navigateToPaymentDetail(PaymentHistoryModel paymentHistoryModel, String currency) {
        // Shows the dialog on the activity's fragment manager under a fixed tag.
        if (((BaseActivity) mContext).getSupportFragmentManager() != null) {
            OrderPaymentItemInfoDialog.newInstance(paymentHistoryModel, currency).show(((BaseActivity) mContext).getSupportFragmentManager(), "OrderPaymentItemInfoDialog");
        }
    }

    public Context mContext;
    public BaseOrderHistoryModel mData;
}
