/*
 * Interprets a server-sent app configuration to decide whether this Android build should move to
 * another app or update itself. isMigrate answers yes only when the source bundle id is agc.com
 * and the target id differs. isForceUpdate and isWarningUpdate require the two ids to be equal, so
 * a migrate result and an update result never both come out true for one config. Both update
 * checks then defer to AppUtils.isCurrentAppVersionLowThan with their own version string. Gson
 * fills the model, and it is parcelled as strings in a fixed order.
 */
package agc.com.ui.general.model;

import agc.com.utils.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model config for migrate, force update, update.
 */

public class MigrateConfigModel implements Parcelable{

    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("forBundleId")
    private String forBundleId;

    @Expose
    @SerializedName("toBundleId")
    private String toBundleId;

    @Expose
    @SerializedName("forceUpdateVersion")
    private String forceUpdateVersion;

    @Expose
    @SerializedName("warningUpdateVersion")
    private String warningUpdateVersion;

    @Expose
    @SerializedName("linkToNewApp")
    private String linkToNewApp;

    /**
     * Values are read with readString, matching the writeString calls in writeToParcel.
     */
    protected MigrateConfigModel(Parcel in) {
        platform = in.readString();
        forBundleId = in.readString();
        toBundleId = in.readString();
        forceUpdateVersion = in.readString();
        warningUpdateVersion = in.readString();
        linkToNewApp = in.readString();

    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getForBundleId() {
        return forBundleId;
    }

    public void setForBundleId(String forBundleId) {
        this.forBundleId = forBundleId;
    }

    public String getToBundleId() {
        return toBundleId;
    }

    public void setToBundleId(String toBundleId) {
        this.toBundleId = toBundleId;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public String getWarningUpdateVersion() {
        return warningUpdateVersion;
    }

    public void setWarningUpdateVersion(String warningUpdateVersion) {
        this.warningUpdateVersion = warningUpdateVersion;
    }

    public String getLinkToNewApp() {
        return linkToNewApp;
    }

    public void setLinkToNewApp(String linkToNewApp) {
        this.linkToNewApp = linkToNewApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeString, matching the constructor's readString calls.
        dest.writeString(this.platform);
        dest.writeString(this.forBundleId);
        dest.writeString(this.toBundleId);
        dest.writeString(this.forceUpdateVersion);
        dest.writeString(this.warningUpdateVersion);
        dest.writeString(this.linkToNewApp);
    }

    public static final Creator<MigrateConfigModel> CREATOR = new Creator<MigrateConfigModel>() {
        @Override
        public MigrateConfigModel createFromParcel(Parcel in) {
            return new MigrateConfigModel(in);
        }

        @Override
        public MigrateConfigModel[] newArray(int size) {
            return new MigrateConfigModel[size];
        }
    };

    @Override
    public String toString() {
        // Prints every field, quoted, for logging; null fields show as null.
        return "MigrateConfigModel{" +
                "platform='" + platform + '\'' +
                ", forBundleId='" + forBundleId + '\'' +
                ", toBundleId='" + toBundleId + '\'' +
                ", forceUpdateVersion='" + forceUpdateVersion + '\'' +
                ", warningUpdateVersion='" + warningUpdateVersion + '\'' +
                ", linkToNewApp='" + linkToNewApp + '\'' +
                '}';
    }

    /**
     * Check if current app is migrate to new app new bundle id.
     */
    public boolean isMigrate() {
        // The platform comparison ignores case, so "android" or "ANDROID" also pass; any other
        // platform, including null, returns false.
        if("Android".equalsIgnoreCase(platform)){
            // Example: forBundleId agc.com with toBundleId other.app returns true; with toBundleId
            // also agc.com it returns false, and the update checks apply instead.
            if (forBundleId != null && toBundleId != null && !forBundleId.isEmpty() && forBundleId.equals("agc.com") && !forBundleId.equals(toBundleId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isForceUpdate() {
        // Uses the same platform guard as isMigrate but the opposite bundle rule: both ids must
        // equal agc.com.
        if("Android".equalsIgnoreCase(platform)) {
            if (forBundleId != null && toBundleId != null && !forBundleId.isEmpty() && forBundleId.equals("agc.com") && forBundleId.equals(toBundleId)) {
                // The version comparison itself lives in AppUtils; this model only supplies
                // forceUpdateVersion, which may be null if the server omitted it.
                return AppUtils.isCurrentAppVersionLowThan(forceUpdateVersion);
            }
        }
        return false;
    }

    public boolean isWarningUpdate() {
        if("Android".equalsIgnoreCase(platform)) {
            if (forBundleId != null && toBundleId != null && !forBundleId.isEmpty() && forBundleId.equals("agc.com") && forBundleId.equals(toBundleId)) {
                // Uses warningUpdateVersion under the same bundle and platform rules as
                // isForceUpdate, so one config can make both true when the current version is
                // below both thresholds.
                return AppUtils.isCurrentAppVersionLowThan(warningUpdateVersion);
            }
        }
        return false;
    }
}
