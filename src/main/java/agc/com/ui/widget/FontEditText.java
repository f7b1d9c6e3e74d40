/*
 * Edit text that, after the normal construction and styling, replaces its typeface with the app
 * font from FontTextView.appTypeface. Bold text gets the bold face and everything else gets the
 * regular face.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text drawn in the app font, chosen like FontTextView's.
 */
public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context) {
        super(context);
        setTypeface(FontTextView.appTypeface(getTypeface()));
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so the layout's style decides only bold versus regular.
        setTypeface(FontTextView.appTypeface(getTypeface()));
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontTextView.appTypeface(getTypeface()));
    }
}
