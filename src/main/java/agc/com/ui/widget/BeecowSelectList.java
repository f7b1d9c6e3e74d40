/*
 * Compound select field. It inflates a hint, a title row, a selected-value text and an error text,
 * and shows either the hint when nothing is chosen or the title with the chosen value. Title and
 * error text come from the bslTitle and bslError attributes, or later from setTitle and setError.
 * setTextSelected switches between the two states, and showError swaps the title for the error.
 * Taps on the hint or the title row go to the listener set with setItemClickListener.
 */
package agc.com.ui.widget;

import agc.com.R;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BeecowSelectList extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.widget_editext_select_hint)
    FontTextView mTxtHint;
    @BindView(R.id.widget_editext_select_error)
    FontTextView mTxtError;
    @BindView(R.id.widget_editext_select_title)
    FontTextView mTxtTitle;
    @BindView(R.id.widget_editext_select_group_title)
    RelativeLayout mGroupTitle;
    @BindView(R.id.widget_editext_select_input)
    FontTextView mTxtSelected;
    @BindView(R.id.widget_editext_select_root)
    RelativeLayout mRootView;

    private View.OnClickListener mItemClickListener;
    private String title;
    private String error;

    public BeecowSelectList(Context context) {
        // No attributes are given here, so the title and error start empty.
        super(context);
        if (!isInEditMode()) {
            init(null);
        }
    }

    public BeecowSelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    public BeecowSelectList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet attrs) {
        // With this as parent but attachToRoot false, the child gets layout params from its XML;
        // addView then attaches it with those params.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_editext_select, this, false);
        // Binding must come before the setText calls below, because the view fields are null until
        // then.
        ButterKnife.bind(this, root);
        addView(root);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BeecowSelectList);

        title = typedArray.getString(R.styleable.BeecowSelectList_bslTitle);
        error = typedArray.getString(R.styleable.BeecowSelectList_bslError);

        mTxtTitle.setText(title);
        mTxtHint.setText(title);
        mTxtError.setText(error);

        mTxtHint.setOnClickListener(this);
        mGroupTitle.setOnClickListener(this);

    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setTextSelected(String txt) {
        if (StringUtils.isEmpty(txt)) {
            mTxtSelected.setText("");
            // INVISIBLE rather than GONE keeps the title row's space in the layout while only the
            // hint shows.
            mGroupTitle.setVisibility(View.INVISIBLE);
            mTxtHint.setVisibility(View.VISIBLE);
            mTxtTitle.setVisibility(View.GONE);
            // Both branches hide the error, so setting a value, even an empty one, clears a
            // previous showError.
            mTxtError.setVisibility(View.GONE);
        } else {
            mTxtSelected.setText(txt);
            mGroupTitle.setVisibility(View.VISIBLE);
            mTxtHint.setVisibility(View.GONE);
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtError.setVisibility(View.GONE);
        }
    }

    public String getText() {
        return mTxtSelected.getText().toString();
    }

    /**
     * Only visibility changes here; the message is whatever setError or bslError last set. In the
     * empty state the hint stays visible next to the error.
     */
    public void showError() {
        mGroupTitle.setVisibility(View.VISIBLE);
        mTxtError.setVisibility(View.VISIBLE);
        mTxtTitle.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (mItemClickListener != null) {
            // The view passed on is the tapped child, either the hint or the title row, not this
            // widget.
            mItemClickListener.onClick(view);
        }
    }

    /**
     * Changes the text only and leaves visibility as it is.
     */
    public void setTitle(String title) {
        this.title = title;
        mTxtTitle.setText(this.title);
        mTxtHint.setText(this.title);
    }

    public String getTitle() {
        return this.title;
    }

    public void setError(String error) {
        this.error = error;
        mTxtError.setText(this.error);
    }
}
