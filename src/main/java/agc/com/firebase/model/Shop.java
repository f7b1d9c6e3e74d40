/*
 * Plain bean with get/set pairs for the database to map; each field stays null until set, so
 * callers showing a shop must cope with a missing name or avatar.
 */
package agc.com.firebase.model;

/**
 * A shop taking part in chats: its chat node (the key of its entry under "Users"), its name and
 * its avatar URL.
 */
public class Shop {

    private String shopNode;

    private String shopName;

    private String shopAvatar;

    public String getShopNode() {
        return shopNode;
    }

    public void setShopNode(String shopNode) {
        this.shopNode = shopNode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }
}
