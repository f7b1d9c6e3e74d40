/*
 * Wraps the single link text from the server's linkView key and makes it Parcelable so it can be
 * passed between Android components.
 */
package agc.com.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceLinkModel implements Parcelable {
    @SerializedName("linkView")
    @Expose
    public String linkView;

    /**
     * Reads back the one string that writeToParcel writes; a null link stays null.
     */
    protected InvoiceLinkModel(Parcel in) {
        linkView = in.readString();
    }

    public static final Creator<InvoiceLinkModel> CREATOR = new Creator<InvoiceLinkModel>() {
        @Override
        public InvoiceLinkModel createFromParcel(Parcel in) {
            return new InvoiceLinkModel(in);
        }

        @Override
        public InvoiceLinkModel[] newArray(int size) {
            return new InvoiceLinkModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkView);
    }
}
