/*
 * Lets BaseImageView measure as usual and then, while the ratio is on, replaces the measured
 * height with width times ratio, ignoring the height spec. Both setters request a new layout, so a
 * change applies on the next pass.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view that, while the aspect ratio is enabled, measures its height as width x ratio.
 */
public class AspectRatioImageView extends BaseImageView {

    private boolean mAspectRatioEnabled;
    private float mAspectRatio = 1f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatioEnabled(boolean enabled) {
        mAspectRatioEnabled = enabled;
        requestLayout();
    }

    /**
     * Height divided by width, e.g. 0.5 makes a 400 px wide view 200 px tall.
     */
    public void setAspectRatio(float ratio) {
        mAspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatioEnabled) {
            // The product is truncated: 333 px times 0.5 gives 166 px.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * mAspectRatio));
        }
    }

    @Override
    public void loadImage(String url) {
        loadImageWithSize(url);
    }
}
