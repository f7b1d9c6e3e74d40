/*
 * Loads a partner's payout history page by page for the Paging library by calling the shop's
 * payout history endpoint with the partner code, an optional from/to date window and an optional
 * payment month. The first load fetches page 0. Each later load fetches the page number held as
 * the key, and each load rebuilds the same request strings from the filter fields first. Progress
 * and errors go to two LiveData streams, one for the first page and one for later pages. Every
 * request subscription is added to the shared CompositeDisposable so its owner can dispose pending
 * calls.
 */
package agc.com.ui.modules.partner.payout_history.data_source;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.payout_history.model.PartnerPayoutHistoryModel;
import agc.com.utils.DateHelper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class PartnerPayoutHistoryDataSource extends PageKeyedDataSource<Integer, PartnerPayoutHistoryModel> {
    /**
     * Status of the appending loads, read by observers through getNetworkState.
     */
    private MutableLiveData<NetworkState> mNetworkState = new MutableLiveData<>();
    /**
     * Status of the first page only, read through getInitialLoad; it gets an error state even when
     * the first page simply comes back empty.
     */
    private MutableLiveData<NetworkState> mInitialLoad = new MutableLiveData<>();
    /**
     * Supplied by the caller; this class only adds subscriptions to it and never disposes it.
     */
    private CompositeDisposable mCompositeDisposable;
    private String partnerCode;
    private Date fromDate;
    private Date toDate;
    /**
     * Only its year and month reach the request, because both loads force its day to the first
     * before formatting.
     */
    private Calendar paymentTerm;

    public PartnerPayoutHistoryDataSource(CompositeDisposable mCompositeDisposable, String partnerCode, Date fromDate, Date toDate, Calendar paymentTerm) {
        this.mCompositeDisposable = mCompositeDisposable;
        this.partnerCode = partnerCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.paymentTerm = paymentTerm;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, PartnerPayoutHistoryModel> callback) {
        mInitialLoad.postValue(NetworkState.LOADING);
        String fromDateText = null;
        String toDateText = null;
        String paymentDateText = null;

        // The start date is widened to midnight so the whole first day is inside the window; a
        // date picked at 10:30 is sent as 00:00:00 of that same day.
        if (fromDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fromDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.setTimeZone(Calendar.getInstance().getTimeZone());
            fromDateText = DateHelper.formatDateToServerFormatEx(calendar.getTime());
        }

        // The end date is pushed to 23:59:59 of its day, so records from any time on the last day
        // fall inside the window.
        if (toDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(toDate);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.setTimeZone(Calendar.getInstance().getTimeZone());
            toDateText = DateHelper.formatDateToServerFormatEx(calendar.getTime());
        }

        // Changes the Calendar object itself, the same instance the factory holds, so the day-1
        // value stays after this call; the month is then sent as yyyy-MM-dd.
        if (paymentTerm != null) {
            paymentTerm.set(Calendar.DAY_OF_MONTH, 1);
            paymentDateText = DateHelper.formatDateFromDate(paymentTerm.getTime(), "yyyy-MM-dd");
        }

        // Requests page 0 with the size the Paging library asked for, scoped to the shop id taken
        // from the app's theme config.
        mCompositeDisposable.add(
                GoSellApi.getGoSellService().getPartnerPayoutHistory(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), partnerCode, fromDateText, toDateText, paymentDateText, 0, params.requestedLoadSize)
                        .subscribe(
                                response -> {
                                    if (response.isSuccessful()) {
                                        if (response.body() != null) {
                                            List<PartnerPayoutHistoryModel> listPayoutHistory = response.body();
                                            // An empty first page is reported as an error on
                                            // mInitialLoad, but the empty list is still handed to
                                            // the callback below.
                                            if (listPayoutHistory.size() == 0) {
                                                mInitialLoad.postValue(NetworkState.error("Get no item"));
                                            } else {
                                                mInitialLoad.postValue(NetworkState.LOADED);
                                            }

                                            // A page shorter than requested is the last one, so no
                                            // next key is given; with requestedLoadSize 20, 12
                                            // items end paging, while 20 items set next key 1 for
                                            // loadAfter.
                                            if (listPayoutHistory.size() < params.requestedLoadSize) {
                                                callback.onResult(listPayoutHistory, null, null);
                                            } else {
                                                callback.onResult(listPayoutHistory, null, 1);

                                            }

                                        } else {
                                            // A successful status with no body is reported with
                                            // the error body text, or with an empty message when
                                            // there is none.
                                            ResponseBody errorBody = response.errorBody();
                                            mInitialLoad.postValue(NetworkState.error(errorBody != null ? errorBody.string() : ""));
                                        }
                                    } else {
                                        mInitialLoad.postValue(NetworkState.error("Get no item"));
                                    }
                                },
                                throwable -> {
                                    // Errors raised by the request are posted with the throwable's
                                    // message.
                                    mInitialLoad.postValue(NetworkState.error(throwable.getMessage()));
                                }
                        )
        );

    }

    /**
     * Does nothing, so the list only grows forward from page 0.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerPayoutHistoryModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerPayoutHistoryModel> callback) {
        // The key is the page number passed on by the previous load, starting at 1 after a full
        // first page.
        int currentPage = params.key;
        mNetworkState.postValue(NetworkState.LOADING);
        String fromDateText = null;
        String toDateText = null;
        String paymentDateText = null;
        if (fromDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fromDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.setTimeZone(Calendar.getInstance().getTimeZone());
            fromDateText = DateHelper.formatDateToServerFormatEx(calendar.getTime());
        }

        if (toDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(toDate);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.setTimeZone(Calendar.getInstance().getTimeZone());
            toDateText = DateHelper.formatDateToServerFormatEx(calendar.getTime());
        }

        if (paymentTerm != null) {
            paymentTerm.set(Calendar.DAY_OF_MONTH, 1);
            paymentDateText = DateHelper.formatDateFromDate(paymentTerm.getTime(), "yyyy-MM-dd");
        }
        // Same request as the first load but for page currentPage; the filter strings are rebuilt
        // from the fields on every call.
        mCompositeDisposable.add(
                GoSellApi.getGoSellService().getPartnerPayoutHistory(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), partnerCode, fromDateText, toDateText, paymentDateText, currentPage, params.requestedLoadSize)
                        .subscribe(
                                response -> {
                                    if (response.isSuccessful() && response.body() != null) {
                                        mNetworkState.postValue(NetworkState.LOADED);
                                        // Each successful page moves the key up by one, so the
                                        // next loadAfter asks for currentPage + 1.
                                        callback.onResult(response.body(), currentPage + 1);
                                    } else {
                                        // A failed status or a missing body only updates
                                        // mNetworkState; no page is delivered in this branch.
                                        mNetworkState.postValue(NetworkState.error("Get no item"));
                                    }
                                },
                                throwable -> {
                                    mNetworkState.postValue(NetworkState.error(throwable.getMessage()));
                                }
                        )
        );
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return mNetworkState;
    }

    public MutableLiveData<NetworkState> getInitialLoad() {
        return mInitialLoad;
    }
}
