/*
 * Error details from checkout: an overall error key, a promotion id and a list of item errors
 * whose params name the item, model, branch, quantity and remaining quantity.
 * ErrorParamsModel.getCompareId joins those ids into one key.
 */
package agc.com.ui.modules.partner.create_order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutErrorParams {

    /**
     * Gson builds this class through its implicit no-argument constructor, so a missing errorKey
     * stays an empty string rather than null.
     */
    @SerializedName("errorKey")
    public String errorKey = "";

    @Expose
    @SerializedName("itemErrors")
    public List<CartItemErrorModel> itemErrors;

    @SerializedName("bxgyId")
    public long bxgyId;

    public static class CartItemErrorModel {
        @Expose
        @SerializedName("params")
        public ErrorParamsModel params;
        @Expose
        @SerializedName("message")
        public String message;

    }

    public static class ErrorParamsModel {
        @Expose
        @SerializedName("itemId")
        public Long itemId;
        @Expose
        @SerializedName("modelId")
        public Long modelId;
        @Expose
        @SerializedName("quantity")
        public Long quantity;
        @Expose
        @SerializedName("remainingQuantity")
        public Integer remainingQuantity;
        @SerializedName("errorKey")
        public String errorKey = null;
        @SerializedName("branchId")
        public Long branchId = null;
        @SerializedName("bxgyId")
        public Long bxgyId;

        /**
         * Joins itemId with each of modelId, bxgyId and branchId that is present and not negative,
         * in that order, using underscores. For example, item 12, model 5, no promotion and branch
         * 3 give 12_5_3. A null itemId becomes the text null.
         */
        public String getCompareId() {
            StringBuilder compareId = new StringBuilder(String.valueOf(itemId));
            if (modelId != null && modelId > -1) {
                compareId.append("_").append(modelId);
            }
            if (bxgyId != null && bxgyId > -1) {
                compareId.append("_").append(bxgyId);
            }
            if (branchId != null && branchId > -1) {
                compareId.append("_").append(branchId);
            }
            return compareId.toString();
        }
    }
}
