/*
 * Holds one shop of a marketplace list as Gson reads it, with its store image, category terms and
 * product images, and formats its rating for display.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.model.TermModel;
import agc.com.utils.BCNumberFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shop of the marketplace lists, with its rating, categories and a few product images.
 */
public class ShopModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("storeType")
    @Expose
    private String storeType;

    /**
     * A primitive double, so a shop without a rating reads as 0; it is shown only through
     * getRatingString.
     */
    @SerializedName("rating")
    @Expose
    private double rating;

    @SerializedName("storeImage")
    @Expose
    private AmazonImageModel storeImage;

    @SerializedName("categories")
    @Expose
    private List<TermModel> categories;

    /**
     * The shop's product images. This is null, not an empty list, when the key is missing, and the
     * getter returns the list itself.
     */
    @SerializedName("imgProduct")
    @Expose
    private List<AmazonImageModel> imgProduct;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getStoreType() {
        return storeType;
    }

    public AmazonImageModel getStoreImage() {
        return storeImage;
    }

    public List<TermModel> getCategories() {
        return categories;
    }

    public List<AmazonImageModel> getImgProduct() {
        return imgProduct;
    }

    /**
     * The rating with one decimal, e.g. 4.25 gives "4.2".
     */
    public String getRatingString() {
        // Formatting, rounding included, is left entirely to BCNumberFormat.
        return BCNumberFormat.formatRoundFloatRating(rating);
    }
}
