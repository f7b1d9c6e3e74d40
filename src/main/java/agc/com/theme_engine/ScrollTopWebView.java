/*
 * Combines two inputs into one at-top flag: the view's own vertical scroll and the flag last set
 * for the touched element. Each ACTION_DOWN resets the element flag to true, and
 * ScrollTopScriptInterface may then lower it. Every touch-down, scroll change or script report
 * pushes the combined value to the listener, so the listener can get the same value many times in
 * a row.
 */
package agc.com.theme_engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that tells its listener whether the page is at its top: the page itself is not scrolled
 * and the scrollable element last touched (reported by ScrollTopScriptInterface) is at its top too.
 * The host uses it to allow pull-to-refresh only then.
 */
public class ScrollTopWebView extends WebView {

    public interface OnScrollTopListener {
        void onScrollTopChanged(boolean isAtTop);
    }

    /**
     * One listener only; setting another replaces it, and null stops the notifications.
     */
    private OnScrollTopListener listener;
    /**
     * True until a touched scrollable element reports that it is scrolled down.
     */
    private boolean touchedElementAtTop = true;

    public ScrollTopWebView(Context context) {
        super(context);
    }

    public ScrollTopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTopWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnScrollTopListener listener) {
        this.listener = listener;
    }

    /**
     * Called for the scrollable element under a new touch; must run on the UI thread.
     */
    public void setTouchedElementAtTop(boolean atTop) {
        touchedElementAtTop = atTop;
        notifyListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new touch starts on the page itself until the script reports a scrollable element.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Notifying at once means a touch on a non-scrollable part of a page at the top
            // reports true before any script report arrives.
            touchedElementAtTop = true;
            notifyListener();
        }
        // The touch still reaches WebView, so page scrolling and the page's own touch handlers run
        // as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each scroll change reads getScrollY again, so scrolling the page itself away from 0
        // reports false.
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            // Both must hold: e.g. scrollY 0 with the element scrolled down gives false, and so
            // does scrollY 120 with the element at its top.
            listener.onScrollTopChanged(getScrollY() == 0 && touchedElementAtTop);
        }
    }
}
