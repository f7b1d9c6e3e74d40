/*
 * Runs an invisible popup for one activity and reports the keyboard height it infers. The
 * constructor builds the popup and hooks its layout listener. start shows the popup, after which
 * every layout pass runs handleOnGlobalLayout and forwards a height to the observer. close clears
 * the observer and removes the popup, so call start after attachment and close when the activity
 * goes away.
 */
package agc.com.ui.modules.messenger.utils.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard height while the activity keeps its own soft input mode: an invisible
 * full-height popup window in resize mode sits over the activity, and each time its layout changes
 * the part of the screen below its visible frame is the keyboard. The observer hears each new
 * height, 0 when the keyboard closes.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;
    /**
     * The last non-zero heights seen per orientation. A hidden keyboard reports 0 without clearing
     * them.
     */
    private int keyboardLandscapeHeight;
    private int keyboardPortraitHeight;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        popupView = new View(activity);
        setContentView(popupView);

        // Resize mode makes the popup's visible frame shrink as the keyboard opens; that shrinkage
        // is what handleOnGlobalLayout measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // Zero width means the popup covers no part of the activity, while full height lets its
        // frame reach the bottom of the screen.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A fully transparent background keeps the popup from drawing anything.
        setBackgroundDrawable(new ColorDrawable(0));

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupView != null) {
                    handleOnGlobalLayout();
                }
            }
        });
    }

    /**
     * Shows the popup; call it once the activity's window is attached (e.g. from a posted
     * runnable), since a popup needs the parent's window token.
     */
    public void start() {
        // Calling start again while the popup is showing does nothing. Before the window token
        // exists, showAtLocation would throw, so the call just returns.
        if (!isShowing() && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Stops measuring and removes the popup.
     */
    public void close() {
        // The observer is cleared before dismiss, so layout passes during dismissal report
        // nothing.
        this.observer = null;
        dismiss();
    }

    /**
     * Null stops the reports, e.g. while the activity is paused.
     */
    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        int orientation = getScreenOrientation();
        // Example: a screen height of 1920 and a visible frame bottom of 1180 give 740 pixels.
        // When the frame bottom reaches the screen height, the result is 0 and the first branch
        // reports it.
        int keyboardHeight = screenSize.y - rect.bottom;

        // Zero is reported without touching the stored heights, so the last open height for each
        // orientation survives the keyboard closing.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.keyboardPortraitHeight = keyboardHeight;
            notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation);
        } else {
            this.keyboardLandscapeHeight = keyboardHeight;
            notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation);
        }
    }

    /**
     * Read on every layout pass, so a rotation shows in the next report.
     */
    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Drops the report when no observer is set, for example after close.
     */
    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }
}
