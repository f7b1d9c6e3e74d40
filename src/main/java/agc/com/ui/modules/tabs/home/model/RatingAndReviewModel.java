/*
 * Holds a shop's rating summary as Gson reads it, and formats the average and the review total for
 * display through BCNumberFormat.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.utils.BCNumberFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ratings of a shop: the average, the number of reviews, the count for each star (1 to 5) and
 * the user's own review, if any.
 */
public class RatingAndReviewModel {

    @SerializedName("shopName")
    @Expose
    private String shopName;

    @SerializedName("avgRating")
    @Expose
    private double avgRating;

    @SerializedName("totalReview")
    @Expose
    private long totalReview;

    /**
     * One count per star level, as received. No size or order check is made here.
     */
    @SerializedName("arrayRating")
    @Expose
    private List<Integer> arrayRating;

    @SerializedName("myReview")
    @Expose
    private ReviewModel myReview;

    public String getShopName() {
        return shopName;
    }

    public List<Integer> getArrayRating() {
        return arrayRating;
    }

    public ReviewModel getMyReview() {
        return myReview;
    }

    /**
     * The average without decimals when it is whole, e.g. 4.0 gives "4" and 4.5 gives "4.5".
     */
    public String getAvgRatingStringNonDecimalWith0() {
        // avgRating % 1 is 0 only for whole values, which are printed through a long cast. Every
        // other value, NaN included, goes to the rating formatter.
        return avgRating % 1 == 0 ? String.valueOf((long) avgRating) : BCNumberFormat.formatRoundFloatRating(avgRating);
    }

    public String getTotalReviewString() {
        return BCNumberFormat.formatNumber(totalReview);
    }
}
