/*
 * Routes incoming push payloads to handlers by the value of their feature field. A fixed,
 * read-only table maps each known feature string to one shared FCMCommand instance, built once
 * when the class loads. Three entry points use this table. The background path, called by the
 * messaging service, executes the command. The foreground path parses an in-memory payload. The
 * pending-intent path parses the payload stored in a tapped notification's Intent. Payloads with
 * an unknown or missing feature are logged in the background path and silently ignored in the
 * other two.
 */
package agc.com.fcm;

import agc.com.fcm.command.BeecowCommand;
import agc.com.fcm.command.ChatMessageCommand;
import agc.com.fcm.command.GoSellBookingCommand;
import agc.com.fcm.command.GoSellLiveStreamCommand;
import agc.com.fcm.command.GoSellMarketingCommand;
import agc.com.fcm.command.MarketCommand;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FCMCommandCenter {
    public static final String TAG = FCMCommandCenter.class.getSimpleName();

    /**
     * Intent extra key under which the payload HashMap is stored by FCMCommand and read back here.
     */
    public static final String PAYLOAD_DATA = "payload_data";

    public static final String PAYLOAD_DATA_FIELD_FEATURE = "feature";
    public static final String FEATURE_SOCIAL_CHAT_MESSAGE = "message";
    public static final String FEATURE_MARKET = "MARKET";

    public static final String FEATURE_BEECOW_COMMAND = "BEECOW_COMMAND";
    public static final String FEATURE_GOSELL_MARKETING = "GOSELL_MARKETING";
    public static final String FEATURE_GOSELL_BOOKING = "BOOKING";
    public static final String FEATURE_GOSELL_LIVESTREAM = "LIVESTREAM";

    public static final Map<String, FCMCommand> MESSAGE_RECEIVERS;

    static {
        Map<String, FCMCommand> messageReceivers = new HashMap<>();
        messageReceivers.put(FEATURE_SOCIAL_CHAT_MESSAGE, new ChatMessageCommand());
        messageReceivers.put(FEATURE_MARKET, new MarketCommand());
        messageReceivers.put(FEATURE_BEECOW_COMMAND, new BeecowCommand());
        messageReceivers.put(FEATURE_GOSELL_MARKETING, new GoSellMarketingCommand());
        messageReceivers.put(FEATURE_GOSELL_BOOKING, new GoSellBookingCommand());
        messageReceivers.put(FEATURE_GOSELL_LIVESTREAM, new GoSellLiveStreamCommand());

        // Wrapped read-only, so the routing cannot change at run time. Each handler is a single
        // instance shared by all messages of its feature.
        MESSAGE_RECEIVERS = Collections.unmodifiableMap(messageReceivers);
    }

    public static void receiveFcmMessageBackground(Context context, Map<String, String> payloadData) {
        if (payloadData != null && payloadData.size() > 0) {
            LogUtils.d(TAG + " | Message data payload: " + payloadData);
            String feature = payloadData.get(PAYLOAD_DATA_FIELD_FEATURE);

            // A payload without a feature field gives a null key, which matches no entry and falls
            // to the unknown-command log.
            FCMCommand fcmCommand = MESSAGE_RECEIVERS.get(feature);
            if (fcmCommand != null) {
                // For this command only, commandType, commandData and a true flag keyed by the
                // feature name are written to the social cache before execute runs.
                if (fcmCommand instanceof BeecowCommand) {
                    String command = payloadData.get("commandType");
                    String commandData = payloadData.get("commandData");
                    GoSellCacheHelper.getSocialCache().putString("commandType", command);
                    GoSellCacheHelper.getSocialCache().putString("commandData", commandData);
                    GoSellCacheHelper.getSocialCache().putBoolean(FEATURE_BEECOW_COMMAND, true);
                }
                fcmCommand.execute(context, feature, payloadData);
            } else {
                LogUtils.d(TAG + " | Unknown command received: " + feature);
            }

        } else {
            LogUtils.d(TAG + " | Message received without command feature");
        }
    }

    public static void handleFcmMessageForeground(Map<String, String> payloadData,
                                                  FCMCommand.FCMCommandListener listener) {
        // Needs a non-empty payload and a listener. isPendingIntent is passed as false because the
        // payload did not come through a notification Intent.
        if (payloadData != null && payloadData.size() > 0 && listener != null) {
            String feature = payloadData.get(PAYLOAD_DATA_FIELD_FEATURE);
            FCMCommand fcmCommand = MESSAGE_RECEIVERS.get(feature);

            if (fcmCommand != null) {
                fcmCommand.parseReceivedPayloadData(payloadData, false, listener);
            }
        }
    }

    public static void handleFcmMessagePendingIntent(Intent intent,
                                                     FCMCommand.FCMCommandListener listener) {
        if (intent != null) {
            if (listener != null) {
                HashMap<String, String> payloadMap =
                        (HashMap<String, String>) intent.getSerializableExtra(PAYLOAD_DATA);

                if (payloadMap != null) {
                    String feature = payloadMap.get(PAYLOAD_DATA_FIELD_FEATURE);

                    // The payload is read here only to choose the command. The whole Intent is
                    // handed on, and the command reads the same extra again.
                    FCMCommand fcmCommand = MESSAGE_RECEIVERS.get(feature);

                    if (fcmCommand != null) {
                        fcmCommand.parseReceivedPayloadData(intent, true, listener);
                    }
                }
            }
        }
    }
}
