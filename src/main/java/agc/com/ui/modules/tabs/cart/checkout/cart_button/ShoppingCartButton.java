/*
 * Custom cart icon view that shows a count badge over the icon and sends taps on any of its parts
 * to one listener. Construction inflates and binds the child views, then sets the badge from the
 * initial count of 0. Callers then push counts through updateItemCount or its animated variant,
 * and can tint the icon and the badge.
 */
package agc.com.ui.modules.tabs.cart.checkout.cart_button;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShoppingCartButton extends RelativeLayout {
    @BindView(R.id.layout_shopping_cart_button_layout)
    RelativeLayout btnLayout;
    @BindView(R.id.layout_shopping_cart_button_ic_btn)
    ImageView icBtn;
    @BindView(R.id.layout_shopping_cart_button_tv_item_counter)
    FontTextView tvItemCounter;
    private OnOneClickListener listener;

    private int itemCount = 0;

    public ShoppingCartButton(Context context) {
        super(context);
        init();
    }

    public ShoppingCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShoppingCartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated with attachToRoot false, so binding and the first count update
        // act on the loose view before addView attaches it as the only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_shopping_cart_button, this, false);
        // Binding must come before updateItemCount, which uses tvItemCounter; without it that
        // field would still be null.
        ButterKnife.bind(this, view);
        updateItemCount(itemCount);
        addView(view);
        // Until setOnClickListener is called, taps on the icon reach this listener, whose
        // onOneClick does nothing.
        icBtn.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
            }
        });
    }

    public void setTextColorForCartItemCounter(int textColor) {
        tvItemCounter.setTextColor(textColor);
    }

    public void setBackgroundColorForCartItemCounter(int color) {
        tvItemCounter.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setColorFilter(int color) {
        icBtn.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * A count of zero or less hides the badge but still writes the number, 1 to 99 show as is, and
     * 100 or more show the text 99+. For example, 0 gives a hidden 0, 42 shows 42 and 150 shows
     * 99+.
     */
    public void updateItemCount(int itemCount) {
        this.itemCount = itemCount;
        if (itemCount <= 0) {
            tvItemCounter.setVisibility(INVISIBLE);
            tvItemCounter.setText(String.valueOf(this.itemCount));
        } else if (itemCount < 100) {
            tvItemCounter.setVisibility(VISIBLE);
            tvItemCounter.setText(String.valueOf(this.itemCount));
        } else {
            tvItemCounter.setVisibility(VISIBLE);
            tvItemCounter.setText("99+");
        }
    }

    /**
     * Sets the count first, then pops the badge by scaling both axes together from 0.2 to full
     * size over 500 ms. The overshoot interpolator lets it grow slightly past full size before it
     * settles, and the animation runs even when the badge is hidden.
     */
    public void updateItemCountWithAnimation(int itemCount) {
        updateItemCount(itemCount);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvItemCounter, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvItemCounter, "scaleY", 0.2f, 1f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setInterpolator(new OvershootInterpolator());

        scaleDown.play(scaleX).with(scaleY);
        scaleDown.start();
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        icBtn.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
            }
        });

        btnLayout.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
            }
        });

        tvItemCounter.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }
}
