/*
 * Shows the highlighted description block of an order. It builds a status title and a sentence
 * from the order status, delivery status, payment method and seller-rejection flag, adds any
 * rejection reason on a new line, and adds a loyalty points message. fillData sets the status and
 * description first and then calls showLoyaltyPoints, which sets the points line's visibility,
 * text and colors from the same status. Models of other types get only the base fillData.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DescOrderHistoryModel;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DescOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {
    @BindView(R.id.item_order_history_desc_tv_status)
    TextView mTvStatus;
    @BindView(R.id.item_order_history_desc_tv_desc)
    TextView mTvDesc;
    @BindView(R.id.item_order_history_rl_order_history_desc_wrapper)
    RelativeLayout mRlContainer;
    @BindView(R.id.tvLoyaltyPoints)
    TextView tvLoyaltyPoints;

    public DescOrderHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel order) {
        super.fillData(order);

        if (order instanceof DescOrderHistoryModel) {
            mRlContainer.setBackgroundColor(Color.parseColor("#FFFAD1"));

            DescOrderHistoryModel model = (DescOrderHistoryModel) order;

            // Both strings start empty. A null status, a status outside the five cases, or an
            // IN_DELIVERY order whose delivery status is in neither group leaves the title and
            // description blank.
            String status = "";
            String desc = "";

            if (model.getStatus() != null) {
                switch (model.getStatus()) {
                    case "CANCELLED":
                        // The literal is on the left, so a null payment method picks the default
                        // message. MOMO and PAYPAL, in any letter case, pick the alternate one.
                        if ("MOMO".equalsIgnoreCase(model.getPaymentMethod()) || "PAYPAL".equalsIgnoreCase(model.getPaymentMethod()))
                            desc = mContext.getString(R.string.text_content_status_rejected_by_buyer_1);
                        else desc = mContext.getString(R.string.text_content_status_rejected_by_buyer);
                        status = mContext.getString(R.string.filter_cancelled);
                        break;
                    case "ORDERED":
                        desc = mContext.getString(R.string.text_content_status_ordered);
                        status = mContext.getString(R.string.filter_to_be_confirmed);
                        break;
                    case "IN_DELIVERY":
                        // getDeliveryStatus() must be non-null here, because equals is called on
                        // it directly. REQUESTED, ASSIGNING and ACCEPTED count as waiting;
                        // PROCESSING, BOARDED and COMPLETING count as shipping.
                        if (model.getDeliveryStatus().equals("REQUESTED")
                                || model.getDeliveryStatus().equals("ASSIGNING")
                                || model.getDeliveryStatus().equals("ACCEPTED")) {
                            desc = mContext.getString(R.string.text_content_status_waiting);
                            status = mContext.getString(R.string.filter_waiting);

                        } else if (model.getDeliveryStatus().equals("PROCESSING")
                                || model.getDeliveryStatus().equals("BOARDED")
                                || model.getDeliveryStatus().equals("COMPLETING")) {
                            // Shop self-delivery uses its own sentence; otherwise the deliverer's
                            // name is formatted into the in-delivery text.
                            if (model.isSelfDelivery())
                                desc = mContext.getString(R.string.text_desc_shop_self_delivery);
                            else
                                desc = String.format(mContext.getString(R.string.text_content_status_in_delivery), model.getDeliverName());
                            status = mContext.getString(R.string.filter_shipping);
                        }
                        break;
                    case "DELIVERED":
                        desc = String.format(mContext.getString(R.string.text_content_status_delivered), model.getDeliveredDate());
                        status = mContext.getString(R.string.filter_shipped);
                        break;
                    case "REJECTED":
                        // A rejection not made by the seller still gets the cancelled title, but
                        // its description stays empty.
                        if (model.isRejectedBySeller()) {
                            if ("MOMO".equalsIgnoreCase(model.getPaymentMethod()) || "PAYPAL".equalsIgnoreCase(model.getPaymentMethod()))
                                desc = mContext.getString(R.string.text_content_status_rejected_by_seller_1);
                            else
                                desc = mContext.getString(R.string.text_content_status_rejected_by_seller);
                            status = mContext.getString(R.string.filter_cancelled);
                        } else
                            status = mContext.getString(R.string.filter_cancelled);
                        break;
                }
            }

            // The reason is appended for any status. With an empty description the text begins
            // with the newline, so a non-seller rejection shows a blank first line and then the
            // reason.
            if (!StringUtils.isEmpty(model.getRejectionReason()))
                desc = desc + "\n" + mContext.getString(R.string.text_reason, model.getRejectionReason());

            mTvStatus.setText(status);
            mTvDesc.setText(desc);
            showLoyaltyPoints(model);
        }
    }

    /**
     * Starts visible and hides the line only in branches with nothing to show. For ORDERED,
     * IN_DELIVERY and DELIVERED, a missing or non-positive point count hides it; the negated
     * comparison also hides NaN, since NaN > 0.0 is false. CANCELLED and REJECTED always show the
     * red notice whatever the points are, and any other status hides the line.
     */
    private void showLoyaltyPoints(DescOrderHistoryModel orderDetail) {
        tvLoyaltyPoints.setVisibility(View.VISIBLE);

        if ("ORDERED".equals(orderDetail.getStatus()) ||
                "IN_DELIVERY".equals(orderDetail.getStatus())) {

            if (orderDetail.getEarnPoint() == null || !(orderDetail.getEarnPoint() > 0.0)) {
                tvLoyaltyPoints.setVisibility(View.GONE);
            } else {
                // The points are formatted twice with the same arguments so that the highlighted
                // text matches the substring placed in the message.
                String message = mContext.getString(R.string.loyalty_order_confirmation_message,
                        BCNumberFormat.formatRoundIntegerNumber(true, orderDetail.getEarnPoint()));
                // Black is set explicitly because the cancelled branch turns the same view red,
                // and a holder bound earlier to a cancelled order would keep that color.
                tvLoyaltyPoints.setTextColor(Color.parseColor("#000000"));
                tvLoyaltyPoints.setText(message);

                StringUtils.makeHighlightTextEx(tvLoyaltyPoints, BCNumberFormat.formatRoundIntegerNumber(true, orderDetail.getEarnPoint()),1,"#D34547",null);
            }
        } else if ("DELIVERED".equals(orderDetail.getStatus())) {
            if (orderDetail.getEarnPoint() == null || !(orderDetail.getEarnPoint() > 0.0)) {
                tvLoyaltyPoints.setVisibility(View.GONE);
            } else {
                String message = mContext.getString(R.string.loyalty_order_delivered_message,
                        BCNumberFormat.formatRoundIntegerNumber(true, orderDetail.getEarnPoint()));
                // The expiry date is added only when present, reformatted from its UTC string with
                // the product detail date pattern.
                if (!StringUtils.isEmpty(orderDetail.getLoyaltyPointExpiredDate())) {
                    message += " " + mContext.getString(R.string.loyalty_expired_message,
                            DateHelper.formatDateFromStringDateUTC(orderDetail.getLoyaltyPointExpiredDate(),
                                    mContext.getString(R.string.products_ordered_detail_format_date)));
                }

                tvLoyaltyPoints.setTextColor(Color.parseColor("#000000"));
                tvLoyaltyPoints.setText(message);

                // Two highlights are applied to the same text, the congratulation word and the
                // point count, each in its own color.
                StringUtils.makeHighlightTextEx(tvLoyaltyPoints, mContext.getString(R.string.general_congratulation),1,"#1B908B",null);
                StringUtils.makeHighlightTextEx(tvLoyaltyPoints, BCNumberFormat.formatRoundIntegerNumber(true, orderDetail.getEarnPoint()),1,"#D34547",null);
            }

        } else if ("CANCELLED".equals(orderDetail.getStatus()) ||
                "REJECTED".equals(orderDetail.getStatus())) {
            String message = mContext.getString(R.string.loyalty_order_cancelled_message);
            tvLoyaltyPoints.setText(message);
            tvLoyaltyPoints.setTextColor(Color.parseColor("#D34547"));
        } else {
            // Any other status, including null, hides the line.
            tvLoyaltyPoints.setVisibility(View.GONE);
        }
    }
}
