/*
 * Wraps one ExoPlayer in an inflated layout with its own play, mute, full-screen and seek
 * controls, with the player's built-in controller turned off. Player callbacks drive the UI. When
 * playback starts, a main-thread task refreshes the seek bar and time label every 100 ms, and that
 * task is removed when playback stops. Callers set a CallBackListener and then call
 * loadNormalVideo, which prepares the media but leaves it paused until the centre play icon is
 * tapped. Reaching the end and calling refreshVideo both rewind to the start, show the overlay
 * icon and hide the controls. Detaching from the window stops the updater and releases the player.
 */
package agc.com.ui.general.item_details.video

import agc.com.R
import agc.com.databinding.LayoutProductDetailVideoBinding
import agc.com.ui.modules.live.player.utils.PlayerUtils
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes

class CustomVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutProductDetailVideoBinding
    /**
     * Built once, together with the view. A released ExoPlayer cannot be prepared again, so after
     * onDetachedFromWindow this instance cannot play.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Holds the task that reposts itself, so stopProgressUpdater can remove the callbacks it
     * queued.
     */
    private var runnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var listener: CallBackListener? = null
    fun setListener(listener: CallBackListener){
        this.listener = listener
    }

    private var isMuted = false
    /**
     * Holds the volume saved when muting, so unmuting restores that level rather than a fixed one.
     * It starts at 1.0f.
     */
    private var currentVolume = 1.0f
    /**
     * Holds the last source string given to loadNormalVideo, passed unchanged to
     * onPlayVideoFullScreen.
     */
    private var url: String = ""

    init {
        init(attrs)
    }


    private fun init(attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToParent set to false and then attached explicitly
        // with addView.
        binding = LayoutProductDetailVideoBinding.inflate(inflater, this, false)
        addView(binding.root)
        binding.videoView.player = player
        // A prepared item stays paused until the user taps play.
        player.playWhenReady = false
        // Passing true lets the player handle audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        binding.videoView.setControllerAutoShow(false)
        binding.videoView.useController = false
        initView()
    }
    private fun initView() {
        player.addListener(object : Player.Listener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    startProgressUpdater()
                    binding.ivPlay.setImageResource(R.drawable.ic_pause)
                    binding.ivIconPlayVideo.visibility = View.GONE
                    listener?.onVideoPlaying(true)
                } else {
                    stopProgressUpdater()
                    binding.ivPlay.setImageResource(R.drawable.ic_play)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    player.playWhenReady = false
                    player.seekTo(0)
                    binding.ivIconPlayVideo.visibility = View.VISIBLE
                    listener?.onVideoPlaying(false)
                    binding.llControllerContainer.visibility = View.GONE
                }
            }
        })
        binding.ivIconPlayVideo.setOnClickListener {
            // Taps are ignored while the player is idle or buffering. In the ended state the tap
            // only rewinds; in the ready state it starts playback.
            if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED) {
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                }else{
                    player.play()
                }
                binding.ivIconPlayVideo.visibility = View.GONE
                listener?.onVideoPlaying(true)
                binding.llControllerContainer.visibility = View.VISIBLE
            }
        }
        binding.ivIconMute.setOnClickListener {
            isMuted = !isMuted
            if (isMuted) {
                // For example, a volume of 0.6 is stored here, then 0 is applied; unmuting sets
                // 0.6 again.
                currentVolume = player.volume
                player.volume = 0f
                binding.ivIconMute.setImageResource(R.drawable.ic_no_sound)
            } else {
                player.volume = currentVolume
                binding.ivIconMute.setImageResource(R.drawable.ic_sound)
            }
        }
        binding.ivPlay.setOnClickListener {
            // The play/pause icon is not swapped here; onIsPlayingChanged does that once the
            // player reports the change.
            if (player.isPlaying) {
                player.pause()
            } else {
                player.play()
            }
        }
        binding.ivIconFullScreen.setSafeOnClickListener {
            listener?.onPlayVideoFullScreen(url)
        }
        binding.sbVideoDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is a percentage of the total duration
                    val newPosition = (player.duration * progress) / 100
                    player.seekTo(newPosition.toLong())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Playback pauses while dragging. Releasing the bar sets playWhenReady to true
                // regardless of the state before the drag.
                player.playWhenReady = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                player.playWhenReady = true
            }

        })
    }
    interface CallBackListener {
        fun onPlayVideoFullScreen(videoUrl :String)
        fun onVideoPlaying(isPlaying :Boolean)
    }
    /**
     * Resets the view to its initial paused state at position 0 without reloading the media.
     */
    fun refreshVideo(){
        player.playWhenReady = false
        player.seekTo(0)
        binding.ivIconPlayVideo.visibility = View.VISIBLE
        listener?.onVideoPlaying(false)
        binding.llControllerContainer.visibility = View.GONE
    }
    /**
     * Replaces any current item and prepares it. Because playWhenReady was set to false in init,
     * the video stays paused.
     */
    fun loadNormalVideo(url: String) {
        this.url = url
        val mediaItem = MediaItem.fromUri(
            getMedia(url)
        )
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    /**
     * A string that passes URLUtil.isValidUrl is used as is; any other string is treated as the
     * name of a raw resource in this app's package.
     */
    private fun getMedia(mediaName: String): Uri {
        return if (URLUtil.isValidUrl(mediaName)) {
            mediaName.toUri()
        } else {
            ("android.resource://" + context.packageName + "/raw/" + mediaName) .toUri()
        }
    }

    private fun startProgressUpdater() {
        // Each run reads the position and duration, updates the UI, and reposts itself 100 ms
        // later, so it keeps running until it is removed.
        runnable = Runnable {
            val currentPosition = player.currentPosition
            val duration = player.duration

            // Skips updates until the player reports a positive duration, which also avoids
            // dividing by zero.
            if (duration > 0) {
                // For example, a position of 30000 ms out of 120000 ms gives progress 25.
                val progress = (currentPosition * 100 / duration).toInt()
                binding.sbVideoDuration.progress = progress
                // Milliseconds are converted to seconds before formatting.
                binding.tvVideoCurrentTime.text = PlayerUtils.formatVideoTime(currentPosition / 1000f) + "/" + PlayerUtils.formatVideoTime(
                    duration / 1000f
                )
            }

            handler.postDelayed(runnable!!, 100)
        }

        handler.post(runnable!!)
    }

    private fun stopProgressUpdater() {
        runnable?.let { handler.removeCallbacks(it) }
    }

    override fun onDetachedFromWindow() {
        // The updater is stopped first, so no queued task reads from the player after it is
        // released.
        stopProgressUpdater()
        player.release()
        super.onDetachedFromWindow()
    }
}
