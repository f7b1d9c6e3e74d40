/*
 * Stand-in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView (the library
 * is not served here): an androidx RecyclerView that draws an index bar along its right edge when
 * its adapter implements android.widget.SectionIndexer; the bar lists getSections() and touching a
 * letter scrolls to getPositionForSection of it.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private float barWidth;
    private float barMargin;
    private float cornerRadius;
    private boolean touchingBar;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha((int) (0.6f * 255));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setIndexTextSize(12);
        barWidth = dp(20);
        barMargin = dp(5);
        cornerRadius = dp(5);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Text size of the letters, in sp. */
    public void setIndexTextSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** Bar colour; its alpha comes from setIndexBarTransparentValue. */
    public void setIndexBarColor(String color) {
        int alpha = barPaint.getAlpha();
        barPaint.setColor(Color.parseColor(color));
        barPaint.setAlpha(alpha);
        invalidate();
    }

    /** Corner radius in dp. */
    public void setIndexBarCornerRadius(int radius) {
        cornerRadius = dp(radius);
        invalidate();
    }

    /** Opacity of the bar, 0 (clear) to 1 (opaque). */
    public void setIndexBarTransparentValue(float value) {
        barPaint.setAlpha((int) (value * 255));
        invalidate();
    }

    /** Gap between the bar and the edges of the list, in dp. */
    public void setIndexbarMargin(float margin) {
        barMargin = dp(margin);
        invalidate();
    }

    /** Width of the bar, in pixels. */
    public void setIndexbarWidth(float width) {
        barWidth = width;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections != null && sections.length > 0 ? sections : null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        barRect.set(getWidth() - barMargin - barWidth, barMargin, getWidth() - barMargin, getHeight() - barMargin);
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
        float step = barRect.height() / sections.length;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < sections.length; i++) {
            float centerY = barRect.top + step * i + step / 2;
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(),
                    centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && sections() != null && barRect.contains(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        int action = event.getActionMasked();
        if (sections != null && (touchingBar || (action == MotionEvent.ACTION_DOWN && barRect.contains(event.getX(), event.getY())))) {
            touchingBar = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            int section = (int) ((event.getY() - barRect.top) / (barRect.height() / sections.length));
            section = Math.max(0, Math.min(sections.length - 1, section));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
