/*
 * Describes one live stream or recorded video as delivered in JSON: title, id, start and end
 * times, description, external video ids, store, download link and the products shown with it.
 * Start and end times default to 0 and their getters turn null into 0, which lets isLiveVideo
 * decide liveness by comparing the two. getThumbnailImage prefers the uploaded thumbnail and
 * otherwise builds a YouTube still from youtubeId. The Parcel constructor and writeToParcel handle
 * all twelve fields in one fixed order.
 */
package agc.com.ui.modules.live.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamInfoModel {

    //region @Expose variable
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("thumbnail")
    private AmazonImageModel thumbnail;

    /**
     * Stays 0 when the JSON omits the field, but an explicit null from Gson replaces it, which is
     * why the getters check for null.
     */
    @Expose
    @SerializedName("startTime")
    private Long startTime = 0L;

    @Expose
    @SerializedName("endTime")
    private Long endTime = 0L;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("youtubeId")
    private String youtubeId;

    @Expose
    @SerializedName("facebookId")
    private String facebookId;

    @Expose
    @SerializedName("contentId")
    private String contentId;

    @Expose
    @SerializedName("storeId")
    private Long storeId;

    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;

    /**
     * Starts as an empty list so the Parcel constructor can fill it in place; setItems can still
     * replace it with null.
     */
    @Expose
    @SerializedName("items")
    private List<GSProductModel> items = new ArrayList<>();
    //endregion

    public LiveStreamInfoModel() {
    }

    protected LiveStreamInfoModel(Parcel in) {
        // Reads in the same order writeToParcel writes; any change to one side must be made to the
        // other.
        title = (String) in.readValue(String.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        thumbnail = (AmazonImageModel) in.readValue(AmazonImageModel.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        youtubeId = (String) in.readValue(String.class.getClassLoader());
        facebookId = (String) in.readValue(String.class.getClassLoader());
        contentId = (String) in.readValue(String.class.getClassLoader());
        storeId = (Long) in.readValue(Long.class.getClassLoader());
        downloadUrl = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the existing list, so this relies on the field initializer having
        // created it.
        in.readList(items, GSProductModel.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AmazonImageModel getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(AmazonImageModel thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getStartTime() {
        // Unboxes to a primitive, mapping null to 0 so callers can compare times without null
        // checks.
        return startTime == null ? 0L : startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        // Same null-to-0 mapping as getStartTime, so an unended stream reads as end time 0.
        return endTime == null ? 0L : endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<GSProductModel> getItems() {
        return items;
    }

    public void setItems(List<GSProductModel> items) {
        this.items = items;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(id);
        dest.writeValue(thumbnail);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(description);
        dest.writeValue(youtubeId);
        dest.writeValue(facebookId);
        dest.writeValue(contentId);
        dest.writeValue(storeId);
        dest.writeValue(downloadUrl);
        // Items go last, after the eleven single values, matching the readList call at the end of
        // the Parcel constructor.
        dest.writeList(items);
    }

    public static final Parcelable.Creator<LiveStreamInfoModel> CREATOR = new Parcelable.Creator<LiveStreamInfoModel>() {
        // Rebuilds a stream through the Parcel constructor.
        @Override
        public LiveStreamInfoModel createFromParcel(Parcel in) {
            return new LiveStreamInfoModel(in);
        }

        @Override
        public LiveStreamInfoModel[] newArray(int size) {
            return new LiveStreamInfoModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String getThumbnailImage() {
        // Without a thumbnail the URL is assembled from youtubeId; if youtubeId is also null, the
        // text "null" ends up in the URL path.
        if (thumbnail != null) {
            return thumbnail.getFullUrl();
        } else {
            return "https://img.youtube.com/vi/" + youtubeId + "/sddefault.jpg";
        }
    }

    public boolean isLiveVideo() {
        // Live means started and not ended after the start: start 1000 and end 0 gives true, start
        // 1000 and end 2000 gives false, and start 0 is never live.
        return getStartTime() > 0 && getStartTime() > getEndTime();
    }
}
