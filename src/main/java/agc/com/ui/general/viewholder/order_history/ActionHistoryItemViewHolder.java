/*
 * Binds one entry of an order's action timeline: a localized action label, who made the change, a
 * two-line date, and a check icon with connector lines above and below. fillData reads the model's
 * action history record and maps its action code through getAction. It passes the staff name and
 * action through getCreated, then styles the row by its position flags. Connectors are hidden with
 * INVISIBLE rather than GONE, so each row keeps its layout space while the visible segments join
 * into one continuous track.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.OrderActionItemOrderHistoryModel;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.FontHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ActionHistoryItemViewHolder extends BaseOrderHistoryViewHolder {

    @BindView(R.id.icCheck)
    public ImageView icCheck;
    @BindView(R.id.bottomConnector)
    public View bottomConnector;
    @BindView(R.id.topConnector)
    public View topConnector;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvCreatedBy)
    public TextView tvCreatedBy;
    @BindView(R.id.tvDate)
    public TextView tvDate;

    public ActionHistoryItemViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Resolves the "changed by" text. The four return and delivery actions below are credited to
     * the system whatever the staff name is. Otherwise an empty name, or the literal "[shop0wner]"
     * compared ignoring case, becomes the shop-owner label, and any other name passes through
     * unchanged. A null action skips all of this and returns the raw name, possibly null or empty.
     * For example, action "delivered" with any name gives the system label.
     */
    private String getCreated(Context context, String createBy, String action) {
        String strCreatedBy = createBy;
        if (action != null) {
            if ("RETURNED_BY_BUYER".equalsIgnoreCase(action)
                    || "PICKUP_FAILED".equalsIgnoreCase(action)
                    || "SHIPPED".equalsIgnoreCase(action)
                    || "DELIVERED".equalsIgnoreCase(action)) {
                strCreatedBy = context.getString(R.string.title_order_changed_by_system);
            } else if (StringUtils.isEmpty(createBy) || createBy.equalsIgnoreCase("[shop0wner]")) {
                strCreatedBy = context.getString(R.string.title_order_created_by_shop_owner);
            }
        }
        return strCreatedBy;
    }

    /**
     * Maps an action code, ignoring case, to its localized label. An unknown code falls back to
     * itself in upper case, so "pending" is shown as "PENDING". A null code yields null, which
     * setText shows as empty text.
     */
    private String getAction(Context context, String action) {
        if (action != null) {
            if ("EDIT_ORDER".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_edited);
            } else if ("CREATED".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_confirm);
            } else if ("CONFIRMED".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_waiting_pickup);
            } else if ("SHIPPED".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_shipping);
            } else if ("DELIVERED".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_delivered);
            } else if ("CANCELLED_BY_SELLER".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_cancel_by_shop);
            } else if ("CANCELLED_BY_SYSTEM".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_cancel_by_system);
            } else if ("RETURNED_BY_BUYER".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_buyer_refuse);
            } else if ("PICKUP_FAILED".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_cancel_fail_pickup);
            } else if ("CANCELLED".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_cancel_by_buyer);
            } else if ("REFUND".equalsIgnoreCase(action)) {
                return context.getString(R.string.action_order_history_refund);
            }
        }

        return action == null ? null : action.toUpperCase();
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {
        if (data == null)
            return;

        super.fillData(data);

        // Clears both texts first because the holder is recycled; if the model is another type or
        // has no history record, the row stays blank instead of showing the previous entry's
        // action.
        tvAction.setText("");
        tvCreatedBy.setText("");
        if (data instanceof OrderActionItemOrderHistoryModel) {
            OrderActionItemOrderHistoryModel model = (OrderActionItemOrderHistoryModel) data;
            if (model.getOrderActionHistoryModel() != null) {
                tvAction.setText(getAction(tvCreatedBy.getContext(),
                        model.getOrderActionHistoryModel().getAction()));
                tvCreatedBy.setText(getCreated(tvCreatedBy.getContext(),
                        model.getOrderActionHistoryModel().getStaffName(), model.getOrderActionHistoryModel().getAction()));

                // The date pattern's " - " separator is turned into a line break, so a formatted
                // value of the form "date - time" fills two lines in tvDate.
                String date = DateHelper.formatDateFromStringDateUTC(model.getOrderActionHistoryModel()
                        .getCreatedDate(), mContext.getString(R.string.general_date_format)).replace(" - ", "\n");
                tvDate.setText(date);
            }

            // The first or only row gets a 12dp top connector, a black bold date and the top icon;
            // other rows get 16dp, a grey regular date and the normal icon. Action and creator
            // fonts are the same in both branches.
            if (model.isSingleItem() || model.isTopItem()) {
                topConnector.getLayoutParams().height = AppUtils.dpToPixel(12, topConnector.getContext());
                tvAction.setTypeface(FontHelper.getInstance().getTypeface("bold"));
                tvCreatedBy.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                tvDate.setTypeface(FontHelper.getInstance().getTypeface("bold"));
                tvDate.setTextColor(Color.parseColor("#000000"));
                icCheck.setImageResource(R.mipmap.ic_action_history_top);
            } else {
                topConnector.getLayoutParams().height = AppUtils.dpToPixel(16, topConnector.getContext());
                tvAction.setTypeface(FontHelper.getInstance().getTypeface("bold"));
                tvCreatedBy.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                tvDate.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                tvDate.setTextColor(Color.parseColor("#8F8F8F"));
                icCheck.setImageResource(R.mipmap.ic_action_history_normal);
            }

            // Single is tested before top and bottom, so a one-entry list hides both connectors
            // even if its top or bottom flag is also set; a middle row shows both.
            if (model.isSingleItem()) {
                topConnector.setVisibility(View.INVISIBLE);
                bottomConnector.setVisibility(View.INVISIBLE);
            } else if (model.isTopItem()) {
                topConnector.setVisibility(View.INVISIBLE);
                bottomConnector.setVisibility(View.VISIBLE);
            } else if (model.isBottomItem()) {
                topConnector.setVisibility(View.VISIBLE);
                bottomConnector.setVisibility(View.INVISIBLE);
            } else {
                topConnector.setVisibility(View.VISIBLE);
                bottomConnector.setVisibility(View.VISIBLE);
            }
        }
    }
}
