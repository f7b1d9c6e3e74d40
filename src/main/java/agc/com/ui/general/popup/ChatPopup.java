/*
 * Custom layout that shows Zalo and Facebook chat rows and opens the matching chat link in an
 * external app when one is tapped. The caller supplies the pages with setChatPage and a close
 * callback with setListener. Taps before setChatPage do nothing. Once a link has been launched,
 * the popup asks its listener to close it.
 */
package agc.com.ui.general.popup;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.ChatPageModel;
import agc.com.ui.modules.tabs.home.model.FacebookChatPageModel;
import agc.com.ui.modules.tabs.home.model.ZaloChatPageModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ChatPopup extends RelativeLayout {

    @BindView(R.id.popup_chat_ll_zalo_chat)
    LinearLayout llZaloChat;
    @BindView(R.id.popup_chat_ll_facebook_chat)
    LinearLayout llFacebookChat;

    private ChatPageModel chatPage;
    private CallBackListener listener;

    /**
     * Unlike the other constructors, this one does not call initView, so nothing is inflated or
     * bound.
     */
    public ChatPopup(Context context) {
        super(context);
    }

    public ChatPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChatPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ChatPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false and then added by hand, so the layout's root parameters
        // are resolved against this RelativeLayout before ButterKnife binds the two rows from it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_chat, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // The chatPage check is needed because the click listeners exist from construction, before
        // any page is set.
        llZaloChat.setOnClickListener(v -> {
            if (chatPage != null) openZaloChat(chatPage.getZaloChatPage(), context);
        });

        llFacebookChat.setOnClickListener(v -> {
            if (chatPage != null) openFacebookChat(chatPage.getFacebookChatPage(), context);
        });
    }

    public void openFacebookChat(FacebookChatPageModel facebookChatPage, Context context) {
        // A missing or deleted page makes the tap a no-op and keeps the popup open.
        if (facebookChatPage == null || facebookChatPage.isDeleted()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://m.me/" + chatPage.getFacebookChatPage().getPageId()));
        // NEW_TASK lets startActivity work from a context that is not an Activity; CLEAR_TASK
        // clears the target task's existing activities when it launches.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Closing runs only after startActivity returns, so an exception from the launch skips
        // this call.
        closePopup();
    }

    public void openZaloChat(ZaloChatPageModel zaloChatPage, Context context) {
        if (zaloChatPage == null || zaloChatPage.isDeleted()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://zalo.me/" + zaloChatPage.getPageId()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        closePopup();
    }

    public void setChatPage(ChatPageModel chatPage) {
        this.chatPage = chatPage;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    private void closePopup() {
        if (listener != null) listener.onExitClick();
    }

    public interface CallBackListener {
        void onExitClick();
    }
}
