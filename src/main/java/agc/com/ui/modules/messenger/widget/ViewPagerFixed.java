/*
 * Wraps ViewPager so paging can be switched off through setEnabled, and a touch dispatch that
 * throws IllegalArgumentException is dropped instead of propagating.
 */
package agc.com.ui.modules.messenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the photo viewer. Swiping is off while the pager is disabled (e.g. during a zoom
 * or an animation of a page), and the "pointerIndex out of range" error that ViewPager throws on
 * some multi-touch gestures is swallowed instead of crashing.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the gesture unconsumed by the pager, so no page
        // change starts.
        if (!isEnabled()) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // False reports the event as not handled.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while disabled lets child views, such as a zoomed page, receive the
        // whole gesture.
        if (!isEnabled()) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
