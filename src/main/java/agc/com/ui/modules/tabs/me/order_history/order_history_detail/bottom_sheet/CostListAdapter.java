/*
 * RecyclerView adapter that lists order costs, one row per OrderCostModel showing its name and
 * formatted amount. Each row is inflated from item_cost, and the holder constructor binds its
 * views through ButterKnife.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.BCNumberFormat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CostListAdapter extends RecyclerView.Adapter<CostListAdapter.CostListViewHolder> {

    /**
     * The list is kept by reference, and a null list shows no rows.
     */
    private List<OrderCostModel> listData;

    public CostListAdapter(List<OrderCostModel> lisData) {
        this.listData = lisData;
    }

    @Override
    public CostListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost, parent, false);
        return new CostListViewHolder(cellView);
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public void onBindViewHolder(final CostListViewHolder holder, int position) {
        final OrderCostModel model = listData.get(position);

        holder.tvCostTitle.setText(model.getName());

        // A null amount is shown as 0.0; otherwise its double value goes to the formatter with the
        // extra arguments 0 and 6.
        holder.tvCostValue.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(model.getAmount() != null ? model.getAmount().doubleValue() : 0.0), 0, 6));
    }

    class CostListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCostTitle)
        FontTextView tvCostTitle;
        @BindView(R.id.tvCostValue)
        FontTextView tvCostValue;


        public CostListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
