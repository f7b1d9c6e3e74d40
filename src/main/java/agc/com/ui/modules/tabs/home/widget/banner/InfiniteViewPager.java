/*
 * Pairs with InfinitePagerAdapter: setAdapter jumps to the middle copy of the first banner, and a
 * main-thread Handler posts scrollRunnable every AUTO_SCROLL_INTERVAL to step one page forward.
 * The autoScroll flag records whether the caller asked for auto scrolling. That flag lets touches
 * pause and restart it and lets reattaching to a window resume it, while detaching only removes
 * the pending post. When enableSwipe is false, touch events are neither intercepted nor handled.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for an InfinitePagerAdapter: it starts in the middle of the repeated pages, can move to
 * the next page on its own every few seconds, and swiping can be turned off.
 */
public class InfiniteViewPager extends ViewPager {

    /**
     * Four seconds between automatic page steps, and also the wait after a touch ends.
     */
    private static final long AUTO_SCROLL_INTERVAL = 4000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enableSwipe = true;
    private boolean autoScroll = false;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // The runnable always reposts itself, even with one page or no adapter, so the loop
            // runs until removeCallbacks stops it.
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter && ((InfinitePagerAdapter) adapter).getItemCount() > 1) {
            // Start on the first banner in the middle, so the user can swipe either way.
            int itemCount = ((InfinitePagerAdapter) adapter).getItemCount();
            // With three banners this is 3 × 500 = 1500, whose real position is 0, leaving 1500
            // pages on each side.
            setCurrentItem(itemCount * (InfinitePagerAdapter.LOOP_COUNT / 2), false);
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated starts from queuing a second runnable, which would step
        // two pages per interval.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the pager's children when swiping is off.
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableSwipe) return false;
        // The pager does not move on its own while a finger is on it.
        if (autoScroll) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                handler.removeCallbacks(scrollRunnable);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, AUTO_SCROLL_INTERVAL);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
