package agc.com.ui.modules.tabs.home.model;

/**
 * Detail-screen banner returned by MarketService.getBannerInDetail; no caller reads its content yet.
 */
public class BannerFlatModel {
}
