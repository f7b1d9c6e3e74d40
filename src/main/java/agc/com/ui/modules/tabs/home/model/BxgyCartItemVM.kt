package agc.com.ui.modules.tabs.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One cart line sent to the buy-X-get-Y check: the item, its model and the promotion it is
 * already in, each null when absent.
 */
data class BxgyCartItemVM(
    @SerializedName("itemId")
    @Expose
    var itemId: Long? = null,

    @SerializedName("modelId")
    @Expose
    var modelId: Long? = null,

    @SerializedName("bxgyId")
    @Expose
    var bxgyId: Long? = null,
)
