/*
 * Animates its own height between two states, using child 0 as the group that is always shown and
 * child 1 as the group that is revealed. show grows the layout from child 0's current height by
 * child 1's height, and hide shrinks it from their sum by the same amount, each over DURATION ms.
 * heightGroupHide only ever grows, so it keeps the largest measured height of child 1 seen so far.
 * Example: with child 0 at 100 and child 1 at 60, show goes from 100 to 160 and hide goes from 160
 * to 100. Only show and setShow change the flag.
 */
package agc.com.ui.modules.tabs.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MarketResizeRatingAndReview extends LinearLayout {

    private final int DURATION = 5000;

    private boolean isShow = false;

    private int heightGroupHide;
    private int heightGroupShow;

    public MarketResizeRatingAndReview(Context context) {
        super(context);
    }

    public MarketResizeRatingAndReview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketResizeRatingAndReview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void show() {
        isShow = true;
        View hiddenGroup = getChildAt(1);
        View shownGroup = getChildAt(0);
        heightGroupShow = shownGroup.getHeight();
        if (heightGroupHide < hiddenGroup.getMeasuredHeight()) {
            heightGroupHide = hiddenGroup.getMeasuredHeight();
        }
        // The animation takes a change in size, not a final size, so it grows from heightGroupShow
        // by heightGroupHide.
        ResizeLayoutAnimation animation = new ResizeLayoutAnimation(this, heightGroupHide, heightGroupShow, true, false);
        animation.setDuration(DURATION);
        startAnimation(animation);
    }

    public void hide() {
        View hiddenGroup = getChildAt(1);
        heightGroupShow = getChildAt(0).getHeight();
        if (heightGroupHide < hiddenGroup.getMeasuredHeight()) {
            heightGroupHide = hiddenGroup.getMeasuredHeight();
        }
        // Starts from the sum of both heights and subtracts child 1's height.
        ResizeLayoutAnimation animation = new ResizeLayoutAnimation(this, heightGroupHide, heightGroupHide + heightGroupShow, false, false);
        animation.setDuration(DURATION);
        startAnimation(animation);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
