/*
 * Paints a white rectangle with a shadow layer behind its children, then lets the frame draw the
 * children on top. The padding and the rectangle both use mShadowRadius, so the rectangle sits
 * exactly under the padded content area.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft drop shadow around its content; the content is inset by the shadow's
 * radius so the shadow shows on every side.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mShadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 6 dp in pixels, e.g. 18 px at density 3; the shadow is shifted down by a third
        // of it.
        mShadowRadius = 6 * getResources().getDisplayMetrics().density;
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 3, 0x40000000);
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; without this line the shadow rectangle is never
        // drawn.
        setWillNotDraw(false);
        int inset = (int) mShadowRadius;
        setPadding(inset, inset, inset, inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius, mShadowPaint);
        super.onDraw(canvas);
    }
}
