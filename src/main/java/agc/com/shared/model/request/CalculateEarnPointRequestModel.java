/*
 * Gson request body holder; its nested item class carries one line for each selected cart item.
 */
package agc.com.shared.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the earn-point calculation for the selected cart items.
 */
public class CalculateEarnPointRequestModel {

    /**
     * One cart line: price is the unit price, quantity is sent beside it.
     */
    public static class EarnPointItemModel {
        /**
         * Under Gson's default settings, boxed ids left null are dropped from the JSON. quantity
         * and price are primitives, so they are always sent, as 0 when unset.
         */
        @SerializedName("itemId")
        @Expose
        public Long itemId;

        @SerializedName("modelId")
        @Expose
        public Long modelId;

        @SerializedName("branchId")
        @Expose
        public Long branchId;

        @SerializedName("quantity")
        @Expose
        public long quantity;

        /**
         * Example: quantity 3 at price 10.5 describes a line worth 31.5.
         */
        @SerializedName("price")
        @Expose
        public double price;
    }
}
