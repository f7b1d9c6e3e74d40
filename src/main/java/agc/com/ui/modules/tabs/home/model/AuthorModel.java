/*
 * A read-only holder that Gson fills from the server's author object. There are no setters, so
 * values come only from deserialization. Primitive fields missing from the JSON read as 0 or
 * false, and a missing hideChat reads as false.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.utils.BCNumberFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Owner of a product shown on the product detail screen: a shop or a user (type "USER").
 */
public class AuthorModel {

    @SerializedName("userId")
    @Expose
    private long userId;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Kept as the raw double; callers get only the formatted string from getRateString.
     */
    @SerializedName("rate")
    @Expose
    private double rate;

    @SerializedName("avatarImage")
    @Expose
    private AmazonImageModel avatarImage;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("hideChat")
    @Expose
    private boolean hideChat;

    @SerializedName("policyTermId")
    @Expose
    private int policyTermId;

    public long getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCity() {
        return city;
    }

    /**
     * The rating with one decimal, e.g. 4.25 gives "4.2".
     */
    public String getRateString() {
        // Formatting is delegated to BCNumberFormat, so the rounding rule lives there.
        return BCNumberFormat.formatRoundFloatRating(rate);
    }

    public AmazonImageModel getAvatarImage() {
        return avatarImage;
    }

    public String getType() {
        return type;
    }

    public boolean getHideChat() {
        return hideChat;
    }

    public int getPolicyTermId() {
        return policyTermId;
    }
}
