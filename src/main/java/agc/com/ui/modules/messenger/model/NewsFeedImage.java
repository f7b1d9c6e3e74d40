/*
 * Extends BaseImage with the three JSON image keys. getUrl overrides the base getter to return the
 * url field, which setUrl can replace after parsing; the prefix and id have only getters.
 */
package agc.com.ui.modules.messenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image shown in the photo viewer: either a full url, or an image id with its url prefix
 * (then the viewer builds the sized URL itself).
 */
public class NewsFeedImage extends BaseImage {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("urlPrefix")
    private String urlPrefix;

    @Expose
    @SerializedName("imageId")
    private String imageId;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getImageId() {
        return imageId;
    }
}
