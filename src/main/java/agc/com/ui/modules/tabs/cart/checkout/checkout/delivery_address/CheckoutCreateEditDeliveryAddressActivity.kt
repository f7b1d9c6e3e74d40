/*
 * Lets the user create or edit a delivery address during checkout and hands the result back to the
 * calling screen as JSON in the ADDRESS_FULL_DATA extra. The address, the profiles and the branch
 * arrive as JSON intent extras. A single mutable address model is then filled from the form:
 * partly as the user types, through text watchers, and in full when Save is pressed. Save either
 * returns the address at once or, when the profile checkbox is ticked, sends it through the view
 * model and finishes only when the observed result is true. Location details come back from
 * SetAddressActivity through onActivityResult, and the phone and email fields offer suggestion
 * popups filtered from lists that the second view model loads.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivityCheckoutCreateEditDeliveryAddressBinding
import agc.com.shared.model.BranchModel
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.general.model.request.RequestUpdateCustomerAddress
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.address.SelectCountryBottomSheet
import agc.com.ui.modules.barcode.model.CustomerProfileModel
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.SelectPhoneOrEmailPopup
import agc.com.ui.modules.tabs.cart.checkout.checkout.SelectPhoneOrEmailViewModel
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerDataSelectMainModel
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerEmailResponseModel
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerPhoneResponseModel
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic
import agc.com.utils.AppUtils
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.StringUtils
import agc.com.utils.ValidationUtils

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

class CheckoutCreateEditDeliveryAddressActivity :
    BaseActivityV2<ActivityCheckoutCreateEditDeliveryAddressBinding>() {

    /**
     * Values of the EDIT_ADDRESS_TYPE extra. They decide which profile is parsed, whose id an
     * update request carries, whether the partner profile goes back with the result and whether
     * the update-my-profile option is shown.
     */
    companion object {
        const val TYPE_EDIT_MY_ADDRESS = 10000
        const val TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS = 10001
    }

    /**
     * Falls back to the own-address case when the extra is absent. It is assigned only once, in
     * initViewV2.
     */
    private var type = TYPE_EDIT_MY_ADDRESS

    private lateinit var viewModel: CheckoutCreateEditDeliveryAddressViewModel
    private lateinit var phoneOrEmailViewModel: SelectPhoneOrEmailViewModel
    private lateinit var actionBar: ActionBarBasic
    private var branch: BranchModel? = null
    /**
     * One model shared by every handler: text watchers, popups, country sheets and
     * onActivityResult all write into it, and it is serialized as the result. It is non-null from
     * the end of initViewV2 on.
     */
    private var address: CustomerProfileAddressModel? = null
    /**
     * Only the profile that matches type is parsed from the extras, and the save request takes its
     * customerId from that profile.
     */
    private var customerProfile: CustomerProfileModel? = null
    /**
     * Set only by the phone-country observer; it holds the last country resolved from a phone
     * code.
     */
    private var selectedPhoneCountry: ISO3166Model? = null
    private var partnerCustomerProfile: CustomerProfileListModel? = null

    /**
     * Created lazily on the first tap of the matching field. Until then the phone and email text
     * watchers skip suggestion filtering.
     */
    private var phonePopup: SelectPhoneOrEmailPopup? = null
    private var emailPopup: SelectPhoneOrEmailPopup? = null

    override fun getBinding(layoutInflater: LayoutInflater): ActivityCheckoutCreateEditDeliveryAddressBinding {
        return ActivityCheckoutCreateEditDeliveryAddressBinding.inflate(layoutInflater)
    }

    override fun initViewV2() {
        viewModel = ViewModelProvider(this).get(
            CheckoutCreateEditDeliveryAddressViewModel::class.java
        )

        phoneOrEmailViewModel = ViewModelProvider(this).get(
            SelectPhoneOrEmailViewModel::class.java
        )

        type = intent.getIntExtra("EDIT_ADDRESS_TYPE", TYPE_EDIT_MY_ADDRESS)

        // Gson returns null for a missing extra, and a malformed one throws into the empty catch.
        // Either way address stays null until the check below replaces it.
        val addressStr = intent.getStringExtra("ADDRESS_FULL_DATA")

        try {
            address = Gson().fromJson(
                addressStr,
                CustomerProfileAddressModel::class.java
            )
        } catch (e: Exception) {
        }

        // Only the profile extra that matches the edit type is read; the other extra is ignored.
        if (type == TYPE_EDIT_MY_ADDRESS) {
            try {
                customerProfile = Gson().fromJson(
                    intent.getStringExtra("CUSTOMER_PROFILE"),
                    CustomerProfileModel::class.java
                )
            } catch (e: Exception) {
            }
        }

        if (type == TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS) {
            try {
                partnerCustomerProfile = Gson().fromJson(
                    intent.getStringExtra("PARTNER_CUSTOMER_PROFILE"),
                    CustomerProfileListModel::class.java
                )
            } catch (e: Exception) {
            }
        }

        // The branch is used only when it is passed on to SetAddressActivity from the location
        // picker.
        try {
            branch = Gson().fromJson(
                intent.getStringExtra("BRANCH"),
                BranchModel::class.java
            )
        } catch (e: Exception) {
        }

        // Ensures a non-null model, so the many address?. writes later take effect instead of
        // being silently skipped.
        if (address == null) {
            address = CustomerProfileAddressModel()
        }

        // Order matters here. initData clears and refills the edit texts before initViewEx
        // attaches the text watchers, so that refill does not echo back into the model. The
        // phone-country lookup issued in initData still reaches the observer registered next,
        // because LiveData gives its latest value to a new active observer.
        initData()
        initObserver()

        initViewEx()

        // Fetches the saved phones and emails behind the suggestion popups. The popups read them
        // from fullListPhoneData and fullListEmailData when a field is tapped.
        phoneOrEmailViewModel.getCustomerPhoneList()
        phoneOrEmailViewModel.getCustomerEmailList()
    }

    private fun initObserver() {

        // The event wrapper is consumed once, so re-observing never reapplies an old country. The
        // code is shown with a plus prepended: a phoneCode of 84 is displayed as +84.
        this.viewModel.liveDataPhoneCountry.observe(this, {
            if (!it.isHasBeenHandled) {
                this.selectedPhoneCountry = it.contentIfNotHandled

                binding.tvPhoneCountry.text = selectedPhoneCountry?.displayName
                binding.tvPhoneCode.text = "+" + selectedPhoneCountry?.phoneCode
            }
        })


        // Result of the profile update that Save starts. Only true finishes with RESULT_OK; false
        // or null keeps the screen open with an error snackbar so the user can try again.
        viewModel.liveDataUpdateCustomerAddressResult.observe(this, {
            if (!it.isHasBeenHandled) {
                val result = it.contentIfNotHandled

                if (result == true) {
                    val intent = Intent()
                    // Same payload as the direct return path in the Save handler, so callers get
                    // identical extras whichever path is taken.
                    intent.putExtra("ADDRESS_FULL_DATA", Gson().toJson(address))

                    if (type == TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS) {
                        intent.putExtra(
                            "PARTNER_CUSTOMER_PROFILE",
                            Gson().toJson(partnerCustomerProfile)
                        )
                    }

                    setResult(RESULT_OK, intent)
                    finishActivityWithAnimation()
                } else {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                }
            }
        })

        viewModel.liveDataLoading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    private fun initViewEx() {
        actionBar = findViewById(R.id.actionBar)
        actionBar.setBackIcon(R.mipmap.ic_back_white)
        actionBar.setBackIconColorFilter(colorPrimaryConfig)

        actionBar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorWhite, null))
        actionBar.setTitleColor(ResourcesCompat.getColor(resources, R.color.colorBlack, null))

        actionBar.setTitle(getString(R.string.delivery_address))

        // The option to also save to the user's own profile is shown only to logged-in users who
        // are editing their own address.
        if (AppUtils.getGoSellUserCache().isLogged && type != TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS) {
            binding.llAlsoUpdateMyProfileContainer.visibility = View.VISIBLE
        } else {
            binding.llAlsoUpdateMyProfileContainer.visibility = View.GONE
        }

        actionBar.setBackBtnClicked {
            onBackPressed()
        }


        actionBar.setRightButtonTextColor(ResourcesCompat.getColor(resources, R.color.colorBlack, null))
        // Save does nothing unless every check in isAllFieldsValid passes. All form values are
        // copied again here because address2 has no text watcher of its own.
        actionBar.setRightButtonText(getString(R.string.market_save)) {
            if (isAllFieldsValid()) {
                address?.address = binding.edtAddress1.text.toString()
                address?.address2 = binding.edtAddress2.text.toString()
                address?.zipCode = binding.edtZipCode.text.toString()
                address?.phoneNumber = binding.edtPhoneNumber.text.toString()
                address?.email = binding.edtEmail.text.toString()
                address?.fullName = binding.edtName.text.toString()
                address?.city = binding.edtCityOutsideVN.text.toString()

                // A ticked checkbox goes through the server update and leaves finishing to the
                // result observer. Otherwise the address is returned at once, with no network
                // call.
                if (binding.cbxUpdateAddressInCustomerProfile.isChecked) {
                    val request = RequestUpdateCustomerAddress()

                    if (type == TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS) {
                        // customerId comes from whichever profile matches the edit type. If that
                        // profile failed to parse, the id sent is null.
                        request.customerId = partnerCustomerProfile?.id
                    } else {
                        request.customerId = customerProfile?.id
                    }
                    request.address = address

                    viewModel.updateCustomerAddress(request)
                } else {
                    val intent = Intent()
                    intent.putExtra("ADDRESS_FULL_DATA", Gson().toJson(address))

                    if (type == TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS) {
                        intent.putExtra(
                            "PARTNER_CUSTOMER_PROFILE",
                            Gson().toJson(partnerCustomerProfile)
                        )
                    }

                    setResult(Activity.RESULT_OK, intent)
                    finishActivityWithAnimation()
                }
            }
        }

        binding.llCountryContainer.setOnClickListener {
            showSelectCountry()
        }

        binding.llPhoneCountryCodeContainer.setOnClickListener {
            showSelectPhoneCountry()
        }

        // Each change hides the field's error and mirrors the text into the model, so the model
        // stays current even before Save.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.tvErrorName.visibility = View.GONE

                address?.fullName = binding.edtName.text.toString()
            }
        })


        binding.edtPhoneNumber.addTextChangedListener(phoneTextChangeListener)
        // On finger-up, the popup is created once and seeded with the full phone list. It is shown
        // only while that list is non-empty. Returning false lets the EditText still take focus
        // and place the cursor.
        binding.edtPhoneNumber.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                if (phonePopup == null) {
                    phonePopup = SelectPhoneOrEmailPopup()
                    phonePopup!!.createPopup(this) {
                        val phone = it as? CustomerPhoneResponseModel

                        if (it is CustomerPhoneResponseModel) {
                            // The watcher is detached around setText so that picking a suggestion
                            // does not re-run the filter and reopen the popup. For the same reason
                            // the model's phoneNumber is written by hand before the watcher is
                            // reattached.
                            binding.edtPhoneNumber.removeTextChangedListener(phoneTextChangeListener)
                            binding.edtPhoneNumber.setText(phone?.phoneNumber)
                            address?.phoneNumber = phone?.phoneNumber
                            binding.edtPhoneNumber.addTextChangedListener(phoneTextChangeListener)
                            binding.tvPhoneCode.text = phone?.phoneCode
                            address?.phoneCode = phone?.phoneCode
                            address?.phoneCountryCode = phone?.phoneCode
                            // The lookup result arrives through liveDataPhoneCountry and updates
                            // the country name and code labels.
                            viewModel.getPhoneCountryByPhoneCode(
                                address?.phoneCode ?: ""
                            )
                        }
                    }
                    phonePopup!!.updateData(phoneOrEmailViewModel.fullListPhoneData)
                }

                if (phoneOrEmailViewModel.fullListPhoneData.size > 0) {
                    phonePopup!!.show(binding.edtPhoneNumber, {
                        calculateMaxHeightForPopup(binding.edtPhoneNumber)
                    })
                } else {
                    phonePopup!!.hide()
                }
            }

            return@setOnTouchListener false
        }


        binding.edtEmail.addTextChangedListener(emailTextChangeListener)
        binding.edtEmail.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // Same lazy popup flow as the phone field, using the email list. The chosen
                // entry's detail becomes both the field text and the model's email.
                if (emailPopup == null) {
                    emailPopup = SelectPhoneOrEmailPopup()
                    emailPopup!!.createPopup(this) {
                        if (it is CustomerEmailResponseModel) {
                            binding.edtEmail.removeTextChangedListener(emailTextChangeListener)
                            binding.edtEmail.setText(it.detail)
                            address?.email = it.detail

                            binding.edtEmail.addTextChangedListener(emailTextChangeListener)
                        }
                    }
                    emailPopup!!.updateData(phoneOrEmailViewModel.fullListEmailData)
                }

                if (phoneOrEmailViewModel.fullListEmailData.size > 0) {
                    emailPopup!!.show(binding.edtEmail, {
                        calculateMaxHeightForPopup(binding.edtEmail)
                    })
                } else {
                    emailPopup!!.hide()
                }
            }

            return@setOnTouchListener false
        }

        binding.edtAddress1.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.tvErrorAddress1.visibility = View.GONE

                address?.address = binding.edtAddress1.text.toString()
            }
        })

        // Free-text city for addresses outside Vietnam; its container is visible only in that
        // case.
        binding.edtCityOutsideVN.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.tvErrorCitiOutsideVn.visibility = View.GONE

                address?.city = binding.edtCityOutsideVN.text.toString()
            }
        })

        // Zip code is entered only for addresses outside Vietnam. Selecting a new country nulls it
        // in the model.
        binding.edtZipCode.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                binding.tvErrorZipCode.visibility = View.GONE

                address?.zipCode = binding.edtZipCode.text.toString()
            }
        })

        // Opens the location picker with the current address and branch. Its answer is handled in
        // onActivityResult under request code 1000.
        binding.llLocationContainer.setOnClickListener {
            val intent = Intent(this, SetAddressActivity::class.java)
            intent.putExtra("ADDRESS_FULL_DATA", Gson().toJson(address))
            intent.putExtra("BRANCH", Gson().toJson(branch))
            openOtherActivityForResult(intent, 1000)
        }
    }

    private fun initData() {
        // An empty country or phone code defaults to VN and +84 before anything is rendered, so
        // the layout and validation always have a country to branch on.
        if (address?.countryCode.isNullOrEmpty()) {
            address?.countryCode = "VN"
        }

        if (address?.phoneCode.isNullOrEmpty()) {
            address?.phoneCode = "+84"
            address?.phoneCountryCode = "VN"
        }

        // Clears the edit texts and sets section visibility for the country. The render calls that
        // follow refill the fields from the model.
        updateUIAfterChangeCountry()

        viewModel.getPhoneCountryByPhoneCode(
            address?.phoneCode ?: ""
        )

        binding.tvPhoneCountry.text = selectedPhoneCountry?.displayName

        binding.edtPhoneNumber.setText(address?.phoneNumber)

        binding.edtName.setText(address?.fullName)

        binding.edtEmail.setText(address?.email)

        renderCountry()
        renderCityDistrictWard()
        renderAddress()
        renderAddress2()
        initState()
        renderCityOutside()
        renderZipCode()
    }

    private fun renderAddress() {
        binding.edtAddress1.setText(address?.address)
    }

    private fun renderAddress2() {
        binding.edtAddress2.setText(address?.address2)
    }

    /**
     * Shows the state name for a stored location code, or the grey placeholder when there is none.
     * renderCityDistrictWard may later replace this label for in-country addresses, because both
     * write tvLocation from callbacks.
     */
    private fun initState() {
        if (address?.locationCode != null) {
            AddressUtils.loadStateByCode(
                address?.locationCode,
                object : AddressUtils.OnISO3166ModelResponse {
                    override fun onError() {

                    }

                    override fun onSuccess(item: ISO3166Model?) {
                        binding.tvLocation.text = item?.displayName
                        binding.tvLocation.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorBlack,
                                null
                            )
                        )
                    }
                })
        } else {
            binding.tvLocation.text = getString(R.string.edit_address_text_enter_address)
            binding.tvLocation.setTextColor(ResourcesCompat.getColor(resources, R.color.color_text_cancel, null))
        }
    }

    private fun renderCityOutside() {
        binding.edtCityOutsideVN.setText(address?.city)
    }

    private fun renderZipCode() {
        binding.edtZipCode.setText(address?.zipCode)
    }

    /**
     * Resolves the stored country code to its display name for the country label. On a lookup
     * error the label is left as it was.
     */
    private fun renderCountry() {
        address?.countryCode?.let {
            if (!it.isNullOrEmpty()) {
                AddressUtils.loadCountryByCode(
                    it,
                    object : AddressUtils.OnISO3166ModelResponse {
                        override fun onError() {

                        }

                        override fun onSuccess(item: ISO3166Model?) {
                            binding.tvCountry!!.setText(item?.displayName)
                        }
                    })
            }
        }
    }

    /**
     * Like initState, but empty codes are skipped, the placeholder is left untouched when there is
     * no code, and on success the location error is also hidden. It is used after the picker
     * returns an address outside Vietnam.
     */
    private fun renderState() {
        address?.locationCode?.let {
            if (!it.isNullOrEmpty()) {
                AddressUtils.loadStateByCode(
                    it,
                    object : AddressUtils.OnISO3166ModelResponse {
                        override fun onError() {

                        }

                        override fun onSuccess(item: ISO3166Model?) {
                            binding.tvLocation.text = item?.displayName
                            binding.tvLocation.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.colorBlack,
                                    null
                                )
                            )

                            binding.tvErrorCiti.visibility = View.GONE
                        }
                    })
            }
        }
    }

    /**
     * Builds the location label from in-country results, joining ward, district and city with
     * commas; for example, ward W, district D and city C give "W, D, C". If no part has a name,
     * the grey placeholder is shown. The outside-country callback is empty, so those addresses
     * rely on initState or renderState for their label.
     */
    private fun renderCityDistrictWard() {
        AddressUtils.loadFullAddress(address, object : AddressUtils.OnGroupISO3166ModelResponse {
            override fun onError() {

            }

            override fun onSuccessInsideVietnam(
                city: ISO3166Model?,
                district: ISO3166Model?,
                ward: ISO3166Model?
            ) {
                var fullAddress = ""

                if (ward != null && !StringUtils.isEmpty(ward?.displayName)) {
                    fullAddress += ward.displayName
                }

                if (district != null && !StringUtils.isEmpty(district?.displayName)) {
                    fullAddress += ", " + district.displayName
                }

                if (city != null && !StringUtils.isEmpty(city?.displayName)) {
                    fullAddress += ", " + city.displayName
                }

                if (fullAddress.isNotEmpty()) {
                    binding.tvLocation!!.text = fullAddress
                    binding.tvLocation.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.colorBlack,
                            null
                        )
                    )
                } else {
                    binding.tvLocation.text =
                        getString(R.string.edit_address_text_enter_address)
                    binding.tvLocation.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_text_cancel,
                            null
                        )
                    )
                }

                binding.tvErrorCiti.visibility = View.GONE
            }

            override fun onSuccessOutsideVietnam(country: ISO3166Model?, state: ISO3166Model?) {

            }

            override fun onSuccess(fullAddress: String) {
            }

        })
    }

    /**
     * Resets the form for the current country. It empties the free-text fields, greys the location
     * label and shows city, zip code and the second address line only for addresses outside
     * Vietnam. Once the watchers are attached, this clearing also empties address, city and
     * zipCode in the model, so callers must copy new values in afterwards.
     */
    private fun updateUIAfterChangeCountry() {
        binding.edtAddress1.setText("")
        binding.edtAddress2.setText("")
        binding.edtZipCode.setText("")
        binding.edtCityOutsideVN.setText("")
        binding.tvLocation.setTextColor(ResourcesCompat.getColor(resources, R.color.color_text_cancel, null))

        if (address?.isOutSideVietnamAddress == true) {
            binding.llCityOutsideVNContainer.visibility = View.VISIBLE
            binding.llZipCodeContainer.visibility = View.VISIBLE
            binding.llAddress2Container.visibility = View.VISIBLE

            binding.tvLocation.text = getString(R.string.select_state)
        } else {
            binding.llCityOutsideVNContainer.visibility = View.GONE
            binding.llZipCodeContainer.visibility = View.GONE
            binding.llAddress2Container.visibility = View.GONE

            binding.tvLocation!!.text = getString(R.string.select_city_province)
        }

        binding.tvErrorCiti.visibility = View.GONE
        binding.tvErrorAddress1.visibility = View.GONE
        binding.tvErrorCitiOutsideVn.visibility = View.GONE
        binding.tvErrorZipCode.visibility = View.GONE
    }

    private fun showSelectCountry() {
        // Picking the same country, ignoring case, changes nothing. A new country nulls the
        // location, district, ward and zip codes, and moves phoneCountryCode and the phone labels
        // to match; phoneCode itself is not changed here.
        val bottomSheet = SelectCountryBottomSheet(address?.countryCode ?: "", onSelected = {
            if (it.code.equals(address?.countryCode, true)) {
                return@SelectCountryBottomSheet
            }

            if (address?.countryCode != it.code) {
                binding.tvLocation.text = this.getString(R.string.select_city_province)
                binding.tvLocation.setTextColor(ResourcesCompat.getColor(resources, R.color.color_text_cancel, null))

                address?.locationCode = null
                address?.districtCode = null
                address?.wardCode = null
                address?.zipCode = null

                address?.phoneCountryCode = it.code
                binding.tvPhoneCode.text = "+" + it.phoneCode
                binding.tvPhoneCountry.text = it.displayName
            }

            address?.countryCode = it.code

            binding.tvCountry.text = it.displayName

            updateUIAfterChangeCountry()
        })

        bottomSheet.show(supportFragmentManager, "SELECT_COUNTRY")
    }

    private fun showSelectPhoneCountry() {
        // Only the partner edit stores the new code in phoneCode, with a leading plus. In the
        // own-address case, only phoneCountryCode and the two labels change.
        val bottomSheet = SelectCountryBottomSheet(
            address?.phoneCountryCode ?: "",
            onSelected = {


                if (it.code.equals(address?.phoneCountryCode, true)) {
                    return@SelectCountryBottomSheet
                }

                address?.phoneCountryCode = it.code

                binding.tvPhoneCode.text = "+" + it.phoneCode
                binding.tvPhoneCountry.text = it.displayName

                if (type == CheckoutCreateEditDeliveryAddressActivity.TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS) {
                    address?.phoneCode = "+" + it.phoneCode
                }
            })

        bottomSheet.show(supportFragmentManager, "SELECT_COUNTRY")
    }

    /**
     * Runs every check without stopping at the first failure, so all error labels appear together.
     * It returns true only if none failed. Phone, name and the first address line are required;
     * email is optional but must be valid when entered.
     */
    private fun isAllFieldsValid(): Boolean {
        var isValid = true

        if (!ValidationUtils.isValidPhone(binding.edtPhoneNumber.text.toString())) {
            binding.tvErrorPhoneNumber.visibility = View.VISIBLE
            binding.tvErrorPhoneNumber.text = getString(R.string.error_phone_num_of_digits)
            isValid = false
        }

        if (!StringUtils.isEmpty(binding.edtEmail.text.toString())) {
            if (!ValidationUtils.isValidEmail(binding.edtEmail.text.toString())) {
                binding.tvErrorEmail.visibility = View.VISIBLE
                binding.tvErrorEmail.text = getString(R.string.social_invalid_email)
                isValid = false
            }
        }

        if (StringUtils.isEmpty(binding.edtName.text.toString())) {
            binding.tvErrorName.visibility = View.VISIBLE
            binding.tvErrorName.text = getString(R.string.error_this_field_must_not_be_empty)
            isValid = false
        }

        if (StringUtils.isEmpty(binding.edtAddress1.text.toString())) {
            binding.tvErrorAddress1.visibility = View.VISIBLE
            binding.tvErrorAddress1.text = getString(R.string.error_this_field_must_not_be_empty)
            isValid = false
        }

        // VN addresses need the location, district and ward codes chosen in the picker, and the
        // first missing one sets the shared error. For any other country, the free-text city, a
        // state code and a zip code are all required.
        if ("VN" == address?.countryCode) {
            if (address?.locationCode.isNullOrEmpty()) {
                binding.tvErrorCiti.visibility = View.VISIBLE
                binding.tvErrorCiti.text = getString(R.string.address_invalid)
                isValid = false
            } else if (address?.districtCode.isNullOrEmpty()) {
                binding.tvErrorCiti.visibility = View.VISIBLE
                binding.tvErrorCiti.text = getString(R.string.address_invalid)
                isValid = false
            } else if (address?.wardCode.isNullOrEmpty()) {
                binding.tvErrorCiti.visibility = View.VISIBLE
                binding.tvErrorCiti.text = getString(R.string.address_invalid)
                isValid = false
            }
        } else {
            if (StringUtils.isEmpty(binding.edtCityOutsideVN.text.toString())) {
                binding.tvErrorCitiOutsideVn.visibility = View.VISIBLE
                binding.tvErrorCitiOutsideVn.text =
                    getString(R.string.error_this_field_must_not_be_empty)
                isValid = false
            }

            if (address?.locationCode.isNullOrEmpty()) {
                binding.tvErrorCiti.visibility = View.VISIBLE
                binding.tvErrorCiti.text = getString(R.string.error_this_field_must_not_be_empty)
                isValid = false
            }

            if (StringUtils.isEmpty(binding.edtZipCode.text.toString())) {
                binding.tvErrorZipCode.visibility = View.VISIBLE
                binding.tvErrorZipCode.text = getString(R.string.error_this_field_must_not_be_empty)
                isValid = false
            }
        }

        return isValid
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the location picker is applied. The country is set and the
        // form cleared before the other fields are copied, because the clearing runs through the
        // watchers and would otherwise blank the newly copied address, city and zip code. A
        // missing or malformed extra makes Gson return null or throw before any field is written,
        // and the catch leaves the model as it was.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val addressStr = data?.getStringExtra("ADDRESS_FULL_DATA")

            try {
                val selectedAddress = Gson().fromJson(
                    addressStr,
                    CustomerProfileAddressModel::class.java
                )

                address?.countryCode = selectedAddress.countryCode
                updateUIAfterChangeCountry()

                address?.address = selectedAddress.address
                address?.address2 = selectedAddress.address2
                address?.city = selectedAddress.city

                address?.zipCode = selectedAddress.zipCode
                address?.locationCode = selectedAddress.locationCode
                address?.districtCode = selectedAddress.districtCode
                address?.wardCode = selectedAddress.wardCode
                address?.geoLocation = selectedAddress.geoLocation

                // Addresses outside Vietnam refill the free-text fields and resolve the country
                // and state names. In-country ones refill the street and rebuild the ward,
                // district and city label.
                if (address?.isOutSideVietnamAddress == true) {
                    renderAddress()
                    renderAddress2()
                    renderCountry()
                    renderZipCode()
                    renderState()
                    renderCityOutside()
                } else {
                    renderAddress()
                    renderCityDistrictWard()
                }
            } catch (e: Exception) {
            }
        }
    }

    // Larger of the space above and below the anchor within the scroll view
    private fun calculateMaxHeightForPopup(anchor: View): Int {
        // Example: a scroll view with top 100 and height 1000 ends at 1100. An anchor at top 400
        // with height 50 then has 300 above and 650 below, so the result is 650. The anchor's y is
        // read before the same array is reused for the scroll view.
        var positionCoordinates: IntArray = IntArray(2)
        anchor.getLocationOnScreen(positionCoordinates)

        var anchorTopY: Int = positionCoordinates[1]

        binding.mScrollView.getLocationOnScreen(positionCoordinates)
        var mScrollViewTopY = positionCoordinates[1]
        var mScrollViewBottomY: Int = mScrollViewTopY + binding.mScrollView.height

        var topY: Int = anchorTopY - (mScrollViewTopY)
        var bottomY: Int = mScrollViewBottomY - (anchorTopY + anchor.height)

        return maxOf(topY, bottomY)
    }

    /**
     * The status bar turns white only when a mobile theme config exists; with no config, this
     * override applies nothing.
     */
    override fun applyShopThemeMobileConfigs() {
        if (GoSellApplication.getInstance()
                .getMobileThemeConfig() != null
        ) {
            getWindow().statusBarColor = ResourcesCompat.getColor(resources, R.color.colorWhite, null)
        }
    }

    /**
     * Kept in a field so the popup callback can remove and re-add it. Typing hides the error and
     * writes the number into the model. After each change, the full list is filtered to entries
     * whose detail contains the typed text, case-sensitively: typing 09 keeps every entry whose
     * detail contains 09, and an empty field keeps them all. No filtering happens until a tap has
     * created the popup.
     */
    private val phoneTextChangeListener = object : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.tvErrorPhoneNumber.visibility = View.GONE

            address?.phoneNumber = binding.edtPhoneNumber.text.toString()
        }

        override fun afterTextChanged(s: Editable?) {
            var fullList = phoneOrEmailViewModel.fullListPhoneData

            if (fullList == null || phonePopup == null) {
                return
            } else {

                if (fullList.size > 0) {
                    var list = ArrayList<CustomerDataSelectMainModel>()

                    for (item in fullList) {
                        if (item.detail.contains(s.toString())) {
                            list.add(item)
                        }
                    }

                    // The popup is reopened if it was dismissed, and it is given the filtered list
                    // even when no entry matches.
                    if (!phonePopup!!.isShow()) {
                        phonePopup!!.show(binding.edtPhoneNumber, {
                            calculateMaxHeightForPopup(binding.edtPhoneNumber)
                        })
                    }

                    phonePopup!!.updateData(list)
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

    }

    /**
     * Email counterpart of the phone watcher, with the same model write, filtering and popup rules
     * applied to the email list.
     */
    private val emailTextChangeListener = object : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.tvErrorEmail.visibility = View.GONE

            address?.email = binding.edtEmail.text.toString()
        }

        override fun afterTextChanged(s: Editable?) {
            var fullList = phoneOrEmailViewModel.fullListEmailData

            if (fullList == null || emailPopup == null) {
                return
            } else {

                if (fullList.size > 0) {
                    var list = ArrayList<CustomerDataSelectMainModel>()

                    for (item in fullList) {
                        if (item.detail.contains(s.toString())) {
                            list.add(item)
                        }
                    }

                    if (!emailPopup!!.isShow()) {
                        emailPopup!!.show(binding.edtEmail, {
                            calculateMaxHeightForPopup(binding.edtEmail)
                        })
                    }

                    emailPopup!!.updateData(list)
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

    }

}
