/*
 * Gson-mapped row for one partial delivery of an order, with tracking code, product count,
 * codAmount, status, shipping fee, deliveryBy and update date. Numeric fields stay 0 when the JSON
 * leaves them out. getViewType tags the row as DELIVERY_INFORMATION for the order history adapter.
 */
package agc.com.ui.modules.tabs.me.order_history.model;

import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;

import com.google.gson.annotations.SerializedName;

public class PartialDeliveryInfoModel extends BaseOrderHistoryModel {

    @SerializedName("trackingCode")
    public String trackingCode;

    @SerializedName("products")
    public int products = 0;

    @SerializedName("codAmount")
    public double codAmount = 0;

    @SerializedName("status")
    public String status;

    @SerializedName("shippingFee")
    public double shippingFee = 0;

    @SerializedName("deliveryBy")
    public String deliveryBy;

    @SerializedName("updateDate")
    public String updateDate;

    @Override
    public int getViewType() {
        return BaseOrderHistoryModel.DELIVERY_INFORMATION;
    }
}
