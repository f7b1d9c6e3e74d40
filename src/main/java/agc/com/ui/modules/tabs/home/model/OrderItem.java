/*
 * Holds one order line as Gson reads it: pricing, quantity, model, gift and IMEI data, its
 * promotion link and its discount lines, all read only through getters. A buy-X-get-Y line can be
 * read at two depths. getBxgyId gives just the promotion id, while getGsOrderBXGYDTO gives the
 * nested object with name, type and gift flag. canReview is declared after the getters but is
 * parsed like the other fields.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount;
import agc.com.ui.modules.tabs.me.order_history.model.OrderItemImei;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One product line of an order. modelId is 0 for an item without models. A line bought through a
 * buy-X-get-Y promotion carries bxgyId and the promotion in gsOrderBXGYDTO.
 */
public class OrderItem {

    @SerializedName("itemId")
    @Expose
    private long itemId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private AmazonImageModel image;

    /**
     * price, priceAfterDiscount and totalAmount are stored as sent and nothing here multiplies
     * them. A line of quantity 2 at priceAfterDiscount 80000 shows whatever totalAmount the
     * response sent, not a locally computed 160000.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("priceAfterDiscount")
    @Expose
    private double priceAfterDiscount;

    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;

    @SerializedName("quantity")
    @Expose
    private long quantity;

    /**
     * A primitive long, so a missing modelId and an item without models both read as 0.
     */
    @SerializedName("modelId")
    @Expose
    private long modelId;

    @SerializedName("modelName")
    @Expose
    private String modelName;

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    @SerializedName("giftType")
    @Expose
    private String giftType;

    /**
     * A primitive double, so a line whose response lacks the key reads as 0.0.
     */
    @SerializedName("flashSaleAmount")
    @Expose
    private double flashSaleAmount;

    @SerializedName("inventoryManageType")
    @Expose
    private String inventoryManageType;

    /**
     * Declared as ArrayList rather than List, and Gson builds an ArrayList for it; it stays null
     * when the response has no IMEIs for the line.
     */
    @SerializedName("orderItemIMEIs")
    @Expose
    private ArrayList<OrderItemImei> orderItemIMEIs;

    /**
     * Boxed, so a line outside any buy-X-get-Y promotion can carry null here.
     */
    @SerializedName("bxgyId")
    @Expose
    private Long bxgyId;

    @SerializedName("gsOrderBXGYDTO")
    @Expose
    private GsOrderBXGYDTO gsOrderBXGYDTO;

    @SerializedName("itemTotalDiscounts")
    @Expose
    private List<ItemTotalDiscount> itemTotalDiscounts;

    public long getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public AmazonImageModel getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public long getQuantity() {
        return quantity;
    }

    public long getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public String getGiftType() {
        return giftType;
    }

    public double getFlashSaleAmount() {
        return flashSaleAmount;
    }

    public String getInventoryManageType() {
        return inventoryManageType;
    }

    public ArrayList<OrderItemImei> getOrderItemIMEIs() {
        return orderItemIMEIs;
    }

    public Long getBxgyId() {
        return bxgyId;
    }

    public GsOrderBXGYDTO getGsOrderBXGYDTO() {
        return gsOrderBXGYDTO;
    }

    public List<ItemTotalDiscount> getItemTotalDiscounts() {
        return itemTotalDiscounts;
    }

    @SerializedName("canReview")
    @Expose
    private boolean canReview;

    /**
     * Returns the parsed flag, which is false when the response lacks the key.
     */
    public boolean canReview() {
        return canReview;
    }

    /**
     * The buy-X-get-Y promotion of the line; isGift tells a gift from a bought item.
     */
    public static class GsOrderBXGYDTO {

        @SerializedName("bxgyId")
        @Expose
        private Long bxgyId;

        @SerializedName("bxgyName")
        @Expose
        private String bxgyName;

        @SerializedName("promotionType")
        @Expose
        private String promotionType;

        /**
         * A primitive boolean: a missing isGift reads as false, so the line counts as a bought
         * item.
         */
        @SerializedName("isGift")
        @Expose
        private boolean isGift;

        public Long getBxgyId() {
            return bxgyId;
        }

        public String getBxgyName() {
            return bxgyName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public boolean isGift() {
            return isGift;
        }
    }
}
