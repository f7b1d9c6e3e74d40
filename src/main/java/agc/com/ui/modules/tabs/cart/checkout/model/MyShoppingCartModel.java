/*
 * Gson fills the single list. It is null, not empty, when the JSON has no shopCartItemGroups key,
 * so callers must check before iterating.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's cart as the legacy cart calls return it: its lines grouped by branch.
 */
public class MyShoppingCartModel {
    @Expose
    @SerializedName("shopCartItemGroups")
    private List<ShoppingCartItemGroup> shopCartItemGroups;

    public List<ShoppingCartItemGroup> getShopCartItemGroups() {
        return shopCartItemGroups;
    }
}
