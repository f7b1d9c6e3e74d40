/*
 * Shows a buyer's earned loyalty points as RecyclerView rows: order number and date, earned and
 * expiry dates, and the points gained. setData replaces the backing list, onCreateViewHolder
 * inflates a row and records the Context, and onBindViewHolder formats one
 * LoyaltyEarningPointModel into the holder's views. Binding uses that Context for the label
 * strings and the shared date pattern.
 */
package agc.com.ui.modules.loyalty_points.adapter;

import agc.com.R;
import agc.com.shared.model.loyalty.LoyaltyEarningPointModel;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyEarningPointAdapter extends RecyclerView.Adapter<LoyaltyEarningPointAdapter.LoyaltyPointViewHolder> {

    /**
     * The adapter's own list; setData refills it rather than keeping the caller's list.
     */
    private List<LoyaltyEarningPointModel> data = new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder; binding depends on it, which holds because
     * RecyclerView creates a holder before binding one.
     */
    private Context context;

    public LoyaltyEarningPointAdapter() {

    }

    /**
     * Replaces all rows with the given ones; a null list makes addAll throw NullPointerException,
     * so the null the ViewModel posts on failure must be checked first.
     */
    public void setData(List<LoyaltyEarningPointModel> data) {
        if(this.data.size() > 0) {
            this.data.clear();
        }

        this.data.addAll(data);
    }

    @Override
    public LoyaltyEarningPointAdapter.LoyaltyPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_earning_point, parent, false);
        return new LoyaltyEarningPointAdapter.LoyaltyPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoyaltyPointViewHolder holder, int position) {
        LoyaltyEarningPointModel model = this.data.get(position);
        // Builds e.g. "#1024 - " followed by the order date, reformatted from its UTC string with
        // the order-detail pattern.
        String order = "#" + model.orderId + " - " + DateHelper.formatDateFromStringDateUTC(model.orderDate, context.getString(R.string.products_ordered_detail_format_date));
        holder.tvOrderInfo.setText(order);

        // Expiry is only filled when an earned date exists: with an earned date but no expiry it
        // reads N/A; with no earned date both labels get an empty value, whatever expiredDate
        // holds.
        if (!StringUtils.isEmpty(model.earnedDate)) {
            holder.tvEarnedDate.setText(context.getString(R.string.loyalty_earned_date, DateHelper.formatDateFromStringDateUTC(model.earnedDate, context.getString(R.string.products_ordered_detail_format_date))));
            if (!StringUtils.isEmpty(model.expiredDate)) {
                holder.tvExpiredDate.setText(context.getString(R.string.loyalty_expiry_date, DateHelper.formatDateFromStringDateUTC(model.expiredDate, context.getString(R.string.products_ordered_detail_format_date))));
            } else {
                holder.tvExpiredDate.setText(context.getString(R.string.loyalty_expiry_date, "N/A"));
            }
        } else {
            holder.tvEarnedDate.setText(context.getString(R.string.loyalty_earned_date, ""));
            holder.tvExpiredDate.setText(context.getString(R.string.loyalty_expiry_date, ""));
        }

        // The "+" prefix marks the row as a gain; e.g. earningPoint 150 is rounded by the
        // formatter and shown after the plus sign.
        holder.tvLoyaltyPoints.setText("+" + BCNumberFormat.formatRoundIntegerNumber(false, model.earningPoint));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind locates the matching _ViewBinding class, which fills these fields; they
     * stay null until that constructor call.
     */
    class LoyaltyPointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderInfo)
        TextView tvOrderInfo;
        @BindView(R.id.tvEarnDate)
        TextView tvEarnedDate;
        @BindView(R.id.tvExpiredDate)
        TextView tvExpiredDate;
        @BindView(R.id.tvLoyaltyPoints)
        TextView tvLoyaltyPoints;


        public LoyaltyPointViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
