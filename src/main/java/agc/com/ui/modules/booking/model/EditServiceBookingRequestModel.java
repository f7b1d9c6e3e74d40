package agc.com.ui.modules.booking.model;

/**
 * Body of GoSellService.editServiceBookingCartItem (moves a booking cart line to another slot); no
 * caller builds one yet.
 */
public class EditServiceBookingRequestModel {
}
