/*
 * Public-field Gson holder with no logic; callers read and write the fields directly.
 */
package agc.com.shared.model.conversion_unit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A unit a product is sold in, e.g. a box of 12. quantity is how many base units one unit holds;
 * the unit is sold as its own item (and model, when conversionModelId is positive) at
 * conversionNewPrice.
 */
public class ConversionUnitModel {
    @SerializedName("conversionItemId")
    @Expose
    public long conversionItemId;

    /**
     * When the key is absent this is 0, the long default, which is not positive and so means no
     * separate model.
     */
    @SerializedName("conversionModelId")
    @Expose
    public long conversionModelId;

    @SerializedName("conversionUnitName")
    @Expose
    public String conversionUnitName;

    @SerializedName("conversionNewPrice")
    @Expose
    public double conversionNewPrice;

    /**
     * Example: quantity 12 with conversionNewPrice 100 sells one unit of 12 base units for 100.
     */
    @SerializedName("quantity")
    @Expose
    public long quantity;
}
