/*
 * Backs a currency picker list: setCurrencies and setSelectedCurrency fill the adapter's state,
 * onBindViewHolder styles each row from that state, and a row tap hands its currency to the
 * CallBackListener. The entries are copied into the adapter's own ArrayList, so later additions or
 * removals in the caller's list are not seen.
 */
package agc.com.ui.modules.tabs.me.change_currency.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.databinding.ItemSelectBinding;
import agc.com.shared.model.currency.CurrencyRateModel;
import agc.com.utils.FontHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's currencies, each shown as "code (symbol)"; the selected one is bold in the primary
 * colour, and a tap reports the currency to the listener.
 */
public class ChangeCurrencyAdapter extends RecyclerView.Adapter<ChangeCurrencyAdapter.CurrencyViewHolder> {

    private final List<CurrencyRateModel> currencies = new ArrayList<>();
    private CurrencyRateModel selectedCurrency;
    private CallBackListener listener;

    public interface CallBackListener {
        void onSelectCurrency(CurrencyRateModel currencyRateModel);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Compared by code; the caller refreshes the list.
     */
    public void setSelectedCurrency(CurrencyRateModel selectedCurrency) {
        this.selectedCurrency = selectedCurrency;
    }

    /**
     * Replaces the list; the caller refreshes it.
     */
    public void setCurrencies(List<CurrencyRateModel> data) {
        currencies.clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null) {
            currencies.addAll(data);
        }
    }

    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrencyViewHolder(ItemSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder holder, int position) {
        CurrencyRateModel currency = currencies.get(position);
        // A row is selected only when both codes are present and equal; with no selection or a
        // null code, every row is drawn as unselected.
        boolean selected = selectedCurrency != null && currency.getCode() != null && currency.getCode().equals(selectedCurrency.getCode());
        holder.binding.itemData.setText(currency.getCode() + " (" + currency.getSymbol() + ")");
        // The font is chosen by name from FontHelper, bold for the selected row and regular
        // otherwise.
        holder.binding.itemData.setTypeface(FontHelper.getInstance().getTypeface(selected ? "bold" : "regular"));
        // The primary colour applies only when a theme config exists; without one the selected row
        // is still black, set apart by its bold font alone.
        holder.binding.itemData.setTextColor(selected && GoSellApplication.getInstance().getMobileThemeConfig() != null
                ? GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
                : ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBlack));
        // The listener is read at click time, so one set after binding still receives the tap;
        // with none the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSelectCurrency(currency);
        });
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    static class CurrencyViewHolder extends RecyclerView.ViewHolder {
        final ItemSelectBinding binding;

        CurrencyViewHolder(ItemSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
