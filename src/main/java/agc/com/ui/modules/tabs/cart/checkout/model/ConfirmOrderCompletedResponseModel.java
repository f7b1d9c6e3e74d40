/*
 * Gson response whose orders list PageDeliveryMethodFragment flattens into delivery rows, and
 * whose group id travels with the chosen service.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the legacy checkout and confirm calls: the order group and its orders. totalFreeship is
 * the user's free-shipping count for the day, filled in by the app from a second call (-1 when that
 * answer was not a number).
 */
public class ConfirmOrderCompletedResponseModel {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    @SerializedName("orders")
    @Expose
    private List<OrderGroupInfoModel> orders;

    /**
     * transient keeps this app-side count out of Gson parsing and writing, so it stays 0 until
     * setTotalFreeship is called.
     */
    private transient int totalFreeship;

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }

    public List<OrderGroupInfoModel> getOrders() {
        return orders;
    }

    public int getTotalFreeship() {
        return totalFreeship;
    }

    public void setTotalFreeship(int totalFreeship) {
        this.totalFreeship = totalFreeship;
    }
}
