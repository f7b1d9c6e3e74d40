/*
 * Screen callbacks for the three cancel outcomes and the read-notification result, on top of the
 * base MVP view.
 */
package agc.com.ui.general.module.list_ordered.order_success_product;

import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;

public interface OrderProductSuccessView extends ModulesBaseMVPView {

    void onCancelOrderSuccess();

    void onCancelOrderError();

    void onCannotCancel();

    void onReadResponse(boolean b);
}
