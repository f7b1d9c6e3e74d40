/*
 * Shows one photo page of the viewer. Glide loads the URL into the fitted image view. On the
 * tapped page, once the photo arrives, a second image view moves from the thumbnail's place to the
 * fitted place. The page subscribes to the viewer's event stream; when "exit_photo" arrives while
 * this page is the current item, it runs the same move backwards and then ends the viewer. While
 * either move runs, the moving copy is shown and the fitted view hidden. The subscription lives
 * from onCreateView to onDestroyView, and the posted and animated callbacks check that the views
 * are still bound before touching them.
 */
package agc.com.ui.modules.messenger.chat.photo;

import agc.com.R;
import agc.com.ui.modules.messenger.model.ImageInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * One page of PhotoViewerActivity: the photo fitted to the screen. The page of the tapped
 * thumbnail opens with the photo growing out of the thumbnail's place; closing the viewer
 * ("exit_photo") shrinks the current page's photo back into its thumbnail before the viewer ends.
 * A tap on the photo shows or hides the viewer's toolbar.
 */
public class PhotoFragment extends Fragment {
    /**
     * Length in milliseconds of both the enter and the exit move, as ValueAnimator counts it.
     */
    private static final long ANIMATION_DURATION = 300;

    /**
     * The moving copy: visible only while a move runs, and sized and placed each frame through its
     * layout margins.
     */
    @BindView(R.id.fragment_photo_image)
    ImageView mEnlargedImage;
    /**
     * The photo as finally shown: Glide loads into it, it takes the taps, and it is hidden while
     * the copy moves.
     */
    @BindView(R.id.fragment_photo_image_final)
    ImageView mEnlargedImageFinal;
    @BindView(R.id.fragment_photo_progress_photo)
    ProgressBar mProgressBar;
    /**
     * Frame of the page; its size and window place give the fitted rectangle and the offset
     * applied to the thumbnail's place.
     */
    @BindView(R.id.fragment_photo_container)
    FrameLayout mContainer;

    /**
     * Releases the bound views in onDestroyView, which also sets the bound fields to null; the
     * posted and animated callbacks test for that null.
     */
    private Unbinder unbinder;
    /**
     * Created in onCreateView and disposed in onDestroyView, so a destroyed page never answers an
     * exit event.
     */
    private Disposable viewerEvents;
    /**
     * Index of this page in the viewer's pager, read from the "postion" argument. It picks the
     * thumbnail entry, and exits are answered only when it equals the current item.
     */
    private int position;
    /**
     * How the thumbnail draws the photo, applied to the moving copy; CENTER_CROP when the
     * arguments carry none.
     */
    private ImageView.ScaleType thumbnailScaleType;
    /**
     * The thumbnail of this page in window coordinates; null when the viewer got none for it.
     */
    private Rect thumbnailRect;

    /**
     * onCreateView reads its arguments without a null check, so a page needs an argument bundle
     * such as the one passed here.
     */
    public static PhotoFragment getInstance(Bundle args) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        position = args.getInt("postion");
        thumbnailScaleType = (ImageView.ScaleType) args.getSerializable("thumbnail_scale_type");
        if (thumbnailScaleType == null) {
            thumbnailScaleType = ImageView.ScaleType.CENTER_CROP;
        }
        thumbnailRect = findThumbnailRect(args);
        // The enter move runs only when it is enabled, on first creation (not when restored from
        // saved state), and with a known thumbnail place; otherwise the photo simply appears on
        // black.
        final boolean animateIn = args.getBoolean("enable_animation") && savedInstanceState == null && thumbnailRect != null;

        mEnlargedImageFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getViewer().getToolbarView().getVisibility() == View.VISIBLE) {
                    getViewer().hideToolbar();
                } else {
                    getViewer().showToolbar();
                }
            }
        });

        // While animating in, the fitted view stays invisible and the black background is set only
        // when the move ends, so the screen behind shows around the growing copy.
        if (animateIn) {
            mEnlargedImageFinal.setVisibility(View.INVISIBLE);
        } else {
            getViewer().setBlackBg();
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // Both listener methods return false, so Glide still sets the drawable or error image on
        // the fitted view itself.
        Glide.with(this)
                .load(args.getString("photo_url"))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure there is no drawable to move, so the page skips the enter
                        // move and shows the fitted view on the black background at once.
                        mProgressBar.setVisibility(View.GONE);
                        mEnlargedImageFinal.setVisibility(View.VISIBLE);
                        getViewer().setBlackBg();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        // When not animating in, the fitted view is already visible, and Glide
                        // setting the drawable is enough.
                        if (animateIn) {
                            runEnterAnimation(resource);
                        }
                        return false;
                    }
                })
                .into(mEnlargedImageFinal);

        // The cast treats the viewer's stream as carrying plain objects; only the string
        // "exit_photo" is acted on.
        viewerEvents = ((Observable<Object>) getViewer().asObservable()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                // Every page receives the event, but only the page the pager currently shows runs
                // the exit.
                if ("exit_photo".equals(event) && getViewer().mViewPager.getCurrentItem() == position) {
                    runExitAnimation();
                }
            }
        });
        return view;
    }

    /**
     * Every viewer call in this class goes through this cast, so the hosting activity must be a
     * PhotoViewerActivity.
     */
    private PhotoViewerActivity getViewer() {
        return (PhotoViewerActivity) getActivity();
    }

    /**
     * The page's own entry of the thumbnail list, else the tapped thumbnail's place.
     */
    private Rect findThumbnailRect(Bundle args) {
        // A thumbnail list that covers this page takes precedence over the single tapped-thumbnail
        // fields. Example: with position 2 and three entries, entry 2's left, top, width and
        // height give the rectangle.
        ArrayList<ImageInfo> thumbnails = args.getParcelableArrayList("array_thumbnail");
        if (thumbnails != null && position < thumbnails.size()) {
            ImageInfo info = thumbnails.get(position);
            return new Rect(info.left, info.top, info.left + info.width, info.top + info.height);
        }
        int width = args.getInt("thumbnail_width");
        int height = args.getInt("thumbnail_height");
        // A missing or zero width or height means there is no thumbnail place. The enter move is
        // then skipped and the exit finishes without a move. Example: left 40, top 300, width 200,
        // height 150 give Rect(40, 300, 240, 450).
        if (width <= 0 || height <= 0) {
            return null;
        }
        int left = args.getInt("thumbnail_left");
        int top = args.getInt("thumbnail_top");
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The thumbnail's place relative to this page.
     */
    private Rect getThumbnailRectInContainer() {
        // Example: thumbnail (40, 300, 240, 450) with the container at window (0, 80) gives (40,
        // 220, 240, 370). The rectangle is copied, so the stored window place stays intact for a
        // later exit. Callers reach here only with a non-null thumbnailRect.
        int[] location = new int[2];
        mContainer.getLocationInWindow(location);
        Rect rect = new Rect(thumbnailRect);
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    /**
     * Where the photo shows when fitted to the page.
     */
    private Rect getFittedRect(Drawable drawable) {
        int width = mContainer.getWidth();
        int height = mContainer.getHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1 and fill the whole container instead.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return new Rect(0, 0, width, height);
        }
        // The smaller ratio makes the whole photo fit, then the result is centered. Example:
        // container 1080×1920 and photo 2000×1000 give scale min(0.54, 1.92) = 0.54 and a fitted
        // size of 1080×540. Left is 0 and top is 690, so the rectangle is (0, 690, 1080, 1230).
        float scale = Math.min((float) width / drawableWidth, (float) height / drawableHeight);
        int fittedWidth = Math.round(drawableWidth * scale);
        int fittedHeight = Math.round(drawableHeight * scale);
        int left = (width - fittedWidth) / 2;
        int top = (height - fittedHeight) / 2;
        return new Rect(left, top, left + fittedWidth, top + fittedHeight);
    }

    private void runEnterAnimation(final Drawable resource) {
        // Posting waits for the container to be laid out, so its size and window place are valid.
        // It also runs after Glide's callback has returned, when the fitted view holds the
        // drawable.
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                // The page may be destroyed before the post runs; unbinding has then cleared this
                // field.
                if (mContainer == null) {
                    return;
                }
                showAnimatedCopy(resource);
                // The pager is locked during the move so a swipe can't change pages mid-animation;
                // the end action unlocks it.
                getViewer().enableViewPager(false);
                animateImage(getThumbnailRectInContainer(), getFittedRect(resource), new Runnable() {
                    @Override
                    public void run() {
                        // The fitted view takes over and the copy hides; the black background is
                        // set only now.
                        mEnlargedImageFinal.setVisibility(View.VISIBLE);
                        mEnlargedImage.setVisibility(View.INVISIBLE);
                        getViewer().setBlackBg();
                        getViewer().enableViewPager(true);
                    }
                });
            }
        });
    }

    private void runExitAnimation() {
        // The running flag lives in the viewer and is set before any other check. Once one exit
        // has started, a second exit event from any page is ignored.
        if (getViewer().getIsExitAnimationRunning().get()) {
            return;
        }
        getViewer().setIsExitAnimationRunning(true);
        Drawable drawable = mEnlargedImageFinal.getDrawable();
        // With no photo yet (still loading or failed) or no thumbnail place, the viewer ends at
        // once without the shrink.
        if (drawable == null || thumbnailRect == null) {
            getViewer().finishImmediately();
            return;
        }
        getViewer().hideToolbar();
        // Removing the black background lets the screen behind show while the photo shrinks into
        // the thumbnail.
        getViewer().removeBlackBg();
        showAnimatedCopy(drawable);
        mEnlargedImageFinal.setVisibility(View.INVISIBLE);
        // The enter move in reverse: from the fitted place to the thumbnail place, and the viewer
        // ends when it completes.
        animateImage(getFittedRect(drawable), getThumbnailRectInContainer(), new Runnable() {
            @Override
            public void run() {
                getViewer().finishImmediately();
            }
        });
    }

    /**
     * The moving image draws the photo the way the thumbnail does, so its first frame matches the
     * thumbnail and its last the fitted photo. It gets its own copy of the drawable, since one
     * drawable can't be laid out by two views.
     */
    private void showAnimatedCopy(Drawable drawable) {
        // Falls back to the same drawable object when it has no constant state to copy from.
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable(getResources()) : drawable;
        mEnlargedImage.setImageDrawable(copy);
        mEnlargedImage.setScaleType(thumbnailScaleType);
        mEnlargedImage.setVisibility(View.VISIBLE);
    }

    /**
     * Moves and resizes the animated image from one place of the page to another.
     */
    private void animateImage(final Rect from, final Rect to, final Runnable endAction) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mEnlargedImage.getLayoutParams();
        // Top-start gravity makes the margins count from the container's top-left corner, the
        // origin both rectangles use.
        params.gravity = Gravity.TOP | Gravity.START;
        // ValueAnimator applies its default interpolator, so the 0..1 value eases in and out
        // instead of growing evenly with time.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mEnlargedImage == null) {
                    return;
                }
                float fraction = (float) animation.getAnimatedValue();
                // Each edge and size moves from its from value toward its to value. Example:
                // fraction 0.5 from (40, 220, 240, 370) to (0, 690, 1080, 1230) gives left 20, top
                // 455, width 640, height 610. The int cast truncates toward zero.
                params.leftMargin = (int) (from.left + (to.left - from.left) * fraction);
                params.topMargin = (int) (from.top + (to.top - from.top) * fraction);
                params.width = (int) (from.width() + (to.width() - from.width()) * fraction);
                params.height = (int) (from.height() + (to.height() - from.height()) * fraction);
                // Setting the params again makes the view lay out with the new margins and size.
                mEnlargedImage.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the page was destroyed during the move, the end action is skipped.
                if (mEnlargedImage != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Disposed before unbinding, so no late exit event reaches cleared views.
        if (viewerEvents != null) {
            viewerEvents.dispose();
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
