package agc.com.ui.modules.partner.create_order.model;

/**
 * Body of listing the partner's customers with their addresses.
 */
public class RequestListCustomerAddressOfPartnerModel {
}
