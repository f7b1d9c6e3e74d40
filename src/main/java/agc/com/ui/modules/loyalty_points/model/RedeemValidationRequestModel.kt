/*
 * Holds five nullable Long ids that Gson serializes under matching JSON keys.
 */
package agc.com.ui.modules.loyalty_points.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each id defaults to 0, so an unset field is sent as 0.
 */
data class RedeemValidationRequestModel(

	@Expose
	@SerializedName("userId")
	var userId: Long? = 0,

	@Expose
	@SerializedName("storeId")
	var storeId: Long? = 0,

	@Expose
	@SerializedName("campaignId")
	var campaignId: Long? = 0,

	@Expose
	@SerializedName("itemId")
	var itemId: Long? = 0,

	@Expose
	@SerializedName("modelId")
	var modelId: Long? = 0,

)
