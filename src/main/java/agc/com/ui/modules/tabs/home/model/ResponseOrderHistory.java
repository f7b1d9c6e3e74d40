/*
 * Wraps one page of the order history: the orders of that page and a summary whose counts label
 * the status tabs. Gson reads both, and they are exposed only through getters.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the filtered order list, with the order counts of every status tab.
 */
public class ResponseOrderHistory {

    /**
     * Null, not an empty list, when the response has no responses key.
     */
    @SerializedName("responses")
    @Expose
    private List<OrderResponse> responses;

    /**
     * A response without a summary key leaves this null.
     */
    @SerializedName("orderListSummaryVM")
    @Expose
    private OrderListSummaryVM orderListSummaryVM;

    public List<OrderResponse> getResponses() {
        return responses;
    }

    public OrderListSummaryVM getOrderListSummaryVM() {
        return orderListSummaryVM;
    }

    /**
     * Number of orders in each status tab of the order history.
     */
    public static class OrderListSummaryVM {

        /**
         * Each count is a primitive int, so a count missing from the summary reads as 0 rather
         * than null.
         */
        @SerializedName("orderCount")
        @Expose
        private int orderCount;

        @SerializedName("toConfirmCount")
        @Expose
        private int toConfirmCount;

        @SerializedName("shippedCount")
        @Expose
        private int shippedCount;

        @SerializedName("deliveryCount")
        @Expose
        private int deliveryCount;

        @SerializedName("cancelledCount")
        @Expose
        private int cancelledCount;

        public int getOrderCount() {
            return orderCount;
        }

        public int getToConfirmCount() {
            return toConfirmCount;
        }

        public int getShippedCount() {
            return shippedCount;
        }

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public int getCancelledCount() {
            return cancelledCount;
        }
    }
}
