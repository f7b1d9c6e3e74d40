/*
 * An event with a caller-chosen target and no payload.
 */
package agc.com.ui.general.event;

public class MediaStoreChangedEvent extends BaseEvent {
    public MediaStoreChangedEvent(String target) {
        super(target);
    }
}
