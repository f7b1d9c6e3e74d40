/*
 * A text field wrapped in a floating-label container plus a separate counter text view, configured
 * from XML attributes. init inflates and binds the three children, reads hint, input type, maximum
 * length, password flag and count visibility, applies one typeface to the label and counter, and
 * hands the hint and length limit to the FloatLabeledEditText. Afterwards, text, hint and error
 * display go through the floating label, while getText reads the inner EditText directly. The show
 * and hide password methods act only once passwordMode has been set through its setter, which init
 * does not do.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.R;
import agc.com.ui.widget.FloatLabeledEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.FontHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LimitEditTextView extends FrameLayout {
    public static final String TEXT = "text";
    public static final String NUMBER = "number";

    @BindView(R.id.social_layout_limit_edittext)
    EditText editText;

    @BindView(R.id.social_layout_limit_textview)
    FontTextView textView;

    @BindView(R.id.social_layout_limit_edittext_float_label)
    FloatLabeledEditText floatLabel;

    /**
     * Taken from the styleable attribute at index 2, 1000 when absent, and replaced by
     * setMaxlength.
     */
    private int maxlength;
    private int String;
    private boolean passwordMode;

    private String mTextHint;

    private int countTextColor;

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * Read in init from index 4 with default true; the setter only stores the flag, and the
     * counter's visibility is applied once during init.
     */
    private boolean showCount;


    public LimitEditTextView(Context context) {
        super(context);
        init(null);
    }

    public LimitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.social_layout_limit_edittext, this, false);
        ButterKnife.bind(this, view);

        addView(view);

        final TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.LimitEditText);
        // Index 3 is the password flag, default false; when true it takes precedence over the
        // input-type attribute read below.
        boolean valuePassword = styledAttributes.getBoolean(3, false);

        showCount = styledAttributes.getBoolean(4, true);
        mTextHint = styledAttributes.getString(0);
        maxlength = styledAttributes.getInt(2, 1000);

        // Index 1 supplies a raw InputType value, defaulting to plain text, used only when the
        // password flag is off.
        int inputType = styledAttributes.getInt(1, InputType.TYPE_CLASS_TEXT);


        (((TextView) getFloatLabel().getChildAt(0))).setTextColor(0xffBEC0C4);
        (((TextView) getFloatLabel().getChildAt(0))).setTypeface(FontHelper.getInstance().getTypeface("regular"));
        // The floating label's first child is cast to TextView in the lines around this one, so
        // that child must remain a TextView in the layout.
        textView.setTypeface(FontHelper.getInstance().getTypeface("regular"));
        ((TextView) getFloatLabel().getChildAt(0)).setTypeface(FontHelper.getInstance().getTypeface("regular"));
        // The typeface is captured before setInputType and re-applied after the password variation
        // is set, because that variation otherwise switches the field to a monospace font.
        Typeface font = editText.getTypeface();
        if (valuePassword) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The cast requires the EditText's parent to provide margin layout params; in password
            // mode the right margin is widened by the social_padding_right dimension.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) editText.getLayoutParams();
            marginLayoutParams.rightMargin = (int) getContext().getResources().getDimension(R.dimen.social_padding_right);
            editText.setTypeface(font);

        }else {
            editText.setInputType(inputType);
        }
        // INVISIBLE rather than GONE, so the counter still reserves its space when hidden.
        if (!showCount)
            textView.setVisibility(INVISIBLE);
        else
            textView.setVisibility(VISIBLE);

        // An empty or absent hint leaves the floating label's own hint in place.
        if(!StringUtils.isEmpty(mTextHint))
            floatLabel.setHint(mTextHint);
        floatLabel.setMaxLenght(maxlength);
    }

    public FloatLabeledEditText getFloatLabel() {
        return floatLabel;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTextView()
    {
        return textView;
    }

    public boolean isPasswordMode() {
        return passwordMode;
    }

    public void setPasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
    }


    public int getMaxlength() {
        return maxlength;
    }

    /**
     * Replaces the EditText's input filters with a single LengthFilter, dropping any set earlier;
     * e.g. 20 stops input at 20 characters. init instead passes the limit to the floating label.
     */
    public void setMaxlength(int limitLong) {
        this.maxlength = limitLong;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(limitLong);
        editText.setFilters(FilterArray);
    }
    public int getCountTextColor() {
        return countTextColor;
    }

    public void setCountTextColor(int countTextColor) {
        this.countTextColor = countTextColor;
    }

    /**
     * Reads straight from the inner EditText, so an empty field yields "" rather than null.
     */
    public String getText() {

        return editText.getText().toString();
    }

    /**
     * Goes through the floating label, whereas getText reads the EditText directly.
     */
    public void setText(String text) {
        getFloatLabel().setText(text);
    }

    public void showErrorMessage(String text) {
        getFloatLabel().showErrorMessage(text);
    }

    public void hideErrorMessage() {
        getFloatLabel().hideErrorMessage();
    }

    /**
     * Disables only the floating label's first child, cast to TextView.
     */
    public void disableField() {
        ((TextView) getFloatLabel().getChildAt(0)).setEnabled(false);
    }

    /**
     * The cursor is saved and restored because swapping the transformation method resets the
     * selection; a cursor at 5 stays at 5.
     */
    public void showAsPasswordText() {
        if (isPasswordMode()) {
            int position = getEditText().getSelectionStart();
            getEditText().setTransformationMethod(null);
            getEditText().setSelection(position);
        }
    }

    public void hideAsPasswordText() {
        if (isPasswordMode()) {
            int position = getEditText().getSelectionStart();
            getEditText().setTransformationMethod(new PasswordTransformationMethod());
            getEditText().setSelection(position);
        }
    }

    /**
     * The hint is always stored, but pushed to the label only when non-empty; the null check
     * covers calls made before binding.
     */
    public void setHint(String hint){
        mTextHint = hint;
        if(!StringUtils.isEmpty(hint)) {
            if(floatLabel != null)
                floatLabel.setHint(mTextHint);
        }
    }
}
