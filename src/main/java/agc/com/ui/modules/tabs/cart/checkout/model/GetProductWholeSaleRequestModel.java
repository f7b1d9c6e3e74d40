package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * Body of the wholesale campaign checks of GoSellService; no caller builds one yet.
 */
public class GetProductWholeSaleRequestModel {
}
