/*
 * Puts ViewPager's touch handling behind one flag. While swiping is off, both the intercept and
 * touch handlers return false without reaching the pager, so no drag can start and taps go on to
 * the page's children.
 */
package agc.com.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that ignores swipe gestures, so pages change only through setCurrentItem, until
 * setEnableSwipe(true) turns swiping on.
 */
public class NonSwipeableViewPager extends ViewPager {

    private boolean mEnableSwipe = false;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        mEnableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits, so with swiping off the superclass never sees the event and keeps no
        // drag state.
        return mEnableSwipe && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mEnableSwipe && super.onTouchEvent(event);
    }
}
