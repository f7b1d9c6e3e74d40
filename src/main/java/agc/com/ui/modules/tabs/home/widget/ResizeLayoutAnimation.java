/*
 * Animation that on each frame sets the view's height, or its width when isResizeWidth is set, to
 * startSize plus or minus targetSize times the progress, then requests layout. targetSize is the
 * amount of change, not the final size. Example: start 100, size 60, expanding gives 130 halfway
 * and 160 at the end, while shrinking from 160 ends at 100.
 */
package agc.com.ui.modules.tabs.home.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeLayoutAnimation extends Animation {

    private final View view;
    private final int targetSize, startSize;
    private final boolean isExpand;
    private boolean isResizeWidth = false;

    public ResizeLayoutAnimation(View layout, int size, int startSize, boolean expand, boolean isResizeWidth) {
        view = layout;
        targetSize = size;
        this.startSize = startSize;
        isExpand = expand;
        this.isResizeWidth = isResizeWidth;
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight = 0;
        if (isExpand) {
            newHeight = (int) (startSize + targetSize * interpolatedTime);
        } else {
            newHeight = (int) (startSize - targetSize * interpolatedTime);
        }

        if (isResizeWidth) {
            view.getLayoutParams().width = newHeight;
        } else {
            view.getLayoutParams().height = newHeight;
        }
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Returning true tells the framework that this animation changes the view's bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
