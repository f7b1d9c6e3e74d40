/*
 * Read-only Gson model holding only the category's display name; Gson ignores any other keys in
 * the JSON.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A second-level category shown on the home page.
 */
public class GSHomeFeaturedLevel1Category {

    @SerializedName("displayName")
    @Expose
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
