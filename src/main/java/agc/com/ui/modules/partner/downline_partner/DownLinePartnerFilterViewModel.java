/*
 * Holds the state of a filter screen for downline partners: the chosen level, title, manager
 * title, partner and type, plus the lookup data used to pick them. loadFilterData starts three
 * independent requests for the partner level, the title list and a first partner search. Each
 * posts to its own LiveData in whatever order it finishes, and a failed request leaves that
 * LiveData unchanged. updateFilter and getAppliedFilter move selections in and out as a
 * DownlinePartnerFilter, which can travel in a Parcel.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseViewModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.partner.create_order.model.PartnerTitleResponse;
import agc.com.ui.modules.partner.model.FilterDownlinePartnerTypeModel;
import agc.com.ui.modules.partner.model.PartnerProfileModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class DownLinePartnerFilterViewModel extends BaseViewModel {

    /**
     * Stays null until getPartnerLevel succeeds; getPartnerLevelData turns that null into 0.
     */
    public final MutableLiveData<Integer> liveDataPartnerLevel = new MutableLiveData<>();
    public final MutableLiveData<MutableLiveDataEvent<ArrayList<PartnerTitleResponse>>> liveDataPartnerTitle = new MutableLiveData<>();
    public final MutableLiveData<MutableLiveDataEvent<ArrayList<PartnerProfileModel>>> liveDataSearchPartners = new MutableLiveData<>();
    public final MutableLiveData<MutableLiveDataEvent<DownlinePartnerFilter>> liveDataUpdateFilter = new MutableLiveData<>();
    /**
     * Both default to 0, the same value resetFilterData restores.
     */
    public int selectedLevel = 0;
    public int selectedType = 0;
    public FilterDownlinePartnerTypeModel filterDownlinePartnerTypeModel;
    public PartnerTitleResponse selectedTitle;
    public PartnerTitleResponse selectedManagerTitle;
    public PartnerProfileModel selectedPartner;

    public void loadFilterData() {
        getPartnerLevel();
        getPartnerTitle();
        searchPartner("");
    }

    /**
     * Copies the filter's level, titles, partner and type model into the selection, then posts the
     * filter as an event. selectedType is not taken from the filter and keeps its current value.
     */
    public void updateFilter(DownlinePartnerFilter filter) {
        this.selectedLevel = filter.level;
        this.selectedTitle = filter.title;
        this.selectedManagerTitle = filter.managerTitle;
        this.selectedPartner = filter.partner;
        this.filterDownlinePartnerTypeModel = filter.typeModel;
        liveDataUpdateFilter.postValue(new MutableLiveDataEvent<>(filter));
    }

    public int getPartnerLevelData() {
        if (liveDataPartnerLevel.getValue() == null) {
            return 0;
        } else {
            return liveDataPartnerLevel.getValue();
        }
    }

    /**
     * Returns a new empty list when no title list has arrived yet, so callers can iterate without
     * null checks.
     */
    public ArrayList<PartnerTitleResponse> getPartnerTitleData() {
        if (liveDataPartnerTitle.getValue() != null && liveDataPartnerTitle.getValue().peekContent() != null) {
            return liveDataPartnerTitle.getValue().peekContent();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same fallback as getPartnerTitleData, applied to the latest partner search result.
     */
    public ArrayList<PartnerProfileModel> getPartnerListData() {
        if (liveDataSearchPartners.getValue() != null && liveDataSearchPartners.getValue().peekContent() != null) {
            return liveDataSearchPartners.getValue().peekContent();
        } else {
            return new ArrayList<>();
        }
    }

    private void getPartnerLevel() {
        // The request ids come from the application singleton: the shop id from the mobile theme
        // config and the id of the current partner profile.
        disposable.add(GoSellApi.getGeneralService()
                .getPartnerLevel(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()
                        , GoSellApplication.getInstance().getPartnerProfile().getId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<Integer>>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataPartnerLevel.postValue(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    private void getPartnerTitle() {
        disposable.add(GoSellApi.getGeneralService()
                .getPartnerTitle(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()
                        , GoSellApplication.getInstance().getPartnerProfile().getId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ArrayList<PartnerTitleResponse>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<PartnerTitleResponse>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataPartnerTitle.postValue(new MutableLiveDataEvent<>(response.body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * The search is narrowed by the selected manager title's id when one is set, and null is sent
     * otherwise. It always passes 0 and 50 as the paging arguments. A change to
     * selectedManagerTitle only shows in the results after searchPartner runs again.
     * loadFilterData calls it with an empty keyword.
     */
    public void searchPartner(String keyword) {
        disposable.add(GoSellApi.getGeneralService()
                .searchPartner(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()
                        , GoSellApplication.getInstance().getPartnerProfile().getId()
                        , keyword
                        , selectedManagerTitle != null ? selectedManagerTitle.id : null
                        , 0
                        , 50)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ArrayList<PartnerProfileModel>>>() {
                    @Override
                    public void onSuccess(Response<ArrayList<PartnerProfileModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataSearchPartners.postValue(new MutableLiveDataEvent<>(response.body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Returns one more than the matching index in the title list, leaving 0 for no selection, no
     * list or no match. For example, a selected id found at index 2 gives 3. Ids are compared with
     * Objects.equals, so two null ids count as a match.
     */
    public int getSelectedTitlePosition() {
        if (selectedTitle == null || liveDataPartnerTitle.getValue() == null || liveDataPartnerTitle.getValue().peekContent() == null) {
            return 0;
        } else {
            for (int i = 0; i < liveDataPartnerTitle.getValue().peekContent().size(); i++) {
                if (Objects.equals(liveDataPartnerTitle.getValue().peekContent().get(i).id, selectedTitle.id)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Same lookup as getSelectedTitlePosition, run against the same title list but for the manager
     * title.
     */
    public int getSelectedManagerTitlePosition() {
        if (selectedManagerTitle == null || liveDataPartnerTitle.getValue() == null || liveDataPartnerTitle.getValue().peekContent() == null) {
            return 0;
        } else {
            for (int i = 0; i < liveDataPartnerTitle.getValue().peekContent().size(); i++) {
                if (Objects.equals(liveDataPartnerTitle.getValue().peekContent().get(i).id, selectedManagerTitle.id)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Clears only the selection fields. The loaded level, title and partner LiveData keep their
     * values, and no update event is posted.
     */
    public void resetFilterData() {
        selectedPartner = null;
        selectedTitle = null;
        selectedManagerTitle = null;
        selectedLevel = 0;
        selectedType = 0;
        filterDownlinePartnerTypeModel = null;
    }

    /**
     * Builds a new filter from the current selection, so later reassignments of these fields do
     * not change the returned object. selectedType has no place in it.
     */
    public DownlinePartnerFilter getAppliedFilter() {
        return new DownlinePartnerFilter(selectedLevel, selectedPartner, selectedManagerTitle, selectedTitle, filterDownlinePartnerTypeModel);
    }

    public MutableLiveData<MutableLiveDataEvent<ArrayList<PartnerProfileModel>>> getSearchPartnersLiveData() {
        return liveDataSearchPartners;
    }


    /**
     * Carries one filter choice between the view model and its callers, and can be written to a
     * Parcel.
     */
    public static class DownlinePartnerFilter implements Parcelable {
        public PartnerTitleResponse title;
        public PartnerTitleResponse managerTitle;
        public FilterDownlinePartnerTypeModel typeModel;
        public int level = 0;
        public PartnerProfileModel partner;

        /**
         * Leaves typeModel null.
         */
        public DownlinePartnerFilter(int level, PartnerProfileModel partner, PartnerTitleResponse managerTitle, PartnerTitleResponse title) {
            this.level = level;
            this.partner = partner;
            this.managerTitle = managerTitle;
            this.title = title;
        }

        public DownlinePartnerFilter(int level, PartnerProfileModel partner, PartnerTitleResponse managerTitle, PartnerTitleResponse title, FilterDownlinePartnerTypeModel filterDownlinePartnerTypeModel) {
            this.level = level;
            this.partner = partner;
            this.managerTitle = managerTitle;
            this.title = title;
            this.typeModel = filterDownlinePartnerTypeModel;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: level, partner, typeModel. The
         * two methods must change together. title and managerTitle are not in the parcel and stay
         * null after reading.
         */
        protected DownlinePartnerFilter(Parcel in) {
            level = in.readInt();
            partner = in.readParcelable(PartnerProfileModel.class.getClassLoader());
            typeModel = in.readParcelable(FilterDownlinePartnerTypeModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(level);
            dest.writeParcelable(partner, flags);
            dest.writeParcelable(typeModel, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this to rebuild instances; it delegates to the protected Parcel
         * constructor.
         */
        public static final Creator<DownlinePartnerFilter> CREATOR = new Creator<DownlinePartnerFilter>() {
            @Override
            public DownlinePartnerFilter createFromParcel(Parcel in) {
                return new DownlinePartnerFilter(in);
            }

            @Override
            public DownlinePartnerFilter[] newArray(int size) {
                return new DownlinePartnerFilter[size];
            }
        };

    }

}
