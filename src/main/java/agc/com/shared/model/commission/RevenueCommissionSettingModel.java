/*
 * Gson reply model; partnerCreateOrder reads false when absent, and teamRevenueFormula is null
 * when absent, so check it before reading formula.
 */
package agc.com.shared.model.commission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store setting of the revenue commission program. Team revenue counts only when its formula is
 * set and not "0".
 */
public class RevenueCommissionSettingModel {
    @SerializedName("partnerCreateOrder")
    @Expose
    public boolean partnerCreateOrder;

    @SerializedName("teamRevenueFormula")
    @Expose
    public RevenueFormulaModel teamRevenueFormula;

    /**
     * Static nested so Gson can build it on its own.
     */
    public static class RevenueFormulaModel {
        @SerializedName("formula")
        @Expose
        public String formula;
    }
}
