/*
 * One cart line in the create-order request: item, model, branch and quantity, plus any flash-sale
 * or wholesale prices and campaign ids that apply, serialized by Gson.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemVM {
    @Expose
    @SerializedName("itemId")
    public long itemId;
    @Expose
    @SerializedName("modelId")
    public Long modelId;
    @Expose
    @SerializedName("quantity")
    public long quantity;
    @Expose
    @SerializedName("branchId")
    public long branchId;
    @Expose
    @SerializedName("isFlashSale")
    public boolean isFlashSale;
    @Expose
    @SerializedName("canApplyFlashSale")
    public boolean canApplyFlashSale;

    @Expose
    @SerializedName("wholesalePricingId")
    public Long wholesalePricingId;

    /**
     * The boxed price and campaign fields start as null, so default Gson omits them when they are
     * not assigned.
     */
    @Expose
    @SerializedName("flashSaleCampaignId")
    public Long flashSaleCampaignId = null;

    @Expose
    @SerializedName("flashSaleNewPrice")
    public Double flashSaleNewPrice = null;
    @Expose
    @SerializedName("flashSaleOrgPrice")
    public Double flashSaleOrgPrice = null;

    @Expose
    @SerializedName("wholesaleNewPrice")
    public Double wholesaleNewPrice = null;

    @Expose
    @SerializedName("wholesaleOrgPrice")
    public Double wholesaleOrgPrice = null;

    @Expose
    @SerializedName("imeiSerial")
    public List<String> imeiSerial = null;

    @Expose
    @SerializedName("langKey")
    public String langKey;

    /**
     * bxgyId and giftType lack Expose, so a Gson instance limited to exposed fields drops them.
     */
    @SerializedName("bxgyId")
    public Long bxgyId = null;

    @SerializedName("giftType")
    public String giftType = null;
}
