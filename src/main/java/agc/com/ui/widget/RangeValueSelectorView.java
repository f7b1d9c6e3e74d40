/*
 * Adds no behaviour of its own: all three constructors hand straight to AppCompatSeekBar, so
 * value, max and listeners work as on any seek bar under a distinct type that layouts can
 * reference.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Slider for picking a value in a range, 0 to android:max (the camera zoom level).
 */
public class RangeValueSelectorView extends AppCompatSeekBar {

    public RangeValueSelectorView(Context context) {
        super(context);
    }

    public RangeValueSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeValueSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
