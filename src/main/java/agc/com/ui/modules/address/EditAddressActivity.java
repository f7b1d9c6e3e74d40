/*
 * Drives one address form whose model, address, is filled by loadMainData, changed by the country
 * sheet and region dialogs, and sent whole by save. The country code decides the layout.
 * updateFieldsForCountry swaps the Vietnam rows (city, district, ward) for the foreign rows
 * (state, city, zip code, second line), and it runs after every country change so the shown rows
 * match the model. The region pickers form a chain in which each level's code is the parent of the
 * next, so changing a level clears the levels below it. Text lengths are capped while typing, and
 * required fields are checked only when Save is tapped.
 */
package agc.com.ui.modules.address;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.CustomerProfileAddressModel;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.observers.DisposableSingleObserver;

import kotlin.Unit;

import retrofit2.Response;

/**
 * Edits the signed-in customer's address for this store. A Vietnamese address takes city,
 * district and ward from the region lists; another country takes a state, a typed city and a zip
 * code. Save checks the required fields and stores the address, then closes with RESULT_OK.
 */
public class EditAddressActivity extends BaseActivity {

    /**
     * Caps applied by watchLength both to the counter text and to the field itself.
     */
    private static final int MAX_ADDRESS_LENGTH = 255;
    private static final int MAX_CITY_LENGTH = 100;
    private static final int MAX_ZIP_CODE_LENGTH = 25;
    /**
     * Country code compared without case by isInsideVietnam and used as the fixed parent of the
     * city list.
     */
    private static final String VIETNAM = "VN";

    RelativeLayout mActionBar;
    Toolbar mToolbar;
    FontTextView btnSave;
    FontTextView tvAddressTextCount;
    FontTextView tvAddress2TextCount;
    FontTextView tvCityOutsideVietnamTextCount;
    FontTextView tvZipCodeTextCount;
    FontEditText etCountry;
    FontEditText etAddress;
    FontEditText etAddress2;
    FontEditText etState;
    FontEditText etCityOutsideVietnam;
    FontEditText etZipCode;
    FontEditText etCity;
    FontEditText etDistrict;
    FontEditText etWard;
    Button btnChooseCountry;
    Button btnChooseState;
    Button btnChooseCity;
    Button btnChooseDistrict;
    Button btnChooseWard;
    FontTextView tvAddressError;
    FontTextView tvCityOutsideVietnamError;
    FontTextView tvZipCodeError;
    FontTextView tvStateError;
    FontTextView tvCityError;
    FontTextView tvDistrictError;
    FontTextView tvWardError;
    LinearLayout llInputCountry;
    LinearLayout llInputAddress;
    LinearLayout llInputAddress2;
    LinearLayout llInputState;
    LinearLayout llInputCityOutsideVietnam;
    LinearLayout llInputZipCode;
    LinearLayout llInputCity;
    LinearLayout llInputDistrict;
    LinearLayout llInputWard;

    /**
     * Starts empty, so until the saved address loads the form behaves as a Vietnamese address with
     * nothing picked; loadMainData replaces the whole object.
     */
    private CustomerProfileAddressModel address = new CustomerProfileAddressModel();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        // The bar is padded by the status bar height so its content sits below the status bar.
        mActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        mActionBar.setBackgroundColor(colorPrimaryConfig);
        mToolbar.setTitle(R.string.edit_address_title);
        mToolbar.setNavigationIcon(R.mipmap.ic_action_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        btnSave.setText(R.string.market_save);
        btnSave.setOnClickListener(v -> save());

        watchLength(etAddress, tvAddressTextCount, MAX_ADDRESS_LENGTH);
        watchLength(etAddress2, tvAddress2TextCount, MAX_ADDRESS_LENGTH);
        watchLength(etCityOutsideVietnam, tvCityOutsideVietnamTextCount, MAX_CITY_LENGTH);
        watchLength(etZipCode, tvZipCodeTextCount, MAX_ZIP_CODE_LENGTH);

        // The sheet takes a non-null Kotlin String, so a missing country code is passed as empty
        // and no row is checked.
        btnChooseCountry.setOnClickListener(v -> new SelectCountryBottomSheet(
                address.getCountryCode() == null ? "" : address.getCountryCode(), country -> {
            // With no country yet, equalsIgnoreCase(null) is false, so the first pick also clears;
            // picking the same country again keeps the regions.
            if (!country.getCode().equalsIgnoreCase(address.getCountryCode())) {
                // Another country makes the regions picked before meaningless.
                address.setCountryCode(country.getCode());
                address.setLocationCode(null);
                address.setDistrictCode(null);
                address.setWardCode(null);
                etState.setText("");
                etCity.setText("");
                etDistrict.setText("");
                etWard.setText("");
            }
            etCountry.setText(country.getDisplayName());
            updateFieldsForCountry();
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }).show(getSupportFragmentManager(), "SELECT_COUNTRY"));
        // States are listed under the chosen country code; chooseRegion does nothing until a
        // country is set.
        btnChooseState.setOnClickListener(v -> chooseRegion(address.getCountryCode(), address.getLocationCode(), SelectRegionDialogFragment.SelectType.SELECT_STATE));
        // Cities are always listed under Vietnam, since the city row is shown only for Vietnamese
        // addresses.
        btnChooseCity.setOnClickListener(v -> chooseRegion(VIETNAM, address.getLocationCode(), SelectRegionDialogFragment.SelectType.SELECT_CITY));
        btnChooseDistrict.setOnClickListener(v -> {
            // District needs a city first; a tap before that is ignored without a message.
            if (!StringUtils.isEmpty(address.getLocationCode())) {
                chooseRegion(address.getLocationCode(), address.getDistrictCode(), SelectRegionDialogFragment.SelectType.SELECT_DISTRICT);
            }
        });
        btnChooseWard.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(address.getDistrictCode())) {
                chooseRegion(address.getDistrictCode(), address.getWardCode(), SelectRegionDialogFragment.SelectType.SELECT_WARD);
            }
        });
        // Run once here so the layout matches the empty model before the saved address arrives.
        updateFieldsForCountry();
    }

    private void watchLength(FontEditText editText, FontTextView counter, int max) {
        // Starts at zero; text set later through setText also passes the watcher and updates the
        // counter.
        counter.setText("0/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the excess changes the text and calls this method again, which then
                // finds the length at max and only sets the counter. For example, pasting 300
                // characters into an address field leaves 255 and shows 255/255.
                if (s.length() > max) {
                    s.delete(max, s.length());
                }
                counter.setText(s.length() + "/" + max);
            }
        });
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        // Without a login no request is made and the form stays empty.
        if (AppUtils.getGoSellUserCache() == null || !AppUtils.getGoSellUserCache().isLogged()) {
            return;
        }
        showLoadingDialog();
        GoSellApi.getGoSellService()
                .getCustomerAddress(String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()),
                        String.valueOf(AppUtils.getGoSellUserCache().getId()))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<CustomerProfileAddressModel>>() {
                    @Override
                    public void onSuccess(Response<CustomerProfileAddressModel> response) {
                        hideLoadingDialog();
                        // A failed or empty reply keeps the blank model with no message, so the
                        // user starts a new address.
                        if (response.isSuccessful() && response.body() != null) {
                            address = response.body();
                            showAddress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }
                });
    }

    private void showAddress() {
        // A saved address without a country is treated as Vietnamese, and the code is written into
        // the model so save sends it.
        if (StringUtils.isEmpty(address.getCountryCode())) {
            address.setCountryCode(VIETNAM);
        }
        etAddress.setText(address.getAddress());
        etAddress2.setText(address.getAddress2());
        etCityOutsideVietnam.setText(address.getCity());
        etZipCode.setText(address.getZipCode());
        // Only the country name is filled here; a lookup error leaves the field blank.
        AddressUtils.loadCountryByCode(address.getCountryCode(), new AddressUtils.OnISO3166ModelResponse() {
            @Override
            public void onSuccess(ISO3166Model country) {
                if (country != null) etCountry.setText(country.getDisplayName());
            }

            @Override
            public void onError() {
            }
        });
        // Region names are looked up from the stored codes and land in the Vietnam fields or the
        // foreign fields, depending on the branch AddressUtils reports.
        AddressUtils.loadFullAddress(address, new AddressUtils.OnGroupISO3166ModelResponse() {
            @Override
            public void onSuccessInsideVietnam(ISO3166Model city, ISO3166Model district, ISO3166Model ward) {
                etCity.setText(city.getDisplayName());
                etDistrict.setText(district.getDisplayName());
                etWard.setText(ward.getDisplayName());
            }

            @Override
            public void onSuccessOutsideVietnam(ISO3166Model country, ISO3166Model state) {
                etState.setText(state.getDisplayName());
            }

            @Override
            public void onSuccess(String fullAddress) {
            }

            @Override
            public void onError() {
            }
        });
        // Needed here because the country may have changed from the default to the loaded value.
        updateFieldsForCountry();
    }

    private boolean isInsideVietnam() {
        // A null code counts as Vietnam, matching the empty starting model.
        return address.getCountryCode() == null || VIETNAM.equalsIgnoreCase(address.getCountryCode());
    }

    private void updateFieldsForCountry() {
        boolean inside = isInsideVietnam();
        llInputCity.setVisibility(inside ? View.VISIBLE : View.GONE);
        llInputDistrict.setVisibility(inside ? View.VISIBLE : View.GONE);
        llInputWard.setVisibility(inside ? View.VISIBLE : View.GONE);
        llInputState.setVisibility(inside ? View.GONE : View.VISIBLE);
        llInputCityOutsideVietnam.setVisibility(inside ? View.GONE : View.VISIBLE);
        llInputZipCode.setVisibility(inside ? View.GONE : View.VISIBLE);
        // The second address line is part of foreign addresses only.
        llInputAddress2.setVisibility(inside ? View.GONE : View.VISIBLE);
    }

    /**
     * A pick of a city clears district and ward; a district clears the ward.
     */
    private void chooseRegion(String parentCode, String selectedCode, SelectRegionDialogFragment.SelectType type) {
        // An empty parent, such as a state tap before a country is chosen, opens nothing.
        if (StringUtils.isEmpty(parentCode)) {
            return;
        }
        SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(parentCode, selectedCode, type);
        dialog.setInCountry(isInsideVietnam());
        dialog.setListener(region -> {
            switch (type) {
                // A state has no lower levels in this form, so nothing below it is cleared.
                case SELECT_STATE:
                    address.setLocationCode(region.getCode());
                    etState.setText(region.getDisplayName());
                    tvStateError.setVisibility(View.GONE);
                    break;
                case SELECT_CITY:
                    // The old code is compared before it is overwritten; picking the same city
                    // again keeps district and ward.
                    if (!region.getCode().equals(address.getLocationCode())) {
                        address.setDistrictCode(null);
                        address.setWardCode(null);
                        etDistrict.setText("");
                        etWard.setText("");
                    }
                    address.setLocationCode(region.getCode());
                    etCity.setText(region.getDisplayName());
                    tvCityError.setVisibility(View.GONE);
                    break;
                case SELECT_DISTRICT:
                    if (!region.getCode().equals(address.getDistrictCode())) {
                        address.setWardCode(null);
                        etWard.setText("");
                    }
                    address.setDistrictCode(region.getCode());
                    etDistrict.setText(region.getDisplayName());
                    tvDistrictError.setVisibility(View.GONE);
                    break;
                case SELECT_WARD:
                    address.setWardCode(region.getCode());
                    etWard.setText(region.getDisplayName());
                    tvWardError.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    private boolean showErrorIfEmpty(String value, FontTextView errorView) {
        // Trimmed first, so a value of only spaces counts as empty.
        boolean empty = StringUtils.isEmpty(value == null ? null : value.trim());
        errorView.setText(R.string.error_this_field_must_not_be_empty);
        // The error is hidden again when the value is filled, so each save shows the current state
        // of every field.
        errorView.setVisibility(empty ? View.VISIBLE : View.GONE);
        return empty;
    }

    private void save() {
        address.setAddress(etAddress.getText().toString().trim());
        // The address line is stored before the check, so the model holds the trimmed text even
        // when the save stops.
        boolean hasError = showErrorIfEmpty(address.getAddress(), tvAddressError);
        if (isInsideVietnam()) {
            // Region fields are checked by their stored codes, not by the texts shown. The |=
            // operator does not short-circuit, so every field is checked and all errors show
            // together rather than only the first.
            hasError |= showErrorIfEmpty(address.getLocationCode(), tvCityError);
            hasError |= showErrorIfEmpty(address.getDistrictCode(), tvDistrictError);
            hasError |= showErrorIfEmpty(address.getWardCode(), tvWardError);
        } else {
            // The foreign text fields are copied into the model only on this branch; for a
            // Vietnamese address the model keeps whatever values it already held for them.
            address.setAddress2(etAddress2.getText().toString().trim());
            address.setCity(etCityOutsideVietnam.getText().toString().trim());
            address.setZipCode(etZipCode.getText().toString().trim());
            // The state is checked through locationCode, the same field the Vietnamese city uses.
            hasError |= showErrorIfEmpty(address.getLocationCode(), tvStateError);
            hasError |= showErrorIfEmpty(address.getCity(), tvCityOutsideVietnamError);
            hasError |= showErrorIfEmpty(address.getZipCode(), tvZipCodeError);
        }
        if (hasError) {
            return;
        }
        showLoadingDialog();
        // The whole model is sent, including the codes and fields loaded from the server.
        GoSellApi.getGoSellService().saveCustomerAddress(address)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        if (response.isSuccessful()) {
                            // Only a successful reply closes the screen with RESULT_OK; otherwise
                            // it stays open with the input kept for another try.
                            setResult(RESULT_OK);
                            finishActivityWithAnimation();
                        } else {
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                });
    }
}
