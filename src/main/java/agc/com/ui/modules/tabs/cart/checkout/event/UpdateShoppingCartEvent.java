package agc.com.ui.modules.tabs.cart.checkout.event;

/**
 * Posted on the EventBus when the server's cart has changed (for example on return to the main
 * screen), so the cart tab reloads its item counts.
 */
public class UpdateShoppingCartEvent {
}
