/*
 * Lets the user build a delivery address step by step and returns it to the caller as JSON under
 * ADDRESS_FULL_DATA with RESULT_OK. An address inside Vietnam goes city, then district, then ward;
 * an address outside it picks a single state; a map flow can fill the whole address at once.
 * onCreate reads the address and branch from intent extras, wires views, observers and the list
 * adapter, then asks AddressUtils to resolve the stored codes and picks the step to open.
 * selectingType is the shared state: it decides which list the adapter shows, what the highlight
 * row says and what a tapped item does.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivitySetAddressBinding
import agc.com.shared.model.BranchModel
import agc.com.shared.model.suggest_places.PlaceDetailModel
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.general.cache.GoSellCacheHelper
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.google_maps.GoogleMapActivity
import agc.com.ui.modules.tabs.cart.checkout.adapter.PopupStoreSuggestPlaceAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.adapter.CityDistrictWardAdapter
import agc.com.ui.modules.tabs.cart.checkout.model.LatLng
import agc.com.ui.modules.tabs.cart.checkout.model.StoreSelfDeliveryModel
import agc.com.utils.AppUtils
import agc.com.utils.GoSellStatusSnackbar

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class SetAddressActivity : BaseActivity() {

    /**
     * Values of selectingType. SELECT_CITY, SELECT_DISTRICT and SELECT_WARD form the chained
     * steps. SELECT_STATE is a one-level pick that finishes the screen on the first tap.
     */
    private val SELECT_CITY = 100
    private val SELECT_DISTRICT = 101
    private val SELECT_WARD = 102
    private val SELECT_STATE = 103

    /**
     * Request code for GoogleMapActivity. Both map entry paths use it, and onActivityResult acts
     * only on this code with RESULT_OK.
     */
    private val REQUEST_GOOGLE_MAP = 1000

    private lateinit var binding: ActivitySetAddressBinding
    lateinit var viewModel: SetAddressViewModel

    /**
     * Only getCities reads this, and nothing in this class assigns it, so city lists are fetched
     * for VN. States are fetched with address?.countryCode instead.
     */
    private var countryCode = "VN"

    /**
     * Holds either cities or states, since getCities and getStates both refill it. Each loader
     * fetches only when forced or when the list is empty, and otherwise shows whatever is already
     * cached here.
     */
    private val listCity = ArrayList<ISO3166Model>()
    /**
     * Holds the districts for selectedCity. Choosing a city forces a refetch so a list from an
     * earlier city is replaced; tapping the district row reuses the cached list.
     */
    private val listDistrict = ArrayList<ISO3166Model>()
    /**
     * Holds the wards for selectedDistrict, with the same forced-on-selection, cached-on-row-tap
     * rule as listDistrict.
     */
    private val listWard = ArrayList<ISO3166Model>()

    /**
     * Starts at the city step; the load callbacks, row taps and reset move it. The adapter click
     * handler switches on it, so it must match the list currently shown.
     */
    private var selectingType = SELECT_CITY

    /**
     * In state mode this holds the chosen state, so showBtnGoogleMap and the reset logic treat a
     * state exactly like a city.
     */
    private var selectedCity: ISO3166Model? = null
    /**
     * Cleared whenever a different city is chosen, and by reset.
     */
    private var selectedDistrict: ISO3166Model? = null
    /**
     * Cleared whenever a different district is chosen, and by reset.
     */
    private var selectedWard: ISO3166Model? = null

    /**
     * Parsed from the ADDRESS_FULL_DATA extra. It stays null if the extra is absent or cannot be
     * parsed. The same object is edited and serialized back as the result on every finishing path.
     */
    private var address: CustomerProfileAddressModel? = null

    /**
     * When it has a geoLocation, the map button opens the map at the branch address instead of
     * searching for a place first.
     */
    private var branch: BranchModel? = null

    /**
     * Set true only when a map key event arrives. While false, showBtnGoogleMap returns before
     * touching the view.
     */
    private var isShowBtnGoogleMap: Boolean = false

    /**
     * Also decides whether onCreate requests the map key at all, so the map button depends on this
     * flag too.
     */
    private var isEnabledSelfDeliveryFeeBasedOnDistance: Boolean = false

    /**
     * Created lazily for the first non-empty suggestion list, then reused. Each new list replaces
     * its adapter and item listener.
     */
    private var suggestPlacePopup: ListPopupWindow? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_set_address
    }

    override fun initView() {

    }

    /**
     * initViewEx, initObserver and initRecyclerView must run before loadFullAddress. Its callbacks
     * call the list loaders, which only fill rlvLocations when it already holds a
     * CityDistrictWardAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SetAddressViewModel::class.java)
        val addressData = intent.getStringExtra("ADDRESS_FULL_DATA")
        // A missing or malformed extra is swallowed here. address then stays null, and the load
        // block at the end of onCreate never runs, so no list is fetched.
        try {
            address = Gson().fromJson(addressData, CustomerProfileAddressModel::class.java)
        } catch (ignored: Exception) {
        }
        // Parsed independently of the address, so a bad branch extra leaves branch null without
        // affecting address loading.
        try {
            val branchJson = intent.getStringExtra("BRANCH")
            branch = Gson().fromJson(branchJson, BranchModel::class.java)
        } catch (ignored: Exception) {
        }

        // The map flow depends on a cached self-delivery config. Without the cache, or if reading
        // it fails, isEnabledSelfDeliveryFeeBasedOnDistance stays false, and typed searches never
        // query suggestions.
        val isCachedOnSP = GoSellCacheHelper.getGoSellCache().isCachedOnSP("STORE_SELF_DELIVERY")
        if (isCachedOnSP) {
            try {
                val storeSelfDelivery = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("STORE_SELF_DELIVERY", StoreSelfDeliveryModel::class.java)
                isEnabledSelfDeliveryFeeBasedOnDistance = storeSelfDelivery.isBasedOnDistanceShippingRuleExist
                if (isEnabledSelfDeliveryFeeBasedOnDistance) {
                    // The key arrives later through liveDataGoogleMapKey. That observer, not this
                    // call, turns on isShowBtnGoogleMap.
                    viewModel.getGoogleMapKey(GoSellApplication.getInstance().getMobileThemeConfig().shopId)
                } else {
                    isShowBtnGoogleMap = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The view setup, observers and adapter all need binding and viewModel, which are assigned
        // above.
        initViewEx()
        initObserver()
        initRecyclerView()
        // A blank country code is set to VN before resolving, so AddressUtils always receives a
        // code.
        address?.let {
            if (it.countryCode.isNullOrEmpty()) {
                it.countryCode = "VN"
            }
            // Collapses the summary panel to its single-row height before the state is resolved.
            if (it.isOutSideVietnamAddress) {
                hideSelectedDistrictAndWardView()
            }
            // Each of the four callbacks below hides this dialog again.
            showLoadingDialog()
            AddressUtils.loadFullAddress(address, object : AddressUtils.OnGroupISO3166ModelResponse {
                // An address outside Vietnam resolves to a country and a state; only the state is
                // kept, in selectedCity.
                override fun onSuccessOutsideVietnam(country: ISO3166Model?, state: ISO3166Model?) {
                    hideLoadingDialog()
                    selectedCity = state
                    // renderSelectedValue has no SELECT_STATE case, so the highlight text is set
                    // directly in both branches below.
                    selectingType = SELECT_STATE
                    if (!selectedCity?.code.isNullOrEmpty()) {
                        binding.llSelectedAreaContainer.visibility = View.VISIBLE
                        binding.tvSelectedValue.text = selectedCity?.displayName
                        binding.tvSelectedCity.text = getString(R.string.select_state)
                        moveSelectedValueViewTo(binding.llSelectedCityContainer)
                        renderSelectedValue()
                    } else {
                        binding.llSelectedAreaContainer.visibility = View.GONE
                        binding.tvSelectedValue.text = getString(R.string.select_state)
                        binding.tvSelectedCity.text = getString(R.string.select_state)
                        moveSelectedValueViewTo(binding.llSelectedCityContainer)
                        showBtnGoogleMap()
                    }
                    // Runs in both branches. listCity is empty at this point, so the states are
                    // fetched.
                    getStates()
                }

                // The branch taken depends on how deep the resolved codes go, and it decides which
                // step opens.
                override fun onSuccessInsideVietnam(city: ISO3166Model?, district: ISO3166Model?, ward: ISO3166Model?) {
                    hideLoadingDialog()
                    selectedCity = city
                    selectedDistrict = district
                    selectedWard = ward
                    hideSearchView()
                    when {
                        // A city code plus a district code opens the ward step. For example, city
                        // C with district D and no ward shows the ward hint in the ward row and
                        // fetches the wards of D. The two inner branches differ only in the ward
                        // row text.
                        !selectedCity?.code.isNullOrEmpty() && !selectedDistrict?.code.isNullOrEmpty() -> {
                            if (!selectedWard?.code.isNullOrEmpty()) {
                                binding.tvTitle.text = getString(R.string.edit_address_hint_select_ward)
                                binding.tvSelectedCity.text = selectedCity?.displayName
                                binding.tvSelectedDistrict.text = selectedDistrict?.displayName
                                binding.tvSelectedWard.text = selectedWard?.displayName
                                selectingType = SELECT_WARD
                                renderSelectedValue()
                                moveSelectedValueViewTo(binding.llSelectedWardContainer)
                                getWards(true)
                                binding.clSelectedAddressContainer.visibility = View.VISIBLE
                                binding.llGoogleMapBtnContainer.visibility = View.GONE
                                showSelectedWardView()
                                binding.llSelectedAreaContainer.visibility = View.VISIBLE
                            } else {
                                binding.tvTitle.text = getString(R.string.edit_address_hint_select_ward)
                                binding.tvSelectedCity.text = selectedCity?.displayName
                                binding.tvSelectedDistrict.text = selectedDistrict?.displayName
                                binding.tvSelectedWard.text = getString(R.string.edit_address_hint_select_ward)
                                selectingType = SELECT_WARD
                                renderSelectedValue()
                                moveSelectedValueViewTo(binding.llSelectedWardContainer)
                                getWards(true)
                                binding.clSelectedAddressContainer.visibility = View.VISIBLE
                                binding.llGoogleMapBtnContainer.visibility = View.GONE
                                showSelectedWardView()
                                binding.llSelectedAreaContainer.visibility = View.VISIBLE
                            }
                        }
                        // Only a city code opens the district step with the ward row hidden, and
                        // the districts of that city are force-fetched.
                        !selectedCity?.code.isNullOrEmpty() -> {
                            binding.tvTitle.text = getString(R.string.edit_address_hint_select_district)
                            binding.tvSelectedCity.text = selectedCity?.displayName
                            binding.tvSelectedDistrict.text = getString(R.string.edit_address_hint_select_district)
                            selectingType = SELECT_DISTRICT
                            renderSelectedValue()
                            moveSelectedValueViewTo(binding.llSelectedDistrictContainer)
                            getDistricts(true)
                            binding.tvSelectedCity.text = selectedCity?.displayName
                            binding.tvSelectedDistrict.text = selectedDistrict?.displayName
                            binding.clSelectedAddressContainer.visibility = View.VISIBLE
                            binding.llGoogleMapBtnContainer.visibility = View.GONE
                            hideSelectedWardView()
                            binding.llSelectedAreaContainer.visibility = View.VISIBLE
                        }
                        else -> {
                            showSearchView()
                            binding.llSelectedAreaContainer.visibility = View.GONE
                            showBtnGoogleMap()
                            binding.tvTitle.text = getString(R.string.select_city_province)
                            getCities()
                        }
                    }
                }

                // A plain full-address result only closes the dialog and leaves the list
                // untouched.
                override fun onSuccess(fullAddress: String?) {
                    hideLoadingDialog()
                }

                // On failure the user falls back to the top-level list that fits the address kind:
                // states outside Vietnam, otherwise cities.
                override fun onError() {
                    hideLoadingDialog()
                    showSearchView()
                    binding.llSelectedAreaContainer.visibility = View.GONE
                    showBtnGoogleMap()
                    if (address?.isOutSideVietnamAddress == true) {
                        binding.tvTitle.text = getString(R.string.select_state)
                        getStates()
                    } else {
                        binding.tvTitle.text = getString(R.string.select_city_province)
                        getCities()
                    }
                }
            })
        }
    }

    private fun initViewEx() {
        // The back icon, close label, highlight icon and text and the reset label are all tinted
        // with colorPrimaryConfig.
        binding.ivBack.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvCloseSearch.setTextColor(colorPrimaryConfig)
        binding.ivIconSelectedValue.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP)
        binding.tvSelectedValue.setTextColor(colorPrimaryConfig)
        binding.tvReset.setTextColor(colorPrimaryConfig)
        binding.tvCloseSearch.setOnClickListener {
            hideSearchView()
        }
        binding.ivIconSearch.setOnClickListener {
            showSearchView()
        }

        // There are two map paths. With a branch location, the map opens directly, prefilled from
        // the branch and flagged isBranchAddress. Otherwise a place search runs first, and its
        // result in liveDataSearchPlace opens the map.
        binding.flGoogleMap.setOnClickListener {
            val intent = Intent(
                this@SetAddressActivity,
                GoogleMapActivity::class.java
            )
            if (branch?.geoLocation != null) {
                val placeDetail = PlaceDetailModel()
                placeDetail.address = branch?.address
                placeDetail.address2 = branch?.address2
                placeDetail.countryCode = branch?.countryCode
                placeDetail.districtCode = branch?.district
                placeDetail.locationCode = branch?.city
                placeDetail.wardCode = branch?.ward
                placeDetail.city = branch?.cityName
                placeDetail.zipCode = branch?.zipCode
                placeDetail.longitude = branch?.geoLocation?.longitude
                placeDetail.latitude = branch?.geoLocation?.latitude
                placeDetail.isBranchAddress = true
                val placeDetailJsonString = Gson().toJson(placeDetail)
                intent.putExtra("PLACE_DETAIL", placeDetailJsonString)
                openOtherActivityForResult(intent, REQUEST_GOOGLE_MAP)
            } else {
                // A mutable holder that the callbacks can write into. It keeps Vietnam when the
                // address has no country code, when the lookup fails, or when it returns null.
                val countryName = Ref.ObjectRef<String>()
                countryName.element = "Vietnam"
                if (!address?.countryCode.isNullOrEmpty()) {
                    AddressUtils.loadCountryByCode(address?.countryCode, object : AddressUtils.OnISO3166ModelResponse {
                        override fun onSuccess(country: ISO3166Model?) {
                            if (country != null) {
                                countryName.element = country.displayName
                            }
                            viewModel.searchPlace(GoSellApplication.getInstance().getMobileThemeConfig().shopId, countryName.element)
                        }

                        override fun onError() {
                            viewModel.searchPlace(GoSellApplication.getInstance().getMobileThemeConfig().shopId, countryName.element)
                        }
                    })
                } else {
                    viewModel.searchPlace(GoSellApplication.getInstance().getMobileThemeConfig().shopId, countryName.element)
                }
            }

        }
        // The state list is flat, so in state mode tapping the first row does nothing.
        binding.llSelectedCityContainer.setOnClickListener {
            if (selectingType == SELECT_STATE) {
                return@setOnClickListener
            }
            // getCities is called without force here, so the cached listCity is shown again.
            selectingType = SELECT_CITY
            moveSelectedValueViewTo(binding.llSelectedCityContainer)
            renderSelectedValue()
            getCities()
        }
        binding.llSelectedDistrictContainer.setOnClickListener {
            // Returns to the district step with the cached list. The current district stays
            // highlighted until a different one is tapped.
            selectingType = SELECT_DISTRICT
            moveSelectedValueViewTo(binding.llSelectedDistrictContainer)
            renderSelectedValue()
            getDistricts()
        }
        binding.llSelectedWardContainer.setOnClickListener {
            // Returns to the ward step with the cached ward list.
            selectingType = SELECT_WARD
            moveSelectedValueViewTo(binding.llSelectedWardContainer)
            renderSelectedValue()
            getWards()
        }
        // The highlight snaps back to the first row by setting its constraints without a
        // transition. The area panel is hidden 50 ms later on the main looper.
        binding.tvReset.setOnClickListener {
            val params = binding.llSelectedValueContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = binding.llSelectedCityContainer.id
            params.bottomToBottom = binding.llSelectedCityContainer.id
            binding.llSelectedValueContainer.layoutParams = params
            Handler(Looper.getMainLooper()).postDelayed({
                binding.llSelectedAreaContainer.visibility = View.GONE
            }, 50L)
            // The selections are cleared before showBtnGoogleMap runs, so its empty-city check
            // passes and the button can show again.
            selectedCity = null
            selectedDistrict = null
            selectedWard = null
            showBtnGoogleMap()
            // The loaders are not forced, so whatever listCity already holds is shown again for
            // the state or city step.
            if (address?.isOutSideVietnamAddress == true) {
                selectingType = SELECT_STATE
                getStates()
            } else {
                selectingType = SELECT_CITY
                getCities()
            }
        }
        binding.ivClearTextSearch.setOnClickListener {
            binding.edtSearch.setText("")
        }
        // Only toggles the clear icon. Suggestion queries come from the debounced stream below.
        binding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isNotEmpty()) binding.ivClearTextSearch.visibility = View.VISIBLE
                else binding.ivClearTextSearch.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only text left unchanged for 500 ms reaches getStoreSuggestPlaces. debounce emits on
        // RxJava's computation scheduler, so observeOn brings the result back to the main thread
        // before any view work.
        binding.edtSearch.createTypingObserverForEdtQuantity()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<String>() {
                override fun onComplete() {
                }

                override fun onNext(t: String) {
                    getStoreSuggestPlaces(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun initObserver() {
        // Each LiveData below carries a one-shot event. isHasBeenHandled skips a replay, for
        // example after rotation, and getContentIfNotHandled consumes the content. For loading
        // events, true shows the dialog and anything else hides it.
        viewModel.liveDataLoading.observe(this) {
            it.let { hasEvent ->
                if (!hasEvent.isHasBeenHandled) {
                    if (hasEvent.getContentIfNotHandled() == true) {
                        showLoadingDialog()
                    } else {
                        hideLoadingDialog()
                    }
                }
            }
        }
        // A consumed or empty suggestion list leaves the popup as it was.
        viewModel.liveDataStoreSuggestPlaces.observe(this) {
            it.let { hasEvent ->
                if (hasEvent.isHasBeenHandled) {
                    return@observe
                }
                hasEvent.getContentIfNotHandled()?.let { listSuggestPlaces ->
                    if (listSuggestPlaces.isEmpty()) return@let
                    if (suggestPlacePopup == null) {
                        suggestPlacePopup = ListPopupWindow(this)
                    }
                    val adapter = PopupStoreSuggestPlaceAdapter(this, listSuggestPlaces)
                    suggestPlacePopup!!.setAdapter(adapter)
                    // The adapter is read back from the popup's list view rather than captured,
                    // and the position is bounds-checked. The chosen place id, the address country
                    // code and "ADDRESS" go to getPlaceDetail, whose answer arrives in
                    // liveDataPlaceDetail.
                    suggestPlacePopup!!.setOnItemClickListener { _, _, position, _ ->
                        if (suggestPlacePopup!!.listView != null && suggestPlacePopup!!.listView!!.adapter is PopupStoreSuggestPlaceAdapter) {
                            val adapter = suggestPlacePopup!!.listView!!.adapter as PopupStoreSuggestPlaceAdapter
                            if (adapter.count > position) {
                                val detail = adapter.getItem(position)
                                viewModel.getPlaceDetail(GoSellApplication.getInstance().getMobileThemeConfig().shopId, address?.countryCode, "ADDRESS", detail!!.placeId)
                                suggestPlacePopup!!.dismiss()
                            }
                        }
                    }
                    // An already open popup only swaps its adapter. A closed one is anchored to
                    // the search field and shown.
                    if (!suggestPlacePopup!!.isShowing) {
                        suggestPlacePopup?.anchorView = binding.edtSearch
                        suggestPlacePopup?.setContentWidth(ListPopupWindow.WRAP_CONTENT)
                        suggestPlacePopup!!.show()
                    }
                }
            }
        }

        // A place detail writes its location codes into address and returns the address as the
        // result. A null detail only shows an error snackbar and keeps the screen open.
        viewModel.liveDataPlaceDetail.observe(this) {
            it.let { hasEvent ->
                if (hasEvent.isHasBeenHandled) return@observe
                val placeDetail = hasEvent.getContentIfNotHandled()
                if (placeDetail != null) {
                    address!!.placeDetail = placeDetail
                    address!!.locationCode = placeDetail.locationCode
                    address!!.districtCode = placeDetail.districtCode
                    address!!.wardCode = placeDetail.wardCode
                    val intent = Intent()
                    val addressJson = Gson().toJson(address)
                    intent.putExtra("ADDRESS_FULL_DATA", addressJson)
                    setResult(RESULT_OK, intent)
                    finishActivityWithAnimation()
                } else {
                    GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                }
            }
        }
        viewModel.liveDataGoogleMapKey.observe(this) {
            it.let { hasEvent ->
                if (hasEvent.isHasBeenHandled) return@observe
                // The key content is consumed and then unused. A key that arrives turns the map
                // button on; it shows while no city or state is chosen yet.
                hasEvent.getContentIfNotHandled()
                isShowBtnGoogleMap = true
                showBtnGoogleMap()
            }
        }
        // Opens the map either way. It is centered on the found coordinates when the search
        // returned data; otherwise no PLACE_DETAIL extra is passed.
        viewModel.liveDataSearchPlace.observe(this) {
            it.let { hasEvent ->
                if (hasEvent.isHasBeenHandled) return@observe
                val data = hasEvent.getContentIfNotHandled()
                val intent = Intent(
                    this@SetAddressActivity,
                    GoogleMapActivity::class.java
                )
                val placeDetail = PlaceDetailModel()
                if (data != null) {
                    placeDetail.longitude = data.longitude
                    placeDetail.latitude = data.latitude
                    val placeDetailJsonString = Gson().toJson(placeDetail)
                    intent.putExtra("PLACE_DETAIL", placeDetailJsonString)
                }
                openOtherActivityForResult(intent, REQUEST_GOOGLE_MAP)
            }
        }
    }

    /**
     * Fetches by address?.countryCode into the shared listCity. The error callback does nothing,
     * so after a failed first fetch the list stays empty, and the next unforced call tries again.
     */
    private fun getStates(forceCallApi: Boolean = false) {
        if (forceCallApi || listCity.isEmpty()) {
            AddressUtils.getListState(address?.countryCode, object : AddressUtils.OnListISO3166ModelResponse {
                override fun onSuccess(lstData: MutableList<ISO3166Model>?) {
                    listCity.clear()
                    listCity.addAll(lstData ?: ArrayList())
                    loadStates()
                }

                override fun onError() {
                }
            })
        } else {
            loadStates()
        }
    }

    /**
     * The same caching rule as getStates, but it is keyed by the countryCode field and its list is
     * shown as cities.
     */
    private fun getCities(forceCallApi: Boolean = false) {
        if (forceCallApi || listCity.isEmpty()) {
            AddressUtils.getListCity(countryCode, object : AddressUtils.OnListISO3166ModelResponse {
                override fun onSuccess(lstData: MutableList<ISO3166Model>?) {
                    listCity.clear()
                    listCity.addAll(lstData ?: ArrayList())
                    loadCities()
                }

                override fun onError() {
                }
            })
        } else {
            loadCities()
        }
    }

    /**
     * Keyed by selectedCity?.code, so it must be called only after selectedCity is set for the
     * district list to match.
     */
    private fun getDistricts(forceCallApi: Boolean = false) {
        if (forceCallApi || listDistrict.isEmpty()) {
            AddressUtils.getListDistrict(selectedCity?.code, object : AddressUtils.OnListISO3166ModelResponse {
                override fun onSuccess(lstData: MutableList<ISO3166Model>?) {
                    listDistrict.clear()
                    listDistrict.addAll(lstData ?: ArrayList())
                    loadDistricts()
                }

                override fun onError() {
                }
            })
        } else {
            loadDistricts()
        }
    }

    /**
     * Keyed by selectedDistrict?.code. It fills listWard on success and leaves it unchanged on
     * error.
     */
    private fun getWards(forceCallApi: Boolean = false) {
        if (forceCallApi || listWard.isEmpty()) {
            AddressUtils.getListWard(selectedDistrict?.code, object : AddressUtils.OnListISO3166ModelResponse {
                override fun onSuccess(lstData: MutableList<ISO3166Model>?) {
                    listWard.clear()
                    listWard.addAll(lstData ?: ArrayList())
                    loadWards()
                }

                override fun onError() {
                }
            })
        } else {
            loadWards()
        }
    }

    /**
     * The selected item is set before the data, so the rebuilt list can mark the current state. If
     * rlvLocations has no CityDistrictWardAdapter, only the title changes.
     */
    private fun loadStates() {
        binding.tvTitle.text = getString(R.string.select_state)
        if (binding.rlvLocations.adapter is CityDistrictWardAdapter) {
            val adapter = binding.rlvLocations.adapter as CityDistrictWardAdapter
            adapter.setSelectedItem(selectedCity)
            adapter.setData(listCity)
        }
    }

    private fun loadCities() {
        binding.tvTitle.text = getString(R.string.select_city_province)
        if (binding.rlvLocations.adapter is CityDistrictWardAdapter) {
            val adapter = binding.rlvLocations.adapter as CityDistrictWardAdapter
            adapter.setSelectedItem(selectedCity)
            adapter.setData(listCity)
        }
    }

    /**
     * Fills the highlight text for the current step: the chosen name when that level has a code,
     * otherwise the step's hint. SELECT_STATE has no case, so in state mode this changes nothing.
     */
    private fun renderSelectedValue() {
        when (selectingType) {
            SELECT_CITY -> {
                binding.tvSelectedValue.text = if (selectedCity?.code.isNullOrEmpty()) {
                    getString(R.string.edit_address_hint_select_city)
                } else {
                    selectedCity?.displayName
                }
            }

            SELECT_DISTRICT -> {
                binding.tvSelectedValue.text = if (selectedDistrict?.code.isNullOrEmpty()) {
                    getString(R.string.edit_address_hint_select_district)
                } else {
                    selectedDistrict?.displayName
                }
            }

            SELECT_WARD -> {
                binding.tvSelectedValue.text = if (selectedWard?.code.isNullOrEmpty()) {
                    getString(R.string.edit_address_hint_select_ward)
                } else {
                    selectedWard?.displayName
                }
            }
        }
    }

    /**
     * Marks selectedDistrict in the district list, and shows nothing if no adapter is attached.
     */
    private fun loadDistricts() {
        binding.tvTitle.text = getString(R.string.edit_address_hint_select_district)
        if (binding.rlvLocations.adapter is CityDistrictWardAdapter) {
            val adapter = binding.rlvLocations.adapter as CityDistrictWardAdapter
            adapter.setSelectedItem(selectedDistrict)
            adapter.setData(listDistrict)
        }
    }

    /**
     * Marks selectedWard in the ward list, and shows nothing if no adapter is attached.
     */
    private fun loadWards() {
        binding.tvTitle.text = getString(R.string.edit_address_hint_select_ward)
        if (binding.rlvLocations.adapter is CityDistrictWardAdapter) {
            val adapter = binding.rlvLocations.adapter as CityDistrictWardAdapter
            adapter.setSelectedItem(selectedWard)
            adapter.setData(listWard)
        }
    }

    /**
     * Aligns the highlight overlay with the given row by constraining its top and bottom to that
     * row's id. beginDelayedTransition is called before the layout change so the move animates.
     */
    private fun moveSelectedValueViewTo(view: View) {
        TransitionManager.beginDelayedTransition(binding.clSelectedAddressContainer)
        val params = binding.llSelectedValueContainer.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = view.id
        params.bottomToBottom = view.id
        binding.llSelectedValueContainer.layoutParams = params
    }

    /**
     * The click callback is the only place list taps are handled. It branches on selectingType, so
     * the type must already match the list on screen.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.rlvLocations.layoutManager = layoutManager
        val adapter = CityDistrictWardAdapter(
            {
                // Any area tap drops old map coordinates, so a result built from the list never
                // keeps a stale geoLocation.
                address?.geoLocation = null
                when (selectingType) {
                    // In state mode the first tap finishes at once, with the state code stored as
                    // locationCode.
                    SELECT_STATE -> {
                        address?.locationCode = it.code
                        val intent = Intent()
                        val addressJson = Gson().toJson(address)
                        intent.putExtra("ADDRESS_FULL_DATA", addressJson)
                        setResult(RESULT_OK, intent)
                        finishActivityWithAnimation()
                    }
                    SELECT_CITY -> {
                        // Tapping the city already chosen does nothing. A new city clears the
                        // district and ward, force-fetches districts and moves to the district
                        // step.
                        if (selectedCity?.code != it.code) {
                            selectedCity = it
                            // The search view is closed only while the map button row is still
                            // visible, which is the first pick from an empty address.
                            if (binding.llGoogleMapBtnContainer.visibility == View.VISIBLE)
                                hideSearchView()
                            binding.tvSelectedCity.text = selectedCity?.displayName
                            binding.llSelectedAreaContainer.visibility = View.VISIBLE
                            binding.llGoogleMapBtnContainer.visibility = View.GONE
                            selectedDistrict = null
                            selectedWard = null
                            getDistricts(true)
                            selectingType = SELECT_DISTRICT
                            binding.tvTitle.text = getString(R.string.edit_address_hint_select_district)
                            binding.tvSelectedDistrict.text = getString(R.string.edit_address_hint_select_district)
                            binding.tvSelectedWard.text = getString(R.string.edit_address_hint_select_ward)
                            moveSelectedValueViewTo(binding.llSelectedDistrictContainer)
                            renderSelectedValue()
                            hideSelectedWardView()
                        }
                    }
                    SELECT_DISTRICT -> {
                        // A new district clears the ward, force-fetches wards and moves to the
                        // ward step, showing the ward row again.
                        if (selectedDistrict?.code != it.code) {
                            selectedDistrict = it
                            binding.tvSelectedDistrict.text = selectedDistrict?.displayName
                            selectedWard = null
                            binding.tvSelectedWard.text = getString(R.string.edit_address_hint_select_ward)
                            getWards(true)
                            selectingType = SELECT_WARD
                            binding.tvTitle.text = getString(R.string.edit_address_hint_select_ward)
                            moveSelectedValueViewTo(binding.llSelectedWardContainer)
                            renderSelectedValue()
                            showSelectedWardView()
                        }
                    }
                    SELECT_WARD -> {
                        if (selectedDistrict?.code != it.code) {
                            selectedWard = it
                            binding.tvSelectedWard.text = selectedWard?.displayName
                            renderSelectedValue()
                            // All three levels are written into address, and the screen returns it
                            // as the result and finishes.
                            address?.locationCode = selectedCity?.code
                            address?.districtCode = selectedDistrict?.code
                            address?.wardCode = selectedWard?.code
                            val intent = Intent()
                            val addressJson = Gson().toJson(address)
                            intent.putExtra("ADDRESS_FULL_DATA", addressJson)
                            setResult(RESULT_OK, intent)
                            finishActivityWithAnimation()
                        }
                    }
                }
            }
        )
        binding.rlvLocations.adapter = adapter
    }

    /**
     * Shows the map button only when the key has arrived and nothing is chosen at the top level.
     * For example, with the key loaded and selectedCity null it shows; once a city has a code it
     * stays as it is.
     */
    private fun showBtnGoogleMap() {
        if (!isShowBtnGoogleMap) return
        if (selectedCity?.code.isNullOrEmpty() == false) return
        binding.llGoogleMapBtnContainer.visibility = View.VISIBLE
    }

    /**
     * The search field replaces the action bar title, and the close label replaces the search
     * icon.
     */
    private fun showSearchView() {
        binding.flSearchContainer.visibility = View.VISIBLE
        binding.tvCloseSearch.visibility = View.VISIBLE
        binding.ivIconSearch.visibility = View.GONE
        binding.tvActionBarTitle.visibility = View.GONE
    }

    /**
     * The reverse of showSearchView: the title and search icon come back, and the field and close
     * label hide.
     */
    private fun hideSearchView() {
        binding.flSearchContainer.visibility = View.GONE
        binding.tvCloseSearch.visibility = View.GONE
        binding.ivIconSearch.visibility = View.VISIBLE
        binding.tvActionBarTitle.visibility = View.VISIBLE
    }

    /**
     * Three summary rows fit in 145dp, against 95dp for two rows and 45dp for one.
     */
    private fun showSelectedWardView() {
        binding.llSelectedWardContainer.visibility = View.VISIBLE
        binding.vLineBetweenDistrictAndWard.visibility = View.VISIBLE
        binding.clSelectedAddressContainer.layoutParams.height = AppUtils.dpToPixel(145f, this)
    }

    /**
     * Drops to two rows, city and district, for the steps before a district is chosen.
     */
    private fun hideSelectedWardView() {
        binding.llSelectedWardContainer.visibility = View.GONE
        binding.vLineBetweenDistrictAndWard.visibility = View.GONE
        binding.clSelectedAddressContainer.layoutParams.height = AppUtils.dpToPixel(95f, this)
    }

    /**
     * Ends with the ward row and divider gone and the panel at 45dp, the single-row height used
     * for state addresses.
     */
    private fun hideSelectedDistrictAndWardView() {
        binding.llSelectedWardContainer.visibility = View.VISIBLE
        binding.vLineBetweenDistrictAndWard.visibility = View.VISIBLE

        binding.llSelectedWardContainer.visibility = View.GONE
        binding.vLineBetweenDistrictAndWard.visibility = View.GONE
        binding.clSelectedAddressContainer.layoutParams.height = AppUtils.dpToPixel(45f, this)
    }

    /**
     * Requests suggestions only when distance-based delivery rules were found in the cache,
     * passing the address country code and "ADDRESS". Results come back through
     * liveDataStoreSuggestPlaces.
     */
    private fun getStoreSuggestPlaces(searchText: String?) {
        if (isEnabledSelfDeliveryFeeBasedOnDistance) {
            val shopId = GoSellApplication.getInstance().getMobileThemeConfig().shopId
            viewModel.getStoreSuggestPlaces(shopId, searchText, address?.countryCode, "ADDRESS")
        }
    }

    private fun EditText.createTypingObserverForEdtQuantity(): Observable<String> {
        // A BehaviorSubject replays its latest text to a new subscriber and never completes on its
        // own, so the debounced stream lives as long as the field.
        val subject = BehaviorSubject.create<String>()
        val editText = this
        // Emits the current text each time it changes
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                subject.onNext(editText.text.toString())
            }
        })
        return subject
    }

    /**
     * Acts only on a map result with RESULT_OK. The country code is replaced only when the map
     * returned one; the codes, address lines, zip and city are overwritten even when they are
     * null. Latitude and longitude must be present for the result to be built.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GOOGLE_MAP) {
            if (resultCode == RESULT_OK) {
                val placeDetailJson = data?.getStringExtra("PLACE_DETAIL")
                val placeDetail = Gson().fromJson(placeDetailJson, PlaceDetailModel::class.java)
                address?.placeDetail = placeDetail
                if (placeDetail.countryCode.isNullOrEmpty() == false) {
                    address?.countryCode = placeDetail.countryCode
                }
                address?.locationCode = placeDetail.locationCode
                address?.districtCode = placeDetail.districtCode
                address?.wardCode = placeDetail.wardCode
                address?.address = placeDetail.address
                address?.address2 = placeDetail.address2
                address?.zipCode = placeDetail.zipCode
                address?.city = placeDetail.city
                val geoLocation = LatLng()
                geoLocation.latitude = placeDetail.latitude!!
                geoLocation.longitude = placeDetail.longitude!!

                address?.geoLocation = geoLocation
                val intent = Intent()
                val addressJson = Gson().toJson(address)
                intent.putExtra("ADDRESS_FULL_DATA", addressJson)
                setResult(RESULT_OK, intent)
                finishActivityWithAnimation()
            }
        }
    }

    /**
     * Without a theme config this does nothing. With one, the status bar is set to white.
     */
    override fun applyShopThemeMobileConfigs() {
        if (GoSellApplication.getInstance().getMobileThemeConfig() == null) return
        window.statusBarColor = ResourcesCompat.getColor(
            resources, R.color.colorWhite, null
        )
    }

}
