/*
 * Builds the player controls in code and keeps them in step with one YouTubePlayer by listening to
 * its events. Player events come in through onStateChange, onCurrentSecond, onVideoDuration and
 * onVideoLoadedFraction, and they update the button icon, the spinner, the thumbnail, the time
 * labels and the seek bar. User taps go out as play, pause, seekTo and toggleFullScreen calls. The
 * show flags and controlsVisible together decide what is on screen, and seekBarTouched stops
 * position updates from fighting a drag. The seek bar counts in whole seconds, set by
 * onVideoDuration.
 */
package agc.com.ui.modules.live.player.youtube.ui;

import agc.com.GoSellApplication;
import agc.com.ui.modules.live.player.utils.PlayerConstants;
import agc.com.ui.modules.live.player.utils.PlayerUtils;
import agc.com.ui.modules.live.player.youtube.YouTubePlayer;
import agc.com.ui.modules.live.player.youtube.YouTubePlayerView;
import agc.com.ui.modules.live.player.youtube.listeners.AbstractYouTubePlayerListener;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The controls drawn over a YouTubePlayerView: the video thumbnail until playback starts, a
 * buffering spinner, a play/pause button, and a bottom bar with the current time, a seek bar, the
 * duration and a full-screen button. A tap on the video shows or hides the controls. Each part can
 * be switched off with its show method; showUI(false) hides them all.
 */
public class PlayerUIController extends AbstractYouTubePlayerListener {

    private final YouTubePlayerView youTubePlayerView;
    private final YouTubePlayer youTubePlayer;

    private final FrameLayout rootView;
    private final ImageView thumbnail;
    private final ProgressBar progressBar;
    private final ImageView playPauseButton;
    private final LinearLayout controlsBar;
    private final TextView currentTime;
    private final SeekBar seekBar;
    private final TextView duration;
    private final ImageView fullScreenButton;

    /**
     * Only PLAYING counts, so a tap on the button during BUFFERING or PAUSED calls play().
     */
    private boolean isPlaying = false;
    /**
     * Master switch read by setControlsVisible: while it is false, controlsVisible can never
     * become true, so taps on the video reveal nothing.
     */
    private boolean showUI = true;
    /**
     * Read only in onStateChange, so turning it back on shows no spinner until the next state
     * change.
     */
    private boolean showBufferingProgress = true;
    private boolean showPlayPauseButton = true;
    /**
     * Whether the bar and the play button are shown right now; the root tap listener flips it.
     */
    private boolean controlsVisible = true;
    /**
     * True from the start to the end of a finger drag on the seek bar.
     */
    private boolean seekBarTouched = false;

    public PlayerUIController(YouTubePlayerView youTubePlayerView, final YouTubePlayer youTubePlayer) {
        this.youTubePlayerView = youTubePlayerView;
        this.youTubePlayer = youTubePlayer;
        Context context = youTubePlayerView.getContext();

        // Children are added in drawing order, thumbnail first and the bar last, because
        // FrameLayout draws later children over earlier ones.
        rootView = new FrameLayout(context);
        // Only taps that no child consumes reach this listener; the play button, the seek bar and
        // the full-screen button handle their own.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setControlsVisible(!controlsVisible);
            }
        });

        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rootView.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        rootView.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        playPauseButton = new ImageView(context);
        // Starts as the play icon; onStateChange swaps it to match the state.
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    youTubePlayer.pause();
                } else {
                    youTubePlayer.play();
                }
            }
        });
        rootView.addView(playPauseButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        controlsBar = new LinearLayout(context);
        controlsBar.setOrientation(LinearLayout.HORIZONTAL);
        controlsBar.setGravity(Gravity.CENTER_VERTICAL);
        controlsBar.setBackgroundColor(0x66000000);

        currentTime = new TextView(context);
        currentTime.setTextColor(Color.WHITE);
        currentTime.setText(PlayerUtils.formatVideoTime(0));
        controlsBar.addView(currentTime);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label here, because onCurrentSecond writes the label
                // itself when it moves the bar.
                if (fromUser) {
                    currentTime.setText(PlayerUtils.formatVideoTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarTouched = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag is cleared first so position updates resume after the seek. The
                // progress is in whole seconds because the max is the duration, so releasing the
                // thumb at 95 of 200 seeks to second 95.
                seekBarTouched = false;
                youTubePlayer.seekTo(seekBar.getProgress());
            }
        });
        // Width 0 with weight 1 lets the seek bar take all the room left between the time labels
        // and the button.
        controlsBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        duration = new TextView(context);
        duration.setTextColor(Color.WHITE);
        duration.setText(PlayerUtils.formatVideoTime(0));
        controlsBar.addView(duration);

        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerUIController.this.youTubePlayerView.toggleFullScreen();
            }
        });
        controlsBar.addView(fullScreenButton);

        rootView.addView(controlsBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The overlay view, laid over the player by YouTubePlayerView.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * True shows the controls at once; false hides them and keeps them hidden on later taps.
     */
    public void showUI(boolean show) {
        showUI = show;
        setControlsVisible(show);
    }

    public void showBufferingProgress(boolean show) {
        showBufferingProgress = show;
        // Off hides the spinner now; on waits for the next onStateChange.
        if (!show) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showPlayPauseButton(boolean show) {
        showPlayPauseButton = show;
        // Shown only while the controls are visible, the same rule setControlsVisible applies.
        playPauseButton.setVisibility(show && controlsVisible ? View.VISIBLE : View.GONE);
    }

    public void showCurrentTime(boolean show) {
        currentTime.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showDuration(boolean show) {
        duration.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSeekBar(boolean show) {
        // INVISIBLE rather than GONE keeps the seek bar's weighted space, so the duration and the
        // button stay at the right end.
        seekBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showFullscreenButton(boolean show) {
        fullScreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the video's still image until playback starts.
     */
    public void loadThumbnail(String videoId) {
        // Glide gets the application context, so the request follows the application's lifetime
        // rather than a screen's.
        Glide.with(GoSellApplication.getInstance())
                .load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg")
                .into(thumbnail);
    }

    private void setControlsVisible(boolean visible) {
        // Both visible and showUI must be true; with showUI false, a tap asks for true and still
        // gets false.
        controlsVisible = visible && showUI;
        controlsBar.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        playPauseButton.setVisibility(controlsVisible && showPlayPauseButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
        isPlaying = state == PlayerConstants.PlayerState.PLAYING;
        playPauseButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The thumbnail goes at the first PLAYING or PAUSED state, and nothing in this class shows
        // it again.
        if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.PAUSED) {
            thumbnail.setVisibility(View.GONE);
        }
        boolean buffering = state == PlayerConstants.PlayerState.BUFFERING;
        // Any state other than BUFFERING hides the spinner, and so does a false
        // showBufferingProgress.
        progressBar.setVisibility(buffering && showBufferingProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCurrentSecond(float second) {
        // Skipped during a drag; otherwise updates about every 100 ms would snap the thumb back
        // and overwrite the label the drag is showing.
        if (!seekBarTouched) {
            // The cast truncates, so 65.9 s puts the thumb at 65.
            seekBar.setProgress((int) second);
            currentTime.setText(PlayerUtils.formatVideoTime(second));
        }
    }

    @Override
    public void onVideoDuration(float videoDuration) {
        // Sets the bar's unit: a 200.6 s video gives a max of 200, and seekTo later reads the
        // progress back in those seconds.
        seekBar.setMax((int) videoDuration);
        duration.setText(PlayerUtils.formatVideoTime(videoDuration));
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
        // Scaled to the max, so a fraction of 0.25 with max 200 gives 50. Before onVideoDuration,
        // the SeekBar's default max of 100 is used.
        seekBar.setSecondaryProgress((int) (loadedFraction * seekBar.getMax()));
    }
}
