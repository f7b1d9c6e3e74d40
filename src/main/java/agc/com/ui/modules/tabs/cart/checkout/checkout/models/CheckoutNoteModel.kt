/*
 * Carries a checkout note with branch and order ids as a NOTE list item; all three fields are
 * nullable and default to null.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckoutNoteModel(
    @Expose
    @SerializedName("note")
    var note: String? = null,

    @Expose
    @SerializedName("branchId")
    var branchId: Long? = null,

    @Expose
    @SerializedName("bcOrderId")
    var bcOrderId: Long? = null
) : CheckoutBaseModel() {

    /**
     * Fixed regardless of field values, so a note row is produced even when note is null.
     */
    override fun getItemViewType(): CheckoutItemViewType {
        return CheckoutItemViewType.NOTE
    }
}
