/*
 * A button built from an icon and a label, with its own touch handling in place of the framework's
 * click dispatch. init inflates and attaches the layout, binds both children, applies icon, label
 * and text colour from attributes, and registers the view as its own touch listener. A press marks
 * the icon pressed; lifting releases it and calls the stored click listener.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoginButtonView extends FrameLayout implements View.OnTouchListener {

    @BindView(R.id.social_login_button_icon_left)
    ImageView ivIconLeft;

    @BindView(R.id.social_login_button_text)
    FontTextView tvBtnText;

    private View.OnClickListener mClickListener;

    public LoginButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public LoginButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.social_login_button, this, false);
        addView(layout);
        // bind(this) searches this view, so it must follow addView; before that the children are
        // not reachable.
        ButterKnife.bind(this);

        final TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.LoginButtonView);
        int iconResId = styledAttributes.getResourceId(1, 0);
        // Without a colour attribute the default 0 is applied, which is fully transparent.
        int textColor = styledAttributes.getColor(0, 0);
        String valueText = styledAttributes.getString(2);
        setIcon(iconResId);
        setText(valueText);
        tvBtnText.setTextColor(textColor);
        setOnTouchListener(this);
    }

    public void setIcon(int resIcon) {
        // Sets the icon as the background drawable rather than the image content; a resource id of
        // 0 removes the background.
        ivIconLeft.setBackgroundResource(resIcon);
    }

    public void setText(String text) {
        if (StringUtils.isEmpty(text)) return;
        tvBtnText.setText(text);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_UP releases the icon and invokes the stored listener with the touched view;
        // ACTION_DOWN marks the icon pressed; other actions are only consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ivIconLeft.setPressed(false);
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ivIconLeft.setPressed(true);
        }
        // Returning true consumes every event, so the framework's own click handling never runs
        // and clicks reach callers only through mClickListener.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mClickListener = l;
    }
}
