/*
 * Gson fills the count; because it is a primitive int, a missing itemCount reads as 0 rather than
 * null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Summary of the user's cart after an add or a refresh: how many items it holds.
 */
public class ShoppingCartInfoModel {
    @Expose
    @SerializedName("itemCount")
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
