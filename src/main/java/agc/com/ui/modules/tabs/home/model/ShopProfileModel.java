package agc.com.ui.modules.tabs.home.model;

/**
 * Shop profile, from MarketService.getShopProfile; no caller reads its content yet.
 */
public class ShopProfileModel {
}
