/*
 * Gson-mapped currency entry that can also be built directly with the two-argument constructor;
 * only the constructors write fields, so an instance does not change after creation.
 */
package agc.com.shared.model.currency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A currency the store sells in: its code (e.g. "VND"), symbol, rate against the store's base
 * currency (prices are divided by it) and the number of minor digits shown.
 */
public class CurrencyRateModel {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    /**
     * Example: a rate of 2.0 turns a base price of 100 into 50. 0 is the value when unset.
     */
    @SerializedName("exchangeRate")
    @Expose
    private double exchangeRate;

    /**
     * Example: 2 shows 50 as 50.00. It is 0 when the key is absent.
     */
    @SerializedName("minorUnit")
    @Expose
    private int minorUnit;

    /**
     * Gson builds instances through this no-argument constructor; every field keeps its default
     * until the JSON fills it.
     */
    public CurrencyRateModel() {
    }

    /**
     * A currency known only by code and symbol, such as the base currency before the store's rate
     * list arrives; its rate stays 0, which leaves prices unconverted.
     */
    public CurrencyRateModel(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public int getMinorUnit() {
        return minorUnit;
    }
}
