/*
 * Base activity that the app's screens extend to share lifecycle wiring, navigation and
 * cross-screen prompts. onCreate sets status bar flags and theme colours before super.onCreate,
 * inflates and binds the subclass layout unless notInitialViewForV2 is set, registers the buy-link
 * login launcher, handles a notification launch intent and registers with EventBus. onResume
 * registers the cupid broadcast receiver, restarts the throttled loading-dialog stream, syncs the
 * cached login state with the flag last shown on the UI and replays any cached push command;
 * onPause undoes the receiver and the loading subscription. A sub-screen fragment slides over the
 * main container through showSubScreenFragment and hideSubScreenFragment, with two atomic flags
 * blocking overlapping transitions and handleSubScreenFragmentBackPress routing back presses.
 * Permission results, push commands, live-stream login requests and buy-link checks become
 * listener callbacks, dialogs or new activities.
 */
package agc.com.ui.general.base;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.db.BeeCowDbHelper;
import agc.com.fcm.FCMCommand;
import agc.com.fcm.FCMCommandCenter;
import agc.com.fcm.command.BeecowCommand;
import agc.com.firebase.UserControllerImp;
import agc.com.rest.GoSellApi;
import agc.com.rest.NetworkChangeReceiver;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rest.upload.MediaUploader;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.ui.MainActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.general.event.FCMCommandEvent;
import agc.com.ui.general.fragment.LoadingFragment;
import agc.com.ui.general.model.buy_link.BuyLinkCheckoutErrorModel;
import agc.com.ui.general.model.request.RequestCheckBuyLink;
import agc.com.ui.modules.live.event.LoginToInteractWithLiveStreamEvent;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.splash.SplashScreenActivity;
import agc.com.ui.modules.tabs.cart.buy_link.BuyLinkActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.cart.product.model.CheckoutInitResponse;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.me.beecow_profile.main_profile.UserProfileActivity;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.DialogFactory;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LanguageHelper;
import agc.com.utils.LogUtils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dev.b3nedikt.restring.Restring;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements FCMCommand.FCMCommandListener {

    /**
     * Intent extra key under which the static startActivity overload stores its Bundle argument.
     */
    public static final String BUNDLE_DATA = "bundle_data";

    /**
     * Extra key that openOtherActivityForResult fills with the request code before launching, so
     * the opened screen receives the same code it was started with.
     */
    public static final String REQUEST_CODE_OPENNING_REASON = "requestCode";

    /**
     * Broadcast action handled by CupidMessageReceiver; the receiver is registered in onResume and
     * unregistered in onPause, so the banner can only appear while this screen is resumed.
     */
    public static final String CUPID_MESSAGE_ACTION = "agc.com.CUPID_MESSAGE";

    /**
     * The three containers swapped by showSubScreenFragment and hideSubScreenFragment. Subclasses
     * must assign at least the main and sub containers before a sub-screen is shown, because the
     * animation end callbacks and the visibility change in showSubScreenFragment use them without
     * null checks.
     */
    protected View rlMainScreenContainer;

    protected View flSubScreenContainer;

    protected View flToolbarComponentContainer;

    /**
     * Fragment currently placed in the sub-screen container, or null when there is none. It is set
     * as soon as a show starts and cleared when the exit finishes, and
     * handleSubScreenFragmentBackPress uses it to decide whether back belongs to the sub-screen.
     */
    @Nullable
    private BaseFragment mSubScreenFragment = null;

    /**
     * Must be set by the subclass: while it is null both show and hide return at once. It is told
     * when each enter or exit transition has finished.
     */
    protected BaseFragment.SubScreenFragmentTransitionListener mSubScreenFragmentTransitionListener;

    /**
     * True from the start of the enter animation until its end callback; together with a stored
     * sub-screen fragment it makes a second show call a no-op.
     */
    private final AtomicBoolean enterSubScreenAnimRunning = new AtomicBoolean(false);
    /**
     * True while the slide-out runs, so repeated animated hides or back presses during it are
     * ignored; the non-animated hide resets it as well.
     */
    private final AtomicBoolean exitSubScreenAnimRunning = new AtomicBoolean(false);

    /**
     * Static, written in every onCreate, so it holds the width measured by the most recently
     * created screen.
     */
    public static int SCREEN_WIDTH;

    /**
     * Found by the id from getLayoutNoInternetConnection; when that id is 0 it is never looked up,
     * and loadMainData then leaves the screen untouched.
     */
    public NoInternetConnectionView mNoInternetView;

    /**
     * Window manager and banner view used by CupidMessageReceiver; a banner view that still has a
     * parent means one is attached, which blocks adding another.
     */
    private WindowManager wm;
    private View view;

    /**
     * Set in onResume and cleared in onPause; gates foreground notifications and the live-stream
     * login prompt so only the resumed screen reacts.
     */
    private boolean isActivityOnForeground = false;

    /**
     * Carries showLoadingDialog requests to the subscription built in initSubsShowLoading. As a
     * PublishSubject it keeps nothing, so requests emitted while no subscription exists are lost.
     */
    private final PublishSubject<Boolean> loadingFragmentSubject = PublishSubject.create();
    /**
     * Subscription on loadingFragmentSubject; disposed in onPause and rebuilt by
     * initSubsShowLoading when it is null or disposed.
     */
    private Disposable subsShowLoading;

    /**
     * Login state this screen last announced. onResume compares the cached user with it and posts
     * a login or logout event only on a difference, so each change is broadcast once per screen.
     */
    private AtomicBoolean isUserLoggedInOnUI = new AtomicBoolean(false);

    /**
     * Chosen in onCreate before super.onCreate: the shop's mobile theme colours when a theme
     * config is loaded, otherwise the colorPrimary and colorSecondary resources.
     */
    protected int colorPrimaryConfig;
    protected int colorSecondaryConfig;

    /**
     * Launcher registered in onCreate for the login screen opened from the buy-link prompt; its
     * callback re-runs the buy-link check after a successful login.
     */
    private ActivityResultLauncher<Intent> buyLinkLoginActivityResult = null;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context first and LanguageHelper.onAttach receives that
        // wrapped context, so the activity runs on whatever onAttach returns from it.
        super.attachBaseContext(LanguageHelper.onAttach(CalligraphyContextWrapper.wrap(newBase)));
    }

    /**
     * Outside MainActivity, starts the splash screen with a ChangeLanguage extra in a fresh task,
     * clearing the existing activities, then finishes this one; in MainActivity it only finishes.
     */
    public void restartAppFromChangeLanguage() {
        if (!(this instanceof MainActivity)) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.putExtra("ChangeLanguage", "ChangeLanguage");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Same as restartAppFromChangeLanguage without the language extra; CLEAR_TASK with NEW_TASK
     * empties the task so the splash screen starts it over.
     */
    public void restartApp() {
        if (!(this instanceof MainActivity)) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Does nothing in MainActivity; anywhere else it restarts through the splash screen, replacing
     * the whole task rather than popping back.
     */
    public void backToMainActivity() {
        if (!(this instanceof MainActivity)) {
            restartApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen with the application as the top activity on each resume.
        GoSellApplication.getInstance().setTopActivity(this);

        isActivityOnForeground = true;

        // Rebuilt here because onPause disposes the loading subscription; without it,
        // showLoadingDialog after returning to the screen would have no subscriber.
        initSubsShowLoading();

        // The filter holds only the cupid action, which matches the action check inside
        // CupidMessageReceiver.onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CUPID_MESSAGE_ACTION);

        // On Android 13 and later a runtime receiver must declare whether it is exported, and
        // RECEIVER_NOT_EXPORTED keeps the cupid broadcast in-app. Older versions keep it in-app
        // through the app's own signature permission (see the manifest).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cupidMessageReceiver,filter,Context.RECEIVER_NOT_EXPORTED);
        }
        else{
            registerReceiver(cupidMessageReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // UserProfileActivity stops here: it keeps the receiver and loading stream set up above
        // but skips the login-state sync, the replay of cached push commands and the presence-time
        // update below.
        if (this instanceof UserProfileActivity){
            return;
        }

        // Reads the cached user through the IO schedulers helper; a null user leaves the UI login
        // flag unchanged and posts nothing.
        GoSellCacheHelper.getSocialCache()
                .<GoSellUser>getObjectFromSharePreference(GoSellUser.class)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<GoSellUser>() {
                    @Override
                    public void onSuccess(GoSellUser goSellUser) {
                        if (goSellUser == null) {
                            return;
                        }

                        // Example: the UI flag is false and the cached user is logged in, so the
                        // flag becomes true and LoginSuccessEvent is posted; a later resume with
                        // the same cached user posts nothing.
                        boolean isUserLoggedIn = goSellUser.isLogged();
                        if (isUserLoggedIn != isUserLoggedInOnUI.get()) {
                            isUserLoggedInOnUI.set(isUserLoggedIn);

                            // An IllegalStateException from posting or from caching the language
                            // is only logged, and the UI flag keeps its new value; the language
                            // key is lower-cased before conversion so the cached code does not
                            // depend on its letter case.
                            try {
                                if (isUserLoggedIn) {
                                    EventBus.getDefault().post(new LoginSuccessEvent(BaseActivity.class.getName()));
                                    // Cache user language after login success
                                    GoSellCacheHelper.getSocialCache().putString("language",
                                            AppUtils.convertToAndroidLangCode(goSellUser.getLangKey().toLowerCase()));
                                } else {
                                    EventBus.getDefault().post(new LogoutEvent(BaseActivity.class.getName()));
                                }
                            } catch (IllegalStateException e) {
                                LogUtils.e(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }
                });

        // Replays a push command cached under BEECOW_COMMAND when this is not the splash screen
        // and the screen was not opened with a payload_data extra; the stored type and data are
        // handled as if just received, with isOpenFromPendingIntent false.
        if (!(this instanceof SplashScreenActivity) && getIntent().getSerializableExtra("payload_data") == null
                && GoSellCacheHelper.getSocialCache().getBoolean("BEECOW_COMMAND")) {
            onReceiveFCMBeecowCommand(false,
                    GoSellCacheHelper.getSocialCache().getString("commandType"),
                    GoSellCacheHelper.getSocialCache().getString("commandData"));
        }

        // Runs on every resume except in UserProfileActivity, which returned earlier.
        UserControllerImp.getInstance().updateMeStartPresenceTime();
        LogUtils.d("APP_CIRCLE - Activity.onResume | " + this.getClass().getSimpleName());
    }

    /**
     * Builds the subscription that actually shows the loading dialog. throttleFirst keeps the
     * first request in each one-second window and drops the rest, so three showLoadingDialog calls
     * within 300 ms give one show. The dialog is shown on the main thread, and only when the
     * instance from LoadingFragment.getInstance() is neither marked showing nor already added.
     */
    private void initSubsShowLoading() {
        if(subsShowLoading == null || subsShowLoading.isDisposed()) {
            subsShowLoading = loadingFragmentSubject
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        if(LoadingFragment.getInstance().getIsShowing() == false &&
                                LoadingFragment.getInstance().isAdded() == false) {
                            try {
                                // The showing flag is set before show, so a later request sees the
                                // dialog as showing even before the fragment is added; any
                                // exception from show is only logged.
                                LoadingFragment.getInstance().setShowing(true);
                                LoadingFragment.getInstance().show(getSupportFragmentManager(), "LoadingFragment");
                            } catch (Exception e) {
                                LogUtils.d("showLoadingDialog() Error: " +  e);
                            }
                        }
                    });
        }
    }

    /**
     * Slides the sub-screen container in from the right while the toolbar fades out and the main
     * container slides left; the main container is hidden and the listener told only when the
     * enter animation ends. This method stores the fragment but runs no fragment transaction for
     * it.
     */
    protected void showSubScreenFragment(@NonNull BaseFragment subFragment) {
        if (mSubScreenFragmentTransitionListener == null) {
            return;
        }

        // A second call while the enter animation runs is dropped; with no fragment stored yet the
        // guard lets it through.
        if (enterSubScreenAnimRunning.get() && mSubScreenFragment != null) {
            return;
        }

        enterSubScreenAnimRunning.set(true);

        // Made visible before animating so the slide-in is drawn; the end callback sets it again.
        flSubScreenContainer.setVisibility(View.VISIBLE);
        mSubScreenFragment = subFragment;

        Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.override_pending_transition_slide_in_right);
        Animation mainTitleLayoutAnim = AnimationUtils.loadAnimation(this, R.anim.override_pending_transition_fade_out);
        Animation mainScreenAnim = AnimationUtils.loadAnimation(this, R.anim.override_pending_transition_slide_out_left);

        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlMainScreenContainer.setVisibility(View.GONE);
                flSubScreenContainer.setVisibility(View.VISIBLE);
                enterSubScreenAnimRunning.set(false);
                mSubScreenFragmentTransitionListener.onShowSubScreenFragmentTransitionEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Only enterAnim carries the listener, so completion follows the sub-screen container's
        // slide; each start is skipped for a null container.
        if (flSubScreenContainer != null) flSubScreenContainer.startAnimation(enterAnim);
        if (flToolbarComponentContainer != null) flToolbarComponentContainer.startAnimation(mainTitleLayoutAnim);
        if (rlMainScreenContainer != null) rlMainScreenContainer.startAnimation(mainScreenAnim);
    }

    /**
     * Reverses showSubScreenFragment. With isAnimation true the sub-screen slides out right while
     * the toolbar fades in and the main container slides back from the left, and all cleanup waits
     * for the end callback; with false the cleanup runs at once. Both paths clear the container's
     * child views, remove the stored fragment, null it, reset the exit flag and notify the
     * listener.
     */
    protected void hideSubScreenFragment(boolean isAnimation) {
        if (mSubScreenFragmentTransitionListener == null) {
            return;
        }

        if ( isAnimation ){
            // Repeated animated hides while a slide-out runs are ignored.
            if (exitSubScreenAnimRunning.get()) return;

            exitSubScreenAnimRunning.set(true);

            Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.override_pending_transition_slide_out_right);
            Animation mainTitleLayoutAnim = AnimationUtils.loadAnimation(this, R.anim.override_pending_transition_fade_in);
            Animation mainScreenAnim = AnimationUtils.loadAnimation(this, R.anim.override_pending_transition_slide_in_left);

            exitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlMainScreenContainer.setVisibility(View.VISIBLE);
                    flSubScreenContainer.setVisibility(View.GONE);
                    if(flSubScreenContainer instanceof ViewGroup) {
                        ((ViewGroup) flSubScreenContainer).removeAllViews();
                    }
                    // The fragment is removed only once the slide-out has ended, after the
                    // container is hidden and emptied.
                    getSupportFragmentManager().beginTransaction().remove(mSubScreenFragment).commit();
                    mSubScreenFragment = null;
                    exitSubScreenAnimRunning.set(false);
                    mSubScreenFragmentTransitionListener.onHideSubScreenFragmentTransitionEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if (flSubScreenContainer != null) flSubScreenContainer.startAnimation(exitAnim);
            if (flToolbarComponentContainer != null) flToolbarComponentContainer.startAnimation(mainTitleLayoutAnim);
            if (rlMainScreenContainer != null) rlMainScreenContainer.startAnimation(mainScreenAnim);
        }else{
            if (flSubScreenContainer != null){
                flSubScreenContainer.setVisibility(View.GONE);
                if (flSubScreenContainer instanceof ViewGroup) {
                    ((ViewGroup) flSubScreenContainer).removeAllViews();
                }
            }
            // Any exception from the fragment transaction is absorbed, and the state below is
            // reset even when removal failed.
            try {
                if (mSubScreenFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mSubScreenFragment).commit();
                }
            } catch (Exception e) {
                // current activity is destroyed
            }
            mSubScreenFragment = null;
            exitSubScreenAnimRunning.set(false);
            mSubScreenFragmentTransitionListener.onHideSubScreenFragmentTransitionEnd();
        }
    }

    /**
     * Returns true when the back press was consumed. With a sub-screen stored, its fragment
     * answers first through onFragmentBackPress, and a false answer hides the sub-screen with
     * animation. With none stored, the press is still consumed while either transition runs;
     * example: no fragment and both flags false returns false, so the subclass goes on with its
     * normal back handling.
     */
    public boolean handleSubScreenFragmentBackPress() {
        if (mSubScreenFragment != null) {
            // During the slide-out the press is swallowed, so the fragment is neither asked again
            // nor hidden twice.
            if (exitSubScreenAnimRunning.get()) return true;

            if (!mSubScreenFragment.onFragmentBackPress()) {
                hideSubScreenFragment(true);
            }

            return true;
        }

        return enterSubScreenAnimRunning.get() || exitSubScreenAnimRunning.get();
    }

    /**
     * Copies the payload into a HashMap because handleFcmMessageForeground takes that type; a null
     * map is ignored.
     */
    public void handleNotification(Map<String, String> data) {
        if (data != null) {
            HashMap<String, String> messageDataHashmap = new HashMap<>();
            messageDataHashmap.putAll(data);
            FCMCommandCenter.handleFcmMessageForeground(messageDataHashmap, this);
        }
    }

    /**
     * Looks up the no-internet view by the id a subclass supplies and wires its retry button to
     * loadMainData; an id of 0 or no matching view leaves no retry wiring.
     */
    public void initNoInternetConnection() {
        int layoutId = getLayoutNoInternetConnection();
        if (layoutId == 0){
            return;
        }
        mNoInternetView = findViewById(layoutId);
        if (mNoInternetView == null) {
            return;
        }
        mNoInternetView.setListener(new NoInternetConnectionView.NoInternetConnectionViewListener() {
            @Override
            public void onNoInternetConnectionViewRetry() {
                loadMainData();
            }
        });
    }

    /**
     * The base version only toggles the no-internet view from current connectivity, shown when
     * offline and hidden when online. Because retry calls this method, an override that fetches
     * data is rerun on each retry.
     */
    public void loadMainData() {
        if (!AppUtils.isNetworkAvailable(this)) {
            if (mNoInternetView != null)
                mNoInternetView.setVisibility(View.VISIBLE);
        } else {
            if (mNoInternetView != null)
                mNoInternetView.setVisibility(View.GONE);
        }
    }

    /**
     * Layout resource inflated in onCreate unless notInitialViewForV2 is true.
     */
    protected abstract int getContentViewId();

    /**
     * Called after setContentView and ButterKnife binding but before the theme status bar colour
     * and the no-internet view are applied, so bound views exist here.
     */
    protected abstract void initView();

    /**
     * Override this function if that activity has layout no_internet_connection
     */
    public int getLayoutNoInternetConnection() {
        return 0;
    }

    public void openOtherActivityWithAnimation(Context ctx, Class<?> cls) {
        openOtherActivityWithAnimation(new Intent(ctx, cls));
    }

    /**
     * Starts the target with a slide-in-right and slide-out-left transition;
     * overridePendingTransition must follow startActivity to apply to that launch.
     */
    public void openOtherActivityWithAnimation(Intent intent) {
        this.startActivity(intent);
        overridePendingTransition(R.anim.override_pending_transition_slide_in_right, R.anim.override_pending_transition_slide_out_left);
    }

    public void openOtherActivityForResult(Context ctx, Class<?> cls, int requestCode) {
        openOtherActivityForResult(new Intent(ctx, cls), requestCode);
    }

    /**
     * Also stores requestCode in the intent under REQUEST_CODE_OPENNING_REASON before launching
     * with the same slide transition.
     */
    public void openOtherActivityForResult(Intent intent, int requestCode) {
        intent.putExtra(REQUEST_CODE_OPENNING_REASON, requestCode);
        this.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.override_pending_transition_slide_in_right, R.anim.override_pending_transition_slide_out_left);
    }

    /**
     * Uses the reverse of the opening transition, so the closing screen slides back out to the
     * right.
     */
    public void finishActivityWithAnimation() {
        this.finish();
        overridePendingTransition(R.anim.override_pending_transition_slide_in_left, R.anim.override_pending_transition_slide_out_right);
    }

    /**
     * Static helper that opens cls from the given activity with the standard slide transition.
     */
    public static void startActivity(BaseActivity activity, Class<?> cls) {
        activity.openOtherActivityWithAnimation(new Intent(activity, cls));
    }

    /**
     * Passes data as one Bundle extra under BUNDLE_DATA rather than merging its keys into the
     * intent.
     */
    public static void startActivity(BaseActivity activity, Class<?> cls, Bundle data) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(BUNDLE_DATA, data);
        activity.openOtherActivityWithAnimation(intent);
    }

    /**
     * Only emits into the subject; whether a dialog appears depends on the throttled subscription,
     * which exists from onCreate or onResume until the next onPause, so calls while paused show
     * nothing.
     */
    public void showLoadingDialog() {
        loadingFragmentSubject.onNext(true);
    }

    /**
     * Waits 500 ms on the main looper, then, if the loading fragment is marked showing, clears the
     * media upload cache and closes it; a show that happens after that check is not closed by this
     * call.
     */
    public void hideLoadingDialog() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if(LoadingFragment.getInstance().getIsShowing()) {
                MediaUploader.clearUploadCache();
                LoadingFragment.getInstance().closeLoading();
            }
        }, 500);
    }

    /**
     * Same as hideLoadingDialog with a caller-chosen delay in milliseconds; mils is unboxed, so it
     * must not be null.
     */
    public void hideLoadingDialog(Long mils) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if(LoadingFragment.getInstance().getIsShowing()) {
                MediaUploader.clearUploadCache();
                LoadingFragment.getInstance().closeLoading();
            }
        }, mils);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling runs.
        AppUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d("APP_CIRCLE - Activity.onRestart | " + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        // Pairs with onResume: unregisters the receiver registered there and disposes the loading
        // subscription, so no loading dialog is shown while the screen is not resumed.
        super.onPause();

        isActivityOnForeground = false;
        unregisterReceiver(cupidMessageReceiver);

        if (subsShowLoading != null && subsShowLoading.isDisposed() == false) {
            subsShowLoading.dispose();
        }
        LogUtils.d("APP_CIRCLE - Activity.onPause | " + this.getClass().getSimpleName());
    }

    public boolean isActivityOnForeground() {
        return isActivityOnForeground;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, then calls the release methods of the application observable
        // subject, the room DAO and the local database helper on every activity destroy, before
        // super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        GoSellApplication.getInstance().releaseAppObservableSubject();
        RoomRepository.getInstance().releaseRoomDao();
        BeeCowDbHelper.getInstance().releaseBeeCowDb();
        LogUtils.d("APP_CIRCLE - Activity.onDestroy | " + this.getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("APP_CIRCLE - Activity.onStart | " + this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("APP_CIRCLE - Activity.onStop | " + this.getClass().getSimpleName());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        LogUtils.d("APP_CIRCLE - Activity.onPostResume | " + this.getClass().getSimpleName());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.d("APP_CIRCLE - Activity.onLowMemory | " + this.getClass().getSimpleName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("APP_CIRCLE - Activity.onConfigurationChanged = " + newConfig.toString() + " | " + this.getClass().getSimpleName());
    }

    /**
     * When true, onCreate skips setContentView, binding, initView, theme colours and the
     * no-internet setup; it only takes effect if true before onCreate runs.
     */
    boolean notInitialViewForV2 = false;

    /**
     * Listener that receives the outcome of permissions requested through callRequestPermissions.
     */
    public BeecowRequestPermissionListener getRequestPermissionListener() {
        return requestPermissionListener;
    }

    public void setRequestPermissionListener(BeecowRequestPermissionListener requestPermissionListener) {
        this.requestPermissionListener = requestPermissionListener;
    }

    /**
     * Must be set before a result for a requested permission arrives, because
     * onRequestPermissionsResult calls it without a null check.
     */
    protected BeecowRequestPermissionListener requestPermissionListener;


    /**
     * Handles only REQUEST_APP_PERMISSION_CODE: it maps each permission to its grant result, then
     * reports per group. READ_MEDIA_IMAGES alone decides storage; READ and WRITE_EXTERNAL_STORAGE
     * count only when both were requested, and both must be granted. Example: READ granted with
     * WRITE denied calls the storage-denied callback once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        LogUtils.d(" BeecowRequestPermission | onRequestPermissionsResult");
        HashMap<String,Integer> perms = new HashMap<>();

        if (Constants.REQUEST_CODE.REQUEST_APP_PERMISSION_CODE == requestCode) {
            // Indexes both arrays together, relying on the platform delivering one grant result
            // per requested permission.
            for( int i=0; i<permissions.length; i++){
                perms.put(permissions[i],grantResults[i]);
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d(" BeecowRequestPermission | Permission: " + permissions[i]+ " --> GRANTED");
                }
                else
                {
                    LogUtils.d(" BeecowRequestPermission | Permission: " + permissions[i] + " --> DENIED");
                }
            }


            if (perms.containsKey(Manifest.permission.READ_MEDIA_IMAGES)) {
                if (perms.containsKey(Manifest.permission.READ_MEDIA_IMAGES) && perms.get(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionListener.onRequestAccessExternalStoragePermissionGranted();
                } else {
                    requestPermissionListener.onRequestAccessExternalStoragePermissionDenied();
                }
            }

            if (perms.containsKey(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    perms.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionListener.onRequestAccessExternalStoragePermissionGranted();
                } else {
                    requestPermissionListener.onRequestAccessExternalStoragePermissionDenied();
                }
            }

            // Camera and contacts are checked independently of storage, so one result can trigger
            // several callbacks, one for each group present.
            if (perms.containsKey(Manifest.permission.CAMERA)) {
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionListener.onRequestAccessCameraPermissionGranted();
                } else {
                    requestPermissionListener.onRequestAccessCameraPermissionDenied();
                }
            }

            if (perms.containsKey(Manifest.permission.READ_CONTACTS)) {
                if (perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionListener.onRequestAccessContactPermissionGranted();
                } else {
                    requestPermissionListener.onRequestAccessContactPermissionDenied();
                }
            }
        }
    }

    public void callRequestPermissions(String[] permissions) {
        // Below Android M permissions are granted at install, so it returns without calling the
        // listener; otherwise the answer arrives in onRequestPermissionsResult with
        // REQUEST_APP_PERMISSION_CODE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        requestPermissions(permissions, Constants.REQUEST_CODE.REQUEST_APP_PERMISSION_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("APP_CIRCLE - Activity.onActivityResult | " + this.getClass().getSimpleName());
        // A successful CHANGE_LANGUAGE result posts ChangeLanguageEvent with the CHANGED_LANG_KEY
        // extra; data must be non-null in that case.
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE.CHANGE_LANGUAGE) {
            EventBus.getDefault().post(new ChangeLanguageEvent(data.getStringExtra("CHANGED_LANG_KEY")));
        }
    }

    /**
     * Every callback has an empty default, so a screen overrides only the outcomes it handles.
     */
    public static abstract class BeecowRequestPermissionListener{
        public void onRequestAccessExternalStoragePermissionGranted(){};
        public void onRequestAccessExternalStoragePermissionDenied(){};
        public void onRequestAccessCameraPermissionGranted(){};
        public void onRequestAccessCameraPermissionDenied(){};
        public void onRequestAccessContactPermissionGranted(){};
        public void onRequestAccessContactPermissionDenied(){};
    }

    /**
     * Sets the status bar to the theme's primary colour when a mobile theme config is loaded;
     * without one the window keeps its current status bar colour.
     */
    protected void applyShopThemeMobileConfigs() {
        GSMobileThemeConfigModel config = GoSellApplication.getInstance().getMobileThemeConfig();
        if (config != null) {
            getWindow().setStatusBarColor(config.getColorPrimaryInt());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // creating new flags to draw our status bar with solid color
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Layout-fullscreen lets content extend under the status bar, and the light flag asks for
        // dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Falls back to the app's colour resources when no theme config has been loaded.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorPrimaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
            colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt();
        } else {
            colorPrimaryConfig = getResources().getColor(R.color.colorPrimary);
            colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        }

        super.onCreate(savedInstanceState);

        LogUtils.d("APP_CIRCLE - Activity.onCreate | " + this.getClass().getSimpleName());

        // Refreshed on every creation, so rotation or a new screen updates the static value.
        SCREEN_WIDTH = AppUtils.getScreenWidth(this);

        if (!notInitialViewForV2) {
            setContentView(getContentViewId());
            ButterKnife.bind(this);
            initView();
            applyShopThemeMobileConfigs();
            initNoInternetConnection();

            loadMainData();
        }

        // registerForActivityResult must be called during creation, before the activity is
        // started, so the launcher is registered here.
        registerBuyLinkLoginActivityForResult();
        // Created here and registered only in onResume, so onResume and onPause always find a
        // non-null receiver.
        cupidMessageReceiver= new CupidMessageReceiver();
        // Lets a screen opened from a notification tap handle the command carried in its launch
        // intent.
        FCMCommandCenter.handleFcmMessagePendingIntent(this.getIntent(), this);
        // Pairs with the unregister in onDestroy; the @Subscribe methods below receive nothing
        // without it.
        EventBus.getDefault().register(this);

        // Seeds the UI login flag from the cache so the first onResume does not post a login event
        // for the state already in place.
        if (AppUtils.getGoSellUserCache() != null) {
            isUserLoggedInOnUI.set(AppUtils.getGoSellUserCache().isLogged());
        }

        initSubsShowLoading();

        // A screen started with a SHOW_SUCCESS_TOAST extra shows it as a short success snackbar on
        // creation.
        String successToastMessage = getIntent().getStringExtra("SHOW_SUCCESS_TOAST");
        if (!TextUtils.isEmpty(successToastMessage)) {
            GoSellStatusSnackbar.INSTANCE.shortSuccess(successToastMessage);
        }
    }

    /**
     * Acts only while the BEECOW_COMMAND flag is set in the social cache. For a logout request
     * with a logged-in user and a network connection, it resets the currency to the store base
     * currency, posts ChangeCurrencyEvent, shows the non-cancelable logged-out dialog and then
     * logs out with the current FCM token. Other command types do nothing here.
     */
    @Override
    public void onReceiveFCMBeecowCommand(final boolean isOpenFromPendingIntent, final String commandType, final String commandData) {

        LogUtils.d("TAG_BEECOW_COMMAND | onReceiveFCMBeecowCommand --> isOpenByPendingIntent = " + isOpenFromPendingIntent + " | commandType = " + commandType
                + " | commandData = " + commandData
                + " | activity = " + this.getClass().getSimpleName());


        boolean hasBeecowCommand = GoSellCacheHelper.getSocialCache().getBoolean("BEECOW_COMMAND");
        if (hasBeecowCommand) {
            final GoSellUser user = AppUtils.getGoSellUserCache();
            if (BeecowCommand.BeecowCommandTypeEnum.COMMAND_TYPE_REQUEST_LOGOUT.name().equals(commandType)) {

                // no need to show user logged out
                if (user == null || !user.isLogged()) {
                    return;
                }

                try {
                    // Offline, this call does nothing for the logout request; any exception in the
                    // sequence is logged.
                    if (NetworkChangeReceiver.isOnline(getApplicationContext())) {
                        AppUtils.setUserCurrencyCode(AppUtils.getStoreBaseCurrencyCode());
                        new EventBus().post(new ChangeCurrencyEvent());
                        showDialogAccountLoggedOutByChangePassword();
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                // Logout sends the FCM token. If fetching it fails or returns
                                // null, the logout runs without it.
                                // Get FCM registration token
                                String token = task.isSuccessful() ? task.getResult() : null;

                                ProfileUtils.logout(BaseActivity.this, token, true);
                            }
                        });
                    }
                } catch (Exception e) {
                    LogUtils.e("onReceiveFCMBeecowCommand | Exception = " + e.toString());
                }
            } else if (BeecowCommand.BeecowCommandTypeEnum.COMMAND_TYPE_UPDATE_BEECOW_PROFILE.name().equals(commandType)) {

            } else if (BeecowCommand.BeecowCommandTypeEnum.COMMAND_TYPE_REQUEST_UPDATE_APP.name().equals(commandType)) {

            }
        }
    }

    /**
     * Empty in the base screen: social message commands are not handled here.
     */
    @Override
    public void onReceiveFCMCommandSocialMessage(final boolean isOpenFromPendingIntent, final HashMap<String, String> data) {
    }

    /**
     * Empty in the base screen: market order commands are not handled here.
     */
    @Override
    public void onReceiveFCMCommandMarket(final boolean isOpenFromPendingIntent, final long newOrderId) {
    }

    /**
     * Delivered on the main thread to every registered screen; only the resumed one forwards the
     * payload, so a notification is handled once by the visible screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForegroundNotification(FCMCommandEvent event) {
        if (isActivityOnForeground) {
            handleNotification(event.data);
        }
    }

    /**
     * Clears the command notification first, then shows a dialog that cannot be cancelled; OK
     * dismisses it and restarts through the splash screen unless this is MainActivity.
     */
    private void showDialogAccountLoggedOutByChangePassword() {
        BeecowCommand.clearCommandNotification(this);
        DialogFactory.newInstance(this)
                .setTitle(AppUtils.getString(R.string.dialog_title_beecow_logged_out))
                .setMessage(AppUtils.getString(R.string.dialog_content_beecow_logged_out))
                .setPositiveButton(AppUtils.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        backToMainActivity();
                    }
                })
                .setCancelable(false)
                .show();
        LogUtils.d("TAG_BEECOW_COMMAND | onReceiveFCMBeecowCommand --> showDialogAccountLoggedOutByChangePassword | activity = " + this.getClass().getSimpleName());
    }

    /**
     * Shows the login-or-register prompt with the event's reason string, only on the resumed
     * screen, never inside the login screen itself, and not while another prompt is showing. Both
     * buttons open the login screen for LOGIN_COMMENT_LIVE_STREAM, with screen_type 0 for login
     * and 1 for account creation; guest checkout is turned off for this prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginToInteractWithLiveStream(LoginToInteractWithLiveStreamEvent event) {
        if (!isActivityOnForeground)
            return;

        boolean isLoginActivity = this instanceof LoginOrCreateAccountActivity;
        if (isLoginActivity || isLoginActivity)
            return;

        int resourceStringId = event.getReasonResStringId();

        // The shared isShowing flag keeps repeated events from stacking a second prompt on top of
        // one already shown.
        if (AskForLoginOrCreateNewAccountDialogFragment.isShowing.get())
            return;

        AskForLoginOrCreateNewAccountDialogFragment askForLoginOrCreateNewAccountDialogFragment =
                AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(resourceStringId),
                        new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {

                            @Override
                            public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean buy) {

                            }

                            @Override
                            public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                                Intent intent = new Intent(BaseActivity.this, LoginOrCreateAccountActivity.class);
                                intent.putExtra("screen_type", 0);
                                openOtherActivityForResult(intent, Constants.REQUEST_CODE.LOGIN_COMMENT_LIVE_STREAM);
                            }

                            @Override
                            public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                                Intent intent = new Intent(BaseActivity.this, LoginOrCreateAccountActivity.class);
                                intent.putExtra("screen_type", 1);
                                openOtherActivityForResult(intent, Constants.REQUEST_CODE.LOGIN_COMMENT_LIVE_STREAM);
                            }

                            @Override
                            public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

                            }
                        });

        askForLoginOrCreateNewAccountDialogFragment.setAllowCheckoutWithoutAccount(false);

        askForLoginOrCreateNewAccountDialogFragment.showDialog(getSupportFragmentManager());
    }

    private AppCompatDelegate appCompatDelegate = null;
    /**
     * Created once and cached: the default delegate is wrapped by a ViewPump delegate whose
     * contexts pass through Restring.wrapContext, so views are inflated with Restring's wrapped
     * context.
     */
    @Override
    public AppCompatDelegate getDelegate() {
      if (appCompatDelegate == null) {
        appCompatDelegate = new ViewPumpAppCompatDelegate(super.getDelegate(), this,
            context -> Restring.wrapContext(context));
      }
      return appCompatDelegate;
    }

    private boolean isKeyboardShow = false;

    private int lastHeightDiff = -1;


    //calculate navigation bar height
    private int getNavigationBarHeight() {
        // Looks up the platform dimension navigation_bar_height by name; getIdentifier returns 0
        // when it is absent, so the height falls back to 0.
        final Resources resources = getResources();
        final int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Shows a 56 dp banner across the full screen width just under the status bar, with the
     * friend's name formatted into the social_cupid_notify text, and removes it after two seconds.
     * Tapping removes it at once and opens the login screen with screen_type -1 plus the room id,
     * friend name and friend type from the broadcast.
     */
    public class CupidMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(CUPID_MESSAGE_ACTION)){
                // A new broadcast is ignored while an earlier banner is still attached.
                if (view != null && view.getParent() != null)
                    return;
                String friendName = intent.getStringExtra("FRIEND_NAME");
                String type = intent.getStringExtra("FRIEND_TYPE");
                String roomId = intent.getStringExtra("ROOM_ID");
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

                    // FLAG_NOT_FOCUSABLE keeps key input with the activity below, and
                    // FLAG_LAYOUT_IN_SCREEN positions the panel in screen coordinates.
                    params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN

                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

                wm = ((WindowManager) getSystemService(WINDOW_SERVICE));
                params.height = AppUtils.dpToPixel(56.0F,BaseActivity.this);
                DisplayMetrics displaymetrics = getApplicationContext().getResources().getDisplayMetrics();
                params.width = displaymetrics.widthPixels;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                // Offset by the status bar height so the banner sits directly below it.
                params.y = AppUtils.getStatusBarHeightInPixel(getApplicationContext())
                 ;
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_alert_window, null);
                TextView txNotify = view.findViewById(R.id.popup_alert_window_notify);
                String notify = AppUtils.getString(R.string.social_cupid_notify);
                txNotify.setText(String.format(notify,friendName));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wm != null && view != null && view.getParent() != null) {
                            wm.removeViewImmediate(view);
                        }
                        Intent loginActivity = new Intent(getApplicationContext(), LoginOrCreateAccountActivity.class);
                        loginActivity.putExtra("screen_type", -1);
                        loginActivity.putExtra("room_id",roomId);
                        loginActivity.putExtra("friend_name",friendName);
                        loginActivity.putExtra("friend_user_type",type);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginActivity);
                    }
                });
             wm.addView(view, params);
               // Removes the banner after 2000 ms unless a tap already did; the parent check
               // avoids removing a view that is no longer attached.
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       if (wm != null && BaseActivity.this.view != null && BaseActivity.this.view.getParent() != null) {
                           wm.removeViewImmediate(BaseActivity.this.view);
                       }
                   }
               },2000);

            }

        }
    }
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause.
     */
    private CupidMessageReceiver cupidMessageReceiver;
    /**
     * Stores the buy-link code under BUY_LINK_QUICK_CHECKOUT before prompting, so the launcher
     * callback can read it back after login; both the login and create-account buttons go through
     * buyLinkLoginActivityResult.
     */
    private void showDialogAskToLogin(String buyLinkCode) {
        String message = AppUtils.getString(R.string.market_text_please_login_to_continue);
        GoSellCacheHelper.getGoSellCache().putString("BUY_LINK_QUICK_CHECKOUT", buyLinkCode);
        AskForLoginOrCreateNewAccountDialogFragment.newInstance(message, new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean buy) {
            }
            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                Intent intent = new Intent(BaseActivity.this, LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 0);
                buyLinkLoginActivityResult.launch(intent);
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                Intent intent = new Intent(BaseActivity.this, LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 1);
                buyLinkLoginActivityResult.launch(intent);
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {
            }
        }).showDialog(getSupportFragmentManager());
    }
    /**
     * On RESULT_OK it re-checks the stored buy link with isOpenFromNotification true and the login
     * prompt disabled, so a second guest-checkout refusal opens BuyLinkActivity instead of
     * prompting again. The code is read as an argument before removal, so removing it right after
     * does not affect the request.
     */
    private void registerBuyLinkLoginActivityForResult() {
        buyLinkLoginActivityResult = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            checkBuyLinkOnApp(GoSellCacheHelper.getGoSellCache().getString("BUY_LINK_QUICK_CHECKOUT"), true, false);
            GoSellCacheHelper.getGoSellCache().removeKeyOnPreference("BUY_LINK_QUICK_CHECKOUT");
        }});
    }
    /**
     * Defaults to showing the login prompt when guest checkout is refused.
     */
    public void checkBuyLinkOnApp(String buyLinkId, boolean isOpenFromNotification) {
        checkBuyLinkOnApp(buyLinkId, isOpenFromNotification, true);
    }
    /**
     * Asks the order service to initialise checkout for a buy link with the current shop, language
     * and partner code. A successful response is cached under PRODUCT_CHECKOUT_RESPONSE and opens
     * CheckoutShoppingCartActivity, passing any returned coupon as a one-item JSON list in
     * DISCOUNT_CODES; a null or unsuccessful response does nothing.
     */
    public void checkBuyLinkOnApp(String buyLinkId, boolean isOpenFromNotification, boolean showDialogAskToLogin) {
        RequestCheckBuyLink requestCheckBuyLink = new RequestCheckBuyLink();
        // Requires a loaded mobile theme config, which supplies the shop id.
        requestCheckBuyLink.setStoreId(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        requestCheckBuyLink.setBuyLink(buyLinkId);
        requestCheckBuyLink.setLangKey(AppUtils.getUserChangedLang());
        requestCheckBuyLink.setPartnerCode(AppUtils.getPartnerRefCode());
        GoSellApi.getOrderService3().checkBuyLink(requestCheckBuyLink).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new BeeCowResponse<Response<CheckoutInitResponse>>() {
            @Override
            public void onData(Response<CheckoutInitResponse> response) {
                if (null == response || !response.isSuccessful())
                    return;
                Intent intent = new Intent(BaseActivity.this, CheckoutShoppingCartActivity.class);
                // The response body is written to the cache before the checkout screen is started.
                GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync("PRODUCT_CHECKOUT_RESPONSE", response.body());
                if (response.body().getCoupon() != null) {
                    StoreCouponModel couponModel = new StoreCouponModel();
                    couponModel.couponCode = response.body().getCoupon().getName();
                    couponModel.couponType = response.body().getCoupon().getCouponType();
                    List<StoreCouponModel> listCoupons = new ArrayList<>();
                    listCoupons.add(couponModel);
                    intent.putExtra("DISCOUNT_CODES", new Gson().toJson(listCoupons));
                }
                // NEW_TASK is added only when the check was started from a notification.
                if (isOpenFromNotification)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
            }

            @Override
            public void onError(RestError error) {
                // The error message is parsed as a BuyLinkCheckoutErrorModel JSON body. Detail
                // error.accessdenied.guestcheckout with prompting allowed asks the user to log in;
                // any other detail, or the retry after login, opens BuyLinkActivity with the model
                // re-serialised under BUY_LINK_QUICK_CHECKOUT_ERROR. A message that cannot be
                // parsed ends in the empty catch and nothing opens.
                String errorMessage = error.getMessage();
                // check detail field in error json string then apply some condition
                try {
                    BuyLinkCheckoutErrorModel errorModel = new Gson().fromJson(errorMessage, BuyLinkCheckoutErrorModel.class);
                    if (showDialogAskToLogin && ("error.accessdenied.guestcheckout").equalsIgnoreCase(errorModel.getDetail())) {
                        showDialogAskToLogin(buyLinkId);
                    } else {
                        Intent intent = new Intent(BaseActivity.this, BuyLinkActivity.class);
                        intent.putExtra("BUY_LINK_QUICK_CHECKOUT_ERROR", new Gson().toJson(errorModel));
                        if (isOpenFromNotification)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
