package agc.com.ui.modules.tabs.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the buy-X-get-Y suggestion request for one item (and model) of a branch, one page at a
 * time.
 */
data class SuggestByItemModelRequest(
    @SerializedName("storeId")
    @Expose
    var storeId: Long? = null,

    @SerializedName("branchId")
    @Expose
    var branchId: Long? = null,

    @SerializedName("customerId")
    @Expose
    var customerId: Long? = null,

    @SerializedName("itemId")
    @Expose
    var itemId: Long? = null,

    @SerializedName("modelId")
    @Expose
    var modelId: Long? = null,

    @SerializedName("langKey")
    @Expose
    var langKey: String? = null,

    @SerializedName("platform")
    @Expose
    var platform: String? = null,

    @SerializedName("page")
    @Expose
    var page: Int? = null,

    @SerializedName("size")
    @Expose
    var size: Int? = null,
)
