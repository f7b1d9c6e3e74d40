/*
 * Passes every touch event on to the normal coordinator handling, after first telling one optional
 * listener about the start of a gesture and about its end. Down is reported as onScrollStart,
 * while up and cancel are both reported as onEndDragging.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Coordinator layout that tells its listener when a touch starts on it (onScrollStart) and when
 * the finger is lifted or the gesture is cancelled (onEndDragging).
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    private MotionEventActionListener mActionListener;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the single listener used for both callbacks; passing null stops all notifications.
     */
    public void setActionUpListener(MotionEventActionListener listener) {
        mActionListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mActionListener != null) {
            // Masking strips the pointer index, so a second finger arrives as a pointer action and
            // does not count as a new start.
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mActionListener.onScrollStart();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mActionListener.onEndDragging();
            }
        }
        // The listener never consumes the event, so children and behaviours get it exactly as they
        // would without the listener.
        return super.dispatchTouchEvent(ev);
    }

    public interface MotionEventActionListener {
        void onScrollStart();

        void onEndDragging();
    }
}
