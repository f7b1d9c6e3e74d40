/*
 * Wraps an optional branch as a checkout list item that always reports the BRANCH_NAME view type.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.shared.model.BranchModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckoutBranchNameModel(
    @Expose
    @SerializedName("branchModel")
    var branchModel: BranchModel? = null
) : CheckoutBaseModel() {

    /**
     * Returns a fixed type, so every instance, even one with a null branchModel, maps to the
     * branch-name row.
     */
    override fun getItemViewType(): CheckoutItemViewType {
        return CheckoutItemViewType.BRANCH_NAME
    }
}
