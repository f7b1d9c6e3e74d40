/*
 * Holds the paged downline partner list and the filters behind it. The constructor creates the
 * factory with the shared disposables and the profile's partner id, then builds the live paged
 * list from it. setFromDate and updateFilter write new values onto the factory. refresh then
 * invalidates the current source so the list reloads with those values. The network and refresh
 * states follow whichever source the factory created last.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.GoSellApplication;
import agc.com.shared.model.commission.RevenueCommissionSettingModel;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.model.DownlinePartnerResponse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class DownlinePartnerViewModel extends BaseViewModel {

    /**
     * Also used as the initial load size, so the first request asks for 20 items, and a first page
     * with fewer than 20 ends paging.
     */
    private static final int pageSize = 20;
    private final LiveData<PagedList<DownlinePartnerResponse>> downlinePartnerLiveData;
    private final DownlinePartnerDataSourceFactory downlinePartnerDataSourceFactory;

    public DownLinePartnerFilterViewModel.DownlinePartnerFilter filter;
    private String fromDate;

    RevenueCommissionSettingModel revenueCommissionSettingModel = null;

    public DownlinePartnerViewModel() {
        this.downlinePartnerDataSourceFactory = new DownlinePartnerDataSourceFactory(disposable);
        // fromDate has not been set at this point, so the factory starts with a null date until
        // setFromDate runs.
        this.downlinePartnerDataSourceFactory.fromDate = fromDate;
        this.downlinePartnerDataSourceFactory.partnerId = GoSellApplication.getInstance().getPartnerProfile().getId();


        // A prefetch distance of 1 requests the next page only when the bound position is within
        // one item of the end of the loaded data. Placeholders are off, so the list contains only
        // loaded items.
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder())
                        .setPrefetchDistance(1)
                        .setPageSize(pageSize)
                        .setInitialLoadSizeHint(pageSize)
                        .setEnablePlaceholders(false)
                        .build();

        this.downlinePartnerLiveData = (new LivePagedListBuilder<>(downlinePartnerDataSourceFactory, pagedListConfig)).build();
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
        this.downlinePartnerDataSourceFactory.fromDate = fromDate;
    }

    public LiveData<NetworkState> getNetworkState() {
        // Each call builds a new switchMap stream that follows the page load state of whichever
        // source the factory posted most recently.
        return Transformations.switchMap(this.downlinePartnerDataSourceFactory.getDownlinePartnerDataSourceLiveData(), (input) -> input.getNetworkState());
    }

    public LiveData<NetworkState> getRefreshState() {
        // The refresh state is the first-page state of the latest source, so each refresh shows a
        // new LOADING, then LOADED or an error.
        return Transformations.switchMap(this.downlinePartnerDataSourceFactory.getDownlinePartnerDataSourceLiveData(), (input) -> input.getInitialLoad());
    }

    public LiveData<PagedList<DownlinePartnerResponse>> getDownlinePartnerLiveData() {
        return downlinePartnerLiveData;
    }

    public void refresh() {
        // Before the first source is posted there is nothing to invalidate, and the call does
        // nothing. Otherwise invalidation makes the paged list ask the factory for a new source.
        if (this.downlinePartnerDataSourceFactory.getDownlinePartnerDataSourceLiveData().getValue() != null) {
            this.downlinePartnerDataSourceFactory.getDownlinePartnerDataSourceLiveData().getValue().invalidate();
        }
    }

    /**
     * Only copies the filter values onto the factory, and the list changes only after refresh. The
     * filter passed in must not be null.
     */
    public void updateFilter(DownLinePartnerFilterViewModel.DownlinePartnerFilter filter) {
        this.filter = filter;

        if (this.filter.title != null) {
            downlinePartnerDataSourceFactory.titleId = String.valueOf(this.filter.title.id);
        } else {
            downlinePartnerDataSourceFactory.titleId = null;
        }

        // A level of zero or below means no level filter and is sent as null. Level 2 is sent as
        // the string 2.
        if (this.filter.level > 0) {
            downlinePartnerDataSourceFactory.level = String.valueOf(this.filter.level);
        } else {
            downlinePartnerDataSourceFactory.level = null;
        }

        if (this.filter.partner != null) {
            downlinePartnerDataSourceFactory.managerId = this.filter.partner.getId();
        } else {
            downlinePartnerDataSourceFactory.managerId = null;
        }

        if (this.filter.typeModel != null) {
            downlinePartnerDataSourceFactory.type = this.filter.typeModel.getId();
        } else {
            downlinePartnerDataSourceFactory.type = null;
        }
    }

    public RevenueCommissionSettingModel getRevenueCommissionSettingModel() {
        return revenueCommissionSettingModel;
    }

    public void setRevenueCommissionSettingModel(RevenueCommissionSettingModel revenueCommissionSettingModel) {
        this.revenueCommissionSettingModel = revenueCommissionSettingModel;
    }

    public Boolean getTeamRevenueSettingEnable(){
        /**
         *  Check Team Revenue Setting
         */
        if(revenueCommissionSettingModel == null){
            return false;
        }

        if(revenueCommissionSettingModel.teamRevenueFormula == null){
            return false;
        }

        // A missing formula or formula "0" means team revenue is disabled
        if(revenueCommissionSettingModel.teamRevenueFormula.formula == null
                || revenueCommissionSettingModel.teamRevenueFormula.formula.equals("0")){
            return false;
        }

        return true;
    }

    /**
     * Counts active filters using the same tests as updateFilter, so level 0 and null entries are
     * not counted. filter must be non-null, which holds once updateFilter has run.
     */
    public int countFilter() {
        int result = 0;
        if (filter.level > 0) {
            result++;
        }
        if (filter.partner != null) {
            result++;
        }
        if (filter.title != null) {
            result++;
        }
        if (filter.typeModel != null) {
            result++;
        }

        return result;
    }
}
