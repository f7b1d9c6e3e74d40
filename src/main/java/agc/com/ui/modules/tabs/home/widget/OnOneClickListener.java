/*
 * Drops clicks that arrive MIN_CLICK_INTERVAL ms or less after the last accepted one, and forwards
 * the rest to onOneClick. elapsedRealtime is monotonic, so changes to the wall clock do not affect
 * the interval.
 */
package agc.com.ui.modules.tabs.home.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class OnOneClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_INTERVAL = 300;
    private long lastClickTime = 0;

    /**
     * Being final, this method cannot be overridden, so subclasses cannot get around the throttle.
     */
    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if(currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onOneClick(v);
        }
    }

    public abstract void onOneClick(View v);
}
