/*
 * Runs the search calls over the REST services with RxJava and reports through plain listeners.
 * searchPAD builds a JSON body from keyword, location code, optional sort and optional category,
 * then posts it with store id, page and the user's chosen language. suggestion sends only the
 * keyword. In both, every non-success outcome, including a thrown error, collapses into the
 * listener's onError.
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.SearchSuggestionModel;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CombineSearchInteractorImp implements CombineSearchInteractor {

    /**
     * Starts as "VN" but is replaced in the constructor by the cached user's country code, which
     * must be non-null because searchPAD upper-cases it.
     */
    private String locationCode = "VN";

    public CombineSearchInteractorImp() {
        locationCode = AppUtils.getGoSellUserCache().getCountryCode();
    }

    @Override
    public void searchPAD(long storeId, int page, final String keyword, final TermModel termModel, String sort, final OnSearchPADFinishedListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // keyword must be non-null; surrounding whitespace is trimmed before sending.
            jsonObject.put("keyword", keyword.trim());
            jsonObject.put("locationCode", locationCode.toUpperCase());
            if (!StringUtils.isEmpty(sort)) {
                jsonObject.put("sort", sort);
            }
            // Category with id 1 is not sent as a filter
            if (termModel != null && termModel.getId() != 1L) {
                JSONObject categoryJson = new JSONObject();
                categoryJson.put("cateId", termModel.getId());
                // The level sent is one deeper than the term's own, e.g. a term at level 2 is sent
                // with level 3.
                categoryJson.put("level", termModel.getTermLevel() + 1L);
                jsonObject.put("category", categoryJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
        );
        // RxFunctions.applyIOSchedulersSingle is applied before subscribing, so the listener is
        // invoked from that composed chain.
        GoSellApi.getGoSellService().searchPSAD(storeId, page, AppUtils.getUserChangedLang(), body)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> listResponse) {
                        // An empty but successful list is reported as an error, so callers treat
                        // "no products" and "request failed" alike.
                        if (listResponse == null || !listResponse.isSuccessful() || listResponse.body() == null || listResponse.body().isEmpty()) {
                            listener.onError();
                            return;
                        }
                        listener.onSuccess(listResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void suggestion(final String keyword, final OnSuggestionSearchListener listener) {
        GoSellApi.getMarketService().suggestSearch(keyword)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<SearchSuggestionModel>>() {
                    @Override
                    public void onSuccess(Response<SearchSuggestionModel> response) {
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            listener.onError();
                            return;
                        }
                        listener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }
}
