/*
 * Gson fills one failed item's error code and its details; the nested ItemErrorParam repeats name,
 * image, model, price and quantity as a second object. Boxed Double and Long fields stay null when
 * their key is missing, so callers must check them before unboxing.
 */
package agc.com.ui.general.model.buy_link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One buy link item that could not be checked out, with its error code in message (e.g.
 * "error.item.outOfStock"). itemErrorParam, when present, holds the item details as the server
 * knows them now.
 */
public class BuyLinkItemErrorModel {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("modelName")
    private String modelName;

    /**
     * Boxed, so a missing price reads as null rather than 0.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("quantity")
    private Long quantity;

    /**
     * Primitive, unlike quantity: a missing key gives 0, the same as a sent 0.
     */
    @Expose
    @SerializedName("remainingQuantity")
    private long remainingQuantity;

    @Expose
    @SerializedName("conversionUnitName")
    private String conversionUnitName;

    /**
     * Null when the server sends no current details for the item.
     */
    @Expose
    @SerializedName("itemErrorParam")
    private ItemErrorParam itemErrorParam;

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getModelName() {
        return modelName;
    }

    public Double getPrice() {
        return price;
    }

    public Long getQuantity() {
        return quantity;
    }

    public long getRemainingQuantity() {
        return remainingQuantity;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public ItemErrorParam getItemErrorParam() {
        return itemErrorParam;
    }

    /**
     * Static nested so Gson can create it on its own; it has no message or remaining quantity,
     * only the item's descriptive fields.
     */
    public static class ItemErrorParam {
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("modelName")
        private String modelName;

        /**
         * Boxed like the outer price and quantity, so each may be null.
         */
        @Expose
        @SerializedName("price")
        private Double price;

        @Expose
        @SerializedName("quantity")
        private Long quantity;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getModelName() {
            return modelName;
        }

        public Double getPrice() {
            return price;
        }

        public Long getQuantity() {
            return quantity;
        }
    }
}
