/*
 * Gson reply with a single primitive flag, which reads false when the field is absent.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store setting: whether tax is computed on the amount after discounts.
 */
public class ResponseApplyTaxAfterDiscount {

    @SerializedName("applyTaxAfterDiscount")
    @Expose
    public boolean applyTaxAfterDiscount;
}
