/*
 * Shows the names of a list of PromoInfo entries, one text row each. updateData swaps in a new
 * list and redraws every row, and each holder's bindView puts the name into its text view.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.modules.tabs.home.model.PromoInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PromotionDescAdapter extends RecyclerView.Adapter<PromotionDescAdapter.PromotionViewHolder> {
    /**
     * Starts empty, so the adapter shows no rows until updateData is called.
     */
    private List<PromoInfo> promoInfoList = new ArrayList<>();

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_item_desc_combo_promotion, parent, false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        PromoInfo promo = promoInfoList.get(position);
        holder.bindView(promo.getName());
    }

    public void updateData(List<PromoInfo> promoInfoList) {
        // The list reference is kept as given, so later changes to it appear only after another
        // notify; a null list makes getItemCount throw.
        this.promoInfoList = promoInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promoInfoList.size();
    }

    static class PromotionViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTextItem)
        TextView tvTextItem;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(Object item) {
            // The caller passes the promo name, which is cast to CharSequence before being shown.
            tvTextItem.setText((CharSequence) item);
        }
    }
}
