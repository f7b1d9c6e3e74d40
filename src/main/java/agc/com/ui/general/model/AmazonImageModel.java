/*
 * Describes one remote image as a URL prefix, an identifier (a UUID or a numeric id) and a file
 * extension. Gson fills it from JSON, and it passes between Android components as a Parcelable.
 * The getFullUrl overloads build an address from these parts: the prefix, an optional size
 * segment, the identifier from getId, then the suffix from getFullExtension. A caller may instead
 * supply a ready-made address through the single-string constructor, and only the width/height
 * overload returns that address.
 */
package agc.com.ui.general.model;

import agc.com.utils.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmazonImageModel implements Parcelable {

    @SerializedName("urlPrefix")
    @Expose
    private String urlPrefix;
    @SerializedName("imageUUID")
    @Expose
    private String imageUUID;
    @SerializedName("imageId")
    @Expose
    private Long imageId;
    @SerializedName("extension")
    @Expose
    private String extension;

    /**
     * Set only by the single-string constructor and read only by getFullUrl(int, int); the other
     * URL builders ignore it.
     */
    private String imageFullUrl;

    public AmazonImageModel() {
    }

    public AmazonImageModel(String fullUrlIcon) {
        this.imageFullUrl = fullUrlIcon;
    }

    public AmazonImageModel(String imageUUID, String urlPrefix){
        this.imageUUID = imageUUID;
        this.urlPrefix = urlPrefix;
    }

    /**
     * Unlike getId, this never returns null: a missing numeric id yields "0".
     */
    public String getImageId() {
        return imageId == null ? "0" : String.valueOf(imageId);
    }
    /**
     * The UUID wins over the numeric id, and the result is null when both are absent, which every
     * getFullUrl overload treats as "no image" and answers with "".
     */
    public String getId() {
        if (!StringUtils.isEmpty(imageUUID)) {
            return imageUUID;
        }

        return imageId == null ? null : String.valueOf(imageId);
    }


    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getImageUUID() {
        return imageUUID;
    }

    public void setImageUUID(String imageUUID) {
        this.imageUUID = imageUUID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in CREATOR, because Parcel values are read back by
        // position.
        dest.writeValue(this.urlPrefix);
        dest.writeValue(this.imageUUID);
        dest.writeValue(this.imageId);
        dest.writeValue(this.extension);
    }

    public static final Parcelable.Creator<AmazonImageModel> CREATOR = new Parcelable.Creator<AmazonImageModel>() {
        @Override
        public AmazonImageModel createFromParcel(Parcel source) {
            AmazonImageModel amazonImageModel = new AmazonImageModel();
            amazonImageModel.urlPrefix = (String) source.readValue(String.class.getClassLoader());
            amazonImageModel.imageUUID = (String) source.readValue(String.class.getClassLoader());
            amazonImageModel.imageId = (Long) source.readValue(Long.class.getClassLoader());
            amazonImageModel.extension = (String) source.readValue(String.class.getClassLoader());
            return amazonImageModel;
        }

        @Override
        public AmazonImageModel[] newArray(int size) {
            return new AmazonImageModel[size];
        }
    };

    public String getFullUrl() {
        return getId() == null || getId().length() == 0 ? "" : urlPrefix + "/" + getId() + getFullExtension();
    }

    public String getFullUrl(int resolution) {
        if (getId() == null || getId().length() == 0) {
            return "";
        }

        // GIFs skip the size segment, so prefix p, id abc and extension gif give p/abc.gif, while
        // a jpg with resolution 200 gives p/200x200/abc.jpg.
        if (".gif".equalsIgnoreCase(getFullExtension())) {
            return urlPrefix + "/" + getId() + getFullExtension();
        }

        return urlPrefix + "/" + resolution + "x" + resolution + "/" + getId() + getFullExtension();
    }

    public String getFullUrl(int widthRes, int heightRes) {
        // A supplied full address short-circuits everything, so the width and height are ignored
        // for such instances.
        if (!TextUtils.isEmpty(imageFullUrl)) {
            return imageFullUrl;
        }

        if (getId() == null || getId().length() == 0) {
            return "";
        }

        if (".gif".equalsIgnoreCase(getFullExtension())) {
            return urlPrefix + "/" + getId() + getFullExtension();
        }

        return urlPrefix + "/" + widthRes + "x" + heightRes + "/" + getId() + getFullExtension();
    }

    public String getFullUrlForVideo() {
        return "https://videocdn.bodybuilding.com/video/mp4/62000/62792m.mp4";
    }


    /**
     * A missing or empty extension defaults to .jpg and "png" becomes ".png", so the built URLs
     * always end in a dotted suffix.
     */
    public String getFullExtension() {
        return extension != null && !extension.equals("") ? "." + extension : ".jpg";
    }

    @Override
    public String toString() {
        return "AmazonImageModel{" +
                "" + getFullUrl() +
                '}';
    }
}
