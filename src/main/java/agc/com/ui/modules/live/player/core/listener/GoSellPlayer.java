package agc.com.ui.modules.live.player.core.listener;

import java.util.HashSet;

/**
 * Player abstraction that callers drive directly and observe through GoSellPlayerListener.
 */
public interface GoSellPlayer {
    /**
     * Loads the video into the player.
     */
    void loadNormalVideo(String mediaLink);

    /**
     * Loads the video as an HLS stream, such as a link from DacastVideoResolver.
     */
    void loadHlsVideo(String mediaLink);

    /**
     * Starts playing the video.
     */
    void play();

    /**
     * Pauses the video.
     */
    void pause();

    /**
     * Resumes the video back from a paused state.
     */
    void resume();

    /**
     * Stops video playback.
     */
    void stopPlayback();

    /**
     * Seeks to the given position.
     */
    void seekTo(long mills);

    /**
     * Starts reporting the video's current second through the {@link GoSellPlayerListener}'s
     * onCurrentSecond callback.
     * <p>
     * Disable it with {@link #disableUpdateCurrentSecond()} once it's no longer needed.
     */
    void enableUpdateCurrentSecond();

    /**
     * Stops the {@link GoSellPlayerListener}'s
     * onCurrentSecond callback from being called as a result of {@link #enableUpdateCurrentSecond()}.
     */
    void disableUpdateCurrentSecond();

    /**
     * Reports whether playback is currently running.
     */
    boolean isPlaying();

    /**
     * Reports whether playback has reached the end of the video.
     */
    boolean isVideoEnded();

    /**
     * Adds a {@link GoSellPlayerListener}
     * to this object.
     */
    boolean addListener(GoSellPlayerListener listener);

    /**
     * Removes a listener added via {@link #addListener(GoSellPlayerListener)}.
     */
    boolean removeListener(GoSellPlayerListener listener);

    /**
     * Returns the set of registered listeners; being a set, it holds no duplicates.
     */
    HashSet<GoSellPlayerListener> getGoSellPlayerListeners();
}
