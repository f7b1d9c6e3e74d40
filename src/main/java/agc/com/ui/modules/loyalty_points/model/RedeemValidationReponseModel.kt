/*
 * Holds a redeem check result: valid defaults to true when absent, error an optional GsError.
 */
package agc.com.ui.modules.loyalty_points.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemValidationReponseModel(
    @Expose
    @SerializedName("valid")
    var valid : Boolean? = true,


    @Expose
    @SerializedName("error")
    var error : GsError? = null,

)
