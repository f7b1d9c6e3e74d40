/*
 * Carries one redeemable reward offer as decoded by Gson, each JSON key bound through
 * SerializedName and marked Expose so it also survives a Gson built to skip unannotated fields.
 * Every property has a default, so Kotlin emits a no-argument constructor and keys absent from the
 * JSON keep those zero, empty or false values, while a key sent as null still yields null.
 */
package agc.com.ui.modules.loyalty_points.model

import agc.com.shared.model.BranchModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Counts such as numberGift, usedGift and remainingGift are stored as received and never
 * reconciled here, and price stays a general Number.
 */
data class RedeemCampaignModel(

    @Expose
    @SerializedName("id")
    var id : Long? = 0,

    @Expose
    @SerializedName("itemId")
    var itemId : Long? = 0,

    @Expose
    @SerializedName("modelId")
    var modelId : Long? = 0,

    @Expose
    @SerializedName("itemName")
    var itemName : String? = "",
    
    @Expose
    @SerializedName("modelLabel")
    var modelLabel : String? = "",

    @Expose
    @SerializedName("modelName")
    var modelName : String? = "",


    @Expose
    @SerializedName("unitName")
    var unitName : String? = "",

    @Expose
    @SerializedName("itemImage")
    var itemImage : String? = "",

    @Expose
    @SerializedName("numberGift")
    var numberGift : Long? = 0,

    @Expose
    @SerializedName("loyaltyPoint")
    var loyaltyPoint : Long? =0,

    @Expose
    @SerializedName("price")
    var price : Number? = 0,


    @Expose
    @SerializedName("campaignId")
    var campaignId : Long? = 0,


    @Expose
    @SerializedName("branchId")
    var branchId : Long? = 0,

    @Expose
    @SerializedName("endDate")
    var endDate : Date? = null,


    @Expose
    @SerializedName("storeBranchDTO")
    var storeBranchDTO : BranchModel? = null,

    @Expose
    @SerializedName("customerRedeemOnlyOnce")
    var customerRedeemOnlyOnce : Boolean? = false,

    @Expose
    @SerializedName("productRedeemOnlyOnce")
    var productRedeemOnlyOnce : Boolean? = false,

    @Expose
    @SerializedName("usedGift")
    var usedGift : Long? = 0,

    @Expose
    @SerializedName("remainingGift")
    var remainingGift : Long? = 0,

    @Expose
    @SerializedName("inSegment")
    var inSegment : Boolean? = false,


)
