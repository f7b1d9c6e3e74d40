/*
 * Binds one shop row of the order history and opens a chat with that shop from the row's chat
 * button. The base holder fills the shared order fields, and this class adds the shop name and
 * avatar on top. The button's listener reads the inherited mData at click time, not at bind time,
 * so it always acts on whichever row was bound last. startChat packs both sides of the
 * conversation into a Bundle and starts ChatRoomActivity through the holder's context.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.firebase.UserType;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ShopOrderHistoryModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ShopOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {
    private ImageCardView ivShopAvatar;

    private TextView tvShopName;

    private TextView btnChat;

    public ShopOrderHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);
        ivShopAvatar = itemView.findViewById(R.id.iv_order_detail_shop_contact_avatar);
        tvShopName = (FontTextView) itemView.findViewById(R.id.tv_order_detail_shop_contact_name);
        // A TextView runs a marquee ellipsize only while it is selected or focused, so this keeps
        // a long shop name scrolling if the layout asks for a marquee.
        tvShopName.setSelected(true);
        btnChat = itemView.findViewById(R.id.btn_order_detail_shop_contact_chat);
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the adapter binds only shop models to this holder; a null mData
                // ends quietly in startChat's guard.
                startChat((ShopOrderHistoryModel) mData);
            }
        });
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {
        super.fillData(data);
        if (data != null) {
            // Any other model type here throws ClassCastException.
            ShopOrderHistoryModel shopOrderHistoryModel = (ShopOrderHistoryModel) data;
            tvShopName.setText(shopOrderHistoryModel.getName());
            ivShopAvatar.loadImage(shopOrderHistoryModel.getAvatarUrl());
        }
    }

    public void startChat(ShopOrderHistoryModel shopOrderHistoryModel) {
        if (shopOrderHistoryModel == null) {
            return;
        }

        Bundle data = new Bundle();
        // The user's own id is read as a long from the social cache and sent as a string, like the
        // other ids in the Bundle.
        data.putString("me_user_id",
                String.valueOf(GoSellCacheHelper.getSocialCache().getLong("key_uer_id")));
        // The current user is always sent as a plain user and the other side as a store, using the
        // enum's name.
        data.putString("me_user_type", "USER");
        data.putString("friend_user_id", shopOrderHistoryModel.getId());
        data.putString("friend_user_type", UserType.STORE.name());
        data.putString("friend_name", shopOrderHistoryModel.getName());
        // friend_avatar is only added when the shop has an avatar; the 70 dp size goes through
        // AppUtils.dpToPixel and the result is passed to getFullUrl.
        if (shopOrderHistoryModel.getAvatarUrl() != null) {
            int size = AppUtils.dpToPixel(70, mContext);
            data.putString("friend_avatar", shopOrderHistoryModel.getAvatarUrl().getFullUrl(size));
        }
        // mContext must be a BaseActivity or this cast fails.
        BaseActivity.startActivity((BaseActivity) mContext, ChatRoomActivity.class, data);
    }
}
