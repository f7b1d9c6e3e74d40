/*
 * One cart line in a request body: item and variation ids, branch, price, quantity, wholesale
 * pricing id and an IMEI/serial list, filled through setters and serialized by Gson.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemRequestModel {

    @SerializedName("itemId")
    @Expose
    private Long itemId;
    /**
     * The variation id is sent under the JSON name modelId.
     */
    @SerializedName("modelId")
    @Expose
    private Long variationId;
    @SerializedName("branchId")
    @Expose
    private long branchId;
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("wholesalePricingId")
    @Expose
    private Long wholesalePricingId;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("imeiSerial")
    @Expose
    private List<String> imeiSerial;

    /**
     * This field has no Expose annotation, so a Gson instance that excludes unexposed fields
     * leaves it out; it is also the only field set directly rather than through a setter.
     */
    @SerializedName("priceAfterDiscount")
    public double priceAfterDiscount = 0;

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The setter takes a primitive, so the id is non-null once it is called and null until then.
     */
    public void setVariationId(long variationId) {
        this.variationId = variationId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setWholesalePricingId(Long wholesalePricingId) {
        this.wholesalePricingId = wholesalePricingId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setImeiSerial(List<String> imeiSerial) {
        this.imeiSerial = imeiSerial;
    }
}
