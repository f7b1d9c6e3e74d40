/*
 * RecyclerView adapter that shows the conditionValue text of each StoreCouponConditionValueModel
 * in its own row. It keeps a private list that updateData refills, then redraws every row. Each
 * row is a ConditionViewHolder, which holds the single text view looked up when the holder is
 * created.
 */
package agc.com.ui.modules.tabs.cart.promotion.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the values of one promotion condition (the branches or the products it applies to), one
 * row each.
 */
public class PromotionDetailConditionAdapter extends RecyclerView.Adapter<PromotionDetailConditionAdapter.ConditionViewHolder> {

    private final List<StoreCouponModel.StoreCouponConditionValueModel> data = new ArrayList<>();

    /**
     * Replaces the rows with a copy of values; null leaves the list empty.
     */
    public void updateData(List<StoreCouponModel.StoreCouponConditionValueModel> values) {
        data.clear();
        if (values != null) {
            data.addAll(values);
        }
        // A full refresh, since the old and new lists are never compared to find what changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_detail_condition, parent, false);
        return new ConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {
        // A null conditionValue goes straight to setText, and the TextView shows it as an empty
        // row.
        holder.tvConditionValue.setText(data.get(position).conditionValue);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ConditionViewHolder extends RecyclerView.ViewHolder {
        TextView tvConditionValue;

        ConditionViewHolder(View itemView) {
            super(itemView);
            // Looked up once when the holder is created, so binding a row does not search its view
            // tree again.
            tvConditionValue = itemView.findViewById(R.id.tvConditionValue);
        }
    }
}
