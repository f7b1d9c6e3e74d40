package agc.com.ui.modules.live.player.core.listener;

import agc.com.ui.modules.live.player.utils.PlayerConstants;

public interface GoSellPlayerListener {
    /**
     * Called when the player has been set up and it's ready to retrieve cues or play media.
     */
    void onReady();

    /**
     * Called when the player's state has changed.
     */
    void onStateChange(PlayerConstants.PlayerState state);

    /**
     * Called when the playback quality has changed.
     */
    void onPlaybackQualityChange(PlayerConstants.PlaybackQuality quality);

    /**
     * Called when the playback speed has changed.
     */
    void onPlaybackRateChange(PlayerConstants.PlaybackRate rate);

    /**
     * Called when the player encounters an error during playback.
     */
    void onError(PlayerConstants.PlayerError error);

    /**
     * Returns the video duration as loading progress is being made.
     */
    void onVideoDuration(int seconds);

    /**
     * Returns the amount of the video that has been buffered.
     */
    void onVideoLoadedFraction(float loadedFraction);

    /**
     * Returns the amount of seconds the video is in playback.
     */
    void onCurrentSecond(int second);
}
