/*
 * Fetches one order, attaches its delivery city name, and cancels the order or marks its
 * notification read through the market service, reporting each outcome to listener callbacks.
 * Every request goes through RxFunctions.applyIOSchedulersSingle and a DisposableSingleObserver,
 * so results arrive asynchronously and no disposable is kept. The order id given to the
 * constructor is the one sent by both the fetch and the cancel request. A successful fetch leads
 * into the city lookup, which may make a second request before the listener hears anything. It
 * also starts a notification-bell check that writes its result to the market cache.
 */
package agc.com.ui.general.module.list_ordered.order_success_product;

import agc.com.fcm.badge.BadgeController;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;
import agc.com.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OrderProductSuccessInteractorImp implements OrderProductSuccessInteractor {

    /**
     * Fixed at construction; loadMainData and cancelOrderImp both send this value to the server.
     */
    private long id;

    public OrderProductSuccessInteractorImp(long id) {
        this.id = id;
    }

    /**
     * The page argument is not read; one order is fetched by id. The listener's onSuccess is
     * reached only through loadCityName, so the order is delivered only after its city-name step
     * has finished.
     */
    @Override
    public void loadMainData(final ModulesBaseInteractor.OnResponseListener listener, int page) {
        GoSellApi.getMarketService().getOrderById(id)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<OrderModel>>() {
                    @Override
                    public void onSuccess(Response<OrderModel> responses) {
                        // A missing response, a non-2xx status or an empty body counts as failure;
                        // transport errors arrive in onError below instead.
                        if (responses != null && responses.isSuccessful()
                                && responses.body() != null) {
                            loadCityName(listener, responses.body());
                            // Runs right after loadCityName starts, not after it finishes, because
                            // the city lookup may still be in flight.
                            checkNotificationBell();
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }

    private void loadCityName(final ModulesBaseInteractor.OnResponseListener listener,
                              final OrderModel orderInfo) {
        // Without a location code there is no city to resolve, so the whole load is reported as an
        // error even though the order itself arrived.
        if (orderInfo == null || orderInfo.getDeliveryInfo() == null || orderInfo.getDeliveryInfo().getLocationCode() == null) {
            listener.onError();
        } else {
            // Uppercased before both the local and the remote lookup, so a code sent in lower case
            // is matched in upper case.
            final String cityCode = orderInfo.getDeliveryInfo().getLocationCode().toUpperCase();
            ISO3166Model model = AppUtils.extractCityISO3166Model(cityCode);

            // A null result means no local match, so the server is asked; a local hit answers at
            // once with no request.
            if (model == null) {
                GoSellApi.getMarketService().getCityByCode(cityCode)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                            @Override
                            public void onSuccess(Response<ISO3166Model> model) {
                                // An unsuccessful or empty lookup still delivers the order, just
                                // without a city name; only a thrown error fails the load.
                                if (model != null && model.isSuccessful() && model.body() != null) {
                                    orderInfo.getDeliveryInfo().setCityName(model.body().getDisplayName());
                                }
                                listener.onSuccess(orderInfo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                listener.onError();
                            }
                        });
            } else {
                orderInfo.getDeliveryInfo().setCityName(model.getDisplayName());
                listener.onSuccess(orderInfo);
            }
        }
    }

    /**
     * Maps the outcome to exactly one of three callbacks: success, cannot-cancel, or general
     * error.
     */
    @Override
    public void cancelOrderImp(final OnCancelOrderListener listener, long orderId) {
        GoSellApi.getMarketService().cancelOrder(id)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<OrderDetailModel>>() {
                    @Override
                    public void onSuccess(Response<OrderDetailModel> response) {
                        if (response != null && response.isSuccessful() &&
                                response.body() != null) {
                            listener.onCancelOrderSuccess();
                        } else if (response.code() == 400) {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // getString throws JSONException when message is absent, which
                                // lands in the catch and falls through to onCancelOrderError.
                                if (jObjError.getString("message").contains("cancellable")) {
                                    listener.onCannotCancel();
                                    // Returning here stops the generic error callback below from
                                    // also firing.
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Reached when the 400 body cannot be read, is not JSON, lacks
                            // message, or has a message that does not mention cancellable.
                            listener.onCancelOrderError();
                        } else {
                            listener.onCancelOrderError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onCancelOrderError();
                    }
                });
    }

    @Override
    public void readOrder(final OnReadOrder listener, long notifId) {
        // The app badge is cleared before the request is sent, so it stays at zero even if marking
        // the notification read fails.
        BadgeController.setBadge(0);
        GoSellApi.getMarketService().readOrder(notifId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful() &&
                                response.body() != null) {
                            listener.onReadSuccess();
                        } else if (response.code() == 400) {
                            listener.onReadError();
                        } else {
                            listener.onReadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onReadError();
                    }
                });
    }

    /**
     * Asks the server to clear the notification bell only when the cached NotificationCount is 1
     * or less. With a count of 3 nothing is sent; with 1 or 0 the request goes out, and the cache
     * is set to 0 only on a 2xx reply.
     */
    private void checkNotificationBell() {
        int notifCount = GoSellCacheHelper.getMarketCache().getInt("NotificationCount");
        if (notifCount <= 1) {
            GoSellApi.getMarketService().clearNotificationBell().compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<String>>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()) {
                                GoSellCacheHelper.getMarketCache().putInt("NotificationCount", 0);
                            }
                        }

                        // Failures are ignored, and the cached count keeps its old value.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
}
