/*
 * Renders one partial delivery of an order: its id, status, product count, delivery method,
 * cash-on-delivery amount, last update time and an optional tracking code. Views are bound once by
 * ButterKnife in the constructor. fillData rewrites them and replaces both click listeners on
 * every bind, so each listener works on the model bound last. Tapping the status shows a tooltip
 * whose text comes from getDeliveryTooltip, and tapping the tracking code copies it to the
 * clipboard.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.me.order_history.model.PartialDeliveryInfoModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PartialDeliveryInformationViewHolder extends BaseOrderHistoryViewHolder {

    @BindView(R.id.tvDeliveryId)
    FontTextView tvDeliveryId;

    @BindView(R.id.tvDeliveryStatus)
    FontTextView tvDeliveryStatus;

    @BindView(R.id.tvTrackingCode)
    FontTextView tvTrackingCode;

    @BindView(R.id.tvProducts)
    FontTextView tvProducts;

    @BindView(R.id.tvDeliveryBy)
    FontTextView tvDeliveryBy;

    @BindView(R.id.tvCODAmount)
    FontTextView tvCODAmount;

    @BindView(R.id.tvUpdatedDate)
    FontTextView tvUpdatedDate;

    public PartialDeliveryInformationViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {
        // Unlike the other holders, this one does not call super.fillData. Any model that is not a
        // PartialDeliveryInfoModel leaves the views unchanged.
        if (!(data instanceof PartialDeliveryInfoModel)) return;
        final PartialDeliveryInfoModel partialDeliveryInfo = (PartialDeliveryInfoModel) data;
        // The id gets a D prefix, so id 42 is shown as D42.
        String deliveryId = "D" + partialDeliveryInfo.getId();
        tvDeliveryId.setText(deliveryId);

        // Delivery Status
        tvDeliveryStatus.setText(StringUtils.renderDeliveryStatus(
                partialDeliveryInfo.status, tvDeliveryStatus.getContext()));

        // The status text takes the primary color from the app's mobile theme config.
        tvDeliveryStatus.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        tvDeliveryStatus.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The tooltip text is looked up at tap time from the model captured when this row
                // was bound.
                String message = getDeliveryTooltip(
                        tvDeliveryStatus.getContext(),
                        partialDeliveryInfo.status);

                        AppUtils.getToolTipInfo(
                                tvDeliveryStatus.getContext(),
                                message,
                                0.55d
                        ).showAlignBottom(tvDeliveryStatus);
            }
        });

        // Products
        tvProducts.setText(BCNumberFormat.formatNumber(partialDeliveryInfo.products));

        // Delivery
        tvDeliveryBy.setText(StringUtils.renderOrderDeliveryMethod(partialDeliveryInfo.deliveryBy, tvDeliveryBy.getContext()));

        // COD Amount
        tvCODAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(partialDeliveryInfo.codAmount)));

        // Updated Date
        String formattedDate = DateHelper.formatDateStrToStr(partialDeliveryInfo.updateDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                tvUpdatedDate.getContext().getString(R.string.general_simple_date_format));
        tvUpdatedDate.setText(formattedDate);

        // Tracking Code
        if (!TextUtils.isEmpty(partialDeliveryInfo.trackingCode)) {
            tvTrackingCode.setVisibility(View.VISIBLE);
            tvTrackingCode.setText(partialDeliveryInfo.trackingCode);
            // The code is kept as the view's tag, and the click handler reads it back from there
            // rather than from the model.
            tvTrackingCode.setTag(partialDeliveryInfo.trackingCode);
            tvTrackingCode.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Any failure while copying is swallowed, and in that case no success snackbar
                    // is shown.
                    try {
                        String trackingCode = (String) tvTrackingCode.getTag();
                        ClipboardManager clipboard = (ClipboardManager) tvTrackingCode.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Tracking Code", trackingCode);
                        clipboard.setPrimaryClip(clip);
                        GoSellStatusSnackbar.INSTANCE.shortSuccess(R.string.copied);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            tvTrackingCode.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each known delivery status string to its tooltip resource. An unknown status is
     * returned as is, so the tooltip shows the raw code. A null status throws, because switching
     * on a null String raises NullPointerException.
     */
    private String getDeliveryTooltip(Context context, String status) {
        switch (status) {
            case "PICKUP_PENDING":
                return context.getString(R.string.delivery_status_pick_up_pending_tooltip);
            case "PICKED_UP":
                return context.getString(R.string.delivery_status_picked_up_tooltip);
            case "DEPARTURE":
                return context.getString(R.string.delivery_status_departure_tooltip);
            case "SHIPPING":
                return context.getString(R.string.delivery_status_shipping_tooltip);
            case "ARRIVED":
                return context.getString(R.string.delivery_status_arrived_tooltip);
            case "DELIVERED":
                return context.getString(R.string.delivery_status_delivered_tooltip);
            case "CANCELLED":
                return context.getString(R.string.delivery_status_cancelled_tooltip);
            case "ON_HOLD":
                return context.getString(R.string.delivery_status_on_hold_tooltip);
            case "ON_RETURN":
                return context.getString(R.string.delivery_status_on_return_tooltip);
            case "RETURNED":
                return context.getString(R.string.delivery_status_returned_tooltip);
            default:
                return status;
        }
    }
}
