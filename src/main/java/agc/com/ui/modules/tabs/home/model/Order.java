/*
 * Keeps only an order's id and item lines as Gson reads them. An absent id reads as 0, and an
 * absent orderItems stays null.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order as attached to a notification, or a service booking's detail.
 */
public class Order {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("orderItems")
    @Expose
    private List<OrderItem> orderItems;

    public long getId() {
        return id;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }
}
