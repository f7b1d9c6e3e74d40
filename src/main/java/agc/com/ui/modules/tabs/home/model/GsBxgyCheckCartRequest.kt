package agc.com.ui.modules.tabs.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body asking which buy-X-get-Y promotions the given cart lines of a branch can join.
 */
data class GsBxgyCheckCartRequest(
    @SerializedName("branchId")
    @Expose
    var branchId: Long? = null,

    @SerializedName("items")
    @Expose
    var items: List<BxgyCartItemVM>? = null,

    @SerializedName("customerId")
    @Expose
    var customerId: Long? = null,

    @SerializedName("platform")
    @Expose
    var platform: String? = null,

    @SerializedName("shopId")
    @Expose
    var shopId: Long? = null,

    @SerializedName("userId")
    @Expose
    var userId: Long? = null,
)
