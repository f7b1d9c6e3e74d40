package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The downline type a filter keeps: PARTNER, ACCOUNT_CUSTOMER or CONTACT_CUSTOMER.
 */
public class FilterDownlinePartnerTypeModel implements Parcelable {

    public String type;
    public String name;

    public FilterDownlinePartnerTypeModel(String type, String name) {
        this.type = type;
        this.name = name;
    }

    protected FilterDownlinePartnerTypeModel(Parcel in) {
        type = in.readString();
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
        dest.writeString(type);
        dest.writeString(name);
    }
}
