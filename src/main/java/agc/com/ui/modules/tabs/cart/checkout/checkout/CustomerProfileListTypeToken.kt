/*
 * Gives Gson the full generic type needed to parse a list of customer profiles.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import com.google.gson.reflect.TypeToken

class CustomerProfileListTypeToken : TypeToken<ArrayList<CustomerProfileListModel>>()
