/*
 * Base of the notification list rows; its only state is viewType, which is set once by the
 * constructor and which subclasses pass up.
 */
package agc.com.ui.modules.tabs.home.model.notification;

/**
 * A row of the notification list. viewType 0 is a notification, 1 a divider between two
 * notifications and 2 the loading footer.
 */
public class BaseNotificationModel {

    protected int viewType;

    public BaseNotificationModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
