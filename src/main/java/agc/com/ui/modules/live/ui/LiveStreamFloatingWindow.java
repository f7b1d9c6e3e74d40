/*
 * Implements the live stream overlay as a FrameLayout that resizes and moves its own WindowManager
 * window. The owner first hands in the window params, the window manager and the listener.
 * initialVideoView then picks a player and subscribes to comments through LiveRoomController,
 * whose child events feed CommentAdapter. runFlingMinimizeAnimation and switchToFullScreen flip
 * isMinimized, swap the visible parts and animate windowParams through animateWindow and
 * updateWindow. onDetachedFromWindow releases the players and the comment subscription.
 */
package agc.com.ui.modules.live.ui;

import agc.com.R;
import agc.com.databinding.ItemLiveCommentBinding;
import agc.com.firebase.listener.BCChildEventListener;
import agc.com.ui.modules.live.LiveStreamFloatingWindowListener;
import agc.com.ui.modules.live.event.LoginToInteractWithLiveStreamEvent;
import agc.com.ui.modules.live.firebase.LiveRoomController;
import agc.com.ui.modules.live.model.LiveCommentModel;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.live.player.core.dacast.DacastVideoResolver;
import agc.com.ui.modules.live.player.core.dacast.DacastVideoResolverDelegate;
import agc.com.ui.modules.live.player.youtube.YouTubePlayer;
import agc.com.ui.modules.live.player.youtube.YouTubePlayerView;
import agc.com.ui.modules.live.player.youtube.listeners.AbstractYouTubePlayerListener;
import agc.com.ui.modules.live.player.youtube.listeners.YouTubePlayerInitListener;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The live stream window that FloatingWindowService lays over every app. Expanded it fills the
 * screen: title bar, the video (a YouTube stream through YouTubePlayerView, a Dacast stream or a
 * recording through ExoPlayer), the live comments and a comment box. Minimized it is a small
 * video in a corner that can be dragged, and a tap expands it again. Back or the minimize button
 * minimizes it; the close button ends it through the listener.
 */
public class LiveStreamFloatingWindow extends FrameLayout {

    /**
     * Milliseconds, used for both shrinking and expanding.
     */
    private static final long ANIMATION_DURATION = 250;

    /**
     * runFlingMinimizeAnimation and switchToFullScreen do nothing while this is null. The touch
     * code reads it without a check, which holds because that code runs only when minimized, and
     * minimizing needs it set.
     */
    private WindowManager.LayoutParams windowParams;
    /**
     * While this is null or the view is detached, updateWindow only changes the params and lays
     * nothing out.
     */
    private WindowManager windowManager;
    private LiveStreamFloatingWindowListener listener;

    private final TextView tvTitle;
    private final View topBar;
    private final FrameLayout videoContainer;
    private final RecyclerView rvComments;
    private final View commentBar;
    private final EditText etComment;
    private final CommentAdapter commentAdapter = new CommentAdapter();

    /**
     * Each branch of initialVideoView sets either this view or the ExoPlayer pair below; every
     * later use checks for null, which covers the one left unset.
     */
    private YouTubePlayerView youTubePlayerView;
    private ExoPlayer exoPlayer;
    private PlayerView exoPlayerView;

    private String liveId;
    private Query commentQuery;
    private final BCChildEventListener commentListener = new BCChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
            // Snapshots that do not map to a LiveCommentModel are skipped.
            LiveCommentModel comment = dataSnapshot.getValue(LiveCommentModel.class);
            if (comment != null) {
                commentAdapter.addComment(comment);
                // Keeps the newest comment in view after each insert.
                rvComments.scrollToPosition(commentAdapter.getItemCount() - 1);
            }
        }
    };

    /**
     * Decides how touches and the back key are handled, and which of the two resize methods may
     * run.
     */
    private boolean isMinimized = false;
    private boolean isDragging = false;
    /**
     * The finger's raw screen position and the window's position at ACTION_DOWN. Raw coordinates
     * are needed because the window moves under the finger, which would shift view-relative ones.
     */
    private float touchDownRawX;
    private float touchDownRawY;
    private int touchDownWindowX;
    private int touchDownWindowY;
    /**
     * Distance in pixels a finger may move before a touch counts as a drag instead of a tap.
     */
    private final int touchSlop;

    public LiveStreamFloatingWindow(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Attached to this view, so the layout's views become children here and the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_live_stream_floating_window, this, true);
        tvTitle = findViewById(R.id.live_stream_floating_window_title);
        topBar = findViewById(R.id.live_stream_floating_window_top_bar);
        videoContainer = findViewById(R.id.live_stream_floating_window_video_container);
        rvComments = findViewById(R.id.live_stream_floating_window_comments);
        commentBar = findViewById(R.id.live_stream_floating_window_comment_bar);
        etComment = findViewById(R.id.live_stream_floating_window_comment_input);

        rvComments.setLayoutManager(new LinearLayoutManager(context));
        rvComments.setAdapter(commentAdapter);

        findViewById(R.id.live_stream_floating_window_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The window never closes itself; without a listener this button does nothing.
                    listener.onClose();
                }
            }
        });
        findViewById(R.id.live_stream_floating_window_minimize).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runFlingMinimizeAnimation();
            }
        });
        findViewById(R.id.live_stream_floating_window_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    public void setWindowParams(WindowManager.LayoutParams windowParams) {
        this.windowParams = windowParams;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void setListener(LiveStreamFloatingWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the stream: its title, its comments, and its video from the YouTube id, else from the
     * Dacast content id, else the recording's download URL.
     */
    public void initialVideoView(LiveStreamInfoModel model) {
        tvTitle.setText(model.getTitle());
        liveId = String.valueOf(model.getId());
        // Comments reach commentListener's onChildAdded; the returned query is kept so
        // onDetachedFromWindow can detach the listener.
        commentQuery = LiveRoomController.getInstance().listenComments(liveId, commentListener);

        // The first non-empty source wins: a model with both a YouTube id and a download URL plays
        // YouTube.
        if (!StringUtils.isEmpty(model.getYoutubeId())) {
            playYouTubeVideo(model.getYoutubeId());
        } else if (!StringUtils.isEmpty(model.getContentId())) {
            new DacastVideoResolver(model.getContentId()).fetchVideoInfo(new DacastVideoResolverDelegate() {
                @Override
                public void onVideoInfoLoaded(final String url) {
                    // Called on the resolver's thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (StringUtils.isEmpty(url)) {
                                GoSellStatusSnackbar.INSTANCE.shortError(R.string.live_stream_video_not_available);
                            } else {
                                playMediaVideo(url, true);
                            }
                        }
                    });
                }
            });
        } else if (!StringUtils.isEmpty(model.getDownloadUrl())) {
            // No MIME type is given here, so ExoPlayer works out the format from the URL.
            playMediaVideo(model.getDownloadUrl(), false);
        } else {
            GoSellStatusSnackbar.INSTANCE.shortError(R.string.live_stream_video_not_available);
        }
    }

    private void playYouTubeVideo(final String youtubeId) {
        youTubePlayerView = new YouTubePlayerView(getContext());
        // Hidden so the player's own toggle cannot resize it; setVideoFillsWindow sizes it
        // instead.
        youTubePlayerView.getPlayerUIController().showFullscreenButton(false);
        youTubePlayerView.getPlayerUIController().loadThumbnail(youtubeId);
        videoContainer.addView(youTubePlayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer player) {
                player.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Loading runs from onReady and starts the video at second 0.
                        player.loadVideo(youtubeId, 0);
                    }
                });
            }
        }, true);
    }

    /**
     * Plays a URL with ExoPlayer; isHls marks an HLS playlist (played when the HLS module of
     * ExoPlayer is on the class path).
     */
    private void playMediaVideo(String url, boolean isHls) {
        exoPlayer = new ExoPlayer.Builder(getContext()).build();
        exoPlayerView = new PlayerView(getContext());
        exoPlayerView.setPlayer(exoPlayer);
        // The player gets a fixed 16:9 height while expanded; setVideoFillsWindow switches it to
        // fill when minimized.
        videoContainer.addView(exoPlayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getExpandedVideoHeight()));
        MediaItem.Builder mediaItem = new MediaItem.Builder().setUri(url);
        if (isHls) {
            // Setting the type makes ExoPlayer treat the URL as HLS whatever its extension.
            mediaItem.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        exoPlayer.setMediaItem(mediaItem.build());
        exoPlayer.prepare();
        // Playback starts by itself once enough is buffered.
        exoPlayer.setPlayWhenReady(true);
    }

    private int getExpandedVideoHeight() {
        // Multiplying before dividing keeps precision: a width of 1080 gives 9720 / 16 = 607,
        // whereas 1080 / 16 * 9 would give 603.
        return AppUtils.getScreenWidth(getContext()) * 9 / 16;
    }

    private void sendComment() {
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        // Guests are asked to log in; the window shrinks so the app's login prompt can be seen.
        if (goSellUser == null || !goSellUser.isLogged()) {
            EventBus.getDefault().post(new LoginToInteractWithLiveStreamEvent(R.string.live_stream_login_to_comment));
            runFlingMinimizeAnimation();
            return;
        }
        String content = etComment.getText().toString().trim();
        // Blank input, or no stream shown yet, returns and keeps the typed text.
        if (StringUtils.isEmpty(content) || liveId == null) {
            return;
        }
        LiveCommentModel comment = new LiveCommentModel(goSellUser.getId(), goSellUser.getDisplayName(), content, System.currentTimeMillis());
        // Marks the comment as a buyer's, so CommentAdapter shows it under the buyer name label.
        comment.setSeller(false);
        LiveRoomController.getInstance().sendComment(liveId, comment);
        // The comment is not added to the list here; it appears when commentListener receives it.
        etComment.setText("");
    }

    public void pauseVideo() {
        // Posted so callers on any thread reach the players on the main thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (youTubePlayerView != null) {
                    youTubePlayerView.pauseVideo();
                }
                if (exoPlayer != null) {
                    exoPlayer.pause();
                }
            }
        });
    }

    /**
     * Shrinks the window into the bottom right corner, showing the video only.
     */
    public void runFlingMinimizeAnimation() {
        // Repeated calls while minimized, or calls before the params are set, do nothing.
        if (isMinimized || windowParams == null) {
            return;
        }
        isMinimized = true;
        // The keyboard is hidden before the window turns unfocusable and can no longer take text.
        AppUtils.hideKeyboard(etComment);
        topBar.setVisibility(GONE);
        rvComments.setVisibility(GONE);
        commentBar.setVisibility(GONE);
        setVideoFillsWindow(true);
        // An unfocusable window lets key and text input go to the app behind it. The flag only
        // takes effect through the updateWindow calls made by the animation.
        windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        int screenWidth = AppUtils.getScreenWidth(getContext());
        int screenHeight = AppUtils.getScreenHeight(getContext());
        int margin = AppUtils.dpToPixel(8, getContext());
        int width = screenWidth / 2;
        int height = width * 9 / 16;
        // Half the screen width, at 16:9, in the bottom right corner. For a 1080 x 2340 screen at
        // density 3 this gives 540 x 303 at x 516 (1080 - 540 - 24) and y 1797 (2340 - 303 - 240).
        animateWindow(width, height, screenWidth - width - margin, screenHeight - height - AppUtils.dpToPixel(80, getContext()));
    }

    /**
     * Expands the window to the whole screen again.
     */
    public void switchToFullScreen() {
        if (!isMinimized || windowParams == null) {
            return;
        }
        isMinimized = false;
        topBar.setVisibility(VISIBLE);
        rvComments.setVisibility(VISIBLE);
        commentBar.setVisibility(VISIBLE);
        setVideoFillsWindow(false);
        // Focusable again, so the comment box can take input and the back key reaches
        // dispatchKeyEvent.
        windowParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The whole screen, from the top-left corner.
        animateWindow(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()), 0, 0);
    }

    /**
     * Minimized, the video takes the whole (small) window; expanded, a 16:9 frame at the top.
     */
    private void setVideoFillsWindow(boolean fill) {
        ViewGroup.LayoutParams containerParams = videoContainer.getLayoutParams();
        // Minimized, the container fills the small window; expanded, it wraps the player's fixed
        // 16:9 height.
        containerParams.height = fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        videoContainer.setLayoutParams(containerParams);
        if (youTubePlayerView != null) {
            if (fill) {
                youTubePlayerView.enterFullScreenSilent();
            } else {
                youTubePlayerView.exitFullScreenSilent();
            }
        }
        if (exoPlayerView != null) {
            ViewGroup.LayoutParams playerParams = exoPlayerView.getLayoutParams();
            // Matches the container rule above: fill when minimized, back to
            // getExpandedVideoHeight when expanded.
            playerParams.height = fill ? ViewGroup.LayoutParams.MATCH_PARENT : getExpandedVideoHeight();
            exoPlayerView.setLayoutParams(playerParams);
        }
    }

    /**
     * Moves and resizes the window from where it is now to the target in ANIMATION_DURATION.
     */
    private void animateWindow(final int toWidth, final int toHeight, final int toX, final int toY) {
        // Before the first layout the size reads 0, so the target is used and only the position
        // animates.
        final int fromWidth = getWidth() > 0 ? getWidth() : toWidth;
        final int fromHeight = getHeight() > 0 ? getHeight() : toHeight;
        final int fromX = windowParams.x;
        final int fromY = windowParams.y;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each property moves from its start toward its target by the animated fraction.
                // Halfway, a width going from 1080 to 540 is 810.
                float fraction = (float) animation.getAnimatedValue();
                windowParams.width = (int) (fromWidth + (toWidth - fromWidth) * fraction);
                windowParams.height = (int) (fromHeight + (toHeight - fromHeight) * fraction);
                windowParams.x = (int) (fromX + (toX - fromX) * fraction);
                windowParams.y = (int) (fromY + (toY - fromY) * fraction);
                updateWindow();
            }
        });
        animator.start();
    }

    private void updateWindow() {
        // updateViewLayout throws for a view the WindowManager does not hold, so frames that
        // arrive after removal are dropped.
        if (windowManager != null && isAttachedToWindow()) {
            windowManager.updateViewLayout(this, windowParams);
        }
    }

    /**
     * Minimized, every touch is the window's own: a drag moves it, a tap expands it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Minimized, the players never see touches; every event comes to onTouchEvent.
        return isMinimized || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isMinimized) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts as a possible tap and records where both the finger and the
                // window began.
                isDragging = false;
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                touchDownWindowX = windowParams.x;
                touchDownWindowY = windowParams.y;
                // Returning true on ACTION_DOWN is what makes this view receive the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - touchDownRawX;
                float dy = event.getRawY() - touchDownRawY;
                // With a slop of 24 px, a 10 px wobble stays a tap. Once past the slop, the
                // gesture stays a drag until the next ACTION_DOWN.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // The position is the start plus the total movement, not a per-event step, so
                    // rounding does not build up over a long drag.
                    windowParams.x = touchDownWindowX + (int) dx;
                    windowParams.y = touchDownWindowY + (int) dy;
                    updateWindow();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop expands the window and tells the listener.
                if (!isDragging) {
                    switchToFullScreen();
                    if (listener != null) {
                        listener.onFullScreen();
                    }
                }
                return true;
            default:
                // Other actions, including cancel, are consumed and change nothing.
                return true;
        }
    }

    /**
     * Back minimizes the expanded window instead of being lost behind it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the press and the release of back are consumed while expanded. Minimized, the
        // window is unfocusable, so it gets no keys.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isMinimized) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Acting only on the release makes one press minimize once.
                runFlingMinimizeAnimation();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The window is removed when the service ends: the players and the comment listener go with
     * it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (commentQuery != null) {
            // Stops further onChildAdded calls into views that are gone.
            commentQuery.removeEventListener(commentListener);
            commentQuery = null;
        }
        if (youTubePlayerView != null) {
            youTubePlayerView.destroy();
            youTubePlayerView = null;
        }
        if (exoPlayer != null) {
            // Frees ExoPlayer's resources; a released player cannot be used again, hence the null.
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * The live comments, oldest first; the shop's own comments show the shop label.
     */
    private static class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
        /**
         * Kept in arrival order; only addComment changes it.
         */
        private final List<LiveCommentModel> comments = new ArrayList<>();

        void addComment(LiveCommentModel comment) {
            comments.add(comment);
            // Inserts at the last index, which matches the append just made.
            notifyItemInserted(comments.size() - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemLiveCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LiveCommentModel comment = comments.get(position);
            // A null seller flag counts as a buyer.
            boolean isSeller = Boolean.TRUE.equals(comment.getIsSeller());
            // Both labels get the name, and only the one that matches the flag is shown.
            holder.binding.itemLiveCommentTvBuyerName.setVisibility(isSeller ? GONE : VISIBLE);
            holder.binding.itemLiveCommentTvShopName.setVisibility(isSeller ? VISIBLE : GONE);
            holder.binding.itemLiveCommentTvBuyerName.setText(comment.getDisplayName());
            holder.binding.itemLiveCommentTvShopName.setText(comment.getDisplayName());
            holder.binding.itemLiveCommentTvContent.setText(comment.getContent());
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ItemLiveCommentBinding binding;

            ViewHolder(ItemLiveCommentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
