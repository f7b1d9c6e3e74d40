/*
 * Connects a LimitEditTextView's EditText, counter and floating-label fields to views found by id
 * inside a source view, and clears them on unbind. LimitEditTextView.init passes its inflated
 * child as the source, so the lookups finish before that view's attribute handling. Each lookup
 * throws with the field name if the id is absent or of another type.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.R;
import agc.com.ui.widget.FloatLabeledEditText;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LimitEditTextView_ViewBinding implements Unbinder {
    private LimitEditTextView target;

    public LimitEditTextView_ViewBinding(LimitEditTextView target) {
        this(target, target);
    }

    @SuppressWarnings("WeakerAccess")
    public LimitEditTextView_ViewBinding(LimitEditTextView target, View source) {
        this.target = target;
        target.editText = Utils.findRequiredViewAsType(source,
                R.id.social_layout_limit_edittext, "field 'editText'", EditText.class);
        target.textView = Utils.findRequiredViewAsType(source,
                R.id.social_layout_limit_textview, "field 'textView'",
                FontTextView.class);
        target.floatLabel = Utils.findRequiredViewAsType(source,
                R.id.social_layout_limit_edittext_float_label, "field 'floatLabel'",
                FloatLabeledEditText.class);

    }

    @Override
    public void unbind() {
        LimitEditTextView target = this.target;
        // The first unbind cleared target, so a repeat call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editText = null;
        target.textView = null;
        target.floatLabel = null;
    }
}
