/*
 * Runs four place-related server calls for one store and publishes each result on its own
 * LiveData. Every request is moved to the IO scheduler by RxFunctions.applyIOSchedulersSingle and
 * added to one CompositeDisposable, which onCleared disposes so late responses are dropped. Only
 * getPlaceDetail and searchPlace drive liveDataLoading, and they always post a null result when
 * they fail. The key and suggestion calls post nothing on failure, so their observers simply
 * receive no event.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address

import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.shared.model.suggest_places.PlaceDetailModel
import agc.com.shared.model.suggest_places.RequestPlaceDetail
import agc.com.shared.model.suggest_places.RequestStoreSuggestPlace
import agc.com.shared.model.suggest_places.StoreSuggestPlaceModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.modules.tabs.cart.checkout.model.LatLng

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

/**
 * Backs the address picker's place search (used when the store prices self delivery by
 * distance): suggestions for typed text, the address codes of a chosen suggestion, the map key and
 * the point of a text search that centres the map. Every result is a one-shot event.
 */
class SetAddressViewModel : ViewModel() {

    /**
     * Holds every request's subscription until onCleared disposes them all at once; nothing is
     * removed when a single request completes.
     */
    private val disposable = CompositeDisposable()

    /**
     * Shared by getPlaceDetail and searchPlace: each posts true before its request and false in
     * both onSuccess and onError, so every true is followed by a false. If both run at once, the
     * first to finish posts false while the other is still loading.
     */
    val liveDataLoading = MutableLiveData<MutableLiveDataEvent<Boolean>>()
    val liveDataStoreSuggestPlaces = MutableLiveData<MutableLiveDataEvent<List<StoreSuggestPlaceModel>>>()
    /** Null content when the detail could not be loaded. */
    val liveDataPlaceDetail = MutableLiveData<MutableLiveDataEvent<PlaceDetailModel?>>()
    val liveDataGoogleMapKey = MutableLiveData<MutableLiveDataEvent<String>>()
    /** Null content when the search found nothing; the map then opens without a start point. */
    val liveDataSearchPlace = MutableLiveData<MutableLiveDataEvent<LatLng?>>()

    /**
     * Posts the key only for a 2xx response with a non-empty body; an error status, an empty
     * string or a network failure posts no event at all.
     */
    fun getGoogleMapKey(storeId: Long) {
        disposable.add(
            GoSellApi.getGoSellService().getGoogleMapAPIKey(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<String>>() {
                    override fun onSuccess(response: Response<String>) {
                        val key = response.body()
                        if (response.isSuccessful && !key.isNullOrEmpty()) {
                            liveDataGoogleMapKey.postValue(MutableLiveDataEvent(key))
                        }
                    }

                    // A failure is dropped here, so observers of liveDataGoogleMapKey wait without
                    // any event.
                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Suggestions are posted only when the call succeeds; a failed search leaves the popup as it
     * was.
     */
    fun getStoreSuggestPlaces(storeId: Long, searchText: String?, countryCode: String?, mode: String) {
        // Earlier searches are not cancelled; each one posts its own event when it completes, in
        // whatever order the responses arrive.
        disposable.add(
            GoSellApi.getGoSellService()
                .getStoreSuggestPlaces(storeId, RequestStoreSuggestPlace(searchText, countryCode, mode))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<List<StoreSuggestPlaceModel>>>() {
                    override fun onSuccess(response: Response<List<StoreSuggestPlaceModel>>) {
                        val places = response.body()
                        // An empty list is still posted, so the popup can show no suggestions;
                        // only an error status or a null body is skipped.
                        if (response.isSuccessful && places != null) {
                            liveDataStoreSuggestPlaces.postValue(MutableLiveDataEvent(places))
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun getPlaceDetail(storeId: Long, countryCode: String?, mode: String, placeId: String?) {
        liveDataLoading.postValue(MutableLiveDataEvent(true))
        disposable.add(
            GoSellApi.getGoSellService()
                .getPlaceDetail(storeId, countryCode, mode, RequestPlaceDetail(placeId))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<PlaceDetailModel>>() {
                    override fun onSuccess(response: Response<PlaceDetailModel>) {
                        liveDataLoading.postValue(MutableLiveDataEvent(false))
                        // A non-2xx status and a 2xx response without a body both post null, the
                        // same as a network failure in onError, so observers cannot tell these
                        // cases apart.
                        liveDataPlaceDetail.postValue(MutableLiveDataEvent(if (response.isSuccessful) response.body() else null))
                    }

                    override fun onError(e: Throwable) {
                        liveDataLoading.postValue(MutableLiveDataEvent(false))
                        liveDataPlaceDetail.postValue(MutableLiveDataEvent(null))
                    }
                })
        )
    }

    fun searchPlace(storeId: Long, searchText: String?) {
        liveDataLoading.postValue(MutableLiveDataEvent(true))
        disposable.add(
            GoSellApi.getGoSellService().searchPlace(storeId, searchText)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<Response<LatLng>>() {
                    override fun onSuccess(response: Response<LatLng>) {
                        liveDataLoading.postValue(MutableLiveDataEvent(false))
                        // As in getPlaceDetail, an error status, an empty body or a thrown error
                        // all end in a null LatLng event.
                        liveDataSearchPlace.postValue(MutableLiveDataEvent(if (response.isSuccessful) response.body() else null))
                    }

                    override fun onError(e: Throwable) {
                        liveDataLoading.postValue(MutableLiveDataEvent(false))
                        liveDataSearchPlace.postValue(MutableLiveDataEvent(null))
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops any pending request from posting to LiveData
        // after the ViewModel is cleared.
        disposable.dispose()
        super.onCleared()
    }
}
