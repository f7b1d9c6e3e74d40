package agc.com.shared.model.request;

/**
 * Body of the cart VAT check.
 */
public class CheckVatRequestModel {
}
