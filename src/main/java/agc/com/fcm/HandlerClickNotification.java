/*
 * Builds the intent a notification tap leads to. Whenever no dedicated screen applies, onReceive
 * and getAppropriateIntent both end in openMainIntent, which puts the payload map back under
 * NOTIFICATION_DATA. redirectActivity picks a dedicated screen from the payload's feature and ids,
 * testing the order case before the live stream case.
 */
package agc.com.fcm;

import agc.com.ui.MainActivity;
import agc.com.ui.general.event.NotificationOpenMainEvent;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Routes a tapped notification (its payload under "NotificationData") to its screen. A tap while
 * the app is in front arrives here as a broadcast and is handed to MainActivity, which marks it read
 * and opens the link, booking or screen of the payload.
 */
public class HandlerClickNotification extends BroadcastReceiver {

    public static final String NOTIFICATION_DATA = "NotificationData";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is cast to the HashMap stored under NOTIFICATION_DATA. A missing extra gives
        // null, which is passed on to MainActivity as is.
        HashMap<String, String> data = (HashMap<String, String>) intent.getSerializableExtra(NOTIFICATION_DATA);
        // A receiver context has no task of its own, which is why openMainIntent adds
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(openMainIntent(context, data));
    }

    private static Intent openMainIntent(Context context, HashMap<String, String> data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(NOTIFICATION_DATA, data);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and delivers the intent
        // to it, finishing any activities above it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The screen to open on top of MainActivity for a notification of a closed or background app:
     * the payload's own screen, else MainActivity with the payload.
     */
    public static Intent getAppropriateIntent(Context context, HashMap<String, String> payloadData) {
        Intent intent = redirectActivity(payloadData, context);
        return intent != null ? intent : openMainIntent(context, payloadData);
    }

    /**
     * The screen of a payload: an order push opens the order, a live stream push opens the stream.
     * A "HOME_PRODUCT" or "HOME_DEAL" type switches MainActivity's tab and gives null, as does a
     * payload with no screen of its own.
     */
    public static Intent redirectActivity(HashMap<String, String> data, Context context) {
        if (data == null) return null;
        String feature = data.get(FCMCommandCenter.PAYLOAD_DATA_FIELD_FEATURE);
        // An order push needs both the market feature and an orderId. The id is wrapped in a
        // bundle stored under "OrderInfo", with the key "OrderId".
        if (FCMCommandCenter.FEATURE_MARKET.equals(feature) && data.get("orderId") != null) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OrderId", data.get("orderId"));
            intent.putExtra("OrderInfo", bundle);
            return intent;
        }
        if (FCMCommandCenter.FEATURE_GOSELL_LIVESTREAM.equals(feature) && data.get("liveId") != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(MainActivity.ACTION_OPEN_LIVE_STREAM, data.get("liveId"));
            // Unlike openMainIntent, no FLAG_ACTIVITY_NEW_TASK is added here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return intent;
        }
        // Reached when neither screen matched, including a market push without an orderId. The
        // type check ignores case, and the event goes to subscribers on the default EventBus.
        String type = data.get("type");
        if ("HOME_PRODUCT".equalsIgnoreCase(type) || "HOME_DEAL".equalsIgnoreCase(type)) {
            EventBus.getDefault().post(new NotificationOpenMainEvent(type));
        }
        return null;
    }
}
