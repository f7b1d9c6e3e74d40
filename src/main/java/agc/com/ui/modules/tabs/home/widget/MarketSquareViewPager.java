/*
 * Makes a ViewPager square by measuring it with its width spec on both axes.
 */
package agc.com.ui.modules.tabs.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that is as tall as it is wide, for square product images.
 */
public class MarketSquareViewPager extends ViewPager {

    public MarketSquareViewPager(Context context) {
        super(context);
    }

    public MarketSquareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 360 px, the height spec becomes the same 360 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
