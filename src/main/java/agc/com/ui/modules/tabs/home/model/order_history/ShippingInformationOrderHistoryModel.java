/*
 * Row holding an order's delivery info. Unlike the other order history rows it has a setter, so
 * the shown receiver and address can be swapped after the row is built.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.ui.modules.tabs.home.model.DeliveryInfo;

/**
 * Order history row with the receiver and delivery address.
 */
public class ShippingInformationOrderHistoryModel extends BaseOrderHistoryModel {
    private DeliveryInfo deliveryInfo;

    public ShippingInformationOrderHistoryModel(int viewType, String id, DeliveryInfo deliveryInfo) {
        super(viewType, id);
        this.deliveryInfo = deliveryInfo;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
}
