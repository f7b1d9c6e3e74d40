/*
 * Holds a product review both as read from the review list and as filled in through its setters
 * before a review is sent. Equality compares all nine fields, and hashCode hashes the same nine,
 * so the two stay consistent in hashed collections.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A review of a product, as listed and as written after an order (rate from 1 to 5). Two reviews
 * with the same content are equal, so a reloaded list only redraws the reviews that changed.
 */
public class ProductReviewModel {

    @SerializedName("id")
    @Expose
    private long id;

    /**
     * Boxed, so orderId and itemId stay null until they are set. equals compares them with
     * Objects.equals, so two nulls count as equal.
     */
    @SerializedName("orderId")
    @Expose
    private Long orderId;

    @SerializedName("itemId")
    @Expose
    private Long itemId;

    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("avatarUrl")
    @Expose
    private String avatarUrl;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * A primitive double, so a missing rate reads as 0, which is below the 1 to 5 range.
     */
    @SerializedName("rate")
    @Expose
    private double rate;

    @SerializedName("reviewDate")
    @Expose
    private String reviewDate;

    public long getId() {
        return id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductReviewModel that = (ProductReviewModel) o;
        // Double.compare is used instead of == so that two NaN rates count as equal and 0.0
        // differs from -0.0. This matches how Double hashing inside Objects.hash behaves.
        return id == that.id && Double.compare(that.rate, rate) == 0
                && Objects.equals(orderId, that.orderId) && Objects.equals(itemId, that.itemId)
                && Objects.equals(userName, that.userName) && Objects.equals(avatarUrl, that.avatarUrl)
                && Objects.equals(title, that.title) && Objects.equals(description, that.description)
                && Objects.equals(reviewDate, that.reviewDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. A setter call changes the hash, so a review
        // changed while it sits in a hashed set can no longer be found there.
        return Objects.hash(id, orderId, itemId, userName, avatarUrl, title, description, rate, reviewDate);
    }
}
