/*
 * Shows a paged list of a partner's customers with their delivery addresses, marks one row as
 * selected, and lets the user pick or edit each row. Rows are diffed by id, and their contents
 * never count as the same. Binding prefers a locally edited copy over the paged item with the same
 * id. Tapping a row copies the customer's contact fields into its nested address, moves the
 * selection mark through updateSelectedAddress, and then calls onSelectAddress. setSelectedAddress
 * only stores the value, so the caller must trigger a rebind before it shows.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.adapter

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ItemCheckoutDeliveryAddressBinding
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * rlvCustomerAddresses is queried for visible view holders, so the selection icon can be switched
 * in place without a full rebind.
 */
class PartnerCustomerAddressAdapter(
    val rlvCustomerAddresses: RecyclerView,
    val onSelectAddress: (CustomerProfileListModel) -> Unit,
    val onEditAddress: (CustomerProfileListModel) -> Unit
) : PagedListAdapter<CustomerProfileListModel,
        PartnerCustomerAddressAdapter.CustomerAddressViewHolder>(customerDiffCallback) {

    /**
     * Compared by id against each row's customer id; a tap writes the customer id into the nested
     * address, so the two line up.
     */
    private var selectedAddress: CustomerProfileAddressModel? = null
    /**
     * Edited copies that replace paged items with the same id at bind time; kept as this adapter's
     * own list.
     */
    private var editedCustomerAddresses: ArrayList<CustomerProfileListModel> = ArrayList()

    companion object {
        private val customerDiffCallback = object : DiffUtil.ItemCallback<CustomerProfileListModel>() {
            override fun areItemsTheSame(oldItem: CustomerProfileListModel, newItem: CustomerProfileListModel): Boolean =
                oldItem.id == newItem.id

            // Always false, so every item kept by id is reported as changed and rebound after each
            // diff.
            override fun areContentsTheSame(oldItem: CustomerProfileListModel, newItem: CustomerProfileListModel): Boolean = false
        }
    }

    inner class CustomerAddressViewHolder(val binding: ItemCheckoutDeliveryAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(customerAddress: CustomerProfileListModel) {
            binding.tvName.text = customerAddress.fullName

            val phoneCode = customerAddress.phoneCode
            val phoneNumber = customerAddress.phoneNumber
            // The number shows only when it is non-empty; the code is added in parentheses only
            // when present, e.g. code 84 and number 901 give "(84) 901", while an empty number
            // hides the view whatever the code is.
            when {
                phoneCode.isNullOrEmpty() -> {
                    when {
                        phoneNumber.isNullOrEmpty() -> {
                            binding.tvPhoneNumber.visibility = View.GONE
                        }
                        else -> {
                            binding.tvPhoneNumber.visibility = View.VISIBLE
                            binding.tvPhoneNumber.text = customerAddress.phoneNumber.toString()
                        }
                    }
                }
                else -> {
                    when {
                        phoneNumber.isNullOrEmpty() -> {
                            binding.tvPhoneNumber.visibility = View.GONE
                        }
                        else -> {
                            binding.tvPhoneNumber.visibility = View.VISIBLE
                            binding.tvPhoneNumber.text = "(${customerAddress.phoneCode}) ${customerAddress.phoneNumber}"
                        }
                    }
                }
            }

            // Only onSuccess writes text; after the other callbacks, including onError, tvAddress
            // is left unchanged.
            AddressUtils.loadFullAddress(customerAddress.customerAddress, object : AddressUtils.OnGroupISO3166ModelResponse {
                override fun onSuccessInsideVietnam(city: ISO3166Model?, district: ISO3166Model?, ward: ISO3166Model?) = Unit

                override fun onSuccessOutsideVietnam(country: ISO3166Model?, state: ISO3166Model?) = Unit

                override fun onSuccess(fullAddress: String?) {
                    binding.tvAddress.text = fullAddress
                }

                override fun onError() = Unit
            })

            binding.tvEditAddress.visibility = View.VISIBLE
            // The listener reads the customer back from the tag instead of from the bound
            // parameter.
            binding.tvEditAddress.tag = customerAddress
            binding.tvEditAddress.setOnClickListener {
                val address = it.tag as CustomerProfileListModel
                onEditAddress.invoke(address)
            }

            binding.llContainer.tag = customerAddress
            binding.llContainer.setOnClickListener {
                val address = it.tag as CustomerProfileListModel
                // Mutates the item in place, so the nested address carries the customer's id and
                // contact details; the selection check matches on this id.
                address.customerAddress.id = address.id
                address.customerAddress.fullName = address.fullName
                address.customerAddress.phoneCode = address.phoneCode
                address.customerAddress.phoneNumber = address.phoneNumber
                address.customerAddress.email = address.email
                // The selection mark is moved before the caller is notified, so the list already
                // reflects the choice.
                updateSelectedAddress(address.customerAddress)
                onSelectAddress.invoke(address)
            }

            /**
             *  Check the current address with the selected address to display the UI
             */
            if (selectedAddress?.id == customerAddress.id) {
                // The matching row gets the selected icon tinted with the theme's primary color.
                binding.ivIconSelected.setImageResource(R.mipmap.ic_choose_location_selected)
                binding.ivIconSelected.setColorFilter(
                    GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt,
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                binding.ivIconSelected.setImageResource(R.mipmap.ic_general_unchecked)
                // Both branches set the icon and the filter, because a reused holder may still
                // show the state of its last row.
                binding.ivIconSelected.clearColorFilter()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerAddressViewHolder {
        val binding = ItemCheckoutDeliveryAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomerAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomerAddressViewHolder, position: Int) {
        // If an edited copy shares the paged item's id, the first such copy is bound instead of
        // the paged one.
        if (editedCustomerAddresses.isNotEmpty()
            && editedCustomerAddresses.any { it.id == getItem(position)?.id }
        ) {
            holder.bindData(editedCustomerAddresses.first { it.id == getItem(position)?.id })
        } else {
            // A null item, such as a placeholder, binds nothing and leaves the holder's old views.
            getItem(position)?.let { holder.bindData(it) }
        }
    }

    /**
     * To set selected address
     */
    fun setSelectedAddress(selectedAddress: CustomerProfileAddressModel?) {
        this.selectedAddress = selectedAddress
    }

    /**
     * To set list of customer addresses have been edited
     */
    fun setEditedCustomerAddresses(editedCustomerAddresses: ArrayList<CustomerProfileListModel>) {
        // Clears and then copies, so the caller's list is not kept and later changes to it have no
        // effect.
        this.editedCustomerAddresses.clear()
        this.editedCustomerAddresses.addAll(editedCustomerAddresses)
    }

    /**
     * To update selected address UI of address list
     */
    fun updateSelectedAddress(address: CustomerProfileAddressModel?) {
        // Scans every loaded position; the last match wins, and -1 means no row was selected.
        var oldSelectedAddressPosition = -1
        for (i in 0 until itemCount) {
            if (selectedAddress?.id == getItem(i)?.id) {
                oldSelectedAddressPosition = i
            }
        }
        if (oldSelectedAddressPosition >= 0) {
            // Visible rows are updated directly; off-screen rows are marked changed so they redraw
            // from selectedAddress when bound later.
            val oldViewHolder = rlvCustomerAddresses.findViewHolderForLayoutPosition(oldSelectedAddressPosition)
            if (oldViewHolder is CustomerAddressViewHolder) {
                oldViewHolder.binding.ivIconSelected.setImageResource(R.mipmap.ic_general_unchecked)
                oldViewHolder.binding.ivIconSelected.clearColorFilter()
            } else {
                // The rebind runs after selectedAddress is reassigned below, so this row then
                // draws as unchecked.
                notifyItemChanged(oldSelectedAddressPosition)
            }
        }
        // Must be set before the notify below, so a later rebind finds the new selection.
        selectedAddress = address
        address?.id = address?.id

        // Stops at the first row whose id matches; a null address matches only rows with a null
        // id.
        loop@ for (newPosition in 0 until itemCount) {
            if (getItem(newPosition)?.id == address?.id) {
                val newViewHolder = rlvCustomerAddresses.findViewHolderForLayoutPosition(newPosition)
                if (newViewHolder is CustomerAddressViewHolder) {
                    newViewHolder.binding.ivIconSelected.setImageResource(R.mipmap.ic_choose_location_selected)
                    newViewHolder.binding.ivIconSelected
                        .setColorFilter(
                            GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt,
                            PorterDuff.Mode.SRC_ATOP
                        )
                } else {
                    notifyItemChanged(newPosition)
                }
                break@loop
            }
        }
    }
}
