/*
 * Edit text that only forwards its three constructors to AppCompatEditText and adds no behaviour
 * of its own, so any layout naming it gets stock AppCompat edit-text handling.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The quantity field of a cart row (item_product_in_cart): a plain AppCompatEditText.
 */
public class EditTextBackEvent extends AppCompatEditText {

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
