/*
 * Loads product grids and collection details for home-screen blocks and hands them to the UI
 * through LiveData, keyed by a caller-chosen classKey. A caller first registers a LiveData with
 * addCollectionLiveData or addCollectionDetailLiveData, observes it through the matching getter,
 * and then calls a fetch method. A successful result is cached in mapData or
 * collectionDetailMapData, and later fetches for that key repost the cached value without a
 * request. Failed fetches are not cached, so the next call for that key requests again.
 */
package agc.com.theme.home.viewmodel;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.theme.home.model.HomeCollectionGridData;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

public class HomeCollectionViewModel extends ViewModel {
    /**
     * Per-key LiveData for grid results; if a key is missing here, grid results are still cached
     * but nothing is posted.
     */
    private Map<String, MutableLiveData<HomeCollectionGridData>> collectionLiveDatas = new HashMap<>();
    private Map<String, MutableLiveData<CollectionDetail>> collectionDetailLiveDatas = new HashMap<>();
    /**
     * Grid cache shared by both grid fetch methods, so a key filled by one is served as-is by the
     * other, with or without the SEE_MORE entry.
     */
    private Map<String, HomeCollectionGridData> mapData = new HashMap<>();
    /**
     * Detail cache; filled only when the HTTP response is successful and a detail LiveData is
     * registered for the key.
     */
    private Map<String, CollectionDetail> collectionDetailMapData = new HashMap<>();

    /**
     * The Disposable returned by subscribe is discarded, and this annotation keeps lint from
     * flagging that.
     */
    @SuppressLint("CheckResult")
    public void getCollectionGridData(String classKey, Long collectionId, int itemLimit) {
        if (!mapData.containsKey(classKey)) {
            GSMobileThemeConfigModel model = GoSellApplication.getInstance().getMobileThemeConfig();
            // Combines two requests and emits only when both succeed: the first page (page 0,
            // itemLimit items, newest lastModifiedDate first, in the user's chosen language) and
            // the collection detail used for the title. If either request fails, zip fails and
            // onError runs.
            Single.zip(GoSellApi.getGoSellService().getItemsInsideCollection(model.getShopId(), collectionId, "lastModifiedDate,desc",
                    0,
                    itemLimit, AppUtils.getUserChangedLang()),
                    GoSellApi.getGoSellService().getCollectionDetail(collectionId),
                    (itemsResponse, collectionDetailResponse) -> {
                        HomeCollectionGridData homeCollectionGridData = new HomeCollectionGridData();
                        // body() is null for a non-2xx response, so data can be null here and is
                        // still cached below.
                        List<GSProductModel> gsProductModels = itemsResponse.body();
                        homeCollectionGridData.setCollectionId(collectionId);
                        homeCollectionGridData.setData(gsProductModels);
                        // instanceof is false for a null body, so a failed detail lookup leaves
                        // the title unset instead of throwing.
                        if (collectionDetailResponse.body() instanceof CollectionDetail) {
                            homeCollectionGridData.setCollectionTitle(collectionDetailResponse.body().getName());
                        }
                        return homeCollectionGridData;
                    }).compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<HomeCollectionGridData>() {
                        @Override
                        public void onSuccess(HomeCollectionGridData homeCollectionGridData) {
                            // Cached before posting, so a repeat call with the same key posts this
                            // same object without a request.
                            mapData.put(classKey, homeCollectionGridData);
                            if (collectionLiveDatas.containsKey(classKey) && collectionLiveDatas.get(classKey) != null) {
                                Objects.requireNonNull(collectionLiveDatas.get(classKey)).postValue(homeCollectionGridData);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Placeholder carrying only the collection id, so the observer can
                            // tell which collection failed; it is not cached, so the next call
                            // retries.
                            HomeCollectionGridData nullHomeCollectionGridData = new HomeCollectionGridData();
                            nullHomeCollectionGridData.setCollectionId(collectionId);
                            if (collectionLiveDatas.get(classKey) != null) {
                                collectionLiveDatas.get(classKey).postValue(nullHomeCollectionGridData);
                            }
                            LogUtils.d("ERROR: " + e.getMessage());

                        }
                    });
        } else {
            // Cache hit: reposts the stored data, and does nothing if no LiveData is registered
            // for the key.
            if (collectionLiveDatas.containsKey(classKey) && collectionLiveDatas.get(classKey) != null) {
                Objects.requireNonNull(collectionLiveDatas.get(classKey)).postValue(mapData.get(classKey));
            }
        }
    }

    @SuppressLint("CheckResult")
    public void getCollectionGridDataWithSeeMoreButton(String classKey, Long collectionId, String collectionName, int displaySize) {
        if (!mapData.containsKey(classKey)) {
            GSMobileThemeConfigModel model = GoSellApplication.getInstance().getMobileThemeConfig();
            // Same paging and sort as getCollectionGridData, but without the detail request, so
            // this grid never gets a title.
            GoSellApi.getGoSellService().getItemsInsideCollection(model.getShopId(), collectionId, "lastModifiedDate,desc", 0, displaySize, AppUtils.getUserChangedLang())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                        @Override
                        public void onSuccess(Response<List<GSProductModel>> listResponse) {
                            HomeCollectionGridData homeCollectionGridData = new HomeCollectionGridData();
                            List<GSProductModel> productModels = listResponse.body();
                            // The extra entry is added only when at least 6 items come back,
                            // whatever displaySize is. For example, displaySize 8 with 8 returned
                            // gives 9 entries, while 5 returned gives 5 entries and no extra one.
                            if (productModels != null && productModels.size() >= 6) {
                                // Sentinel entry marked by the SEE_MORE description; its id and
                                // name are the collection's, not a product's.
                                GSProductModel seeMoreButton = new GSProductModel();
                                seeMoreButton.setId(collectionId);
                                seeMoreButton.setDescription("SEE_MORE");
                                seeMoreButton.setName(collectionName);
                                // Appending at index size() puts the sentinel last, and it changes
                                // the list taken from the response body in place.
                                productModels.add(productModels.size(), seeMoreButton);
                            }
                            homeCollectionGridData.setCollectionId(collectionId);
                            homeCollectionGridData.setData(productModels);
                            mapData.put(classKey, homeCollectionGridData);
                            if (collectionLiveDatas.containsKey(classKey) && collectionLiveDatas.get(classKey) != null) {
                                Objects.requireNonNull(collectionLiveDatas.get(classKey)).postValue(homeCollectionGridData);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            HomeCollectionGridData nullHomeCollectionGridData = new HomeCollectionGridData();
                            nullHomeCollectionGridData.setCollectionId(collectionId);
                            if (collectionLiveDatas.get(classKey) != null) {
                                collectionLiveDatas.get(classKey).postValue(nullHomeCollectionGridData);
                            }
                            LogUtils.d("ERROR: " + e.getMessage());
                        }
                    });
        } else {
            if (collectionLiveDatas.containsKey(classKey) && collectionLiveDatas.get(classKey) != null) {
                Objects.requireNonNull(collectionLiveDatas.get(classKey)).postValue(mapData.get(classKey));
            }
        }
    }

    @SuppressLint("CheckResult")
    public void getCollectionDetail(String classKey, long collectionId) {
        // The cache check is keyed on classKey, not collectionId, so two keys for the same
        // collection each fetch once.
        if (!collectionDetailMapData.containsKey(classKey)) {
            GoSellApi.getGoSellService().getCollectionDetail(collectionId)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new DisposableSingleObserver<Response<CollectionDetail>>() {
                        @Override
                        public void onSuccess(Response<CollectionDetail> collectionDetailResponse) {
                            // When no detail LiveData is registered, the response is dropped
                            // without caching, so a later call fetches again.
                            if (collectionDetailLiveDatas.containsKey(classKey) && collectionDetailLiveDatas.get(classKey) != null) {
                                if (collectionDetailResponse.isSuccessful()) {
                                    // Only HTTP-successful bodies are cached; a non-2xx response
                                    // posts null and leaves the key uncached.
                                    collectionDetailMapData.put(classKey, collectionDetailResponse.body());
                                    if (collectionDetailLiveDatas.get(classKey) != null) {
                                        collectionDetailLiveDatas.get(classKey).postValue(collectionDetailResponse.body());
                                    }

                                } else {
                                    if (collectionDetailLiveDatas.get(classKey) != null) {
                                        collectionDetailLiveDatas.get(classKey).postValue(null);
                                    }
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (collectionDetailLiveDatas.containsKey(classKey) && collectionDetailLiveDatas.get(classKey) != null) {
                                // Network or parse failures also post null, so observers see the
                                // same value for every kind of failure.
                                collectionDetailLiveDatas.get(classKey).postValue(null);
                            }
                        }
                    });
        } else {
            if (collectionDetailLiveDatas.containsKey(classKey) && collectionDetailLiveDatas.get(classKey) != null) {
                collectionDetailLiveDatas.get(classKey).postValue(collectionDetailMapData.get(classKey));

            }
        }
    }

    /**
     * Returns null until addCollectionLiveData has been called for the key, so a UI must register
     * before observing.
     */
    public MutableLiveData<HomeCollectionGridData> getCollectionLiveData(String classKey) {
        if (collectionLiveDatas.containsKey(classKey) && collectionLiveDatas.get(classKey) != null) {
            return collectionLiveDatas.get(classKey);
        }
        return null;
    }

    public MutableLiveData<CollectionDetail> getCollectionDetailLiveData(String classKey) {
        if (collectionDetailLiveDatas.containsKey(classKey) && collectionDetailLiveDatas.get(classKey) != null) {
            return collectionDetailLiveDatas.get(classKey);
        }
        return null;
    }

    /**
     * Idempotent: an existing LiveData is kept, so observers already attached to it stay attached
     * across repeated calls.
     */
    public void addCollectionLiveData(String classKey) {
        if (!collectionLiveDatas.containsKey(classKey) || collectionLiveDatas.get(classKey) == null) {
            MutableLiveData<HomeCollectionGridData> liveData = new MutableLiveData<>();
            collectionLiveDatas.put(classKey, liveData);
        }
    }

    public void addCollectionDetailLiveData(String classKey) {
        if (!collectionDetailLiveDatas.containsKey(classKey) || collectionDetailLiveDatas.get(classKey) == null) {
            MutableLiveData<CollectionDetail> liveData = new MutableLiveData<>();
            collectionDetailLiveDatas.put(classKey, liveData);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Empties both caches and both LiveData registries, so any later use starts with no
        // registered keys.
        collectionDetailMapData.clear();
        collectionDetailLiveDatas.clear();
        collectionLiveDatas.clear();
        mapData.clear();
    }
}
