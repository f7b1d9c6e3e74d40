/*
 * A row is built from a type constant and an optional cart line; the branch name and the action
 * are set on it afterwards. Gift rows are appended to the live list that getGifts returns. There
 * are no Gson annotations, so this is an in-memory view object only.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import java.util.ArrayList;

/**
 * One row of the cart listing: a branch header (ITEM_TYPE_HEADER), a cart line
 * (ITEM_TYPE_PRODUCT, carrying its cart data) or the gift lines of a promotion
 * (ITEM_TYPE_GIFT_LIST). action tells what was done to the cart line in the listing.
 */
public class ShoppingCartListItemData {
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_GIFT_LIST = 2;
    public static final int ITEM_TYPE_PRODUCT = 3;

    public enum Action {
        NONE,
        UPDATE,
        DELETE
    }

    private int itemType;
    private String branchName;
    private ShoppingCartItem cartData;
    /**
     * Starts empty and is never replaced, so callers add gift rows through getGifts, and all of
     * them share this one list.
     */
    private ArrayList<ShoppingCartListItemData> gifts = new ArrayList<>();
    /**
     * Stays NONE until the listing marks the row as updated or deleted.
     */
    private Action action = Action.NONE;

    /**
     * cartData may be null, as for a header row; branchName then carries the row's content.
     */
    public ShoppingCartListItemData(int itemType, ShoppingCartItem cartData) {
        this.itemType = itemType;
        this.cartData = cartData;
    }

    public int getItemType() {
        return itemType;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public ShoppingCartItem getCartData() {
        return cartData;
    }

    public ArrayList<ShoppingCartListItemData> getGifts() {
        return gifts;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
