/*
 * Removes shopping-cart entries in place from caller-owned lists, either by matching compare id or
 * by checking the branch id against a set. Each method does nothing for a null list and uses
 * removeIf on API 24 and newer. On older devices it falls back to Iterator.remove, because
 * removing through the list while looping over it would throw ConcurrentModificationException.
 */
package agc.com.utils;

import agc.com.ui.modules.tabs.cart.checkout.model.CheckWholesalePricingRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ShopCartUtils {

    /**
     * Entries with null cart data are kept; every entry whose compare id equals the given id is
     * removed, not only the first.
     */
    public static void deleteItemFromList(ArrayList<ShoppingCartListItemData> items, final String compareIdToDelete) {
        if (items == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.removeIf(t -> t.getCartData() != null && t.getCartData().getCompareId().equals(compareIdToDelete));
        } else {
            Iterator<ShoppingCartListItemData> it = items.iterator();
            while (it.hasNext()) {
                ShoppingCartListItemData item = it.next();
                if (item.getCartData() != null && item.getCartData().getCompareId().equals(compareIdToDelete)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes every edit item whose branch id is in the set, e.g. the set {1, 3} drops items of
     * branches 1 and 3 and keeps branch 2.
     */
    public static void deleteItemFromListByBranchIds(ArrayList<EditShoppingCartItemModel> items, HashSet<Long> setBranchToDelete) {
        if (items == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.removeIf(t -> setBranchToDelete.contains(t.getBranchId()));
        } else {
            Iterator<EditShoppingCartItemModel> it = items.iterator();
            while (it.hasNext()) {
                EditShoppingCartItemModel item = it.next();
                if (setBranchToDelete.contains(item.getBranchId())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Applies the same branch-set filter to wholesale pricing requests.
     */
    public static void deleteWholesaleItemFromListByBranchIds(ArrayList<CheckWholesalePricingRequestModel> items, HashSet<Long> setBranchToDelete) {
        if (items == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.removeIf(t -> setBranchToDelete.contains(t.getBranchId()));
        } else {
            Iterator<CheckWholesalePricingRequestModel> it = items.iterator();
            while (it.hasNext()) {
                CheckWholesalePricingRequestModel item = it.next();
                if (setBranchToDelete.contains(item.getBranchId())) {
                    it.remove();
                }
            }
        }
    }
}
