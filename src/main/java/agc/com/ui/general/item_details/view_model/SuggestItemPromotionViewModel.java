/*
 * Builds a paged list of Promo items from a data source factory that calls GoSellApi. The setters
 * write query values straight into the factory's fields, so they should be called before initData,
 * or followed by refreshData, for a load to use them. getPromotionListLiveData returns null until
 * initData has run. The refresh and network states follow whichever data source the factory
 * currently exposes, and onCleared disposes the CompositeDisposable shared with the factory.
 */
package agc.com.ui.general.item_details.view_model;

import agc.com.rest.GoSellApi;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.item_details.data_source.SuggestItemPromotionDataSource;
import agc.com.ui.general.item_details.data_source.SuggestItemPromotionDataSourceFactory;
import agc.com.ui.modules.tabs.home.model.Promo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class SuggestItemPromotionViewModel extends ViewModel {

    /**
     * The factory gets this same container, so disposing it in onCleared disposes every
     * subscription the factory's data sources added to it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    // Khởi tạo Datasourcefactory
    private final SuggestItemPromotionDataSourceFactory suggestItemPromotionDataSourceFactory = new SuggestItemPromotionDataSourceFactory(GoSellApi.getGoSellService(), disposable);
    private LiveData<PagedList<Promo>> promotionListLiveData = null;

    public void initData() {
        // A prefetch distance of 1 asks for the next page only when one item from the end, and
        // without placeholders the list size equals the number of items loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setInitialLoadSizeHint(20)
                .setEnablePlaceholders(false)
                .build();

        promotionListLiveData = new LivePagedListBuilder<>(suggestItemPromotionDataSourceFactory, config)
                .build();
    }

    public void setCurBranchId(Long branchId) {
        suggestItemPromotionDataSourceFactory.branchId = branchId;
    }

    public void setCustomerId(Long customerId) {
        suggestItemPromotionDataSourceFactory.customerId = customerId;
    }

    public void setItemId(Long itemId) {
        // A null itemId, langKey or promoIds keeps the previous value, whereas branchId,
        // customerId and modelId are overwritten even with null.
        if (itemId != null) {
            suggestItemPromotionDataSourceFactory.itemId = itemId;
        }
    }

    public void setModelId(Long modelId) {
        suggestItemPromotionDataSourceFactory.modelId = modelId;
    }

    public void setLangKey(String langKey) {
        if (langKey != null) {
            suggestItemPromotionDataSourceFactory.langKey = langKey;
        }
    }

    public void setPromoIds(ArrayList<Long> promoIds) {
        if (promoIds != null) {
            suggestItemPromotionDataSourceFactory.promoIds = promoIds;
        }
    }

    public void setIsFromProductDetail(boolean isFromProductDetail) {
        suggestItemPromotionDataSourceFactory.isFromProductDetail = isFromProductDetail;
    }

    @Override
    protected void onCleared() {
        if (!(disposable == null) && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onCleared();
    }

    public LiveData<PagedList<Promo>> getPromotionListLiveData() {
        return promotionListLiveData;
    }

    public LiveData<NetworkState> getRefreshState() {
        // switchMap moves to the new source's state whenever the factory publishes one, e.g. after
        // invalidate, and each call returns a fresh LiveData, so observe it once.
        return Transformations.switchMap(suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData(), SuggestItemPromotionDataSource::getInitialLoad);
    }

    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData(), SuggestItemPromotionDataSource::getNetworkState);
    }

    public void refreshData() {
        // Invalidating makes the paged list build a new data source that reads the factory's
        // current fields, and nothing happens before the first source exists.
        if (!(suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData().getValue() == null)) {
            suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData().getValue().invalidate();
        }
    }
}
