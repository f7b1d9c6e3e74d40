/*
 * Holds one error message that Gson fills from the JSON "message" field and that can be passed
 * through an Android Parcel. The Parcel constructor and writeToParcel must stay in step.
 */
package agc.com.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BCErrorResponse implements Parcelable {

    public BCErrorResponse() {
    }

    @Expose
    @SerializedName("message")
    private String message;

    protected BCErrorResponse(Parcel in) {
        // readValue pairs with writeValue in writeToParcel, so a null message survives the round
        // trip. Any added field must be read here in the same order it is written.
        message = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<BCErrorResponse> CREATOR = new Parcelable.Creator<BCErrorResponse>() {
        @Override
        public BCErrorResponse createFromParcel(Parcel in) {
            return new BCErrorResponse(in);
        }

        @Override
        public BCErrorResponse[] newArray(int size) {
            return new BCErrorResponse[size];
        }
    };
}
