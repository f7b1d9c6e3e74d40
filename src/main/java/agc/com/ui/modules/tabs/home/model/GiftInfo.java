/*
 * Gson model of the gift side, whose comboInfo entries carry both JSON data and screen selection.
 * The caller scales maxQty from maxQuantityOrg through setMaxQty. Each ComboInfo.calculatePrice
 * reads giftMethod and methodValue from here. getTotalQuantityGift adds up the chosen quantities
 * so they can be compared with maxQty.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The gift side of a buy-X-get-Y promotion: the gift items, how many may be taken per fulfilled
 * condition, and how they are priced (giftMethod FREE, DISCOUNT_PERCENTAGE or DISCOUNT_FIX_AMOUNT
 * with methodValue).
 */
public class GiftInfo {

    @SerializedName("comboInfo")
    @Expose
    private List<ComboInfo> comboInfo;

    /**
     * Gifts allowed now; callers set it to maxQuantityOrg times the number of fulfilled conditions.
     */
    @SerializedName("maxQty")
    @Expose
    private int maxQty;

    /**
     * Gifts allowed for one fulfilled condition.
     */
    @SerializedName("maxQuantityOrg")
    @Expose
    private int maxQuantityOrg;

    @SerializedName("giftMethod")
    @Expose
    private String giftMethod;

    @SerializedName("methodValue")
    @Expose
    private double methodValue;

    public List<ComboInfo> getComboInfo() {
        return comboInfo;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public int getMaxQuantityOrg() {
        return maxQuantityOrg;
    }

    public void setMaxQuantityOrg(int maxQuantityOrg) {
        this.maxQuantityOrg = maxQuantityOrg;
    }

    public String getGiftMethod() {
        return giftMethod;
    }

    public double getMethodValue() {
        return methodValue;
    }

    /**
     * Quantity of all selected gifts, e.g. two selected gifts of 1 and 2 give 3.
     */
    public int getTotalQuantityGift() {
        int total = 0;
        // A promotion whose JSON has no gift entries leaves the list null, which counts as 0
        // gifts.
        if (comboInfo != null) {
            for (ComboInfo gift : comboInfo) {
                // Unselected entries are skipped even if they keep a buying quantity, so
                // deselecting an entry removes it from the total.
                if (gift.isSelected()) {
                    total += gift.getBuyingQuantity();
                }
            }
        }
        return total;
    }
}
