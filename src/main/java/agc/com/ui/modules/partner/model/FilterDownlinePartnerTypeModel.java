/*
 * Immutable id and name pair that can travel in an Intent or Bundle because it is Parcelable. The
 * id carries the type key and the name the text shown for it.
 */
package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The downline type a filter keeps: PARTNER, ACCOUNT_CUSTOMER or CONTACT_CUSTOMER.
 */
public class FilterDownlinePartnerTypeModel implements Parcelable {

    private final String id;
    private final String name;

    public FilterDownlinePartnerTypeModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping the two would
     * exchange id and name.
     */
    protected FilterDownlinePartnerTypeModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<FilterDownlinePartnerTypeModel> CREATOR = new Creator<FilterDownlinePartnerTypeModel>() {
        @Override
        public FilterDownlinePartnerTypeModel createFromParcel(Parcel in) {
            return new FilterDownlinePartnerTypeModel(in);
        }

        @Override
        public FilterDownlinePartnerTypeModel[] newArray(int size) {
            return new FilterDownlinePartnerTypeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
