/*
 * Shows partner search results in a RecyclerView, one row per partner with its name and partner
 * code. A tap on a row, filtered through OnOneClickListener, hands that row's partner to the
 * OnPartnerSelected callback. The adapter keeps its own list, filled by the constructor and
 * replaced wholesale by reloadData, which then redraws every row.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.R;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of a partner search: name and partner code of each; a tap picks the partner.
 */
public class SearchDownlinePartnerAdapter extends RecyclerView.Adapter<SearchDownlinePartnerAdapter.PartnerViewHolder> {

    private final List<PartnerProfileModel> data = new ArrayList<>();
    private final OnPartnerSelected listener;

    public SearchDownlinePartnerAdapter(List<PartnerProfileModel> data, OnPartnerSelected listener) {
        // Copies the caller's list into the adapter's own, so later changes to the caller's list
        // do not change the rows until reloadData is called; a null list throws here.
        this.data.addAll(data);
        this.listener = listener;
    }

    /**
     * Replaces the results with a copy of the new ones.
     */
    public void reloadData(List<PartnerProfileModel> data) {
        this.data.clear();
        this.data.addAll(data);
        // The whole list has changed and no diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_downline_partner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        PartnerProfileModel partner = data.get(position);
        holder.tvName.setText(partner.getName());
        holder.tvCode.setText(partner.getPartnerCode());
        // Holders are recycled, so the click listener is set again on each bind; it captures the
        // partner at this position at bind time.
        holder.itemView.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // With a null listener, a tap does nothing.
                if (listener != null) listener.onSelected(partner);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PartnerViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCode;

        PartnerViewHolder(View itemView) {
            super(itemView);
            // Both text views are looked up once per holder, not on every bind.
            tvName = itemView.findViewById(R.id.tvSearchPartnerName);
            tvCode = itemView.findViewById(R.id.tvSearchPartnerCode);
        }
    }

    public interface OnPartnerSelected {
        void onSelected(PartnerProfileModel model);
    }
}
