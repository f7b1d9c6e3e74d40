/*
 * Starts or stops the drawable's animation whenever attachment or visibility changes. The check
 * uses isShown, which is true only while the view and all its ancestors are visible and attached.
 * A drawable that is not Animatable is left alone.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that plays its animated drawable (an animation-list or animated vector) while it is
 * visible on screen and stops it otherwise.
 */
public class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation whether or not the view was shown.
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /**
     * Called only from the attach and visibility callbacks, so a drawable set while the view is
     * already shown does not start until one of them fires.
     */
    private void updateAnimation() {
        if (!(getDrawable() instanceof Animatable)) return;
        if (isShown()) {
            ((Animatable) getDrawable()).start();
        } else {
            ((Animatable) getDrawable()).stop();
        }
    }
}
