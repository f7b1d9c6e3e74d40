/*
 * Holds one shop review as Gson reads it, and turns its rating and date into display strings
 * through BCNumberFormat and DateHelper.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A review of a shop by a user, with a rating from 1 to 5.
 */
public class ReviewModel {

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("author")
    @Expose
    private AuthorModel author;

    /**
     * A primitive double, so a review without a rating key reads as 0, which is below the 1 to 5
     * range.
     */
    @SerializedName("rating")
    @Expose
    private double rating;

    /**
     * Kept as the raw UTC string, which getLastModifiedDateString parses again on every call.
     */
    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;

    public String getContent() {
        return content;
    }

    public AuthorModel getAuthor() {
        return author;
    }

    public double getRating() {
        return rating;
    }

    /**
     * The rating with one decimal, e.g. 4 gives "4.0".
     */
    public String getRatingString() {
        return BCNumberFormat.formatRoundFloatRating(rating);
    }

    /**
     * The last change date (UTC) as a local day, e.g. "25/12/2020".
     */
    public String getLastModifiedDateString() {
        return DateHelper.formatDateFromStringDateUTC(lastModifiedDate, "dd/MM/yyyy");
    }
}
