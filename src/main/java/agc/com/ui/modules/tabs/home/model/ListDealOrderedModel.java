package agc.com.ui.modules.tabs.home.model;

/**
 * List of deals the user ordered, from MarketService.getListMyDealOrder; no caller reads its content yet.
 */
public class ListDealOrderedModel {
}
