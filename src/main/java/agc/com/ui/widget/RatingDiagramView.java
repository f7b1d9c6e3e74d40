/*
 * Rebuilds its rows from scratch on each setLstReviews call. It sums all counts, then inflates one
 * data-bound row per list element, highest star first, and sets each row's bar width after layout.
 */
package agc.com.ui.widget;

import agc.com.databinding.ItemRatingStarDiagramBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Rating summary diagram: one row per star value, from 5 stars down to 1, each with the number of
 * reviews and a bar whose length is that number's share of all reviews.
 */
public class RatingDiagramView extends LinearLayout {

    public RatingDiagramView(Context context) {
        this(context, null);
    }

    public RatingDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Element i is the number of reviews that gave i + 1 stars.
     */
    public void setLstReviews(List<Integer> lstReviews) {
        // Drops the rows of an earlier call, so repeated calls do not stack diagrams.
        removeAllViews();
        int total = 0;
        for (Integer count : lstReviews) {
            total += count;
        }
        // The number of rows follows the list size, not a fixed five. For example, [2, 0, 1, 5,
        // 12] gives a total of 20 and rows 5 down to 1, and star 5's bar is 12/20 = 0.6 of the
        // group width.
        for (int star = lstReviews.size(); star >= 1; star--) {
            ItemRatingStarDiagramBinding row = ItemRatingStarDiagramBinding.inflate(LayoutInflater.from(getContext()), this, true);
            int count = lstReviews.get(star - 1);
            // A total of 0 (an empty or all-zero list) gives every bar width 0 instead of dividing
            // by zero.
            float share = total == 0 ? 0 : (float) count / total;
            row.itemRatingStarDiagramNumOfStar.setText(String.valueOf(star));
            row.itemRatingStarDiagramNumOfPerson.setText(String.valueOf(count));
            // The bar group has its width only after layout.
            row.itemRatingStarDiagramBarGroup.post(() -> {
                ViewGroup.LayoutParams params = row.itemRatingStarDiagramBar.getLayoutParams();
                params.width = (int) (row.itemRatingStarDiagramBarGroup.getWidth() * share);
                row.itemRatingStarDiagramBar.setLayoutParams(params);
            });
        }
    }
}
