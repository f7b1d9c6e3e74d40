/*
 * A plain holder, filled through setters and posted when a rating star is tapped. Receivers read
 * the star count, whether the stars can be chosen, and the review text. Fields hold 0, false and
 * null until they are set.
 */
package agc.com.ui.modules.tabs.home.event;

/**
 * Posted when a star of the shop rating row is tapped: the number of stars, whether the stars can
 * be chosen, and the review text shown at that time.
 */
public class RatingClicked {

    private int numOfRating;
    private boolean ratingStarEnable;
    private CharSequence textReview;

    public int getNumOfRating() {
        return numOfRating;
    }

    public void setNumOfRating(int numOfRating) {
        this.numOfRating = numOfRating;
    }

    public boolean isRatingStarEnable() {
        return ratingStarEnable;
    }

    public void setRatingStarEnable(boolean ratingStarEnable) {
        this.ratingStarEnable = ratingStarEnable;
    }

    public CharSequence getTextReview() {
        return textReview;
    }

    public void setTextReview(CharSequence textReview) {
        this.textReview = textReview;
    }
}
