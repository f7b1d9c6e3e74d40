/*
 * Captures the generic type ArrayList<StoreCouponModel> so Gson can deserialize a coupon list.
 */
package agc.com.ui.modules.partner.create_order

import agc.com.ui.modules.tabs.home.model.StoreCouponModel

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StoreCouponListTypeToken : TypeToken<ArrayList<StoreCouponModel>>()
