package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Loyalty hint of a branch that earns no points yet: buying needToBuy more gives toGetPoint points.
 */
data class BuyMoreToGetPoint(
    @Expose @SerializedName("needToBuy") var needToBuy: Double? = null,
    @Expose @SerializedName("toGetPoint") var toGetPoint: Double? = null
)
