package agc.com.firebase;

import agc.com.utils.StringUtils;

/**
 * Row types for chat rendering. getChatRowType returns ordinals, so reordering constants changes
 * view type ids.
 */
public enum MessageType {

    // These default constant is used for render view.
    TEXT_INCOMMING,
    TEXT_OUTCOMMING,
    STICKER_INCOMMING,
    STICKER_OUTCOMMING,
    PHOTO_INCOMMING,
    PHOTO_OUTCOMMING,
    SEPARATE,

    // These objects are received from server
    TEXT,
    PHOTO,
    STICKER,

    // These object used for separate shop and user list
    SEPARATE_SHOP_AND_USER,
    CHAT_WITH_SHOP,
    EMPTY;

    public static int getChatRowType(String type) {
        if (!StringUtils.isEmpty(type))
            return MessageType.valueOf(type).ordinal();
        return EMPTY.ordinal();
    }
}
