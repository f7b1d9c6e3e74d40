/*
 * Loads an image only once the view's size is known, using the size fields it inherits. If either
 * size is still zero, it waits for the next layout, records the laid-out size, then loads.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.ui.widget.BaseImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MarketSmartImageView extends BaseImageView {

    public MarketSmartImageView(Context context) {
        super(context);
    }

    public MarketSmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadImage(final String url) {
        if(mWidth != 0 && mHeight != 0) {
            loadImageWithSize(url);
        }else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mWidth = v.getWidth();
                    mHeight = v.getHeight();

                    // The listener removes itself so later layouts do not load the image again.
                    v.removeOnLayoutChangeListener(this);
                    loadImageWithSize(url);
                }
            });
        }
    }
}
