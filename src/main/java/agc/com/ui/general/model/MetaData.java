/*
 * Holds an icon and localized display names read from JSON keys such as displayName.vi, plus a
 * catalog type string, and carries them across Android components as a Parcelable. getDisplayName
 * picks one name according to the current language from LocaleUtil. The parcel constructor and
 * writeToParcel share one fixed field order, with the icon first in AmazonImageModel's own parcel
 * format.
 */
package agc.com.ui.general.model;

import agc.com.utils.LocaleUtil;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaData implements Parcelable {

    @Expose
    @SerializedName("icon")
    private AmazonImageModel metaIcon;

    @Expose
    @SerializedName("displayName.vi")
    private String displayName_vi = "";
    @Expose
    @SerializedName("displayName.zh-tw")
    private String displayName_tw = "";

    @Expose
    @SerializedName("displayName.my-zawgyi")
    private String displayName_my = "";

    @Expose
    @SerializedName("displayName.my")
    private String displayName_un = "";
    @Expose
    @SerializedName("displayName.zh-cn")
    private String displayName_zh = "";

    @Expose
    @SerializedName("productCatalogType")
    private String productCatalogType = "";

    protected MetaData(Parcel in) {
        // Reads must follow writeToParcel exactly: the icon, then the five names in vi, tw, my,
        // un, zh order, then the catalog type.
        metaIcon = in.readParcelable(AmazonImageModel.class.getClassLoader());
        displayName_vi = in.readString();
        displayName_tw = in.readString();
        displayName_my = in.readString();
        displayName_un = in.readString();
        displayName_zh = in.readString();
        productCatalogType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, which readParcelable needs together with the
        // AmazonImageModel class loader; a null icon is written and read back as null.
        dest.writeParcelable(metaIcon, flags);
        dest.writeString(displayName_vi);
        dest.writeString(displayName_tw);
        dest.writeString(displayName_my);
        dest.writeString(displayName_un);
        dest.writeString(displayName_zh);
        dest.writeString(productCatalogType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel in) {
            return new MetaData(in);
        }

        @Override
        public MetaData[] newArray(int size) {
            return new MetaData[size];
        }
    };

    public AmazonImageModel getMetaIcon() {
        return metaIcon;
    }

    public void setMetaIcon(AmazonImageModel metaIcon) {
        this.metaIcon = metaIcon;
    }

    public String getDisplayName_vi() {
        return displayName_vi;
    }

    public void setDisplayName_vi(String displayName_vi) {
        this.displayName_vi = displayName_vi;
    }

    public String getDisplayName_my() {
        return displayName_my;
    }

    public void setDisplayName_my(String displayName_my) {
        this.displayName_my = displayName_my;
    }

    public String getDisplayName_tw() {
        return displayName_tw;
    }

    public void setDisplayName_tw(String displayName_tw) {
        this.displayName_tw = displayName_tw;
    }

    public String getDisplayName_zh() {
        return displayName_zh;
    }

    public void setDisplayName_zh(String displayName_zh) {
        this.displayName_zh = displayName_zh;
    }

    public String getDisplayName_un() {
        return displayName_un;
    }

    public void setDisplayName_un(String displayName_un) {
        this.displayName_un = displayName_un;
    }

    public String getDisplayName() {
        // Language codes compare case-insensitively: "my" returns the value from
        // displayName.my-zawgyi, "un" the value from displayName.my, and any unlisted language
        // such as "en" gets an empty string.
        String language = LocaleUtil.init().getLanguage();
        if (language.equalsIgnoreCase("vi"))
            return getDisplayName_vi();
        if (language.equalsIgnoreCase("my"))
            return getDisplayName_my();
        if (language.equalsIgnoreCase("un"))
            return getDisplayName_un();
        if (language.equalsIgnoreCase("tw"))
            return getDisplayName_tw();
        if (language.equalsIgnoreCase("zh"))
            return getDisplayName_zh();
        // Callers must handle this empty result, because no fallback to another name is tried.
        return "";
    }

    public String getProductCatalogType() {
        return productCatalogType;
    }

    public void setProductCatalogType(String productCatalogType) {
        this.productCatalogType = productCatalogType;
    }
}
