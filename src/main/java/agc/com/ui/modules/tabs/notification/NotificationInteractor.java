/*
 * Declares the asynchronous notification network calls; each reports its result through the
 * matching success or error callback on the given NotificationView, not through a return value.
 */
package agc.com.ui.modules.tabs.notification;

import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;

public interface NotificationInteractor {

    void loadNotifications(long shopId, int page, NotificationView listener);

    void markOneAsRead(String notificationId, NotificationView listener);

    void markAllAsRead(NotificationView listener);

    void getUnreadNumber(NotificationView listener);

    void resetUnreadNumber(NotificationView listener);

    void deleteMessage(ItemNotificationModel itemNotificationModel, NotificationView listener);
}
