/*
 * Base class whose nine callbacks all do nothing, so a listener such as the readiness one in
 * YouTubePlayerView overrides just onReady.
 */
package agc.com.ui.modules.live.player.youtube.listeners;

import agc.com.ui.modules.live.player.utils.PlayerConstants;

/**
 * No-op YouTubePlayerListener; subclasses override only the callbacks they need.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    /**
     * Every method body is empty; a subclass that overrides one needs no super call.
     */
    @Override
    public void onReady() {

    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {

    }

    @Override
    public void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality) {

    }

    @Override
    public void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate) {

    }

    @Override
    public void onError(PlayerConstants.PlayerError error) {

    }

    @Override
    public void onCurrentSecond(float second) {

    }

    @Override
    public void onVideoDuration(float duration) {

    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {

    }

    @Override
    public void onVideoId(String videoId) {

    }
}
