/*
 * Read-only Gson holder with three strings; each is null when the reply leaves it out.
 */
package agc.com.shared.model.currency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store's country and base currency.
 */
public class StoreCurrencyCountryProfileModel {
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * The base currency code, e.g. "VND". CurrencyRateModel rates are given against this currency.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getSymbol() {
        return symbol;
    }
}
