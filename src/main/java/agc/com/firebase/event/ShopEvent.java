/*
 * The shop is set only by the constructor and has no setter, so every subscriber reads the same
 * reference.
 */
package agc.com.firebase.event;

import agc.com.firebase.model.Shop;

/**
 * Event carrying the shop whose chat node is now known.
 */
public class ShopEvent {
    private Shop shop;

    public ShopEvent(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }
}
