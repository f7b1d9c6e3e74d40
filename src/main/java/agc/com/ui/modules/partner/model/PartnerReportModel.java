/*
 * Holds a status-coded response with a string body, read from JSON by Gson and passed between
 * Android components as a Parcelable. The fields are written and read in the order body,
 * statusCode, statusCodeValue, and the two sides must stay in step.
 */
package agc.com.ui.modules.partner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerReportModel implements Parcelable {

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    /**
     * Primitive long, so a missing key leaves 0.
     */
    @SerializedName("statusCodeValue")
    @Expose
    private long statusCodeValue;

    /**
     * readString returns null where writeString wrote a null, so a null body or statusCode
     * survives the round trip. The long is read last because it was written last.
     */
    protected PartnerReportModel(Parcel in) {
        body = in.readString();
        statusCode = in.readString();
        statusCodeValue = in.readLong();
    }

    public static final Creator<PartnerReportModel> CREATOR = new Creator<PartnerReportModel>() {
        @Override
        public PartnerReportModel createFromParcel(Parcel in) {
            return new PartnerReportModel(in);
        }

        @Override
        public PartnerReportModel[] newArray(int size) {
            return new PartnerReportModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(body);
        parcel.writeString(statusCode);
        parcel.writeLong(statusCodeValue);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public long getStatusCodeValue() {
        return statusCodeValue;
    }

    public void setStatusCodeValue(long statusCodeValue) {
        this.statusCodeValue = statusCodeValue;
    }

    /**
     * Wraps body and statusCode in single quotes so their edges stay visible in logs, and a null
     * one prints as 'null'.
     */
    @Override
    public String toString() {
        return "PartnerReportModel{" +
                "body='" + body + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", statusCodeValue=" + statusCodeValue +
                '}';
    }
}
