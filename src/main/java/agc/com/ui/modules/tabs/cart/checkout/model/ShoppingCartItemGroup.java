/*
 * Gson fills the group. branchId is a primitive long, so a missing key reads as 0, while a missing
 * shopCartItems list stays null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart lines of one branch.
 */
public class ShoppingCartItemGroup {
    @Expose
    @SerializedName("branchId")
    private long branchId;

    @Expose
    @SerializedName("shopCartItems")
    private List<ShoppingCartItem> shopCartItems;

    public long getBranchId() {
        return branchId;
    }

    public List<ShoppingCartItem> getShopCartItems() {
        return shopCartItems;
    }
}
