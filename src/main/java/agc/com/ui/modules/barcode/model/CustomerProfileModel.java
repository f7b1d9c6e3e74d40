/*
 * A plain Gson mapping of the store customer profile reply. Each field is read from the JSON key
 * named in its SerializedName. The getters hand back the stored objects themselves, lists
 * included, so a caller that changes a list changes the model.
 */
package agc.com.ui.modules.barcode.model;

import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.general.model.EmailModel;
import agc.com.ui.general.model.PhoneModel;
import agc.com.ui.general.setting.model.CustomerBankInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's customer profile at the store: name, chosen currency, e-mails, phones,
 * address and bank accounts. E-mail and phone lists are empty, not null, when the reply has none.
 */
public class CustomerProfileModel {
    /**
     * Boxed Long, so a reply without an id leaves it null; MyBarcodeActivity checks for this
     * before drawing the code.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("emails")
    private List<EmailModel> emails = new ArrayList<>();

    @Expose
    @SerializedName("phones")
    private List<PhoneModel> phones = new ArrayList<>();

    @Expose
    @SerializedName("customerAddress")
    private CustomerProfileAddressModel customerAddress;

    /**
     * Unlike emails and phones it has no starting list, so it stays null when the reply has no
     * bankInfos key.
     */
    @Expose
    @SerializedName("bankInfos")
    private List<CustomerBankInfoModel> bankInfos;

    public Long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<EmailModel> getEmails() {
        return emails;
    }

    public List<PhoneModel> getPhones() {
        return phones;
    }

    public CustomerProfileAddressModel getCustomerAddress() {
        return customerAddress;
    }

    public List<CustomerBankInfoModel> getBankInfos() {
        return bankInfos;
    }
}
