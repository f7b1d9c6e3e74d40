/*
 * Draws one dot per page of the attached pager, reading the banner count from an
 * InfinitePagerAdapter instead of its inflated getCount. setViewPager registers a page listener
 * that only invalidates. onDraw then works out the selected dot each time from the pager's current
 * item.
 */
package agc.com.ui.modules.tabs.home.widget.banner.indicator;

import agc.com.ui.modules.tabs.home.widget.banner.InfinitePagerAdapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the observed pager (one per banner for an infinite pager), with
 * the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // Dot centres are three radii apart, which leaves one radius of space between neighbours.
        gap = radius * 3;
        pagePaint.setColor(Color.parseColor("#80FFFFFF"));
        currentPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) return 0;
        if (viewPager.getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) viewPager.getAdapter()).getItemCount();
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot plus vertical padding; at a radius of 6 px that is 12 px plus
        // padding.
        int height = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // No dots are drawn for zero or one page.
        if (count <= 1) return;
        // The modulo maps the infinite position to a banner: position 1501 with 3 banners selects
        // dot 1.
        int current = viewPager.getCurrentItem() % count;
        float totalWidth = (count - 1) * gap;
        // Centres the span between the first and last dot centres: a width of 300, 4 dots and a
        // gap of 18 give startX 123 and centres from 123 to 177.
        float startX = (getWidth() - totalWidth) / 2f;
        // cy is the middle of the area inside the top and bottom padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * gap, cy, radius, i == current ? currentPaint : pagePaint);
        }
    }
}
