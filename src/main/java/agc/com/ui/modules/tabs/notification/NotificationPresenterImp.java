/*
 * Forwards each request from the screen unchanged to its own NotificationInteractorImp, passing
 * the view given at construction as the listener for results. It holds no other state and changes
 * no data, so all result handling happens in the interactor and the view.
 */
package agc.com.ui.modules.tabs.notification;

import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;

public class NotificationPresenterImp implements NotificationPresenter {

    private NotificationInteractor mInteractor;
    /**
     * The view that every interactor call reports back to; it stays the same for the presenter's
     * lifetime.
     */
    private NotificationView mListener;

    public NotificationPresenterImp(NotificationView mListener) {
        mInteractor = new NotificationInteractorImp();
        this.mListener = mListener;
    }

    @Override
    public void loadNotifications(long shopId, int page) {
        mInteractor.loadNotifications(shopId, page, mListener);
    }

    @Override
    public void markOneAsRead(String notificationId) {
        mInteractor.markOneAsRead(notificationId, mListener);
    }

    @Override
    public void markAllAsRead() {
        mInteractor.markAllAsRead(mListener);
    }

    @Override
    public void getUnreadNumber() {
        mInteractor.getUnreadNumber(mListener);
    }

    @Override
    public void resetUnreadNumber() {
        mInteractor.resetUnreadNumber(mListener);
    }

    @Override
    public void deleteMessage(ItemNotificationModel itemNotificationModel) {
        mInteractor.deleteMessage(itemNotificationModel, mListener);
    }
}
