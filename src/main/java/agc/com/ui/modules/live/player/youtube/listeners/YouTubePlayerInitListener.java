/*
 * Declares the single callback passed to YouTubePlayerView.initialize, which hands over the player
 * once its page has loaded.
 */
package agc.com.ui.modules.live.player.youtube.listeners;

import agc.com.ui.modules.live.player.youtube.YouTubePlayer;

/**
 * Called once the embedded player page is loaded, with the player to add listeners to. The player
 * is ready for commands only after YouTubePlayerListener.onReady.
 */
public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
