/*
 * Turns chat-message pushes into notifications. displayNotification first drops messages addressed
 * to a store and messages with no room id. It then pairs the cached user with a background check,
 * computing both on an IO thread and handling the pair on the main thread. If the app is in the
 * background, the room is flagged as having a new message. If the user is also logged in, a
 * notification opens ChatRoomActivity for that room. parseReceivedPayloadData does nothing for
 * this command.
 */
package agc.com.fcm.command;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.FCMCommand;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChatMessageCommand extends FCMCommand {

    /**
     * Id for ordinary chat notifications. Because it is fixed, each new message replaces the
     * previous notification.
     */
    public static final int NOTIFY_MESSAGE_ID = 1000;
    /**
     * Chosen only when isCupidNotLogin is true. The one call in this class passes false, so 1000
     * is used.
     */
    public static final int NOTIFY_CUPID_MESSAGE_ID = 2000;

    private static final String CHANNEL_ID = "Channel_3";

    /**
     * Holds the two zipped values so the consumer can test both together.
     */
    private class CheckResult{
        public GoSellUser goSellUser;
        public Boolean isAppInBackground;
    }

    public static final String PAYLOAD_DATA_FIELD_ROOM_ID = "roomId";
    public static final String PAYLOAD_DATA_FIELD_SENDER_ID = "senderId";
    public static final String PAYLOAD_DATA_FIELD_SENDER_TYPE = "senderType";
    public static final String PAYLOAD_DATA_FIELD_SENDER_DISPLAY_NAME = "senderDisplayName";
    public static final String PAYLOAD_DATA_FIELD_MESSAGE_BODY = "body";
    public static final String PAYLOAD_DATA_FIELD_SENDER_RECEIVER_TYPE = "receiverType";

    /**
     * Emits the cached user, or nothing when the cache is null, and completes in both cases. zip
     * needs one item from each source, so an empty cache makes the zipped stream complete with no
     * result and no notification.
     */
    private Flowable<GoSellUser> getUserInfo(){
        return Flowable.create(new FlowableOnSubscribe<GoSellUser>() {
            @Override
            public void subscribe(FlowableEmitter<GoSellUser> emiter) throws Exception {
                GoSellUser user = AppUtils.getGoSellUserCache();
                if(user!=null){
                    emiter.onNext(user);
                }
                emiter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Emits exactly one Boolean, computed at subscription time, which is on the io scheduler
     * because of subscribeOn.
     */
    private Flowable<Boolean> isAppInBackground(final Context context){
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emiter) throws Exception {
                emiter.onNext(AppUtils.isAppIsInBackground(context));
                emiter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    protected void displayNotification(final Context context, final Map<String, String> payloadData) {
        if (payloadData != null) {
            try {
                // Putting the constant first makes a null receiverType compare false instead of
                // throwing.
                if("STORE".equals(payloadData.get(PAYLOAD_DATA_FIELD_SENDER_RECEIVER_TYPE))){
                    // messages addressed to a store are not notified here
                    return;
                }

                if(StringUtils.isEmpty(payloadData.get(PAYLOAD_DATA_FIELD_ROOM_ID))){
                    // avoid null room id
                    return;
                }

                // zip pairs the first item of each source. The subscription is not kept, so
                // displayNotification returns before any notification is posted.
                Flowable.zip(getUserInfo(), isAppInBackground(context), new BiFunction<GoSellUser, Boolean, CheckResult>() {
                    @Override
                    public CheckResult apply(GoSellUser goSellUser, Boolean isAppInBackground) throws Exception {
                        CheckResult result = new CheckResult();
                        result.goSellUser = goSellUser;
                        result.isAppInBackground = isAppInBackground;
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckResult>() {
                    @Override
                    public void accept(CheckResult checkResult) throws Exception {
                        // Unboxing is safe here because the background source always emits a
                        // non-null value.
                        if (checkResult.isAppInBackground) {

                            // The room is flagged before the login check, so it happens even for a
                            // logged-out user.
                            updateReadChatRoom(payloadData.get(PAYLOAD_DATA_FIELD_ROOM_ID));

                            Intent intent = generatePushNotificationIntent(context, payloadData, ChatRoomActivity.class);
                            // goSellUser is non-null here, because zip emits only when the cache
                            // produced a user.
                            if(checkResult.goSellUser.isLogged()){
                                showNotification(payloadData, intent, context);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either source, or thrown inside the consumer above, end here
                        // and are only logged.
                        LogUtils.e(throwable.getMessage());
                    }
                });
            } catch (Exception e) {
                // Catches only failures raised while building and subscribing the chain. Later
                // asynchronous errors go to the error consumer.
                LogUtils.e(e.getMessage());
            }
        }
    }

    private void showNotification(Map<String, String> payloadData, Intent intent, Context context) {
        // Each extra copies one payload field, and absent fields become null extras. The exception
        // is friend_user_id: String.valueOf turns a missing sender id into the text "null".
        intent.putExtra("click_from_notification", true);
        intent.putExtra("room_id", payloadData.get(PAYLOAD_DATA_FIELD_ROOM_ID));
        intent.putExtra("friend_name", payloadData.get(PAYLOAD_DATA_FIELD_SENDER_DISPLAY_NAME));
        intent.putExtra("friend_user_type", payloadData.get(PAYLOAD_DATA_FIELD_SENDER_TYPE));
        intent.putExtra("friend_user_id", String.valueOf(payloadData.get(PAYLOAD_DATA_FIELD_SENDER_ID)));
        intent.putExtra("chat_with_role", payloadData.get(PAYLOAD_DATA_FIELD_SENDER_RECEIVER_TYPE));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setPedingIntent(payloadData.get(PAYLOAD_DATA_FIELD_MESSAGE_BODY), intent, false, context);
    }

    private void setPedingIntent(String contentText, Intent intent, boolean isCupidNotLogin, Context context) {
        // Request code 0 and a fixed notify id pair up. A newer message overwrites the extras of
        // the earlier pending intent, just as its notification replaces the earlier one.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setColor(context.getResources().getColor(R.color.colorPrimary))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(contentText)
                .setAutoCancel(true)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setLights(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), 2000, 500)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(sound)
                .setColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt())
                .setContentIntent(pending)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(contentText))
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Example: isCupidNotLogin false gives 1000, true gives 2000.
        int notifyID = isCupidNotLogin ? NOTIFY_CUPID_MESSAGE_ID : NOTIFY_MESSAGE_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = AppUtils.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notifyID, notification);
    }

    /**
     * Flags a room as having a new message only when its flag is currently 0. The result is not
     * used by the caller.
     */
    private void updateReadChatRoom(final String roomId) {
        Flowable.create(new FlowableOnSubscribe<RoomEntity>() {
            @Override
            public void subscribe(FlowableEmitter<RoomEntity> e) throws Exception {
                // Runs on the io thread because of subscribeOn, so the repository lookup and store
                // stay off the main thread.
                RoomEntity room = RoomRepository.getInstance().getRoomByRoomId(roomId);
                // If the room is missing or already flagged, the stream neither emits nor
                // completes.
                if (room != null) {
                    if (room.getHasNewMessage() == 0) {
                        room.setHasNewMessage(1);
                        RoomRepository.getInstance().storeRoom(room);
                        e.onNext(room);
                        e.onComplete();
                    }
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    @Override
    protected Intent generatePushNotificationIntent(Context ctx, Map<String, String> payloadData, Class<?> clazz) {
        // Whatever the base class builds is returned, with CLEAR_TOP added when it is non-null.
        Intent intent = super.generatePushNotificationIntent(ctx, payloadData, clazz);
        if(intent!=null){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public void parseReceivedPayloadData(Map<String, String> payloadData, boolean isOpenByPendingIntent, FCMCommand.FCMCommandListener listener) {

    }
}
