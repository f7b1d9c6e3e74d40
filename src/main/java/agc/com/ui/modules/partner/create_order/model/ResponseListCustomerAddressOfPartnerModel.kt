/*
 * Gson response wrapper whose "content" array becomes the customers list.
 */
package agc.com.ui.modules.partner.create_order.model

import com.google.gson.annotations.SerializedName

data class ResponseListCustomerAddressOfPartnerModel(@SerializedName("content") var customers: ArrayList<CustomerProfileListModel>? = null)
