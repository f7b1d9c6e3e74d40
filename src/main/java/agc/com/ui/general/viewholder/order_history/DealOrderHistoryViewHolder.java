/*
 * Fills one deal order row: the base holder's fillData runs first, then the row loads the avatar
 * through Glide and shows the name, either a trimmed code or a quantity with its separator, the
 * price, an expiry label and a colored status label with an icon. The model is cast to
 * DealOrderHistoryModel, so any other non-null subtype throws ClassCastException. The status step
 * runs after the expiry step because the USED case clears the expiry text.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DealOrderHistoryModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Date;

public class DealOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    private TextView tvStatus;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvCode, tvX, tvQuantity;
    private TextView tvPrice;
    private TextView tvExpirationTime;


    public DealOrderHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Every text view is cast to FontTextView, so the layout must use that widget for these
        // ids or the constructor throws ClassCastException; only the avatar is looked up without a
        // cast.
        tvStatus = (FontTextView) itemView.findViewById(R.id.tv_deal_status);
        ivAvatar = itemView.findViewById(R.id.iv_deal_avatar);
        tvName = (FontTextView) itemView.findViewById(R.id.tv_deal_name);
        tvCode = (FontTextView) itemView.findViewById(R.id.tv_deal_code);
        tvPrice = (FontTextView) itemView.findViewById(R.id.tv_deal_price);
        tvX = (FontTextView) itemView.findViewById(R.id.tv_deal_x);
        tvQuantity = (FontTextView) itemView.findViewById(R.id.tv_deal_quantity);
        tvExpirationTime = (FontTextView) itemView.findViewById(R.id.tv_deal_expiration_time);

    }

    @Override
    public void fillData(BaseOrderHistoryModel order) {
        super.fillData(order);

        if (order == null) return;

        DealOrderHistoryModel model = (DealOrderHistoryModel) order;

        Glide.with(mContext).load(model.getAvatarUrl()).into(ivAvatar);

        tvName.setText(model.getName());
        // A non-null code hides the quantity pair; otherwise the code text is cleared and the pair
        // is shown. Each branch resets what the other one set, so no state from an earlier bind
        // remains.
        if (model.getCode() != null) {
            tvCode.setText(model.getCode().trim());
            tvX.setVisibility(View.GONE);
            tvQuantity.setVisibility(View.GONE);
        } else {
            tvCode.setText("");
            tvQuantity.setText(model.getQuantity());
            tvX.setVisibility(View.VISIBLE);
            tvQuantity.setVisibility(View.VISIBLE);
        }

        tvPrice.setText(model.getPrice());

        if (model.getExpirationTime() != null) {
            Date date = StringUtils.createDateFromString(model.getExpirationTime());
            // The whole-day count picks the label. Above 1, for example 3, the count is formatted
            // into the expiry-in text through DateHelper.formatDate. Exactly 1 shows the
            // expiry-today text, and 0 or below shows nothing.
            int daysBetween2Dates = StringUtils.getDaysBetween2Dates(new Date(), date);

            if (daysBetween2Dates > 1) {
                tvExpirationTime.setText(String.format(AppUtils.getString(R.string.text_expiry_in_day), DateHelper.formatDate(daysBetween2Dates)));
            } else if (daysBetween2Dates == 1) {
                tvExpirationTime.setText(AppUtils.getString(R.string.text_expiry_today));
            } else {
                tvExpirationTime.setText("");
            }

        } else {
            tvExpirationTime.setText("");
        }
        // Indexes 4, 5 and 3 of the filter_deal_order array supply the labels for EXPIRED, USED
        // and AVAILABLE. Any other non-null status matches no case, keeps the previous text, color
        // and icon, and is still made visible.
        if (model.getStatus() != null) {
            switch (model.getStatus()) {
                case "EXPIRED":
                    tvStatus.setText(AppUtils.getStringArray(R.array.filter_deal_order)[4]);
                    tvStatus.setTextColor(Color.parseColor("#FF4F4C"));
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_status_expired, 0, 0, 0);
                    break;
                case "USED":
                    tvStatus.setText(AppUtils.getStringArray(R.array.filter_deal_order)[5]);
                    tvStatus.setTextColor(Color.parseColor("#9B9B9B"));
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_status_used, 0, 0, 0);
                    tvExpirationTime.setText("");
                    break;
                case "AVAILABLE":
                    tvStatus.setText(AppUtils.getStringArray(R.array.filter_deal_order)[3]);
                    tvStatus.setTextColor(Color.parseColor("#90CE51"));
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_status_available, 0, 0, 0);
                    break;
            }
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }

    }


}
