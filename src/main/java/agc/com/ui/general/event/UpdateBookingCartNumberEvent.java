/*
 * An event with a caller-chosen target and no payload, used as a signal.
 */
package agc.com.ui.general.event;

public class UpdateBookingCartNumberEvent extends BaseEvent {
    public UpdateBookingCartNumberEvent(String target) {
        super(target);
    }
}
