package agc.com;

import agc.com.rest.GoSellApi;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.login.email.LoginEmailActivity;
import agc.com.utils.AppUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableInflater;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Base of the job tests: the stand-in backend runs on this machine, the application starts as Android starts it
 * and the splash screen loads the sample shop, as at every start of the app; then each test opens its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StartApp.ProvidersFirst.class, StartApp.DevicePushToken.class, ShopAppTest.SandboxDrawableClasses.class},
        instrumentedPackages = "com.google.android.gms.cloudmessaging")
public abstract class ShopAppTest {

    /** The app's singletons: a new process starts without them, so each test does too. */
    private static final String[] SINGLETONS = {
            "agc.com.rest.authenticator.TokenAuthenticator", "agc.com.ui.modules.profile.ProfileUtils",
            "agc.com.ui.modules.tabs.cart.checkout.cart_button.ShoppingCartInteractorImp",
            "agc.com.ui.modules.partner.PartnerOrderManagement", "agc.com.ui.general.cache.SPCache",
            "agc.com.ui.general.cache.GoSellCacheHelper", "agc.com.theme.ThemeCenter", "agc.com.utils.Foreground",
            "agc.com.db.BeeCowDbHelper", "agc.com.utils.LocaleUtil", "agc.com.utils.AppEventHelper",
            "agc.com.alarm.BookingEventManager", "agc.com.fb_retargeting.FacebookRetargeting",
            "agc.com.theme.GoSellActionRedirectCenter", "agc.com.theme_engine.GoSellUrlRedirectCenter",
            "agc.com.firebase.RoomControllerImp", "agc.com.firebase.UserControllerImp"};

    /**
     * Drawables named by class in XML (a plain ProgressBar's spinner) are loaded through the system class loader,
     * which here holds the uninstrumented android-all: load them from the sandbox, as the package's loader would.
     */
    @Implements(DrawableInflater.class)
    public static class SandboxDrawableClasses {
        @Implementation
        protected Drawable inflateFromClass(String className) {
            try {
                return DrawableInflater.class.getClassLoader().loadClass(className).asSubclass(Drawable.class)
                        .getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new android.view.InflateException("Error inflating class " + className, e);
            }
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The backend starts from its data files for each test, on the port the app was pointed at first. */
    @BeforeClass
    public static void pointAtBackend() {
        if (System.getProperty("gosell.api.url") == null) {
            System.setProperty("gosell.api.url", "http://127.0.0.1:" + freePort());
        }
    }

    private static int freePort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend starts from its data files; the splash screen loads the shop and hands on to MainActivity. */
    @Before
    public void loadShop() throws Exception {
        backend.ShopBackend.stop();
        backend.ShopBackend.start(java.net.URI.create(System.getProperty("gosell.api.url")).getPort(), new File("stubs/backend/data"));
        shopSettings();
        startApp(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** A copy of the backend's data files, for a test that changes the shop's data. */
    protected static Path copyOfTheShopData() throws IOException {
        Path data = Files.createTempDirectory("shop-data");
        try (Stream<Path> files = Files.list(new File("stubs/backend/data").toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) Files.copy(file, data.resolve(file.getFileName()));
        }
        return data;
    }

    /** The shop owner's settings on the backend before the app's first start (ShopBackend): none by default. */
    protected void shopSettings() {
    }

    /** Starts the app's screen for the intent as Android does and waits until the splash screen opens the main screen. */
    protected static Activity startApp(Intent intent) {
        Activity splash = open(intent);
        waitUntil("the splash screen opens the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** The address of the sample shop's web storefront, once the shop owner turns it on. */
    protected static final String SHOP_SITE = "https://lotus-tea.shop.example";

    /** Turns on the shop's web storefront in the backend, starts the app again with the intent; the main screen's intent. */
    protected static Intent startWithStorefront(Intent start) {
        settle();  // the first start's last answers
        backend.ShopBackend.openStorefront(SHOP_SITE);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();  // the first start's main screen, not opened
        return shadowOf(startApp(start)).getNextStartedActivity();
    }

    /**
     * Robolectric makes a new application for each test in the same class loader, where a device starts a new
     * process: the test's screens end, and the app's singletons (with the tokens TokenAuthenticator holds),
     * EventBus's default bus and Glide's "tag used" flag (GoSellApplication sets Glide's tag id, which Glide
     * allows only before its first request) are reset as a new process would have them.
     */
    @After
    public void endProcess() throws Exception {
        finishBackendCalls();
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // already finished or destroyed by the app
            }
        }
        opened.clear();
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field tagUsed = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        tagUsed.setAccessible(true);
        tagUsed.setBoolean(null, false);
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()
                        && field.getType().getName().startsWith("agc.com.")) {
                    field.setAccessible(true);
                    field.set(null, null);
                } else if (Modifier.isStatic(modifiers) && field.getType() == AtomicReference.class) {
                    field.setAccessible(true);
                    ((AtomicReference<?>) field.get(null)).set(null);
                }
            }
        }
    }

    /**
     * On a device an answer never outlives its app's process: the backend calls still running finish, and the main
     * looper runs what they post, before the test's app ends (at most 10 s; quiet once no call ran for 200 ms).
     */
    private static void finishBackendCalls() throws Exception {
        for (int i = 0, quiet = 0; i < 200 && quiet < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = runningBackendCalls() == 0 ? quiet + 1 : 0;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calls running on the OkHttp clients that ServiceGenerator built. */
    private static int runningBackendCalls() throws Exception {
        int running = 0;
        for (String name : new String[] {"okHttpClient", "testRetrofit"}) {
            Field field = agc.com.rest.ServiceGenerator.class.getDeclaredField(name);
            field.setAccessible(true);
            Object client = field.get(null);
            if (client instanceof retrofit2.Retrofit) client = ((retrofit2.Retrofit) client).callFactory();
            if (client != null) running += ((okhttp3.OkHttpClient) client).dispatcher().runningCallsCount();
        }
        return running;
    }

    /** Builds the activity as Android starts it; it is destroyed after the test, so late answers reach no later test. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    protected static Activity open(Intent intent) {
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the sample customer in through the app's email login screen. */
    protected static void logIn() {
        logIn("an.nguyen@example.com");
    }

    /** Logs the account in through the app's email login screen (the sample accounts' password). */
    protected static void logIn(String email) {
        // The splash opens the main screen before anyone can log in (at its first start it also asks for the
        // notification permission, a system screen: passed over here).
        if (opened.stream().noneMatch(c -> c.get() instanceof agc.com.ui.MainActivity)) {
            skipPermissionRequest(open(agc.com.ui.MainActivity.class, new Intent()));
        }
        LoginEmailActivity login = open(LoginEmailActivity.class, new Intent());
        ((LimitEditTextView) login.findViewById(R.id.fragment_social_login_email_email_field)).getEditText().setText(email);
        ((LimitEditTextView) login.findViewById(R.id.fragment_social_login_email_password_field)).getEditText().setText("Lotus@123");
        login.findViewById(R.id.fragment_social_login_email_check_email).performClick();
        waitUntil("the customer is logged in", () -> AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged()
                && AppUtils.getGoSellUserCache().getAccessToken().equals(TokenAuthenticator.getInstance().getAccessToken()));
    }

    /** At its first start the main screen asks for the notification permission (a system screen): passed over here. */
    protected static void skipPermissionRequest(Activity screen) {
        Intent next = shadowOf(screen).peekNextStartedActivity();
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(screen).getNextStartedActivity();
        }
    }

    /** Waits for the app to start the screen (skipping screens started before it) and gives its intent. */
    protected static Intent started(Class<? extends Activity> screen) {
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName() + " is started", () -> {
            for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The number of lines in the customer's product cart, as the app's cart badge asks the backend. */
    protected static int cartItemCount() {
        return GoSellApi.getGoSellService().getMyProductShoppingCartInfo(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), "vi")
                .blockingGet().body().getItemCount();
    }

    /** The fragment of that type the screen shows. */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Lets the main looper and the backend calls run until the condition holds (at most 10 s). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out: " + what);
    }

    /** Turns the phone sideways: the screen is built again; gives the new one, of the same kind. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T turnThePhone(T screen) {
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        settle();
        Activity turned = GoSellApplication.getInstance().getTopActivity();
        if (!screen.getClass().isInstance(turned) || turned == screen) fail("the screen was not built again: " + turned);
        return (T) turned;
    }

    /** Lets the main looper run for a while, then the backend calls still running (and those their answers start) finish. */
    protected static void settle() {
        try {
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            finishBackendCalls();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A tap on a view the user sees, as Android's touch dispatch delivers it: to the view itself, or to the first
     * clickable view that holds it.
     */
    protected static void tap(View view) {
        if (!view.isShown()) fail("not shown: " + view);
        if (view.getWidth() == 0 || view.getHeight() == 0) fail("drawn " + view.getWidth() + "x" + view.getHeight() + ": " + view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (!target.performClick()) fail("nothing answers a tap on " + view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the text the user sees. */
    protected static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        tap(v);
    }

    protected static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible text field under the view whose hint (what it asks for) is the given words. */
    protected static EditText findHint(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
