/*
 * Gson model of one item line, plus two client-side fields, isShowBxgyLabel and reOrderItemError.
 * These carry no @SerializedName or @Expose and are set through their setters after parsing. The
 * amounts are primitive doubles, so missing values read as 0. getCompareId builds the string used
 * to pair this line with a re-order error.
 */
package agc.com.ui.modules.tabs.home.model.partner_order;

import agc.com.shared.model.ReOrderItemError;
import agc.com.ui.modules.tabs.home.model.OrderItem;
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One product line of a partner order. variationId is 0 or less for an item without variation. A
 * line of a buy-X-get-Y promotion carries the promotion in gsOrderBXGYDTO; the list shows the
 * promotion name on the group's first paid line (isShowBxgyLabel) and a failed re-order keeps its
 * error here.
 */
public class PartnerOrderItemModel {

    @SerializedName("itemId")
    @Expose
    private long itemId;

    /**
     * Primitive, so an absent variationId reads 0 and the line counts as having no variation.
     */
    @SerializedName("variationId")
    @Expose
    private long variationId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("variationName")
    @Expose
    private String variationName;

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    @SerializedName("quantity")
    @Expose
    private long quantity;

    /**
     * price, priceAfterDiscount and totalAmount are taken as sent; nothing here derives one from
     * another.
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

    /**
     * Per-line discounts; null when the key is absent.
     */
    @SerializedName("itemTotalDiscounts")
    @Expose
    private List<ItemTotalDiscount> itemTotalDiscounts;

    /**
     * Null when the response has no gsOrderBXGYDTO for this line.
     */
    @SerializedName("gsOrderBXGYDTO")
    @Expose
    private OrderItem.GsOrderBXGYDTO gsOrderBXGYDTO;

    public long getItemId() {
        return itemId;
    }

    public long getVariationId() {
        return variationId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVariationName() {
        return variationName;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public long getQuantity() {
        return quantity;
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

    public List<ItemTotalDiscount> getItemTotalDiscounts() {
        return itemTotalDiscounts;
    }

    public OrderItem.GsOrderBXGYDTO getGsOrderBXGYDTO() {
        return gsOrderBXGYDTO;
    }

    /**
     * Client-side flag that starts false, so no label shows until setShowBxgyLabel is called.
     */
    private boolean isShowBxgyLabel;

    /**
     * Null until a failed re-order attaches its error through setReOrderItemError.
     */
    private ReOrderItemError reOrderItemError;

    public boolean isShowBxgyLabel() {
        return isShowBxgyLabel;
    }

    public void setShowBxgyLabel(boolean showBxgyLabel) {
        isShowBxgyLabel = showBxgyLabel;
    }

    public ReOrderItemError getReOrderItemError() {
        return reOrderItemError;
    }

    public void setReOrderItemError(ReOrderItemError reOrderItemError) {
        this.reOrderItemError = reOrderItemError;
    }

    /**
     * Same key as ReOrderItemError: the item id followed by the variation id when there is one,
     * e.g. item 12 with variation 3 gives "123".
     */
    public String getCompareId() {
        // The parenthesized part is a String, so + concatenates rather than adds. For example,
        // item 12 with variation 0 or -1 gives "12", and item 7 with variation 45 gives "745".
        return itemId + (variationId > 0 ? String.valueOf(variationId) : "");
    }
}
