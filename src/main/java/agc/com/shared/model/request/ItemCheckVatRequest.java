/*
 * Write-only request line: callers fill it through setters and Gson serializes the fields. It has
 * no getters, so nothing in the app reads the values back from it.
 */
package agc.com.shared.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line of a VAT or coupon check.
 */
public class ItemCheckVatRequest {
    /**
     * Under Gson's default settings, a boxed id left null is left out of the JSON; the primitive
     * fields below are always sent.
     */
    @SerializedName("itemId")
    @Expose
    private Long itemId;

    @SerializedName("modelId")
    @Expose
    private Long modelId;

    @SerializedName("branchId")
    @Expose
    private Long branchId;

    /**
     * price and priceAfterDiscount are sent side by side, e.g. 100 and 80 for a 20 percent
     * discount. No relation between them is enforced here.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("priceAfterDiscount")
    @Expose
    private double priceAfterDiscount;

    /**
     * Unset, it is sent as 0, so set it before serializing.
     */
    @SerializedName("quantity")
    @Expose
    private long quantity;

    /**
     * A primitive, so it is always sent, as false when never set.
     */
    @SerializedName("flashSale")
    @Expose
    private boolean flashSale;

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceAfterDiscount(double priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setFlashSale(boolean flashSale) {
        this.flashSale = flashSale;
    }
}
