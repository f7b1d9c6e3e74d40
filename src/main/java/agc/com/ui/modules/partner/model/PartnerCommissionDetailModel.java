/*
 * Holds one commission detail record as Gson fills it from JSON, with each field bound to the JSON
 * key named in its annotation and a nested Image object for the picture. The class has only
 * getters, so its values come from deserialization alone. A key missing from the JSON leaves its
 * field null, or 0.0 for price.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerCommissionDetailModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("itemId")
    @Expose
    private String itemId;

    @SerializedName("modelId")
    @Expose
    private String modelId;

    @SerializedName("conversionUnitName")
    @Expose
    private String conversionUnitName;

    /**
     * A primitive double, so a missing price reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("itemName")
    @Expose
    private String itemName;

    /**
     * Stays null when the JSON has no image object, so callers of getImage must check for null
     * before reading its fields.
     */
    @SerializedName("image")
    @Expose private Image image;

    @SerializedName("seoUrl")
    @Expose private String seoUrl;

    @SerializedName("partnerCode")
    @Expose private String partnerCode;

    @SerializedName("modelLabel")
    @Expose private String modelLabel;

    @SerializedName("modelName")
    @Expose private String modelName;

    /**
     * Image data nested under the "image" key. fullUrl is read as sent and is not built here from
     * urlPrefix, imageUUID and extension.
     */
    public static class Image {
        @SerializedName("imageUUID")
        @Expose private String imageUUID;

        @SerializedName("urlPrefix")
        @Expose private String urlPrefix;

        @SerializedName("extension")
        @Expose private String extension;

        @SerializedName("fullUrl")
        @Expose private String fullUrl;

        public String getImageUUID() {
            return imageUUID;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public String getExtension() {
            return extension;
        }

        public String getFullUrl() {
            return fullUrl;
        }
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getItemName() {
        return itemName;
    }

    public Image getImage() {
        return image;
    }

    public String getSeoUrl() {
        return seoUrl;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getModelLabel() {
        return modelLabel;
    }

    public String getModelName() {
        return modelName;
    }
}
