/*
 * Gson maps the three JSON keys onto read-only fields. The phone code and number arrive and are
 * returned as separate strings, not joined here, and any missing key reads as null.
 */
package agc.com.ui.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One phone of a customer profile; phoneType "MAIN" marks the main phone.
 */
public class PhoneModel {
    @Expose
    @SerializedName("phoneType")
    private String phoneType;

    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneType() {
        return phoneType;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
