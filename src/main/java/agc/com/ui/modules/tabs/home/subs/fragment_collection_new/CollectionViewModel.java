/*
 * Drives a screen that lists one collection's products in pages, with a title, sort choices and a
 * filter. setCollectionId must run first, because it builds the data source factory and the paged
 * LiveData, and every method that touches the factory fails before that.
 * getCollectionConfigAndItems fetches the collection config and prunes the saved filter against
 * the filters the config offers. getCollectionItems then turns config, filter, selected sort and
 * segment list into a request, stores it on the factory and invalidates the current page source.
 * Sort changes re-enter getCollectionItems the same way, and the state getters follow whichever
 * data source the factory currently exposes.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionItemsRequest;
import agc.com.ui.modules.tabs.home.model.collection.FilterBranchModel;
import agc.com.ui.modules.tabs.home.model.collection.FilterUnitModel;
import agc.com.utils.AppUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.observers.DisposableSingleObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CollectionViewModel extends BaseViewModel {
    /**
     * Used both as the page size and as the first load size, so each load asks for ten items.
     */
    private static final int pageSize = 10;
    private CollectionItemsDataSourceFactory collectionItemsDataSourceFactory;
    private MutableLiveData<MutableLiveDataEvent<CollectionDetail>> liveDataCollectionTitle;
    private MutableLiveData<Boolean> liveDataErrorUnHandle;
    private MutableLiveData<MutableLiveDataEvent<CollectionConfigModel>> liveDataCollectionConfig;
    private LiveData<PagedList<GSProductModel>> liveDataCollectionItems;
    private MutableLiveData<Boolean> showHideSortLiveData;
    private MutableLiveData<Boolean> showHideSortSelectedLiveData;
    /**
     * Holds the user's saved filter selection; the constructor creates it, unlike the LiveData
     * fields whose getters create them on first use, so its getter never returns null.
     */
    private MutableLiveData<CollectionConfigModel.FilterOptions> liveDataFilterConfig;
    private long collectionId;
    private List<Long> listSegment;
    /**
     * Starts as an empty array so the bounds check in setSelectedSortOption works before any
     * config arrives; a config later replaces it with its own sort labels.
     */
    public String[] sortOptions = new String[0];
    /**
     * Copied into every request as its sort; null leaves the request's sort null.
     */
    private String sortOptionSelected = null;

    public CollectionViewModel() {
        liveDataFilterConfig = new MutableLiveData<>();
    }


    public MutableLiveData<MutableLiveDataEvent<CollectionDetail>> getLiveDataCollectionData() {
        if (this.liveDataCollectionTitle == null) {
            liveDataCollectionTitle = new MutableLiveData<>();
        }
        return liveDataCollectionTitle;
    }

    public MutableLiveData<Boolean> getLiveDataErrorUnHandle() {
        if (this.liveDataErrorUnHandle == null) {
            liveDataErrorUnHandle = new MutableLiveData<>();
        }
        return liveDataErrorUnHandle;
    }

    public MutableLiveData<MutableLiveDataEvent<CollectionConfigModel>> getLiveDataCollectionConfig() {
        if (this.liveDataCollectionConfig == null) {
            liveDataCollectionConfig = new MutableLiveData<>();
        }
        return liveDataCollectionConfig;
    }

    public MutableLiveData<Boolean> getShowHideSortLiveData() {
        if (this.showHideSortLiveData == null) {
            showHideSortLiveData = new MutableLiveData<>();
        }
        return showHideSortLiveData;
    }

    public MutableLiveData<Boolean> getShowHideSortSelectedLiveData() {
        if (this.showHideSortSelectedLiveData == null) {
            showHideSortSelectedLiveData = new MutableLiveData<>();
        }
        return showHideSortSelectedLiveData;
    }

    public MutableLiveData<CollectionConfigModel.FilterOptions> getLiveDataFilterConfig() {
        return liveDataFilterConfig;
    }

    /**
     * Null until setCollectionId has run, since initDataSource creates it.
     */
    public LiveData<PagedList<GSProductModel>> getLiveDataCollectionItems() {
        return liveDataCollectionItems;
    }

    private void initDataSource() {
        collectionItemsDataSourceFactory = new CollectionItemsDataSourceFactory(disposable, collectionId);
        // Prefetch distance 1 loads the next page when the list is one item from its end; the
        // initial load hint is the page size instead of the library default of three pages, and
        // placeholders are off so the list holds only loaded items.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder().setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();
        // LivePagedListBuilder asks the factory for a new data source each time the current one is
        // invalidated, which is how refresh reloads the list.
        liveDataCollectionItems = new LivePagedListBuilder<>(collectionItemsDataSourceFactory, pagedListConfig).build();
    }

    /**
     * Posts the detail, wrapped in an event, only when the response is successful and has a body;
     * an unsuccessful response or an error leaves the title LiveData unchanged.
     */
    public void getCollectionTitle() {
        disposable.add(GoSellApi.getGoSellService()
                .getCollectionDetail(collectionId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<CollectionDetail>>() {
                    @Override
                    public void onSuccess(Response<CollectionDetail> collectionDetailResponse) {
                        if (collectionDetailResponse.isSuccessful() && collectionDetailResponse.body() != null) {
                            getLiveDataCollectionData().postValue(new MutableLiveDataEvent<>(collectionDetailResponse.body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Every outcome ends in getCollectionItems: success uses the returned config and the pruned
     * filter, while an unsuccessful response or an error uses an empty config and the current
     * filter, so the list still loads without a config.
     */
    public void getCollectionConfigAndItems() {
        disposable.add(GoSellApi.getGoSellService()
                .getCollectionConfig(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), collectionId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<CollectionConfigModel>>() {
                    @Override
                    public void onSuccess(Response<CollectionConfigModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            CollectionConfigModel config = response.body();
                            // Stored before the visibility post so a later setSelectedSortOption
                            // indexes into these labels; the sort control is shown only when at
                            // least one label exists.
                            sortOptions = config.getSortOptions();
                            getShowHideSortLiveData().postValue((sortOptions != null && sortOptions.length > 0));
                            // Copies the config's branch list into the offered filter options so
                            // the sync below checks saved branches against it.
                            if (config.getFilterOptions() != null)
                                config.getFilterOptions().setBranch(config.getBranches());
                            // The saved selection object is pruned in place by the sync and then
                            // posted again, so observers get the same instance with unavailable
                            // choices removed; a missing filter block counts as offering nothing,
                            // which clears the saved promotion, branch, unit and variation
                            // choices.
                            CollectionConfigModel.FilterOptions filterOptions = liveDataFilterConfig.getValue();
                            syncFilterOptionsAndFilterConfiguration(config.getFilterOptions() != null ? config.getFilterOptions() : new CollectionConfigModel.FilterOptions(), filterOptions);
                            liveDataFilterConfig.postValue(filterOptions);
                            // Items load with this config object directly; the config LiveData is
                            // posted only afterwards.
                            getCollectionItems(config, filterOptions);
                            getLiveDataCollectionConfig().postValue(new MutableLiveDataEvent<>(config));
                        } else
                            getCollectionItems(new CollectionConfigModel(), liveDataFilterConfig.getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectionItems(new CollectionConfigModel(), liveDataFilterConfig.getValue());
                    }
                })
        );

    }

    /**
     * Each call returns a new LiveData that follows the network state of whichever data source the
     * factory currently publishes; calling it before setCollectionId throws, since the factory is
     * still null.
     */
    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(collectionItemsDataSourceFactory.getCollectionItemsDataSourceLiveData(), CollectionItemsDataSource::getNetworkState);
    }

    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(collectionItemsDataSourceFactory.getCollectionItemsDataSourceLiveData(),
                CollectionItemsDataSource::getInitialLoad
        );
    }

    /**
     * Same switching as getNetworkState, over the data source's total item count.
     */
    public LiveData<Integer> getTotalItemsCount() {
        return Transformations.switchMap(collectionItemsDataSourceFactory.getCollectionItemsDataSourceLiveData(), CollectionItemsDataSource::getTotalItemCount);
    }

    /**
     * A fresh request is built on each call, so any field not set here, such as a price bound
     * below zero, is absent from the request instead of being carried over from an earlier one.
     */
    public void getCollectionItems(CollectionConfigModel configModel, CollectionConfigModel.FilterOptions filterConfig) {
        CollectionItemsRequest request = new CollectionItemsRequest();
        request.langKey = AppUtils.getGoSellUserCache().getLangKey();
        request.itemType = "BUSINESS_PRODUCT";
        request.itemPlatformEnum = "APP";
        // A null config, which setSelectedSortOption passes before any config arrives, leaves the
        // image, sold count, rating and model flags at their request defaults.
        if (configModel != null) {
            request.isLoadImages = configModel.isProductImage();
            request.isLoadSoldCount = configModel.isSoldCount();
            request.isLoadRating = configModel.isRating();
            request.isLoadModels = configModel.isBuyNow();
        }

        // The sort comes from the last setSelectedSortOption call, whichever path called this
        // method.
        request.sort = sortOptionSelected;
        if (filterConfig != null) {
            if (filterConfig.getPromotion() != null && filterConfig.getPromotion().size() > 0) {
                request.promotions = filterConfig.getPromotion();
            }

            if (filterConfig.getBranch() != null && filterConfig.getBranch().size() > 0) {
                request.branchIds = new ArrayList<>();
                // Branch and unit ids are converted to Long for the request; a null or empty
                // selection sends no id list.
                for (FilterBranchModel filterBranchModel : filterConfig.getBranch()) {
                    request.branchIds.add(Long.valueOf(filterBranchModel.getId()));
                }
            }
            if (filterConfig.getUnit() != null && filterConfig.getUnit().size() > 0) {
                request.unitIds = new ArrayList<>();
                for (FilterUnitModel filterUnitModel : filterConfig.getUnit()) {
                    request.unitIds.add(Long.valueOf(filterUnitModel.getId()));
                }
            }
            // A negative bound means unset, and the sync writes -1 when no price range is offered;
            // for example priceFrom 50000 with priceTo -1 sends only a lower bound of 50000.
            if (filterConfig.getPriceFrom() >= 0) {
                request.priceFrom = BigDecimal.valueOf(filterConfig.getPriceFrom());
            }

            if (filterConfig.getPriceTo() >= 0) {
                request.priceTo = BigDecimal.valueOf(filterConfig.getPriceTo());
            }

            if (filterConfig.getVariation() != null && filterConfig.getVariation().size() > 0) {
                request.variations = filterConfig.getVariation();
            }

            if (filterConfig.getCustomAttribution() != null && filterConfig.getCustomAttribution().size() > 0) {
                request.customAttribution = filterConfig.getCustomAttribution();
            }
        }

        // Stored before refresh so the invalidation happens only after the factory holds the new
        // request and segments.
        collectionItemsDataSourceFactory.setRequest(request);
        // Passes the stored segment list, so setListSegment must be called before this for new
        // segments to take effect.
        refresh(listSegment);
    }

    /**
     * Invalidation happens only when the factory has already published a data source; before that
     * the call just stores the segments on the factory.
     */
    private void refresh(List<Long> listSegment) {
        collectionItemsDataSourceFactory.setListSegment(listSegment);
        if (collectionItemsDataSourceFactory.getCollectionItemsDataSourceLiveData().getValue() != null)
            collectionItemsDataSourceFactory.getCollectionItemsDataSourceLiveData().getValue().invalidate();
    }

    public void setCollectionId(long collectionId) {
        // The id is set before initDataSource because the factory is built with it; calling this
        // again builds a new factory and paged LiveData, which observers must fetch again from the
        // getter.
        this.collectionId = collectionId;
        initDataSource();
    }

    public CollectionConfigModel getConfig() {
        // Null until a config event has been posted.
        return getLiveDataCollectionConfig().getValue() == null ? null : getLiveDataCollectionConfig().getValue().peekContent();
    }

    public void setListSegment(List<Long> listSegment) {
        this.listSegment = listSegment;
    }

    /**
     * Any position outside the array clears the sort: with three labels, positions 0 to 2 pick
     * one, while -1 or 3 set it to null. The sort-selected flag follows, and items reload with the
     * current config and filter.
     */
    public void setSelectedSortOption(int pos) {
        if (pos >= 0 && pos < sortOptions.length) {
            sortOptionSelected = sortOptions[pos];
        } else {
            sortOptionSelected = null;
        }
        getShowHideSortSelectedLiveData().postValue(sortOptionSelected != null);
        getCollectionItems(getLiveDataCollectionConfig().getValue() == null ? null : getLiveDataCollectionConfig().getValue().peekContent(), liveDataFilterConfig.getValue());
    }

    // Drops selections from the saved filter that the server's filter options no longer offer.
    public void syncFilterOptionsAndFilterConfiguration(CollectionConfigModel.FilterOptions filterOptions, CollectionConfigModel.FilterOptions filterConfig) {
        // filterOptions is what the server offers and filterConfig is the user's selection, which
        // is changed in place; with no selection there is nothing to prune.
        if (filterConfig == null)
            return;
        // Without a price range on offer, both bounds become -1, which getCollectionItems treats
        // as unset.
        if (!filterOptions.isPriceRange()) {
            filterConfig.setPriceFrom(-1);
            filterConfig.setPriceTo(-1);
        }

        // A list is cleared outright when either side is null or empty.
        if (filterOptions.getPromotion() == null || filterOptions.getPromotion().isEmpty() || filterConfig.getPromotion() == null || filterConfig.getPromotion().isEmpty()) {
            filterConfig.setPromotion(null);
        } else {
            // Walks backwards so removing index i leaves the indexes still to visit unchanged;
            // saved [A, B] against offered [B] keeps B at i = 1, then drops A at i = 0, leaving
            // [B].
            for (int i = filterConfig.getPromotion().size() - 1; i >= 0; i--) {
                boolean existItem = false;
                for (String promotion : filterOptions.getPromotion()) {
                    if (promotion.equals(filterConfig.getPromotion().get(i))) {
                        existItem = true;
                        break;
                    }
                }

                if (!existItem) {
                    filterConfig.getPromotion().remove(i);
                }
            }
        }
        if (filterOptions.getBranch() == null || filterOptions.getBranch().isEmpty() || filterConfig.getBranch() == null || filterConfig.getBranch().isEmpty()) {
            filterConfig.setBranch(null);
        } else {
            // Branches match by id, with the same backward removal as promotions.
            for (int i = filterConfig.getBranch().size() - 1; i >= 0; i--) {
                boolean existItem = false;
                for (FilterBranchModel branchModel : filterOptions.getBranch()) {
                    if (branchModel.getId() == filterConfig.getBranch().get(i).getId()) {
                        existItem = true;
                        break;
                    }
                }

                if (!existItem) {
                    filterConfig.getBranch().remove(i);
                }
            }
        }


        if (filterOptions.getUnit() == null || filterOptions.getUnit().isEmpty() || filterConfig.getUnit() == null || filterConfig.getUnit().isEmpty()) {
            filterConfig.setUnit(null);
        } else {
            // Units match by id, with the same backward removal as promotions.
            for (int i = filterConfig.getUnit().size() - 1; i >= 0; i--) {
                boolean existItem = false;
                for (FilterUnitModel unitModel : filterOptions.getUnit()) {
                    if (unitModel.getId() == filterConfig.getUnit().get(i).getId()) {
                        existItem = true;
                        break;
                    }
                }

                if (!existItem) {
                    filterConfig.getUnit().remove(i);
                }
            }
        }

        if (filterOptions.getVariation() == null || filterOptions.getVariation().isEmpty() || filterConfig.getVariation() == null || filterConfig.getVariation().isEmpty()) {
            filterConfig.setVariation(null);
        } else {
            // Variations map a name to chosen values; removal goes through the iterator so keys
            // can be dropped while iterating without a ConcurrentModificationException.
            Iterator<String> keyIterator = filterConfig.getVariation().keySet().iterator();
            while (keyIterator.hasNext()) {
                String s = keyIterator.next();
                if (filterOptions.getVariation().containsKey(s)) {
                    List<String> items = filterConfig.getVariation().get(s);
                    if (items == null || items.isEmpty()) {
                        keyIterator.remove();
                        break;
                    }
                    List<String> configItems = filterOptions.getVariation().get(s);
                    if (configItems == null || configItems.size() <= 0) {
                        keyIterator.remove();
                    } else {
                        // Offered values go into a map used as a lookup set; saved {Color: [Red,
                        // Blue]} against offered {Color: [Red]} keeps [Red], and a key whose
                        // values all drop out is removed.
                        Map<String, String> map = new HashMap<>();
                        for (String configItem : configItems) {
                            map.put(configItem, configItem);
                        }
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (!map.containsKey(items.get(i)))
                                items.remove(i);
                        }
                        if (items.isEmpty()) {
                            keyIterator.remove();
                        }
                    }
                } else {
                    keyIterator.remove();
                }
            }
        }
    }

    public void setFilterConfig(CollectionConfigModel.FilterOptions filterConfig) {
        // Uses setValue, so it must be called on the main thread, and getFilterConfig sees the new
        // value at once, unlike the postValue in getCollectionConfigAndItems.
        liveDataFilterConfig.setValue(filterConfig);
    }

    public CollectionConfigModel.FilterOptions getFilterConfig() {
        return liveDataFilterConfig.getValue();
    }
}
