/*
 * Wraps either a cart item or a combo entry, so one Object argument can carry either kind of
 * quantity source. MainItemPromotionAdapter.updateGiftQuantity tells the two apart with
 * instanceof.
 */
package agc.com.ui.general.item_details;

import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.model.ComboInfo;

public abstract class QuantityData {

    public static class ShoppingCartItemQuantity extends QuantityData {
        private final ShoppingCartItem shoppingCartItem;

        public ShoppingCartItemQuantity(ShoppingCartItem shoppingCartItem) {
            this.shoppingCartItem = shoppingCartItem;
        }

        public ShoppingCartItem getShoppingCartItem() {
            return shoppingCartItem;
        }
    }

    public static class ComboInfoQuantity extends QuantityData {
        private final ComboInfo comboItem;

        public ComboInfoQuantity(ComboInfo comboItem) {
            this.comboItem = comboItem;
        }

        public ComboInfo getComboItem() {
            return comboItem;
        }
    }
}
