/*
 * Holds a store discount code as Gson reads it, with its conditions nested as condition and value
 * models. All fields are public and mutable, with no getters, so callers read and change them
 * directly.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A discount code of the store. couponType is FIXED_AMOUNT, PERCENTAGE or FREE_SHIPPING, with
 * couponValue the amount, the percent or the shipping cap; freeShippingProviders lists the
 * providers of a free-shipping code, comma separated. Dates are UTC strings.
 */
public class StoreCouponModel {

    @SerializedName("discountCampaignId")
    @Expose
    public long discountCampaignId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("couponCode")
    @Expose
    public String couponCode;

    @SerializedName("couponType")
    @Expose
    public String couponType;

    /**
     * A string whatever the coupon type, so callers parse it as an amount, a percent or a cap
     * according to couponType.
     */
    @SerializedName("couponValue")
    @Expose
    public String couponValue;

    @SerializedName("activeDate")
    @Expose
    public String activeDate;

    @SerializedName("expiredDate")
    @Expose
    public String expiredDate;

    @SerializedName("freeShippingProviders")
    @Expose
    public String freeShippingProviders;

    /**
     * Primitive flags default to false when their keys are missing, and couponTotal defaults to 0.
     */
    @SerializedName("couponLimitedUsage")
    @Expose
    public boolean couponLimitedUsage;

    @SerializedName("couponLimitToOne")
    @Expose
    public boolean couponLimitToOne;

    @SerializedName("couponTotal")
    @Expose
    public long couponTotal;

    /**
     * Null when the code has no conditions key. Each condition carries its own list of values.
     */
    @SerializedName("conditions")
    @Expose
    public List<StoreCouponConditionModel> conditions;

    /**
     * One condition of the code: conditionType (e.g. MINIMUM_REQUIREMENTS, APPLIES_TO,
     * APPLIES_TO_BRANCH, PLATFORM) with the chosen conditionOption and its values.
     */
    public static class StoreCouponConditionModel {

        @SerializedName("conditionType")
        @Expose
        public String conditionType;

        @SerializedName("conditionOption")
        @Expose
        public String conditionOption;

        /**
         * Values are strings even when they hold an amount or an id.
         */
        @SerializedName("values")
        @Expose
        public List<StoreCouponConditionValueModel> values;
    }

    /**
     * One value of a condition, such as a minimum amount, a product or a branch.
     */
    public static class StoreCouponConditionValueModel {

        @SerializedName("conditionValue")
        @Expose
        public String conditionValue;
    }
}
