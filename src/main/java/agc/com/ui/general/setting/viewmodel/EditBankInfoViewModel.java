/*
 * Backs a bank-info editing screen and exposes every result as a one-shot LiveData event.
 * loadCustomerProfile is the entry point: it loads the signed-in customer's profile and publishes
 * its first bank record. It also stores customerProfileId and the selected country, city and bank
 * id, then starts the country lookup, plus the city lookup and bank list load for "VN" only.
 * updateBankInfo depends on that earlier load, since it does nothing while customerProfileId is
 * null. Results are posted with postValue, so callbacks may run off the main thread.
 */
package agc.com.ui.general.setting.viewmodel;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.general.setting.model.CustomerBankInfoModel;
import agc.com.ui.modules.address.AddressUtils;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.partner.model.BankModel;
import agc.com.utils.AppUtils;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

import retrofit2.Response;

public class EditBankInfoViewModel extends BaseViewModel {
    /**
     * Default country: the store's country code when the cached user's location code is empty,
     * otherwise the user's cached country code. loadCustomerProfile may later replace it with the
     * saved bank record's country.
     */
    public String selectedCountry = TextUtils.isEmpty(AppUtils.getGoSellUserCache().getLocationCode()) ? AppUtils.getStoreCountryCode() : AppUtils.getGoSellUserCache().getCountryCode();
    public MutableLiveData<MutableLiveDataEvent<ISO3166Model>> observeGetCountry = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<ISO3166Model>> observeGetCity = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<Boolean>> observeShowLoading = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<CustomerBankInfoModel>> observeCustomerBankInfo = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<BankModel>> observeCurrentBank = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<Boolean>> editBankInfoSuccess = new MutableLiveData<>();

    /**
     * Set from the saved bank record; selectedBankId is compared with String.valueOf of each
     * bank's id.
     */
    public String selectedCity = "";
    public String selectedBankId = "";

    /**
     * Serves as a cache: once it is non-empty, getBankList makes no network call.
     */
    public ArrayList<BankModel> bankList = new ArrayList<>();

    /**
     * Stays null until a profile loads successfully; updateBankInfo needs it.
     */
    private Long customerProfileId;

    /**
     * Looks up selectedCountry as it stands at call time. Errors are ignored, so observeGetCountry
     * simply gets no new event.
     */
    public void getCountryByCode() {
        AddressUtils.loadCountryByCode(selectedCountry, new AddressUtils.OnISO3166ModelResponse() {
            @Override
            public void onSuccess(ISO3166Model data) {
                observeGetCountry.postValue(new MutableLiveDataEvent<>(data));
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Same pattern as getCountryByCode, using selectedCity as the code.
     */
    public void getCityByCode() {
        AddressUtils.loadCityByCode(selectedCity, new AddressUtils.OnISO3166ModelResponse() {
            @Override
            public void onSuccess(ISO3166Model data) {
                observeGetCity.postValue(new MutableLiveDataEvent<>(data));
            }

            @Override
            public void onError() {

            }
        });
    }

    public void getBankList() {
        // On a cache hit this returns before matching, so observeCurrentBank is not posted again.
        if (!bankList.isEmpty()) return;
        disposable.add(GoSellApi.getGoSellService().getVietNamBankList()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ArrayList<BankModel>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<BankModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            bankList = response.body();
                            // Posts only the first bank whose id text equals selectedBankId. For
                            // example, "12" matches a bank with id 12; with no match nothing is
                            // posted.
                            if (!TextUtils.isEmpty(selectedBankId)) {
                                for (BankModel item : bankList
                                     ) {
                                    if (String.valueOf(item.getId()).equals(selectedBankId)) {
                                        observeCurrentBank.postValue(new MutableLiveDataEvent<>(item));
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    public void loadCustomerProfile() {
        long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        long userId = AppUtils.getGoSellUserCache().getId();
        // The loading flag is cleared in both onData and onError, so the spinner cannot stay up
        // after either outcome.
        observeShowLoading.postValue(new MutableLiveDataEvent<>(true));
        GoSellApi.getGoSellService().getCustomerProfile(shopId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<CustomerProfileModel>>() {
                    @Override
                    public void onData(Response<CustomerProfileModel> data) {
                        observeShowLoading.postValue(new MutableLiveDataEvent<>(false));
                        if (data.isSuccessful() && data.body() != null) {
                            CustomerProfileModel model = data.body();
                            customerProfileId = model.getId();

                            // Only the first bank record is used. An absent or empty list posts a
                            // null event so the screen can show empty fields.
                            if (model.getBankInfos() != null && !model.getBankInfos().isEmpty()) {
                                CustomerBankInfoModel bankInfo = model.getBankInfos().get(0);
                                if (bankInfo != null) {
                                    observeCustomerBankInfo.postValue(new MutableLiveDataEvent<>(bankInfo));
                                    // A null country keeps the current default, but region and
                                    // bankId are copied even when null.
                                    if (bankInfo.countryCode != null) selectedCountry = bankInfo.countryCode;
                                    selectedCity = bankInfo.region;
                                    selectedBankId = bankInfo.bankId;
                                }
                            } else {
                                observeCustomerBankInfo.postValue(new MutableLiveDataEvent<>(null));
                            }

                            // Runs after the selected fields are updated, so the lookups use the
                            // saved values rather than the defaults.
                            getCountryByCode();
                            // City lookup and the bank list apply only to "VN", compared
                            // case-insensitively.
                            if (selectedCountry != null && selectedCountry.equalsIgnoreCase("VN")) {
                                getCityByCode();
                                getBankList();
                            }
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        observeShowLoading.postValue(new MutableLiveDataEvent<>(false));
                    }
                });
    }

    public void updateBankInfo(CustomerBankInfoModel bankInfoRequest) {
        // Without a loaded profile there is no id to address, so the call is silently dropped.
        if (customerProfileId == null) return;

        long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        observeShowLoading.postValue(new MutableLiveDataEvent<>(true));
        GoSellApi.getGoSellService().updateCustomerBankInfo(shopId, customerProfileId, bankInfoRequest)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> data) {
                        observeShowLoading.postValue(new MutableLiveDataEvent<>(false));
                        // Success needs both a 2xx response and a non-null body. Any other
                        // response, or onError, posts false.
                        if (data.isSuccessful() && data.body() != null) {
                            editBankInfoSuccess.postValue(new MutableLiveDataEvent<>(true));
                        } else {
                            editBankInfoSuccess.postValue(new MutableLiveDataEvent<>(false));
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        observeShowLoading.postValue(new MutableLiveDataEvent<>(false));
                        editBankInfoSuccess.postValue(new MutableLiveDataEvent<>(false));
                    }
                });
    }

    /**
     * Returns the list index of the selected bank, or -1. For example, with ids 3, 7 and 12 and
     * selectedBankId "7", the result is 1.
     */
    public int getSelectedBankPos() {
        if (TextUtils.isEmpty(selectedBankId) || bankList == null || bankList.isEmpty()) return -1;
        for (int i = 0; i < bankList.size(); i++) {
            if (String.valueOf(bankList.get(i).getId()).equals(selectedBankId)) return i;
        }
        return -1;
    }
}
