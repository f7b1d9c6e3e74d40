/*
 * Holds the login toggle and client id read from JSON, defaulting to disabled and null.
 */
package agc.com.ui.general.model;

import com.google.gson.annotations.SerializedName;

public class LoginFacebookSettingModel {
     @SerializedName("enabledLogin")
     public boolean enabledLogin = false;

     @SerializedName("clientId")
     public String clientId = null;
}
