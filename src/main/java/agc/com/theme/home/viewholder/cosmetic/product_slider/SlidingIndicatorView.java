/*
 * Draws a fixed-size rounded track and, once a RecyclerView is observed, a thumb on top of it.
 * Nothing about the list is cached: every onDraw reads the adapter item count, child count and
 * horizontal scroll metrics again. The listeners added in observeRecyclerView only call
 * invalidate, and setRowCount changes how items are grouped into columns. Only the paints and the
 * one reused rect live between frames.
 */
package agc.com.theme.home.viewholder.cosmetic.product_slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A short horizontal track under a horizontal list whose thumb shows which part of the list is on
 * screen: its width is the share of columns visible, its place how far the list is scrolled.
 */
public class SlidingIndicatorView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrollBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by both draw calls in onDraw, so drawing allocates no rectangle per frame.
     */
    private final RectF rect = new RectF();
    /**
     * Pixel sizes fixed at construction from 48dp by 4dp; padding is added only in onMeasure,
     * never to the drawn track.
     */
    private final int trackWidth;
    private final int trackHeight;

    private RecyclerView recyclerView;
    /**
     * Items per column of the observed list, e.g. 2 for a two-row grid.
     */
    private int rowCount = 1;

    public SlidingIndicatorView(Context context) {
        this(context, null);
    }

    public SlidingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackWidth = dp(48);
        trackHeight = dp(4);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        scrollBarPaint.setColor(Color.parseColor("#888888"));
    }

    private int dp(float value) {
        // Rounds to the nearest whole pixel, e.g. 4dp at density 2.75 is 11px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setRowCount(int rowCount) {
        // Values below 1 become 1, so the column divisions in onDraw never divide by zero.
        this.rowCount = Math.max(1, rowCount);
        invalidate();
    }

    public void setScrollBarColor(int color) {
        scrollBarPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundScrollBarColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Follows the list's scrolling and data changes from now on.
     */
    public void observeRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
        // Layout changes of the list, such as a new child count after a data change, also redraw
        // the thumb.
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> invalidate());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Track plus padding is the wished size; an exact spec replaces it and an at-most spec
        // caps it.
        setMeasuredDimension(resolveSize(trackWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(trackHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is centered in the view, whatever its measured size or padding.
        float left = (getWidth() - trackWidth) / 2f;
        float top = (getHeight() - trackHeight) / 2f;
        // Half the height as corner radius gives both ends a round cap.
        float radius = trackHeight / 2f;
        rect.set(left, top, left + trackWidth, top + trackHeight);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);

        // Without a list or adapter, only the empty track is drawn.
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        // Rounds up, e.g. 9 items with rowCount 2 give (9 + 1) / 2 = 5 columns; an empty adapter
        // gives 0 and no thumb.
        int totalColumns = (recyclerView.getAdapter().getItemCount() + rowCount - 1) / rowCount;
        if (totalColumns <= 0) return;
        int visibleColumns = (recyclerView.getChildCount() + rowCount - 1) / rowCount;
        // Child count includes partly visible rows, e.g. 5 children in 2 rows make 3 columns, so
        // out of 5 the thumb is 48dp * 3/5 = 28.8dp; the width is kept between one column and the
        // full track.
        float thumbWidth = trackWidth * Math.min(1f, Math.max(1, visibleColumns) / (float) totalColumns);

        // Range minus extent is how far the list can move; it is 0 or less when everything fits.
        int scrollable = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        // E.g. range 1000, extent 400 and offset 300 give 300 / 600 = 0.5, so the thumb sits
        // halfway along the free track length.
        float progress = scrollable > 0 ? Math.min(1f, recyclerView.computeHorizontalScrollOffset() / (float) scrollable) : 0f;
        float thumbLeft = left + (trackWidth - thumbWidth) * progress;
        rect.set(thumbLeft, top, thumbLeft + thumbWidth, top + trackHeight);
        canvas.drawRoundRect(rect, radius, radius, scrollBarPaint);
    }
}
