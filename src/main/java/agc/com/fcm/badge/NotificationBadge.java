/*
 * Finds this app's launcher activity from the package's launch intent and sends the badge
 * broadcast naming it. Returns without sending when the app has no launch component.
 */
package agc.com.fcm.badge;

import agc.com.GoSellApplication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon through the badge broadcast that launchers with
 * badge support listen to.
 */
public class NotificationBadge {

    public static void applyCount(int count) {
        Context context = GoSellApplication.getInstance();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        ComponentName component = launchIntent.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The count is sent as given. Launchers that handle this broadcast show it on the icon,
        // and others receive nothing to act on.
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
