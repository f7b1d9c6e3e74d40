/*
 * Builds a paged LiveData list of Promo items from a data source factory that uses the GoSell
 * service, and exposes the load state of whichever data source is current. The filter setters
 * write static fields of SuggestItemPromotionDataSource, so every instance shares them and they
 * keep their values until overwritten. initData must run before the state getters or refreshData,
 * because the factory field stays null until then.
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

    private SuggestItemPromotionDataSourceFactory suggestItemPromotionDataSourceFactory = null;
    private LiveData<PagedList<Promo>> promotionListLiveData = null;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public void initData() {
        // With a prefetch distance of 1, the next page is requested when access comes within one
        // item of the end. The first load asks for 20 items, and without placeholders the list
        // holds only loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setInitialLoadSizeHint(20)
                .setEnablePlaceholders(false)
                .build();

        // Khởi tạo Datasourcefactory
        suggestItemPromotionDataSourceFactory = new SuggestItemPromotionDataSourceFactory(GoSellApi.getGoSellService(), disposable);

        // The builder asks the factory for a data source once the list is observed, and again
        // after each invalidation.
        promotionListLiveData = new LivePagedListBuilder<>(suggestItemPromotionDataSourceFactory, config)
                .build();
    }

    public void setCurBranchId(Long branchId) {
        SuggestItemPromotionDataSource.branchId = branchId;
    }

    public void setCustomerId(Long customerId) {
        SuggestItemPromotionDataSource.customerId = customerId;
    }

    public void setItemId(Long itemId) {
        // A null itemId is ignored and the stored value is kept. langKey and promoIds behave the
        // same way, while the other setters store null as given.
        if (itemId != null) {
            SuggestItemPromotionDataSource.itemId = itemId;
        }
    }

    public void setModelId(Long modelId) {
        SuggestItemPromotionDataSource.modelId = modelId;
    }

    public void setLangKey(String langKey) {
        if (langKey != null) {
            SuggestItemPromotionDataSource.langKey = langKey;
        }
    }

    public void setPromoIds(ArrayList<Long> promoIds) {
        if (promoIds != null) {
            SuggestItemPromotionDataSource.promoIds = promoIds;
        }
    }

    public void setIsFromProductDetail(boolean isFromProductDetail) {
        SuggestItemPromotionDataSource.isFromProductDetail = isFromProductDetail;
    }

    @Override
    protected void onCleared() {
        // The same disposable was handed to the factory, so disposing it here ends any
        // subscription the factory added to it.
        if (!(disposable == null) && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onCleared();
    }

    public LiveData<PagedList<Promo>> getPromotionListLiveData() {
        return promotionListLiveData;
    }

    public LiveData<NetworkState> getRefreshState() {
        // switchMap follows the factory's current data source, so after a refresh the state comes
        // from the new source. Each call builds a new LiveData.
        return Transformations.switchMap(suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData(), SuggestItemPromotionDataSource::getInitialLoad);
    }

    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData(), SuggestItemPromotionDataSource::getNetworkState);
    }

    public void refreshData() {
        // Invalidating the current source makes the paged list rebuild from a new one, which uses
        // the static filters as they stand now. Nothing happens before any source exists.
        if (!(suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData().getValue() == null)) {
            suggestItemPromotionDataSourceFactory.getSuggestItemPromotionLiveData().getValue().invalidate();
        }
    }
}
