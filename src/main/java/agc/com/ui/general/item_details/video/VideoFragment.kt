/*
 * Plays one video URL with ExoPlayer inside a fragment. The player is created when the fragment
 * becomes visible and released when it leaves, on API 24+ in onStart and onStop and below that in
 * onResume and onPause. Releasing copies play-when-ready, position and item index into fields, and
 * the next initPlayer seeks back to them. onSaveInstanceState and onViewCreated carry those fields
 * and the URL across recreation. Video size callbacks pick the resize mode and layout params of
 * the player view.
 */
package agc.com.ui.general.item_details.video

import agc.com.databinding.FragmentVideoBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.utils.LogUtils

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize

class VideoFragment : BaseFragmentV2<FragmentVideoBinding>(), Player.Listener {
    /**
     * Set through setVideo or restored from the saved state; when it is null or empty, initPlayer
     * builds no player.
     */
    private var url: String? = null

    fun setVideo(url: String) {
        this.url = url
    }

    companion object {
        fun newInstance(url: String) = VideoFragment().apply {
            setVideo(url)
        }

        /**
         * Bundle keys shared by onSaveInstanceState and onViewCreated; a key must stay the same in
         * both, or the restore reads defaults.
         */
        const val VIDEO_URL = "videoUrl"
        const val STATE_RESUME_WINDOW = "resumeWindow"
        const val STATE_RESUME_POSITION = "resumePosition"
        const val STATE_PLAYER_PLAYING = "playerOnPlay"
        const val STATE_PLAYER_FIRST_START = "firstStart"
    }

    private var exoPlayer: ExoPlayer? = null

    // state params
    private var currentWindow: Int = 0
    /**
     * Millisecond position paired with currentWindow; with isPlayerPlaying true, a first start
     * seeks to item 0 at 0 ms and plays at once.
     */
    private var playbackPosition: Long = 0
    private var isPlayerPlaying: Boolean = true
    private var firstStart = true
    private var fullscreen = false

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragmentVideoBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("ABC")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is null on first creation, so the defaults stay; onViewCreated runs before
        // onStart, so initPlayer sees the restored values.
        if (savedInstanceState != null) {
            currentWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW)
            playbackPosition = savedInstanceState.getLong(STATE_RESUME_POSITION)
            isPlayerPlaying = savedInstanceState.getBoolean(STATE_PLAYER_PLAYING)
            firstStart = savedInstanceState.getBoolean(STATE_PLAYER_FIRST_START)
            url = savedInstanceState.getString(VIDEO_URL)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)

        // A size with a zero side is skipped, leaving the current resize mode and layout
        // untouched.
        if (videoSize.width != 0 && videoSize.height != 0) {
            val videoWidth = videoSize.width
            val videoHeight = videoSize.height
            // 1920x1080 is wider than tall, so the width is fixed and the height follows the
            // aspect; 720x1280, or a square 1080x1080, takes the else branch and fixes the height.
            if (videoWidth > videoHeight) {
                binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            } else {
                binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }

            // A wide video fills the parent only while landscape is requested, and a tall one only
            // while it is not; otherwise the params are left as they are. The cast requires the
            // view's parent to be a RelativeLayout.
            if (videoWidth > videoHeight) {
                if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    val params: RelativeLayout.LayoutParams =
                        binding.videoView.layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.videoView.layoutParams = params
                }
            } else if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                val params: RelativeLayout.LayoutParams =
                    binding.videoView.layoutParams as RelativeLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoView.layoutParams = params
            }
        }
    }

    private fun changeToLandscape() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun changeToPortrait() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // PLAYER SET UP

    private fun initPlayer() {
        // Leaving with no player keeps exoPlayer null, so every onResume on API 24+ tries again.
        url?.let { urlLet ->
            if (urlLet.isEmpty())
                return

            val player = ExoPlayer.Builder(requireContext()).build()

            binding.videoView.player = player
            // Play state and seek are applied before the media item is set; the kept position is
            // what makes the seek hold.
            player.playWhenReady = isPlayerPlaying
            player.seekTo(currentWindow, playbackPosition)
            // Registering the fragment delivers onVideoSizeChanged for this player.
            player.addListener(this)
            val mediaItem = getMediaItem(urlLet)
            // The position is kept, so the seek above is not reset by the new media item.
            player.setMediaItem(mediaItem, false)
            player.prepare()
            // Assigned last, so releasePlayer and onResume's null check see the player only once
            // it is fully set up.
            exoPlayer = player
        }

    }

    private fun releasePlayer() {
        exoPlayer?.let {
            // Read before release so the next initPlayer resumes: paused at 42000 ms on item 0
            // gives seekTo(0, 42000) with playWhenReady false.
            isPlayerPlaying = it.playWhenReady
            playbackPosition = it.currentPosition
            currentWindow = it.currentMediaItemIndex
            it.release()
        }
        // Clearing the field makes a second release a no-op and lets onResume build a new player.
        exoPlayer = null
    }

    // FRAGMENT LIFECYCLE

    override fun onStart() {
        super.onStart()
        // Start and stop are paired by the same API check as resume and pause, so each path
        // creates and releases exactly once.
        if (Util.SDK_INT >= 24) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On API 24+ this also covers a resume where onStart built no player.
        if ((Util.SDK_INT < 24 || exoPlayer == null)) {
            initPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getMediaItem(url: String): MediaItem =
        MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setMimeType(MimeTypes.BASE_TYPE_VIDEO)
            .build()


    /**
     * Saves the fields, not the live player, so the position is the one copied at the last
     * releasePlayer or restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(VIDEO_URL, url)
        outState.putInt(STATE_RESUME_WINDOW, currentWindow)
        outState.putLong(STATE_RESUME_POSITION, playbackPosition)
        outState.putBoolean(STATE_PLAYER_PLAYING, isPlayerPlaying)
        outState.putBoolean(STATE_PLAYER_FIRST_START, firstStart)
    }
}
