/*
 * Gson model of an order group: the group id, the ids of its orders and the total price.
 * totalPrice is a boxed Double and is null when the key is absent. id is a primitive long and
 * reads 0 when absent.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Orders placed together in one checkout and paid by one bank transfer.
 */
public class BCOrderGroupModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("orderIds")
    @Expose
    private List<Long> orderIds;

    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    public long getId() {
        return id;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }
}
