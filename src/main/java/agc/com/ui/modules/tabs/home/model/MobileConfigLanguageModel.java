/*
 * Holds one language entry as Gson reads it. It has no setters, so its values are those of the
 * response.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the app offers, by code (e.g. "vi", "en") and name; one is flagged as the
 * default.
 */
public class MobileConfigLanguageModel {

    @SerializedName("langCode")
    @Expose
    private String langCode;

    @SerializedName("langName")
    @Expose
    private String langName;

    /**
     * A primitive boolean, so an entry missing the key reads as false; if no entry carries true,
     * the list has no default.
     */
    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;

    public String getLangCode() {
        return langCode;
    }

    public String getLangName() {
        return langName;
    }

    public boolean getIsDefault() {
        return isDefault;
    }
}
