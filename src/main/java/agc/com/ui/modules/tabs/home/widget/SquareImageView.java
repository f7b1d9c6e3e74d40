/*
 * Measures like its base image view, then forces the height to the width, and loads images through
 * the base's sized loading path.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.ui.widget.BaseImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view whose height always equals its measured width.
 */
public class SquareImageView extends BaseImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 240 px wide view becomes 240 px tall, whatever height spec it received.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public void loadImage(String url) {
        loadImageWithSize(url);
    }
}
