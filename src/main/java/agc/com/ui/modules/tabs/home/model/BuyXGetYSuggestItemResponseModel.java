/*
 * A Gson-filled wrapper around the promotions list; getLstPromo returns null when the JSON has no
 * lstPromo field.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of buy-X-get-Y promotions suggested for an item.
 */
public class BuyXGetYSuggestItemResponseModel {

    @SerializedName("lstPromo")
    @Expose
    private List<Promo> lstPromo;

    public List<Promo> getLstPromo() {
        return lstPromo;
    }
}
