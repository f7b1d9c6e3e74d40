/*
 * A read-only holder that Gson fills, with one object per chat page field. The getters return
 * those same objects, so callers must check each one for null before reading its page.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * External chat pages of the store, from GoSellService.getChatPage. Either page may be null.
 */
public class ChatPageModel {

    @SerializedName("facebookChatPage")
    @Expose
    private FacebookChatPageModel facebookChatPage;

    @SerializedName("zaloChatPage")
    @Expose
    private ZaloChatPageModel zaloChatPage;

    public FacebookChatPageModel getFacebookChatPage() {
        return facebookChatPage;
    }

    public ZaloChatPageModel getZaloChatPage() {
        return zaloChatPage;
    }
}
