/*
 * Records one viewer action during a live stream, such as starting to watch or adding an item to
 * the cart, together with who did it and when. Gson fills the four exposed fields by their JSON
 * names and leaves absent ones null. The two string constants give the action names that getAction
 * can be compared against with equals. The Parcel constructor and writeToParcel share one field
 * order, and toString prints all four fields.
 */
package agc.com.ui.modules.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActionLiveStream {

    /**
     * Case-sensitive action names; compare with equals, not ==.
     */
    public final static String ACTION_NEW_WATCHING = "NewWatching";
    public final static String ACTION_NEW_ADD_TO_CART = "NewAddItemToCart";


    //region @Expose variable
    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("userId")
    private Long userId;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("timestamp")
    private Long timestamp;
    //endregion


    protected UserActionLiveStream(Parcel in) {
        // Order here is displayName, userId, action, timestamp, which differs from
        // LiveCommentModel where userId comes first, so the two cannot be copied onto each other.
        displayName = (String) in.readValue(String.class.getClassLoader());
        userId = (Long) in.readValue(Long.class.getClassLoader());
        action = (String) in.readValue(String.class.getClassLoader());
        timestamp = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public UserActionLiveStream() {
    }

    public static final Parcelable.Creator<UserActionLiveStream> CREATOR = new Parcelable.Creator<UserActionLiveStream>() {
        @Override
        public UserActionLiveStream createFromParcel(Parcel in) {
            // Rebuilds an action through the Parcel constructor.
            return new UserActionLiveStream(in);
        }

        @Override
        public UserActionLiveStream[] newArray(int size) {
            return new UserActionLiveStream[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor; writeValue keeps null fields null
        // on the way back.
        dest.writeValue(displayName);
        dest.writeValue(userId);
        dest.writeValue(action);
        dest.writeValue(timestamp);
    }

    public int describeContents() {
        // No file descriptors or other special objects are written, hence 0.
        return 0;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not, e.g. displayName='x', userId=5,
        // action='NewWatching', timestamp=null; a null string prints as 'null' inside the quotes.
        return "UserActionLiveStream{" +
                "displayName='" + displayName + '\'' +
                ", userId=" + userId +
                ", action='" + action + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
