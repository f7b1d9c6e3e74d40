/*
 * The body of an add-to-cart call. The caller builds it through setters and Gson serializes it
 * under the @SerializedName names, with @Expose marking each field for a Gson that honours it.
 * Every field is boxed, so a field the caller never sets stays null.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line added to the cart. Fields left null are not sent.
 */
public class AddCartRequest {

    @SerializedName("itemId")
    @Expose
    private Long itemId;

    @SerializedName("modelId")
    @Expose
    private String modelId;

    @SerializedName("branchId")
    @Expose
    private Long branchId;

    /**
     * Boxed like the ids, so an unset quantity stays null instead of 0.
     */
    @SerializedName("quantity")
    @Expose
    private Long quantity;

    @SerializedName("bxgyId")
    @Expose
    private Long bxgyId;

    @SerializedName("giftType")
    @Expose
    private String giftType;

    @SerializedName("redeemCampaignId")
    @Expose
    private Long redeemCampaignId;

    @SerializedName("langKey")
    @Expose
    private String langKey;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    /**
     * Takes a primitive long and boxes it on store, so once this is called, bxgyId cannot be set
     * back to null through it.
     */
    public void setBxgyId(long bxgyId) {
        this.bxgyId = bxgyId;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public Long getRedeemCampaignId() {
        return redeemCampaignId;
    }

    public void setRedeemCampaignId(Long redeemCampaignId) {
        this.redeemCampaignId = redeemCampaignId;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }
}
