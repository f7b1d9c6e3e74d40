package agc.com.ui.modules.tabs.notification;

import agc.com.ui.modules.tabs.home.model.MessageModel;
import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;

import java.util.List;

/**
 * Callback contract for notification loading, read marking, unread counting and deletion; each
 * operation reports either its success or its error method.
 */
public interface NotificationView {

  /**
   * Load notifications list data
   */
  void onLoadNotificationsSuccess(List<MessageModel> notifications);
  void onLoadNotificationsError();

  /**
   * Mark one notification as read
   */
  void onMarkOneAsReadSuccess(String notificationId);
  void onMarkOneAsReadError();

  /**
   * Mark all notifications as read
   */
  void onMarkAllAsReadSuccess();
  void onMarkAllAsReadError();

  /**
   * Update unread number
   */
  void onGetUnreadNumberSuccess(int numbers);
  void onGetUnreadNumberError();

  /**
   * Reset number of unread data
   */
  void onResetUnreadNumberSuccess();
  void onResetUnreadNumberError();

  /**
   * Delete message
   */
  void onDeleteMessageError();
  /**
   * Receives the deleted item so the caller can remove that exact entry.
   */
  void onDeleteMessageSuccess(ItemNotificationModel notificationModel);

}
