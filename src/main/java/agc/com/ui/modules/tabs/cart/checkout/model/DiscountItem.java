/*
 * Holds one discount line that Gson reads from JSON and that Android components can pass to each
 * other as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in the
 * same order, with the nested GsDirectDiscount last. CREATOR is how the platform rebuilds single
 * instances and arrays. There are only getters, so values come either from Gson or from a parcel,
 * and nothing changes them afterwards.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One discount applied to an order or an order item: a coupon, a wholesale rule (for itemId and
 * modelId; a null or -1 modelId means the whole item), a membership discount or a direct discount.
 * promoAmount is the money it takes off.
 */
public class DiscountItem implements Parcelable {
    @SerializedName("itemId")
    @Expose
    private Long itemId;

    @SerializedName("modelId")
    @Expose
    private Long modelId;

    /**
     * Primitive, so a discount whose JSON has no promoAmount reads as 0 rather than null.
     */
    @SerializedName("promoAmount")
    @Expose
    private double promoAmount;

    @SerializedName("wholesaleType")
    @Expose
    private String wholesaleType;

    @SerializedName("wholesaleValue")
    @Expose
    private Double wholesaleValue;

    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    @SerializedName("discountPercent")
    @Expose
    private Double discountPercent;

    @SerializedName("discountMaxAmount")
    @Expose
    private Double discountMaxAmount;

    @SerializedName("gsDirectDiscount")
    @Expose
    private GsDirectDiscount gsDirectDiscount;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added on one side
     * must be added at the same position on the other, or every later field is read from the wrong
     * bytes. Boxed fields go through readValue, so a null that was written comes back as null.
     */
    protected DiscountItem(Parcel in) {
        itemId = (Long) in.readValue(Long.class.getClassLoader());
        modelId = (Long) in.readValue(Long.class.getClassLoader());
        // readDouble pairs with writeDouble; no null can occur here because promoAmount is
        // primitive.
        promoAmount = in.readDouble();
        wholesaleType = in.readString();
        wholesaleValue = (Double) in.readValue(Double.class.getClassLoader());
        couponCode = in.readString();
        discountPercent = (Double) in.readValue(Double.class.getClassLoader());
        discountMaxAmount = (Double) in.readValue(Double.class.getClassLoader());
        // The nested discount is rebuilt through its own CREATOR, and a null written by
        // writeParcelable reads back as null.
        gsDirectDiscount = in.readParcelable(GsDirectDiscount.class.getClassLoader());
    }

    /**
     * Required by Parcelable: the platform uses it to recreate a DiscountItem from a parcel and to
     * allocate arrays of them.
     */
    public static final Creator<DiscountItem> CREATOR = new Creator<DiscountItem>() {
        @Override
        public DiscountItem createFromParcel(Parcel in) {
            return new DiscountItem(in);
        }

        @Override
        public DiscountItem[] newArray(int size) {
            return new DiscountItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, which lets readValue restore either the
        // Long or a null.
        dest.writeValue(itemId);
        dest.writeValue(modelId);
        dest.writeDouble(promoAmount);
        dest.writeString(wholesaleType);
        dest.writeValue(wholesaleValue);
        dest.writeString(couponCode);
        dest.writeValue(discountPercent);
        dest.writeValue(discountMaxAmount);
        dest.writeParcelable(gsDirectDiscount, flags);
    }

    public Long getItemId() {
        return itemId;
    }

    public Long getModelId() {
        return modelId;
    }

    public double getPromoAmount() {
        return promoAmount;
    }

    public String getWholesaleType() {
        return wholesaleType;
    }

    public Double getWholesaleValue() {
        return wholesaleValue;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public Double getDiscountMaxAmount() {
        return discountMaxAmount;
    }

    public GsDirectDiscount getGsDirectDiscount() {
        return gsDirectDiscount;
    }

    /**
     * The direct discount behind the item: discountType is FIXED_AMOUNT or PERCENTAGE, and for a
     * percentage discountValue is the percent.
     */
    public static class GsDirectDiscount implements Parcelable {
        @SerializedName("discountType")
        @Expose
        private String discountType;

        @SerializedName("discountValue")
        @Expose
        private Double discountValue;

        /**
         * Same ordering rule as the outer class: discountType first, then discountValue, matching
         * writeToParcel below.
         */
        protected GsDirectDiscount(Parcel in) {
            discountType = in.readString();
            discountValue = (Double) in.readValue(Double.class.getClassLoader());
        }

        public static final Creator<GsDirectDiscount> CREATOR = new Creator<GsDirectDiscount>() {
            @Override
            public GsDirectDiscount createFromParcel(Parcel in) {
                return new GsDirectDiscount(in);
            }

            @Override
            public GsDirectDiscount[] newArray(int size) {
                return new GsDirectDiscount[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(discountType);
            // A boxed Double, so a percentage or amount that was never set travels as null rather
            // than 0.
            dest.writeValue(discountValue);
        }

        public String getDiscountType() {
            return discountType;
        }

        public Double getDiscountValue() {
            return discountValue;
        }
    }
}
