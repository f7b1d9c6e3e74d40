/*
 * Runs a started service that plays a live stream in an overlay window drawn above other apps.
 * onCreate only prepares things: it registers on EventBus, registers LiveStreamBroadcastReceiver
 * for screen and system-dialog broadcasts, and builds the window view and its layout params.
 * onStartCommand takes the room id from the intent and fetches the stream info. Only a successful
 * response with a body attaches the view and starts the video; any other outcome stops the
 * service. The receiver's broadcasts come back as bus events that pause or minimize the video, and
 * the static weak instance lets other code query or expand the window while the service lives.
 */
package agc.com.ui.modules.live;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.live.event.MinimizeVideoEvent;
import agc.com.ui.modules.live.event.ScreenOnOffEvent;
import agc.com.ui.modules.live.firebase.LiveRoomController;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.live.ui.LiveStreamFloatingWindow;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class FloatingWindowService extends Service {
    public static final String PARAM_LIVE_ROOM_ID = "PARAM_LIVE_ROOM_ID";

    public static int ID_NOTIFICATION = 2018;

    //Id of the opened live room: last path segment of PARAM_LIVE_ROOM_ID
    private String LIVE_ROOM_ID;

    /**
     * Set in onCreate and cleared then nulled in onDestroy, so callers must null-check both the
     * reference and its get() result.
     */
    public static WeakReference<FloatingWindowService> instance;

    //layout View to Keep view and WindowParams
    private LiveStreamFloatingWindow windowView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private LiveStreamBroadcastReceiver mReceiver;
    /**
     * Holds the stream-info request so onDestroy can cancel it before a late response tries to
     * attach the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FloatingWindowService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LiveRoomController.getInstance().loginFirebaseDatabase();

        instance = new WeakReference<>(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mReceiver = new LiveStreamBroadcastReceiver();
        // From Android 13 a runtime-registered receiver must declare whether it is exported;
        // NOT_EXPORTED keeps it to system and in-app broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        int LAYOUT_FLAG;
        // TYPE_PHONE cannot be used for overlays from API 26, so newer systems need
        // TYPE_APPLICATION_OVERLAY; either way the app needs the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Thiết lập thông số cho cửa sổ
         windowParams = new WindowManager.LayoutParams(
                 WindowManager.LayoutParams.MATCH_PARENT,
                 WindowManager.LayoutParams.MATCH_PARENT,
                 LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                 WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                 WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
         // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner, so (0,0)
         // pins the window there.
         windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = 0;
        windowParams.y = 0;

        // Tạo view cho cửa sổ
        windowView = new LiveStreamFloatingWindow(this);
        // The view gets the same params and manager that addView uses later, so it can work on its
        // own window.
        windowView.setWindowParams(windowParams);
        windowView.setWindowManager(windowManager);
        // Closing from the window goes through exitLiveStream; the full-screen callback is
        // deliberately a no-op here.
        windowView.setListener(new LiveStreamFloatingWindowListener() {
            @Override
            public void onClose() {
                exitLiveStream();
            }

            @Override
            public void onFullScreen() {
            }
        });

    }

    /**
     * @param LIVE_ROOM_ID Add Floating Window to android WindowManager and start load and play video
     */
    private void gettingLiveInfo(String LIVE_ROOM_ID) {
        disposables.add(GoSellApi.getLiveService().getLiveStreamInfo(LIVE_ROOM_ID)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LiveStreamInfoModel>>() {
                    @Override
                    public void onSuccess(Response<LiveStreamInfoModel> response) {
                        try {
                            if (response != null && response.isSuccessful() && response.body() != null) {
                                LiveStreamInfoModel model = response.body();
                                // This is the only place the view is attached, so nothing appears
                                // on screen until the info request succeeds.
                                windowManager.addView(windowView, windowParams);
                                windowView.initialVideoView(model);
                            } else {
                                if (FloatingWindowService.this != null) {
                                    FloatingWindowService.this.stopSelf();
                                }
                                // A non-2xx response or an empty body is reported to the user as a
                                // deleted live stream.
                                GoSellStatusSnackbar.INSTANCE.shortError(R.string.live_stream_is_deleted);

                            }
                        }catch (Exception e){

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        try{
                            if (FloatingWindowService.this != null) {
                                FloatingWindowService.this.stopSelf();
                            }

                        }catch (Exception e1){

                        }

                    }
                }));

    }


    //Destroy Video View when close Service
    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending onSuccess from adding the view after it has been
        // removed.
        disposables.dispose();
        try {
            if (windowView != null) {
                // The view may never have been attached if the info request failed, and removing
                // an unattached view throws, hence the try/catch.
                windowManager.removeViewImmediate(windowView);
                windowView = null;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        instance.clear();
        instance = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


        super.onDestroy();
    }

    public void exitLiveStream() {
        // Unregisters the receiver added in onCreate, then stopSelf leads to onDestroy, which
        // removes the window and unregisters from EventBus.
        this.unregisterReceiver(mReceiver);
        this.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started with startService, so binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        //Receive intent include LIVE_ROOM_ID from view in application then load Video from LIVE_ROOM_ID
        //Then add WindowView to WindowManager
        if (intent != null && !StringUtils.isEmpty(intent.getStringExtra(PARAM_LIVE_ROOM_ID))) {
            // Keeps only the last path segment, e.g. "rooms/abc123" gives "abc123" and "abc123"
            // stays "abc123"; an input of only slashes such as "//" splits to an empty array,
            // which the length check skips.
            String[] split = intent.getStringExtra(PARAM_LIVE_ROOM_ID).split("/");
            if (split.length > 0) {
                LIVE_ROOM_ID = split[split.length - 1];
                gettingLiveInfo(LIVE_ROOM_ID);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only screen-off events pause the video; a screen-on event leaves it paused until the user
     * resumes it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onScreenOnOffChanged(ScreenOnOffEvent event) {
        if (event != null && !event.isWasScreenOn()) {
            if (windowView != null) {
                windowView.pauseVideo();
            }
        }
    }

    /**
     * Runs on the main thread because it animates the window's view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinimizeVideoReceived(MinimizeVideoEvent event){
        if(event != null){
            windowView.runFlingMinimizeAnimation();
        }
    }

    public boolean isOpening(String videoId) {
        // Compares against the stored last path segment, so callers must pass the bare id; returns
        // false before any start command.
        return LIVE_ROOM_ID != null && LIVE_ROOM_ID.equals(videoId);
    }

    public void expandLiveStreamFullScreen() {
        if (windowView != null && windowView instanceof LiveStreamFloatingWindow) {
            windowView.switchToFullScreen();
        }
    }
}
