package agc.com.shared.model.request;

/**
 * Body of the cart membership discount check.
 */
public class RequestCheckMembershipDiscount {
}
