/*
 * Text view that replaces its typeface with a FontHelper typeface once the normal construction has
 * applied the layout attributes. appTypeface, shared with FontButton and FontEditText, maps the
 * typeface the attributes produced onto one of the two app faces.
 */
package agc.com.ui.widget;

import agc.com.utils.FontHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in the app font: the FontHelper typeface that matches the text style of the
 * layout (bold or regular). Calligraphy leaves these views alone, so the font is set here.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        setTypeface(appTypeface(getTypeface()));
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(appTypeface(getTypeface()));
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(appTypeface(getTypeface()));
    }

    /**
     * The app typeface for the style of the given one: a bold style gives "bold", anything else
     * "regular".
     */
    static Typeface appTypeface(Typeface current) {
        // Only the bold flag is read, so an italic style maps to "regular", and a null typeface
        // (none set) also gives "regular".
        return FontHelper.getInstance().getTypeface(current != null && current.isBold() ? "bold" : "regular");
    }
}
