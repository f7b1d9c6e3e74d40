package agc.com.ui.modules.tabs.home.model;

/**
 * Wholesale state of a product for a user, from the wholesale checks in GoSellService; no caller reads its content yet.
 */
public class GsProductWholeSale {
}
