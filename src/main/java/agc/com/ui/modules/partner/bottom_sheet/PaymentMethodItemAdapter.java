/*
 * Lists payment method codes in a RecyclerView, each row showing the method's display text and, on
 * the selected one, a check mark tinted with colorChecked. A tap on a row's text goes through
 * OnOneClickListener to the ItemClickListener with the raw code. The adapter never changes its
 * selection after construction.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.StringUtils;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class PaymentMethodItemAdapter extends RecyclerView.Adapter<PaymentMethodItemAdapter.PaymentMethodViewHolder> {
    private final ArrayList<String> listData;
    private String selectedPaymentMethod;
    private final ItemClickListener listener;
    private final int colorChecked;

    public PaymentMethodItemAdapter(ArrayList<String> listData, String selectedPaymentMethod,
                                    ItemClickListener listener, int colorChecked) {
        this.listData = listData;
        // with no selection given, default to the first available method in priority order
        if (TextUtils.isEmpty(selectedPaymentMethod)) {
            if (listData.contains("DEBT")) {
                this.selectedPaymentMethod = "DEBT";
            } else if (listData.contains("COD")) {
                this.selectedPaymentMethod = "COD";
            } else if (listData.contains("BANK_TRANSFER")) {
                this.selectedPaymentMethod = "BANK_TRANSFER";
            }
        } else {
            this.selectedPaymentMethod = selectedPaymentMethod;
        }

        this.listener = listener;
        this.colorChecked = colorChecked;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_payment_method_check, parent, false);
        return new PaymentMethodViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        final String method = listData.get(position);
        // Only the text view gets the click listener, not the whole row.
        holder.tvText.setText(StringUtils.renderPaymentMethodForPartner(method, holder.tvText.getContext()));
        holder.tvText.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(method);
                }
            }
        });

        // Matching ignores case, so a selection of cod checks the COD row; INVISIBLE keeps the
        // icon's space and clears a check mark left on a recycled holder.
        if (selectedPaymentMethod != null && selectedPaymentMethod.equalsIgnoreCase(method)) {
            holder.ivChecked.setVisibility(View.VISIBLE);
            holder.ivChecked.setImageTintList(ColorStateList.valueOf(colorChecked));
        } else {
            holder.ivChecked.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * ButterKnife.bind fills tvText and ivChecked through the generated binding class.
     */
    static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText) TextView tvText;
        @BindView(R.id.ivChecked) ImageView ivChecked;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClicked(String method);
    }
}
