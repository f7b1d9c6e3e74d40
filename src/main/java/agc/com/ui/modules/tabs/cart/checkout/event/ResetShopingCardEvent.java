package agc.com.ui.modules.tabs.cart.checkout.event;

/**
 * Posted on the EventBus when the cart is emptied (after an order is placed), so cart counters can
 * drop to zero.
 */
public class ResetShopingCardEvent {
}
