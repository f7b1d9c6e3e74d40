/*
 * Gson fills the two public fields from JSON keys of the same name, and callers read them directly
 * with no getters; an absent key leaves null.
 */
package agc.com.ui.modules.messenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defaults for a new guest account from the mobile config of the app bundle: its country code
 * (e.g. "vn-sg") and language key (e.g. "vi"). Either may be missing.
 */
public class GuestInfoDefaultModel {

    @SerializedName("countryCode")
    @Expose
    public String countryCode;

    @SerializedName("langKey")
    @Expose
    public String langKey;
}
