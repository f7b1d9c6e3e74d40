/*
 * Draws one base dot per adapter page and, over them, the current dot at the fractional position
 * mPosition plus mPositionOffset. A page change listener on the observed pager keeps that position
 * up to date. Scroll events move the current dot smoothly only while the progress animation is on,
 * and a page selection always snaps it to a whole page. The row's size comes from the page count,
 * with dots of 3 dp radius and 6 dp gaps, plus padding.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of the observed ViewPager, with the dot of the current page in its own
 * colour. While the progress animation is on, the current dot slides along as the pager is
 * dragged; once disabled it jumps when a page is selected.
 */
public class CircleIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mCircleColor = Color.LTGRAY;
    private int mCurCircleColor = Color.DKGRAY;
    private boolean mProgressAnimation = true;
    private ViewPager mViewPager;
    /**
     * Together with mPositionOffset this gives the current dot's position, a page index plus an
     * offset from 0 up to but not including 1; dragging from page 1 towards page 2 gives 1 and
     * 0.4.
     */
    private int mPosition;
    private float mPositionOffset;

    /**
     * Held as a single final instance so observeViewPager can remove it from the previous pager.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mProgressAnimation) {
                mPosition = position;
                mPositionOffset = positionOffset;
                invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {
            mPosition = position;
            mPositionOffset = 0;
            invalidate();
        }
    };

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are converted from dp once, using the density: at density 2 the radius is 6 px and
        // the gap 12 px.
        mRadius = 3 * density;
        mGap = 6 * density;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }

    public void setCurCircleColor(int color) {
        mCurCircleColor = color;
        invalidate();
    }

    public void disableProgressAnimation() {
        // Affects only later scroll events; an offset already applied stays until the next page
        // selection.
        mProgressAnimation = false;
    }

    /**
     * Follows the given pager from its current page on; the dots are counted from its adapter.
     */
    public void observeViewPager(ViewPager viewPager) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager = viewPager;
        mPosition = viewPager.getCurrentItem();
        mPositionOffset = 0;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // A new pager may have a different page count and so need a different width. The count is
        // read only when measuring, so later adapter changes do not resize the row by themselves.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // With 3 pages at density 2 the width is 3 x 12 + 2 x 12 = 60 px, plus horizontal padding;
        // resolveSize keeps the result within the parent's limits.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) return;
        // The dots are centred in the view.
        float rowWidth = count * 2 * mRadius + (count - 1) * mGap;
        // startX is the centre of the first dot: the left padding, plus half the spare width, plus
        // one radius.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setColor(mCircleColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * (2 * mRadius + mGap), cy, mRadius, mPaint);
        }
        mPaint.setColor(mCurCircleColor);
        // Drawn last so it covers the base dot; at offset 0.5 it sits midway between two dots.
        canvas.drawCircle(startX + (mPosition + mPositionOffset) * (2 * mRadius + mGap), cy, mRadius, mPaint);
    }
}
