/*
 * Wraps the AppCompat rating bar so that only user touches reach the OnRatingChoose callback.
 * Ratings set from code through showRatingStar or setNumOfRating also fire the change listener,
 * but the fromUser check filters them out.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Row of stars that shows a rating in whole stars and, unless view-only, lets the user choose one;
 * each choice made by the user is reported to the OnRatingChoose listener.
 */
public class RatingView extends AppCompatRatingBar {

    /**
     * Null until setOnChoose is called; choices made before then are dropped.
     */
    private OnRatingChoose mOnChoose;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A step of 1 snaps touches to whole stars, so onChoose receives values like 3.0 and never
        // 3.5.
        setStepSize(1f);
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser && mOnChoose != null) mOnChoose.onChoose(rating);
        });
    }

    public void setOnChoose(OnRatingChoose onChoose) {
        mOnChoose = onChoose;
    }

    /**
     * Fills the given number of stars; 0 shows them all empty.
     */
    public void showRatingStar(int numOfStar) {
        setRating(numOfStar);
    }

    /**
     * The rating held by the view, as chosen or shown.
     */
    public void setNumOfRating(int numOfRating) {
        setRating(numOfRating);
    }

    /**
     * A view-only rating cannot be changed by touch.
     */
    public void setIsViewOnly(boolean viewOnly) {
        setIsIndicator(viewOnly);
    }

    public interface OnRatingChoose {
        void onChoose(float numOfStar);
    }
}
