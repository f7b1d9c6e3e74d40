/*
 * Holds the state behind the partner filter sheet. It keeps two server lists, partner titles and
 * partner search results, in LiveData wrapped in MutableLiveDataEvent, along with the title and
 * partner chosen in the sheet. getPartnerTitle and searchPartner each subscribe to a GoSellApi
 * call, and their disposables go into the shared disposable set. They post the body only for a
 * successful, non-null response, so errors leave the previous data in place. The getters return a
 * new empty list when nothing has loaded, so callers never see null.
 */
package agc.com.ui.modules.partner.downline_partner_order.filter;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.partner.create_order.model.PartnerTitleResponse;
import agc.com.ui.modules.partner.model.PartnerProfileModel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class DownLinePartnerOrderListFilterViewModel extends BaseViewModel {
    /**
     * The sheet reads both lists through the getters below instead of observing the titles
     * directly.
     */
    public final MutableLiveData<MutableLiveDataEvent<ArrayList<PartnerTitleResponse>>> liveDataPartnerTitle = new MutableLiveData<>();
    public final MutableLiveData<MutableLiveDataEvent<ArrayList<PartnerProfileModel>>> liveDataSearchPartners = new MutableLiveData<>();
    public PartnerTitleResponse selectedPartnerTitle;
    public PartnerProfileModel selectedPartner;

    /**
     * Returns an empty list before the first successful title response, and the popup then shows
     * only the "all" entry.
     */
    public ArrayList<PartnerTitleResponse> getPartnerTitleData() {
        if (liveDataPartnerTitle.getValue() != null && liveDataPartnerTitle.getValue().peekContent() != null) {
            return liveDataPartnerTitle.getValue().peekContent();
        } else {
            return new ArrayList<>();
        }
    }

    public ArrayList<PartnerProfileModel> getPartnerListData() {
        if (liveDataSearchPartners.getValue() != null && liveDataSearchPartners.getValue().peekContent() != null) {
            return liveDataSearchPartners.getValue().peekContent();
        } else {
            return new ArrayList<>();
        }
    }

    public void getPartnerTitle() {
        disposable.add(GoSellApi.getGeneralService()
                .getAllPartnerTitle(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ArrayList<PartnerTitleResponse>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<PartnerTitleResponse>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // postValue lets the result be delivered from whichever thread the
                            // observer runs on.
                            liveDataPartnerTitle.postValue(new MutableLiveDataEvent<>(response.body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Sends the shop id, the signed-in partner's id, the keyword and the selected title id, or
     * null for all titles, followed by the fixed arguments 0 and 50. Each call starts its own
     * request.
     */
    public void searchPartner(String keyword) {
        disposable.add(GoSellApi.getGeneralService()
                .searchPartner(
                        GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                        GoSellApplication.getInstance().getPartnerProfile().getId(),
                        keyword,
                        selectedPartnerTitle != null ? selectedPartnerTitle.id : null,
                        0,
                        50)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ArrayList<PartnerProfileModel>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<PartnerProfileModel>> listResponse) {
                        if (listResponse.isSuccessful() && listResponse.body() != null) {
                            // Observers of getSearchPartnersLiveData are notified here, which is
                            // how the sheet refreshes its list.
                            liveDataSearchPartners.postValue(new MutableLiveDataEvent<>(listResponse.body()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    // Position in the popup list, where index 0 is the "all" entry
    public int getSelectedPartnerTitlePosition() {
        // Scans the loaded titles for the selected id with Objects.equals, which also matches two
        // null ids. With title ids [7, 9] and 9 selected, it returns 2. An unknown or missing
        // selection falls back to 0.
        if (selectedPartnerTitle != null && liveDataPartnerTitle.getValue() != null && liveDataPartnerTitle.getValue().peekContent() != null) {
            for (int i = 0; i < liveDataPartnerTitle.getValue().peekContent().size(); i++) {
                if (Objects.equals(liveDataPartnerTitle.getValue().peekContent().get(i).id, selectedPartnerTitle.id)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }


    public MutableLiveData<MutableLiveDataEvent<ArrayList<PartnerProfileModel>>> getSearchPartnersLiveData() {
        return liveDataSearchPartners;
    }
}
