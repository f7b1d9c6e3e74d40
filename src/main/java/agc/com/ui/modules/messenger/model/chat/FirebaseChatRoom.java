/*
 * Gson reads the roomId key into a private field. There is no setter, so the id comes only from
 * JSON.
 */
package agc.com.ui.modules.messenger.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The chat room the server created (or found) for two accounts; roomId is its key under "Rooms".
 */
public class FirebaseChatRoom {

    @SerializedName("roomId")
    @Expose
    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
