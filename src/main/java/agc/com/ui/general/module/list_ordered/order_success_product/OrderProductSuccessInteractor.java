/*
 * Each action reports through its own listener: cancelOrderImp ends in one of three callbacks,
 * readOrder in success or error, and loading goes through the base interactor's loadMainData.
 */
package agc.com.ui.general.module.list_ordered.order_success_product;

import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;

/**
 * Loads one order (through loadMainData), cancels it and marks its notification read.
 */
public interface OrderProductSuccessInteractor extends ModulesBaseInteractor {

    void cancelOrderImp(OnCancelOrderListener listener, long orderId);

    /**
     * Takes the notification id, not the order id.
     */
    void readOrder(OnReadOrder listener, long notifId);

    interface OnCancelOrderListener {
        void onCancelOrderSuccess();

        void onCancelOrderError();

        /**
         * The shop no longer lets the order be cancelled.
         */
        void onCannotCancel();
    }

    interface OnReadOrder {
        void onReadSuccess();

        void onReadError();
    }
}
