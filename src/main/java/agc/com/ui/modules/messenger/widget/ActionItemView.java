/*
 * Builds a reusable action-bar item from an inflated layout holding an icon, a label and a
 * container whose gravity positions them. Each constructor funnels into init, which inflates the
 * layout, binds the three child fields through ButterKnife, then reads the styleable attributes to
 * set icon, text and alignment. After construction, callers update the label, colour and icon
 * through the setters, and setLikeStatus switches colour and icon together between two fixed
 * pairs.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ActionItemView extends FrameLayout {

    @BindView(R.id.social_action_bar_item_ivIcon)
    ImageView mIvIcon;

    @BindView(R.id.social_action_bar_item_tvText)
    FontTextView mTvText;

    @BindView(R.id.social_layout_action_bar_item_content)
    LinearLayout llContent;

    /**
     * Programmatic creation has no XML attributes, so init runs with null attrs and the defaults
     * apply.
     */
    public ActionItemView(Context context) {
        super(context);
        init(null);
    }

    public ActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Binding must come before the attribute block, because llContent, mIvIcon and mTvText stay
     * null until ButterKnife.bind fills them from the inflated view.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false so the inflated root itself is returned rather than this frame;
        // addView then attaches it explicitly.
        View view = inflater.inflate(R.layout.social_layout_action_bar_item, this, false);
        ButterKnife.bind(this, view);
        addView(view);


        final TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.ActionItemView);
        // Index 1 is read as the icon resource, falling back to 0 when absent or when attrs is
        // null; index 2 yields the label (null when absent) and index 0 the alignment string.
        int iconResId = styledAttributes.getResourceId(1, 0);
        String valueText = styledAttributes.getString(2);
        String gravity = styledAttributes.getString(0);
        int valueGravity;
        // Only the exact strings "left" and "right" are matched; null, "center" or anything else,
        // such as "Right" with a capital, falls through to Gravity.CENTER.
        if (LEFT.equals(gravity)) {
            valueGravity = Gravity.LEFT;
        } else if (RIGHT.equals(gravity)) {
            valueGravity = Gravity.RIGHT;
        }else {
            valueGravity = Gravity.CENTER;
        }


        llContent.setGravity(valueGravity);
        mIvIcon.setImageResource(iconResId);
        mTvText.setText(valueText);
        // Recycled only after every value has been read out of the array.
        styledAttributes.recycle();
    }

    public static final String CENTER="center";
    public static final String RIGHT="right";
    public static final String LEFT="left";
    /**
     * Null or empty text is ignored, so this cannot clear a label; the previous text stays.
     */
    public void setText(String text) {
        if (StringUtils.isEmpty(text))return;
        mTvText.setText(text);
    }

    public void setTextColor(int color){
        mTvText.setTextColor(color);
    }

    public void setIcon(int resId) {
        mIvIcon.setImageResource(resId);
    }

    /**
     * Liked pairs one opaque ARGB colour with ic_liked, not liked pairs another with
     * ic_social_like; both go through the public setters, so the same child views are updated.
     */
    public void setLikeStatus(boolean isLiked) {
        if (isLiked) {
            setTextColor(0xFFFFB000);
            setIcon(R.drawable.ic_liked);
        } else {
            setTextColor(0xFF9197A3);
            setIcon(R.drawable.ic_social_like);
        }
    }
}
