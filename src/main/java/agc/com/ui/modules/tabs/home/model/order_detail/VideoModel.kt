/*
 * Gson-mapped record for one video file, holding its id, URL path, rank, original file name and
 * extension. The created and modified dates are kept as raw strings, and every field is nullable.
 */
package agc.com.ui.modules.tabs.home.model.order_detail

import com.google.gson.annotations.SerializedName

data class VideoModel(

    @SerializedName("createdDate")
    var createdDate: String? = null,

    @SerializedName("lastModifiedDate")
    var lastModifiedDate: String? = null,

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("urlPath")
    var urlPath: String? = null,

    @SerializedName("rank")
    var rank: Int? = null,

    @SerializedName("originFileName")
    val originFileName: String? = null,

    @SerializedName("extension")
    val extension: String? = null
)
