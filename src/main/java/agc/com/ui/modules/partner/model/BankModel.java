/*
 * Gson model of a bank: its id and display name, which are read-only once parsed because only
 * getters exist.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank the customer can pick for their bank account.
 */
public class BankModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
