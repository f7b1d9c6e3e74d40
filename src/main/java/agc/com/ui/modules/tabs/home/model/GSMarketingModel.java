/*
 * Read-only Gson model of a marketing push. linkTo gives the kind of target and linkToValue its
 * value, and the two are read as a pair. The title and content are text, and the image is a plain
 * string rather than the image model that banners and products use.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A marketing push: its title and where it leads (linkTo type with linkToValue).
 */
public class GSMarketingModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("linkTo")
    @Expose
    private String linkTo;

    @SerializedName("linkToValue")
    @Expose
    private String linkToValue;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public String getLinkToValue() {
        return linkToValue;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
