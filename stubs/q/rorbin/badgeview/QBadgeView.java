/*
 * Stand-in for q.rorbin.badgeview.QBadgeView (the badgeview library is not served here): a view that
 * draws a round badge with a number over its target. A target that is a ViewGroup gets the badge
 * as a full-size last child; any other target is put, with the badge, into a FrameLayout that takes
 * its place. The number 0 hides the badge, a negative number shows a plain dot.
 * Gravity and offsets place the badge inside the target's bounds: with CENTER_HORIZONTAL the x offset
 * moves the badge centre right of the middle, with LEFT/RIGHT it is the distance from that edge;
 * the y offset works the same way from TOP/BOTTOM or CENTER_VERTICAL.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private View targetView;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, true));
        offsetX = px(1, true);
        offsetY = px(1, true);
        setShowShadow(true);
    }

    private float px(float value, boolean isDpValue) {
        return isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) : value;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (showShadow) {
            backgroundPaint.setShadowLayer(px(1, true), 0, px(1, true), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(px(size, isDpValue));
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue);
        this.offsetY = px(offsetY, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View view) {
        if (view == targetView) {
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targetView = view;
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (view != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            FrameLayout container = new FrameLayout(getContext());
            container.setId(view.getId());
            container.addView(view, new FrameLayout.LayoutParams(params.width, params.height));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    /**
     * This stub ignores the animate flag and always hides the badge at once by setting its number
     * to 0; the badgeview library's QBadgeView plays an animation before hiding when animate is
     * true.
     */
    @Override
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber > 0 ? String.valueOf(badgeNumber) : "";
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = badgeNumber > 0 ? textHeight + px(2, true) : px(8, true);
        float width = Math.max(height, textPaint.measureText(text) + px(8, true) * (text.length() > 1 ? 1 : 0));
        if (badgeNumber < 0) {
            width = height;
        }
        float centerX;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            centerX = getWidth() / 2f + offsetX;
        } else if (horizontal == Gravity.LEFT) {
            centerX = offsetX + width / 2;
        } else {
            centerX = getWidth() - offsetX - width / 2;
        }
        float centerY;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.CENTER_VERTICAL) {
            centerY = getHeight() / 2f + offsetY;
        } else if (vertical == Gravity.BOTTOM) {
            centerY = getHeight() - offsetY - height / 2;
        } else {
            centerY = offsetY + height / 2;
        }
        rect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}
