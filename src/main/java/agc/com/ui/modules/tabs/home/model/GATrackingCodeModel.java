package agc.com.ui.modules.tabs.home.model;

/**
 * Google Analytics tracking code of the store, from GoSellService.getGATrackingId; no caller reads its content yet.
 */
public class GATrackingCodeModel {
}
