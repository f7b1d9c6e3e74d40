/*
 * Sends an app badge count through a static DispatchQueue: setBadge posts a task that hands the
 * count to NotificationBadge, and setBadgeEnabled sends either total_unread_count or zero.
 */
package agc.com.fcm.badge;

public class BadgeController {
    private static DispatchQueue notificationsQueue = new DispatchQueue("notificationsQueue");

    private int lastBadgeCount = -1;
    private int total_unread_count = 0;

    public void setBadgeEnabled(boolean enabled) {
        setBadge(enabled ? total_unread_count : 0);
    }

    /**
     * Returns at once; the count is applied later, when the queue runs the posted task.
     */
    public static void setBadge(final int count) {
        notificationsQueue.postRunnable(new Runnable() {
            @Override
            public void run() {
                NotificationBadge.applyCount(count);
            }
        });
    }
}
