/*
 * Loads the partner program state from GoSellApi and posts it to LiveData fields that the partner
 * screens observe. Each request method subscribes a Retrofit Single on the IO schedulers and adds
 * it to the shared disposable container. Its observer posts the result with postValue, since the
 * callbacks can run off the main thread. The store setting, profile and package are posted as
 * plain values; every other result is posted as a new MutableLiveDataEvent. getPartnerOrderSummary
 * and getRevenueCommission read the public date, filter and month fields at call time, so those
 * fields must be set first. Registration is chained: referral check, then sendRegistration, then
 * saveResultObserver, which updatePartnerInfo also uses.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.commission.RevenueCommissionPartnerModel;
import agc.com.shared.model.commission.RevenueCommissionSettingModel;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.partner.bottom_sheet.PartnerFilterOrderBottomSheet;
import agc.com.ui.modules.partner.model.PartnerOrderSummaryInfo;
import agc.com.ui.modules.partner.model.PartnerOrdersInfoModel;
import agc.com.ui.modules.partner.model.PartnerPackageModel;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.partner.model.PartnerRegistrationModel;
import agc.com.ui.modules.partner.model.PartnerStoreSettingModel;
import agc.com.utils.DateHelper;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

/**
 * The partner program as the screens see it: the store's partner setting and package, the signed-in
 * user's partner profile, the order summary of the products tab (date range and filter) and the
 * revenue commission of the revenue tab (month), plus registration and profile updates.
 */
public class PartnerViewModel extends BaseViewModel {

    /**
     * These three are private and exposed through the getters below; observers of the store
     * setting must handle null, which every failure posts.
     */
    private final MutableLiveData<PartnerStoreSettingModel> liveDataPartnerStoreSetting = new MutableLiveData<>();
    private final MutableLiveData<PartnerProfileModel> liveDataPartnerProfile = new MutableLiveData<>();
    private final MutableLiveData<PartnerPackageModel> liveDataPartnerPackage = new MutableLiveData<>();

    /**
     * Posted only for a 2xx response with a body; a non-2xx response or an error posts nothing, so
     * observers keep the last value.
     */
    public final MutableLiveData<MutableLiveDataEvent<RevenueCommissionSettingModel>> liveDataRevenueCommissionSetting = new MutableLiveData<>();
    /**
     * Posted for every call of getRevenueCommission; failures post an event holding null.
     */
    public final MutableLiveData<MutableLiveDataEvent<RevenueCommissionPartnerModel>> liveDataRevenueCommissionPartner = new MutableLiveData<>();
    /**
     * Posted for every call of getPartnerOrderSummary; a missing body, a non-2xx response or an
     * error post an event holding null.
     */
    public final MutableLiveData<MutableLiveDataEvent<PartnerOrderSummaryInfo>> liveDataPartnerOrderSummary = new MutableLiveData<>();
    /**
     * true when the registration or the profile update was saved, false when the server refused it.
     */
    public final MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataSavePartnerResult = new MutableLiveData<>();
    /**
     * The referral check of a registration: null when the referrer exists, else the server's error.
     */
    public final MutableLiveData<MutableLiveDataEvent<String>> liveDataReferralError = new MutableLiveData<>();

    /**
     * Posted true to make the products tab reload its order summary (after the filter changed).
     */
    public final MutableLiveData<Boolean> reloadPartnerOrderInfo = new MutableLiveData<>();
    /**
     * The filter button of the screen shows only on the tab that uses the filter.
     */
    public final MutableLiveData<Boolean> showHideFilterLiveData = new MutableLiveData<>();

    /**
     * Set by getPartnerProfile from a non-null result only, so it can hold an older profile after
     * a later call returned none.
     */
    public PartnerProfileModel mPartnerProfileModel;
    /**
     * Read by getPartnerOrderSummary; when it is null, each status is left out of the request.
     */
    public PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams;
    /**
     * Date range of the products tab; null means no bound.
     */
    public Date orderFromDate;
    /**
     * Formatted with formatDateToServerFormatEx when sent; the same null rule as orderFromDate
     * applies.
     */
    public Date orderToDate;
    /**
     * Month of the revenue tab, this month at first.
     */
    public Calendar revenueCommissionDate = Calendar.getInstance();

    public MutableLiveData<PartnerStoreSettingModel> getLiveDataPartnerStoreSetting() {
        return liveDataPartnerStoreSetting;
    }

    public MutableLiveData<PartnerProfileModel> getLiveDataPartnerProfile() {
        return liveDataPartnerProfile;
    }

    public MutableLiveData<PartnerPackageModel> getLiveDataPartnerPackage() {
        return liveDataPartnerPackage;
    }

    /**
     * Posts the body for a 2xx response; a non-2xx response or a network error posts null, so
     * observers get a value in every case.
     */
    public void getPartnerStoreSetting(long storeId) {
        disposable.add(GoSellApi.getGoSellService().getPartnerStoreSetting(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<PartnerStoreSettingModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerStoreSettingModel> response) {
                        // A 2xx response without a body also posts null.
                        liveDataPartnerStoreSetting.postValue(response.isSuccessful() ? response.body() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataPartnerStoreSetting.postValue(null);
                    }
                }));
    }

    /**
     * A user who is no partner gets no profile (null). The profile is also kept on the application
     * for the screens that read it there.
     */
    public void getPartnerProfile(long storeId, long userId) {
        disposable.add(GoSellApi.getGoSellService().getPartnerProfile(storeId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<PartnerProfileModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerProfileModel> response) {
                        // A non-2xx response and a 2xx response without a body both give null
                        // here.
                        PartnerProfileModel profile = response.isSuccessful() ? response.body() : null;
                        // Only a real profile replaces mPartnerProfileModel, while null is still
                        // passed to setPartnerProfile and posted to the screen.
                        if (profile != null) {
                            mPartnerProfileModel = profile;
                        }
                        GoSellApplication.getInstance().setPartnerProfile(profile);
                        liveDataPartnerProfile.postValue(profile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error posts null but leaves both the application copy and
                        // mPartnerProfileModel as they were.
                        liveDataPartnerProfile.postValue(null);
                    }
                }));
    }

    /**
     * Posts only a 2xx response with a body; any other response or an error posts nothing and
     * shows no loading state.
     */
    public void checkPartnerPackage(long storeId) {
        disposable.add(GoSellApi.getGoSellService().checkPartnerPackage(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<PartnerPackageModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerPackageModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataPartnerPackage.postValue(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Uses the general service rather than the GoSell service, and follows the same rule as
     * checkPartnerPackage, wrapped in a new event.
     */
    public void getRevenueCommissionSetting(long storeId) {
        disposable.add(GoSellApi.getGeneralService().getRevenueCommissionSetting(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<RevenueCommissionSettingModel>>() {
                    @Override
                    public void onSuccess(Response<RevenueCommissionSettingModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataRevenueCommissionSetting.postValue(new MutableLiveDataEvent<>(response.body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * The partner's revenue and commission of the month in revenueCommissionDate. A failure posts
     * null, which the screen shows as zeros.
     */
    public void getRevenueCommission(boolean isLoading, long storeId, long partnerId) {
        // isLoading is captured by the callbacks below, so the loading state is cleared only when
        // this call turned it on.
        if (isLoading) getLiveDataLoading().postValue(true);
        // The month is sent as the yyyy-MM-dd form of revenueCommissionDate's current instant, so
        // the day part is whatever day the Calendar holds, not the first of the month.
        disposable.add(GoSellApi.getGeneralService().getRevenueCommission(storeId, partnerId,
                        DateHelper.formatDateFromDate(revenueCommissionDate.getTime(), "yyyy-MM-dd"))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<RevenueCommissionPartnerModel>>() {
                    @Override
                    public void onSuccess(Response<RevenueCommissionPartnerModel> response) {
                        if (isLoading) getLiveDataLoading().postValue(false);
                        // A non-2xx response posts an event holding null, the same as a failure.
                        liveDataRevenueCommissionPartner.postValue(new MutableLiveDataEvent<>(response.isSuccessful() ? response.body() : null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoading) getLiveDataLoading().postValue(false);
                        liveDataRevenueCommissionPartner.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * Summary of the partner's orders in the date range that pass the filter; only the summary is
     * wanted, so a single order is asked for.
     */
    public void getPartnerOrderSummary(long storeId, String partnerCode) {
        // Loading is always turned on here, and both callbacks turn it off.
        getLiveDataLoading().postValue(true);
        // A null date bound is sent as null rather than formatted; each status is sent as null
        // when filterParams is null or that status is null or empty.
        disposable.add(GoSellApi.getGoSellService().getPartnerOrders(storeId, partnerCode,
                        orderFromDate == null ? null : DateHelper.formatDateToServerFormatEx(orderFromDate),
                        orderToDate == null ? null : DateHelper.formatDateToServerFormatEx(orderToDate),
                        filterParams == null || filterParams.paymentStatus == null || filterParams.paymentStatus.isEmpty() ? null : filterParams.paymentStatus,
                        filterParams == null || filterParams.deliveryStatus == null || filterParams.deliveryStatus.isEmpty() ? null : filterParams.deliveryStatus,
                        filterParams == null || filterParams.approvalStatus == null || filterParams.approvalStatus.isEmpty() ? null : filterParams.approvalStatus,
                        0, 1)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<PartnerOrdersInfoModel>>() {
                    @Override
                    public void onSuccess(Response<PartnerOrdersInfoModel> response) {
                        getLiveDataLoading().postValue(false);
                        // Only the summary of the body is posted; the order list in it is dropped.
                        liveDataPartnerOrderSummary.postValue(new MutableLiveDataEvent<>(
                                response.isSuccessful() && response.body() != null ? response.body().getSummary() : null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        getLiveDataLoading().postValue(false);
                        liveDataPartnerOrderSummary.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * Checks the referrer first when one is given; the registration is sent only when the referrer
     * exists.
     */
    public void registerPartner(long storeId, PartnerRegistrationModel model) {
        // Loading starts here for both paths, and every end of the chain turns it off.
        getLiveDataLoading().postValue(true);
        // A referral counts as given when the code, phone number or email is non-null;
        // referralPhoneCode alone does not start the check, and an empty string still counts.
        boolean hasReferral = model.referralCode != null || model.referralPhoneNumber != null || model.referralEmail != null;
        if (!hasReferral) {
            // Without a referral the registration is sent at once, and saveResultObserver turns
            // loading off.
            sendRegistration(storeId, model);
            return;
        }
        disposable.add(GoSellApi.getGoSellService().checkPartnerReferral(storeId, model.referralCode,
                        model.referralPhoneCode, model.referralPhoneNumber, model.referralEmail)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            // Loading stays on through the chained registration call.
                            sendRegistration(storeId, model);
                        } else {
                            getLiveDataLoading().postValue(false);
                            // A missing error body or a failure reading it leaves an empty string,
                            // which is still posted as the error text.
                            String error = "";
                            try {
                                error = response.errorBody() != null ? response.errorBody().string() : "";
                            } catch (Exception ignore) {
                            }
                            liveDataReferralError.postValue(new MutableLiveDataEvent<>(error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error during the check is reported as a failed save, not as a
                        // referral error.
                        getLiveDataLoading().postValue(false);
                        liveDataSavePartnerResult.postValue(new MutableLiveDataEvent<>(false));
                    }
                }));
    }

    /**
     * Its result reaches liveDataSavePartnerResult through saveResultObserver, which also ends the
     * loading state that registerPartner began.
     */
    private void sendRegistration(long storeId, PartnerRegistrationModel model) {
        disposable.add(GoSellApi.getGoSellService().partnerRegistration(storeId, model)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(saveResultObserver()));
    }

    /**
     * profile.getId() selects the record, and the whole profile is sent as the body. The result
     * goes to the same stream as registration, so an observer of liveDataSavePartnerResult cannot
     * tell the two apart.
     */
    public void updatePartnerInfo(PartnerProfileModel profile) {
        getLiveDataLoading().postValue(true);
        disposable.add(GoSellApi.getGoSellService().updatePartnerInfo(profile.getId(), profile)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(saveResultObserver()));
    }

    /**
     * A new observer is built per call, because an RxJava DisposableSingleObserver can be
     * subscribed only once.
     */
    private DisposableSingleObserver<Response<String>> saveResultObserver() {
        return new DisposableSingleObserver<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                getLiveDataLoading().postValue(false);
                // The value is true exactly for a 2xx response; the returned string is ignored.
                liveDataSavePartnerResult.postValue(new MutableLiveDataEvent<>(response.isSuccessful()));
            }

            @Override
            public void onError(Throwable e) {
                getLiveDataLoading().postValue(false);
                liveDataSavePartnerResult.postValue(new MutableLiveDataEvent<>(false));
            }
        };
    }

    /**
     * Drops the requests still running, e.g. when the user logs out.
     */
    public void cancelAllRunningDisposables() {
        // Requests disposed here never reach their callbacks, so none of the LiveData fields is
        // posted for them.
        disposable.clear();
    }
}
