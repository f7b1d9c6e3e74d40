/*
 * Gson reply model whose public double fields all read 0 when their key is absent; the nested
 * class describes each named extra income line.
 */
package agc.com.shared.model.commission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Monthly revenue commission payout of a partner. A blank instance has zero amounts and an empty
 * sub income list, so it can be shown when nothing was received.
 */
public class RevenueCommissionPartnerModel {
    @SerializedName("potentialRevenue")
    @Expose
    public double potentialRevenue;

    @SerializedName("individualRevenue")
    @Expose
    public double individualRevenue;

    @SerializedName("teamRevenue")
    @Expose
    public double teamRevenue;

    @SerializedName("commissionRevenue")
    @Expose
    public double commissionRevenue;

    @SerializedName("commissionRate")
    @Expose
    public double commissionRate;

    /**
     * When the reply lacks subIncomes, Gson keeps this empty list, since the class has an implicit
     * no-argument constructor that runs the initializer; an explicit JSON null still replaces it
     * with null.
     */
    @SerializedName("subIncomes")
    @Expose
    public List<SubIncomeCommissionModel> subIncomes = new ArrayList<>();

    @SerializedName("totalIncome")
    @Expose
    public double totalIncome;

    @SerializedName("tax")
    @Expose
    public double tax;

    @SerializedName("incomeAfterTax")
    @Expose
    public double incomeAfterTax;

    @SerializedName("paidAmount")
    @Expose
    public double paidAmount;

    @SerializedName("payableAmount")
    @Expose
    public double payableAmount;

    /**
     * Static so Gson can create it without an outer instance.
     */
    public static class SubIncomeCommissionModel {
        @SerializedName("incomeName")
        @Expose
        public String incomeName;

        @SerializedName("amount")
        @Expose
        public double amount;
    }
}
