/*
 * Bean the realtime database maps to and from an avatar node through its no-argument constructor
 * and the get/set pairs; an absent imageId reads as 0.
 */
package agc.com.firebase.model;

/**
 * A chat user's avatar in the realtime database: the image id and the url prefix it is served
 * under (see AmazonImageModel for how the full URL is built).
 */
public class AvatarURL {

    private long imageId;

    private String urlPrefix;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
