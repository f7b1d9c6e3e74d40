/*
 * Carries a single flag that Gson fills from the "enabled" key; a missing key leaves it false, the
 * default of a boolean field.
 */
package agc.com.ui.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's Facebook pixel setting for the app: whether app events are logged.
 */
public class FbRetargetingConfigModel {
    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }
}
