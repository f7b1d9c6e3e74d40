/*
 * Loads the current shop's upcoming service bookings for home-screen blocks, posts them through a
 * per-key LiveData, and forwards each fetched list to BookingEventManager. The request does not
 * depend on classKey; the key only selects the cache entry and the LiveData, so each new key
 * triggers its own request. Results stay cached until removeUpcomingBookingLoadedData or onCleared
 * empties the cache, and failures post an empty list without caching.
 */
package agc.com.theme.home.viewmodel;

import agc.com.GoSellApplication;
import agc.com.alarm.BookingEventManager;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HomeUpComingBookingViewModel extends ViewModel {
    private Map<String, MutableLiveData<List<ServiceBookingListModel>>> upcomingBookingLiveDatas = new HashMap<>();
    private Map<String, List<ServiceBookingListModel>> mapData = new HashMap<>();

    @SuppressLint("CheckResult")
    public void getMyUpComingBooking(String classKey) {
        if (!mapData.containsKey(classKey)){
            GoSellApi.getGoSellService().getUpcomingBooking
                    (GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<ServiceBookingListModel>>>() {
                        @Override
                        public void onSuccess(Response<List<ServiceBookingListModel>> listResponse) {
                            // body() may be null for a non-2xx response; it is cached as null, and
                            // containsKey still counts the key as loaded.
                            mapData.put(classKey,listResponse.body());
                            if (upcomingBookingLiveDatas.get(classKey) != null) {
                                upcomingBookingLiveDatas.get(classKey).postValue(listResponse.body());
                            }
                            // Runs even when no LiveData is registered for the key, but only after
                            // a fetch, never on a cache hit.
                            BookingEventManager.getInstance().updateLatestUpcomingBookingEvents(listResponse.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An empty list, not null, signals failure, so observers can treat
                            // errors and no bookings alike.
                            if (upcomingBookingLiveDatas.get(classKey) != null) {
                                upcomingBookingLiveDatas.get(classKey).postValue(new ArrayList<>());
                            }
                        }
                    });
        } else {
            if (upcomingBookingLiveDatas.containsKey(classKey) && upcomingBookingLiveDatas.get(classKey) != null) {
                upcomingBookingLiveDatas.get(classKey).postValue(mapData.get(classKey));
            }
        }
    }

    public MutableLiveData<List<ServiceBookingListModel>> getUpcomingBookingLiveData(String classKey) {
        return upcomingBookingLiveDatas.get(classKey);
    }

    /**
     * Clears only the cache and keeps the registered LiveData, so the next getMyUpComingBooking
     * for any key fetches fresh data and posts it to existing observers.
     */
    public void removeUpcomingBookingLoadedData() {
        mapData.clear();
    }

    public void addUpcomingBookingLiveData(String classKey) {
        // Idempotent: an existing LiveData is kept so its observers stay attached.
        if (!upcomingBookingLiveDatas.containsKey(classKey) || upcomingBookingLiveDatas.get(classKey) == null) {
            MutableLiveData<List<ServiceBookingListModel>> liveData = new MutableLiveData<>();
            upcomingBookingLiveDatas.put(classKey, liveData);
        }
    }

    @Override
    protected void onCleared() {
        upcomingBookingLiveDatas.clear();
        mapData.clear();
        super.onCleared();
    }
}
