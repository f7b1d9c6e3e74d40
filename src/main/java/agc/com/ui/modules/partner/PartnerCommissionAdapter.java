/*
 * Shows a list of commissions as rows of name, type label and formatted rate, and reports a tapped
 * rate to a listener. setData swaps the backing list and redraws every row. Each bind asks the row
 * holder to fill its views, then wires the rate view's click to the listener through the row's
 * current adapter position.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.modules.partner.model.PartnerCommission;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class PartnerCommissionAdapter extends RecyclerView.Adapter<PartnerCommissionAdapter.ItemViewHolder> {
    private final BaseActivity mContext;
    private List<PartnerCommission> lstCommissions = new ArrayList<>();
    private PartnerCommissionSelectedListener mListener;

    public PartnerCommissionAdapter(BaseActivity ctx) {
        mContext = ctx;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws all rows; passing null
     * shows no rows because getItemCount returns zero for null.
     */
    public void setData(List<PartnerCommission> lstCommissions) {
        this.lstCommissions = lstCommissions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_commission, parent, false);
        return new ItemViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.bindView(lstCommissions.get(position));

        // The listener installed on each bind replaces the previous one on the recycled view;
        // setListener must have been called before a rate is tapped.
        holder.tvRate.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The position is read at click time instead of using the captured position, so a
                // row that moved since binding still reports its own commission.
                mListener.onSelected(lstCommissions.get(holder.getAbsoluteAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (lstCommissions == null) {
            return 0;
        }

        return lstCommissions.size();
    }

    public void setListener(PartnerCommissionSelectedListener listener) {
        mListener = listener;
    }

    public interface PartnerCommissionSelectedListener {
        void onSelected(PartnerCommission data);
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tvCommissionName)
        TextView tvName;
        @BindView(R.id.tvCommissionType)
        TextView tvType;
        @BindView(R.id.tvCommissionRate)
        TextView tvRate;

        public ItemViewHolder(BaseActivity ctx, View itemView) {
            super(ctx, itemView);
        }

        @Override
        public void bindView(Object data) {
            PartnerCommission commission = (PartnerCommission)data;

            tvName.setText(commission.getName());
            // Type matching ignores case, so "all_products" also gets the all-products label. Any
            // other value, null included, clears the text so a recycled row shows no stale label.
            if ("ALL_PRODUCTS".equalsIgnoreCase(commission.getType())) {
                tvType.setText(R.string.partner_commission_all_products);
            } else if ("SPECIFIC_PRODUCTS".equalsIgnoreCase(commission.getType())) {
                tvType.setText(R.string.partner_commission_specific_products);
            } else if ("SPECIFIC_COLLECTIONS".equalsIgnoreCase(commission.getType())) {
                tvType.setText(R.string.partner_commission_specific_collections);
            } else {
                tvType.setText("");
            }

            // A missing rate is shown as zero; for example, a null rate with a non-percentage type
            // is formatted as a zero price.
            Double rate = 0.0;
            if (commission.getRate() != null) {
                rate = commission.getRate().doubleValue();
            }

            // Any rate type other than PERCENTAGE, null included, is shown as an amount with the
            // currency symbol.
            if ("PERCENTAGE".equalsIgnoreCase(commission.getRateType())) {
                tvRate.setText(BCNumberFormat.formatDiscountPercent(rate) + "%");
            } else {
                tvRate.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, rate));
            }
        }
    }
}
