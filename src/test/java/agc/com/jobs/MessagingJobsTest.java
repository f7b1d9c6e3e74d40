package agc.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agc.com.R;
import agc.com.ShopAppTest;
import agc.com.fcm.FCMCommandCenter;
import agc.com.fcm.GoSellFirebaseMessagingService;
import agc.com.fcm.HandlerClickNotification;
import agc.com.rest.GoSellApi;
import agc.com.ui.MainActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.live.FloatingWindowService;
import agc.com.ui.modules.messenger.chat.fillemail.FillEmailActivity;
import agc.com.ui.modules.messenger.chat.message.MessageFragment;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.live.list_live_stream.ListLiveStreamActivity;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;
import agc.com.ui.modules.tabs.notification.MainTabNotificationFragment;
import agc.com.utils.AppUtils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Jobs H (chat), L (live stream) and M (notifications / FCM) of the shop app. */
public class MessagingJobsTest extends ShopAppTest {

    // ---- helpers -----------------------------------------------------------------------------

    /**
     * The FCM token that Google Play services (not present here) gave this device, saved (or, with null,
     * removed) where FirebaseMessaging.getToken() looks first: the library's own token store.
     */
    private static void deviceFcmToken(String token) throws Exception {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Field store = FirebaseMessaging.class.getDeclaredField("store");
        Field app = FirebaseMessaging.class.getDeclaredField("firebaseApp");
        Field metadata = FirebaseMessaging.class.getDeclaredField("metadata");
        for (Field f : new Field[]{store, app, metadata}) f.setAccessible(true);
        Object meta = metadata.get(messaging);
        Method senderIdOf = meta.getClass().getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
        senderIdOf.setAccessible(true);
        Object senderId = senderIdOf.invoke(null, app.get(messaging));
        if (token == null) {
            Method delete = store.getType().getDeclaredMethod("deleteToken", String.class, String.class);
            delete.setAccessible(true);
            delete.invoke(store.get(null), "", senderId);
            return;
        }
        Method appVersion = meta.getClass().getDeclaredMethod("getAppVersionCode");
        Method save = store.getType().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        appVersion.setAccessible(true);
        save.setAccessible(true);
        save.invoke(store.get(null), "", senderId, token, appVersion.invoke(meta));
    }

    /** Hands a data message to the app's FirebaseMessagingService on a worker thread, as the FCM library does. */
    private static void push(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        GoSellFirebaseMessagingService service = Robolectric.setupService(GoSellFirebaseMessagingService.class);
        RemoteMessage message = new RemoteMessage.Builder("1001@fcm.googleapis.com").setData(data).build();
        Thread worker = new Thread(() -> service.onMessageReceived(message));
        worker.start();
        waitUntil("the push is handled", () -> !worker.isAlive());
        settle();
    }

    /** The user leaves the app (home button): every started screen is paused and stopped. */
    private static void leaveApp() {
        List<Activity> shown = new ArrayList<>();
        shown.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        for (Activity a : shown) InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        shown.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED));
        for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED))) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        }
        assertTrue("the app is in the background", AppUtils.isAppIsInBackground(RuntimeEnvironment.getApplication()));
    }

    /** The next screen started (anywhere in the app) of that class, skipping others started before. */
    private static Intent nextStarted(Class<?> type) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The posted notification with this title, or null. */
    private static Notification notificationTitled(String title) {
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    /** The app's SPCache preferences file. */
    private static SharedPreferences spCache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SPCache", Context.MODE_PRIVATE);
    }

    /** The unread count, as the app's own Market service reads it from the backend. */
    private static int unreadOnServer() throws Exception {
        return GoSellApi.getMarketService().getUnreadNumber().blockingGet().body();
    }

    private static MainActivity openMain(Intent intent) {
        MainActivity main = open(MainActivity.class, intent);
        settle();
        return main;
    }

    /** Records the live streams the app asks to open. */
    public static class LiveOpenings {
        final List<String> ids = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(agc.com.ui.modules.live.event.OpenLiveStreamEvent e) {
            ids.add(e.getLiveRoomId());
        }
    }

    // ---- H. Messenger / chat ------------------------------------------------------------------

    /** The email field of the fill-email screen gets the text, then "done" is tapped. */
    private static void fillEmail(FillEmailActivity screen, String email) {
        ((agc.com.ui.modules.messenger.widget.LimitEditTextView) screen.findViewById(R.id.activity_fill_email_field))
                .getEditText().setText(email);
        screen.findViewById(R.id.activity_fill_email_btn_done).performClick();
    }

    private static String emailHint(FillEmailActivity screen) {
        return String.valueOf(((android.widget.TextView) ((agc.com.ui.modules.messenger.widget.LimitEditTextView)
                screen.findViewById(R.id.activity_fill_email_field)).getFloatLabel().getChildAt(0)).getText());
    }

    /** What the realtime database holds for a room's messages: text by sender id and node. */
    private static List<String> messagesInDatabase(String roomId) {
        List<String> out = new ArrayList<>();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Rooms/" + roomId + "/messages")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot rows) {
                        for (com.google.firebase.database.DataSnapshot row : rows.getChildren()) {
                            out.add(row.child("sender/id").getValue(String.class) + "@" + row.child("sender/userNode").getValue(String.class)
                                    + ": " + row.child("text").getValue(String.class));
                        }
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        settle();
        return out;
    }

    /**
     * The chats screen (MessageFragment with its RoomListFragment) shown on the main screen, its only possible host;
     * no class in the sources adds it, so it is added here. A first visit without a cached chat node makes the app
     * fetch the node (Social.getFirebaseUserNode) and lists the rooms on the next visit.
     */
    private static MessageFragment openConversations(MainActivity main) {
        MessageFragment chats = MessageFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chats).commitNow();
        settle();
        return chats;
    }

    private static void closeConversations(MainActivity main, MessageFragment chats) {
        main.getSupportFragmentManager().beginTransaction().remove(chats).commitNow();
    }

    /** A first visit of the chats screen: the app fetches the customer's chat node and keeps it. */
    private static String fetchChatNode(MainActivity main) {
        closeConversations(main, openConversations(main));
        waitUntil("the app keeps the chat node", () -> !GoSellCacheHelper.getSocialCache().getString("pref_beecow_user_node_2").isEmpty());
        return GoSellCacheHelper.getSocialCache().getString("pref_beecow_user_node_2");
    }

    private static void write(String path, Object... keyValues) {
        Map<String, Object> value = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) value.put((String) keyValues[i], keyValues[i + 1]);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    @Test
    public void h1_chatWithTheShop_sendAndReceiveInRealTime() {
        logIn();
        long me = AppUtils.getGoSellUserCache().getId();
        // the customer's chat node comes from the server the first time the chats screen opens
        assertEquals("user-node-" + me, fetchChatNode(openMain(new Intent())));
        // opened as a tap on a chat push from the shop opens it (M4)
        Intent intent = new Intent();
        intent.putExtra("room_id", "room-h1");
        intent.putExtra("friend_user_id", "1001");
        intent.putExtra("friend_name", "Lotus Tea House");
        intent.putExtra("friend_user_type", "STORE");
        intent.putExtra("chat_with_role", "USER");
        ChatRoomActivity room = open(ChatRoomActivity.class, intent);
        settle();

        // the shop writes in the room: the message shows up live
        Map<String, Object> sender = new HashMap<>();
        sender.put("id", "1001");
        sender.put("name", "Lotus Tea House");
        sender.put("userNode", "shop-node-1001");
        Map<String, Object> shopMessage = new HashMap<>();
        shopMessage.put("sender", sender);
        shopMessage.put("text", "Chào bạn, shop có thể giúp gì?");
        shopMessage.put("type", "TEXT");
        shopMessage.put("timestamp", System.currentTimeMillis());
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Rooms/room-h1/messages").push().setValue(shopMessage);
        waitUntil("the shop's message is shown", () -> texts(room).contains("Chào bạn, shop có thể giúp gì?"));

        // the customer answers: the message is written to the room and shown
        ((android.widget.EditText) room.findViewById(R.id.social_activity_chat_room_editext)).setText("Cho mình hỏi trà sen còn hàng không?");
        room.findViewById(R.id.social_activity_chat_room_send).performClick();
        waitUntil("my message is shown", () -> texts(room).contains("Cho mình hỏi trà sen còn hàng không?"));
        // written as the customer, from the node the app fetched
        assertTrue(messagesInDatabase("room-h1").contains(me + "@user-node-" + me + ": Cho mình hỏi trà sen còn hàng không?"));
    }

    @Test
    public void h2_myConversations_listedWithLastMessage_tapOpensRoom() {
        logIn();
        long me = AppUtils.getGoSellUserCache().getId();
        MainActivity main = openMain(new Intent());
        String node = fetchChatNode(main);
        // a room of the customer with the shop in the realtime database, with the shop's last message
        long sent = System.currentTimeMillis();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Users/" + node + "/rooms").push().setValue("room-h2");
        write("Rooms/room-h2/users/" + node, "userType", "USER", "displayName", "An Nguyễn", "userId", me, "startAt", 0);
        write("Rooms/room-h2/users/shop-node-1001", "userType", "STORE", "displayName", "Lotus Tea House", "userId", 1001, "startAt", 0);
        Map<String, Object> sender = new HashMap<>();
        sender.put("id", "1001");
        sender.put("name", "Lotus Tea House");
        sender.put("userNode", "shop-node-1001");
        write("Rooms/room-h2/messages/m1", "sender", sender, "text", "Đơn trà sen của bạn đã sẵn sàng", "type", "TEXT", "timestamp", sent);

        openConversations(main);
        RecyclerView rooms = main.findViewById(R.id.social_fragment_list_chat_room_recycleview);
        waitUntil("the room is listed with its last message", () -> rooms.getChildCount() == 1
                && texts(rooms.getChildAt(0)).contains("Lotus Tea House") && texts(rooms.getChildAt(0)).contains("Đơn trà sen của bạn đã sẵn sàng"));

        rooms.getChildAt(0).findViewById(R.id.social_item_chat_room_group).performClick();
        Intent room = nextStarted(ChatRoomActivity.class);
        assertEquals("room-h2", room.getStringExtra("room_id"));
        assertEquals("Lotus Tea House", room.getStringExtra("friend_name"));
        assertEquals("STORE", room.getStringExtra("friend_user_type"));
        assertEquals("1001", room.getStringExtra("friend_user_id"));
        assertEquals("USER", room.getStringExtra("chat_with_role"));
        assertEquals(sent, room.getLongExtra("last_time_message_sent", 0));
    }

    @Test
    public void h3_fillEmail_savesEmailThenOpensThePendingChat() throws Exception {
        GoSellCacheHelper.getSocialCache().putString("PUSH_CUPID_DATA",
                "{\"room_id\":\"room-1\",\"friend_name\":\"Lotus Tea House\",\"friend_user_type\":\"STORE\"}");
        FillEmailActivity screen = open(FillEmailActivity.class, new Intent());
        fillEmail(screen, " khach.moi@example.com ");
        waitUntil("the screen closes", screen::isFinishing);
        Intent room = nextStarted(ChatRoomActivity.class);
        assertEquals("room-1", room.getStringExtra("room_id"));
        assertEquals("Lotus Tea House", room.getStringExtra("friend_name"));
        assertEquals("STORE", room.getStringExtra("friend_user_type"));
        assertEquals("", GoSellCacheHelper.getSocialCache().getString("PUSH_CUPID_DATA"));  // used once
        // the server keeps the email for this user
        assertEquals("khach.moi@example.com", GoSellApi.getSocialService().getCurrentUserProfile().blockingGet().body().getEmail());
    }

    @Test
    public void h3_fillEmail_invalidOrTakenEmailIsRefused() {
        FillEmailActivity screen = open(FillEmailActivity.class, new Intent());
        fillEmail(screen, "khach.moi@");
        settle();
        assertEquals(screen.getString(R.string.social_invalid_email), emailHint(screen));
        fillEmail(screen, "an.nguyen@example.com");  // the sample customer's email
        waitUntil("the server refuses it", () -> screen.getString(R.string.social_email_exists).equals(emailHint(screen)));
        assertFalse(screen.isFinishing());
    }

    // ---- M. Notifications / FCM --------------------------------------------------------------

    @Test
    public void m1_notificationsTab_listAndMarkAllRead() throws Exception {
        logIn();
        MainActivity main = openMain(new Intent());
        main.moveToTab(MainActivity.TAB_NOTIFICATION_INDEX);
        MainTabNotificationFragment tab = fragment(main, MainTabNotificationFragment.class);
        waitUntil("the notifications are listed", () -> texts(tab.getView()).contains("Hộp quà trà nhài giảm 20%"));
        assertTrue(unreadOnServer() > 0);

        tab.getView().findViewById(R.id.fragment_main_tab_notification_btn_mark_all_as_read).performClick();
        waitUntil("all are read on the server", () -> {
            try {
                return unreadOnServer() == 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void m2_registerDeviceToken_forLoggedInCustomer() {
        spCache().edit().putString(GoSellFirebaseMessagingService.REGISTER_DEVICE_TOKEN_FAIL_KEY, "earlier-token").commit();
        logIn();
        Robolectric.setupService(GoSellFirebaseMessagingService.class).onNewToken("tok-123");
        // The backend accepts only "ANDROID_<token>" for the logged-in user with the shop as sender;
        // on success the app drops its pending retry.
        waitUntil("the token is registered", () -> !spCache().contains(GoSellFirebaseMessagingService.REGISTER_DEVICE_TOKEN_FAIL_KEY));
        assertTrue(spCache().getString("java.util.ArrayList", "").length() > 0);
    }

    @Test
    public void m3_orderPush_showsNotificationAndBadge_tapOpensOrder() {
        push("feature", "MARKET", "title", "Đơn hàng #810002", "body", "Shop đã xác nhận đơn hàng của bạn",
                "orderId", "810002", "badge", "3", "notificationId", "n-9402");
        Notification n = shadowOf(notificationManager()).getNotification(810002);
        assertNotNull("the order notification is posted under the order id", n);
        assertEquals("Đơn hàng #810002", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Shop đã xác nhận đơn hàng của bạn", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(3, spCache().getInt("NotificationCount", 0));

        // In the foreground a tap is a broadcast to HandlerClickNotification, which opens the main
        // screen with the payload; the main screen opens the order.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isBroadcast());
        new HandlerClickNotification().onReceive(RuntimeEnvironment.getApplication(), tap);
        MainActivity main = openMain(nextStarted(MainActivity.class));
        Intent order = nextStarted(OrderDetailActivity.class);
        assertEquals("810002", order.getBundleExtra("OrderInfo").getString("OrderId"));
    }

    @Test
    public void m3_marketingPush_showsNotification() {
        push("feature", "GOSELL_MARKETING", "title", "Hộp quà trà nhài giảm 20%", "body", "Chỉ trong tuần này.",
                "data_link_to", "PRODUCT", "data_link_to_value", "3005", "notificationId", "n-9403");
        Notification n = notificationTitled("Hộp quà trà nhài giảm 20%");
        assertNotNull("the marketing notification is posted", n);
        assertEquals("Chỉ trong tuần này.", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        HashMap<?, ?> data = (HashMap<?, ?>) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("NotificationData");
        assertEquals("3005", data.get("data_link_to_value"));
    }

    @Test
    public void m3_pushWithoutBody_isDropped() {
        push("feature", "MARKET", "title", "Đơn hàng #810001", "orderId", "810001");
        assertNull(shadowOf(notificationManager()).getNotification(810001));
    }

    @Test
    public void m4_chatPush_inBackground_notifiesAndTapOpensRoom() {
        logIn();
        leaveApp();
        push("feature", "message", "roomId", "room-1", "senderId", "1001", "senderType", "STORE",
                "senderDisplayName", "Lotus Tea House", "body", "Chào bạn, shop có thể giúp gì?", "receiverType", "USER");
        waitUntil("the chat notification is posted", () -> shadowOf(notificationManager()).getNotification(1000) != null);
        Notification n = shadowOf(notificationManager()).getNotification(1000);
        assertEquals("Chào bạn, shop có thể giúp gì?", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent room = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity", room.getComponent().getClassName());
        assertEquals("room-1", room.getStringExtra("room_id"));
        assertEquals("1001", room.getStringExtra("friend_user_id"));
    }

    @Test
    public void m4_chatPush_toStoreOrInForeground_isNotShown() {
        logIn();
        push("feature", "message", "roomId", "room-1", "senderId", "1001", "senderType", "STORE",
                "senderDisplayName", "Lotus Tea House", "body", "Đang mở app", "receiverType", "USER");
        leaveApp();
        push("feature", "message", "roomId", "room-1", "senderId", "700001", "senderType", "USER",
                "senderDisplayName", "An", "body", "Cho shop", "receiverType", "STORE");
        assertNull(shadowOf(notificationManager()).getNotification(1000));
    }

    @Test
    public void m5_bookingAndLiveStreamPushes_showNotifications() {
        push("feature", "BOOKING", "title", "Lịch hẹn đã xác nhận", "body", "Buổi thưởng trà (60 phút)", "bookingId", "830001",
                "bookingName", "Buổi thưởng trà (60 phút)", "bookingLocation", "Lotus Tea House – Quận 1",
                "bookingTime", "2030-01-15T09:00:00Z", "bookingStatus", "CONFIRMED");
        assertNotNull("the booking notification is posted", notificationTitled("Lịch hẹn đã xác nhận"));

        push("feature", "LIVESTREAM", "title", "Lotus đang phát trực tiếp", "body", "Pha trà sen cùng nghệ nhân", "liveId", "5101",
                "startTime", "1718870400000", "badge", "2");
        Notification live = shadowOf(notificationManager()).getNotification(5101);
        assertNotNull("the live notification is posted under the live id", live);
        assertEquals("Lotus đang phát trực tiếp", String.valueOf(live.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(2, spCache().getInt("NotificationCount", 0));
    }

    @Test
    public void m6_forcedLogoutCommand_logsOut() throws Exception {
        MainActivity main = openMain(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());  // as the splash hands on
        logIn();
        long customer = AppUtils.getGoSellUserCache().getId();
        push("feature", "BEECOW_COMMAND", "commandType", "COMMAND_TYPE_REQUEST_LOGOUT", "commandData", "",
                "title", "Tài khoản", "body", "Mật khẩu đã đổi");
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
        assertTrue(texts(shown.getWindow().getDecorView()).contains(main.getString(R.string.dialog_title_beecow_logged_out)));
        waitUntil("the customer is logged out", () -> !AppUtils.getGoSellUserCache().isLogged());
        waitUntil("a new guest session", () -> AppUtils.getGoSellUserCache().getId() != customer);
    }

    @Test
    public void m7_tapOnPush_ofClosedApp_opensOrderOverMain() {
        leaveApp();
        push("feature", "MARKET", "title", "Đơn hàng #810001", "body", "Đơn hàng đã giao", "orderId", "810001", "badge", "1");
        Notification n = shadowOf(notificationManager()).getNotification(810001);
        assertNotNull(n);
        // In the background the tap opens a task: the main screen, then the order.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(OrderDetailActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        assertEquals("810001", stack[stack.length - 1].getBundleExtra("OrderInfo").getString("OrderId"));
    }

    @Test
    public void m7_tapOnLiveStreamNotification_opensStream() {
        MainActivity main = openMain(new Intent());
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), HandlerClickNotification.class);
        HashMap<String, String> data = new HashMap<>();
        data.put("feature", "LIVESTREAM");
        data.put("liveId", "5101");
        data.put("notificationId", "n-9404");
        tap.putExtra("NotificationData", data);
        new HandlerClickNotification().onReceive(RuntimeEnvironment.getApplication(), tap);
        ShadowSettings.setCanDrawOverlays(true);
        openMain(nextStarted(MainActivity.class));
        // The main screen marks the item read and hands the live id on to itself.
        Intent live = nextStarted(MainActivity.class);
        assertEquals("5101", live.getStringExtra(MainActivity.ACTION_OPEN_LIVE_STREAM));
        openMain(live);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (service != null && !service.getComponent().getClassName().equals(FloatingWindowService.class.getName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the live stream window is started", service);
        assertEquals("5101", service.getStringExtra(FloatingWindowService.PARAM_LIVE_ROOM_ID));
    }

    // ---- L. Live stream ----------------------------------------------------------------------

    @Test
    public void l1_browseLiveStreams_tapOpensStream() {
        ListLiveStreamActivity list = open(ListLiveStreamActivity.class, new Intent());
        waitUntil("the live streams are listed", () -> texts(list).contains("Pha trà sen cùng nghệ nhân"));
        assertTrue(texts(list).contains("Giới thiệu ấm tử sa"));
        // A tap asks the main screen to open the stream (L2).
        RecyclerView rows = list.findViewById(R.id.activity_list_live_stream_list);
        LiveOpenings catcher = new LiveOpenings();
        org.greenrobot.eventbus.EventBus.getDefault().register(catcher);
        try {
            rows.getChildAt(0).performClick();
            settle();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(catcher);
        }
        assertEquals(List.of("5101"), catcher.ids);
    }

    @Test
    public void l2_watchLiveStream_askOverlayPermissionThenFloatingWindow() {
        MainActivity main = openMain(new Intent());
        ShadowSettings.setCanDrawOverlays(false);
        main.openLiveStream(new agc.com.ui.modules.live.event.OpenLiveStreamEvent("5101"));
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        main.openLiveStream(new agc.com.ui.modules.live.event.OpenLiveStreamEvent("5101"));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(FloatingWindowService.class.getName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("5101", start.getStringExtra(FloatingWindowService.PARAM_LIVE_ROOM_ID));
        org.robolectric.android.controller.ServiceController<FloatingWindowService> window =
                Robolectric.buildService(FloatingWindowService.class, start).create().startCommand(0, 1);
        FloatingWindowService service = window.get();
        waitUntil("the overlay player is shown", () -> FloatingWindowService.instance != null && FloatingWindowService.instance.get() != null);
        settle();
        android.view.WindowManager wm = (android.view.WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        assertTrue("the floating player is added over the app",
                overlays.stream().anyMatch(v -> v.getClass().getSimpleName().equals("LiveStreamFloatingWindow")));
        window.destroy();
    }
}
