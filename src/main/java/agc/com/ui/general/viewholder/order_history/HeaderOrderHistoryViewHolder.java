/*
 * Renders the header row of an order history list: the order id, an optional delivery tracking
 * code, and the creation time and date. The holder binds its views once through ButterKnife in the
 * constructor, and fillData fills them for each model. Only HeaderOrderHistoryModel instances are
 * drawn; other models just pass through the base fillData and leave the views as they were.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.HeaderOrderHistoryModel;
import agc.com.utils.DateHelper;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HeaderOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    @BindView(R.id.tv_order_history_header_id)
    public TextView tvOrderId;

    @BindView(R.id.tv_order_history_header_delivery_id)
    public TextView tvDeliveryId;

    @BindView(R.id.tv_order_history_header_ordered_date)
    public TextView tvOrderedDate;

    @BindView(R.id.item_order_history_v_line_divider)
    public View vLineDivider;

    public HeaderOrderHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel order) {
        super.fillData(order);
        if(order instanceof HeaderOrderHistoryModel) {
            HeaderOrderHistoryModel headerInfo = (HeaderOrderHistoryModel) order;

            // The id is wrapped in bold tags before going into the format string, and
            // Html.fromHtml turns the tags into styling, so an id of 123 appears as a bold 123
            // inside the localized text.
            String idStr = String.format(mContext.getString(R.string.text_order_id), "<b>" + headerInfo.getId() + "</b>");
            tvOrderId.setText(Html.fromHtml(idStr));

            // Only a null tracking code hides the row; an empty string still shows it.
            if(headerInfo.getTrackingCode() != null) {
                String deliveryCode = String.format(mContext.getString(R.string.text_delivery_id), "<b>" + headerInfo.getTrackingCode() + "</b>");
                tvDeliveryId.setText(Html.fromHtml(deliveryCode));
                tvDeliveryId.setVisibility(View.VISIBLE);
            } else {
                tvDeliveryId.setVisibility(View.GONE);
            }

            String date = DateHelper.formatDateFromStringDateUTC(headerInfo.getCreatedDate(), mContext.getString(R.string.products_ordered_detail_format_date));
            String time = DateHelper.formatDateFromStringDateUTC(headerInfo.getCreatedDate(), mContext.getString(R.string.products_ordered_detail_format_time));
            // The same created date is formatted twice, once with the date pattern and once with
            // the time pattern. The time is passed as the first template argument and the date as
            // the second.
            String orderedDate = mContext.getString(R.string.products_ordered_detail_text_created_date, "<b>" + time + "</b>", "<b>" + date + "</b>");
            tvOrderedDate.setText(Html.fromHtml(orderedDate));

            vLineDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
