/*
 * A read-only holder filled by Gson. Every field is boxed or a reference, so any of them may be
 * null when the server leaves it out. getPriceString formats the raw price with the same
 * BCNumberFormat call that ShoppingCartItem uses, so both lists show prices the same way.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.utils.BCNumberFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An item of an order as the checkout lists it (gifts included): name, model, image, quantity,
 * unit price and conversion unit.
 */
public class UpdateDeliveryInfoOrderItem {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("modelName")
    @Expose
    private String modelName;

    @SerializedName("image")
    @Expose
    private AmazonImageModel image;

    /**
     * A boxed Long, so check it for null before unboxing, for example to work out a line total.
     */
    @SerializedName("quantity")
    @Expose
    private Long quantity;

    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    public String getName() {
        return name;
    }

    public String getModelName() {
        return modelName;
    }

    public AmazonImageModel getImage() {
        return image;
    }

    public Long getQuantity() {
        return quantity;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * The price with the currency symbol.
     */
    public String getPriceString() {
        // The price is passed as it is, possibly null; how a null is shown is up to
        // BCNumberFormat.
        return BCNumberFormat.formatPriceWithCurrencySymbol(true, price);
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }
}
