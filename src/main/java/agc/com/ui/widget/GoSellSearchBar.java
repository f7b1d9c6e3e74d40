/*
 * Horizontal search bar built from layout_gosell_search_bar_content. The constructor wires the
 * field's text watcher, editor action, focus and click listeners, and the cancel button, all to
 * one listener interface plus a separate click listener for the field. Every callback checks its
 * listener for null, so any of them can be left unset. The setters and keyboard helpers act
 * directly on the inflated field.
 */
package agc.com.ui.widget;

import agc.com.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search bar: a back button, the search field and a cancel button. The listener hears each change
 * of the text, the search action of the keyboard, the first tap into the field and the cancel
 * button. The hint can be set in the layout with the hintSearch attribute.
 */
public class GoSellSearchBar extends LinearLayout {

    private final View mBtnBack;
    private final EditText mEdtSearch;
    private final View mBtnCancel;

    /**
     * Receives text changes, submit, focus and cancel; it may be null.
     */
    private OnBeecowSearchBarListener mListener;
    /**
     * Receives taps on the field once it already has focus.
     */
    private View.OnClickListener mInputSearchClickListener;

    public GoSellSearchBar(Context context) {
        this(context, null);
    }

    public GoSellSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_gosell_search_bar_content, this, true);
        mBtnBack = findViewById(R.id.gosell_search_bar_btn_back);
        mEdtSearch = findViewById(R.id.gosell_search_bar_edt_search);
        mBtnCancel = findViewById(R.id.gosell_search_bar_btn_cancel);

        // Reads the hint from the attributes. The array is recycled right after, because
        // TypedArrays are pooled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoSellSearchBar);
        if (typedArray.hasValue(R.styleable.GoSellSearchBar_hintSearch))
            mEdtSearch.setHint(typedArray.getString(R.styleable.GoSellSearchBar_hintSearch));
        typedArray.recycle();

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every change, including changes made by setText, so programmatic
                // text also reaches onSearchInTyping.
                if (mListener != null) mListener.onSearchInTyping(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Other actions, or a missing listener,
            // return false so the default editor handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                mListener.onSubmit(getText());
                return true;
            }
            return false;
        });
        // The first tap into the field only focuses it, so it is reported through the focus
        // change; later taps reach the input click listener.
        mEdtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus given through requestFocusSearch also fires onClick, because the callback only
            // sees that focus arrived.
            if (hasFocus && mListener != null) mListener.onClick();
        });
        mEdtSearch.setOnClickListener(v -> {
            // This is kept apart from the focus callback, so a single tap never reports to both.
            if (mInputSearchClickListener != null) mInputSearchClickListener.onClick(v);
        });
        mBtnCancel.setOnClickListener(v -> {
            // The bar does not clear the text or hide the keyboard here; the listener decides.
            if (mListener != null) mListener.onCancelSearch();
        });
    }

    public void setListener(OnBeecowSearchBarListener listener) {
        mListener = listener;
    }

    public void setInputSearchClickListener(View.OnClickListener listener) {
        mInputSearchClickListener = listener;
    }

    public EditText getSearchEditText() {
        return mEdtSearch;
    }

    public View getBackButton() {
        return mBtnBack;
    }

    public String getText() {
        return mEdtSearch.getText().toString();
    }

    /**
     * Replaces the text and puts the caret at its end; the listener hears the change.
     */
    public void setText(String text) {
        mEdtSearch.setText(text);
        // Placing the caret after setText keeps typing at the end; the length is read back from
        // the field, so it matches the text actually set.
        mEdtSearch.setSelection(mEdtSearch.getText().length());
    }

    public void setHint(String hint) {
        mEdtSearch.setHint(hint);
    }

    public void setHint(int resId) {
        mEdtSearch.setHint(resId);
    }

    /**
     * Hint that names what is searched, e.g. "Search in Country" for the country label.
     */
    public void setHintSearchIn(int resId) {
        // The named string is formatted with the text of resId as its argument.
        mEdtSearch.setHint(getContext().getString(R.string.search_bar_hint_search_in, getContext().getString(resId)));
    }

    public void setBtnCancelVisible(boolean visible) {
        // GONE removes the button from the layout, so the field can take its width.
        mBtnCancel.setVisibility(visible ? VISIBLE : GONE);
    }

    public void changeSearchBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void requestFocusSearch() {
        // Focusing does not open the keyboard; call showKeyboard for that.
        mEdtSearch.requestFocus();
    }

    public void clearFocusSearch() {
        mEdtSearch.clearFocus();
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline, for
        // example when a hardware keyboard is attached.
        imm.showSoftInput(mEdtSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the call does nothing useful before the bar is
        // attached to a window.
        imm.hideSoftInputFromWindow(mEdtSearch.getWindowToken(), 0);
    }

    public interface OnBeecowSearchBarListener {
        void onCancelSearch();

        void onSearchInTyping(String keyword);

        void onSubmit(String keyword);

        void onClick();
    }
}
