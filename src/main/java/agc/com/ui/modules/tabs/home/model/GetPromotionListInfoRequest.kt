package agc.com.ui.modules.tabs.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body asking for the details of the given promotions. page and size are left out of the JSON
 * when not set.
 */
data class GetPromotionListInfoRequest(
    @SerializedName("shopId")
    @Expose
    var shopId: Long? = null,

    @SerializedName("promotionIds")
    @Expose
    var promotionIds: ArrayList<Long>? = null,

    @SerializedName("page")
    @Expose
    var page: Int? = null,

    @SerializedName("size")
    @Expose
    var size: Int? = null,
)
