/*
 * Holds one e-mail address that Gson reads from the "email" key of a profile's JSON.
 */
package agc.com.ui.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One e-mail of a customer profile.
 */
public class EmailModel {
    @Expose
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }
}
