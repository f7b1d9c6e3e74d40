/*
 * Button that, after the normal construction and styling, swaps its typeface for the app font
 * through FontTextView.appTypeface. The bold or regular choice follows the typeface the attributes
 * produced.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button drawn in the app font, chosen like FontTextView's.
 */
public class FontButton extends AppCompatButton {

    public FontButton(Context context) {
        super(context);
        setTypeface(FontTextView.appTypeface(getTypeface()));
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so it overrides any font family from the attributes.
        setTypeface(FontTextView.appTypeface(getTypeface()));
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontTextView.appTypeface(getTypeface()));
    }
}
