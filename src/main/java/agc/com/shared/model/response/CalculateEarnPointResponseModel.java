package agc.com.shared.model.response;

/**
 * Reply of the earn-point calculation, kept on the cart data as the applied earning point.
 */
public class CalculateEarnPointResponseModel {
}
