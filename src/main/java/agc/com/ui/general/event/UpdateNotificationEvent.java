/*
 * An event with a caller-chosen target. Its notification id starts as null and is set afterwards
 * through the setter.
 */
package agc.com.ui.general.event;

public class UpdateNotificationEvent extends BaseEvent {

    private String notificationId;

    public UpdateNotificationEvent(String target) {
        super(target);
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
