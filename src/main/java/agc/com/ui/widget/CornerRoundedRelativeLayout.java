package agc.com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout whose content is clipped to rounded corners, each corner with its own radius.
 */
public class CornerRoundedRelativeLayout extends RelativeLayout {

    private final Path mClipPath = new Path();
    private final float[] mRadii = new float[8];

    public CornerRoundedRelativeLayout(Context context) {
        super(context);
        // Without a background a view group skips draw(), and with it the clipping below.
        setWillNotDraw(false);
    }

    public CornerRoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Radii in pixels, clockwise from the top left corner.
     */
    public void roundCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mRadii[0] = mRadii[1] = topLeft;
        mRadii[2] = mRadii[3] = topRight;
        mRadii[4] = mRadii[5] = bottomRight;
        mRadii[6] = mRadii[7] = bottomLeft;
        updateClipPath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    private void updateClipPath(int width, int height) {
        mClipPath.reset();
        mClipPath.addRoundRect(new RectF(0, 0, width, height), mRadii, Path.Direction.CW);
    }

    /**
     * Background and children alike are clipped.
     */
    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
