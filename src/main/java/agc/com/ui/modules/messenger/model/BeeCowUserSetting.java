/*
 * User settings that hold two lists of numeric interest ids, read from JSON by Gson under dotted
 * keys and passed between components as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order: product-catalog interests first, then company-industry interests.
 */
package agc.com.ui.modules.messenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BeeCowUserSetting implements Parcelable
{

    /**
     * Stays null when the JSON key is absent, so callers must check it before use.
     */
    @SerializedName("user.product-catalog.interests")
    @Expose
    private List<Long> userProductCatalogInterests = null;
    @SerializedName("user.company-industry.interests")
    @Expose
    private List<Long> userCompanyIndustryInterests = null;

    public List<Long> getUserProductCatalogInterests() {
        return userProductCatalogInterests;
    }

    public void setUserProductCatalogInterests(List<Long> userProductCatalogInterests) {
        this.userProductCatalogInterests = userProductCatalogInterests;
    }

    public List<Long> getUserCompanyIndustryInterests() {
        return userCompanyIndustryInterests;
    }

    public void setUserCompanyIndustryInterests(List<Long> userCompanyIndustryInterests) {
        this.userCompanyIndustryInterests = userCompanyIndustryInterests;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match createFromParcel; swapping these two lines would swap the
     * two lists on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.userProductCatalogInterests);
        dest.writeList(this.userCompanyIndustryInterests);
    }

    public static final Parcelable.Creator<BeeCowUserSetting> CREATOR = new Parcelable.Creator<BeeCowUserSetting>() {
        @Override
        public BeeCowUserSetting createFromParcel(Parcel source) {
            // Fills fresh ArrayLists, so a restored setting never has null lists even if the
            // written one did. Long's class loader is passed to resolve the boxed ids.
            BeeCowUserSetting setting = new BeeCowUserSetting();
            setting.userProductCatalogInterests = new ArrayList<>();
            source.readList(setting.userProductCatalogInterests, Long.class.getClassLoader());
            setting.userCompanyIndustryInterests = new ArrayList<>();
            source.readList(setting.userCompanyIndustryInterests, Long.class.getClassLoader());
            return setting;
        }

        @Override
        public BeeCowUserSetting[] newArray(int size) {
            return new BeeCowUserSetting[size];
        }
    };
}
