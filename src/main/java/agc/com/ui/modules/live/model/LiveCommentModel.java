/*
 * Holds one live-stream comment: the author's id and display name, the text, a timestamp and
 * whether the author is flagged as seller. Gson fills the exposed fields by their JSON names, and
 * boxed types let fields the JSON leaves out stay null. The Parcel constructor and writeToParcel
 * handle the five fields in one fixed order, which both sides must keep.
 */
package agc.com.ui.modules.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveCommentModel {

    //region @Expose variable
    @Expose
    @SerializedName("userId")
    private Long userId;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("timestamp")
    private Long timestamp;

    @Expose
    @SerializedName("isSeller")
    private Boolean isSeller;
    //endregion

    protected LiveCommentModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes: userId, displayName, content,
        // timestamp, isSeller; reordering either side silently swaps values between fields.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        displayName = (String) in.readValue(String.class.getClassLoader());
        content = (String) in.readValue(String.class.getClassLoader());
        timestamp = (Long) in.readValue(Long.class.getClassLoader());
        isSeller = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveCommentModel> CREATOR = new Parcelable.Creator<LiveCommentModel>() {
        @Override
        public LiveCommentModel createFromParcel(Parcel in) {
            // Rebuilds a comment through the Parcel constructor.
            return new LiveCommentModel(in);
        }

        @Override
        public LiveCommentModel[] newArray(int size) {
            return new LiveCommentModel[size];
        }
    };

    public LiveCommentModel() {
    }

    /**
     * Leaves isSeller null; set it separately with setSeller when needed.
     */
    public LiveCommentModel(Long userId, String displayName, String content, Long timestamp) {
        this.userId = userId;
        this.displayName = displayName;
        this.content = content;
        this.timestamp = timestamp;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * May return null when the JSON had no isSeller and setSeller was never called, so unboxing it
     * needs a null check.
     */
    public Boolean getIsSeller() {
        return isSeller;
    }

    public void setSeller(Boolean seller) {
        isSeller = seller;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so nulls survive the round trip and are
        // read back as null.
        dest.writeValue(userId);
        dest.writeValue(displayName);
        dest.writeValue(content);
        dest.writeValue(timestamp);
        dest.writeValue(isSeller);
    }

    public int describeContents() {
        // No special objects such as file descriptors are written, hence 0.
        return 0;
    }
}
