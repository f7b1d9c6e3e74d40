package agc.com.ui.modules.tabs.home.model;

/**
 * About section of a shop profile, from MarketService.getShopProfileAbout; no caller reads its content yet.
 */
public class ShopProfileAboutModel {
}
