/*
 * Gson body with public fields filled by the registration screen and sent as they are; unset
 * fields stay null.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a drop-ship partner registration from the app: the applicant's contact details, bank
 * account and, optionally, who referred them (by phone, email or partner code).
 */
public class PartnerRegistrationModel {

    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phoneCode")
    @Expose
    public String phoneCode;

    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;

    /**
     * Starts as "DROP_SHIP" on every new instance and stays that way unless a caller overwrites
     * it.
     */
    @SerializedName("partnerType")
    @Expose
    public String partnerType = "DROP_SHIP";

    @SerializedName("bankName")
    @Expose
    public String bankName;

    @SerializedName("bankAccountNumber")
    @Expose
    public String bankAccountNumber;

    @SerializedName("bankAccountName")
    @Expose
    public String bankAccountName;

    /**
     * Referral fields that stay null when no referrer was entered.
     */
    @SerializedName("referralCode")
    @Expose
    public String referralCode;

    @SerializedName("referralPhoneCode")
    @Expose
    public String referralPhoneCode;

    @SerializedName("referralPhoneNumber")
    @Expose
    public String referralPhoneNumber;

    @SerializedName("referralEmail")
    @Expose
    public String referralEmail;

    @SerializedName("langKey")
    @Expose
    public String langKey;
}
