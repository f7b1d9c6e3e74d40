/*
 * Wraps one optional BranchModel and reports the BRANCH view type.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

import agc.com.shared.model.BranchModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCompleteBranchModel(
    @SerializedName("branchModel")
    @Expose
    var branchModel: BranchModel? = null
) : BaseModel() {
    override fun getViewType(): Int {
        return OrderCompleteViewType.BRANCH.type
    }
}
