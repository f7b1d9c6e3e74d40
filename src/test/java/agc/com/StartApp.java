/*
 * Starts the app once as a device would and records where it lands. The backend starts on a free
 * port from its data files, and the launcher intent is followed from screen to screen for as long
 * as each screen asks to start another. The last screen is drawn to a PNG and its visible texts
 * are printed. The two shadows make the start match a device: content providers come up before
 * Application.onCreate, and the push-token request is answered locally.
 */
package agc.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's part of starting the program, as Android does, under Robolectric: the stand-in backend runs on
 * this machine, the application is created, the launcher activity starts and is followed to the screen it opens;
 * that screen is left as target/start.png and its texts are printed. Run by name (see README), not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartApp.ProvidersFirst.class, StartApp.DevicePushToken.class},
        instrumentedPackages = "com.google.android.gms.cloudmessaging")
public class StartApp {

    /** As Android does, and Robolectric doesn't: the manifest's content providers start before Application.onCreate. */
    @Implements(Instrumentation.class)
    public static class ProvidersFirst extends ShadowInstrumentation {
        /**
         * Replaces Robolectric's step that calls the application's onCreate.
         */
        @Implementation
        protected void callApplicationOnCreate(Application app) throws Exception {
            // The provider list comes from the manifest; with no providers it is null, which is
            // treated as an empty array.
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                // Each provider needs a public no-argument constructor; attachInfo also runs the
                // provider's onCreate, so every provider is ready before the application's
                // onCreate.
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(app, info);
            }
            app.onCreate();
        }
    }

    /**
     * Google Play services, which a device has and this machine lacks, holds the app's push token: its answer to
     * Firebase messaging's token request (the token of this app installation) and to the request to delete it.
     */
    @Implements(className = "com.google.android.gms.cloudmessaging.Rpc")
    public static class DevicePushToken {
        /**
         * Answers the request in place of Play services, without any network.
         */
        @Implementation
        protected Task<Bundle> send(Bundle request) {
            Bundle answer = new Bundle();
            // A delete request is answered with the app id it unregistered; any other request gets
            // a token built from the app id and sender, identical on every run.
            if ("1".equals(request.getString("delete"))) answer.putString("unregistered", request.getString("appid"));
            else answer.putString("registration_id", "device:" + request.getString("appid") + ":" + request.getString("sender"));
            // An already completed task, so anything waiting on it goes on at once without a
            // worker thread.
            return Tasks.forResult(answer);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the backend choose a free port; the URL it returns is published through the
        // property the app reads, before the application is created.
        System.setProperty("gosell.api.url", backend.ShopBackend.start(0, new File("stubs/backend/data")));
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = follow(launch);
        // Follows started screens until one starts nothing more; intents without a component, such
        // as system requests, are printed, not followed.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) activity = follow(next);
            else System.out.println("Started: " + next);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size; native graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " (target/start.png)");
        printTexts(root);
    }

    /** Starts the activity of the intent and lets the main looper and the backend calls run for a while. */
    private static Activity follow(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        // Up to 50 rounds of 100 ms real sleep and 100 ms looper time, about 5 s, ending early
        // once the screen asks to start another.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
