/*
 * Gson request body for one cart line of the wholesale pricing check; the fields are set one by
 * one and sent under their serialized names.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line sent to the wholesale pricing check: which item and model, where, how many, and
 * for which store, channel and user.
 */
public class CheckWholesalePricingRequestModel {
    /**
     * branchId is the only field with a getter; the app writes the others and only serialization
     * reads them.
     */
    @Expose
    @SerializedName("branchId")
    private Long branchId;

    @Expose
    @SerializedName("itemId")
    private Long itemId;

    @Expose
    @SerializedName("modelId")
    private Long modelId;

    @Expose
    @SerializedName("quantity")
    private Long quantity;

    @Expose
    @SerializedName("saleChannel")
    private String saleChannel;

    /**
     * The boxed fields may stay null and are then left out by Gson's default settings. storeId is
     * a primitive, so it is always sent, as 0 when never set.
     */
    @Expose
    @SerializedName("storeId")
    private long storeId;

    @Expose
    @SerializedName("userId")
    private String userId;

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
