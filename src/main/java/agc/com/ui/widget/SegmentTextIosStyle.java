/*
 * Builds the whole control in the constructor: a rounded frame stroked in the primary colour, then
 * one equally weighted text child per entry, then selects index 0. No index is stored; the
 * selection exists only in the children's colours, and setCurrentSegmentIndex repaints every
 * child, filling the chosen one and outlining the rest. setTypeface and setEnabled pass on to the
 * children, and each child is cast to TextView.
 */
package agc.com.ui.widget;

import agc.com.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * iOS-style segmented control: one text segment per entry of android:entries in a framed row; the
 * current segment is filled with the primary colour. Tapping a segment makes it current while the
 * control is enabled. Calligraphy gives it the app font through setTypeface.
 */
public class SegmentTextIosStyle extends LinearLayout {

    /**
     * Read once from resources and used for the frame stroke, the selected fill and the text of
     * unselected segments.
     */
    private final int mTintColor;

    public SegmentTextIosStyle(Context context) {
        this(context, null);
    }

    public SegmentTextIosStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTintColor = ContextCompat.getColor(context, R.color.colorPrimary);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) density, mTintColor);
        frame.setCornerRadius(4 * density);
        setBackground(frame);

        // Reads android:entries from the layout tag. Without that attribute the row stays empty
        // and no segment is selected.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = typedArray.getTextArray(0);
        typedArray.recycle();
        if (entries == null) return;
        for (int i = 0; i < entries.length; i++) {
            final int index = i;
            TextView segment = new AppCompatTextView(context);
            segment.setText(entries[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            segment.setOnClickListener(v -> setCurrentSegmentIndex(index));
            // Width 0 with weight 1 shares the row equally, so three entries take a third each.
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentSegmentIndex(0);
    }

    public void setCurrentSegmentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            // An index outside 0 to childCount - 1 leaves every segment unselected.
            segment.setBackgroundColor(i == index ? mTintColor : Color.TRANSPARENT);
            segment.setTextColor(i == index ? Color.WHITE : mTintColor);
        }
    }

    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    /**
     * A disabled control keeps showing its current segment but ignores taps.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
