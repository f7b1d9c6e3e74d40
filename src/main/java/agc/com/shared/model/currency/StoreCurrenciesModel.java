/*
 * Gson wrapper that holds only the rate list; getRateList returns the stored list, or null when
 * the key is absent.
 */
package agc.com.shared.model.currency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store's active currencies with their rates.
 */
public class StoreCurrenciesModel {
    @SerializedName("rateList")
    @Expose
    private List<CurrencyRateModel> rateList;

    public List<CurrencyRateModel> getRateList() {
        return rateList;
    }
}
