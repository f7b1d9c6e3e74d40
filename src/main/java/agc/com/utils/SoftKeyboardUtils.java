/*
 * The constructor registers the object as a global-layout listener on the view's tree at once. On
 * each layout pass it compares the visible window frame with the root view's height, and it calls
 * the callback only when the shown or hidden state flips. unRegisterSoftKeyboardCallback removes
 * the listener and drops the callback.
 */
package agc.com.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells when the soft keyboard opens or closes, from the height the root layout loses: more than
 * a quarter of the screen means the keyboard is shown.
 */
public class SoftKeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }

    private final View layout;
    private final InputMethodManager im;
    private SoftKeyboardChanged callback;
    /**
     * The state starts as hidden, so if the keyboard is already open at the first layout pass, a
     * show is reported.
     */
    private boolean isKeyboardShow = false;

    public SoftKeyboardUtils(View layout, InputMethodManager im) {
        this.layout = layout;
        this.im = im;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    public void unRegisterSoftKeyboardCallback() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        layout.getWindowVisibleDisplayFrame(visible);
        int screenHeight = layout.getRootView().getHeight();
        // For example, a root height of 2000 with a visible bottom of 1200 leaves 800, which is
        // more than 500, so the keyboard counts as shown; a bottom of 1900 leaves 100 and counts
        // as hidden.
        boolean show = screenHeight - visible.bottom > screenHeight / 4;
        if (show != isKeyboardShow) {
            isKeyboardShow = show;
            // The state is updated even when no callback is set, so a callback set later hears
            // only the next change.
            if (callback != null) {
                if (show) callback.onSoftKeyboardShow();
                else callback.onSoftKeyboardHide();
            }
        }
    }
}
