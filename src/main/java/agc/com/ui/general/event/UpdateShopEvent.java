/*
 * An event with a caller-chosen target and no payload.
 */
package agc.com.ui.general.event;

public class UpdateShopEvent extends BaseEvent {
    public UpdateShopEvent(String target) {
        super(target);
    }
}
