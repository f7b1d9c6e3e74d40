/*
 * Requests the notification screen can make; each one matches an interactor call without the
 * listener argument.
 */
package agc.com.ui.modules.tabs.notification;

import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;

public interface NotificationPresenter {

    void loadNotifications(long shopId, int page);

    void markOneAsRead(String notificationId);

    void markAllAsRead();

    void getUnreadNumber();

    void resetUnreadNumber();

    void deleteMessage(ItemNotificationModel itemNotificationModel);
}
