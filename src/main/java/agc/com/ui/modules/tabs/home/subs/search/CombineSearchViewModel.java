/*
 * Fetches product suggestions for a keyword and publishes them through LiveData so the screen can
 * observe loading state and results. getSuggestions posts loading true, sends the request, then
 * posts the list or null followed by loading false. Subscriptions are kept in a
 * CompositeDisposable so clearing the ViewModel stops pending requests from posting afterwards.
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CombineSearchViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Both streams wrap values in MutableLiveDataEvent; a null list inside the suggestion event
     * means the request failed or returned no body.
     */
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataSuggestionLoading = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<List<GSProductModel>>> liveDataSuggestion = new MutableLiveData<>();

    void getSuggestions(long storeId, String langkey, final String keyword, int size, int page) {
        // postValue rather than setValue, as these updates also arrive from the request callbacks
        // off the main thread.
        liveDataSuggestionLoading.postValue(new MutableLiveDataEvent<>(true));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword.trim());
            // Unlike the interactor, the location and sort are fixed here regardless of the user's
            // country.
            jsonObject.put("locationCode", "VN");
            jsonObject.put("sort", "PRICE_ASC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
        );
        disposable.add(
                GoSellApi.getGoSellService().getSuggestions(storeId, langkey, null, size, page, body)
                        .compose(RxFunctions.<Response<List<GSProductModel>>>applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                            @Override
                            public void onSuccess(Response<List<GSProductModel>> listResponse) {
                                // A failed response or missing body posts null instead of an empty
                                // list, so observers must check for null.
                                if (listResponse.isSuccessful() && listResponse.body() != null) {
                                    liveDataSuggestion.postValue(new MutableLiveDataEvent<>(listResponse.body()));
                                } else {
                                    liveDataSuggestion.postValue(new MutableLiveDataEvent<List<GSProductModel>>(null));
                                }

                                // Loading ends only after the result is posted, so observers see
                                // the data before the indicator turns off.
                                liveDataSuggestionLoading.postValue(new MutableLiveDataEvent<>(false));
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataSuggestion.postValue(new MutableLiveDataEvent<List<GSProductModel>>(null));
                                liveDataSuggestionLoading.postValue(new MutableLiveDataEvent<>(false));
                            }
                        })
        );
    }

    @Override
    protected void onCleared() {
        // Disposing cancels any in-flight suggestion request, so no callback posts to LiveData
        // after the ViewModel is cleared.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
