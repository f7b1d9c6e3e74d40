/*
 * Lists the customer's own address followed by the other addresses, lets the user pick one or edit
 * one, and sends both lists back so that edits are kept. Addresses arrive and leave as Gson JSON
 * extras, and BRANCH and CUSTOMER_PROFILE are only forwarded to the edit screen. An edit opens
 * CheckoutCreateEditDeliveryAddressActivity under REQUEST_EDIT_ADDRESS; its result replaces the
 * edited entry, and then the list is redrawn.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address

import agc.com.R
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.adapter.MyAddressAdapter
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * "My addresses" at checkout for a logged-in user: the profile address ("MY_ADDRESS") and the
 * other addresses of this checkout ("PARTNER_CUSTOMER_ADDRESSES"), with the current one
 * ("ADDRESS_FULL_DATA") marked. Tapping an address returns it as "ADDRESS_FULL_DATA"; an address
 * can be edited in CheckoutCreateEditDeliveryAddressActivity first. The (possibly edited) address
 * lists always go back to the checkout, also on back.
 */
class DeliveryAddressesActivity : BaseActivity() {

    companion object {
        private const val REQUEST_EDIT_ADDRESS = 1000
    }

    private lateinit var adapter: MyAddressAdapter
    /**
     * These are kept as raw JSON, never parsed here, and only forwarded to the edit screen.
     */
    private var branchJson: String? = null
    private var customerProfileJson: String? = null
    private var myAddress: CustomerProfileAddressModel? = null
    private val otherAddresses = ArrayList<CustomerProfileAddressModel>()
    /**
     * The exact object the edit was opened for; onActivityResult compares against it to decide
     * which entry the result replaces.
     */
    private var editingAddress: CustomerProfileAddressModel? = null

    override fun getContentViewId(): Int = R.layout.activity_delivery_addresses

    override fun initView() {
        branchJson = intent.getStringExtra("BRANCH")
        customerProfileJson = intent.getStringExtra("CUSTOMER_PROFILE")
        // Gson gives null when MY_ADDRESS is absent, and the profile address then drops out of the
        // list.
        myAddress = Gson().fromJson(intent.getStringExtra("MY_ADDRESS"), CustomerProfileAddressModel::class.java)
        intent.getStringExtra("PARTNER_CUSTOMER_ADDRESSES")?.let {
            val type = object : TypeToken<ArrayList<CustomerProfileAddressModel>>() {}.type
            otherAddresses.addAll(Gson().fromJson<ArrayList<CustomerProfileAddressModel>>(it, type))
        }
        val selectedAddress = Gson().fromJson(intent.getStringExtra("ADDRESS_FULL_DATA"), CustomerProfileAddressModel::class.java)

        val actionBar = findViewById<ActionBarBasic>(R.id.activity_delivery_addresses_action_bar)
        actionBar.setTitle(getString(R.string.delivery_address))
        actionBar.setBackBtnClicked { onBackPressed() }

        val rlvAddresses = findViewById<RecyclerView>(R.id.activity_delivery_addresses_rlv_addresses)
        rlvAddresses.layoutManager = LinearLayoutManager(this)
        // The first callback handles a tap and marks and returns the address, while the second
        // opens the editor. The lambda refers to adapter, which is assigned by the time a row can
        // be tapped.
        adapter = MyAddressAdapter(rlvAddresses, { address ->
            adapter.updateSelectedAddress(address)
            finishWithResult(address)
        }, { address ->
            editAddress(address)
        })
        adapter.setSelectedAddress(selectedAddress)
        rlvAddresses.adapter = adapter
        renderAddresses()
    }

    private fun renderAddresses() {
        // listOfNotNull drops a null profile address. With no MY_ADDRESS and two others the list
        // has two rows; otherwise the profile address comes first.
        adapter.setCustomerAddresses(listOfNotNull(myAddress) + otherAddresses)
        // A full redraw is used because an edit can change any row, including the first.
        adapter.notifyDataSetChanged()
    }

    private fun editAddress(address: CustomerProfileAddressModel) {
        editingAddress = address
        val intent = Intent(this, CheckoutCreateEditDeliveryAddressActivity::class.java)
        intent.putExtra("EDIT_ADDRESS_TYPE", CheckoutCreateEditDeliveryAddressActivity.TYPE_EDIT_MY_ADDRESS)
        intent.putExtra("ADDRESS_FULL_DATA", Gson().toJson(address))
        intent.putExtra("BRANCH", branchJson)
        intent.putExtra("CUSTOMER_PROFILE", customerProfileJson)
        openOtherActivityForResult(intent, REQUEST_EDIT_ADDRESS)
    }

    private fun finishWithResult(selectedAddress: CustomerProfileAddressModel?) {
        val data = Intent()
        data.putExtra("MY_ADDRESS", Gson().toJson(myAddress))
        data.putExtra("PARTNER_CUSTOMER_ADDRESSES", Gson().toJson(otherAddresses))
        // ADDRESS_FULL_DATA is present only after a tap. Back sends the lists alone, so a result
        // without it means no address was picked.
        selectedAddress?.let { data.putExtra("ADDRESS_FULL_DATA", Gson().toJson(it)) }
        // The result is RESULT_OK even on back, so edits made here reach the checkout whichever
        // way the screen closes.
        setResult(Activity.RESULT_OK, data)
        finishActivityWithAnimation()
    }

    override fun onBackPressed() {
        finishWithResult(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_EDIT_ADDRESS || resultCode != Activity.RESULT_OK) {
            return
        }
        val edited = Gson().fromJson(data?.getStringExtra("ADDRESS_FULL_DATA"), CustomerProfileAddressModel::class.java) ?: return
        // Identity (===), not equals, decides whether the edited object is the profile address, so
        // an equal-looking entry in the other list is not mistaken for it.
        if (editingAddress === myAddress) {
            myAddress = edited
        } else {
            // indexOf uses equals, so it finds the first entry equal to the edited one; if the
            // list no longer holds it, the result is dropped.
            val index = otherAddresses.indexOf(editingAddress)
            if (index >= 0) {
                otherAddresses[index] = edited
            }
        }
        renderAddresses()
    }
}
