package agc.com.ui.modules.booking.model;

/**
 * Body of GoSellService.checkoutServiceBookingWithCoupon; no caller builds one yet.
 */
public class ServiceBookingCheckoutRequestModel {
}
