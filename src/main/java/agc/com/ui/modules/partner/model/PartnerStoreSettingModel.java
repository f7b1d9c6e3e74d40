/*
 * Gson reply with primitive switches that read false when the reply lacks them.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store's partner program switches; the app shows the partner area only when drop-ship is
 * enabled.
 */
public class PartnerStoreSettingModel {

    @SerializedName("enabledDropShip")
    @Expose
    private boolean enabledDropShip;

    @SerializedName("enabledReseller")
    @Expose
    private boolean enabledReseller;

    public boolean isEnabledDropShip() {
        return enabledDropShip;
    }
}
