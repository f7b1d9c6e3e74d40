/*
 * Read-only Gson model of a banner that pairs the image with a redirect type and value, which the
 * caller reads together.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A store banner: its image and where a tap leads (redirectType CATEGORY, PRODUCT, STORE or WEB,
 * with redirectValue the id or link).
 */
public class GSBannerModel {

    /**
     * A boxed Integer, so an absent position stays null instead of becoming 0.
     */
    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("amazonImage")
    @Expose
    private AmazonImageModel amazonImage;

    @SerializedName("redirectType")
    @Expose
    private String redirectType;

    @SerializedName("redirectValue")
    @Expose
    private String redirectValue;

    public Integer getPosition() {
        return position;
    }

    public AmazonImageModel getAmazonImage() {
        return amazonImage;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRedirectValue() {
        return redirectValue;
    }
}
