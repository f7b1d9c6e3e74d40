package agc.com.ui.modules.tabs.home.model;

/**
 * One entry of the body sent to GoSellService.editShopCartV2; no caller builds one yet.
 */
public class EditCartItemModel {
}
