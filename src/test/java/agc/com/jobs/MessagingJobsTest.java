/*
 * Drives the app's chat, push notification and live-stream features end to end under Robolectric.
 * Each test opens screens, writes to the realtime database or hands data messages to the messaging
 * service, then waits for the screen, the notification manager, SharedPreferences or the backend
 * to show the result. Push tests go through push(), which runs the service on its own thread and
 * waits for it. Tap tests replay a notification's saved intent through HandlerClickNotification
 * and follow the chain of started activities with nextStarted(). Tests share static state
 * (ChatRoomActivity.currentChatRoomId, the SPCache file, the default EventBus, Robolectric's
 * started-activity and started-service queues), so the order of opening and draining matters.
 */
package agc.com.jobs;

import static org.junit.Assert.assertEquals;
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
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.live.FloatingWindowService;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.messaging.RemoteMessage;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The chat, live stream and notification (FCM) jobs of the shop app. */
public class MessagingJobsTest extends ShopAppTest {

    // ---- helpers -----------------------------------------------------------------------------

    /** Hands a data message to the app's FirebaseMessagingService on a worker thread, as the FCM library does. */
    private static void push(String... keyValues) {
        // keyValues is read as alternating key and value, e.g. push("feature", "MARKET",
        // "orderId", "810002") gives {feature=MARKET, orderId=810002}. A repeated key keeps its
        // last value, and an odd count throws ArrayIndexOutOfBoundsException on keyValues[i + 1].
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        // setupService creates the service and runs its onCreate, so every push is handled by a
        // fresh service instance.
        GoSellFirebaseMessagingService service = Robolectric.setupService(GoSellFirebaseMessagingService.class);
        // Only setData is filled, so the message carries a data payload and no notification
        // payload; the recipient string only satisfies the builder.
        RemoteMessage message = new RemoteMessage.Builder("1001@fcm.googleapis.com").setData(data).build();
        // Calling onMessageReceived off the main looper keeps the library's threading, so anything
        // the service posts back to the main thread still goes through the looper.
        Thread worker = new Thread(() -> service.onMessageReceived(message));
        worker.start();
        // The thread must have ended before settle runs, so that work the service queued on the
        // main looper is already posted when settle drains it and later assertions see it.
        waitUntil("the push is handled", () -> !worker.isAlive());
        settle();
    }

    /** The user leaves the app (home button): every started screen is paused and stopped. */
    private static void leaveApp() {
        // Resumed screens are collected before any are paused, because callActivityOnPause moves
        // each one out of the RESUMED stage; pausing must come before stopping to keep a legal
        // lifecycle order.
        List<Activity> shown = new ArrayList<>();
        shown.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        for (Activity a : shown) InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        shown.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED));
        // The PAUSED stage is copied first because each callActivityOnStop moves an activity out
        // of that stage while the loop is still walking it.
        for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED))) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        }
        // Every background test relies on this check; if the app still counted as foreground, the
        // pushes that follow would be handled on the foreground path.
        assertTrue("the app is in the background", AppUtils.isAppIsInBackground(RuntimeEnvironment.getApplication()));
    }

    /** The next screen started (anywhere in the app) of that class, skipping others started before. */
    private static Intent nextStarted(Class<?> type) {
        Intent i;
        // getNextStartedActivity removes each intent it returns, so the intents skipped here are
        // consumed and a later call cannot find them; intents with no explicit component, such as
        // a chooser, are skipped as well.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        // Reached once the queue is empty without a match, which fails the test with the screen's
        // name.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The posted notification with this title, or null. */
    private static Notification notificationTitled(String title) {
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            // String.valueOf turns a missing title into the text "null" instead of throwing; the
            // first notification whose title matches is returned.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    /** The app's SPCache preferences file. */
    private static SharedPreferences spCache() {
        // The name and private mode must match what the app writes, because tests read
        // NotificationCount and the token retry key straight from this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SPCache", Context.MODE_PRIVATE);
    }

    /** The unread count, as the app's own Market service reads it from the backend. */
    private static int unreadOnServer() throws Exception {
        // blockingGet waits for the single response; the body is unboxed to int, so an empty body
        // throws, which the mark-all-read wait counts as not yet done.
        return GoSellApi.getMarketService().getUnreadNumber().blockingGet().body();
    }

    private static MainActivity openMain(Intent intent) {
        // settle after opening lets the main screen's startup work finish before the caller taps
        // or asserts.
        MainActivity main = open(MainActivity.class, intent);
        settle();
        return main;
    }

    /** Records the live streams the app asks to open. */
    public static class LiveOpenings {
        /**
         * Room ids are kept in arrival order, so a test can check both which streams were asked
         * for and how many times.
         */
        final List<String> ids = new ArrayList<>();

        /**
         * EventBus finds subscriber methods by this annotation and the event parameter type and
         * needs them public, which is why the class and method are public.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(agc.com.ui.modules.live.event.OpenLiveStreamEvent e) {
            ids.add(e.getLiveRoomId());
        }
    }

    // ---- H. Messenger / chat ------------------------------------------------------------------

    /** What the realtime database holds for a room's messages: text by sender id and node. */
    private static List<String> messagesInDatabase(String roomId) {
        // out is filled inside the listener callback, so it stays empty until settle runs the
        // pending database read; a cancelled read leaves it empty.
        List<String> out = new ArrayList<>();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Rooms/" + roomId + "/messages")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot rows) {
                        for (com.google.firebase.database.DataSnapshot row : rows.getChildren()) {
                            // Each row becomes "senderId@userNode: text", e.g.
                            // "700001@user-node-700001: hi", the exact form answerInRoom searches
                            // for; a missing child shows as null.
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

    /** The shown text view under the root with exactly this text. */
    private static android.widget.TextView shownText(View root, String text) {
        // A view that is not visible hides its whole subtree, so the search stops there instead of
        // matching text the user cannot see.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters only, so styled or spanned text still matches plain
        // text.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, so the first match in layout order wins.
                android.widget.TextView found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The customer types a message in the open chat room and taps send; it shows up, written from the customer's node. */
    private static void answerInRoom(ChatRoomActivity room, String text) {
        ((android.widget.EditText) room.findViewById(R.id.social_activity_chat_room_editext)).setText(text);
        // Sending is checked twice: the text must appear on screen, and the room's database list
        // must hold it under the logged-in customer's id and node "user-node-<id>".
        tap(room.findViewById(R.id.social_activity_chat_room_send));
        waitUntil("my message is shown", () -> texts(room).contains(text));
        long me = AppUtils.getGoSellUserCache().getId();
        // The room id comes from the static field the open room sets, so this only works while the
        // room under test is the last one opened.
        assertTrue(messagesInDatabase(ChatRoomActivity.currentChatRoomId).contains(me + "@user-node-" + me + ": " + text));
    }

    /** The logged-in customer's chat with the shop: Home shows the shop's products, a tap on one, then its chat button. */
    private static ChatRoomActivity chatFromAProduct() {
        // The splash queued the MainActivity intent at app launch; taking it here both opens the
        // main screen and clears it from the queue.
        MainActivity main = openMain(nextStarted(MainActivity.class));  // as the splash hands on
        logIn();
        // The product's title is searched from the decor view so any visible list row counts, and
        // the same lookup gives the view to tap next.
        waitUntil("the home sections load", () -> shownText(main.getWindow().getDecorView(), "Trà sen Tây Hồ") != null);
        tap(shownText(main.getWindow().getDecorView(), "Trà sen Tây Hồ"));
        ItemDetailsActivity product = open(ItemDetailsActivity.class, nextStarted(ItemDetailsActivity.class));
        waitUntil("the product loads", () -> texts(product).contains("Trà sen Tây Hồ"));
        tap(product.findViewById(R.id.activity_item_details_tv_chat));
        ChatRoomActivity room = open(ChatRoomActivity.class, nextStarted(ChatRoomActivity.class));
        // currentChatRoomId is static and empty until the room exists; the wait ends once the room
        // has been made for this chat.
        waitUntil("the room with the shop is made", () -> !ChatRoomActivity.currentChatRoomId.isEmpty());
        return room;
    }

    @Test
    public void chatWithTheShop_fromAProductsChatButton() {
        ChatRoomActivity room = chatFromAProduct();

        // the shop writes in the room: the message shows up live
        Map<String, Object> sender = new HashMap<>();
        // The map mirrors the message shape read elsewhere in this file: sender with id, name and
        // userNode, plus text, type and timestamp.
        sender.put("id", "1001");
        sender.put("name", "Lotus Tea House");
        sender.put("userNode", "shop-node-1001");
        Map<String, Object> shopMessage = new HashMap<>();
        shopMessage.put("sender", sender);
        shopMessage.put("text", "Chào bạn, shop có thể giúp gì?");
        shopMessage.put("type", "TEXT");
        shopMessage.put("timestamp", System.currentTimeMillis());
        // push() adds a new child with a fresh key, so the shop's message joins the room's list
        // like any other message.
        com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("Rooms/" + ChatRoomActivity.currentChatRoomId + "/messages").push().setValue(shopMessage);
        waitUntil("the shop's message is shown", () -> texts(room).contains("Chào bạn, shop có thể giúp gì?"));

        answerInRoom(room, "Trà sen còn hàng không shop?");
    }

    @Test
    public void chatWithAShopWhosePresenceEnded_showsWhenItWasLastActive() {
        // the shop's chat profile; its app was open from 08:00 to 08:30, and is closed now
        com.google.firebase.database.DatabaseReference shop = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Users/shop-node-1001");
        // The shop's profile is written before the chat opens so the room can find it when it
        // starts listening.
        shop.child("displayName").setValue("Lotus Tea House");
        shop.child("userId").setValue(1001L);
        shop.child("avatarURL/imageId").setValue(9001L);
        shop.child("avatarURL/urlPrefix").setValue(System.getProperty("gosell.api.url") + "/images");
        // endPresenceTime minus startPresenceTime is 1,800,000 ms, the thirty-minute session in
        // the comment above; an end time is set, so the shop is not counted as online.
        shop.child("startPresenceTime").setValue(1700035200000L);
        shop.child("endPresenceTime").setValue(1700037000000L);
        ChatRoomActivity room = chatFromAProduct();
        // the chat service puts the customer and the shop in the new room
        long me = AppUtils.getGoSellUserCache().getId();
        com.google.firebase.database.DatabaseReference users = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("Rooms/" + ChatRoomActivity.currentChatRoomId + "/users");
        // Both members are keyed by their node, "user-node-<customer id>" and the shop's node, in
        // the form the customer's messages use.
        users.child("user-node-" + me + "/userId").setValue(me);
        users.child("shop-node-1001/userId").setValue(1001L);

        // the room's title bar says when the shop was last active, not that it is online
        waitUntil("the shop's presence is shown", () -> room.findViewById(R.id.social_activity_chat_room_toolbar_sub_title_layout).getVisibility() == View.VISIBLE);
        // The expected text comes from the app's own formatter applied to the end time, so the
        // check does not depend on locale or on the current clock.
        assertEquals(agc.com.utils.DateHelper.formatDateOnlineStatus(1700037000000L, false),
                ((android.widget.TextView) room.findViewById(R.id.social_activity_chat_room_toolbar_sub_title)).getText().toString());
        assertEquals(View.GONE, room.findViewById(R.id.onlineGreenDot).getVisibility());
    }

    @Test
    public void sendAPhotoInTheChat() throws Exception {
        ChatRoomActivity room = chatFromAProduct();
        settle();   // the room has loaded (its loading indicator's close, 500 ms later, clears the upload folder)

        // the photo icon opens the picker; the customer picks a photo taken with the camera
        tap(room.findViewById(R.id.social_activity_chat_room_picture));
        // The picker intent is read from the room's own started-activity queue, and it must be a
        // chooser.
        Intent picker = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // A real 64 x 48 JPEG at quality 90 is written to the files folder so the upload has
        // readable image bytes.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "tea.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult delivers RESULT_OK with the file Uri to the room, as if the chooser had
        // returned that photo.
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));

        // it is uploaded and sent: the room's message has the photo's address, where the backend serves it, and the row is not failed
        String[] sent = new String[1];
        waitUntil("the photo message is in the room", () -> {
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Rooms/" + ChatRoomActivity.currentChatRoomId + "/messages")
                    .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                        @Override
                        public void onDataChange(com.google.firebase.database.DataSnapshot rows) {
                            // Keeps the photoURL of the last row in child order; a last row
                            // without a photo sets it back to null, so the wait ends only when the
                            // newest message holds a photo.
                            for (com.google.firebase.database.DataSnapshot row : rows.getChildren()) sent[0] = row.child("photoURL").getValue(String.class);
                        }

                        @Override
                        public void onCancelled(com.google.firebase.database.DatabaseError error) {
                        }
                    });
            // Each poll starts a new single read whose callback runs later, so a read's result is
            // seen on a following poll.
            return sent[0] != null;
        });
        // The sending label must disappear first; the failed-label check after it then tells
        // success from failure.
        waitUntil("the row is sent", () -> !texts(room).contains(room.getString(R.string.social_chat_sending)));
        assertTrue(texts(room), !texts(room).contains(room.getString(R.string.social_chat_failed)));
        // The address must point at the backend under test and not somewhere else.
        assertTrue(sent[0], sent[0].startsWith(System.getProperty("gosell.api.url")));
        // Fetching the address proves the backend really serves the uploaded photo as a non-empty
        // JPEG.
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(sent[0]).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        assertTrue(served.getInputStream().readAllBytes().length > 0);
    }

    // ---- M. Notifications / FCM --------------------------------------------------------------

    @Test
    public void notificationsTab_listAndMarkAllRead() throws Exception {
        logIn();
        MainActivity main = openMain(new Intent());
        main.moveToTab(MainActivity.TAB_NOTIFICATION_INDEX);
        MainTabNotificationFragment tab = fragment(main, MainTabNotificationFragment.class);
        waitUntil("the notifications are listed", () -> texts(tab.getView()).contains("Hộp quà trà nhài giảm 20%"));
        // Unread must be above zero before the tap, so reaching zero afterwards shows that
        // mark-all changed it.
        assertTrue(unreadOnServer() > 0);

        tab.getView().findViewById(R.id.fragment_main_tab_notification_btn_mark_all_as_read).performClick();
        // The server is polled, because the tap's request finishes asynchronously.
        waitUntil("all are read on the server", () -> {
            try {
                return unreadOnServer() == 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void notificationsTab_laterPageFailsOnce_comesOnTheNextScroll() throws Exception {
        // this test's own data: 19 newer offers, so the customer's older notifications are on the second page
        Path data = copyOfTheShopData();
        // The notifications file is edited in the test's own copy of the shop data, so other tests
        // keep the original list.
        Path notifications = data.resolve("notifications.json");
        String json = new String(Files.readAllBytes(notifications), StandardCharsets.UTF_8);
        StringBuilder offers = new StringBuilder();
        // i runs from 10 to 28, giving 19 entries with ids n-9510 to n-9528 and titles ending in
        // their day; two-digit days keep each id and date well formed.
        for (int i = 10; i < 29; i++) {
            offers.append(",\n    {\"id\": \"n-95").append(i).append("\", \"userId\": 700001, \"createdDate\": \"2024-07-").append(i)
                    .append("T07:00:00Z\", \"type\": \"NOTI_GOSELL_MARKETING\", \"seen\": true, \"attachments\": {\"gsMarketing\": ")
                    .append("{\"title\": \"Ưu đãi ngày ").append(i).append("\", \"linkTo\": \"PRODUCT\", \"linkToValue\": \"3005\"}}}");
        }
        // The closing "\n  ]" of the top-level array is located; each new entry starts with a
        // comma, so the array must already hold an entry, and if the pattern is missing end is -1
        // and substring throws.
        int end = json.lastIndexOf("\n  ]");
        Files.write(notifications, (json.substring(0, end) + offers + json.substring(end)).getBytes(StandardCharsets.UTF_8));
        // The port comes from the address the app uses, so the restarted backend listens where the
        // app already points.
        int port = URI.create(System.getProperty("gosell.api.url")).getPort();
        // settle first lets pending requests finish before the backend that serves them stops.
        settle();
        backend.ShopBackend.stop();
        backend.ShopBackend.start(port, data.toFile());

        logIn();
        MainActivity main = openMain(new Intent());
        main.moveToTab(MainActivity.TAB_NOTIFICATION_INDEX);
        MainTabNotificationFragment tab = fragment(main, MainTabNotificationFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.fragment_main_tab_notification_list);
        // The entry for day 28 is the newest offer, so its presence shows the first page has
        // loaded.
        waitUntil("the first page is listed", () -> texts(list).contains("Ưu đãi ngày 28"));
        settle();

        // the connection drops while the user scrolls to the end: the second page fails
        View markAll = tab.getView().findViewById(R.id.fragment_main_tab_notification_btn_mark_all_as_read);
        // With the backend stopped, the load-more request caused by the scroll to the end fails.
        backend.ShopBackend.stop();
        list.scrollBy(0, 100000);
        // The mark-all button being hidden is what the test uses to detect that the failed page
        // has been reported.
        waitUntil("the second page has failed", () -> !markAll.isShown());
        settle();
        backend.ShopBackend.start(port, data.toFile());

        // the user scrolls up a little and down again: the second page is asked again and shown
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        waitUntil("the older notifications are listed", () -> {
            // Each poll scrolls again, because rows added by the reload push the end further down.
            list.scrollBy(0, 100000);
            return texts(list).contains("Hộp quà trà nhài giảm 20%");
        });
    }

    @Test
    public void registerDeviceToken_forLoggedInCustomer() {
        logIn();
        // settle lets the log-in's own requests finish before the network is taken away.
        settle();
        // the token is renewed while the device is offline: the app keeps it to send later
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the same connection can be restored afterwards.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the token send cannot succeed, so the token is kept for later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.setupService(GoSellFirebaseMessagingService.class).onNewToken("tok-123");
        assertEquals("tok-123", spCache().getString(GoSellFirebaseMessagingService.REGISTER_DEVICE_TOKEN_FAIL_KEY, ""));
        // the connection comes back: the main screen re-sends it. The backend accepts only "ANDROID_<token>" for the
        // logged-in user with the shop as sender; on success the app drops its pending retry.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The connectivity broadcast reaches the main screen's receiver, which re-sends the
        // pending token.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Removing the retry key is the app's sign that registration succeeded.
        waitUntil("the token is registered", () -> !spCache().contains(GoSellFirebaseMessagingService.REGISTER_DEVICE_TOKEN_FAIL_KEY));
        assertTrue(spCache().getString("java.util.ArrayList", "").length() > 0);
    }

    @Test
    public void orderPush_showsNotificationAndBadge_tapOpensOrder() {
        push("feature", "MARKET", "title", "Đơn hàng #810002", "body", "Shop đã xác nhận đơn hàng của bạn",
                "orderId", "810002", "badge", "3", "notificationId", "n-9402");
        // The notification id is the order id, 810002.
        Notification n = shadowOf(notificationManager()).getNotification(810002);
        assertNotNull("the order notification is posted under the order id", n);
        assertEquals("Đơn hàng #810002", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Shop đã xác nhận đơn hàng của bạn", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The badge value "3" is stored as an int under NotificationCount.
        assertEquals(3, spCache().getInt("NotificationCount", 0));

        // In the foreground a tap is a broadcast to HandlerClickNotification, which opens the main
        // screen with the payload; the main screen opens the order.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // In the foreground the content intent is a broadcast, not an activity start.
        assertTrue(shadowOf(n.contentIntent).isBroadcast());
        // Calling onReceive directly with the saved intent stands in for the system delivering the
        // broadcast.
        new HandlerClickNotification().onReceive(RuntimeEnvironment.getApplication(), tap);
        MainActivity main = openMain(nextStarted(MainActivity.class));
        Intent order = nextStarted(OrderDetailActivity.class);
        // The order id travels in the "OrderInfo" bundle under "OrderId".
        assertEquals("810002", order.getBundleExtra("OrderInfo").getString("OrderId"));
    }

    @Test
    public void marketingPush_showsNotification() {
        push("feature", "GOSELL_MARKETING", "title", "Hộp quà trà nhài giảm 20%", "body", "Chỉ trong tuần này.",
                "data_link_to", "PRODUCT", "data_link_to_value", "3005", "notificationId", "n-9403");
        Notification n = notificationTitled("Hộp quà trà nhài giảm 20%");
        assertNotNull("the marketing notification is posted", n);
        assertEquals("Chỉ trong tuần này.", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The tap carries the whole push data as a serializable HashMap under "NotificationData",
        // so the link target reaches the click handler unchanged.
        HashMap<?, ?> data = (HashMap<?, ?>) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("NotificationData");
        assertEquals("3005", data.get("data_link_to_value"));
    }

    @Test
    public void marketingPushToAPage_tapOpensThePage() {
        // the push names the shop's page by its url ("gioi-thieu"); the tap shows that page's content
        push("feature", "GOSELL_MARKETING", "title", "Câu chuyện Lotus Tea House", "body", "Đọc về chúng tôi.",
                "data_link_to", "PAGE", "data_link_to_value", "gioi-thieu", "notificationId", "n-9404");
        Notification n = notificationTitled("Câu chuyện Lotus Tea House");
        assertNotNull("the marketing notification is posted", n);
        new HandlerClickNotification().onReceive(RuntimeEnvironment.getApplication(), shadowOf(n.contentIntent).getSavedIntent());
        openMain(nextStarted(MainActivity.class));
        // The page screen is opened from the intent the main screen started after reading the
        // push's link.
        Activity page = open(nextStarted(GeneralFragmentContainerActivity.class));
        waitUntil("the page's content is shown", () -> {
            WebView web = page.findViewById(R.id.fragment_webview_main);
            // The page is loaded as HTML data with a base URL, not by address, so its content is
            // checked in the last loadDataWithBaseURL call.
            return web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>Trà Việt từ năm 2019.</p>");
        });
    }

    @Test
    public void marketingPushToAnOutsidePage_sendsItNoToken() {
        // a logged-in customer taps a push whose page is an article on another site: it loads without the customer's token
        openMain(nextStarted(MainActivity.class));  // as the splash hands on
        logIn();
        push("feature", "GOSELL_MARKETING", "title", "Trà sen trên báo", "body", "Bài viết về shop.",
                "data_link_to", "PAGE", "data_link_to_value", "https://tea-journal.example/tra-sen", "notificationId", "n-9405");
        Notification n = notificationTitled("Trà sen trên báo");
        new HandlerClickNotification().onReceive(RuntimeEnvironment.getApplication(), shadowOf(n.contentIntent).getSavedIntent());
        openMain(nextStarted(MainActivity.class));
        Activity page = open(nextStarted(GeneralFragmentContainerActivity.class));
        settle();
        WebView web = page.findViewById(R.id.fragment_webview_main);
        // An address from another site is loaded as a URL with extra headers; the platform header
        // is sent and no Authorization header is.
        assertEquals("https://tea-journal.example/tra-sen", shadowOf(web).getLastLoadedUrl());
        assertEquals("ANDROID", shadowOf(web).getLastAdditionalHttpHeaders().get("Platform"));
        assertNull(shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void pushWithoutBody_isDropped() {
        push("feature", "MARKET", "title", "Đơn hàng #810001", "orderId", "810001");
        // The push has a title and order id but no body, and no notification is posted under id
        // 810001.
        assertNull(shadowOf(notificationManager()).getNotification(810001));
    }

    @Test
    public void chatPush_inBackground_notifiesAndTapOpensRoom() {
        openMain(nextStarted(MainActivity.class));  // as the splash hands on
        logIn();
        // The app must be in the background first, or the chat push would take the foreground
        // path.
        leaveApp();
        push("feature", "message", "roomId", "room-1", "senderId", "1001", "senderType", "STORE",
                "senderDisplayName", "Lotus Tea House", "body", "Chào bạn, shop có thể giúp gì?", "receiverType", "USER");
        // Chat notifications are checked under id 1000 in every chat test here.
        waitUntil("the chat notification is posted", () -> shadowOf(notificationManager()).getNotification(1000) != null);
        Notification n = shadowOf(notificationManager()).getNotification(1000);
        assertEquals("Chào bạn, shop có thể giúp gì?", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // the tap opens the room of the push, where the customer answers
        ChatRoomActivity room = (ChatRoomActivity) open(shadowOf(n.contentIntent).getSavedIntent());
        settle();
        // The room id from the push's data must be the one the room opened.
        assertEquals("room-1", ChatRoomActivity.currentChatRoomId);
        answerInRoom(room, "Cho mình hỏi trà sen còn hàng không?");
    }

    @Test
    public void twoChatPushes_tapOpensTheRoomOfTheShownMessage() {
        openMain(nextStarted(MainActivity.class));  // as the splash hands on
        logIn();
        leaveApp();
        push("feature", "message", "roomId", "room-1", "senderId", "1001", "senderType", "STORE",
                "senderDisplayName", "Lotus Tea House", "body", "Chào bạn, shop có thể giúp gì?", "receiverType", "USER");
        // Waiting for the first notification before the second push makes sure the second replaces
        // it instead of racing it.
        waitUntil("the chat notification is posted", () -> shadowOf(notificationManager()).getNotification(1000) != null);
        push("feature", "message", "roomId", "room-2", "senderId", "1002", "senderType", "STORE",
                "senderDisplayName", "Lotus Tea House – Quận 1", "body", "Trà sen đã về hàng", "receiverType", "USER");
        // Both chats share id 1000, so the second push replaces the first and its text is what
        // shows.
        waitUntil("the second message is shown", () -> "Trà sen đã về hàng".equals(
                String.valueOf(shadowOf(notificationManager()).getNotification(1000).extras.getCharSequence(Notification.EXTRA_TEXT))));
        // the tap opens the room of the message shown, not the earlier one
        open(shadowOf(shadowOf(notificationManager()).getNotification(1000).contentIntent).getSavedIntent());
        settle();
        assertEquals("room-2", ChatRoomActivity.currentChatRoomId);
    }

    @Test
    public void chatPush_toStoreOrInForeground_isNotShown() {
        logIn();
        // This push arrives while the app is in the foreground, so it is not shown.
        push("feature", "message", "roomId", "room-1", "senderId", "1001", "senderType", "STORE",
                "senderDisplayName", "Lotus Tea House", "body", "Đang mở app", "receiverType", "USER");
        leaveApp();
        // This one arrives in the background but is addressed to a store, so it is not shown
        // either.
        push("feature", "message", "roomId", "room-1", "senderId", "700001", "senderType", "USER",
                "senderDisplayName", "An", "body", "Cho shop", "receiverType", "STORE");
        // Both pushes share chat id 1000, so one null check covers both.
        assertNull(shadowOf(notificationManager()).getNotification(1000));
    }

    @Test
    public void bookingAndLiveStreamPushes_showNotifications() {
        push("feature", "BOOKING", "title", "Lịch hẹn đã xác nhận", "body", "Buổi thưởng trà (60 phút)", "bookingId", "830001",
                "bookingName", "Buổi thưởng trà (60 phút)", "bookingLocation", "Lotus Tea House – Quận 1",
                "bookingTime", "2030-01-15T09:00:00Z", "bookingStatus", "CONFIRMED");
        assertNotNull("the booking notification is posted", notificationTitled("Lịch hẹn đã xác nhận"));

        push("feature", "LIVESTREAM", "title", "Lotus đang phát trực tiếp", "body", "Pha trà sen cùng nghệ nhân", "liveId", "5101",
                "startTime", "1718870400000", "badge", "2");
        // The live notification's id is the live id, 5101.
        Notification live = shadowOf(notificationManager()).getNotification(5101);
        assertNotNull("the live notification is posted under the live id", live);
        assertEquals("Lotus đang phát trực tiếp", String.valueOf(live.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The badge "2" from the live push is what NotificationCount holds afterwards.
        assertEquals(2, spCache().getInt("NotificationCount", 0));
    }

    @Test
    public void forcedLogoutCommand_logsOut() throws Exception {
        // The splash's MainActivity intent is taken straight from the queue; the logout dialog
        // later needs a main screen to show on.
        MainActivity main = openMain(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());  // as the splash hands on
        logIn();
        // The customer's id is kept to prove that the session after logout is a different one.
        long customer = AppUtils.getGoSellUserCache().getId();
        push("feature", "BEECOW_COMMAND", "commandType", "COMMAND_TYPE_REQUEST_LOGOUT", "commandData", "",
                "title", "Tài khoản", "body", "Mật khẩu đã đổi");
        // getLatestDialog returns the most recently created dialog, which must be showing and
        // carry the logged-out title.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
        assertTrue(texts(shown.getWindow().getDecorView()).contains(main.getString(R.string.dialog_title_beecow_logged_out)));
        waitUntil("the customer is logged out", () -> !AppUtils.getGoSellUserCache().isLogged());
        // A changed id shows a new guest session replaced the logged-out customer.
        waitUntil("a new guest session", () -> AppUtils.getGoSellUserCache().getId() != customer);
    }

    @Test
    public void tapOnPush_ofClosedApp_opensOrderOverMain() {
        leaveApp();
        push("feature", "MARKET", "title", "Đơn hàng #810001", "body", "Đơn hàng đã giao", "orderId", "810001", "badge", "1");
        Notification n = shadowOf(notificationManager()).getNotification(810001);
        assertNotNull(n);
        // In the background the tap opens a task: the main screen, then the order.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        // The main screen must be at the bottom of the task and the order screen on top, so Back
        // from the order returns to the main screen.
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(OrderDetailActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        assertEquals("810001", stack[stack.length - 1].getBundleExtra("OrderInfo").getString("OrderId"));
    }

    @Test
    public void tapOnLiveStreamNotification_opensStream() {
        MainActivity main = openMain(new Intent());
        // The tap intent is built by hand in the same form a notification carries: the push data
        // as a HashMap under "NotificationData".
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), HandlerClickNotification.class);
        HashMap<String, String> data = new HashMap<>();
        data.put("feature", "LIVESTREAM");
        data.put("liveId", "5101");
        data.put("notificationId", "n-9404");
        tap.putExtra("NotificationData", data);
        new HandlerClickNotification().onReceive(RuntimeEnvironment.getApplication(), tap);
        // Overlay permission is granted before the main screen handles the live id, so the
        // floating window service starts instead of the permission settings.
        ShadowSettings.setCanDrawOverlays(true);
        openMain(nextStarted(MainActivity.class));
        // The main screen marks the item read and hands the live id on to itself.
        Intent live = nextStarted(MainActivity.class);
        assertEquals("5101", live.getStringExtra(MainActivity.ACTION_OPEN_LIVE_STREAM));
        openMain(live);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other services started along the way are drained from the queue until the floating
        // window appears; if none matches, service ends null and the next assertion fails.
        while (service != null && !service.getComponent().getClassName().equals(FloatingWindowService.class.getName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the live stream window is started", service);
        assertEquals("5101", service.getStringExtra(FloatingWindowService.PARAM_LIVE_ROOM_ID));
    }

    // ---- L. Live stream ----------------------------------------------------------------------

    @Test
    public void browseLiveStreams_tapOpensStream() {
        ListLiveStreamActivity list = open(ListLiveStreamActivity.class, new Intent());
        waitUntil("the live streams are listed", () -> texts(list).contains("Pha trà sen cùng nghệ nhân"));
        assertTrue(texts(list).contains("Giới thiệu ấm tử sa"));
        // A tap asks the main screen to open the stream.
        RecyclerView rows = list.findViewById(R.id.activity_list_live_stream_list);
        LiveOpenings catcher = new LiveOpenings();
        // The catcher is unregistered in finally so it never stays on the shared default bus for
        // later tests.
        org.greenrobot.eventbus.EventBus.getDefault().register(catcher);
        try {
            // The first laid-out row is tapped; it must be the stream whose id is 5101.
            tap(rows.getChildAt(0).findViewById(R.id.item_list_live_stream_title));
            settle();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(catcher);
        }
        // Exactly one opening, for 5101, is expected.
        assertEquals(List.of("5101"), catcher.ids);
    }

    @Test
    public void watchLiveStream_askOverlayPermissionThenFloatingWindow() {
        MainActivity main = openMain(new Intent());
        // Without overlay permission, opening a stream starts the system permission screen instead
        // of the player.
        ShadowSettings.setCanDrawOverlays(false);
        main.openLiveStream(new agc.com.ui.modules.live.event.OpenLiveStreamEvent("5101"));
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        main.openLiveStream(new agc.com.ui.modules.live.event.OpenLiveStreamEvent("5101"));
        // Services started before the floating window are drained and skipped.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(FloatingWindowService.class.getName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("5101", start.getStringExtra(FloatingWindowService.PARAM_LIVE_ROOM_ID));
        org.robolectric.android.controller.ServiceController<FloatingWindowService> window =
                Robolectric.buildService(FloatingWindowService.class, start).create().startCommand(0, 1);
        FloatingWindowService service = window.get();
        // The static instance holder is filled once the service has built its player.
        waitUntil("the overlay player is shown", () -> FloatingWindowService.instance != null && FloatingWindowService.instance.get() != null);
        settle();
        android.view.WindowManager wm = (android.view.WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager lists every view added to it, which is where the floating
        // player must appear.
        List<View> overlays = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        assertTrue("the floating player is added over the app",
                overlays.stream().anyMatch(v -> v.getClass().getSimpleName().equals("LiveStreamFloatingWindow")));
        // Destroying the service stops it and runs its teardown so the overlay does not carry
        // over.
        window.destroy();
    }
}
