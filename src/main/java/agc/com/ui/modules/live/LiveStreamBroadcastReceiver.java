/*
 * Turns system broadcasts into EventBus events for the floating video. Screen-off, dream and
 * lock-key reasons post a ScreenOnOffEvent(false); screen-on posts true. Home and recent-apps
 * reasons post a MinimizeVideoEvent carrying the reason. The static wasScreenOn flag records the
 * last state that was posted.
 */
package agc.com.ui.modules.live;

import agc.com.ui.modules.live.event.MinimizeVideoEvent;
import agc.com.ui.modules.live.event.ScreenOnOffEvent;
import agc.com.utils.LogUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.greenrobot.eventbus.EventBus;

public class LiveStreamBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static and shared across receiver instances, so it keeps the last screen state even after
     * the service is recreated.
     */
    public static boolean wasScreenOn = true;


    //HOME_KEY or HOME_LONGKEY is pressed/long pressed
    public static String SYSTEM_REASON_HOME_KEY = "homekey";

    //'POWER_KEY is pressed / short press
    public static String SYSTEM_REASON_LOCK_KEY = "lock";

    //RECENT_APPS_BUTTON is pressed
    public static String SYSTEM_REASON_RECENT_APPS = "recentapps";
    /**
     * Extra key in ACTION_CLOSE_SYSTEM_DIALOGS intents that carries the reason strings compared
     * below.
     */
    private static String SYSTEM_REASON = "reason";
    public static String SYSTEM_REASON_DREAM_MODE = "dream";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Assumes every delivered intent has an action; a null action would throw here.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            wasScreenOn = false;
            EventBus.getDefault().post(new ScreenOnOffEvent(wasScreenOn));
            LogUtils.d("LiveStreamBroadcastReceiver --> ACTION_SCREEN_OFF");
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            wasScreenOn = true;
            EventBus.getDefault().post(new ScreenOnOffEvent(wasScreenOn));
            LogUtils.d("LiveStreamBroadcastReceiver --> ACTION_SCREEN_ON");
        }

        // This action is not in the filter the floating window service registers, so it is only
        // logged if some other registration delivers it.
        if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {

            LogUtils.d("LiveStreamBroadcastReceiver --> "
                    + "ACTION_PHONE_STATE_CHANGED"
                    + " | extra = " + intent.getExtras().toString()
                    + " | " + intent.toString()
            );
        }

        // Sent when the system closes dialogs; the reason extra tells whether Home, Recents, the
        // lock key or a dream (screensaver) caused it.
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            LogUtils.d("LiveStreamBroadcastReceiver --> ACTION_CLOSE_SYSTEM_DIALOGS"
                    + " --> reason = " + reason
                    + " | extra = " + String.valueOf(intent.getExtras())
                    + " | " + intent.toString()
            );

            // A missing reason, or one not listed here, only produces the log line.
            if (reason != null) {
                if (reason.equals(SYSTEM_REASON_HOME_KEY)) {
                    EventBus.getDefault().post(new MinimizeVideoEvent(SYSTEM_REASON_HOME_KEY));
                    LogUtils.d("LiveStreamBroadcastReceiver --> ACTION_CLOSE_SYSTEM_DIALOGS --> SYSTEM_REASON_HOME_KEY");
                } else if (reason.equals(SYSTEM_REASON_RECENT_APPS)) {
                    EventBus.getDefault().post(new MinimizeVideoEvent(SYSTEM_REASON_RECENT_APPS));
                    LogUtils.d("LiveStreamBroadcastReceiver --> ACTION_CLOSE_SYSTEM_DIALOGS --> SYSTEM_REASON_RECENT_APPS");
                } else if (reason.equals(SYSTEM_REASON_DREAM_MODE)) {
                    wasScreenOn = false;
                    EventBus.getDefault().post(new ScreenOnOffEvent(wasScreenOn));
                    LogUtils.d("LiveStreamBroadcastReceiver --> SYSTEM_REASON_DREAM_MODE");
                } else if (reason.equals(SYSTEM_REASON_LOCK_KEY)) {
                    wasScreenOn = false;
                    EventBus.getDefault().post(new ScreenOnOffEvent(wasScreenOn));
                    LogUtils.d("LiveStreamBroadcastReceiver --> SYSTEM_REASON_LOCK_KEY");
                }
            }
        }
    }
}
