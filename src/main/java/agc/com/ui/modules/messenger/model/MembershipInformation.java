/*
 * Gives a membership tier that Gson fills from JSON and that travels between screens as a
 * Parcelable. It is read-only: getters but no setters, and the only constructor shown builds it
 * from a Parcel. The Parcel constructor and writeToParcel must keep the same field order.
 */
package agc.com.ui.modules.messenger.model;

import agc.com.ui.general.model.AmazonImageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A membership tier of the store: its name, icon and description (HTML). Also the customer's
 * current tier, matched to the list by id.
 */
public class MembershipInformation implements Parcelable {
    /**
     * The key used for matching the customer's tier against the list. It is 0 when the JSON lacks
     * it, since the field is a primitive long.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private AmazonImageModel image;

    /**
     * Kept as the raw HTML string; turning it into display text is left to the caller.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads id, name, image and description in write order. The image uses AmazonImageModel's
     * class loader and comes back null if it was written as null.
     */
    protected MembershipInformation(Parcel in) {
        id = in.readLong();
        name = in.readString();
        image = in.readParcelable(AmazonImageModel.class.getClassLoader());
        description = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild tiers from a Parcel.
     */
    public static final Creator<MembershipInformation> CREATOR = new Creator<MembershipInformation>() {
        @Override
        public MembershipInformation createFromParcel(Parcel in) {
            return new MembershipInformation(in);
        }

        @Override
        public MembershipInformation[] newArray(int size) {
            return new MembershipInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor's order; changing one side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeString(description);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AmazonImageModel getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
