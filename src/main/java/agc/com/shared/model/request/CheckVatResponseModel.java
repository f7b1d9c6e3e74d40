package agc.com.shared.model.request;

/**
 * Reply of the VAT check, kept on the cart data as the applied VAT.
 */
public class CheckVatResponseModel {
}
