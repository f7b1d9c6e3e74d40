/*
 * Holds the single flag that tells whether the user gets wholesale prices.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the user buys at wholesale prices in the store.
 */
public class WholeSaleUser {

    /**
     * A missing key leaves false.
     */
    @SerializedName("isWholeSale")
    @Expose
    private boolean isWholeSale;

    public boolean isWholeSale() {
        return isWholeSale;
    }
}
