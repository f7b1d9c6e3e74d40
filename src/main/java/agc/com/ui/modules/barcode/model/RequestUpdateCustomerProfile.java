package agc.com.ui.modules.barcode.model;

/**
 * Body of GoSellService.saveCustomerProfile; no caller builds one yet.
 */
public class RequestUpdateCustomerProfile {
}
