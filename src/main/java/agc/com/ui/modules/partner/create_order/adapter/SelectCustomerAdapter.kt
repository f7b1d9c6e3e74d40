/*
 * Shows customers from a paged list in a RecyclerView and reports the one that is tapped.
 * onBindViewHolder takes the item at a position. For a loaded item, bindData fills the row and
 * hooks up its click. DIFF_CALLBACK lets the paged list redraw only the rows whose customer or
 * shown fields changed.
 */
package agc.com.ui.modules.partner.create_order.adapter

import agc.com.R
import agc.com.databinding.ItemCustomerSelectBinding
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The paged customer list of a partner order: name, account or contact customer, id, phone, email
 * and address of each customer; a tap picks the customer through tryAction.
 */
class SelectCustomerAdapter(private val tryAction: OnCustomerSelected) :
    PagedListAdapter<CustomerProfileListModel, SelectCustomerAdapter.CustomerViewHolder>(DIFF_CALLBACK) {

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed. The customer given is always
     * the non-null one bound to the row, though the type allows null.
     */
    fun interface OnCustomerSelected {
        fun onSelected(customer: CustomerProfileListModel?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder =
        CustomerViewHolder(ItemCustomerSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet. Such a row is left as it
        // is until its page arrives and it is bound again.
        getItem(position)?.let { holder.bindData(it) }
    }

    inner class CustomerViewHolder(private val binding: ItemCustomerSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(customer: CustomerProfileListModel) {
            binding.tvCustomerName.text = customer.fullName
            // Customers with a user account are account customers, the others contacts.
            binding.tvCustomerType.setText(if (customer.userId != null) R.string.txt_account_customer else R.string.txt_contact_customer)
            // A null id shows an empty text instead of the word null.
            binding.tvBarcodeId.text = customer.id?.toString() ?: ""
            binding.tvPhoneNumber.text = customer.phone
            // Phone, email and address are each hidden when null or empty, so a row shrinks to the
            // fields it has. Visibility is set both ways because rows are recycled.
            binding.tvPhoneNumber.visibility = if (customer.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvEmail.text = customer.email
            binding.tvEmail.visibility = if (customer.email.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvAddress.text = customer.customerAddressString
            binding.tvAddress.visibility = if (customer.customerAddressString.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The add-now view of the shared item layout is always hidden in this list.
            binding.tvAddNow.visibility = View.GONE
            binding.root.setSafeOnClickListener { tryAction.onSelected(customer) }
        }
    }

    companion object {
        /**
         * Rows are matched by id. For contents only the shown text fields are compared, not
         * userId, so a change to userId alone does not redraw the row's account or contact label.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomerProfileListModel>() {
            override fun areItemsTheSame(oldItem: CustomerProfileListModel, newItem: CustomerProfileListModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CustomerProfileListModel, newItem: CustomerProfileListModel) =
                oldItem.id == newItem.id && oldItem.fullName == newItem.fullName && oldItem.phone == newItem.phone &&
                    oldItem.email == newItem.email && oldItem.customerAddressString == newItem.customerAddressString
        }
    }
}
