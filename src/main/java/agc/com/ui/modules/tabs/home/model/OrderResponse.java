/*
 * Holds one order as Gson reads it from the order history response: its id, its status string and
 * its product lines, each an OrderResponseItem, read through getters only.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order of the order history list, with its product lines.
 */
public class OrderResponse {

    /**
     * A primitive long, so an order whose response has no id key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("items")
    @Expose
    private List<OrderResponseItem> items;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public List<OrderResponseItem> getItems() {
        return items;
    }
}
