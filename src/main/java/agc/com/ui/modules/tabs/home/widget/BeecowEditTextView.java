/*
 * Wraps a single FontEditText created in code at full width, and forwards the XML hint and the
 * text accessors to it.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.ui.widget.FontEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input box: an edit text filling this layout, reached through getEditText, with its text
 * readable and settable on the view itself.
 */
public class BeecowEditTextView extends LinearLayout {

    private final FontEditText editText;

    public BeecowEditTextView(Context context) {
        this(context, null);
    }

    public BeecowEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new FontEditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The layout's android:hint goes to the edit text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        // With no hint attribute, getText(0) yields null and the edit text shows no hint.
        editText.setHint(a.getText(0));
        // Recycling returns the TypedArray for reuse, so it must not be read after this.
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
