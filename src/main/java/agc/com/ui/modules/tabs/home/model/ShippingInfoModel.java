package agc.com.ui.modules.tabs.home.model;

/**
 * Shipping information of an order. Imported by the order row holder, which reads nothing from it.
 */
public class ShippingInfoModel {
}
