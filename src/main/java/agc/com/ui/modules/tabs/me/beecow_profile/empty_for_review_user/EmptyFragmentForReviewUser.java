/*
 * Shows a fixed empty-profile layout whose chat button opens ChatRoomActivity between the cached
 * signed-in user and the profile's user. It reads that user from its host activity, so it works
 * only inside UserProfileActivity.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.empty_for_review_user;

import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.me.beecow_profile.main_profile.UserProfileActivity;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

public class EmptyFragmentForReviewUser extends BaseFragment {
    public static EmptyFragmentForReviewUser newInstance() {
        return new EmptyFragmentForReviewUser();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_market_user_profile_empty;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }


    @OnClick(R.id.fragment_market_user_profile_empty_btn_chat)
    public void btnChatClicked() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        GoSellUser beeCowUser =((UserProfileActivity) mActivity).getBeeCowUser();
        // If the host has no profile user yet, the click does nothing.
        if(beeCowUser== null){
            return;
        }
        Bundle bundle = new Bundle();

        // The signed-in user's id comes from the social cache as a long and is passed as a string,
        // like the friend id below.
        bundle.putString("me_user_id", String.valueOf(GoSellCacheHelper.getSocialCache().getLong("key_uer_id")));
        bundle.putString("me_user_type", "USER");

        bundle.putString("friend_user_id", String.valueOf(beeCowUser.getId()));
        bundle.putString("friend_user_type", "USER");
        bundle.putString("friend_name", beeCowUser.getDisplayName());
        // friend_avatar is added only when an avatar exists; the URL is requested at a size from
        // AppUtils.dpToPixel(70).
        if (beeCowUser.getAvatar() != null) {
            bundle.putString("friend_avatar", beeCowUser.getAvatarUrl(AppUtils.dpToPixel(70.0F, getContext())));
        }

        Intent messageIntent = new Intent(mActivity, ChatRoomActivity.class);
        messageIntent.putExtras(bundle);
        mActivity.openOtherActivityWithAnimation(messageIntent);
    }
}
