/*
 * Immutable event that carries the notification type string telling the receiver which home tab to
 * open.
 */
package agc.com.ui.general.event;

/**
 * Asks MainActivity to show a home tab for a tapped notification; the type is "HOME_PRODUCT" or
 * "HOME_DEAL".
 */
public class NotificationOpenMainEvent {

    private final String type;

    public NotificationOpenMainEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
