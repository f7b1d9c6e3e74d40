/*
 * Holds the server's answer to a buy-X-get-Y cart check as Gson reads it. Callers walk getItems
 * and pair each CheckedItem with a cart line by its compareId. The class has getters only, so its
 * content comes only from the response.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the buy-X-get-Y cart check: for each cart line, the promotions it can join.
 */
public class GsBxgyCheckCartResponse {

    @SerializedName("items")
    @Expose
    private List<CheckedItem> items;

    public List<CheckedItem> getItems() {
        return items;
    }

    /**
     * One checked cart line, matched to the cart by compareId ("itemId" or "itemId_modelId").
     */
    public static class CheckedItem {

        @SerializedName("compareId")
        @Expose
        private String compareId;

        @SerializedName("promoInfos")
        @Expose
        private List<PromoInfo> promoInfos;

        /**
         * Gson leaves this null when the response has no selected promotion, so check it before
         * use.
         */
        @SerializedName("selectedPromoInfo")
        @Expose
        private PromoInfo selectedPromoInfo;

        /**
         * A primitive long, so a response that omits it reads as 0 rather than null.
         */
        @SerializedName("availablePromotion")
        @Expose
        private long availablePromotion;

        public String getCompareId() {
            return compareId;
        }

        public List<PromoInfo> getPromoInfos() {
            return promoInfos;
        }

        public PromoInfo getSelectedPromoInfo() {
            return selectedPromoInfo;
        }

        public long getAvailablePromotion() {
            return availablePromotion;
        }
    }
}
