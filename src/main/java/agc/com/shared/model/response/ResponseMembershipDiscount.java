package agc.com.shared.model.response;

/**
 * Reply of the cart membership discount check, kept on the cart data.
 */
public class ResponseMembershipDiscount {
}
