/*
 * Frame that pairs a small label, created in the constructor, with the EditText that is added
 * later as its child. addView catches that EditText, pushes it below the label, copies its hint
 * into the label and watches its text. updateLabel then shows the label only while there is text.
 * The hint and the length limit can be set before or after the EditText arrives, and the other
 * setters need the EditText to be present already.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Frame around one EditText (given as its child in the layout) whose hint floats up as a small
 * label above the text once something is typed. The label is child 0.
 */
public class FloatLabeledEditText extends FrameLayout {

    private final TextView mLabel;
    private EditText mEditText;
    /**
     * -1 means no limit. The value is kept so that an EditText added later still receives the
     * filter.
     */
    private int mMaxLength = -1;

    public FloatLabeledEditText(Context context) {
        this(context, null);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLabel.setVisibility(INVISIBLE);
        // The label is added through the overridden addView. It is not an EditText, so it takes
        // the plain path.
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * The EditText goes below the label and takes over its hint.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            mEditText = (EditText) child;
            // Converts whatever params came from the layout into FrameLayout params, so gravity
            // and margins can be set.
            LayoutParams lp = (LayoutParams) generateLayoutParams(params);
            lp.gravity = Gravity.BOTTOM;
            // Reserves the label's height. For example, a 12sp label with no padding at a scaled
            // density of 2 gives a 24 px top margin.
            lp.topMargin = (int) (mLabel.getTextSize() + mLabel.getPaddingTop() + mLabel.getPaddingBottom());
            params = lp;
            // An empty hint leaves in place any label text already set through setHint.
            if (!TextUtils.isEmpty(mEditText.getHint())) mLabel.setText(mEditText.getHint());
            // This replaces any input filters the EditText already had.
            if (mMaxLength >= 0) mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateLabel();
                }
            });
            super.addView(child, index, params);
            // Text that is already present, such as text from the layout, shows the label at once.
            updateLabel();
            return;
        }
        super.addView(child, index, params);
    }

    private void updateLabel() {
        // Uses INVISIBLE rather than GONE, so the label keeps its space and the text does not jump
        // when the label appears.
        mLabel.setVisibility(mEditText.getText().length() > 0 ? VISIBLE : INVISIBLE);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setHint(String hint) {
        mLabel.setText(hint);
        // Before the EditText is added, only the label changes; addView later copies the
        // EditText's own hint only if it is not empty.
        if (mEditText != null) mEditText.setHint(hint);
    }

    /**
     * Limits the text to the given number of characters.
     */
    public void setMaxLenght(int maxLength) {
        mMaxLength = maxLength;
        // Replaces all filters on the EditText with just this length filter.
        if (mEditText != null) mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setText(String text) {
        // This method and the two error methods below need the EditText child to have been added,
        // because before that mEditText is null.
        mEditText.setText(text);
    }

    public void showErrorMessage(String message) {
        mEditText.setError(message);
    }

    public void hideErrorMessage() {
        mEditText.setError(null);
    }
}
