/*
 * Request body built once through the constructor. It has no getters or setters, so its two fields
 * are reached only through serialization; either one may be passed as null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the legacy confirm calls (COD, bank transfer, debt, online): the order group to confirm
 * and the note for it.
 */
public class CheckoutConfirmModel {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    @SerializedName("note")
    @Expose
    private String note;

    public CheckoutConfirmModel(Long bcOrderGroupId, String note) {
        this.bcOrderGroupId = bcOrderGroupId;
        this.note = note;
    }
}
