/*
 * Static helpers that build the Sender for messages sent from this device and tell whether a
 * sender node belongs to this account. Both read the cached user and the node ids held by
 * RoomControllerImp. They agree on the two nodes, so a message built by getSender for either role
 * counts as this account's in isMessageBelongToMe.
 */
package agc.com.ui.modules.messenger.chat.message.utils;

import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.UserType;
import agc.com.firebase.model.Sender;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.model.BeeCowUserStore;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.AppUtils;

/**
 * Who the signed-in account is in a chat: as its store or as itself.
 */
public class ChatUtils {

    /**
     * The sender of this device's messages for a chat role: with STORE the user's store (its id,
     * name, logo and the shop node), with any other role the user (id, display name, avatar and the
     * user node). Null when no user is cached, or for STORE when the user has no store.
     */
    public static Sender getSender(String role) {
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        if (goSellUser == null) {
            return null;
        }
        Sender sender = new Sender();
        // A null role, or any value other than the name of STORE, takes the user branch.
        if (UserType.STORE.name().equals(role)) {
            BeeCowUserStore store = goSellUser.getBeeCowUserStore();
            if (store == null) {
                return null;
            }
            // The numeric store id becomes text: store id 42 gives "42".
            sender.setId(String.valueOf(store.getStoreId()));
            sender.setName(store.getStoreName());
            sender.setUserNode(RoomControllerImp.getInstance().getShopNode());
            // Without a store image the avatar URL stays unset; otherwise it is sized at
            // FRIEND_AVATAR_SIZE, like friends' avatars.
            if (store.getStoreImage() != null) {
                sender.setAvatarURL(store.getStoreImage().getFullUrl(ChatRoomActivity.FRIEND_AVATAR_SIZE));
            }
        } else {
            sender.setId(String.valueOf(goSellUser.getId()));
            sender.setName(goSellUser.getDisplayName());
            sender.setUserNode(RoomControllerImp.getInstance().getUserNode());
            // The avatar URL is set only when the user has an avatar.
            if (goSellUser.getAvatar() != null) {
                sender.setAvatarURL(goSellUser.getAvatarUrl(ChatRoomActivity.FRIEND_AVATAR_SIZE));
            }
        }
        return sender;
    }

    /**
     * True when the node is this account's user node or its shop node.
     */
    public static boolean isMessageBelongToMe(String userNode) {
        // A null node never belongs to this account.
        return userNode != null && (userNode.equals(RoomControllerImp.getInstance().getUserNode())
                || userNode.equals(RoomControllerImp.getInstance().getShopNode()));
    }
}
