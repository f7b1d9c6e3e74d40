/*
 * Layout container that stacks the WebView player under PlayerUIController's control views and
 * manages its size. The view keeps a 16:9 height at WRAP_CONTENT and fills its parent at
 * MATCH_PARENT. initialize wraps the page load in pendingInitialization, which runs at once or,
 * when network events are handled and the device is offline, later from a connectivity receiver.
 * The player's onReady sets isPlayerReady, which pauseVideo checks first. The full-screen methods
 * change only the layout height and tell fullScreenListeners unless called in their silent forms.
 * destroy unregisters the receiver and releases the WebView.
 */
package agc.com.ui.modules.live.player.youtube;

import agc.com.ui.modules.live.player.youtube.listeners.AbstractYouTubePlayerListener;
import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerFullScreenListener;
import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerInitListener;
import agc.com.ui.modules.live.player.youtube.ui.PlayerUIController;
import agc.com.utils.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A YouTube player view: the IFrame player in a WebView with PlayerUIController's controls over
 * it. Call initialize once, then drive the player handed to the init listener. With its height at
 * WRAP_CONTENT the view keeps a 16:9 frame; in full screen it fills its parent.
 */
public class YouTubePlayerView extends FrameLayout {

    private final WebViewYouTubePlayer youTubePlayer;
    private final PlayerUIController playerUIController;
    private final Set<YouTubePlayerFullScreenListener> fullScreenListeners = new HashSet<>();

    /**
     * True between enterFullScreenSilent and exitFullScreenSilent; the non-silent methods return
     * early when it already matches.
     */
    private boolean isFullScreen = false;
    /**
     * Set by the onReady listener added in initialize and never reset afterwards.
     */
    private boolean isPlayerReady = false;
    /**
     * Held until it runs and cleared just before running, so each initialize call loads the page
     * at most once.
     */
    private Runnable pendingInitialization;
    /**
     * Registered only when initialize handles network events; unregistered only in destroy.
     */
    private BroadcastReceiver networkReceiver;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        youTubePlayer = new WebViewYouTubePlayer(context);
        // The WebView is added first, so the controller's root view added next is drawn on top of
        // it.
        addView(youTubePlayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerUIController = new PlayerUIController(this, youTubePlayer);
        addView(playerUIController.getRootView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams() != null && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width times 9/16 in integer math, e.g. width 1080 gives 607 (607.5
            // truncated).
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Loads the player page and then hands the player to initListener. With handleNetworkEvents,
     * loading waits until the device is online when it is offline now.
     */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        pendingInitialization = new Runnable() {
            @Override
            public void run() {
                youTubePlayer.initialize(new YouTubePlayerInitListener() {
                    @Override
                    public void onInitSuccess(YouTubePlayer player) {
                        // The controls are attached as a listener before the caller receives the
                        // player, so they hear every report from then on.
                        player.addListener(playerUIController);
                        player.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                isPlayerReady = true;
                            }
                        });
                        initListener.onInitSuccess(player);
                    }
                });
            }
        };
        if (handleNetworkEvents) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // After initialization has run, pendingInitialization is null, so later
                    // connectivity broadcasts do nothing even though the receiver stays
                    // registered.
                    if (pendingInitialization != null && AppUtils.isNetworkAvailable(context)) {
                        runPendingInitialization();
                    }
                }
            };
            getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // When network events are handled and the device is offline, nothing runs yet and the
        // receiver triggers the load later.
        if (!handleNetworkEvents || AppUtils.isNetworkAvailable(getContext())) {
            runPendingInitialization();
        }
    }

    private void runPendingInitialization() {
        // Cleared before run, so a broadcast that arrives during the run can't start a second
        // load.
        Runnable initialization = pendingInitialization;
        pendingInitialization = null;
        initialization.run();
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    /**
     * Fills the parent and tells the full-screen listeners.
     */
    public void enterFullScreen() {
        if (isFullScreen) {
            return;
        }
        enterFullScreenSilent();
        // The set is copied, so a listener may add listeners while being told.
        for (YouTubePlayerFullScreenListener listener : new HashSet<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    /**
     * Back to the 16:9 frame, and tells the full-screen listeners.
     */
    public void exitFullScreen() {
        if (!isFullScreen) {
            return;
        }
        exitFullScreenSilent();
        for (YouTubePlayerFullScreenListener listener : new HashSet<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public void toggleFullScreen() {
        if (isFullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    /**
     * Fills the parent without telling the listeners (for a listener that moves the view itself).
     */
    public void enterFullScreenSilent() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        isFullScreen = true;
    }

    /**
     * Back to the 16:9 frame without telling the listeners.
     */
    public void exitFullScreenSilent() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        isFullScreen = false;
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is attached there are no layout params, so new ones are made with
        // MATCH_PARENT width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        // Setting the params triggers a new layout, and WRAP_CONTENT then takes the 16:9 branch of
        // onMeasure.
        setLayoutParams(params);
    }

    /**
     * Pauses playback once the player is ready; does nothing before.
     */
    public void pauseVideo() {
        if (isPlayerReady) {
            youTubePlayer.pause();
        }
    }

    /**
     * Releases the player; the view can't be used afterwards.
     */
    public void destroy() {
        if (networkReceiver != null) {
            // Unregistered here only, because initialize leaves the receiver registered after it
            // has done its work.
            getContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        // Even without a receiver, this makes sure no queued initialization can later reach the
        // destroyed player.
        pendingInitialization = null;
        // The WebView is taken out of the view hierarchy before it is destroyed.
        removeView(youTubePlayer);
        youTubePlayer.removeAllViews();
        youTubePlayer.destroy();
    }
}
