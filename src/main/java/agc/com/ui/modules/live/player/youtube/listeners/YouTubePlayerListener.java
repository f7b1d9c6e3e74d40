/*
 * Declares the callbacks an embedded YouTube player sends: readiness, state, quality, rate and
 * error changes, then the running position, the duration, the buffered fraction and the video id.
 * PlayerUIController, through AbstractYouTubePlayerListener, uses the state, position, duration
 * and fraction to drive its controls. Times are float seconds.
 */
package agc.com.ui.modules.live.player.youtube.listeners;

import agc.com.ui.modules.live.player.utils.PlayerConstants;

/**
 * Events of an embedded YouTube player, delivered on the main thread.
 */
public interface YouTubePlayerListener {
    /**
     * The player is ready to load and play videos.
     */
    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);

    void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality);

    void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate);

    void onError(PlayerConstants.PlayerError error);

    /**
     * The current playback position in seconds, sent about every 100 ms while a video is loaded.
     */
    void onCurrentSecond(float second);

    /**
     * The length of the loaded video in seconds.
     */
    void onVideoDuration(float duration);

    /**
     * The buffered part of the video, from 0 to 1.
     */
    void onVideoLoadedFraction(float loadedFraction);

    void onVideoId(String videoId);
}
