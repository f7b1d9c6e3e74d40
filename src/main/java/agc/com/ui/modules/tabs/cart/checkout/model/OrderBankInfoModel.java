/*
 * Read-only holder filled by Gson. Every field is a String and stays null when the server leaves
 * it out, so which of branchName, swiftCode and routingNumber is present depends on the response.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's bank account an order is paid to by bank transfer. The branch name is shown for
 * Vietnamese banks, the SWIFT code for foreign ones and the routing number for US ones.
 */
public class OrderBankInfoModel {
    @SerializedName("nameHolder")
    @Expose
    private String nameHolder;

    /**
     * Kept as a String so that leading zeros and long runs of digits are not lost to numeric
     * parsing.
     */
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("branchName")
    @Expose
    private String branchName;

    @SerializedName("swiftCode")
    @Expose
    private String swiftCode;

    /**
     * A String for the same reason as accountNumber.
     */
    @SerializedName("routingNumber")
    @Expose
    private String routingNumber;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public String getNameHolder() {
        return nameHolder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
