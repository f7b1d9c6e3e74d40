/*
 * Gson fills the single node field from the JSON key "node". The class offers only a getter, which
 * returns null when the key is absent.
 */
package agc.com.ui.modules.messenger.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The chat node of an account: the key of its entry under "Users" in the realtime database.
 */
public class FirebaseUserNode {

    @SerializedName("node")
    @Expose
    private String node;

    public String getNode() {
        return node;
    }
}
