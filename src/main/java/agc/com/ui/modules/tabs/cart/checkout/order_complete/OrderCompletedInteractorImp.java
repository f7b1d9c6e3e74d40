package agc.com.ui.modules.tabs.cart.checkout.order_complete;

/**
 * Data side of the legacy order result screens. The failed-payment screen only shows the items it
 * is given, so there is nothing to load.
 */
public class OrderCompletedInteractorImp {
}
