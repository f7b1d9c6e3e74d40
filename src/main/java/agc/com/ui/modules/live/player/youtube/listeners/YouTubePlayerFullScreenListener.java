/*
 * Declares the two callbacks that report a YouTubePlayerView switching into or out of full screen;
 * neither carries any argument.
 */
package agc.com.ui.modules.live.player.youtube.listeners;

/**
 * Told when a YouTubePlayerView enters or leaves full screen (from its full-screen button or
 * enterFullScreen/exitFullScreen). The view only changes its own size; moving it into a full-screen
 * container is up to the listener.
 */
public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
