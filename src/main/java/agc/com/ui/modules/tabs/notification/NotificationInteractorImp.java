/*
 * Makes the notification network calls against the market service and reports each outcome to a
 * NotificationView. Every method follows the same steps: get a Single of a Retrofit response,
 * apply the shared scheduler transformer from RxFunctions, and subscribe with a
 * DisposableSingleObserver. A non-successful HTTP response or a thrown error goes to the error
 * callback, and a successful one goes to the success callback. The disposables are not kept, so
 * each request runs to completion and reports to the listener it captured. A null listener turns
 * every callback into a no-op.
 */
package agc.com.ui.modules.tabs.notification;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.MessageModel;
import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class NotificationInteractorImp implements NotificationInteractor {
    @Override
    public void loadNotifications(long shopId, final int page, final NotificationView listener) {
        // The page is sent as given; the activity counts pages from 0.
        GoSellApi.getMarketService()
                .getNotificationList(shopId, page)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<List<MessageModel>>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<List<MessageModel>> response) {
                        if (listener == null) return;
                        // A null or empty body is reported as an error, not as an empty success.
                        // The activity relies on this both for the empty-inbox view and for
                        // stepping the page index back at the end of the list.
                        if (response == null || !response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                            listener.onLoadNotificationsError();
                            return;
                        }
                        listener.onLoadNotificationsSuccess(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) return;
                        // Network failures and exceptions go to the same error callback as HTTP
                        // failures, so the view cannot tell them apart.
                        listener.onLoadNotificationsError();
                    }
                });
    }

    @Override
    public void markOneAsRead(final String notificationId, final NotificationView listener) {
        GoSellApi.getMarketService()
                .markOneAsRead(notificationId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<String>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<String> response) {
                        if (listener == null) return;
                        if (response == null || !response.isSuccessful()) {
                            listener.onMarkOneAsReadError();
                            return;
                        }
                        // Hands back the id it was given so the adapter can update that one row;
                        // the response body is not read.
                        listener.onMarkOneAsReadSuccess(notificationId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) return;
                        listener.onMarkOneAsReadError();
                    }
                });
    }

    @Override
    public void markAllAsRead(final NotificationView listener) {
        GoSellApi.getMarketService()
                .markAllAsRead()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<String>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<String> response) {
                        if (listener == null) return;
                        if (response == null || !response.isSuccessful()) {
                            listener.onMarkAllAsReadError();
                            return;
                        }
                        // Only the HTTP status is checked; the body is ignored.
                        listener.onMarkAllAsReadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) return;
                        listener.onMarkAllAsReadError();
                    }
                });
    }

    @Override
    public void getUnreadNumber(final NotificationView listener) {
        GoSellApi.getMarketService()
                .getUnreadNumber()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<Integer>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<Integer> response) {
                        if (listener == null) return;
                        if (response == null || !response.isSuccessful()) {
                            listener.onGetUnreadNumberError();
                            return;
                        }
                        // The Integer body is unboxed into the int parameter, so a successful
                        // response has to carry a number.
                        listener.onGetUnreadNumberSuccess(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) return;
                        listener.onGetUnreadNumberError();
                    }
                });
    }

    @Override
    public void resetUnreadNumber(final NotificationView listener) {
        GoSellApi.getMarketService()
                .resetUnreadNumber()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<String>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<String> response) {
                        if (listener == null) return;
                        if (response == null || !response.isSuccessful()) {
                            listener.onResetUnreadNumberError();
                            return;
                        }
                        listener.onResetUnreadNumberSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) return;
                        listener.onResetUnreadNumberError();
                    }
                });
    }

    @Override
    public void deleteMessage(final ItemNotificationModel itemNotificationModel, final NotificationView listener) {
        // Only the model's id is sent to the server; the whole model is returned on success so the
        // adapter can remove that exact row.
        GoSellApi.getMarketService()
                .deleteMessage(itemNotificationModel.getId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<retrofit2.Response<String>>() {
                    @Override
                    public void onSuccess(retrofit2.Response<String> response) {
                        if (listener == null) return;
                        if (response == null || !response.isSuccessful()) {
                            listener.onDeleteMessageError();
                            return;
                        }
                        listener.onDeleteMessageSuccess(itemNotificationModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) return;
                        listener.onDeleteMessageError();
                    }
                });
    }
}
