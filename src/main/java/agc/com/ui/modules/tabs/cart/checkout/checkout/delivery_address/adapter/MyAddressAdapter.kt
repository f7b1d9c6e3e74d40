/*
 * Lists the customer's saved delivery addresses, showing name, phone, full address and a selection
 * mark per row. Rows send taps on the row to onSelectAddress and taps on the edit label to
 * onEditAddress. Selection is matched by address id. setSelectedAddress only stores it, while
 * updateSelectedAddress moves it and repaints the old and new rows. Rows on screen are repainted
 * directly through rlvMyAddresses, and rows off screen are left to rebind. setCustomerAddresses
 * does not notify, so the caller triggers the first redraw.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.adapter

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ItemCheckoutDeliveryAddressBinding
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * rlvMyAddresses is the list this adapter feeds; updateSelectedAddress looks up its visible
 * holders to repaint them in place.
 */
class MyAddressAdapter(
    val rlvMyAddresses: RecyclerView,
    val onSelectAddress: (CustomerProfileAddressModel) -> Unit,
    val onEditAddress: (CustomerProfileAddressModel) -> Unit,
) : RecyclerView.Adapter<MyAddressAdapter.DeliveryAddressViewHolder>() {

    private val customerAddresses = ArrayList<CustomerProfileAddressModel>()

    private var selectedAddress: CustomerProfileAddressModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
        val binding = ItemCheckoutDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryAddressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return customerAddresses.size
    }

    /**
     * Replaces the list in place without notifying the RecyclerView.
     */
    fun setCustomerAddresses(customerAddresses: List<CustomerProfileAddressModel>) {
        this.customerAddresses.clear()
        this.customerAddresses.addAll(customerAddresses)
    }

    /**
     * Stores the selection without repainting; use before rows are bound, or use
     * updateSelectedAddress once they are shown.
     */
    fun setSelectedAddress(selectedAddress: CustomerProfileAddressModel?) {
        this.selectedAddress = selectedAddress
    }

    /**
     * Repaints only the two affected rows instead of the whole list, using the same icon and tint
     * rules as bindData.
     */
    fun updateSelectedAddress(customerAddress: CustomerProfileAddressModel?) {
        // notify for old selected
        var positionShouldBeChanged = -1
        // No break here, so if several rows share the id the last one found is the one repainted.
        for (i in 0 until itemCount) {
            if (selectedAddress?.id == customerAddresses[i].id) {
                positionShouldBeChanged = i
            }
        }
        if (positionShouldBeChanged >= 0) {
            // This returns null for a row that is not currently laid out, so the else branch marks
            // it changed and it is redrawn when bound.
            val viewHolderToBeChanged = rlvMyAddresses.findViewHolderForLayoutPosition(positionShouldBeChanged)
            if (viewHolderToBeChanged is DeliveryAddressViewHolder) {
                viewHolderToBeChanged.binding.ivIconSelected.setImageResource(R.mipmap.ic_general_unchecked)
                viewHolderToBeChanged.binding.ivIconSelected.clearColorFilter()
            } else {
                notifyItemChanged(positionShouldBeChanged)
            }
        }

        //save new selected
        selectedAddress = customerAddress
        selectedAddress?.id = customerAddress?.id

        //notify for new selected
        for (i in 0 until itemCount) {
            // Stops at the first row whose id matches the new selection.
            if (customerAddresses[i].id == customerAddress?.id) {
                val viewHolderToBeChanged = rlvMyAddresses.findViewHolderForLayoutPosition(i)
                if (viewHolderToBeChanged is DeliveryAddressViewHolder) {
                    viewHolderToBeChanged.binding.ivIconSelected.setImageResource(R.mipmap.ic_choose_location_selected)
                    viewHolderToBeChanged.binding.ivIconSelected.setColorFilter(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt, PorterDuff.Mode.SRC_ATOP)
                } else {
                    notifyItemChanged(i)
                }
                break
            }
        }
    }

    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        holder.bindData(customerAddresses[position])
    }

    inner class DeliveryAddressViewHolder(val binding: ItemCheckoutDeliveryAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(customerAddress: CustomerProfileAddressModel) {
            binding.tvName.text = customerAddress.fullName
            val phoneCode = customerAddress.phoneCode
            val phoneNumber = customerAddress.phoneNumber
            // Example: code "84" and number "901234567" give "(84) 901234567"; a number alone is
            // shown bare; with no number the line is hidden even if a code exists.
            if (!phoneCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                binding.tvPhoneNumber.visibility = View.VISIBLE
                binding.tvPhoneNumber.text = "(${customerAddress.phoneCode}) ${customerAddress.phoneNumber}"
            } else if (!phoneNumber.isNullOrEmpty()) {
                binding.tvPhoneNumber.visibility = View.VISIBLE
                binding.tvPhoneNumber.text = phoneNumber
            } else {
                binding.tvPhoneNumber.visibility = View.GONE
            }
            // Only onSuccess writes the address text; the other callbacks leave tvAddress
            // unchanged.
            AddressUtils.loadFullAddress(customerAddress, object : AddressUtils.OnGroupISO3166ModelResponse {
                override fun onSuccess(fullAddress: String) {
                    binding.tvAddress.text = fullAddress
                }

                override fun onError() {
                    // not handled
                }

                override fun onSuccessInsideVietnam(city: ISO3166Model, district: ISO3166Model, ward: ISO3166Model) {
                    // not handled
                }

                override fun onSuccessOutsideVietnam(country: ISO3166Model, state: ISO3166Model) {
                    // not handled
                }

            })
            // Each clickable view carries its own address in the tag, and the handler reads it
            // back when tapped.
            binding.llContainer.tag = customerAddress
            binding.llContainer.setOnClickListener { view ->
                val address = view.tag as CustomerProfileAddressModel
                onSelectAddress(address)
            }
            binding.tvEditAddress.tag = customerAddress
            binding.tvEditAddress.setOnClickListener { view ->
                val address = view.tag as CustomerProfileAddressModel
                onEditAddress(address)
            }
            // Must stay in step with the icons and tint set in updateSelectedAddress, or a row
            // would look different after a rebind.
            if (selectedAddress?.id == customerAddress.id) {
                binding.ivIconSelected.setImageResource(R.mipmap.ic_choose_location_selected)
                binding.ivIconSelected.setColorFilter(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt, PorterDuff.Mode.SRC_ATOP)
            } else {
                binding.ivIconSelected.setImageResource(R.mipmap.ic_general_unchecked)
                binding.ivIconSelected.clearColorFilter()
            }
        }
    }
}
