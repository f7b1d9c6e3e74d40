package agc.com.ui.modules.live.player.youtube;

import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerListener;

/**
 * An interface to the player.
 */
public interface YouTubePlayer {
    /**
     * Cues the video but doesn't load it into the player.
     *
     * @param startSeconds The second of the video to start playing from.
     */
    void cueVideo(final String videoId, final float startSeconds);

    /**
     * Loads the video into the player.
     *
     * @param startSeconds The second of the video to start playing from.
     */
    void loadVideo(final String videoId, final float startSeconds);

    /**
     * Starts or resumes playback.
     */
    void play();

    /**
     * Pauses playback.
     */
    void pause();

    /**
     * Sets the player's volume.
     *
     * @param volumePercent An integer between 0 and 100 that specifies the volume to adjust to.
     */
    void setVolume(final int volumePercent);

    /**
     * Seeks to the given second.
     */
    void seekTo(final float seconds);

    /**
     * Adds a listener that will be notified of changes that happen to this YouTube Player.
     */
    boolean addListener(YouTubePlayerListener listener);

    /**
     * Removes the listener.
     */
    boolean removeListener(YouTubePlayerListener listener);
}
