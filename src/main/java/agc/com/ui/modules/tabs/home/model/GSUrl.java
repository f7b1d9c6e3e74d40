/*
 * Read-only Gson model of one store link: urlType names the kind of link and urlValue holds its
 * target, both kept as strings as given.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A link of the store, such as its Facebook, Instagram, address page or YouTube video (urlType).
 */
public class GSUrl {

    @SerializedName("urlType")
    @Expose
    private String urlType;

    @SerializedName("urlValue")
    @Expose
    private String urlValue;

    public String getUrlType() {
        return urlType;
    }

    public String getUrlValue() {
        return urlValue;
    }
}
