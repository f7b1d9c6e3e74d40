/*
 * Runs the YouTube IFrame player inside a WebView and connects it both ways. Commands such as
 * loadVideo or seekTo are formatted as calls of the page's script functions and run through
 * loadUrl on the main thread. The page's script reports back through the Bridge object, whose
 * methods run on a WebView thread. Each report is parsed into a PlayerConstants value or a float
 * there and then posted to mainThreadHandler, which hands it to every registered listener.
 * initialize must come first: it loads the page, and initListener is called once the API has
 * loaded. destroy drops the listeners and any queued work before the WebView itself is destroyed.
 */
package agc.com.ui.modules.live.player.youtube;

import agc.com.ui.modules.live.player.utils.PlayerConstants;
import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerInitListener;
import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The YouTube IFrame player in a WebView. Commands become calls of the page's script functions;
 * the page reports back through a JavaScript bridge, and its reports reach the listeners on the
 * main thread.
 */
class WebViewYouTubePlayer extends WebView implements YouTubePlayer {

    /**
     * The same name is used for addJavascriptInterface and for every bridge call in PLAYER_PAGE,
     * so the two must stay in step.
     */
    private static final String BRIDGE_NAME = "YouTubePlayerBridge";
    /**
     * Serves both as the base URL the page is loaded under and as the origin passed to the player
     * in playerVars.
     */
    private static final String BASE_URL = "https://www.youtube.com";

    /**
     * Flow in the page: onYouTubeIframeAPIReady reports readiness and then builds the player. On
     * every state change the 100 ms timer is cleared. Only PLAYING sends the duration and video id
     * and starts a new timer that sends the current time and loaded fraction, so those two reports
     * flow only while a video plays. The player has controls:0, so all controls come from the
     * views laid over this one.
     */
    private static final String PLAYER_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>html,body{height:100%;width:100%;margin:0;padding:0;background-color:#000;overflow:hidden;}"
            + "#youTubePlayerDOM{width:100%;height:100%;}</style>"
            + "<script src=\"https://www.youtube.com/iframe_api\"></script></head>"
            + "<body><div id=\"youTubePlayerDOM\"></div><script>"
            + "var player;var timerId;"
            + "function onYouTubeIframeAPIReady(){" + BRIDGE_NAME + ".sendYouTubeIframeAPIReady();"
            + "player=new YT.Player('youTubePlayerDOM',{height:'100%',width:'100%',"
            + "events:{onReady:function(e){" + BRIDGE_NAME + ".sendReady();},"
            + "onStateChange:function(e){sendPlayerStateChange(e.data);},"
            + "onPlaybackQualityChange:function(e){" + BRIDGE_NAME + ".sendPlaybackQualityChange(String(e.data));},"
            + "onPlaybackRateChange:function(e){" + BRIDGE_NAME + ".sendPlaybackRateChange(String(e.data));},"
            + "onError:function(e){" + BRIDGE_NAME + ".sendError(String(e.data));}},"
            + "playerVars:{autoplay:0,autohide:1,controls:0,enablejsapi:1,fs:0,origin:'" + BASE_URL + "',"
            + "rel:0,showinfo:0,iv_load_policy:3,playsinline:1}});}"
            + "function sendPlayerStateChange(state){clearInterval(timerId);var name='UNKNOWN';"
            + "if(state==YT.PlayerState.UNSTARTED)name='UNSTARTED';"
            + "else if(state==YT.PlayerState.ENDED)name='ENDED';"
            + "else if(state==YT.PlayerState.PLAYING){name='PLAYING';sendVideoData();"
            + "timerId=setInterval(function(){" + BRIDGE_NAME + ".sendVideoCurrentTime(String(player.getCurrentTime()));"
            + BRIDGE_NAME + ".sendVideoLoadedFraction(String(player.getVideoLoadedFraction()));},100);}"
            + "else if(state==YT.PlayerState.PAUSED)name='PAUSED';"
            + "else if(state==YT.PlayerState.BUFFERING)name='BUFFERING';"
            + "else if(state==YT.PlayerState.CUED)name='VIDEO_CUED';"
            + BRIDGE_NAME + ".sendStateChange(name);}"
            + "function sendVideoData(){" + BRIDGE_NAME + ".sendVideoDuration(String(player.getDuration()));"
            + BRIDGE_NAME + ".sendVideoId(String(player.getVideoData().video_id));}"
            + "function loadVideo(id,s){player.loadVideoById(id,s);}"
            + "function cueVideo(id,s){player.cueVideoById(id,s);}"
            + "function playVideo(){player.playVideo();}"
            + "function pauseVideo(){player.pauseVideo();}"
            + "function setVolume(v){player.setVolume(v);}"
            + "function seekTo(s){player.seekTo(s,true);}"
            + "</script></body></html>";

    /**
     * Because this is a HashSet, adding the same listener twice has no effect and addListener then
     * returns false.
     */
    private final Set<YouTubePlayerListener> listeners = new HashSet<>();
    /**
     * Every script run and every listener report goes through this handler, so they run on the
     * main thread in the order they were posted.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept until the page reports that the API is ready; each initialize call replaces it.
     */
    private YouTubePlayerInitListener initListener;

    WebViewYouTubePlayer(Context context) {
        super(context);
    }

    /**
     * Loads the player page; initListener hears once the IFrame API is there.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    void initialize(YouTubePlayerInitListener initListener) {
        this.initListener = initListener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets media start without a tap, so loadVideo can begin playing on its own.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The page and player script are fetched from the network on each load instead of from the
        // HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        // Loading under BASE_URL gives the page that origin, matching the origin value in
        // playerVars.
        loadDataWithBaseURL(BASE_URL, PLAYER_PAGE, "text/html", "utf-8", null);
    }

    @Override
    public void cueVideo(final String videoId, final float startSeconds) {
        // Locale.US keeps the decimal point, so 1.5 becomes "1.500000". A locale that uses commas
        // would give "1,500000", which the script would read as two arguments.
        runScript(String.format(Locale.US, "cueVideo('%s', %f)", videoId, startSeconds));
    }

    @Override
    public void loadVideo(final String videoId, final float startSeconds) {
        runScript(String.format(Locale.US, "loadVideo('%s', %f)", videoId, startSeconds));
    }

    @Override
    public void play() {
        runScript("playVideo()");
    }

    @Override
    public void pause() {
        runScript("pauseVideo()");
    }

    @Override
    public void setVolume(final int volumePercent) {
        // The int goes into the script as it is; the page passes it straight to player.setVolume.
        runScript("setVolume(" + volumePercent + ")");
    }

    @Override
    public void seekTo(final float seconds) {
        // The page calls player.seekTo with true, which lets the player request data it has not
        // buffered yet.
        runScript(String.format(Locale.US, "seekTo(%f)", seconds));
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    @Override
    public boolean removeListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void destroy() {
        listeners.clear();
        // Drops runnables already queued, both pending scripts and pending reports, so none of
        // them runs after the WebView is destroyed.
        mainThreadHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    private void runScript(final String script) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // A javascript: URL runs the script in the loaded page; posting it moves calls
                // made on other threads onto the main thread, where the WebView is used.
                loadUrl("javascript:" + script);
            }
        });
    }

    /**
     * Hands a report of the page to every listener on the main thread; the set is copied, so a
     * listener may add or remove listeners while it is told.
     */
    private void notifyListeners(final ListenerCall call) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                    call.call(listener);
                }
            }
        });
    }

    private interface ListenerCall {
        void call(YouTubePlayerListener listener);
    }

    /**
     * Text that can't be parsed gives 0, so a bad report reads as 0 seconds or 0 fraction instead
     * of throwing on the bridge thread.
     */
    private static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The page's reports, called by its script on a WebView thread.
     */
    private class Bridge {

        @JavascriptInterface
        public void sendYouTubeIframeAPIReady() {
            // The script calls this before it creates YT.Player, so this post is queued ahead of
            // the one sendReady makes, and listeners added in onInitSuccess still hear onReady.
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (initListener != null) {
                        initListener.onInitSuccess(WebViewYouTubePlayer.this);
                    }
                }
            });
        }

        @JavascriptInterface
        public void sendReady() {
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onReady();
                }
            });
        }

        @JavascriptInterface
        public void sendStateChange(String state) {
            // Parsed on the bridge thread and captured as a final value, so the posted runnable
            // needs no access to the raw string.
            final PlayerConstants.PlayerState playerState = parseState(state);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onStateChange(playerState);
                }
            });
        }

        @JavascriptInterface
        public void sendPlaybackQualityChange(String quality) {
            final PlayerConstants.PlaybackQuality playbackQuality = parseQuality(quality);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onPlaybackQualityChange(playbackQuality);
                }
            });
        }

        @JavascriptInterface
        public void sendPlaybackRateChange(String rate) {
            final PlayerConstants.PlaybackRate playbackRate = parseRate(rate);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onPlaybackRateChange(playbackRate);
                }
            });
        }

        @JavascriptInterface
        public void sendError(String error) {
            final PlayerConstants.PlayerError playerError = parseError(error);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onError(playerError);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoCurrentTime(String seconds) {
            // Arrives about every 100 ms while the video plays, from the page's timer.
            final float second = parseFloat(seconds);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onCurrentSecond(second);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoDuration(String seconds) {
            final float duration = parseFloat(seconds);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onVideoDuration(duration);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoLoadedFraction(String fraction) {
            final float loadedFraction = parseFloat(fraction);
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onVideoLoadedFraction(loadedFraction);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoId(final String videoId) {
            notifyListeners(new ListenerCall() {
                @Override
                public void call(YouTubePlayerListener listener) {
                    listener.onVideoId(videoId);
                }
            });
        }

        private PlayerConstants.PlayerState parseState(String state) {
            for (PlayerConstants.PlayerState value : PlayerConstants.PlayerState.values()) {
                // The match is exact and case sensitive: "VIDEO_CUED" gives VIDEO_CUED, while
                // "cued" or null gives UNKNOWN.
                if (value.name().equals(state)) {
                    return value;
                }
            }
            return PlayerConstants.PlayerState.UNKNOWN;
        }

        /**
         * The IFrame API's quality names: small, medium, large, hd720, hd1080, highres, default.
         */
        private PlayerConstants.PlaybackQuality parseQuality(String quality) {
            // Checked first because the enum name HIGH_RES has an underscore that the ignore-case
            // loop would never match; "hd720" still matches HD720 in the loop.
            if ("highres".equalsIgnoreCase(quality)) {
                return PlayerConstants.PlaybackQuality.HIGH_RES;
            }
            for (PlayerConstants.PlaybackQuality value : PlayerConstants.PlaybackQuality.values()) {
                if (value.name().equalsIgnoreCase(quality)) {
                    return value;
                }
            }
            return PlayerConstants.PlaybackQuality.UNKNOWN;
        }

        private PlayerConstants.PlaybackRate parseRate(String rate) {
            // Going through a float makes different spellings agree: "1" becomes 1.0f and then
            // "1.0", giving RATE_1. Text that can't be parsed becomes "0.0", giving UNKNOWN.
            switch (String.valueOf(parseFloat(rate))) {
                case "0.25":
                    return PlayerConstants.PlaybackRate.RATE_0_25;
                case "0.5":
                    return PlayerConstants.PlaybackRate.RATE_0_5;
                case "1.0":
                    return PlayerConstants.PlaybackRate.RATE_1;
                case "1.5":
                    return PlayerConstants.PlaybackRate.RATE_1_5;
                case "2.0":
                    return PlayerConstants.PlaybackRate.RATE_2;
                default:
                    return PlayerConstants.PlaybackRate.UNKNOWN;
            }
        }

        /**
         * The IFrame API's error codes: 2 bad parameter, 5 HTML5 player error, 100 video not found,
         * 101 and 150 not playable in an embedded player.
         */
        private PlayerConstants.PlayerError parseError(String error) {
            // Compared as text, so "150" reaches the same case as "101".
            switch (error) {
                case "2":
                    return PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST;
                case "5":
                    return PlayerConstants.PlayerError.HTML_5_PLAYER;
                case "100":
                    return PlayerConstants.PlayerError.VIDEO_NOT_FOUND;
                case "101":
                case "150":
                    return PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER;
                default:
                    return PlayerConstants.PlayerError.UNKNOWN;
            }
        }
    }
}
