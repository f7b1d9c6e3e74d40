/*
 * Builds a customer from a bottom-sheet form and posts it to the store's create-customer endpoint.
 * initView reads the fields and wires the buttons; on save the input is checked, a
 * CreateCustomerRequestModel is built, and createCustomer sends it on the IO schedulers. A
 * successful response with a body is converted by parseCustomerForCreateOrder and passed to the
 * callback before the sheet closes; any other outcome shows a message in the error line and leaves
 * the sheet open. The request's subscription lives in a CompositeDisposable that onDestroyView
 * clears, so a reply that arrives later no longer reaches the views.
 */
package agc.com.ui.modules.partner.create_order.create_customer

import agc.com.GoSellApplication
import agc.com.R
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseBottomSheetDialogFragment
import agc.com.ui.modules.partner.create_order.model.CreateCustomerRequestModel
import agc.com.ui.modules.partner.create_order.model.CreateCustomerResponse
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.utils.AppUtils
import agc.com.utils.ValidationUtils
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.view.View
import android.widget.EditText
import android.widget.TextView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

/**
 * Lets a partner add a customer (name, phone, optional email and address) while creating an
 * order; the customer the store created is handed to onCustomerCreated, ready for the order.
 */
class PartnerCreateCustomerBottomSheet(private val onCustomerCreated: OnCustomerCreated?) : BaseBottomSheetDialogFragment() {

    // Used by the framework when it rebuilds the sheet; the callback is gone then, so it closes itself.
    constructor() : this(null)

    /**
     * Single-method interface, so a caller can pass a lambda; it gets the customer already
     * converted for the order form.
     */
    fun interface OnCustomerCreated {
        fun onCreated(customer: CustomerProfileListModel)
    }

    /**
     * Holds the create request's subscription until onDestroyView clears it.
     */
    private val disposable = CompositeDisposable()

    override fun getLayoutDialog(): Int = R.layout.bottom_sheet_partner_create_customer

    override fun initView() {
        // With no callback the created customer would have nowhere to go, so the sheet closes
        // before any view is wired.
        if (onCustomerCreated == null) {
            dismiss()
            return
        }
        val edtName = rootView.findViewById<EditText>(R.id.edtCreateCustomerName)
        val edtPhoneCode = rootView.findViewById<EditText>(R.id.edtCreateCustomerPhoneCode)
        val edtPhone = rootView.findViewById<EditText>(R.id.edtCreateCustomerPhone)
        val edtEmail = rootView.findViewById<EditText>(R.id.edtCreateCustomerEmail)
        val edtAddress = rootView.findViewById<EditText>(R.id.edtCreateCustomerAddress)
        val tvError = rootView.findViewById<TextView>(R.id.tvCreateCustomerError)
        val tvSave = rootView.findViewById<TextView>(R.id.tvCreateCustomerSave)
        // The prefilled code can be edited; whatever the field holds at save time is sent, only
        // trimmed.
        edtPhoneCode.setText(DEFAULT_PHONE_CODE)
        tvSave.setBackgroundColor(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)
        rootView.findViewById<View>(R.id.ivCreateCustomerClose).setSafeOnClickListener { dismissAllowingStateLoss() }

        tvSave.setSafeOnClickListener {
            // Trimming makes a name of only spaces count as empty, so it fails the check below.
            val name = edtName.text.toString().trim()
            val phone = edtPhone.text.toString().trim()
            val email = edtEmail.text.toString().trim()
            // Name and phone are required; an email, when given, must be valid.
            if (name.isEmpty() || phone.isEmpty() || (email.isNotEmpty() && !ValidationUtils.isValidEmail(email))) {
                // One message covers every failed case, e.g. name "Ann" with an empty phone, or an
                // email that ValidationUtils rejects.
                tvError.visibility = View.VISIBLE
                tvError.setText(R.string.partner_create_customer_required)
                return@setSafeOnClickListener
            }
            tvError.visibility = View.GONE
            // Name and phone each fill two request fields; a blank email or address becomes null,
            // e.g. an email of "  " trims to "" and is sent as null.
            val request = CreateCustomerRequestModel().apply {
                fullName = name
                this.name = name
                phoneCode = edtPhoneCode.text.toString().trim()
                phoneNumber = phone
                this.phone = phone
                this.email = email.ifEmpty { null }
                address = edtAddress.text.toString().trim().ifEmpty { null }
                langKey = AppUtils.getUserChangedLang()
            }
            createCustomer(request, tvError)
        }
    }

    /**
     * The loading dialog shown here is hidden by both onSuccess and onError.
     */
    private fun createCustomer(request: CreateCustomerRequestModel, tvError: TextView) {
        showLoadingDialog()
        disposable.add(
            GoSellApi.getGoSellService()
                .createCustomerFromPartner(GoSellApplication.getInstance().mobileThemeConfig.shopId, request)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<CreateCustomerResponse>>() {
                    override fun onSuccess(response: Response<CreateCustomerResponse>) {
                        hideLoadingDialog()
                        // A non-2xx status or an empty body both count as failure; on success the
                        // callback runs before the sheet closes.
                        val customer = response.body()
                        if (response.isSuccessful && customer != null) {
                            onCustomerCreated?.onCreated(customer.parseCustomerForCreateOrder())
                            dismissAllowingStateLoss()
                        } else {
                            tvError.visibility = View.VISIBLE
                            tvError.setText(R.string.partner_create_customer_failed)
                        }
                    }

                    // Transport errors and thrown exceptions get the generic message, and the form
                    // stays filled so the user can retry.
                    override fun onError(e: Throwable) {
                        hideLoadingDialog()
                        tvError.visibility = View.VISIBLE
                        tvError.setText(R.string.error_toast_something_went_wrong)
                    }
                })
        )
    }

    override fun onDestroyView() {
        // Clearing before super disposes the pending request while the views still exist.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Starting value of the phone code field.
         */
        private const val DEFAULT_PHONE_CODE = "+84"
    }
}
