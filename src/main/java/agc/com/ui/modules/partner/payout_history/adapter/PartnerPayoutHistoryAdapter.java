/*
 * Shows the partner's payout history as a paged list. The PagedListAdapter takes pages of
 * PartnerPayoutHistoryModel and compares them with DIFF_CALLBACK, so only rows that changed are
 * bound again. Each row is inflated once into a PayoutViewHolder, which keeps its five text views
 * and fills them in bindData. Dates come in as server strings and are shown in a shorter form. The
 * amount is shown with the currency symbol.
 */
package agc.com.ui.modules.partner.payout_history.adapter;

import agc.com.R;
import agc.com.ui.modules.partner.payout_history.model.PartnerPayoutHistoryModel;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * The partner's payouts, paged: the payment term settled, the amount, when and how it was paid and
 * the shop's note.
 */
public class PartnerPayoutHistoryAdapter extends PagedListAdapter<PartnerPayoutHistoryModel, PartnerPayoutHistoryAdapter.PayoutViewHolder> {

    /**
     * Rows are matched by id. Only the id, payment date and amount count as content, so a change
     * to just the term, method or note is treated as the same content and the row is not bound
     * again.
     */
    private static final DiffUtil.ItemCallback<PartnerPayoutHistoryModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<PartnerPayoutHistoryModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull PartnerPayoutHistoryModel oldItem, @NonNull PartnerPayoutHistoryModel newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull PartnerPayoutHistoryModel oldItem, @NonNull PartnerPayoutHistoryModel newItem) {
            // Objects.equals is used for the date and amount because either can be null, since the
            // amount is a boxed Double.
            return oldItem.getId() == newItem.getId()
                    && Objects.equals(oldItem.getPaymentDate(), newItem.getPaymentDate())
                    && Objects.equals(oldItem.getAmount(), newItem.getAmount());
        }
    };

    public PartnerPayoutHistoryAdapter() {
        // The diff callback lets a new page list be compared with the old one without rebinding
        // every row.
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public PayoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row to the
        // parent.
        return new PayoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_payout_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PayoutViewHolder holder, int position) {
        // getItem can return null for a position whose page is not loaded yet. Such a row is left
        // as it was last bound until its data comes in.
        PartnerPayoutHistoryModel payout = getItem(position);
        if (payout != null) holder.bindData(payout);
    }

    /**
     * Looks up the row's views once, so binding on scroll does no findViewById calls.
     */
    static class PayoutViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPaymentTerm;
        private final TextView tvAmount;
        private final TextView tvPaymentDate;
        private final TextView tvPaymentMethod;
        private final TextView tvNote;

        PayoutViewHolder(View itemView) {
            super(itemView);
            tvPaymentTerm = itemView.findViewById(R.id.tvPayoutPaymentTerm);
            tvAmount = itemView.findViewById(R.id.tvPayoutAmount);
            tvPaymentDate = itemView.findViewById(R.id.tvPayoutPaymentDate);
            tvPaymentMethod = itemView.findViewById(R.id.tvPayoutPaymentMethod);
            tvNote = itemView.findViewById(R.id.tvPayoutNote);
        }

        void bindData(PartnerPayoutHistoryModel payout) {
            // The term is a month, the payment a day, both sent in the server's UTC format.
            tvPaymentTerm.setText(StringUtils.isEmpty(payout.getPaymentTerm()) ? ""
                    : DateHelper.formatDateFromStringDateUTC(payout.getPaymentTerm(), "MM/yyyy"));
            // The leading true is passed straight through to BCNumberFormat together with the
            // amount, which may be null.
            tvAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, payout.getAmount()));
            // An empty or null date shows as an empty text, so the formatter is never handed a
            // missing value.
            tvPaymentDate.setText(StringUtils.isEmpty(payout.getPaymentDate()) ? ""
                    : DateHelper.formatDateFromStringDateUTC(payout.getPaymentDate(), "dd/MM/yyyy"));
            // The raw method string is turned into display text using the row's context, which
            // gives access to resources.
            tvPaymentMethod.setText(StringUtils.renderPaymentMethod(payout.getPaymentMethod(), itemView.getContext()));
            tvNote.setText(payout.getNote());
            // A row without a note hides the note view completely, so no blank line is left
            // behind.
            tvNote.setVisibility(StringUtils.isEmpty(payout.getNote()) ? View.GONE : View.VISIBLE);
        }
    }
}
