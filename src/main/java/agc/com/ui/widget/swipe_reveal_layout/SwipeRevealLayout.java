/*
 * Uses a ViewDragHelper that captures only the main child and moves it sideways between two stops:
 * the padding-left edge (closed) and that edge minus the secondary view's width (open). Touches
 * reach the helper through onInterceptTouchEvent and onTouchEvent, and computeScroll drives the
 * settle animation after release. mOpen is set on release and reapplied in onLayout, so a relayout
 * keeps an open row open. onFinishInflate picks the children by index 0 and 1, so both must exist
 * when inflation ends.
 */
package agc.com.ui.widget.swipe_reveal_layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row with two children: the first is the secondary view lying behind at the end edge (e.g. a
 * delete button), the second the main view on top. Dragging the main view to the start reveals
 * the secondary view; on release it settles fully open or closed.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private View mSecondaryView;
    private View mMainView;
    /**
     * Set by the release decision, before the settle animation has finished.
     */
    private boolean mOpen;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mMainView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the drag between open and closed: with padding 0 and a secondary width of
                // 120, left ranges from -120 to 0.
                return Math.max(getPaddingLeft() - mSecondaryView.getWidth(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return mSecondaryView.getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A fling decides; without one, the row opens when dragged past half the width.
                mOpen = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < getPaddingLeft() - mSecondaryView.getWidth() / 2);
                mDragHelper.settleCapturedViewAt(mOpen ? getPaddingLeft() - mSecondaryView.getWidth() : getPaddingLeft(), releasedChild.getTop());
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // A scrolling parent must not take the gesture over while the row is dragged.
                getParent().requestDisallowInterceptTouchEvent(state == ViewDragHelper.STATE_DRAGGING);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSecondaryView = getChildAt(0);
        mMainView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The secondary view sits at the end edge; the main view keeps its open or closed place.
        mSecondaryView.offsetLeftAndRight(getWidth() - getPaddingRight() - mSecondaryView.getRight());
        if (mOpen) mMainView.offsetLeftAndRight(-mSecondaryView.getWidth());
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the view one step; re-invalidating calls this method again each
        // frame until settling ends.
        if (mDragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Always consuming the event keeps the gesture's later events coming to this view and its
        // helper.
        return true;
    }
}
