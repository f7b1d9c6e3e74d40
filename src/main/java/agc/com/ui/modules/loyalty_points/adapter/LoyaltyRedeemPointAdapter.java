/*
 * Lists a buyer's redeemed loyalty points as RecyclerView rows showing the order number, spend
 * date and points used. setData replaces the held rows, onCreateViewHolder inflates a row and
 * stores the Context, and onBindViewHolder uses that Context to format one
 * LoyaltyRedeemPointModel.
 */
package agc.com.ui.modules.loyalty_points.adapter;

import agc.com.R;
import agc.com.shared.model.loyalty.LoyaltyRedeemPointModel;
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

public class LoyaltyRedeemPointAdapter extends RecyclerView.Adapter<LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder> {

    private List<LoyaltyRedeemPointModel> data = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which RecyclerView only calls once a
     * holder exists.
     */
    private Context context;

    public LoyaltyRedeemPointAdapter() {

    }

    /**
     * Clears then copies the given rows in; passing null makes addAll throw NullPointerException.
     */
    public void setData(List<LoyaltyRedeemPointModel> data) {
        if(this.data.size() > 0) {
            this.data.clear();
        }

        this.data.addAll(data);
    }

    @Override
    public LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_redeem_point, parent, false);
        return new LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoyaltyRedeemPointAdapter.LoyaltyPointViewHolder holder, int position) {
        LoyaltyRedeemPointModel model = this.data.get(position);
        // Unlike the earning rows, only the order id is shown here, with no order date.
        holder.tvOrderInfo.setText("#" + model.orderId);
        // An empty spentDate still shows the label, with an empty value.
        if (!StringUtils.isEmpty(model.spentDate)) {
            holder.tvSpendDate.setText(context.getString(R.string.loyalty_redeem_date, DateHelper.formatDateFromStringDateUTC(model.spentDate, context.getString(R.string.products_ordered_detail_format_date))));
        } else {
            holder.tvSpendDate.setText(context.getString(R.string.loyalty_redeem_date, ""));
        }

        // spentValue is negated before formatting, so e.g. 50 spent points is formatted from -50
        // and shows as a deduction.
        holder.tvLoyaltyPoints.setText(BCNumberFormat.formatRoundIntegerNumber(false, -model.spentValue));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fields are filled by ButterKnife.bind and remain null before it runs.
     */
    class LoyaltyPointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderInfo)
        TextView tvOrderInfo;
        @BindView(R.id.tvSpendDate)
        TextView tvSpendDate;
        @BindView(R.id.tvLoyaltyPoints)
        TextView tvLoyaltyPoints;

        public LoyaltyPointViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
