/*
 * Gives Gson the generic type needed to parse a list of store coupons.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import com.google.gson.reflect.TypeToken

class InitViewStoreCouponTypeToken : TypeToken<ArrayList<StoreCouponModel>>()
