/*
 * Gson fills the serialized fields from cart JSON and can write them back under the same keys. The
 * Java names differ from the keys for id and price, so anything that looks up fields by JSON key
 * must use the SerializedName value. After parsing, only appliedWholesaleCampaign can change, and
 * only through its setter.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A selected cart line as the cart edits and discount checks use it: the cart line id, the item,
 * model and branch, quantity and prices, and whether a flash sale, a promotion or a wholesale
 * campaign already applies to it.
 */
public class EditShoppingCartItemModel {
    /**
     * The JSON key is "id", not "shopCartItemId".
     */
    @Expose
    @SerializedName("id")
    private Long shopCartItemId;

    @Expose
    @SerializedName("itemId")
    private Long itemId;

    @Expose
    @SerializedName("modelId")
    private Long modelId;

    @Expose
    @SerializedName("branchId")
    private Long branchId;

    @Expose
    @SerializedName("quantity")
    private Long quantity;

    /**
     * The JSON key is "price", not "itemPrice".
     */
    @Expose
    @SerializedName("price")
    private Double itemPrice;

    @Expose
    @SerializedName("discountedPrice")
    private Double discountedPrice;

    @Expose
    @SerializedName("giftType")
    private String giftType;

    /**
     * Primitive, like inPromotion below, so a missing flag parses as false.
     */
    @Expose
    @SerializedName("flashSale")
    private boolean flashSale;

    @Expose
    @SerializedName("inPromotion")
    private boolean inPromotion;

    /**
     * Set on the app side only, after the wholesale campaign check.
     */
    private transient boolean appliedWholesaleCampaign;

    public Long getShopCartItemId() {
        return shopCartItemId;
    }

    public Long getItemId() {
        return itemId;
    }

    public Long getModelId() {
        return modelId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public Long getQuantity() {
        return quantity;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getGiftType() {
        return giftType;
    }

    public boolean isFlashSale() {
        return flashSale;
    }

    public boolean inPromotion() {
        return inPromotion;
    }

    public boolean isAppliedWholesaleCampaign() {
        return appliedWholesaleCampaign;
    }

    /**
     * The flag is transient and has no Expose, so Gson skips it when reading and when writing. It
     * is always false on a freshly parsed object and is never sent to the server.
     */
    public void setAppliedWholesaleCampaign(boolean appliedWholesaleCampaign) {
        this.appliedWholesaleCampaign = appliedWholesaleCampaign;
    }
}
