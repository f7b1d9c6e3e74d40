/*
 * Builds a fresh promotion data source each time paging asks for one, copying this factory's
 * screen parameters into it. Every source shares the same service and CompositeDisposable. Each
 * new source is also posted to a LiveData so observers can reach its initialLoad and networkState.
 */
package agc.com.ui.general.item_details.data_source;

import agc.com.rest.services.GoSellService;
import agc.com.ui.modules.tabs.home.model.Promo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class SuggestItemPromotionDataSourceFactory extends DataSource.Factory<Integer, Promo> {
    private final CompositeDisposable disposable;
    private final GoSellService goSellService;
    /**
     * The parameters of this factory's screen, handed on to each data source it builds.
     */
    public Long customerId,itemId,modelId,branchId;
    public boolean isFromProductDetail = false;
    public ArrayList<Long> promoIds = new ArrayList<>();
    public String langKey;
    public LiveData<SuggestItemPromotionDataSource> getSuggestItemPromotionLiveData() { return suggestItemPromotionDataSourceLiveData; }
    private final MutableLiveData<SuggestItemPromotionDataSource> suggestItemPromotionDataSourceLiveData = new MutableLiveData<>();

    public SuggestItemPromotionDataSourceFactory(GoSellService goSellService
            , CompositeDisposable disposable) {
        super();
        this.goSellService = goSellService;
        this.disposable = disposable;
    }

    @Override
    public DataSource<Integer, Promo> create() {
        // Fields are copied when create runs, so changing them on the factory only affects the
        // next source, made after the current one is invalidated.
        SuggestItemPromotionDataSource suggestPromoItemDataSource = new SuggestItemPromotionDataSource(goSellService,disposable);
        suggestPromoItemDataSource.itemId = itemId;
        suggestPromoItemDataSource.customerId = customerId;
        suggestPromoItemDataSource.modelId = modelId;
        suggestPromoItemDataSource.branchId = branchId;
        suggestPromoItemDataSource.isFromProductDetail = isFromProductDetail;
        // Assigned by reference, so the source and the factory share one list, and later edits to
        // it show up in the next request the source builds.
        suggestPromoItemDataSource.promoIds = promoIds;
        suggestPromoItemDataSource.langKey = langKey;
        // Posted rather than set, because paging may call create off the main thread.
        suggestItemPromotionDataSourceLiveData.postValue(suggestPromoItemDataSource);
        return suggestPromoItemDataSource;
    }
}
